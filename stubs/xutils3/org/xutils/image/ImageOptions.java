package org.xutils.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for xUtils3: how x.image() shows an image. Defaults as in the library: centre-crop
 * scale type, memory cache on, GIFs shown as a still picture, no size, no rounding.
 */
public class ImageOptions {
    int width;
    int height;
    int radius;
    boolean crop;
    int loadingDrawableId;
    int failureDrawableId;
    Drawable loadingDrawable;
    Drawable failureDrawable;
    boolean ignoreGif = true;
    boolean useMemCache = true;
    ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;

    ImageOptions() {
    }

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setSize(int width, int height) {
            options.width = width;
            options.height = height;
            return this;
        }

        public Builder setRadius(int radius) {
            options.radius = radius;
            return this;
        }

        public Builder setCrop(boolean crop) {
            options.crop = crop;
            return this;
        }

        public Builder setLoadingDrawableId(int loadingDrawableId) {
            options.loadingDrawableId = loadingDrawableId;
            return this;
        }

        public Builder setLoadingDrawable(Drawable loadingDrawable) {
            options.loadingDrawable = loadingDrawable;
            return this;
        }

        public Builder setFailureDrawableId(int failureDrawableId) {
            options.failureDrawableId = failureDrawableId;
            return this;
        }

        public Builder setFailureDrawable(Drawable failureDrawable) {
            options.failureDrawable = failureDrawable;
            return this;
        }

        public Builder setIgnoreGif(boolean ignoreGif) {
            options.ignoreGif = ignoreGif;
            return this;
        }

        public Builder setUseMemCache(boolean useMemCache) {
            options.useMemCache = useMemCache;
            return this;
        }

        public Builder setImageScaleType(ImageView.ScaleType imageScaleType) {
            options.imageScaleType = imageScaleType;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}

package org.xutils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils3: what x.image() returns. bind hands the load to the served Glide with the
 * options' placeholder and failure images, size, crop, corner radius and memory-cache setting; the
 * view gets the options' scale type. "res://ID" loads the resource ID, anything else is given to
 * Glide as an address or path.
 */
public final class ImageManagerImpl {

    public void bind(ImageView view, String url, ImageOptions options) {
        ImageOptions o = options == null ? new ImageOptions() : options;
        if (o.imageScaleType != null) {
            view.setScaleType(o.imageScaleType);
        }
        RequestOptions request = new RequestOptions().skipMemoryCache(!o.useMemCache);
        if (o.loadingDrawable != null) {
            request = request.placeholder(o.loadingDrawable);
        } else if (o.loadingDrawableId != 0) {
            request = request.placeholder(o.loadingDrawableId);
        }
        if (o.failureDrawable != null) {
            request = request.error(o.failureDrawable);
        } else if (o.failureDrawableId != 0) {
            request = request.error(o.failureDrawableId);
        }
        if (o.width > 0 && o.height > 0) {
            request = request.override(o.width, o.height);
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (o.crop) {
            transformations.add(new CenterCrop());
        }
        if (o.radius > 0) {
            transformations.add(new RoundedCorners(o.radius));
        }
        if (!transformations.isEmpty()) {
            request = request.transform(new MultiTransformation<>(transformations));
        }
        RequestManager glide = Glide.with(view);
        RequestBuilder<?> builder = o.ignoreGif ? glide.asBitmap() : glide.asDrawable();
        Object model = url != null && url.startsWith("res://") ? (Object) Integer.valueOf(url.substring(6)) : url;
        builder.load(model).apply(request).into(view);
    }
}

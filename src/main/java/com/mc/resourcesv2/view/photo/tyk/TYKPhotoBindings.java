/*
 * Static helpers that feed a photo list into a GridView's TYKPhotoAdapter and draw one grid cell's
 * image.
 */
package com.mc.resourcesv2.view.photo.tyk;

import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvibex.oss2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 照片bindings
 */
public class TYKPhotoBindings {

    public static void setItemPhoto(GridView gridView, List<String> photos) {
        if (photos == null) {
            return;
        }
        TYKPhotoAdapter adapter = (TYKPhotoAdapter) gridView.getAdapter();
        if (adapter != null) {
            // A copy is passed because the view model mutates and re-posts the same list object;
            // without a grid adapter the update is dropped.
            adapter.notifyAdapter(new ArrayList<>(photos));
        }
    }

    public static void setLoadPhoto(ImageView imageView, String url) {
        if (url == null) {
            return;
        }
        // "拍照" is the entry the view model puts at index 0 and gets a centered camera icon on
        // gray; every other string is a URL loaded stretched to fill.
        if ("拍照".equals(url)) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.mipmap.ic_tyk_photo);
            imageView.setBackgroundResource(R.color.colorGrayF0F0);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(imageView.getContext()).load(url)
                    .error(R.drawable.error1)
                    .placeholder(R.drawable.wait).into(imageView);
        }
    }
}

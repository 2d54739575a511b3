/*
 * Swaps the photo/video control bar's default view holder for one built from this module's own
 * layout. The parent widget calls newViewHolder and runs its controls against the views it
 * returns.
 */
package com.evberia.module.weiwo.base.videoRecorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evberia.module.weiwo.base.R;
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayout;

public class CustomPhotoVideoLayout extends PhotoVideoLayout
{

    public CustomPhotoVideoLayout(Context context) {
        super(context);
    }

    public CustomPhotoVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPhotoVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public ViewHolder newViewHolder() {
        // Attaches the inflated layout straight to this view (attachToRoot true), so the returned
        // view is this layout and the holder finds the buttons inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_photovideo_operate, this, true);
        return new ViewHolder(view);
    }
}

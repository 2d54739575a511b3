/*
 * Landscape twin of the photo/video control bar: it builds its view holder from the landscape
 * layout and changes measuring so the bar takes all the height its parent offers. The parent
 * widget calls newViewHolder to get the views it drives, as in the portrait version.
 */
package com.evberia.module.weiwo.base.videoRecorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evberia.module.weiwo.base.R;
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayout;

public class CustomPhotoVideoLayoutLand extends PhotoVideoLayout
{

    public CustomPhotoVideoLayoutLand(Context context) {
        super(context);
    }

    public CustomPhotoVideoLayoutLand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPhotoVideoLayoutLand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public ViewHolder newViewHolder() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_photovideo_operate_land, this, true);
        return new ViewHolder(view);
    }

    /**
     * Keeps the measured height at the full size offered by the parent.
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so it overrides the height the parent class computed;
        // MeasureSpec.getSize drops the mode bits, so an AT_MOST 800px spec yields 800 even if the
        // content needs less.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec));
    }
}

/*
 * Draws a horizontal bar by setting an inner view's width to a percentage of the card's width,
 * with a separate text label. setProgress defers the resize until the card has been laid out, so
 * it can be called right after construction.
 */
package com.evberia.module.weiwo.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evberia.module.weiwo.base.R;

public class ProgressView extends RelativeLayout {

    View rootView;
    CardView cv_progress_layout;
    View v_progress_view;
    TextView tv_progress;

    public ProgressView(Context context) {
        super(context);
        initView();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.weiwo_view_progress,this,true);
        cv_progress_layout = rootView.findViewById(R.id.cv_progress_layout);
        v_progress_view = rootView.findViewById(R.id.v_progress_view);
        tv_progress = rootView.findViewById(R.id.tv_progress);
    }

    int progress;
    int layoutWidth = 0;
    int viewWidth = 0;
    /**
     * progress is a percentage and is not clamped, so a value outside 0–100 is passed straight
     * into the width. Example: 45 on a 200 px card gives rate 0.45 and a width of 90 px.
     */
    public void setProgress(final int progress){
        this.progress = progress;
        // post waits until layout has run, so getWidth is no longer zero; the cast needs this view
        // to be built with an Activity context.
        cv_progress_layout.post(()-> ((Activity)getContext()).runOnUiThread(() -> {
            layoutWidth = cv_progress_layout.getWidth();

            float rate = progress / (float) 100;
            viewWidth = (int) (layoutWidth * rate);
            ViewGroup.LayoutParams layoutParams = v_progress_view.getLayoutParams();
            layoutParams.width = viewWidth;
            v_progress_view.setLayoutParams(layoutParams);
            invalidate();
        }));
    }

    public void setProgressText(String progress){
        tv_progress.setText(progress);
        invalidate();
    }
}

/*
 * Bottom-anchored dialog that inflates a caller-chosen layout and wires two click listeners to its
 * image and video choice views. Listeners may be set before or after creation. A setter attaches
 * its listener at once if the views exist, and onCreate attaches any listener already stored.
 * onStart then makes the window full-width and transparent, and pins it to the bottom.
 */
package com.evberia.module.weiwo.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evberia.module.weiwo.mine.R;

public class WeiWoSelectVideoOrImageBottomDialog extends Dialog {
    /**
     * Kept so onCreate can attach them when a setter ran before the views existed.
     */
    View.OnClickListener imageListener;
    View.OnClickListener videoListener;
    Context context;
    /**
     * Must name a layout that contains tv_image_bottom_mean and tv_video_bottom_mean. Otherwise
     * findViewById returns null, and attaching a stored listener throws NullPointerException.
     */
    int layoutId;
    TextView tv_image_bottom_mean;
    TextView tv_video_bottom_mean;
    View view;
    public WeiWoSelectVideoOrImageBottomDialog(@NonNull Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }
    public WeiWoSelectVideoOrImageBottomDialog(@NonNull Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.layoutId = layoutId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so it comes ahead of super.onCreate
        // and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // With a non-null parent, View.inflate attaches the layout to the new LinearLayout and
        // returns that LinearLayout. The wrapper becomes the content view, and the ids are found
        // inside it.
        view = View.inflate(context,layoutId,new LinearLayout(getContext()));
        tv_image_bottom_mean = view.findViewById(R.id.tv_image_bottom_mean);
        tv_video_bottom_mean = view.findViewById(R.id.tv_video_bottom_mean);

        if(imageListener!=null){
            tv_image_bottom_mean.setOnClickListener(imageListener);
        }
        if(videoListener!=null){
            tv_video_bottom_mean.setOnClickListener(videoListener);
        }
        if(view!=null) {
            setContentView(view);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The transparent background removes the default dialog frame, so only the inflated layout
        // is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setImageListener(View.OnClickListener onClickListener) {
        this.imageListener = onClickListener;
        // Before onCreate the text view is still null, so the listener is only stored and attached
        // later. A null listener is stored but does not remove one that is already attached.
        if(onClickListener != null && tv_image_bottom_mean!=null){
            tv_image_bottom_mean.setOnClickListener(onClickListener);
        }
    }

    public void setVideoListener(View.OnClickListener onClickListener) {
        this.videoListener = onClickListener;
        if(onClickListener != null && tv_video_bottom_mean!=null){
            tv_video_bottom_mean.setOnClickListener(onClickListener);
        }
    }
}

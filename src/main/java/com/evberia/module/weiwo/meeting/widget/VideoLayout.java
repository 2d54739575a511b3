package com.evberia.module.weiwo.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evberia.module.weiwo.meeting.listener.IVideoTouchListener;

/**
 * A FrameLayout that passes every touch event dispatched to it, including those bound for its
 * children, to an optional listener. Normal dispatch follows, so the listener can observe events
 * but cannot consume them.
 */
public class VideoLayout extends FrameLayout {
    private static final String TAG = "VideoLayout";
    private IVideoTouchListener mListener;

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(IVideoTouchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no listener set, events go straight to normal dispatch.
        if (mListener != null) {
            mListener.onMove(event);
        }
        return super.dispatchTouchEvent(event);
    }


}

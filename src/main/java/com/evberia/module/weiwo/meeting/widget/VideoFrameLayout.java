package com.evberia.module.weiwo.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evberia.module.weiwo.meeting.listener.IVideoFrameListener;

/**
 * The frame the meeting video is shown in. A tap anywhere on it, over the renderer's own views
 * too, is reported to the registered listener.
 */
public class VideoFrameLayout extends FrameLayout {
    private IVideoFrameListener mListener;
    private final GestureDetector mGestureDetector;

    public VideoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    mListener.onVideoFrameClicked();
                }
                return true;
            }
        });
    }

    public void Register(IVideoFrameListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // The frame takes the gesture when no child does, so that the tap's later events arrive.
        return super.dispatchTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}

/*
 * Single-method callback interface that passes an Android MotionEvent to implementers through
 * onMove.
 */
package com.evberia.module.weiwo.meeting.listener;

import android.view.MotionEvent;

public interface IVideoTouchListener {
    void onMove(MotionEvent ev);
}

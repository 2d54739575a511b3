/*
 * Single-method callback interface; implementers receive a no-argument onVideoFrameClicked call.
 */
package com.evberia.module.weiwo.meeting.listener;

public interface IVideoFrameListener {
    void onVideoFrameClicked();
}

/*
 * Plays a single scan sound through one MediaPlayer built from a raw resource. startRing starts
 * playback. When playback finishes or fails, the matching callback releases the player, clears the
 * field and sets isComplete, so later startRing or releaseRing calls do nothing.
 */
package com.evberia.module.weiwo.base.zbar.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.evberia.module.weiwo.base.R;

/**
 * 扫描声音
 */
public class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer mMediaPlayer;
    /**
     * Becomes true only on completion or error, never on releaseRing, so a caller that releases
     * early still reads false here.
     */
    private boolean isComplete = false;

    public BeepManager(Context context) {
        mMediaPlayer = MediaPlayer.create(context, R.raw.qrcode);
        mMediaPlayer.setLooping(false);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    public void startRing() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void releaseRing() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public boolean isComplete() {
        return isComplete;
    }

    public int getTimeDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isComplete = true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isComplete = true;
        // Returning false makes MediaPlayer also call onCompletion, which finds the field already
        // null and only sets isComplete again.
        return false;
    }
}

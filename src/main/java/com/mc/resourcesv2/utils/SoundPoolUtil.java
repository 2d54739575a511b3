/*
 * Plays short voice prompts from raw resources through one shared SoundPool. Each play method only
 * starts loading its clip, and playback happens in onLoadComplete. That callback stops the
 * previous stream and unloads the previous sample before playing the new clip once, so a new
 * prompt cuts off the one before it.
 */
package com.mc.resourcesv2.utils;

import android.media.SoundPool;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;

/**
 * 声音播放工具类封装
 */
public class SoundPoolUtil implements SoundPool.OnLoadCompleteListener {
    /**
     * Lazily created singleton; getInstance guards its creation with double-checked locking on the
     * class.
     */
    private static SoundPoolUtil ins;
    private final SoundPool soundPool;
    /**
     * Stream of the prompt now playing, 0 until a play has started. It is stopped before the next
     * prompt plays.
     */
    private int streamID = 0;
    /**
     * Sample of the last completed load, 0 before any load. It is unloaded when the next load
     * completes.
     */
    private int lastSampleId = 0;

    public static SoundPoolUtil getInstance() {
        if (ins == null) {
            synchronized (SoundPoolUtil.class) {
                if (ins == null) {
                    ins = new SoundPoolUtil();
                }
            }
        }
        return ins;
    }

    private SoundPoolUtil() {
        // Allows up to 10 streams, but onLoadComplete stops the previous one before each new play.
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(this);
    }

    /**
     * 到达巡检点语音提示
     */
    public void playArriveInspectionPoint() {
        // Returns without loading when no application instance is available. Each play method
        // loads its resource anew, so repeated calls reload the same file.
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_arrive_inspection_point, 1);
    }

    public void playArriveKeyPoint() {
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_arrive_key_point, 1);
    }

    /**
     * 到达巡检终点语音提示
     */
    public void playInspectionFinish() {
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_inspection_finish, 1);
    }

    /**
     * 超速语音提示
     */
    public void playSpeedLimit() {
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_speed_limit, 1);
    }
    public void playStart(){
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_voicelistenbegin, 1);
    }
    public void playEnd(){
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_voicelistenend, 1);
    }
    public void playFailure(){
        if (soundPool == null || App.getIns() == null) {
            return;
        }
        soundPool.load(App.getIns(), R.raw.increase_voicelistenfailure, 1);
    }


    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (streamID != 0) {
            soundPool.stop(streamID);
        }
        if (lastSampleId != 0) {
            soundPool.unload(lastSampleId);
        }
        lastSampleId = sampleId;
        // Status 0 means the load succeeded. On failure the previous prompt is still stopped and
        // unloaded, but nothing new plays. The play call uses full volume on both channels,
        // priority 1 and normal rate.
        if (status == 0) {
            // 播放一次，不循环
            streamID = soundPool.play(sampleId, 1, 1, 1, 0, 1);
        }
    }
}

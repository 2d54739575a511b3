/*
 * Plays the video named by the "path" extra full-screen in a VideoView and closes when playback
 * completes. When the player is prepared, playback starts and the seek bar's maximum is set to the
 * duration in milliseconds. updatePlayProgress then refreshes the bar and the time label, and
 * reposts itself every 500 ms through a handler that holds the activity only weakly. Dragging the
 * bar seeks the video, and tapping the root layout toggles the control bar.
 */
package com.evberia.module.weiwo.base.commonActivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.utils.CommonUtils;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

import java.lang.ref.WeakReference;

/**
 * @why: 视频播放
 */
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener,
        MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();
    /**
     * 更新播放进度
     */
    private static final int MSG_UPDATE_PLAY_PROGRESS = 1;
    /**
     * 隐藏控制条
     */
    private static final int MSG_HIDE_CONTROL = 2;

    private VideoView videoView;
    private TextView tvTimeCurrent;
    private TextView tvTimeTotal;
    private AppCompatSeekBar sbSeekBar;
    private RelativeLayout rlMediaController;
    private WeiWoCustomTitleBar titleBar;
    private FrameLayout flRootLayout;
    /**
     * Drives the progress refresh loop; it must exist before onPrepared first calls
     * updatePlayProgress.
     */
    private SeekBarProgressHandler seekBarProgressHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = (VideoView) findViewById(R.id.video_view);
        tvTimeCurrent = (TextView) findViewById(R.id.tv_time_current);
        tvTimeTotal = (TextView) findViewById(R.id.tv_time_total);
        sbSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_seek_bar);
        rlMediaController = (RelativeLayout) findViewById(R.id.rl_media_controller);
        flRootLayout = (FrameLayout) findViewById(R.id.fl_root_layout);
        titleBar = (WeiWoCustomTitleBar) findViewById(R.id.titleBar);
        // Hides the status bar for full-screen playback.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        String url = getIntent().getStringExtra("path");
        Logger.e(TAG, "onCreate: " + url);
        seekBarProgressHandler = new SeekBarProgressHandler(this);
        videoView.setVideoPath(url);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        sbSeekBar.setOnSeekBarChangeListener(this);
        flRootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_root_layout) {
            // isShown is true only when the bar and all its ancestors are visible, so a tap flips
            // it between shown and gone.
            rlMediaController.setVisibility(rlMediaController.isShown() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Logger.e(TAG, "onInfo: what = " + what);
        return false;
    }

    /**
     * @why: 更新播放进度
     */
    public void updatePlayProgress() {
        // Position and seek bar share milliseconds as their unit: at 65000 ms the bar sits at
        // 65000 of a maximum equal to the duration. Each call posts the next refresh, so the loop
        // runs on its own.
        tvTimeCurrent.setText(CommonUtils.formatVideoDuration(videoView.getCurrentPosition()));
        sbSeekBar.setProgress(videoView.getCurrentPosition());
        seekBarProgressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PLAY_PROGRESS, 500);
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        videoView.start();
        // The maximum is set before the first progress update, so the bar's position is scaled
        // against the real duration.
        sbSeekBar.setMax(videoView.getDuration());
        tvTimeCurrent.setText("00:00");
        tvTimeTotal.setText(CommonUtils.formatVideoDuration(videoView.getDuration()));
        updatePlayProgress();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The end of playback closes the screen rather than waiting on the last frame.
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The loop's own setProgress calls also land here with fromUser false and are ignored, so
        // only a drag seeks and no seek loop forms.
        if (fromUser) {
            videoView.seekTo(progress);
            tvTimeCurrent.setText(CommonUtils.formatVideoDuration(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * @why: 避免内存泄漏
     */
    private static class SeekBarProgressHandler extends Handler {
        /**
         * Delayed messages keep this handler alive; holding the activity only weakly lets a closed
         * screen be reclaimed.
         */
        private WeakReference<VideoPlayerActivity> reference;

        SeekBarProgressHandler(VideoPlayerActivity videoPlayerActivity) {
            this.reference = new WeakReference<>(videoPlayerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerActivity videoPlayerActivity = reference.get();
            // Once the activity is gone, the message is dropped and no new refresh is posted,
            // which ends the loop.
            if (videoPlayerActivity != null) {
                switch (msg.what) {
                    case MSG_UPDATE_PLAY_PROGRESS:
                        videoPlayerActivity.updatePlayProgress();
                        break;
                    case MSG_HIDE_CONTROL:
                        // A nested class may read the outer class's private field directly.
                        videoPlayerActivity.rlMediaController.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
}

/*
 * Plays one audio file at a time in a bottom-sheet dialog with a play button, progress bar, title
 * and time text. play checks and prepares the file, then starts a one-second Runnable loop. The
 * loop acts on playState to drive the player and refresh the views; the click and completion
 * listeners only change playState. Dismissing the dialog stops playback and ends the loop, and
 * release frees the player when the host is destroyed.
 */
package cn.cytenix.web.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.files.ActivityLifecycleAdapter;

import cn.cytenix.dubhe.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;

/**
 * 用于播放音频文件
 */
public class MediaPlayDialog implements LifecycleObserver {
    public Context context;
    public MediaPlayer mediaPlayer;
    public BottomSheetDialog dialog;
    public ProgressBar progressBar;
    public TextView timeText;
    public TextView titleText;
    public ImageButton playButton;

    public Handler handler;

    public Drawable playIcon;
    public Drawable pauseIcon;
    public File file;

    /**
     * 0 means playing, 1 paused, 2 completed; written by play and the listeners, acted on by
     * progressUpdater.
     */
    public int playState;
    /**
     * Reposts itself every 1000 ms, so the views follow a state change within at most one second;
     * onDismiss is where it is removed.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            switch (playState) {
                case 0:
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }

                    // Compares drawable references, so the icon is set only when it differs
                    // instead of on every tick.
                    if (playButton.getDrawable() != pauseIcon) {
                        playButton.setImageDrawable(pauseIcon);
                    }

                    if (!titleText.getText().toString().equals(file.getName())) {
                        titleText.setText(file.getName());
                    }

                    // Whole seconds, matching the progress bar maximum set in onPrepared.
                    int currentSec = mediaPlayer.getCurrentPosition() / 1000;
                    int totalSec = mediaPlayer.getDuration() / 1000;

                    progressBar.setProgress(currentSec);
                    timeText.setText(String.format("%s/%s",
                            formatTime(currentSec), formatTime(totalSec)));
                    break;
                case 1:
                    mediaPlayer.pause();
                    if (playButton.getDrawable() != playIcon) {
                        playButton.setImageDrawable(playIcon);
                    }
                    break;
                case 2:
                    playButton.setImageDrawable(playIcon);
                    progressBar.setProgress(0);

                    titleText.setText("");
                    timeText.setText("00:00/00:00");
                    break;
                default:
            }

            handler.postDelayed(progressUpdater, 1000);
        }
    };

    /**
     * Formats seconds as mm:ss with zero padding. Examples: 125 gives minutes 2 and seconds 5, so
     * 02:05; 45 gives 00:45; 600 gives 10:00. Minutes above 99 are printed in full, so 6000 gives
     * 100:00.
     */
    public static String formatTime(int seconds) {
        String time = null;
        if (seconds >= 60) {
            int minutes = seconds / 60;
            int second = seconds % 60;
            if (minutes >= 0 && minutes < 10) {
                if (second >= 0 && second < 10) {
                    time = "0" + minutes + ":" + "0" + second;
                } else {
                    time = "0" + minutes + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    time = minutes + ":" + "0" + second;
                } else {
                    time = minutes + ":" + second;
                }
            }

        } else if (seconds < 60) {
            if (seconds >= 0 && seconds < 10) {
                time = "00:" + "0" + seconds;
            } else {
                time = "00:" + seconds;
            }
        }
        return time;
    }


    public MediaPlayDialog(@NonNull Context context) {
        this.context = context;
        registerLifecycle();
        initPlayer();
    }

    /**
     * 播放指定的文件
     *
     * @param file file
     */
    public void play(@NonNull File file) {
        this.file = file;
        boolean can = true;
        if (!file.exists()) {
            can = false;
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
        } else if (this.file.length() <= 0) {
            can = false;
            Toast.makeText(context, "文件大小为0", Toast.LENGTH_SHORT).show();
        }

        if (!can) {
            return;
        }
        try {
            // reset returns the player to its idle state, so a new data source can be set after an
            // earlier file; prepare loads the file before this method returns.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();

            // Setting state 0 and posting the loop is what starts playback, because the loop calls
            // start on its first run.
            playState = 0;
            handler.post(progressUpdater);
            dialog.show();
        } catch (IOException e) {
            Toast.makeText(context, "该文件可能不支持播放", Toast.LENGTH_SHORT).show();
            e.getMessage();
        }
    }

    public final void registerLifecycle() {
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context)
                    .getLifecycle()
                    .addObserver(this);
        } else if (context instanceof Activity) {
            String className = context.getClass().getName();
            Application application = ((Activity) context).getApplication();
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity.getClass().getName().equals(className)){
                        release();
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }

    public final void initPlayer() {
        playIcon = context.getResources().getDrawable(R.drawable.ic_play);
        pauseIcon = context.getResources().getDrawable(R.drawable.ic_pause);
        handler = new Handler();
        mediaPlayer = new MediaPlayer();
        // createDialog must run before bindListeners, which reads playButton and dialog.
        createDialog();
        bindListeners();
    }

    public final void createDialog() {
        dialog = new BottomSheetDialog(context, R.style.mt_web_media_play_style);
        @SuppressLint("InflateParams")
        View contentView = View.inflate(context, R.layout.mt_web_layout_media_play, null);
        dialog.setContentView(contentView);

        progressBar = contentView.findViewById(R.id.pb);

        timeText = contentView.findViewById(R.id.tv_progress_time);
        titleText = contentView.findViewById(R.id.tv_title);

        playButton = contentView.findViewById(R.id.ib_play);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void bindListeners() {
        mediaPlayer.setOnPreparedListener(this::onPrepared);

        mediaPlayer.setOnCompletionListener(this::onCompletion);

        playButton.setOnClickListener(this::onPlayClicked);

        dialog.setOnDismissListener(this::onDismiss);
    }

    private void onPrepared(MediaPlayer mp) {
        // Progress is counted in seconds so it matches setProgress in the loop.
        progressBar.setMax(mediaPlayer.getDuration() / 1000);
    }

    private void onCompletion(MediaPlayer mp) {
        // The next loop tick resets the views to their empty state and leaves the player alone.
        playState = 2;
    }

    /**
     * Only changes the icon and state; the loop does the actual pause or start on its next tick. A
     * click while playing asks for pause, otherwise for play.
     */
    private void onPlayClicked(View view) {
        if (mediaPlayer.isPlaying()) {
            playButton.setImageDrawable(pauseIcon);
            playState = 1;
        } else {
            playButton.setImageDrawable(playIcon);
            playState = 0;
        }
    }

    /**
     * Removing the callbacks stops the one-second loop until play posts it again.
     */
    private void onDismiss(DialogInterface dialog) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        handler.removeCallbacks(progressUpdater);
    }
}

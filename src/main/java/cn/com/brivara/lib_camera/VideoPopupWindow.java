package cn.com.brivara.lib_camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import cn.com.brivara.lib_camera.databinding.ItemVideoPreviewBinding;

import java.util.Locale;

/**
 * Full-screen preview of one video (a file path or a URL) in a popup over the given view: it plays
 * at once, the button pauses and resumes, the seek bar and the times follow the playback and move
 * it. Back, done and dismissVideoPreview close it and stop the video. One preview at a time, kept
 * in videoPopupWindow while it is open.
 */
public class VideoPopupWindow {
    public static PopupWindow videoPopupWindow;
    private static ItemVideoPreviewBinding binding;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final Runnable PROGRESS = new Runnable() {
        @Override
        public void run() {
            if (binding == null) {
                return;
            }
            int position = binding.vvPreview.getCurrentPosition();
            int duration = binding.vvPreview.getDuration();
            if (duration > 0) {
                binding.sbSeekBar.setMax(duration);
                binding.sbSeekBar.setProgress(position);
                binding.tvTimeTotal.setText(formatTime(duration));
            }
            binding.tvTimeCurrent.setText(formatTime(position));
            HANDLER.postDelayed(this, 500);
        }
    };

    public static void showVideoPreview(Context context, String path, View parent, int x, int y) {
        dismissVideoPreview();
        final ItemVideoPreviewBinding preview = ItemVideoPreviewBinding.inflate(LayoutInflater.from(context));
        binding = preview;
        videoPopupWindow = new PopupWindow(preview.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View.OnClickListener close = v -> dismissVideoPreview();
        preview.llPreviewBack.setOnClickListener(close);
        preview.ivBack.setOnClickListener(close);
        preview.tvBack.setOnClickListener(close);
        preview.tvPreviewDone.setOnClickListener(close);
        preview.ivVideoFunction.setOnClickListener(v -> {
            if (preview.vvPreview.isPlaying()) {
                preview.vvPreview.pause();
                preview.ivVideoFunction.setImageResource(R.drawable.camera_video_play);
            } else {
                preview.vvPreview.start();
                preview.ivVideoFunction.setImageResource(R.drawable.camera_video_pause);
            }
        });
        preview.sbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    preview.vvPreview.seekTo(progress);
                    preview.tvTimeCurrent.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        preview.vvPreview.setOnCompletionListener((MediaPlayer mp) ->
                preview.ivVideoFunction.setImageResource(R.drawable.camera_video_play));
        preview.vvPreview.setVideoURI(Uri.parse(path));
        preview.vvPreview.start();
        preview.ivVideoFunction.setImageResource(R.drawable.camera_video_pause);

        videoPopupWindow.setOnDismissListener(() -> {
            HANDLER.removeCallbacks(PROGRESS);
            preview.vvPreview.stopPlayback();
            if (binding == preview) {
                binding = null;
                videoPopupWindow = null;
            }
        });
        videoPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        HANDLER.post(PROGRESS);
    }

    public static void dismissVideoPreview() {
        if (videoPopupWindow != null && videoPopupWindow.isShowing()) {
            videoPopupWindow.dismiss();
        }
        HANDLER.removeCallbacks(PROGRESS);
        binding = null;
        videoPopupWindow = null;
    }

    /**
     * Milliseconds as mm:ss.
     */
    private static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

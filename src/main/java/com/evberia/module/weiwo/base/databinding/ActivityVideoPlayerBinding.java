/*
 * Gives typed access to the activity_video_player layout: a LinearLayout root with a
 * RelativeLayout, a seek bar, a WeiWoCustomTitleBar, two time TextViews and a VideoView. inflate
 * builds the view tree and hands it to bind, which takes flRootLayout from the root itself and
 * then finds six children by ID in a fixed order. The first child not found ends binding with an
 * exception naming its ID, so a returned instance has all seven public fields set.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

@SuppressWarnings("all")
public final class ActivityVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout flRootLayout;

    @NonNull
    public final RelativeLayout rlMediaController;

    @NonNull
    public final AppCompatSeekBar sbSeekBar;

    @NonNull
    public final WeiWoCustomTitleBar titleBar;

    @NonNull
    public final TextView tvTimeCurrent;

    @NonNull
    public final TextView tvTimeTotal;

    @NonNull
    public final VideoView videoView;

    /**
     * Called only from bind with views already checked for null.
     */
    private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout flRootLayout, @NonNull RelativeLayout rlMediaController,
            @NonNull AppCompatSeekBar sbSeekBar, @NonNull WeiWoCustomTitleBar titleBar,
            @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.flRootLayout = flRootLayout;
        this.rlMediaController = rlMediaController;
        this.sbSeekBar = sbSeekBar;
        this.titleBar = titleBar;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeTotal = tvTimeTotal;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value the layout root, with parent used only for layout
        // params; the later addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its ID.
        int id;
        missingId: {
            // The root cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException here and never reaches the missing-ID report.
            LinearLayout flRootLayout = (LinearLayout) rootView;

            id = R.id.rl_media_controller;
            RelativeLayout rlMediaController = rootView.findViewById(id);
            if (rlMediaController == null) {
                break missingId;
            }

            id = R.id.sb_seek_bar;
            AppCompatSeekBar sbSeekBar = rootView.findViewById(id);
            if (sbSeekBar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // A view with this ID that is not a WeiWoCustomTitleBar makes the assignment throw
            // ClassCastException rather than a missing-ID exception.
            WeiWoCustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_time_current;
            TextView tvTimeCurrent = rootView.findViewById(id);
            if (tvTimeCurrent == null) {
                break missingId;
            }

            id = R.id.tv_time_total;
            TextView tvTimeTotal = rootView.findViewById(id);
            if (tvTimeTotal == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivityVideoPlayerBinding((LinearLayout) rootView, flRootLayout,
                    rlMediaController, sbSeekBar, titleBar, tvTimeCurrent, tvTimeTotal, videoView);
        }
        // id holds the ID that failed; with video_view absent and the other five found, the
        // message names video_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

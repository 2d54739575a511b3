/*
 * Gives typed access to the activity_preview_video_custom layout: a ConstraintLayout root holding
 * a CircularProgressButton, a nested ConstraintLayout, an ImageView and a VideoView. Callers reach
 * it through either inflate overload, or through bind directly on an existing view. bind checks
 * the four children in a fixed order and stops at the first one absent, so a built instance never
 * carries a null child.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.zhongjh.albumcamerarecorder.widget.progressbutton.CircularProgressButton;

@SuppressWarnings("all")
public final class ActivityPreviewVideoCustomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressButton btnConfirm;

    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final VideoView vvPreview;

    /**
     * Only bind calls this, passing the root already cast and the four views it found.
     */
    private ActivityPreviewVideoCustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressButton btnConfirm, @NonNull ConstraintLayout clMenu,
            @NonNull ImageView imgClose, @NonNull VideoView vvPreview) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clMenu = clMenu;
        this.imgClose = imgClose;
        this.vvPreview = vvPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewVideoCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewVideoCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the layout root, not the parent; when
        // attachToParent is true the root is added to parent by hand, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_preview_video_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewVideoCustomBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its ID.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            // findViewById searches the root and its descendants; if the view under this ID is of
            // another type, the assignment throws ClassCastException instead of falling through to
            // the missing-ID report.
            CircularProgressButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.clMenu;
            ConstraintLayout clMenu = rootView.findViewById(id);
            if (clMenu == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.vvPreview;
            VideoView vvPreview = rootView.findViewById(id);
            if (vvPreview == null) {
                break missingId;
            }

            return new ActivityPreviewVideoCustomBinding((ConstraintLayout) rootView, btnConfirm,
                    clMenu, imgClose, vvPreview);
        }
        // id is the one that failed; with btnConfirm found but clMenu absent, the message names
        // clMenu's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

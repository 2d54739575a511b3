/*
 * Mirrors ActivityPreviewVideoCustomBinding field for field but binds the
 * activity_preview_video_custom_land layout, so code holding either binding finds btnConfirm,
 * clMenu, imgClose and vvPreview under the same names and types. Inflation and direct binding both
 * pass through bind, which resolves the four children in order and refuses to build an instance
 * unless all are present.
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
public final class ActivityPreviewVideoCustomLandBinding implements ViewBinding {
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
     * Reached only from bind, once every child lookup has returned a view.
     */
    private ActivityPreviewVideoCustomLandBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityPreviewVideoCustomLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewVideoCustomLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; the parent only lends layout
        // params, and the later addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_preview_video_custom_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewVideoCustomLandBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its ID.
        int id;
        missingId: {
            id = R.id.btnConfirm;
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

            // The cast throws ClassCastException when the given view is not a ConstraintLayout,
            // for example if bind is handed some other layout's root.
            return new ActivityPreviewVideoCustomLandBinding((ConstraintLayout) rootView,
                    btnConfirm, clMenu, imgClose, vvPreview);
        }
        // Because the lookups stop at the first miss, only one ID is named even if several
        // children are absent; a layout lacking both imgClose and vvPreview reports imgClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_capture layout, which holds a SurfaceView preview, two RelativeLayouts, four
 * mask ImageViews, a scan-line ImageView and a back ImageButton under a RelativeLayout root. The
 * layout is inflated through either inflate method or passed straight to bind. bind resolves all
 * nine children by id in a fixed order and throws NullPointerException for the first one missing,
 * so a returned binding has every field set.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class ActivityCaptureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout captureContainer;

    @NonNull
    public final RelativeLayout captureCropView;

    @NonNull
    public final ImageButton captureImageviewBack;

    @NonNull
    public final ImageView captureMaskBottom;

    @NonNull
    public final ImageView captureMaskLeft;

    @NonNull
    public final ImageView captureMaskRight;

    @NonNull
    public final ImageView captureMaskTop;

    /**
     * This is the only SurfaceView in the binding. The binding just hands it over and does no
     * surface work itself.
     */
    @NonNull
    public final SurfaceView capturePreview;

    @NonNull
    public final ImageView captureScanLine;

    private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
            @NonNull ImageButton captureImageviewBack, @NonNull ImageView captureMaskBottom,
            @NonNull ImageView captureMaskLeft, @NonNull ImageView captureMaskRight,
            @NonNull ImageView captureMaskTop, @NonNull SurfaceView capturePreview,
            @NonNull ImageView captureScanLine) {
        this.rootView = rootView;
        this.captureContainer = captureContainer;
        this.captureCropView = captureCropView;
        this.captureImageviewBack = captureImageviewBack;
        this.captureMaskBottom = captureMaskBottom;
        this.captureMaskLeft = captureMaskLeft;
        this.captureMaskRight = captureMaskRight;
        this.captureMaskTop = captureMaskTop;
        this.capturePreview = capturePreview;
        this.captureScanLine = captureScanLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false gives a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false in every case, so the returned view is the
        // layout root that bind expects. Attaching is then done by the following step, and a true
        // flag with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The nine lookups run in the order of the statements below. For example, if
        // capture_mask_left is absent, the container, crop view, back button and bottom mask are
        // found first, the break fires with id equal to capture_mask_left, and the remaining four
        // ids are never searched.
        missingId: {
            id = R.id.capture_container;
            RelativeLayout captureContainer = rootView.findViewById(id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.capture_crop_view;
            RelativeLayout captureCropView = rootView.findViewById(id);
            if (captureCropView == null) {
                break missingId;
            }

            id = R.id.capture_imageview_back;
            ImageButton captureImageviewBack = rootView.findViewById(id);
            if (captureImageviewBack == null) {
                break missingId;
            }

            id = R.id.capture_mask_bottom;
            ImageView captureMaskBottom = rootView.findViewById(id);
            if (captureMaskBottom == null) {
                break missingId;
            }

            id = R.id.capture_mask_left;
            ImageView captureMaskLeft = rootView.findViewById(id);
            if (captureMaskLeft == null) {
                break missingId;
            }

            id = R.id.capture_mask_right;
            ImageView captureMaskRight = rootView.findViewById(id);
            if (captureMaskRight == null) {
                break missingId;
            }

            id = R.id.capture_mask_top;
            ImageView captureMaskTop = rootView.findViewById(id);
            if (captureMaskTop == null) {
                break missingId;
            }

            // This lookup is assigned to a SurfaceView variable, so a view with this id of another
            // type fails with ClassCastException, not the missing-view exception.
            id = R.id.capture_preview;
            SurfaceView capturePreview = rootView.findViewById(id);
            if (capturePreview == null) {
                break missingId;
            }

            id = R.id.capture_scan_line;
            ImageView captureScanLine = rootView.findViewById(id);
            if (captureScanLine == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every lookup has succeeded, so a
            // missing child is always reported before a wrong root type.
            return new ActivityCaptureBinding((RelativeLayout) rootView, captureContainer,
                    captureCropView, captureImageviewBack, captureMaskBottom, captureMaskLeft,
                    captureMaskRight, captureMaskTop, capturePreview, captureScanLine);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

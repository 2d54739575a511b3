/*
 * Binds the activity_file_display layout, a LinearLayout root holding a FrameLayout content area,
 * a back ImageView and a title TextView, into final fields. Both inflate methods end in bind. bind
 * looks up three children by id and also stores the root under a second field, throwing
 * NullPointerException with the name of the first id not found.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class ActivityFileDisplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContentView;

    @NonNull
    public final ImageView ivBack;

    /**
     * This field holds the same object as rootView, cast from the root in bind without an id
     * lookup.
     */
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final TextView tvTitle;

    private ActivityFileDisplayBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContentView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llRootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContentView = flContentView;
        this.ivBack = ivBack;
        this.llRootView = llRootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so bind gets the layout root. Adding to
        // the parent is done separately, and that step throws NullPointerException when the flag
        // is true but parent is null.
        View root = inflater.inflate(R.layout.activity_file_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileDisplayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookups run fl_content_view, iv_back, then tv_title. If iv_back is absent, id equals
        // iv_back at the break, and tv_title is never searched.
        missingId: {
            id = R.id.fl_content_view;
            FrameLayout flContentView = rootView.findViewById(id);
            if (flContentView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a LinearLayout is reported only
            // when both earlier children exist, and a missing fl_content_view or iv_back is
            // reported first.
            LinearLayout llRootView = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityFileDisplayBinding((LinearLayout) rootView, flContentView, ivBack,
                    llRootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

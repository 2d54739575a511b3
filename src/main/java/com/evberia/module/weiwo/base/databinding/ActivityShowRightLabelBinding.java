/*
 * Binds the activity_show_right_label layout, whose RelativeLayout root carries an ImageView, a
 * nested RelativeLayout and a TextView. bind resolves the three children by ID and reuses the root
 * for rlRootLayout, so rlRootLayout and getRoot() return the same object. Any absent child aborts
 * construction with an exception naming that child's ID.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

@SuppressWarnings("all")
public final class ActivityShowRightLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivJumpFeedBack;

    @NonNull
    public final RelativeLayout rlFeedBackLayout;

    @NonNull
    public final RelativeLayout rlRootLayout;

    @NonNull
    public final TextView tvFeedback;

    /**
     * Private; rootView and rlRootLayout arrive as the same reference from bind.
     */
    private ActivityShowRightLabelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivJumpFeedBack, @NonNull RelativeLayout rlFeedBackLayout,
            @NonNull RelativeLayout rlRootLayout, @NonNull TextView tvFeedback) {
        this.rootView = rootView;
        this.ivJumpFeedBack = ivJumpFeedBack;
        this.rlFeedBackLayout = rlFeedBackLayout;
        this.rlRootLayout = rlRootLayout;
        this.tvFeedback = tvFeedback;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowRightLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowRightLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate hand back the layout root rather than the parent; attaching is then
        // done with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_show_right_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowRightLabelBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its ID.
        int id;
        missingId: {
            id = R.id.iv_jump_feed_back;
            ImageView ivJumpFeedBack = rootView.findViewById(id);
            if (ivJumpFeedBack == null) {
                break missingId;
            }

            id = R.id.rl_feed_back_layout;
            RelativeLayout rlFeedBackLayout = rootView.findViewById(id);
            if (rlFeedBackLayout == null) {
                break missingId;
            }

            // No lookup here: rlRootLayout is the root view itself, so id is not updated and a
            // wrong root type surfaces as ClassCastException, not as a missing-ID message.
            RelativeLayout rlRootLayout = (RelativeLayout) rootView;

            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            return new ActivityShowRightLabelBinding((RelativeLayout) rootView, ivJumpFeedBack,
                    rlFeedBackLayout, rlRootLayout, tvFeedback);
        }
        // id names the child that was not found; if tv_feedback is absent after the first two
        // succeed, the message carries tv_feedback's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the activity_web_info layout: a LinearLayout root holding a FrameLayout,
 * an ImageView, a RelativeLayout, a WeiWoCustomTitleBar, a TextView and a WebView from the
 * com.tencent.smtt.sdk package rather than android.webkit. Both inflate overloads feed bind, which
 * checks the six children by ID in declaration order and throws at the first absent one, so any
 * instance returned has every field non-null.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;
import com.tencent.smtt.sdk.WebView;

@SuppressWarnings("all")
public final class ActivityWebInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitleLayout;

    @NonNull
    public final WeiWoCustomTitleBar titleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as com.tencent.smtt.sdk.WebView; the view with ID webView must be of that class or
     * bind's assignment throws ClassCastException.
     */
    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after all six lookups have returned views.
     */
    private ActivityWebInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVideo,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitleLayout,
            @NonNull WeiWoCustomTitleBar titleBar, @NonNull TextView tvTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.ivBack = ivBack;
        this.rlTitleLayout = rlTitleLayout;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the inflated root instead of the parent; the parent only
        // contributes layout params, and the explicit addView below needs it non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebInfoBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its ID.
        int id;
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_title_layout;
            RelativeLayout rlTitleLayout = rootView.findViewById(id);
            if (rlTitleLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            WeiWoCustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root happens last, so a root of the wrong type is reported as
            // ClassCastException only after every child was found.
            return new ActivityWebInfoBinding((LinearLayout) rootView, flVideo, ivBack,
                    rlTitleLayout, titleBar, tvTitle, webView);
        }
        // Only the first absent ID is named; a layout missing both iv_back and tv_title reports
        // iv_back, since lookups stop at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_web_view layout, a FrameLayout root exposed both by getRoot() and as
 * flRootLayout, with one WebView of the com.tencent.smtt.sdk type found by ID. bind builds an
 * instance only when that WebView is present and otherwise throws with full_web_view's resource
 * name.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.tencent.smtt.sdk.WebView;

@SuppressWarnings("all")
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flRootLayout;

    @NonNull
    public final WebView fullWebView;

    /**
     * Private; rootView and flRootLayout receive the same reference from bind.
     */
    private ActivityWebViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRootLayout, @NonNull WebView fullWebView) {
        this.rootView = rootView;
        this.flRootLayout = flRootLayout;
        this.fullWebView = fullWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root itself; the root is attached by addView afterwards, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Look up the required view; on a miss, report its ID.
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a FrameLayout throws
            // ClassCastException before the lookup.
            FrameLayout flRootLayout = (FrameLayout) rootView;

            id = R.id.full_web_view;
            WebView fullWebView = rootView.findViewById(id);
            if (fullWebView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((FrameLayout) rootView, flRootLayout, fullWebView);
        }
        // Only one ID is ever tried, so id here is always full_web_view's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

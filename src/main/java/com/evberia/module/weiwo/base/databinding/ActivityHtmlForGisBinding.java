/*
 * Binds the activity_html_for_gis layout, a FrameLayout root containing one android.webkit
 * WebView. The inflate methods delegate to bind, which stores the root twice and throws
 * NullPointerException if the WebView id is absent.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class ActivityHtmlForGisBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field holds the same object as rootView, taken from the root cast in bind.
     */
    @NonNull
    public final FrameLayout flRootLayout;

    @NonNull
    public final WebView fullWebView;

    private ActivityHtmlForGisBinding(@NonNull FrameLayout rootView,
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
    public static ActivityHtmlForGisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHtmlForGisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached in every case, so bind receives the layout root. A true
        // flag with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_html_for_gis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHtmlForGisBinding bind(@NonNull View rootView) {
        // The cast comes first, so a non-FrameLayout root throws ClassCastException before the
        // WebView lookup runs.
        FrameLayout flRootLayout = (FrameLayout) rootView;

        // With a single required child there is no labeled block. The check and the throw sit
        // inline, and the message names full_web_view.
        int id = R.id.full_web_view;
        WebView fullWebView = rootView.findViewById(id);
        if (fullWebView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityHtmlForGisBinding((FrameLayout) rootView, flRootLayout, fullWebView);
    }
}

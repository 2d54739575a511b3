/*
 * Binds the activity_html_for_all layout, whose RelativeLayout root holds a WeiWoCustomTitleBar,
 * two TextViews and a BridgeWebView, into final fields. Callers inflate through either inflate
 * method or hand an inflated root to bind. bind stores the root twice, looks up four children by
 * id in a fixed order, and throws NullPointerException naming the first id it cannot find, so
 * every field of a returned binding is non-null.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.jsbridge.BridgeWebView;
import com.evberia.module.weiwo.base.widget.WeiWoCustomTitleBar;

public final class ActivityHtmlForAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView. bind casts the root into it instead of searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout TuBiaoActLayoutId;

    @NonNull
    public final WeiWoCustomTitleBar titleBar;

    @NonNull
    public final TextView tvCloseWebView;

    @NonNull
    public final TextView tvWebViewDebug;

    /**
     * This field is declared with the module's BridgeWebView class and is looked up with that type
     * in bind.
     */
    @NonNull
    public final BridgeWebView woWebview;

    private ActivityHtmlForAllBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout TuBiaoActLayoutId, @NonNull WeiWoCustomTitleBar titleBar,
            @NonNull TextView tvCloseWebView, @NonNull TextView tvWebViewDebug,
            @NonNull BridgeWebView woWebview) {
        this.rootView = rootView;
        this.TuBiaoActLayoutId = TuBiaoActLayoutId;
        this.titleBar = titleBar;
        this.tvCloseWebView = tvCloseWebView;
        this.tvWebViewDebug = tvWebViewDebug;
        this.woWebview = woWebview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHtmlForAllBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a root that is detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHtmlForAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false even when a parent is given, so bind always
        // works on the layout root. If attachToParent is true, parent must be non-null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_html_for_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHtmlForAllBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing child can be reported.
            RelativeLayout TuBiaoActLayoutId = (RelativeLayout) rootView;

            id = R.id.titleBar;
            WeiWoCustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_close_web_view;
            TextView tvCloseWebView = rootView.findViewById(id);
            if (tvCloseWebView == null) {
                break missingId;
            }

            id = R.id.tv_web_view_debug;
            TextView tvWebViewDebug = rootView.findViewById(id);
            if (tvWebViewDebug == null) {
                break missingId;
            }

            // This is the last lookup. If only wo_webview is absent, the three earlier children
            // are found, the break fires with id set to wo_webview, and the message names that id.
            id = R.id.wo_webview;
            BridgeWebView woWebview = rootView.findViewById(id);
            if (woWebview == null) {
                break missingId;
            }

            return new ActivityHtmlForAllBinding((RelativeLayout) rootView, TuBiaoActLayoutId,
                    titleBar, tvCloseWebView, tvWebViewDebug, woWebview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_oauth layout, a LinearLayout root with a navigation bar, a logo, title and
 * name TextViews, a phone EditText, an agreement CheckBox, login and back Buttons and a protocol
 * row, into sixteen final fields. Callers reach bind through either inflate method or by passing
 * an inflated root. bind looks up fifteen of the fields by id in a fixed order, and takes the
 * sixteenth, oauthContent, from the root itself. The first id not found leads to a
 * NullPointerException naming it, so a returned binding has no null fields.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class ActivityOauthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView authorizeApp;

    @NonNull
    public final TextView brand;

    /**
     * This CheckBox is only bound here. Reading or setting its checked state is left to the
     * caller.
     */
    @NonNull
    public final CheckBox isAgree;

    @NonNull
    public final TextView loginBeforeText;

    @NonNull
    public final LinearLayout navigationBar;

    @NonNull
    public final TextView navigationBarLine;

    @NonNull
    public final Button oauthBack;

    /**
     * This is the same object as rootView. bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout oauthContent;

    @NonNull
    public final Button oauthLogin;

    @NonNull
    public final ImageView oauthLogo;

    /**
     * This EditText is only bound here, and the binding does not read or check its text.
     */
    @NonNull
    public final EditText oauthMobileEt;

    @NonNull
    public final TextView oauthTitle;

    @NonNull
    public final TextView otherLogin;

    @NonNull
    public final LinearLayout protocol;

    @NonNull
    public final TextView serviceAndPrivacy;

    private ActivityOauthBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
            @NonNull TextView authorizeApp, @NonNull TextView brand, @NonNull CheckBox isAgree,
            @NonNull TextView loginBeforeText, @NonNull LinearLayout navigationBar,
            @NonNull TextView navigationBarLine, @NonNull Button oauthBack,
            @NonNull LinearLayout oauthContent, @NonNull Button oauthLogin,
            @NonNull ImageView oauthLogo, @NonNull EditText oauthMobileEt,
            @NonNull TextView oauthTitle, @NonNull TextView otherLogin,
            @NonNull LinearLayout protocol, @NonNull TextView serviceAndPrivacy) {
        this.rootView = rootView;
        this.appName = appName;
        this.authorizeApp = authorizeApp;
        this.brand = brand;
        this.isAgree = isAgree;
        this.loginBeforeText = loginBeforeText;
        this.navigationBar = navigationBar;
        this.navigationBarLine = navigationBarLine;
        this.oauthBack = oauthBack;
        this.oauthContent = oauthContent;
        this.oauthLogin = oauthLogin;
        this.oauthLogo = oauthLogo;
        this.oauthMobileEt = oauthMobileEt;
        this.oauthTitle = oauthTitle;
        this.otherLogin = otherLogin;
        this.protocol = protocol;
        this.serviceAndPrivacy = serviceAndPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false whatever the flag says, so bind always works on
        // the layout root. A true attachToParent with a null parent throws NullPointerException in
        // addView.
        View root = inflater.inflate(R.layout.activity_oauth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOauthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The fifteen lookups run in the order below, and the first null stops the rest. If
        // navigation_bar is absent, app_name, authorize_app, brand, is_agree and login_before_text
        // are found, the break fires with id equal to navigation_bar, and the last nine ids are
        // never searched.
        missingId: {
            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.authorize_app;
            TextView authorizeApp = rootView.findViewById(id);
            if (authorizeApp == null) {
                break missingId;
            }

            id = R.id.brand;
            TextView brand = rootView.findViewById(id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.is_agree;
            CheckBox isAgree = rootView.findViewById(id);
            if (isAgree == null) {
                break missingId;
            }

            id = R.id.login_before_text;
            TextView loginBeforeText = rootView.findViewById(id);
            if (loginBeforeText == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            LinearLayout navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.navigation_bar_line;
            TextView navigationBarLine = rootView.findViewById(id);
            if (navigationBarLine == null) {
                break missingId;
            }

            id = R.id.oauth_back;
            Button oauthBack = rootView.findViewById(id);
            if (oauthBack == null) {
                break missingId;
            }

            // The root cast sits between the oauth_back and oauth_login lookups. A root that is
            // not a LinearLayout is reported only when the first eight lookups succeed, and a
            // missing view among those eight is reported first.
            LinearLayout oauthContent = (LinearLayout) rootView;

            id = R.id.oauth_login;
            Button oauthLogin = rootView.findViewById(id);
            if (oauthLogin == null) {
                break missingId;
            }

            id = R.id.oauth_logo;
            ImageView oauthLogo = rootView.findViewById(id);
            if (oauthLogo == null) {
                break missingId;
            }

            id = R.id.oauth_mobile_et;
            EditText oauthMobileEt = rootView.findViewById(id);
            if (oauthMobileEt == null) {
                break missingId;
            }

            id = R.id.oauth_title;
            TextView oauthTitle = rootView.findViewById(id);
            if (oauthTitle == null) {
                break missingId;
            }

            id = R.id.other_login;
            TextView otherLogin = rootView.findViewById(id);
            if (otherLogin == null) {
                break missingId;
            }

            // This is a LinearLayout lookup. A view with this id of another type throws
            // ClassCastException, not the missing-view exception.
            id = R.id.protocol;
            LinearLayout protocol = rootView.findViewById(id);
            if (protocol == null) {
                break missingId;
            }

            // This is the last lookup. When only service_and_privacy is absent, the message names
            // it after the fourteen earlier children and the root cast have all succeeded.
            id = R.id.service_and_privacy;
            TextView serviceAndPrivacy = rootView.findViewById(id);
            if (serviceAndPrivacy == null) {
                break missingId;
            }

            // The root is cast to LinearLayout again here for rootView. That cast cannot fail,
            // because the same cast into oauthContent has already succeeded.
            return new ActivityOauthBinding((LinearLayout) rootView, appName, authorizeApp, brand,
                    isAgree, loginBeforeText, navigationBar, navigationBarLine, oauthBack,
                    oauthContent, oauthLogin, oauthLogo, oauthMobileEt, oauthTitle, otherLogin,
                    protocol, serviceAndPrivacy);
        }
        // id holds the id assigned just before the failing lookup. getResourceName expands it to
        // the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the activity_pc_client_login layout, a LinearLayout root with a Button and a TextView, in
 * typed fields. Both inflate overloads end in bind, which finds each child by ID once and throws
 * naming the first absent ID, so any instance that is returned holds non-null views.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

@SuppressWarnings("all")
public final class ActivityPcClientLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btPcLoginButton;

    @NonNull
    public final TextView tvBack;

    /**
     * Private, so instances come only from bind after all lookups have succeeded.
     */
    private ActivityPcClientLoginBinding(@NonNull LinearLayout rootView,
            @NonNull Button btPcLoginButton, @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.btPcLoginButton = btPcLoginButton;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPcClientLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPcClientLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent; the
        // parent still supplies layout params, and attaching is done by hand below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_pc_client_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPcClientLoginBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its ID.
        int id;
        missingId: {
            id = R.id.bt_pc_login_button;
            Button btPcLoginButton = rootView.findViewById(id);
            if (btPcLoginButton == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            return new ActivityPcClientLoginBinding((LinearLayout) rootView, btPcLoginButton,
                    tvBack);
        }
        // id still holds the last ID tried, so a missing tv_back is reported by its resource name
        // rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

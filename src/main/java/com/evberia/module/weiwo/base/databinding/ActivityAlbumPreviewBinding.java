/*
 * Binds the activity_album_preview layout, a RelativeLayout root with a back ImageButton and an
 * ImageView, into final fields. The inflate methods delegate to bind, which requires both children
 * and reports the first one it does not find.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class ActivityAlbumPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageView ivImage;

    private ActivityAlbumPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton ibBack, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, and attaching is done by hand, so bind
        // receives the layout root. A true flag with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_album_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // ib_back is searched first, so if both children are absent the message names ib_back.
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported
            // ahead of a wrong root type.
            return new ActivityAlbumPreviewBinding((RelativeLayout) rootView, ibBack, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

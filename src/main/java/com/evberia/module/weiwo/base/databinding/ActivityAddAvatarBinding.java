/*
 * Binds the activity_add_avatar layout, whose RelativeLayout root holds a camera button and a
 * gallery button, into one object with final fields. Both inflate methods end in bind, and a root
 * inflated elsewhere can be passed to bind directly. bind looks up each child by id and throws
 * NullPointerException naming the first id it cannot find, so every field of a returned binding is
 * non-null.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class ActivityAddAvatarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root into this field instead of
     * looking up a child id.
     */
    @NonNull
    public final RelativeLayout AddAvatarDialogBlank;

    @NonNull
    public final LinearLayout AddAvatarDialogCameraButton;

    @NonNull
    public final LinearLayout AddAvatarDialogGalleryButton;

    private ActivityAddAvatarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout AddAvatarDialogBlank,
            @NonNull LinearLayout AddAvatarDialogCameraButton,
            @NonNull LinearLayout AddAvatarDialogGalleryButton) {
        this.rootView = rootView;
        this.AddAvatarDialogBlank = AddAvatarDialogBlank;
        this.AddAvatarDialogCameraButton = AddAvatarDialogCameraButton;
        this.AddAvatarDialogGalleryButton = AddAvatarDialogGalleryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The null parent means the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityAddAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps bind working on the layout root, not the parent, while the parent
        // still supplies layout params. If attachToParent is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAvatarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before a missing child can be reported.
            RelativeLayout AddAvatarDialogBlank = (RelativeLayout) rootView;

            id = R.id.AddAvatar_Dialog_CameraButton;
            LinearLayout AddAvatarDialogCameraButton = rootView.findViewById(id);
            if (AddAvatarDialogCameraButton == null) {
                break missingId;
            }

            id = R.id.AddAvatar_Dialog_GalleryButton;
            LinearLayout AddAvatarDialogGalleryButton = rootView.findViewById(id);
            if (AddAvatarDialogGalleryButton == null) {
                break missingId;
            }

            return new ActivityAddAvatarBinding((RelativeLayout) rootView, AddAvatarDialogBlank,
                    AddAvatarDialogCameraButton, AddAvatarDialogGalleryButton);
        }
        // If the camera button is found and the gallery button is not, id still holds
        // AddAvatar_Dialog_GalleryButton, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

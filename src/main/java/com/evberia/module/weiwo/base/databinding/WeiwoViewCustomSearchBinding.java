/*
 * Binds the weiwo_view_custom_search layout: a RelativeLayout root holding two image views and an
 * EditText. inflate builds the tree and passes it to bind, which resolves the three children by id
 * in order and then wraps the root. The instance it returns is immutable and all its fields are
 * non-null. searchViewLayout and getRoot return the same RelativeLayout.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;

public final class WeiwoViewCustomSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightDeleteIcon;

  /**
   * Declared as EditText, so the assignment from findViewById casts the found view; a view under
   * search_view_edittext that is not an EditText throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final EditText searchViewEdittext;

  @NonNull
  public final RelativeLayout searchViewLayout;

  private WeiwoViewCustomSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightDeleteIcon,
      @NonNull EditText searchViewEdittext, @NonNull RelativeLayout searchViewLayout) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightDeleteIcon = rightDeleteIcon;
    this.searchViewEdittext = searchViewEdittext;
    this.searchViewLayout = searchViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiwoViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiwoViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weiwo_view_custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiwoViewCustomSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_delete_icon;
      ImageView rightDeleteIcon = rootView.findViewById(id);
      if (rightDeleteIcon == null) {
        break missingId;
      }

      id = R.id.search_view_edittext;
      EditText searchViewEdittext = rootView.findViewById(id);
      if (searchViewEdittext == null) {
        break missingId;
      }

      // Taken from the root itself, not by id, so it needs no null check. Because it comes after
      // the lookups, a missing child is reported before any cast of the root can fail.
      RelativeLayout searchViewLayout = (RelativeLayout) rootView;

      return new WeiwoViewCustomSearchBinding((RelativeLayout) rootView, leftIcon, rightDeleteIcon,
          searchViewEdittext, searchViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root SmartRefreshLayout holds a MaterialHeader and a WebView. inflate
 * builds the layout and passes it to bind. bind finds the header and the WebView by id, reuses the
 * root as smarkLayout, and throws a NullPointerException naming the first missing id.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances are built only through bind, so all fields are non-null once an instance exists.
 */
public final class FragmentSrlWebBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout smarkLayout;

  @NonNull
  public final WebView webView;

  private FragmentSrlWebBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialHeader header, @NonNull SmartRefreshLayout smarkLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.smarkLayout = smarkLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // This is the same object as smarkLayout, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static FragmentSrlWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrlWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_srl_web, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrlWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.header;
      MaterialHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The cast runs only after header is found, so a root of the wrong type still fails on a
      // missing header first.
      SmartRefreshLayout smarkLayout = (SmartRefreshLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSrlWebBinding((SmartRefreshLayout) rootView, header, smarkLayout, webView);
    }
    // Builds the message from the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

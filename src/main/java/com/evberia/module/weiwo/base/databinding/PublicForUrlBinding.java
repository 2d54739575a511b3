/*
 * View-binding holder for public_for_url, whose RelativeLayout root contains one BridgeWebView.
 * inflate inflates detached, optionally attaches to the parent, then calls bind, which finds the
 * web view by id or throws NullPointerException naming the missing id.
 */
package com.evberia.module.weiwo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.jsbridge.BridgeWebView;

public final class PublicForUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView bridgeWebView;

  /**
   * Private; only bind constructs it, after the web view is found.
   */
  private PublicForUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull BridgeWebView bridgeWebView) {
    this.rootView = rootView;
    this.bridgeWebView = bridgeWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicForUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicForUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only contributes layout params.
    View root = inflater.inflate(R.layout.public_for_url, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicForUrlBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A single lookup; if it fails the block is left and the exception below names
    // R.id.bridgeWebView.
    missingId: {
      id = R.id.bridgeWebView;
      BridgeWebView bridgeWebView = rootView.findViewById(id);
      if (bridgeWebView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException.
      return new PublicForUrlBinding((RelativeLayout) rootView, bridgeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

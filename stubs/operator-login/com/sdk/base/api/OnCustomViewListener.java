// Stand-in for the operator one-tap login SDK (com.sdk): a click on a view of the sign-in page.
// No sign-in page opens here, so it is never called.
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.handler.UiHandler;

public interface OnCustomViewListener {
    void onClick(View view, UiHandler uiHandler);
}

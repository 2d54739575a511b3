// Stand-in for the operator one-tap login SDK (com.sdk): the listeners of custom views on the
// sign-in page, kept by view id. No page opens here, so none is ever clicked.
package com.sdk.mobile.manager.login.manager;

import com.sdk.base.api.OnCustomViewListener;

import java.util.HashMap;
import java.util.Map;

public class RegisterManager {
    private static final RegisterManager INSTANCE = new RegisterManager();
    private final Map<String, OnCustomViewListener> listeners = new HashMap<>();

    public static RegisterManager getInstance() {
        return INSTANCE;
    }

    public void setCustomViewListener(String viewId, OnCustomViewListener listener) {
        listeners.put(viewId, listener);
    }
}

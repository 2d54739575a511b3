package com.evberia.lib.common.toast;

import com.evberia.lib.common.toast.toastUtils.ToastUtils;

/**
 * Entry point for toasts: hands out the shared ToastUtils.
 */
public class ToastCommon {

    public static ToastUtils getCommon() {
        return ToastUtils.getInstance();
    }
}

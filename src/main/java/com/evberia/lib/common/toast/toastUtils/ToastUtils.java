package com.evberia.lib.common.toast.toastUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evberia.lib.common.context.ContextCommon;

/**
 * Shows short toasts with the application context (ContextCommon), from any thread. A new
 * message replaces the toast still on screen.
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toast toast;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    public void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void showShort(int resId) {
        Context context = ContextCommon.getCommom().getContext();
        show(context.getText(resId), Toast.LENGTH_SHORT);
    }

    private void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(text, duration));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ContextCommon.getCommom().getContext(), text, duration);
        toast.show();
    }
}

package app.core;

import android.widget.Toast;

/**
 * 全局 Toast 引用。
 */
public class ToastHolder {
    public static Toast toast;
}

/*
 * Single-method callback run on dismiss, which is passed one untyped object.
 */
package cn.com.elromex.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}

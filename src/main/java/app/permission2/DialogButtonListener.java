/*
 * Callbacks PermissionDialog invokes on cancel or confirm clicks, passing the clicked view.
 */
package app.permission2;

import android.view.View;

public abstract class DialogButtonListener {
	public abstract void onCancel(View view);
	public abstract void onConfirm(View view);
}

/*
 * Handles a session taken over by another device: a toast tells the user, and two seconds later
 * the main thread finishes every activity in the stack and releases the provider delegate,
 * ignoring any exception from the release.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.ActivityStack;
import provider.ProviderCompat;

import cn.cytenix.ui.ToastHelper;

public class AccountKickHelper {
    public static void stopServices() {
        ActivityStack.getInstance().finishAll();
        ProviderCompat provider = ProviderCompat.getInstance();
        try {
            provider.delegate.release();
        } catch (Exception e) {
            // ignored
        }
    }

    public static void showKickedOutNotice(Context context) {
        ToastHelper.showToast(context.getApplicationContext(), "该账号已在其他设备登录，即将退出此APP。");
        Handler h = new Handler(Looper.getMainLooper());
        // Posting to the main looper with a delay lets the toast show before the activities close.
        h.postDelayed(AccountKickHelper::stopServices, 2000L);
    }
}

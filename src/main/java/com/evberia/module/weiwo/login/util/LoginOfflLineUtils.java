/*
 * Chooses between offline and normal login based on network state. With no network, it compares
 * the supplied credential with the value stored under the user name in the security_prefs store
 * and, on a match, shows a dialog on the hosting activity. With a network, it hands control back
 * through the callback.
 */
package com.evberia.module.weiwo.login.util;

import android.content.Context;
import android.text.TextUtils;

import com.evberia.lib.common.netChangedReceiver.NetCheckUtil;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;

public class LoginOfflLineUtils {

    /**
     * When offline, context must be a WeiWoBaseActivity, because it is cast in order to show and
     * dismiss the dialog.
     */
    public static void LoginOfflLine(Context context, String userName, String passRas, NoNeedOffLineLoginInterface noNeedOffLineLoginInterface) {
        if (!NetCheckUtil.checkNet(context)) {
            // Offer offline login only when the stored credential for this user matches
            String isOffline = SPCommon.getCommon("security_prefs").getString(userName);
            // An empty or missing stored value ends the call silently, and the callback is never
            // invoked on any offline path.
            if (!TextUtils.isEmpty(isOffline)) {
                // passRas must be non-null here, because equals is called on it.
                if (passRas.equals(isOffline)) {
                    ((WeiWoBaseActivity) context).showMeaaageDialog(6002
                            , "\u5f53\u524d\u65e0\u7f51\u7edc\uff0c\u662f\u5426\u8fdb\u884c\u79bb\u7ebf\u767b\u5f55\uff1f", v -> {
                                ((WeiWoBaseActivity) context).dismissMeaaageDialog();
                            }, v -> {
                                // The second listener only shows a short toast, while the first
                                // one dismisses the dialog.
                                ToastCommon.getCommon().showShort("\u79bb\u7ebf\u767b\u5f55");
                            });
                }
            }
        } else {
            // The callback is optional, and passing null simply skips it.
            if (noNeedOffLineLoginInterface != null) {
                noNeedOffLineLoginInterface.noOffLineLogin();
            }
        }
    }

    /**
     * Lets the caller continue with normal login when the network is available.
     */
    public interface NoNeedOffLineLoginInterface {

        void noOffLineLogin();
    }
}

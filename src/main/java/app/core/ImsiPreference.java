/*
 * Supplies the base DeviceIdProvider with a preference key and an id made from the network
 * operator code. When the operator code is empty, the fixed code 46001 is used instead.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.cytenix.util.DeviceIdProvider;

/**
 * Generates a device id for the application from the network operator code.
 */
public class ImsiPreference extends DeviceIdProvider {


    public ImsiPreference() {}

    @Override
    public String getPrefKey() {
        // Returned to the base class as the key for this id.
        return "save_imsi_1";
    }

    /**
     * 生成的IMSI为运营商代码(默认46001)+B+12个随机字符
     */
    @Override
    public String generateDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getNetworkOperator();
        /*
         * 获取不到运营商代码时使用默认值46001
         */
        imsi = TextUtils.isEmpty(imsi) ? "46001" : imsi;
        // For example, operator code "46000" gives "46000B" followed by the output of
        // generateRandomId(12).
        return imsi + "B" + generateRandomId(12);
    }

}

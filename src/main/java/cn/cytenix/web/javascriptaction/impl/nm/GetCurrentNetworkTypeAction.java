/*
 * Reports the current network type to the web page as one of DISCONNECT, 2G, 3G, 4G, 5G, WIFI or
 * UNKNOWN. It translates the native type name through a lookup table that is filled on first use.
 */
package cn.cytenix.web.javascriptaction.impl.nm;

import android.text.TextUtils;

import cn.cytenix.util.TelephonyInfo;
import cn.cytenix.util.ScreenUtil2;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import java.util.HashMap;
import java.util.Map;

import web.hybrid.HybridResponse;

public class GetCurrentNetworkTypeAction extends MtJavaScriptAction {

    private Map<String, String> netTypeEnumMap = new HashMap<>();

    private String disconnectStr = "DISCONNECT";

    @Override
    public void run() {


        // Filled only once per instance; later calls reuse the table.
        if (netTypeEnumMap.isEmpty()) {
            // 转web约定的网络类型枚举
            netTypeEnumMap.put(disconnectStr, disconnectStr);
            netTypeEnumMap.put("GSM", "2G");
            netTypeEnumMap.put("3G", "3G");
            netTypeEnumMap.put("LTE", "4G");
            netTypeEnumMap.put("WIFI", "WIFI");
            netTypeEnumMap.put("NR", "5G");
        }

        boolean connect = ScreenUtil2.isConnected(getContext());

        // A disconnected state skips the telephony query and maps straight to DISCONNECT.
        String nt = !connect ? disconnectStr : TelephonyInfo.getNetworkType(getContext());
        String result = netTypeEnumMap.get(nt);
        // Any native name not in the table, or a null one, is reported as UNKNOWN.
        if (TextUtils.isEmpty(result)) {
            result = "UNKNOWN";
        }


        //组装返回值
        HybridResponse mRes = buildWebResponseMessageForH5();
        mRes.putData("networkType", result);
        callMtJavaScriptOnUiThread(mRes); //主线程中回调
    }

    @Override
    public String getMethodName() {
        return "getCurrentNetworkType";
    }
}

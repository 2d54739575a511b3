/*
 * Answers the H5 call simInfoQuery with the device's SIM cards: getSIMInfo fetches the cards from
 * SimUtils, generalJson turns each card into a flat JSON object, and the results go into one
 * HybridResponse under the keys sim1 and sim2 together with an isDualSIM flag. run is the entry
 * point, and the reply is delivered through callMtJavaScriptOnUiThread.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.SimCardInfo;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import app.device.SimUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import web.hybrid.HybridResponse;

import org.json.JSONException;
import org.json.JSONObject;

// 返回SIM卡信息
@PermissionItem(permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class SimInfoQueryAction extends MtJavaScriptAction {
    // 将单张SIM卡信息转为JSON
    private JSONObject generalJson(SimCardInfo simCardInfo) {
        // Each string field passes through ValueConverter.toStringSafe before it is stored. A
        // JSONException is only logged, and the partly filled object is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("carrierName", ValueConverter.toStringSafe(simCardInfo.getCarrierName()));
            json.put("displayName", ValueConverter.toStringSafe(simCardInfo.getDisplayName()));
            json.put("iccid", ValueConverter.toStringSafe(simCardInfo.getIccid()));
            json.put("imei", ValueConverter.toStringSafe(simCardInfo.getImei()));
            json.put("imsi", ValueConverter.toStringSafe(simCardInfo.getImsi()));
            json.put("mcc", ValueConverter.toStringSafe(simCardInfo.getMcc()));
            json.put("mnc", ValueConverter.toStringSafe(simCardInfo.getMnc()));
            json.put("phoneNumber", ValueConverter.toStringSafe(simCardInfo.getNumber()));
            json.put("slotld", ValueConverter.toStringSafe(simCardInfo.getSlotId()));
            json.put("isMainCard", simCardInfo.isMainCard());
            json.put("meid", ValueConverter.toStringSafe(simCardInfo.getMeid()));
            json.put("simCardCode",ValueConverter.toInt(simCardInfo.getIndexId()));
            json.put("phoneNumber",ValueConverter.toStringSafe(simCardInfo.getNumber()));
        } catch (JSONException e) {
            AppLogger.exception(this.getClass().getName(), "", e);
        }
        return json;
    }

    // 获取sim卡信息
    private void getSIMInfo() {
        JSONObject requestParam = this.getRequestParam().params;
        AppLogger.writeLogFile("simInfoQuery H5-----> Android:"+requestParam.toString(), 1, "组件改造测试日志");
        List<SimCardInfo> sims = (ArrayList<SimCardInfo>) SimUtils.getSimCards(this.getContext());
        // The map is keyed by the card's index id, so two cards that report the same index leave
        // only the later one in the map.
        Map<Integer, JSONObject> simsJson = new HashMap<>();
        for (SimCardInfo sim : sims) {
            simsJson.put(sim.getIndexId(), generalJson(sim));
        }
        HybridResponse webResponseMessageForH5 = this.buildWebResponseMessageForH5();
        // isDualSIM counts the list rather than the map, so it is true whenever SimUtils returns
        // more than one card.
        webResponseMessageForH5.putData("isDualSIM", sims.size() > 1);
        for (Integer simIndex : simsJson.keySet()) {
            String simKey = "";
            // Index 0 becomes sim1 and every other index becomes sim2, so index ids 0 and 1 give
            // sim1 and sim2. If there is more than one nonzero index, the one put last holds sim2.
            if (simIndex == 0) {
                simKey = "sim1";
            } else {
                simKey = "sim2";
            }
            webResponseMessageForH5.putData(simKey, simsJson.get(simIndex));
        }
        AppLogger.writeLogFile("routeTest Android-----> H5：simCount="+sims.size(), 1,"组件改造测试日志");
        this.callMtJavaScriptOnUiThread(webResponseMessageForH5);
    }

    @Override
    public void run() {
        this.getSIMInfo();
    }

    @Override
    public String getMethodName() {
        return "simInfoQuery";
    }
}

/*
 * Sends the web page the history of stored CSFB test results. run logs the request and calls
 * obtainData, which returns if no context is available. Otherwise getObtainData reads every stored
 * result ordered by test start time, turns each into JSON through JsonFormatter, and sends them
 * under list with an empty errorMessage. An exception anywhere in this reaches the catch in
 * obtainData and is reported through testFailed.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.bean.CsfbTestResultBean;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class CsfbObtainDataAction extends MtJavaNMScriptAction {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        JSONObject requestData = getRequestParam().dataJson;
        AppLogger.writeLogFile("csfbObtainData H5-----> Android:" + requestData.toString(), 1, "组件改造测试日志");
        obtainData();

    }

    private void obtainData() {
        if (getContext() == null)
            return;
        try {
            // A runtime failure in the query or in sending is logged and reported to the page
            // under csfbObtainData, so it does not escape run.
            getObtainData();
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            testFailed(e.getMessage(), "csfbObtainData");
        }
    }

    private void getObtainData() {

        List<CsfbTestResultBean> csfbTestResultBeanUtilList = CsfbTestResultBean.queryAllOrderByTestStartTime();
        // With no stored results the page gets an empty list.
        if (null == csfbTestResultBeanUtilList || csfbTestResultBeanUtilList.isEmpty()) {
            csfbTestResultBeanUtilList = new ArrayList<>();
        }
        //历史列表的数据拼接
        JSONArray jsonArray = new JSONArray();
        for (final CsfbTestResultBean csfbTestResultBean : csfbTestResultBeanUtilList) {
            // getNetWorkType is read for each entry and gives the current network, not the network
            // at test time, so the entries of one response normally carry the same networkType.
            jsonArray.put(JsonFormatter.toJson(csfbTestResultBean, getNetWorkType()));
        }
        // With three stored results, the page gets a list holding three objects plus an empty
        // errorMessage. The map's entries are copied one by one into the response data.
        Map<String, Object> map = new HashMap<>();
        map.put("list", jsonArray);
        map.put("errorMessage", "");

        HybridResponse out = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            out.putData(entry.getKey(), entry.getValue());
        }

        AppLogger.writeLogFile("csfbObtainData Android-----> H5：" + out.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(out);
    }

    @Override
    public String getMethodName() {
        return "csfbObtainData";
    }

    // Formats one stored result as a history entry. The two success flags become 1 or 0, and
    // networkType is whatever value the caller passes.
    public static class JsonFormatter {
        public static JSONObject toJson(CsfbTestResultBean currentCsfbTestResultBean, String networkType) {
            JSONObject singleHistoryListJson = new JSONObject();
            try {
                singleHistoryListJson.put("address", currentCsfbTestResultBean.getAddress());
                singleHistoryListJson.put("carrier", currentCsfbTestResultBean.getOperator());
                singleHistoryListJson.put("id", currentCsfbTestResultBean.getTestId());
                singleHistoryListJson.put("iphoneCardCode", currentCsfbTestResultBean.getPhoneIndex());
                singleHistoryListJson.put("testStartTime", currentCsfbTestResultBean.getTestStartTime());
                singleHistoryListJson.put("callStartTime", currentCsfbTestResultBean.getCallStartTime());
                singleHistoryListJson.put("callEndTime", currentCsfbTestResultBean.getCallEndTime());
                singleHistoryListJson.put("testEndTime", currentCsfbTestResultBean.getTestEndTime());

                singleHistoryListJson.put("callPhone", currentCsfbTestResultBean.getNumber());
                singleHistoryListJson.put("backTime", currentCsfbTestResultBean.getLteDown2GsmTime());
                singleHistoryListJson.put("returnLteTime", currentCsfbTestResultBean.getGsmUp2LteTime());
                singleHistoryListJson.put("backDelay", currentCsfbTestResultBean.getDown2GsmDelay());
                singleHistoryListJson.put("returnLteDelay", currentCsfbTestResultBean.getUp2LteDelay());
                singleHistoryListJson.put("isBackSuccess", currentCsfbTestResultBean.isDownSuccess() ? 1 : 0);
                singleHistoryListJson.put("isRecoverySuccess", currentCsfbTestResultBean.isUpSuccess() ? 1 : 0);
                singleHistoryListJson.put("networkType", networkType);

            } catch (JSONException e) {
                // A JSONException is only logged, and the object is returned with the keys put
                // before the failure.
                AppLogger.exception("formatHistoryGeneralBean", "", e);
            }

            return singleHistoryListJson;
        }
    }
}

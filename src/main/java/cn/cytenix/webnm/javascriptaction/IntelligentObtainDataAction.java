/*
 * Returns summaries of intelligent-test reports still marked "未提交" to the H5 page. run takes the
 * request parameters, and obtainData checks for a context and turns exceptions into testFailed.
 * getObtainData loads every IntelligentReport, keeps the unsubmitted ones and applies an optional
 * keyword filter and then an optional time range. getJsonObject reduces each match to a small
 * summary, and the list is sent back with an empty errorMessage.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.text.TextUtils;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentReport;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import app.core.ValueConverter;
import web.hybrid.HybridResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按关键字和时间范围查询未提交的智能测试数据并返回给H5前端
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class IntelligentObtainDataAction extends MtJavaNMScriptAction {
    // Copies four fields from the stored report JSON and takes the id from the record itself.
    // testDate is renamed to startTime. Any missing key throws and aborts the whole list, not just
    // this entry.
    private JSONObject getJsonObject(IntelligentReport intelligentReport, JSONObject jsonObject) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("networkType", jsonObject.getString("networkType"));
        object.put("items", jsonObject.getString("items"));
        object.put("ip", jsonObject.getString("ip"));
        object.put("startTime", jsonObject.getLong("testDate"));
        object.put("id", intelligentReport.getTestId());
        return object;
    }

    private void getObtainData(JSONObject jsonObject) throws JSONException {
        // get (not opt) throws when keywords, startTime or endTime is absent, so the page must
        // send all three keys even when it does not use them.
        String keyWord = ValueConverter.toStringSafe(jsonObject.get("keywords"));
        long dateStart = ValueConverter.toLong(jsonObject.get("startTime"));
        long dateEnd = ValueConverter.toLong(jsonObject.get("endTime"));

        List<IntelligentReport> reports = IntelligentReport.queryAllOrderByTestId();
        JSONArray array = new JSONArray();
        for (IntelligentReport report : reports) {
            JSONObject jsonObject1 = new JSONObject(report.getTestReport());
            String submit = report.getSubmitStatus();
            // testDate is read before the submit-status check, so a submitted record without that
            // key also fails the query.
            long startTime = jsonObject1.getLong("testDate");
            if ("未提交".equals(submit)) {

                if (TextUtils.isEmpty(keyWord)) {

                    // The range applies only when both bounds are positive, and it includes both
                    // ends. For example, start 0 and end 1000 disables the filter, while start 500
                    // and end 1000 keeps a report whose testDate is exactly 1000.
                    if (dateStart > 0 && dateEnd > 0) {
                        if (startTime >= dateStart && startTime <= dateEnd) {
                            array.put(getJsonObject(report, jsonObject1));
                        }
                    } else {
                        array.put(getJsonObject(report, jsonObject1));
                    }

                } else {

                    // The keyword is matched against the serialized JSON text, so it can match key
                    // names as well as values. For example, "ip" matches every report that has an
                    // ip field.
                    if (jsonObject1.toString().contains(keyWord)) {
                        if (dateStart > 0 && dateEnd > 0) {
                            if (startTime >= dateStart && startTime <= dateEnd) {
                                array.put(getJsonObject(report, jsonObject1));
                            }
                        } else {
                            array.put(getJsonObject(report, jsonObject1));
                        }
                    }
                }
            }
        }
        // HashMap gives no fixed iteration order, so the order in which the keys are added to the
        // response data is not defined.
        Map<String, Object> params = new HashMap<>();
        params.put("list", array);
        params.put("errorMessage", "");
        HybridResponse webResponse = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            webResponse.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("intelligentObtainData Android----->" + " H5：" + webResponse.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(webResponse);

    }

    private void obtainData(JSONObject jsonObject) {
        if (getContext() == null) {
            return;
        }
        try {
            // Both JSON errors and runtime errors from the filtering end in testFailed, and in
            // that case no list is sent.
            getObtainData(jsonObject);
        } catch (Exception e) {
            testFailed(e.getMessage(), "intelligentObtainData");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().params;
        AppLogger.writeLogFile("intelligentObtainData H5----->" + " Android:" + jsonObject.toString(), 1, "组件改造测试日志");

        // The same params object supplies the filter keys that getObtainData reads.
        obtainData(jsonObject);
    }

    @Override
    public String getMethodName() {
        return "intelligentObtainData";
    }
}

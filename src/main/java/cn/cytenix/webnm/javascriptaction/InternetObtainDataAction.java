/*
 * Returns a summary of every stored internet-test report to the H5 page; the request parameters
 * are only logged. getObtainData reads each InternetReport's stored JSON and takes basic fields
 * from its testResult object. It derives a satisfaction value from the mean score in testTables
 * and sends the list back with an empty errorMessage. obtainData checks for a context and reports
 * any exception through testFailed, in which case no list is sent.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetReport;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询上网测试数据列表并返回给H5前端
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class InternetObtainDataAction extends MtJavaNMScriptAction {
    private void getObtainData() throws JSONException {

        List<InternetReport> reports = InternetReport.queryAllOrderByTestId();

        JSONArray array = new JSONArray();
        for (InternetReport report : reports) {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject(report.getTestReport());
            JSONObject object = jsonObject1.getJSONObject("testResult");
            // optString yields "" for a missing networkType. By contrast, a missing carrier,
            // startTime or downloadSpeed throws and aborts the whole list.
            jsonObject.put("networkType", object.optString("networkType"));
            jsonObject.put("carrier", object.getString("carrier"));
            jsonObject.put("startTime", object.getLong("startTime"));
            jsonObject.put("downloadSpeed", object.getInt("downloadSpeed"));
            jsonObject.put("id", report.getTestId());

            JSONArray jsonArray = jsonObject1.getJSONArray("testTables");
            // The int sum makes sum / length an integer division before it is widened to float.
            // For example, scores 90 and 85 give 175 / 2 = 87, and getSatisfaction returns 4.35.
            // An empty testTables array divides by zero and ends in testFailed.
            int sum = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                sum += jsonArray.getJSONObject(i).getInt("score");
            }

            jsonObject.put("satisfaction", getSatisfaction(sum / jsonArray.length()));
            array.put(jsonObject);
        }

        Map<String, Object> param = new ArrayMap<>();
        param.put("list", array);
        param.put("errorMessage", "");
        HybridResponse webResponse = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            webResponse.putData(entry.getKey(), entry.getValue());
        }
        AppLogger.writeLogFile("internetObtainData Android----->" + " H5：" + webResponse.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(webResponse);
    }

    // Divides the average score by 20. For example, an average of 100 gives 5.0 and 60 gives 3.0.
    public float getSatisfaction(float scoreAverage) {
        float satisfaction = scoreAverage / 20;
        return satisfaction;
    }

    private void obtainData() {
        if (getContext() == null) {
            return;
        }
        try {
            getObtainData();
        } catch (Exception e) {
            testFailed(e.getMessage(), "internetObtainData");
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
        AppLogger.writeLogFile("internetObtainData H5----->" + " Android:" + jsonObject.toString(), 1, "组件改造测试日志");

        // Takes no arguments; the request parameters logged above do not affect the result.
        obtainData();
    }

    @Override
    public String getMethodName() {
        return "internetObtainData";
    }
}

/*
 * Lists every stored composite test report for the H5 page. getObtainData reads all
 * CompositeReport rows ordered by test id, parses each row's report JSON, and sends an array of
 * id, address and endTime entries with an empty errorMessage. obtainData wraps this so any
 * exception is logged and sent to H5 as a failure instead.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.CompositeReport;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;
import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//综合测试-获取数据
@PermissionItem(permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class CompositeObtainDataAction extends MtJavaNMScriptAction {


    @Override
    public void run() {
        JSONObject param = getRequestParam().data;
        AppLogger.writeLogFile("compositeObtainData H5-----> Android:" + param.toString(), 1, "组件改造测试日志");
        obtainData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //获取数据
    private void obtainData() {
        // Without a context nothing is returned to H5.
        if (null == getContext()) {
            return;
        }
        try {
            getObtainData();
        } catch (Exception e) {
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
            testFailed(e.getMessage(), "compositeObtainData");
        }
    }
    //获取数据分装
    private void getObtainData() throws JSONException {
        //从数据库中拿出所有的测试结果
        List<CompositeReport> testIdList= CompositeReport.queryAllOrderByTestId();
        JSONArray jsonArray=new JSONArray();
        for(CompositeReport compositeReport:testIdList){
            JSONObject jsonObject=new JSONObject();
            // getString and getLong throw when address or testDate is missing, so one bad report
            // fails the whole list rather than being skipped.
            JSONObject currentReport=new JSONObject(compositeReport.getTestReport());
            jsonObject.put("id",compositeReport.getTestId());
            jsonObject.put("address",currentReport.getString("address"));
            jsonObject.put("endTime",currentReport.getLong("testDate"));
            jsonArray.put(jsonObject);
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("list",jsonArray);
        // An empty errorMessage goes with a successful list; with no reports the list is an empty
        // array.
        map.put("errorMessage","");
        HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> s : map.entrySet()) {
            response.putData(s.getKey(), s.getValue());
        }
        AppLogger.writeLogFile("compositeObtainData " + "Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        this.callMtJavaScriptOnUiThread(response);
    }


    @Override
    public String getMethodName() {
        return "compositeObtainData";
    }
}

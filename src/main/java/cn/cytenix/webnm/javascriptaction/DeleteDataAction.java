/*
 * Deletes locally stored test data for one or more test ids sent from the H5 page. deleteDataTest
 * splits the comma-separated id value and queues one deleteData task per id on the async executor.
 * Each id is therefore deleted on its own thread and sends its own reply. deleteData removes the
 * matching SubmitData and IntelligentReport rows and reports success if at least one row was
 * removed.
 */
package cn.cytenix.webnm.javascriptaction;

import android.util.ArrayMap;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.IntelligentReport;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.utils.ThreadPoolUtil;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.ValueConverter;
import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class DeleteDataAction extends MtJavaNMScriptAction {

    // 删除数据
    private void deleteData(String id) {
        // Counts the rows deleted across both tables; this count alone decides the reply text.
        int k = 0;
        List<SubmitData> dataList = SubmitData.getAllSumbitDataListOrderByTestId();
        if (dataList != null) {
            // Every matching row is deleted, not just the first, and a null list is skipped.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getTestId().equals(id)) {
                    k += 1;
                    dataList.get(i).delete();
                }
            }
        }

        List<IntelligentReport> intelReportList = IntelligentReport.queryAllOrderByTestId();
        if (intelReportList != null) {
            for (int i = 0; i < intelReportList.size(); i++) {
                if (intelReportList.get(i).getTestId().equals(id)) {
                    k += 1;
                    intelReportList.get(i).delete();
                }
            }
        }

        // H5
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Zero matches in both tables, as with an unknown id, gives the failure text; one
        // SubmitData row and no report still counts as success.
        if (k == 0) {
            map.put("result", "删除失败");
        } else {
            map.put("result", "删除成功");
        }
        final HybridResponse response = buildWebResponseMessageForH5();
        for (Map.Entry<String, Object> m : map.entrySet()) {
            response.putData(m.getKey(), m.getValue());
        }
        AppLogger.writeLogFile(getMethodName() + " Android-----> H5：" + response.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);
    }

    // 删除测试数据测试
    private void deleteDataTest(JSONObject param) {
        if (null == this.getContext()) {
            return;
        }
        try {
            // getString throws when "id" is absent, which lands in the catch and reports
            // testFailed.
            String ids = ValueConverter.toStringSafe(param.getString("id"));
            if (ids.contains(",")) {
                // For example, "a,b" yields two tasks and two replies; String.split drops trailing
                // empty parts, so "a,b," also yields two.
                String[] a = ids.split(",");
                for (String id : a) {
                    // 删除本地库
                    ThreadPoolUtil.getAsyncExecutorService().execute(() -> deleteData(id));
                }
            }else{
                // A value without a comma, including an empty string, still goes through one task
                // and one reply.
                ThreadPoolUtil.getAsyncExecutorService().execute(() -> deleteData(ids));
            }
        } catch (Exception e) {
            this.testFailed(e.getMessage(), getMethodName());
            AppLogger.info(this.getContext().getClass().toString(), e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void run() {
        JSONObject j = this.getRequestParam().data;
        AppLogger.writeLogFile(getMethodName() + " H5-----> Android:" + j.toString(), 1, "组件改造测试日志");
        deleteDataTest(j);
    }

    @Override
    public String getMethodName() {
        return "deleteData";
    }
}

/*
 * Answers the H5 page's getUnuploadedDataNumList request with a count, per test type, of the
 * stored TableCollectDoneFile rows. run() starts a LooperRunnable on a thread built by
 * LifecycleThreadUtil and then creates the waiting dialog. The background thread reads every row,
 * tallies the rows by test type and wraps the tallies in a HybridResponse. It then posts that
 * response to the page on the UI thread. The two threads share the dialog field, and the worker
 * dismisses the dialog only if it exists and is showing.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.os.Looper;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectDoneFile;
import cn.cytenix.mtnetrecordlib.utils.LifecycleThreadUtil;
import cn.cytenix.mtnetrecordlib.utils.RecordUtil;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import web.hybrid.HybridResponse;

@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class GetUnuploadedDataNumListAction extends MtJavaNMScriptAction {

    private ProgressDialogHelper mtProgress;
    // Because this field is static, each new request replaces the worker reference kept by an
    // earlier one.
    private static  LooperRunnable mRunnable;

    // Runs the query on a background thread that has its own Looper.
    public class LooperRunnable implements Runnable{
        @Override
        public void run() {
            // prepare() must run before loop(). After the reply is sent, the Looper is asked to quit,
            // so loop() handles the messages already due and then returns.
            Looper.prepare();
            sendUnloadedDataNumListToH5();
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }


    private void sendUnloadedDataNumListToH5() {
        AppLogger.writeLogFile("getUnuploadedDataNumList H5-----> Android:"+getRequestParam().toString(), 1, "组件改造测试日志");
        Map<String, Integer> typeNumList = new HashMap<>();
        // Each row is logged one by one before counting, so this logging grows with the size of
        // the table.
        List<TableCollectDoneFile> list = TableCollectDoneFile.queryAllFile();
        for (TableCollectDoneFile file : list){
            RecordUtil.recrord("缓存数据","山东临时测试日志", String.format("数据：%s",file.toString()));
        }

        for (TableCollectDoneFile file : list) {
            String moduleName = file.getTestType();
            Integer count = typeNumList.get(moduleName);
            // A null count means this is the first row of its type, so the tally starts at 1; for
            // example, types A, A, B give A=2 and B=1.
            if (count == null) {
                typeNumList.put(moduleName, 1);
            } else {
                typeNumList.put(moduleName, count + 1);
            }
        }
        JSONArray jsonArray = new JSONArray();
        Set<String> nameKeys = typeNumList.keySet();
        // HashMap iteration order is unspecified, so the entries in numList come in no fixed
        // order; an empty table yields an empty array.
        for (String name : nameKeys) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("moduleName", name);
                jsonObject.put("num", typeNumList.get(name));
            } catch (JSONException e) {
                AppLogger.error(GetUnuploadedDataNumListAction.class.getName(), e.toString());
            }
            jsonArray.put(jsonObject);
        }
        HybridResponse requesResponse = buildWebResponseMessageForH5();
        requesResponse.action = getMethodName();
        // The request's extra is echoed unchanged in the reply.
        requesResponse.extra = getRequestParam().extra;
        requesResponse.putData("numList", jsonArray);

        if (mtProgress != null && mtProgress.isShowing()) {
            mtProgress.dismiss();
        }
        AppLogger.writeLogFile("getUnuploadedDataNumList Android-----> H5:"+requesResponse.data.toString(), 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(requesResponse);
    }


    @Override
    public String getMethodName() {
        return "getUnuploadedDataNumList";
    }

    @Override
    public void run() {
        super.run();
        mRunnable = new LooperRunnable();
        LifecycleThreadUtil.INSTANCE.tryBuildLifecycleThread(mRunnable,
                getContext()).start();
        mtProgress = new ProgressDialogHelper(getContext(), "正在查询请稍等...");
    }
}

/*
 * Answers an H5 request for the finished test files of one test type. It builds one bean per
 * stored file, holding test number, time, size in KB and location. For the custom test type, it
 * also lists the test kinds found in that test's submitted records. run() checks the request and
 * then hands the database and file work to a lifecycle-bound background thread. That thread shows
 * a progress dialog, builds the JSON list, and sends it back through the UI-thread callback.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;
import android.os.Looper;
import android.text.TextUtils;

import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.FileUtils2;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.SubmitData;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectDoneFile;
import cn.cytenix.mtnetrecordlib.utils.LifecycleThreadUtil;
import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import web.hybrid.HybridResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取数据列表(按照测试类型查询)
 **/
@PermissionItem(permissions =  {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class GetUnuploadedDataListByTypeAction extends MtJavaNMScriptAction {

    @Override
    public String getMethodName() {
        return "getUnuploadedDataListByType";
    }

    // A plain holder that buildUnloadedParamJson turns into one JSON object; only the test-item
    // list accumulates, while the other fields are replaced by each setter call.
    public static class UnuploadedTestBean {

        private String testNo;
        private Date date;
        private long fileSizeKb;
        private String testLocation;
        /**
         * Final and returned directly by getTestItemList, so callers add to the same list; the
         * same label can appear more than once.
         */
        private final List<String> testItemList = new ArrayList<>();

        public void addTestItem(String testItem) {
            this.testItemList.add(testItem);
        }

        public Date getDate() {
            return date;
        }

        public long getFileSizeKb() {
            return fileSizeKb;
        }

        public List<String> getTestItemList() {
            return testItemList;
        }

        /**
         * Joins the items with commas and no trailing separator: ["PING测试","DNS测试"] gives
         * "PING测试,DNS测试", and an empty list gives "".
         */
        public String getTestItemStr() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < testItemList.size(); i++) {
                builder.append(testItemList.get(i));
                if (i != testItemList.size() - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }

        public String getTestLocation() {
            return testLocation;
        }

        public String getTestNo() {
            return testNo;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setFileSizeKb(long fileSizeKb) {
            this.fileSizeKb = fileSizeKb;
        }

        public void setTestLocation(String testLocation) {
            this.testLocation = testLocation;
        }

        public void setTestNo(String testNo) {
            this.testNo = testNo;
        }
    }

    // Each bean becomes one object whose keys are what H5 reads; the time is formatted as
    // yyyy-MM-dd HH:mm:ss.
    private JSONArray buildUnloadedParamJson(List<UnuploadedTestBean> dataList) {
        JSONArray array = new JSONArray();
        try {
            for (UnuploadedTestBean bean : dataList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("testNo", bean.getTestNo());
                jsonObject.put("testTime", DateFormatter.formatDateTime(bean.getDate(), "yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("fileSize", bean.getFileSizeKb());
                jsonObject.put("testLocation", bean.getTestLocation());
                jsonObject.put("testItem", bean.getTestItemStr());
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            // A JSONException stops the loop, and the array returned holds only the objects added
            // before the failure.
            AppLogger.debug(GetUnuploadedDataListByTypeAction.class.getName(), e.toString());
        }
        return array;
    }

    // Each record adds at most one label, the first non-null result in this order; a record with
    // none of these results adds nothing.
    private void findTestTypesWhenCustomType(UnuploadedTestBean item, List<SubmitData> submitDataList) {
        for (SubmitData submitData : submitDataList) {
            // Ping and TCPing results share one label.
            if (submitData.getPingResult() != null || submitData.getTcpingResult() != null) {
                item.addTestItem("PING测试");
            } else if (submitData.getVoiceResult() != null) {
                item.addTestItem("语音测试");
            } else if (submitData.getDnsResult() != null) {
                item.addTestItem("DNS测试");
            } else if (submitData.getHttpDownloadResult() != null) {
                item.addTestItem("HTTP下载测速");
            } else if (submitData.getHttpUploadResult() != null) {
                item.addTestItem("HTTP上传测速");
            } else if (submitData.getFtpDownloadResult() != null) {
                item.addTestItem("FTP下载测试");
            } else if (submitData.getFtpUploadResult() != null) {
                item.addTestItem("FTP上传测试");
            } else if (submitData.getInternetResult() != null) {
                item.addTestItem("上网测试");
            } else if (submitData.getVideoResult() != null) {
                item.addTestItem("视频测试");
            }
        }
    }

    private UnuploadedTestBean getBeanFromDoneFile
            (String currentTestType, TableCollectDoneFile tableCollectDoneFile) {
        UnuploadedTestBean item = new UnuploadedTestBean();
        String testNo = tableCollectDoneFile.getTestNo();
        item.setTestNo(testNo);
        // Integer division truncates: a 1536-byte file reports 1 KB, and anything under 1024 bytes
        // reports 0.
        item.setFileSizeKb(FileUtils2.fileSize(new File(tableCollectDoneFile.getFilePath())) / 1024L);
        item.setTestLocation(tableCollectDoneFile.getTestLoc());
        // getGenerateTime is used as epoch milliseconds.
        item.setDate(new Date(tableCollectDoneFile.getGenerateTime()));
        // Only this test type queries the submitted records; for every other type, testItem is
        // sent as "".
        if (currentTestType.equals("自定义测试")) {
            findTestTypesWhenCustomType(item,  SubmitData.querySubmitDataByTestId(testNo));
        }
        return item;
    }
    private void sendUnuploadedTestListToH5(String currentTestType) {
        List<TableCollectDoneFile> tableCollectDoneFileList
                = TableCollectDoneFile.queryFileByTestType(currentTestType);
        List<UnuploadedTestBean> dataList = new ArrayList<>();
        for (TableCollectDoneFile tableCollectDoneFile : tableCollectDoneFileList) {
            tableCollectDoneFile.getTestNo();
            UnuploadedTestBean bean = getBeanFromDoneFile(currentTestType, tableCollectDoneFile);
            dataList.add(bean);
        }
        HybridResponse temp = buildWebResponseMessageForH5();
        temp.action = getMethodName();
        // Echoes the request's extra so H5 can match this reply to its request.
        temp.extra = getRequestParam().extra;
        temp.putData("testType", currentTestType);
        temp.putData("testList", buildUnloadedParamJson(dataList));
        AppLogger.debug("getUnuploadedDataListByType Android-----> H5:" + temp.data, 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(temp);
    }

    private TestListRunnable mRunnable = null;

    @Override
    public void run() {
        super.run();
        JSONObject jsonParam = getRequestParam().params;
        AppLogger.debug("getUnuploadedDataListByType H5-----> Android:" + jsonParam.toString(), 1, "组件改造测试日志");
        String testType = jsonParam.optString("testType");
        // optString gives "" for a missing key, so a missing or empty testType shows an error
        // toast and nothing is sent to H5.
        if (TextUtils.isEmpty(testType)) {
            ToastHelper.showToast(getContext(), "错误：缺失testType");
            return;
        }
        // The runnable keeps its own copy of testType; mRunnable is overwritten by each call.
        mRunnable = new TestListRunnable(testType);
        Thread mThread = LifecycleThreadUtil.INSTANCE.tryBuildLifecycleThread(mRunnable, getContext());
        mThread.start();
    }
    public class TestListRunnable implements Runnable {

        public String testType;

        public TestListRunnable(String testType) {
            this.testType = testType;
        }

        @Override
        public void run() {
            // The worker thread needs its own Looper before it can create and show the progress
            // dialog.
            Looper.prepare();
            ProgressDialogHelper helper = new ProgressDialogHelper(getContext(), "正在查询请稍等...");
            helper.show();
            sendUnuploadedTestListToH5(this.testType);
            helper.dismiss();
            // loop() then processes this thread's message queue and blocks, so the thread keeps
            // running after the reply has been sent.
            Looper.loop();
        }
    }
}

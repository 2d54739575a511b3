/*
 * Removes collected files that were not uploaded, for a test type and one or more test numbers
 * sent in the H5 request. run reads testType and testNo with optString, and traverseData returns
 * silently if either is empty. Otherwise it deletes each comma-separated number and replies with
 * both values echoed back. Each deletion drops the table entry by file name and then deletes the
 * file on disk.
 */
package cn.cytenix.webnm.javascriptaction;

import android.text.TextUtils;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectDoneFile;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.FileUtils2;
import app.core.AppLogger;

import web.hybrid.HybridResponse;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
public class DeleteUnuploadedDataAction extends MtJavaNMScriptAction {

    // 删除数据
    private void deleteUnuploadedDataByTestNo(String testType, String id) {
        List<TableCollectDoneFile> collectDoneFiles = TableCollectDoneFile.queryFileByTestType(testType);
        // The loop stops at the first entry whose test number matches, so at most one file is
        // removed per number.
        for (TableCollectDoneFile collectDoneFile : collectDoneFiles) {
            if (collectDoneFile.getTestNo().equals(id)) {
                TableCollectDoneFile.deleteFileByFileName(collectDoneFile.getFilename());
                FileUtils2.deleteFile(new File(collectDoneFile.getFilePath()));
                break;
            }
        }
    }

    // 删除测试数据測試
    private void traverseData(String testType, String testNo) {
        if (TextUtils.isEmpty(testNo) || TextUtils.isEmpty(testType)) {
            return;
        }

        // For example, "1,2" deletes up to two entries, and the reply still carries the original
        // "1,2" string.
        if (testNo.contains(",")) {
            String[] a = testNo.split(",");
            for (String id : a) {
                // 删除本地库
                deleteUnuploadedDataByTestNo(testType, id);
            }
        } else {
            deleteUnuploadedDataByTestNo(testType, testNo);
        }

        // H5
        final HybridResponse response = buildWebResponseMessageForH5();
        // The action name and the request's extra are copied into the response explicitly before
        // the data is added.
        response.action = getMethodName();// 测试方法名;
        response.extra = this.getRequestParam().extra;                          //action中的extra字段
        response.putData("testNo", testNo);
        response.putData("testType", testType);
        AppLogger.writeLogFile(getMethodName() + " Android-----> H5:" + response.data, 1, "组件改造测试日志");
        callMtJavaScriptOnUiThread(response);
    }

    @Override
    public void run() {
        super.run();
        JSONObject j = this.getRequestParam().data;
        AppLogger.writeLogFile(getMethodName() + " H5-----> Android:" + j.toString(), 1, "组件改造测试日志");
        // optString returns an empty string for a missing key, which makes traverseData return
        // without sending any reply.
        traverseData(j.optString("testType"), j.optString("testNo"));
    }

    @Override
    public String getMethodName() {
        return "deleteUnuploadedData";
    }
}

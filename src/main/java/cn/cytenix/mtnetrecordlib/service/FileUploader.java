/*
 * Uploads a list of collected test files one after another as multipart requests through
 * MtHttpClient. After the server reports success for a file, it deletes that file and its database
 * row. uploadCurrent builds the request for the entry at currentIndex. responseCallback receives
 * the reply through a MessageHandler, then either advances currentIndex and calls uploadCurrent
 * again or reports to the callback, so the next request is sent only after the previous reply.
 * When SessionFlags.paused is set, the test number, type, extra JSON fields and endpoint come from
 * stored preferences instead of the file record.
 */
package cn.cytenix.mtnetrecordlib.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectDoneFile;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;
import cn.cytenix.util.FileBean;
import cn.cytenix.util.MtHttpClient;

import app.core.ShareDataHelper;
import app.core.FileUtils2;
import app.core.MessageHandler;
import app.core.AppLogger;

import config.GV;
import app.device.SessionFlags;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FileUploader {
    public final Context context;
    public List<TableCollectDoneFile> files = null;
    /**
     * Index into files of the entry being uploaded. responseCallback reads it to pick which file
     * and row to delete, so it must stay unchanged while a request is outstanding.
     */
    public int currentIndex = 0;
    public final UploadCallback callback;

    public interface UploadCallback {
        void onComplete(boolean success, String responseResult);
    }

    public FileUploader(Context ctx, List<TableCollectDoneFile> files, UploadCallback callback) {
        this.context = ctx;
        this.files = files;
        this.callback = callback;
    }

    public final void uploadCurrent() {
        // An empty list or an index past the end sends nothing and never invokes the callback.
        if (files.size() <= currentIndex) {
            return;
        }
        TableCollectDoneFile fileInfo = files.get(currentIndex);
        HashMap<String, Object> params = new HashMap<String, Object>();
        AppLogger.writeLogFile("开始上传文件" + fileInfo.getTestNo(),1, "覆盖测试");
        AppLogger.writeLogFile("开始上传文件" + fileInfo.getFilePath(),1,"覆盖测试");
        AppLogger.writeLogFile("开始上传文件" + fileInfo.getFilename(),1,"覆盖测试");
        String testNumber;
        String testType;
        // In paused mode the stored submit id and test type replace the record's values, and the
        // stored report, obtained data and index id are added to the request.
        if (SessionFlags.paused) {
            testNumber = SpUtils.getString(context, "submitId", "");
            testType = SpUtils.getString(context, "testType", "");
            params.put("infoJson", ShareDataHelper.getString(context, "report"));
            params.put("listJson", ShareDataHelper.getString(context, "obtainData"));
            params.put("iphoneCardCode", SpUtils.getInt(context, "indexId", 0));
        } else {
            testNumber = fileInfo.getTestNo();
            testType = fileInfo.getTestType();
        }
        AppLogger.debug("登录改造", "testNumber:"+testNumber);
        // Without a test number no request is sent and onComplete is not called.
        if (testNumber == null || "".equals(testNumber)) {
            return;
        }
        params.put("testNumber", testNumber);
        params.put("cityName", fileInfo.getCityName());
        params.put("testType" , testType);

        String token = ShareDataHelper.getString(context, "key_request_params_TOKEN");
        params.put("token" , token);

        // For this test type the stored test time and target IP are sent. For any other type the
        // start time is the current time, formatted as yyyy-MM-dd HH:mm:ss.
        if("智能排障".equals(testType)) {
            params.put("testStartTime", SpUtils.getString(context,"testTime",""));
            params.put("testTargetIp", SpUtils.getString(context,"testTargetIP",""));
        }else{
            long testStartTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            params.put("testStartTime", sdf.format(new Date(testStartTime)));
        }

        // This local list shadows the field and holds only the current file, under the form field
        // name "file".
        ArrayList<FileBean> files = new ArrayList<FileBean>();
        FileBean fb = new FileBean("file", fileInfo.getFilePath());
        files.add(fb);

        AppLogger.debug("登录改造", "SessionFlags.paused:"+SessionFlags.paused);
        // The stored url chosen here is the same one whose hashCode responseCallback accepts as a
        // reply code.
        if(SessionFlags.paused) {
            String url = SpUtils.getString(context, "url", "");
            MtHttpClient.getInstance().uploadFiles(context, new MessageHandler(responseCallback, context), url, params, files, true, "", "", 10000, 10000);
        }else{
            MtHttpClient.getInstance().uploadFiles(context, new MessageHandler(responseCallback, context), "/mtapp-mtno-uep-data-submit/data/submit", params, files, true, "", "", 10000, 10000);
        }
    }

    public final Handler.Callback responseCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String key = "";
            if (msg != null && msg.obj != null) {
                key = msg.obj.toString();
            }
            AppLogger.writeLogFile("文件上传code: 1986913625->" + msg.what + "       msg.obj==" + key,1,"覆盖测试");
            String prefix = SpUtils.getString(context, "url", "");
            // The reply is accepted as a completed request if its code is either the fixed code or
            // the hashCode of the stored url.
            if (msg.what == 1986913625 || msg.what == prefix.hashCode()) {
                // A result code of 1 counts as success. Any other code reports false with the
                // message text, or an empty string when obj is null.
                if (MtHttpClient.getResultCode(msg) == 1) {
                    String filepath = files.get(currentIndex).getFilePath();
                    AppLogger.writeLogFile("上传文件成功: " + filepath + "  ===文件状态: " + files.get(currentIndex).getSummaryTestStatus(),1, "覆盖测试");
                    File file = new File(filepath);
                    FileUtils2.deleteFile(file);
                    TableCollectDoneFile.deleteFileByFileName(files.get(currentIndex).getFilename());

                    // Only the last entry reports success. For example, with three files, indices
                    // 0 and 1 each trigger the next upload and index 2 calls onComplete(true, …).
                    if (currentIndex == files.size() - 1) {
                        if(callback != null){
                            String responseResult = msg.obj.toString();
                            callback.onComplete(true, responseResult);
                        }
                    } else {
                        currentIndex++;
                        uploadCurrent();
                    }
                } else {
                    if(msg.obj==null){
                        key="";
                    }else {
                        key = msg.obj.toString();
                    }
                    if(callback != null){
                        callback.onComplete(false, key);
                    }
                }
                return true;
            } else if (msg.what == 1987913627 ||
                    msg.what == 1987913628 ||
                    msg.what == prefix.hashCode()+1000002 ||
                    msg.what == prefix.hashCode()+1000003) {
                // These codes mark a failed request or a server error, given as fixed values or as
                // the url hashCode plus 1000002 or 1000003.
                if(callback != null){
                    callback.onComplete(false, "request fail or server error");
                }
                return true;
            }
            // Any other message is left for the handler's default handling.
            return false;
        }
    };
}

/*
 * Handles the page's saveFile call. run registers for event bus delivery, reads the parameters and
 * shows a waiting dialog. It then either decodes a base64 payload straight to disk or hands
 * fileUrl to the download service. Image names are saved under the public Downloads directory and
 * other names under the cache directory. Both routes end the same way: an existing image is added
 * to the gallery, the file is opened when isShowOpen is set, and sendToH5Result reports success.
 * The base64 route finishes inside run; the URL route finishes in onDownloadFileFinishEvent on the
 * main thread.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import android.Manifest;
import android.os.Environment;
import android.util.Base64;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.FileUtils2;
import app.core.ValueConverter;
import app.files.CachePaths;
import app.files.FileUtilsHelper;
import download.DownloadServiceConnector;
import toast.ToastUtil;
import web.hybrid.HybridEventData;
import web.hybrid.HybridResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@PermissionGroup(groups = {Manifest.permission_group.STORAGE})
public class SaveFileAction extends MtJavaScriptAction {

    private String fileName;
    private String fileUrl;
    private String fileType;
    private boolean isBase64;
    // Defaults to true when the page omits it, so saved files open unless the page turns this off.
    private boolean isShowOpen;// 是否显示并打开

    /**
     * 下载base64文件
     */
    private void downLoadByBase64() {
        String downLoadFilePath = getDownLoadFile().getAbsolutePath();
        boolean saveSuc = false;
        // Strips a data URI header: for data:application/pdf;base64,AAAA only the text after the
        // first comma is decoded. With no comma, or one at index 0, the whole string is decoded.
        int base64Index = fileUrl.indexOf(",");
        String base64 = fileUrl;
        if (base64Index > 0)
            base64 = fileUrl.substring(base64Index + 1);

        // 先创建目标文件，再写入解码后的内容
        File file = new File(downLoadFilePath);
        boolean fileCreated;
        try {
            FileUtilsHelper.createFile(file);
            fileCreated = file.exists();
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
            fileCreated = false;
        }
        // saveSuc becomes true only once the file exists. It drops back to false if decoding or
        // writing throws, and an invalid base64 string lands in that same catch.
        if (fileCreated) {
            saveSuc = true;
            try (FileOutputStream fos = new FileOutputStream(file);
                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bos.write(Base64.decode(base64, Base64.NO_WRAP));
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
                saveSuc = false;
            }
        }
        if (saveSuc) {
            // 保存成功
            BaseActivity activity = getContext();
            // The gallery copy is made only for image names whose file exists.
            if (FileUtilsHelper.isImageFile(downLoadFilePath) && FileUtils2.fileExists(FileUtils2.toFile(downLoadFilePath)))
                FileUtilsHelper.saveImageToGallery(activity, downLoadFilePath);
            if (isShowOpen) {
                FileUtilsHelper.openFile(getContext(), downLoadFilePath);
            }
        } else {
            // 保存失败
            ToastUtil.show(getContext(), "文件保存失败");
        }
        sendToH5Result(saveSuc);
    }

    /**
     * 通过http下载文件
     */
    private void downLoadByUrl() {
        File downLoadFile = getDownLoadFile();
        BaseActivity activity = getContext();

        DownloadServiceConnector conn = new DownloadServiceConnector(activity);
        conn.url = fileUrl;
        String downLoadFilePath = downLoadFile.getAbsolutePath();

        conn.filePath = downLoadFilePath;
        // No listener is set here. The result arrives as a DownloadFileFinishEvent handled by
        // onDownloadFileFinishEvent, which depends on the eventBusRegister call in run.
        conn.bindDownload();
    }

    // Images go to the public Downloads directory, which is created if missing. For example, a.png
    // resolves to Downloads/a.png, while a.pdf goes to the cache directory. Any exception on the
    // Downloads route falls back to the cache.
    private File getDownLoadFile() {
        File downLoadFile = null;
        if (FileUtilsHelper.isImageFile(fileName)) {
            try {
                String downLoadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                FileUtils2.ensureDirectory(FileUtils2.toFile(downLoadDir));
                downLoadFile = childFile(new File(downLoadDir), fileName);
            } catch (Exception e) {
                FileUtilsHelper.logError(e);
            }
        }
        if (downLoadFile == null) {
            downLoadFile = childFile(new File(CachePaths.CACHE_DIR, ""), fileName);
        }
        return downLoadFile;
    }

    // Uses the same containment rule as the helper in OpenOrShareFileAction. An escaping name such
    // as ../x.png is cut to x.png, and .. alone maps to dir itself. Here the IOException is logged
    // before the fallback.
    private static File childFile(File dir, String name) {
        File file = new File(dir, name);
        try {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String path = file.getCanonicalPath();
            if (path.equals(base) || path.startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
            FileUtilsHelper.logError(e);
        }
        String last = new File(name).getName();
        return new File(dir, "..".equals(last) ? "" : last);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadFileFinishEvent(DownloadFileFinishEvent event) {
        // Events without isSuccess are dropped without hiding the dialog or replying. For the
        // rest, isDownLoadFileSuccess chooses between the saved and failed branches.
        if (!event.isSuccess()) return;
        hideWaitingDialog();
        boolean downLoadFileSuccess = event.isDownLoadFileSuccess();
        if (downLoadFileSuccess) {
            // 保存成功
            String fileName = event.getFileName();
            BaseActivity activity = getContext();
            if (FileUtilsHelper.isImageFile(fileName) && FileUtils2.fileExists(FileUtils2.toFile(fileName)))
                FileUtilsHelper.saveImageToGallery(activity, fileName);
            if (isShowOpen) {
                FileUtilsHelper.openFile(getContext(), fileName);
            }
        } else {
            // 保存失败
            ToastUtil.show(getContext(), "文件下载失败");
        }
        sendToH5Result(downLoadFileSuccess);
    }

    @Override
    public void run() {
        // Registration comes first so the handler is subscribed before downLoadByUrl starts a
        // download.
        eventBusRegister();
        HybridEventData requestParam = getRequestParam();
        JSONObject eventParams = requestParam.eventParams;
        fileName = ValueConverter.toStringSafe(eventParams != null ? eventParams.optString("fileName") : null);
        eventParams = requestParam.eventParams;
        fileUrl = ValueConverter.toStringSafe(eventParams != null ? eventParams.optString("fileUrl") : null);
        eventParams = requestParam.eventParams;
        fileType = ValueConverter.toStringSafe(eventParams != null ? eventParams.optString("fileType") : null);
        eventParams = requestParam.eventParams;
        isBase64 = ValueConverter.toBoolean(eventParams != null ? eventParams.optString("isBase64") : null, false);
        eventParams = requestParam.eventParams;
        isShowOpen = ValueConverter.toBoolean(eventParams != null ? eventParams.optString("isShowOpen") : null, true);
        showWaitingDialog();
        if (isBase64) {
            downLoadByBase64();
            // The base64 route is synchronous, so the dialog is hidden here; on the URL route the
            // event handler hides it.
            hideWaitingDialog();
        } else {
            downLoadByUrl();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    public void sendToH5Result(boolean isSuc) {
        HybridResponse message = new HybridResponse();
        message.action = getMethodName();
        message.putData("success", isSuc);
        callMtJavaScriptOnUiThread(message);
    }

    @Override
    public String getMethodName() {
        return "saveFile";
    }

}

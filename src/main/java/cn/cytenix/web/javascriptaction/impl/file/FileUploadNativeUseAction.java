/*
 * Downloads a file from a URI given by the web page into a subdirectory of the app's external
 * cache and reports the saved path back. fileTransfer checks that both fileDir and the file name
 * taken from the URI resolve inside the cache directory, creates the directory, and then binds a
 * DownloadServiceConnector whose listener answers the page. Any exception, a rejected path
 * included, is logged, and the page gets no reply.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.web.DownloadFileService;
import cn.cytenix.web.eventbusobject.DownloadFileFinishEvent;
import cn.cytenix.web.eventbusobject.DownloadFileProgressUpdateEvent;
import cn.cytenix.web.eventbusobject.DownloadFileStartEvent;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;
import app.files.FileUtilsHelper;
import download.DownloadServiceConnector;

import java.io.File;
import java.io.IOException;

import web.hybrid.HybridResponse;

import org.json.JSONObject;

@PermissionGroup(groups = {"android.permission-group.STORAGE"})
public class FileUploadNativeUseAction extends MtJavaScriptAction {

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().data;
        fileTransfer(jsonObject);
    }

    private void fileTransfer(JSONObject jsonObject) {
        try {
            // JSONObject.get throws when the key is missing, which lands in the catch below, so
            // both fileDir and uri are required.
            String fileDir = ValueConverter.toStringSafe(jsonObject.get("fileDir"));
            String uri = ValueConverter.toStringSafe(jsonObject.get("uri"));
            File baseDir = new File(String.valueOf(getContext().getExternalCacheDir()));
            File dir = new File(baseDir + File.separator + fileDir);
            // fileDir may resolve to the cache root itself but not above it; for example "../x"
            // canonicalizes outside baseDir and throws.
            if (!isWithin(baseDir, dir, true)) {
                throw new IOException("Invalid file directory: " + fileDir);
            }
            // Everything after the last '/' becomes the file name, including any query string.
            String fileName = uri.substring(uri.lastIndexOf('/') + 1);
            final File targetImageFile = new File(dir, fileName);
            // The name must resolve strictly inside dir, since allowSame is false, so a name such
            // as ".." is refused.
            if (!isWithin(dir, targetImageFile, false)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            // Directories are created only after both checks pass, so a rejected path creates
            // nothing on disk.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            BaseActivity acHost = this.getContext();
            DownloadServiceConnector connector = new DownloadServiceConnector(acHost);
            connector.url = uri;
            connector.filePath = targetImageFile.getAbsolutePath();
            connector.listener = new DownloadFileService.DownloadListener2() {
                @Override
                public void onStarted(DownloadFileStartEvent downloadFileStartEvent) {

                }

                @Override
                public void onProgress(DownloadFileProgressUpdateEvent downloadFileProgressUpdateEvent) {

                }

                @Override
                public void onFinished(DownloadFileFinishEvent downloadFileFinishEvent) {
                    // If the download succeeds but the file is no longer there, the page still
                    // gets a reply, carrying errorMessage instead of fileURL.
                    if (downloadFileFinishEvent.isSuccess()){
                        File file = new File(downloadFileFinishEvent.getFileName());
                        HybridResponse webResponseMsg = buildWebResponseMessageForH5();
                        if (file.exists()) {
                            // Only the text after the last dot is sent, so "report.pdf" gives
                            // "pdf". With no dot, lastIndexOf returns -1 and the whole name is
                            // sent.
                            String mimeType = file.getName().substring(file.getName().lastIndexOf('.') + 1);
                            webResponseMsg.putData("fileURL", file.getAbsolutePath());
                            webResponseMsg.putData("mimeType", mimeType);
                        } else {
                            webResponseMsg.putData("errorMessage", "文件不存在");
                        }
                        callMtJavaScriptOnUiThread(webResponseMsg);
                    }
                }

                @Override
                public void onFailed(DownloadFileFinishEvent downloadFileFinishEvent) {
                    // Only failures whose type is 2 reply with errorMessage; other failure types
                    // send nothing to the page.
                    if (downloadFileFinishEvent.getType() == 2) {
                        HybridResponse webResponseFromNative = buildWebResponseMessageForH5();
                        webResponseFromNative.putData("errorMessage", "下载失败");
                        callMtJavaScriptOnUiThread(webResponseFromNative);
                    }
                }
            };
            // Called last, after url, filePath and listener are all set on the connector.
            connector.bindDownload();
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }


    // Compares canonical paths, so ".." segments and symbolic links are resolved first. A path
    // equal to base returns allowSame; any other path must start with base plus a separator, so
    // /cache/abc does not count as inside /cache/ab.
    private static boolean isWithin(File base, File file, boolean allowSame) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        if (path.equals(basePath)) {
            return allowSame;
        }
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.startsWith(prefix);
    }

    @Override
    public String getMethodName() {
        return "fileUploadNativeUse";
    }

}

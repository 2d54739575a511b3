/*
 * Lets the web page record a video with the system camera or pick one from the gallery, then
 * returns the video's path, duration, resolution, size and name, plus an optional thumbnail. The
 * run method reads the request options, clamps the quality, shows a waiting dialog and creates a
 * timestamp-based file name. It then launches the camera or a choice dialog. The result comes back
 * through onActivityResult, which hands the Uri to a background executor. There dealVideoResult
 * measures the video and always answers the web and hides the dialog. The name fields set in run
 * are read later by the camera launch and the result handling, so run must come first.
 */
package cn.cytenix.web.javascriptaction.impl.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import cn.cytenix.commonbase.permission.annotation.PermissionGroup;
import cn.cytenix.dubhe.R;
import cn.cytenix.ui.FileUtils;
import cn.cytenix.ui.MtDialogHelper;
import cn.cytenix.ui.SingleSelectDialog;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;
import app.core.BitmapUtil;
import app.core.DateFormatter;
import app.core.ValueConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import web.hybrid.HybridResponse;

import app.files.ExecutorHolder;
import app.files.CachePaths;
import app.files.FileUtilsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频录制或者选择功能
 *
 */

@PermissionGroup(groups = {"android.permission-group.CAMERA", "android.permission-group.STORAGE"})
public class VideoRecordAction extends MtJavaScriptAction {

    //录制视频的质量 0:低 1:高
    public static final int VIDEO_QUALITY_DEFAULT = 1;  //默认高质量
    // Passed to the capture intent as the quality extra; run resets any value outside 0..1 to the
    // default of 1.
    public int videoQuality = VIDEO_QUALITY_DEFAULT;

    //选择文件得类型： true: 调用相机；false：弹出对话框
    public boolean isCameraOnly;

    //如果不是调用相机，要选取的文件的数量
    public int fileCount;
    //录制视频的限制：录制多少秒
    public int recordTime;

    //视频生成缩略图文件名称
    public String videoThumbPicNameName;
    //是否需要视频缩略图
    public boolean isNeedVideoThumbPic;

    //web中视频格式为mp4
    public String videoName;


    /**
     * 根据结果，构建Web上传的视频描述信息
     */
    private void dealVideoResult(Uri videoUri, boolean isCamera) {

        // The response starts with the original request parameters as its data, so the web gets an
        // answer even if the code below throws.
        final HybridResponse mRes = buildWebResponseMessageForH5();
        mRes.data = getRequestParam().params;

        try {
            // For camera results the path is the cache file the capture was told to write to.
            // Gallery results resolve the Uri to a file path where possible.
            String path = null;
            if (isCamera) {
                File cacheFile = getCacheFile();
                path = cacheFile.getAbsolutePath();
            } else { //来自图库
                try {
                    path = FileUtilsHelper.getPathFromUri(getContext(), videoUri);
                } catch (Exception e) {
                    FileUtilsHelper.logError(e);
                    // If path resolution fails, the raw Uri path is used, which may be a content
                    // path rather than a real file path.
                    path = videoUri == null ? null : videoUri.getPath();
                }
            }

            // Reads metadata from the Uri rather than from path, so gallery items whose path could
            // not be resolved are still measured.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.prepare();
            // Whole seconds, truncated: a duration of 12500 ms gives 12.
            int videoDuration = mediaPlayer.getDuration() / 1000;
            long filesize = FileUtilsHelper.getFileSize(getContext(), videoUri);

            AppLogger.info("WebSDK", String.format(Locale.getDefault(), "录制视频成功:%d 秒", videoDuration));

            // Resolution text such as "分辨率:1280 x 720", taken from the prepared player.
            String videoDes = "分辨率:" + mediaPlayer.getVideoWidth() + " x " + mediaPlayer.getVideoHeight();
            // The retriever is only used for the thumbnail frame.
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(this.getContext(), videoUri);

            JSONObject videoDescribe = new JSONObject();
            {//本地视频信息
                //视频地址，视频时长
                videoDescribe.put("videoPath", path);
                videoDescribe.put("videoDuration", videoDuration);
                videoDescribe.put("videoDes", videoDes);
                videoDescribe.put("videoSize", filesize);
                videoDescribe.put("videoName", videoName);
            }
            mRes.putData("videoDescribe", videoDescribe);

            //视频缩略图信息
            if (isNeedVideoThumbPic) {
                //取视频中间的一帧，单位为微秒
                Bitmap thumb = retr.getFrameAtTime(videoDuration * 1000000L / 2);
                // The frame time is in microseconds at half the truncated duration: 12 s gives
                // 6,000,000 µs. The thumbnail goes into the cache directory under the .jpg name
                // built in run.
                String thumbPicPath = CachePaths.CACHE_DIR + videoThumbPicNameName;

                // Saved with quality 50 and then reported through the shared file-result helper as
                // a one-element list.
                BitmapUtil.saveBitmap(thumb, thumbPicPath, 50);

                ArrayList<String> fileList = new ArrayList<>();
                fileList.add(thumbPicPath);

                FileUtilsHelper.sendFileResult(mRes, FileUtilsHelper.buildFileInfoList(fileList));
            } else {
                // Without a thumbnail, an empty fileResult array is put inside videoDescribe. This
                // differs from the thumbnail case, which goes through sendFileResult on the
                // response.
                videoDescribe.put("fileResult", new JSONArray());
            }

            AppLogger.info("WebSDK", String.format(Locale.getDefault(), "视频路径:%s \n,大小:%d k,宽:%d,高:%d",
                    path, filesize / 1024, mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight()));

        } catch (Exception e) {
            // Any failure, such as a Uri the player cannot open, is only logged. The finally block
            // still replies with whatever the response holds at that point.
            FileUtilsHelper.logError(e);
        } finally {
            // Runs on the executor thread, so both the dialog and the JavaScript callback are
            // posted to the UI thread.
            hideWaitingDialogOnUiThread();
            callMtJavaScriptOnUiThread(mRes);
        }

    }

    /**
     * 获取视频的文件
     */
    private File getCacheFile() {
        // Depends on videoName, which is only set in run.
        return new File(CachePaths.CACHE_DIR, videoName);
    }

    /**
     * 调用相机录像
     */
    private void toCamera() {
        // The file Uri is given to the camera as its output, and onActivityResult rebuilds the
        // same Uri when the camera returns no data.
        Uri cameraTempUri = FileUtils.getInstance().getUri(getContext(), getCacheFile());
        /**
         * 调用系统摄像
         */
        Intent mIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The duration limit is the recordTime option in seconds, 30 by default. Request code
        // 10007 marks camera results in onActivityResult.
        mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraTempUri);
        mIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordTime);
        startActivityForResult(mIntent, 10007);
    }

    /**
     * 打开图库
     */
    private void toGallery() {

        // Request code 10008 marks gallery results.
        FileUtilsHelper.startVideoPicker(getContext(), 10008);

    }

    /**
     * 构造文件名字：
     */
    public String buildResultFileName() {
        // Two requests within the same second produce the same base name and therefore the same
        // cache files.
        String fileTimeName = DateFormatter.format2(new Date(), "yyyy_MMdd_HH_mm_ss");
        return "Android_" + fileTimeName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are left to the base class.
        if (10007 == requestCode
                || 10008 == requestCode) {

            boolean isCamera = 10007 == requestCode; //是否为点击调用相机的

            // Gallery results need a data Uri; camera results fall back to the output target when
            // none is returned. Otherwise only the dialog is hidden and no response is sent to the web.
            if (Activity.RESULT_OK == resultCode && (isCamera || (null != data && null !=  data.getData()))) {
                // A Uri returned in the intent wins even for the camera; otherwise the cache file
                // Uri passed as output is used.
                final Uri cameraTempUri = (null != data && null != data.getData()) ? data.getData()
                        : FileUtils.getInstance().getUri(getContext(), getCacheFile());
                // Metadata reading and bitmap saving run off the UI thread.
                ExecutorHolder.getInstance().executor.execute(() -> dealVideoResult(cameraTempUri, isCamera));
            } else { //应该隐藏对话框
                // Cancelled or empty results only close the waiting dialog and send no reply to
                // the web.
                hideWaitingDialogOnUiThread();
            }
        }
    }

    @Override
    public void run() {
        // Options missing from the request fall back to the defaults shown on each line.
        JSONObject mJsContext = getRequestParam().params;

        isCameraOnly = mJsContext.optBoolean("isCameraOnly", true);  //默认直接调用相机
        fileCount = mJsContext.optInt("fileCount", 1); //默认可以选中一个文件
        recordTime = mJsContext.optInt("recordTime", 30); //默认可以录制30秒
        isNeedVideoThumbPic = mJsContext.optBoolean("isNeedVideoThumbPic", false); //默认不需要生成视频缩略图

        // Accepts any value ValueConverter can turn into an int, such as a numeric string.
        if (mJsContext.has("videoQuality")) {
            videoQuality = ValueConverter.toInt(mJsContext.opt("videoQuality"));
        }

        //容错处理
        if (videoQuality < 0 || videoQuality > 1) { //比较特殊，容错一番
            videoQuality = VIDEO_QUALITY_DEFAULT;
        }

        // Shown before either branch. It is closed by dealVideoResult, by a cancelled result, or
        // by the choice dialog's onCancel.
        showWaitingDialog();

        //开始生成本地路径
        String fileBaseName = buildResultFileName();

        // The same base name is used for the video and its thumbnail.
        videoName = fileBaseName + ".mp4";
        videoThumbPicNameName = fileBaseName + ".jpg";

        if (isCameraOnly) {  //只能调用相机
            toCamera();
        } else { //不能调用相机，提供对话框选择

            // Item 0 of the array resource starts the camera; any other index opens the gallery.
            TextView mTv = new TextView(getContext());
            SingleSelectDialog singleSelectDialog = MtDialogHelper.showSingleSelectDialogView(getContext(), mTv,
                    R.array.mt_web_dialog_action_video, new SingleSelectDialog.SelectCallback() {//回调
                        @Override
                        public void onSelect(int which, String item) {
                            if (which == 0) { //拍摄
                                toCamera();
                            } else { //本地选择
                                toGallery();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Without this, a cancelled choice would leave the waiting dialog up.
                            hideWaitingDialogOnUiThread();
                        }
                    });
            //不能取消
            singleSelectDialog.dlg.setCancelable(false);
            // The user must pick an item, because back presses and outside touches are turned off.
            singleSelectDialog.dlg.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public String getMethodName() {
        return "videoRecord";
    }
}

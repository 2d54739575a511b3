/*
 * An Android service that uploads cached test results when it is started or when network
 * connectivity changes. onStart and the connectivity receiver both read the submission-mode
 * preferences and, when the network type allows it and no upload is running, call startUpload.
 * startUpload runs an UploadTask thread for the first stored collection point of type "覆盖测试" when
 * no test number is set. Otherwise it calls uploadFilesByTestNo, which passes the test's
 * finished-file rows to FileUploader. When FileUploader finishes it posts an UploadResultEvent and
 * stops the service. Message 1006 on uploadHandler clears the busy flag and continues with the
 * file upload.
 */
package cn.cytenix.mtnetrecordlib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.cytenix.dubhe.R;
import cn.cytenix.mtnetrecordlib.db.collectdb.CollectDbHelper;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectDoneFile;
import cn.cytenix.mtnetrecordlib.db.collectdb.TableCollectPointInfo;
import cn.cytenix.mtnetrecordlib.server.basecollect.UploadResultEvent;
import cn.cytenix.mtnetrecordlib.utils.SpUtils;

import app.core.AppLogger;

import app.collect.TaskInfo;

import config.GV;
import app.device.SessionFlags;

import provider.ProviderCompat;

import upload.UploadTask;

import event.EventBus2;

import java.util.List;

public class SignalaAcquisitionuploadService extends Service
{

    public static final int INITIAL_STATE = 0;
    public ConnectivityManager connectivityManager;             // 网络连接管理器
    public NetworkInfo activeNetworkInfo;
    /**
     * Guards against parallel uploads. It is set just before FileUploader or the UploadTask thread
     * starts, and cleared in FileUploader's completion callback or when the UploadTask's message
     * 1006 arrives.
     */
    public boolean uploading = false;
    /**
     * Submission mode for the cover test, defaulting to "通过WIFI和手机网络". It is the only one of the
     * three modes that allows an upload over a mobile network; the other two are only logged.
     */
    public String ACQUISITIONDATASUBMISSION = "";
    public String DTTEST_ACQUISITIONDATASUBMISSION = "";
    public String INDOORCOVERTEST_ACQUISITIONDATASUBMISSION = "";
    /**
     * Written only by connectivityReceiver, and reset to empty when no network is available.
     * onStart uploads only if this already holds WIFI or MOBILE.
     */
    public String networkTypeName = "";
    /**
     * Test number whose finished files are uploaded. An empty value makes startUpload try the
     * collection-point path first.
     */
    public String testNo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android 8.0 及以上以前台服务方式运行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!ProviderCompat.compatEnabled) {
                startForeground(55424, createNotification());
            }
        }
        // Registered here and unregistered in onDestroy, so a network-change broadcast can start
        // an upload while the service is alive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    public final Notification createNotification() {
        final String CHANNEL_ID = "notification_channel_id_uploadService";
        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel =
                    notificationManager.getNotificationChannel(CHANNEL_ID);
            // The channel is created only once. Later calls reuse the existing channel, so its
            // settings are not overwritten.
            if (notificationChannel == null)
            {
                notificationChannel = new NotificationChannel(CHANNEL_ID, "测试缓存结果上传服务",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("感知APP测试结果缓存待上传");
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(this, CHANNEL_ID);
        notification.setSmallIcon(R.drawable.app_icon);
        notification.setContentTitle(getResources().getString(R.string.app_name));
        notification.setContentText("感知APP测试结果缓存待上传");
        notification.setWhen(System.currentTimeMillis());
        return notification.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                AppLogger.info("awen", "网络状态已经改变");
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                SharedPreferences preferences_CoverTest = getSharedPreferences("SIGNALACQUISITION_COVERTEST_CONFIG", MODE_PRIVATE);
                ACQUISITIONDATASUBMISSION = preferences_CoverTest.getString("ACQUISITIONDATA_SUBMISSION", "通过WIFI和手机网络");
                SharedPreferences preferences_DtTest = getSharedPreferences("SIGNALACQUISITION_VOICETEST_CONFIG", MODE_PRIVATE);
                DTTEST_ACQUISITIONDATASUBMISSION = preferences_DtTest.getString("ACQUISITIONDATA_SUBMISSION", "通过WIFI和手机网络");
                SharedPreferences preferences_IndoorCoverTest = getSharedPreferences("SIGNALACQUISITION_INDOORCOVERTEST_CONFIG", MODE_PRIVATE);
                INDOORCOVERTEST_ACQUISITIONDATASUBMISSION = preferences_IndoorCoverTest.getString("ACQUISITIONDATA_SUBMISSION", "通过WIFI和手机网络");
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                // With no usable network, the type name is cleared, so a later onStart with
                // byself=1 will not upload until connectivity returns.
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) { // 没有可用网络
                    networkTypeName = "";
                    AppLogger.info("awen", "没有可用网络");
                } else {
                    networkTypeName = activeNetworkInfo.getTypeName();
                    // Wi-Fi always triggers an upload. A mobile network triggers one only when the
                    // cover-test mode allows both networks. Any other network type triggers none.
                    if(!uploading) {
                        if (networkTypeName.equalsIgnoreCase("WIFI")) {
                            AppLogger.info("awen", "仅用wifi上传数据");
                            startUpload();
                        } else if (networkTypeName.equalsIgnoreCase("MOBILE")) {
                            if (ACQUISITIONDATASUBMISSION.equals("通过WIFI和手机网络")) {
                                AppLogger.info("awen", "通过WIFI和手机网络");
                                startUpload();
                            }
                            if (DTTEST_ACQUISITIONDATASUBMISSION.equals("通过WIFI和手机网络")) {
                                AppLogger.info("awen", "通过WIFI和手机网络");
                            }
                            if (INDOORCOVERTEST_ACQUISITIONDATASUBMISSION.equals("通过WIFI和手机网络")) {
                                AppLogger.info("awen", "通过WIFI和手机网络");
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread creating the service, so message
     * 1006 is handled on that thread.
     */
    public final Handler uploadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1006){
                uploading = false;
                uploadFilesByTestNo();
            }
        }
    };

    /**
     * Queries the finished files stored for testNo and uploads them in order, returning early for
     * an empty test number.
     */
    public final void uploadFilesByTestNo() {
        AppLogger.debug("登录改造", "testNo:" + testNo);
        if (testNo == null || "".equals(testNo)) {
            return;
        }
        List<TableCollectDoneFile> fileList = TableCollectDoneFile.queryFileByTestNo(testNo);
        AppLogger.debug("登录改造", "fileList:" + fileList);
        // With no rows, uploading is left unchanged and the service keeps running without stopping
        // itself.
        if (fileList != null && !fileList.isEmpty()) {
            uploading = true;
            FileUploader uploader = new FileUploader(SignalaAcquisitionuploadService.this, fileList, new FileUploader.UploadCallback() {
                @Override
                public void onComplete(boolean success, String responseResult) {
                    AppLogger.debug("登录改造", "completeUpload responseResult:" + responseResult);
                    uploading = false;
                    AppLogger.writeLogFile("测试文件" + testNo + "上传结束", 1, "覆盖测试");
                    EventBus2.post(new UploadResultEvent(success, testNo, 1, responseResult));
                    // The service stops after every completed FileUploader run, whether it
                    // succeeded or failed.
                    stopSelf();
                }
            });
            uploader.currentIndex = 0;
            uploader.uploadCurrent();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // A null intent, as on a START_STICKY restart, skips all of this, so no upload starts from
        // that start request.
        if (intent != null) {
            // 查询上一次用户选择的采集数据提交方式
            SharedPreferences preferences_CoverTest = getSharedPreferences("SIGNALACQUISITION_COVERTEST_CONFIG", MODE_PRIVATE);
            ACQUISITIONDATASUBMISSION = preferences_CoverTest.getString("ACQUISITIONDATA_SUBMISSION", "通过WIFI和手机网络");
            SharedPreferences preferences_VoiceTest = getSharedPreferences("SIGNALACQUISITION_VOICETEST_CONFIG", MODE_PRIVATE);
            DTTEST_ACQUISITIONDATASUBMISSION = preferences_VoiceTest.getString("ACQUISITIONDATA_SUBMISSION", "通过WIFI和手机网络");
            SharedPreferences preferences_IndoorCoverTest = getSharedPreferences("SIGNALACQUISITION_INDOORCOVERTEST_CONFIG", MODE_PRIVATE);
            INDOORCOVERTEST_ACQUISITIONDATASUBMISSION = preferences_IndoorCoverTest.getString("ACQUISITIONDATA_SUBMISSION", "通过WIFI和手机网络");

            AppLogger.debug("登录改造", "onStart SessionFlags.paused:" + SessionFlags.paused);
            // In paused mode the test number comes from the stored submit id instead of the intent
            // extra.
            if(SessionFlags.paused){
                testNo = SpUtils.getString(getApplicationContext(),"submitId","");
            }else{
                testNo = intent.getStringExtra("testNo");
            }
            int byself = intent.getIntExtra("byself", 0);
            // Only a start request with byself set to 1 may trigger an upload, and only while no
            // upload is running.
            if (!uploading && byself==1) {
                if (networkTypeName.equalsIgnoreCase("WIFI")) {
                    AppLogger.info("awen", "仅用wifi上传数据");
                    startUpload();
                } else if (networkTypeName.equalsIgnoreCase("MOBILE")) {
                    if (ACQUISITIONDATASUBMISSION.equals("通过WIFI和手机网络")) {
                        AppLogger.info("awen", "通过WIFI和手机网络");
                        startUpload();
                    }
                    if (DTTEST_ACQUISITIONDATASUBMISSION.equals("通过WIFI和手机网络")) {
                        AppLogger.info("CheckVoiceForUpload", "通过WIFI和手机网络");
                    }
                    INDOORCOVERTEST_ACQUISITIONDATASUBMISSION.equals("通过WIFI和手机网络");
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.info("awen", "onStart");
        onStart(intent, startId);
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // then arrives with a null intent.
        return START_STICKY;
    }

    public final void startUpload() {
        boolean handled = false;
        // The collection-point path runs only when no test number is known and the first stored
        // point has type "覆盖测试". Every other case falls through to uploadFilesByTestNo.
        if (TextUtils.isEmpty(testNo)){
            List<TableCollectPointInfo> queryResult = CollectDbHelper.getInstance().queryAllPoint();
            if (queryResult != null && !queryResult.isEmpty()) {
                TableCollectPointInfo tableCollectPointInfo = queryResult.get(0);
                String taskId = tableCollectPointInfo.getTaskNumber();
                String taskType = tableCollectPointInfo.getType();
                if ("覆盖测试".equals(taskType)) {
                    TaskInfo taskInfo = new TaskInfo(SignalaAcquisitionuploadService.this , taskType , false);
                    UploadTask uploadTask = new UploadTask(SignalaAcquisitionuploadService.this , taskInfo , taskId);
                    Thread thread = new Thread(uploadTask);
                    // The flag is set before the thread starts, so a connectivity broadcast
                    // arriving during the upload does not start a second one.
                    uploading = true;
                    thread.start();
                    handled = true;
                }
            }
        }
        if (!handled) {
            uploadFilesByTestNo();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, never bound; returning null refuses binding.
        return null;
    }

}

/*
 * Picks one vendor push service at startup and keeps the resulting registration token. init tests
 * the device in a fixed order: EMUI, Heytap push support, MIUI, vivo, Meizu, then anything else.
 * It records the matching DEVICE_TYPE code and starts that vendor's registration, and vivo, Meizu
 * and other devices all go through JPush. The token lands in the shared pushToken field directly
 * (JPush), from the Heytap callback, or from a background HMS thread, so getPushToken returns null
 * until one of these assigns it. App keys and secrets come from manifest meta-data read by
 * getMetaDataBundle.
 */
package cn.com.brivara.pushbaselibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.evberia.lib.common.device.DeviceInfoUtil;
import com.evberia.lib.common.log.Logger;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.aaid.HmsInstanceId;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 推送工具类
 */
public class PushUtils {
    private static final String TAG = PushUtils.class.getSimpleName();
    private static PushUtils pushUtils;
    /**
     * Stays -1 until init runs; afterwards it holds the brand code of the first branch in init
     * whose check passed.
     */
    public static int DEVICE_TYPE = -1;
    public static final int XIAOMI  =	1;
    public static final int HUAWEI  =  2;
    public static final int VIVO  = 	4;
    public static final int MEIZU  =	3;
    public static final int OPPO    = 	5;
    public static final int OTHER  =   7;
    /**
     * Written from several places: synchronously by initJPush, by the Heytap callback, by the HMS
     * background thread and by setPushToken; getPushToken returns the last of these writes.
     */
    private String pushToken;
    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static PushUtils getInstance() {
        if (pushUtils == null) {
            pushUtils = new PushUtils();
        }
        return pushUtils;
    }
    public void init(Context applicationContext){
        Logger.e(TAG, "init: " + Build.BRAND);
        // 初始化推送
        if (DeviceInfoUtil.isEmuiRom()) {
            DEVICE_TYPE = HUAWEI;
            Logger.e(TAG, "初始化推送: 华为推送");
            getHMSToken(applicationContext);
        } else if (HeytapPushManager.isSupportPush(applicationContext)) {
            DEVICE_TYPE = OPPO;
            Logger.e(TAG, "初始化推送: OPPO推送");
            // Key and secret come from the OPPO_PUSH_APP_KEY and OPPO_PUSH_APP_SECRET meta-data
            // entries; the outcome arrives later in mPushCallback, not as a return value.
            HeytapPushManager.register(applicationContext,getMetaDataBundle(applicationContext).getString("OPPO_PUSH_APP_KEY"), getMetaDataBundle(applicationContext).getString("OPPO_PUSH_APP_SECRET"), mPushCallback);
        } else if (DeviceInfoUtil.isMiuiRom()) {
            DEVICE_TYPE = XIAOMI;
            Logger.e(TAG, "初始化推送: 小米推送");
            // Xiaomi registration and the log hookup run only in the main process, so an app with
            // extra processes registers once, not once per process.
            if (shouldInit(applicationContext)) {
                Logger.e(TAG, "小米推送初始化操作");
                // Each meta-data value defaults to an empty string and is split on "-", and the
                // part after the first dash is used; for example "abc-12345" yields "12345".
                MiPushClient.registerPush(applicationContext, getMetaDataBundle(applicationContext).getString("MI_PUSH_APP_ID", "").split("-")[1], getMetaDataBundle(applicationContext).getString("MI_PUSH_APP_KEY", "").split("-")[1]);
                // Routes the Xiaomi SDK's log output into the app Logger, with any Throwable
                // appended after "---"; the tag passed to setTag is ignored.
                com.xiaomi.mipush.sdk.Logger.setLogger(applicationContext, new LoggerInterface() {
                    @Override
                    public void setTag(String tag) {
                    }
                    @Override
                    public void log(String content, Throwable t) {
                        Logger.e(TAG, content+"---"+t);
                    }

                    @Override
                    public void log(String content) {
                        Logger.e(TAG, content);
                    }
                });
            } else {
                Logger.e(TAG, "小米推送不需要执行操作");
            }

        } else if (DeviceInfoUtil.isVivoRom()) {
            DEVICE_TYPE = VIVO;
            Logger.e(TAG, "初始化推送: VIVO推送");
            initJPush(applicationContext);
        } else if (DeviceInfoUtil.isMeizuRom()) {
            DEVICE_TYPE = MEIZU;
            Logger.e(TAG, "初始化推送: 魅族推送");
            initJPush(applicationContext);
        } else {
            Logger.e(TAG, "初始化推送: 其他品牌");
            DEVICE_TYPE = OTHER;
            initJPush(applicationContext);
        }
    }

    /**
     * 极光推送初始化
     */
    private void initJPush(Context applicationContext){
        // Unlike the HMS and OPPO paths, the JPush registration ID is read right after init in
        // this same call and stored at once.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(applicationContext);
        pushToken = JPushInterface.getRegistrationID(applicationContext);
        Logger.e(TAG, "pushToken = " + pushToken);

    }


    /**
     * 小米推送判断：当前进程是否为应用主进程，只在主进程中初始化
     */
    private boolean shouldInit(Context context) {
        // Finds the running-process entry with this process's pid and requires its name to equal
        // the application's main processName; for example, pid 4321 listed as "pkg:remote" gives
        // false. It also returns false when no entry matches.
        ActivityManager am = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
    //回掉处理，比如记录token值
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int code, String registerId) {
            // A code of 0 counts as success, and only then is registerId stored as the token; on
            // failure the second argument is logged as the message.
            if (code == 0){
                Logger.e(TAG, "注册成功,registerId:"+registerId);
                pushToken = registerId;
            }else {
                Logger.e(TAG,"注册失败","code="+code+",msg="+registerId);
            }
        }

        @Override
        public void onUnRegister(int code) {
            if (code == 0){
                Logger.e(TAG, "注销成功", "code="+code);
            }else {
                Logger.e(TAG, "注销失败", "code="+code);
            }
        }

        @Override
        public void onGetPushStatus(final int code, int status) {
            // The push status counts as normal only when both code and status are 0; any other
            // pair is logged as an error.
            if (code == 0 && status == 0) {
                Logger.e(TAG, "Push状态正常", "code="+code+",status="+status);
            } else {
                Logger.e(TAG, "Push状态错误", "code="+code+",status="+status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            // Uses the same rule for notification status: both values must be 0 to count as
            // normal.
            if (code == 0 && status == 0) {
                Logger.e(TAG, "通知状态正常", "code="+code+",status="+status);
            } else {
                Logger.e(TAG, "通知状态错误", "code="+code+",status="+status);
            }
        }

        @Override
        public void onError(int code, String message) {
            Logger.e(TAG, "onError", "onError code : " + code + "   message : " + message);
        }

        @Override
        public void onSetPushTime(final int code, final String result) {
            Logger.e(TAG, "SetPushTime", "code=" + code + ",result:" + result);
        }

    };

    /**
     * May return null if called before any registration path has stored a token.
     */
    public String getPushToken(){
        return pushToken;
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }


    /**
     * 华为推送获取token的方法
     * @param context
     */
    private void getHMSToken(final Context context){
        // getToken blocks, so it runs on a new thread; init returns before the token is known.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AGConnectInstance instance = AGConnectInstance.getInstance();
                    if (null != instance) {
                        // The app id is read from the AGConnect config key "client/app_id" and
                        // passed to getToken with the "HCM" scope.
                        String appId = instance.getOptions().getString("client/app_id");
                        Logger.e(TAG, "app_id = "+appId);
                        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                        Logger.e(TAG, "get token: " + token);
                        // An empty token is ignored, so any earlier value of pushToken is kept.
                        if (!TextUtils.isEmpty(token)) {
                            pushToken = token;
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and swallowed, leaving pushToken unchanged.
                    Logger.e(TAG, "get token failed, " + e);
                }
            }
        }).start();
    }

    //清单文件获取元数据
    public static Bundle getMetaDataBundle(Context context) {
        // Returns null if the package lookup throws; the returned metaData is also null when the
        // manifest declares no meta-data.
        Bundle bundle = null;
        try {
            String appPackageName = context.getApplicationContext().getPackageName();
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appPackageName, PackageManager.GET_META_DATA);
            bundle = applicationInfo.metaData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }
}

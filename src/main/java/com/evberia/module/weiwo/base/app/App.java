package com.evberia.module.weiwo.base.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.LocalConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The module's Application: holds the app-wide state that the screens share (login info, network
 * and foreground flags, the live events they observe) and the one-second timer of the main
 * screen. It tracks started activities to tell when the app goes to the background and comes back.
 */
public class App extends WeiwoApplication {

    /**
     * 当前登录用户信息
     */
    public static WeiWoLoginInfo appWeiWoLoginInfo;

    /**
     * 外部皮肤包的文件名
     */
    public static String OUT_RES_SKIN_NAME = "weiwo_out_res.skin";

    /**
     * 主页计时器已走过的秒数，登录时清零
     */
    public static int secondNum = 0;

    /**
     * 网络是否连接
     */
    public static boolean NET_IS_CONNECT = true;

    /**
     * 应用是否在前台
     */
    public static boolean APP_ON_FRONT = false;

    /**
     * 应用前后台切换，true为回到前台
     */
    public static final MutableLiveData<Boolean> APP_FRONT_BACK_LIVEEVENT = new MutableLiveData<>();

    /**
     * 主题颜色改变
     */
    public static final MutableLiveData<Boolean> CHANGE_THEME_COLOR_LIVEEVENT = new MutableLiveData<>();

    /**
     * 弹出登录超时的对话框
     */
    public static final MutableLiveData<Boolean> SHOW_LOGIN_DIALOG_LIVEEVENT = new MutableLiveData<>();

    /**
     * 回到前台时检查登录账号是否还在
     */
    public static final MutableLiveData<Boolean> CHECK_ACCOUNT_IS_EMPTY = new MutableLiveData<>();

    private static final Handler timerHandler = new Handler(Looper.getMainLooper());

    private static Runnable timerRunnable;

    private int startedActivityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextCommon.getCommom().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivityCount++ == 0) {
                    APP_ON_FRONT = true;
                    APP_FRONT_BACK_LIVEEVENT.setValue(true);
                    CHECK_ACCOUNT_IS_EMPTY.setValue(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivityCount == 0) {
                    APP_ON_FRONT = false;
                    APP_FRONT_BACK_LIVEEVENT.setValue(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Runs task every periodMillis on the main thread until handlerRmoveTimer. A new call replaces
     * the task of an earlier one.
     */
    public void timerHandlerPost(long periodMillis, Runnable task) {
        handlerRmoveTimer();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (timerRunnable == this) {
                    timerHandler.postDelayed(this, periodMillis);
                }
            }
        };
        timerHandler.postDelayed(timerRunnable, periodMillis);
    }

    /**
     * 停止计时
     */
    public static void handlerRmoveTimer() {
        if (timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
            timerRunnable = null;
        }
    }

    /**
     * 保存用户头像到本地头像路径
     */
    public static void saveBitmapToSD(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return;
        }
        File file = new File(LocalConstants.getInstance().getHeadPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }
}

/*
 * One-time application setup, held in a lazily created singleton that keeps the Application as its
 * context. initSdk sets switches on several core helpers and starts the X5 web environment. It
 * points the local H5 loader at the webapp config and file paths, then creates or empties the sign
 * and cache folders. It also clears the cached-share preferences for dates before today. Last it
 * initialises LitePal, the Baidu map SDK and the HTTPS connection setup and writes a few
 * preference switches. The context is stored first because later steps read mContext, and
 * LoadHtmlUtils gets its context before the preference write at the end that reads it back.
 */
package cn.cytenix.dubhe;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.cytenix.util.HttpsUtil;
import cn.cytenix.util.ScreenUtil2;
import cn.cytenix.util.UtilsLibLoader;
import cn.cytenix.web.HtmlUrlUtils;
import cn.cytenix.web.localhtml.LoadHtmlUtils;
import cn.cytenix.web.localhtml.LocalHtmlOptions;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.smtt.sdk.QbSdk;

import app.core.AesCrypt;
import app.core.AesUtil;
import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.ShareDataHelper;
import asset.AssetCrypt;
import app.files.CachePaths;
import app.files.CacheStore;
import app.files.FileUtilsHelper;
import web.hybrid.WebSdkPreInitCallback;
import provider.ProviderCompat;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class MtSpeedTest {
    @SuppressLint("StaticFieldLeak")
    private static MtSpeedTest mMtSpeedTest = null;// 单例对象声明
    private Application mContext = null;

    private final String getWebAppConfigUrl = "/version/GetWebAppConfig.mt";//webapp配置url
    private final String getConfigFileUrl = "/version/GetConfigFile.mt?path=";

    /**
     * 构造函数，生成MtSpeedTest类实例.
     */
    private MtSpeedTest() {
    }

    /**
     * 获取一个MtSpeedTest的单实例.
     *
     * @return MtSpeedTest的实例
     */
    public static MtSpeedTest getIntance() {
        // The instance is made on first call; the second check under the class lock stops two
        // threads that both saw null from each creating one.
        if (mMtSpeedTest == null) {
            synchronized (MtSpeedTest.class) {
                if (mMtSpeedTest == null)
                    mMtSpeedTest = new MtSpeedTest();
            }
        }
        return mMtSpeedTest;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public void initSdk(final Application application) {
        setApplicationContext(application);
        UtilsLibLoader.loadNativeLibraries(application);

        AssetCrypt.encryptEnabled = true;
        AppLogger.logSuppressed = true;
        AppLogger.logEnabled = false;
        AesUtil.useNativeCrypto = true;
        AesCrypt.useNative = true;
        ProviderCompat.compatEnabled = false;

        QbSdk.initX5Environment(mContext, new WebSdkPreInitCallback());

        // A context already given to LoadHtmlUtils is kept; only a missing one is filled in.
        if (LoadHtmlUtils.getInstance().getContext() == null) {
            LoadHtmlUtils.getInstance().setContext(mContext);
        }
        // The H5 package: bundled as plain files under assets/cytenixH5, checked and fetched from the server's webapp config
        LoadHtmlUtils.getInstance().init(new LocalHtmlOptions.Builder(mContext).isZip(false)
                .checkUpdateUrl(getWebAppConfigUrl).downloadUrl(getConfigFileUrl).build());

        // A failure here is only logged, and the rest of the setup still runs.
        try {
            // 初始化路径
            HtmlUrlUtils.initCacheDirs(mContext);
        } catch (Exception e) {
            AppLogger.error("WebSDK", Log.getStackTraceString(e));
        }

        String path = CachePaths.SIGN_DIR;
        List<String> exts = FileUtilsHelper.imageExtensions;
        try {
            File fileDir = new File(path);
            // A missing folder is created and an existing one is emptied, so files from a previous
            // run do not survive a restart. Each folder has its own try, so a failure on one still
            // lets the next run.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            } else {
                ScreenUtil2.clearDirectory(fileDir);
            }
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }

        path = CachePaths.CACHE_DIR;
        try {
            File fileDir2 = new File(path);
            if (!fileDir2.exists()) {
                fileDir2.mkdirs();
            } else {
                ScreenUtil2.clearDirectory(fileDir2);// 清空
            }
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }

        // 删除今天之前的share预存储的数据
        try {
            CacheStore cacheStore;
            synchronized (CacheStore.class) {
                cacheStore = CacheStore.getInstance("");
            }
            // Entries are yyyyMMdd dates. An entry dated before today's midnight has its
            // "cn.cytenix.web.cache"+time preferences cleared, so yesterday's data goes and
            // today's stays.
            List<String> list = cacheStore.getTimeList(mContext);
            // With no stored dates there is nothing to clear.
            if (list != null && !list.isEmpty()) {

                for (String time : list) {
                    Date createTime = DateFormatter.parseDateTime(time, "yyyyMMdd");//创建时间

                    Calendar calendar = Calendar.getInstance();
                    Date nowDate = new Date();
                    calendar.setTime(nowDate);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Midnight is taken in the device's default time zone, as Calendar.getInstance
                    // uses it.
                    Date zero = calendar.getTime();//获取0点0分0秒0毫秒的时间

                    // Date.after is strict, so an entry for today, which parses to today's
                    // midnight, is kept. If parsing yields null, after throws and the outer catch
                    // skips the remaining entries.
                    if (zero.after(createTime)) {//删除过期持久预缓存
                        synchronized (CacheStore.class) {
                            if (time == null) {
                                time = "";
                            }
                            new HashMap<>();
                        }
                        // apply() writes the cleared preferences in the background and does not
                        // wait.
                        mContext.getSharedPreferences("cn.cytenix.web.cache" + time, Context.MODE_PRIVATE).edit().clear().apply();
                        String name = "cn.cytenix.web.cache" + time;
                        AppLogger.info("WebSDK", "清空Share缓存:" + name);
                    }
                }
            }
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }

        // This uses the context LoadHtmlUtils holds, which was set above if it had none.
        ShareDataHelper.putBoolean(LoadHtmlUtils.getInstance().getContext(), "web.web_auto_request_permission", true);

        // 初始化数据库
        LitePal.initialize(application);
        // Both libraries are given the Application, not an Activity.
        SDKInitializer.initialize(application);// 初始化百度地图的上下文

        HttpsUtil.initHttpsUrlConnection(application);

        //IMEI、IMSI测试开关
        ShareDataHelper.putBoolean(application, "imei_dev", true);
        ShareDataHelper.putBoolean(application, "imsi_dev", true);
    }

    public void setApplicationContext(Application context) {
        mContext = context;
    }
}

/*
 * Holds web settings shared across the app: the resource flag for URL query encryption, a helper
 * that splits a URL and encrypts its query with AES, and a static cache of the resource-package
 * config. getZipConfig loads that config from shared data once, then returns the cached object,
 * resetting its state on every call.
 */
package app.files;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.AesUtil;
import app.core.AppLogger;
import app.core.ShareDataHelper;

import cn.cytenix.dubhe.R;
import cn.cytenix.web.bean.ZipConfig;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import com.google.gson.Gson;

public class WebConfigs {

    public static ZipConfig zipConfig; // 资源包
    public static boolean encryptEnabled = true;

    public static boolean isEncryptUrl(Context context, String url) {
        // 加密开关
        boolean isEncryptUrl = context.getResources().getBoolean(R.bool.mt_web_encrypt_url_param);
        // The flag and a '?' are both needed, so a URL without a query is never treated as
        // encryptable.
        return isEncryptUrl && url.contains("?");
    }

    public static String[] splitUrlParams(Context ct, String url) {
        // Slot 1 stays null unless encryption succeeds.
        String[] strArray = new String[2];
        strArray[0] = url;
        try {
            String baseUrl = "";
            String encUrl = "";
            // Splits at the first '?': "page?a=1&b=2" yields base "page" and query "a=1&b=2", and
            // the query is then replaced by its ciphertext.
            if (url.contains("?")) {
                int index = url.indexOf("?");
                baseUrl = url.substring(0, index);
                encUrl = url.substring(index + 1);
                String encryptKey = ct.getString(R.string.mt_network_http_param_1);
                String encryptVI = ct.getString(R.string.mt_network_http_param_2);
                try {
                    encUrl = AesUtil.encrypt(encUrl, encryptKey, encryptVI);
                } catch (Exception ex) {
                    AppLogger.error("webdev", Log.getStackTraceString(ex));
                    encUrl = "";
                }
                // A failed or empty encryption keeps slot 0 as the full URL, so the result still
                // holds a usable address.
                if (!TextUtils.isEmpty(encUrl)) {
                    strArray[0] = baseUrl;
                    strArray[1] = encUrl;
                }
            }
        } catch (Exception ex) {
            FileUtilsHelper.logError(ex);
        }
        return strArray;
    }

    /**
     * 获取资源包信息
     **/
    public static ZipConfig getZipConfig() {
        // Without a context from LoadHtmlUtils nothing can be read, so null is returned even when
        // a config is cached.
        if (LoadHtmlUtils.getInstance().getContext() == null) {
            return null;
        }
        if (zipConfig != null) {
            zipConfig.initState(); // 初始化zip包状态
            return zipConfig;
        }

        // 解析缓存
        String options = ShareDataHelper.getString(LoadHtmlUtils.getInstance().getContext(), "web.saveLocalHtmlOptions2");
        // With nothing saved, zipConfig stays null and null is returned; the next call tries the
        // saved data again.
        if (!TextUtils.isEmpty(options)) {
            AppLogger.error("WebSDK", "重新读取缓存:GV.getZipConfig()");
            zipConfig = new Gson().fromJson(options, ZipConfig.class);
            zipConfig.initState(); // 初始化zip包状态
        }
        return zipConfig;
    }

}

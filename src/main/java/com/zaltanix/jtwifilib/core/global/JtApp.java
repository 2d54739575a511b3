package com.zaltanix.jtwifilib.core.global;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.nordezo.ftth.lib.BuildConfig;
import com.zaltanix.jtwifilib.core.net.callback.OkCallback;
import com.zaltanix.jtwifilib.core.net.parser.OkJsonParser;
import com.zaltanix.jtwifilib.core.net.proxy.OkHttpProxy;
import com.zaltanix.jtwifilib.core.utils.JtL;
import com.zaltanix.jtwifilib.core.utils.SharedPreferencesHelp;
import com.zaltanix.jtwifilib.jtcommon.JtOnAuthSuccessListener;
import com.zaltanix.jtwifilib.jtcommon.util.JtUploadLog;

import org.json.JSONObject;

/**
 * The kit's state: the host's context, the FTTH server's address and the app key with its
 * authorisation.
 * <p>
 * setAppKey has the FTTH server check the key (POST {appKey, packageName, sdkVersion} to
 * /wggl/sdk/auth): an answer {"code":0} authorises this device for good (jt_wifisdk_key = 1) and
 * calls success, any other answer calls filed, and no answer calls noNet. The server's address is
 * the manifest meta-data FTTH_HOST, or else the one in BuildConfig.
 */
public class JtApp {
    private static final JtApp INSTANCE = new JtApp();
    private static final String AUTH_PATH = "/wggl/sdk/auth";

    private Context context;
    private String appKey = "";
    private String baseUrl;
    private JtOnAuthSuccessListener onAuthSuccessListener;

    public static JtApp getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        if (context == null) {
            context = com.blankj.utilcode.util.Utils.getApp();
        }
        return context;
    }

    /**
     * A manifest meta-data value of the host app, or null.
     */
    public String getMetaData(String name) {
        try {
            Context ctx = getContext();
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The FTTH server, without a trailing slash.
     */
    public String getBaseUrl() {
        if (baseUrl == null) {
            String host = getMetaData("FTTH_HOST");
            baseUrl = host == null ? BuildConfig.baseUrl : host.replaceAll("/+$", "");
        }
        return baseUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setOnAuthSuccessListener(JtOnAuthSuccessListener onAuthSuccessListener) {
        this.onAuthSuccessListener = onAuthSuccessListener;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey == null ? "" : appKey;
        try {
            JSONObject body = new JSONObject();
            body.put("appKey", this.appKey);
            body.put("packageName", getContext().getPackageName());
            body.put("sdkVersion", BuildConfig.sdkVersion);
            OkHttpProxy.post().url(getBaseUrl() + AUTH_PATH).setCustomRequestBodyEntity(body.toString()).tag("auth")
                    .enqueue(new OkCallback<String>(new OkJsonParser<String>() {
                    }) {
                        @Override
                        public void onSuccess(int code, String obj) {
                            boolean authorised = false;
                            if (code == 0) {
                                try {
                                    authorised = new JSONObject(obj).optInt("code", -1) == 0;
                                } catch (Exception e) {
                                    JtL.e("授权返回无法解析：" + obj);
                                }
                            }
                            if (authorised) {
                                SharedPreferencesHelp.getInstance(getContext()).putInt("jt_wifisdk_key", 1);
                            }
                            if (onAuthSuccessListener != null) {
                                if (authorised) {
                                    onAuthSuccessListener.success();
                                } else {
                                    onAuthSuccessListener.filed();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // a request cancelled with its page is no answer to report
                            if ("Canceled".equals(e.getMessage())) {
                                return;
                            }
                            if (onAuthSuccessListener != null) {
                                onAuthSuccessListener.noNet();
                            }
                        }
                    });
        } catch (Exception e) {
            JtL.e("授权请求失败：" + e.getMessage());
        }
    }

    /**
     * Sends the kept log records to the server (JtUploadLog).
     */
    public void uploadLog() {
        JtUploadLog.getInstance(getContext()).upload();
    }
}

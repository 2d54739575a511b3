/*
 * Shows a confirm screen for a scanned login code and posts that code to one of two server
 * endpoints, chosen by the code's prefix. onCreate reads the scanned text and a session value from
 * the launching intent. The confirm button sends "weiwo" codes through sendQRCode and "cloudai"
 * codes through thirdLogin. Both requests share MyCommonCallback, which checks the same prefix
 * again to choose the bean the reply is parsed into. A reply code of 0 sets RESULT_OK and closes
 * the screen; any other reply, or a transport error, shows a toast and leaves it open.
 */
package com.evberia.module.weiwo.base.utils.UtilsToHtml5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.bean.SendQRCodeBean;
import com.evberia.module.weiwo.base.bean.ThirdLoginBean;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import skin.support.SkinCompatManager;

public class PCClientLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PCClientLoginActivity";

    /**
     * Scanned text from the "Code" extra; its prefix decides both the request that is sent and how
     * the reply is parsed.
     */
    private String code;
    /**
     * Session value from the "Pass" extra, sent as sessionId only on the "weiwo" path.
     */
    private String pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The skin is chosen before the layout is inflated.
        changeThemeColor();
        setContentView(R.layout.activity_pc_client_login);

        code = getIntent().getStringExtra("Code");
        pass = getIntent().getStringExtra("Pass");

        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.bt_pc_login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.bt_pc_login_button) {
            // A code with neither prefix makes the button do nothing.
            if (code.startsWith("weiwo")){
                sendQRCode();
            } else if (code.startsWith("cloudai")){
                thirdLogin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shared by both requests; code is not reassigned after onCreate, so the prefix test here
     * picks the same path that built the request.
     */
    private class MyCommonCallback implements Callback.CommonCallback<String> {

        @Override
        public void onSuccess(String result) {
            Logger.e(TAG, "MyCommonCallback.onSuccess = " + result);

            if (code.startsWith("weiwo")){
                SendQRCodeBean sendQRCodeBean = new Gson().fromJson(result, SendQRCodeBean.class);
                // Only 0 counts as success; RESULT_OK also makes WeChatCaptureActivity close in
                // its onActivityResult.
                if (sendQRCodeBean.getCode() == 0){
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // An empty or missing server message falls back to the fixed failure text.
                    if (TextUtils.isEmpty(sendQRCodeBean.getMsg())){
                        ToastCommon.getCommon().showShort("二维码登录失败");
                    } else {
                        ToastCommon.getCommon().showShort(sendQRCodeBean.getMsg());
                    }
                }
            } else if (code.startsWith("cloudai")){
                ThirdLoginBean thirdLoginBean = new Gson().fromJson(result, ThirdLoginBean.class);
                if (thirdLoginBean.getCode() == 0){
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (TextUtils.isEmpty(thirdLoginBean.getMsg())){
                        ToastCommon.getCommon().showShort("二维码登录失败");
                    } else {
                        ToastCommon.getCommon().showShort(thirdLoginBean.getMsg());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // A network or HTTP failure shows the same fixed text, and the screen stays open for
            // another try.
            Logger.e(TAG, "MyCommonCallback.onError = " + ex.toString());
            ToastCommon.getCommon().showShort("二维码登录失败");
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }

    /**
     * Posts form parameters to Local.URL_SEND_QR_CODE: the caller's session value as sessionId and
     * the scanned text as content.
     */
    private void sendQRCode() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(Local.URL_SEND_QR_CODE);
        params.addParameter("sessionId", pass);
        params.addParameter("content", code);
        x.http().post(params, new MyCommonCallback());
    }

    /**
     * Unlike sendQRCode, this sends a JSON body: the scanned text as uuid, the current account as
     * username and the stored login session id under the password key, posted to a fixed address.
     */
    private void thirdLogin(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uuid",code);
        jsonObject.put("username", WeiWoUserUtils.getAccount());
        jsonObject.put("password", LocalConstants.getInstance().getWeiWoLoginInfo().getSession_id());
        String url = "http://203.0.113.10:10080/example-admin/sys/oa/qrcode/callback";
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(url);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new MyCommonCallback());
    }


    /**
     * Reads the "security_prefs" store: the external skin when load_out_res_skin_key is true, the
     * built-in "other" skin when the stored colour tag equals the blue tag, otherwise the default
     * theme.
     */
    public void changeThemeColor() {
        if (SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false)) {
            // 换主题
            SkinCompatManager.getInstance().loadSkin(App.OUT_RES_SKIN_NAME, null, Integer.MAX_VALUE);
        } else {
            String themeType = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            if (ThemeColor.BLUE.getTag().equals(themeType)) {
                SkinCompatManager.getInstance().loadSkin("other", null, 1);
            } else {
                // 默认还原
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
        }
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin-aware delegate so that skin-support can restyle the views this activity
        // inflates.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}

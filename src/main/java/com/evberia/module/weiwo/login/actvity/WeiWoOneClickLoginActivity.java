/*
 * Starts a one-click phone authentication as soon as the screen's data is initialised. On success,
 * the token is passed to the view model's getOneClickLogin, which performs the login. When the
 * auth flow reports a coded failure or the user asks for another way, the code routes to
 * WeiWoLoginActivity. Any pause closes the screen.
 */
package com.evberia.module.weiwo.login.actvity;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.net.base.TrustAllCerts;
import com.evberia.module.weiwo.base.utils.AuthInterface;
import com.evberia.module.weiwo.base.utils.PhoneManager;
import com.evberia.module.weiwo.login.BR;
import com.evberia.module.weiwo.login.R;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityOneClickLoginBinding;
import com.evberia.module.weiwo.login.viewModel.WeiWoOneClickLoginViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WeiWoOneClickLoginActivity extends WeiWoBaseActivity<WeiwoActivityOneClickLoginBinding, WeiWoOneClickLoginViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        StatusBarUtil.immersive(this);
        return R.layout.weiwo_activity_one_click_login;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

   

    @Override
    public void initViewObservable() {

    }


    @Override
    public void initData() {
        super.initData();

        // The auth flow is started with this activity, the value 20 and a callback; the callback's
        // methods decide what happens next.
        PhoneManager.getInstance().startOauthActivity(this, 20, new AuthInterface() {
            @Override
            public void onSuccess(String token) {

              // Reads the app signature through TrustAllCerts and logs only the length of its
              // URL-encoded form, not the value itself.
              String singnature =   TrustAllCerts.parseSignature(ContextCommon.getCommom().getContext());
                try {
                    Log.d("ZCD", "onSuccess: signature length "+URLEncoder.encode(singnature,"utf-8").length());
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by the Java platform, so this catch exists only
                    // because URLEncoder.encode declares the checked exception.
                    e.printStackTrace();
                }
                Log.d("ZCD", "msg received");
                // Passes the one-click token to the view model, which carries out the login.
                viewModel.getOneClickLogin(context,token);

            }

            // A failure that carries only a message takes no action here, unlike the
            // three-argument overload below, which opens the normal login screen.
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void otherLogin(String msg) {
                // Opens the standard login screen, using this activity as the context.
                ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation(WeiWoOneClickLoginActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });

            }

            @Override
            public void onFail(int code, String msg, int status) {
                // Logs the code, message and status together before switching to the normal login
                // screen.
                Logger.e("PhoneManager","code:"+code+"------msg:"+msg+"------status:"+status);
                ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation(WeiWoOneClickLoginActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            }

            @Override
            public void backLogin() {

            }

            @Override
            public void finish() {

            }

        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means this screen never stays in the back stack once something
        // else covers it or the app goes to the background.
        finish();
    }
}

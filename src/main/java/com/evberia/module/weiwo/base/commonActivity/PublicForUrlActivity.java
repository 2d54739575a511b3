/*
 * Shows the page named by the "url" extra in a BridgeWebView, with JavaScript, DOM storage and
 * geolocation on and password saving off. Location requests from the page go to a confirmation
 * dialog, and the user's answer goes back to the WebView. After loading, it registers three bridge
 * handlers the page can call by name. navBack closes the screen. startUrlView opens another
 * instance of this activity with the given address, so pages stack. callPhone opens the dialer
 * with a number filled in.
 */
package com.evberia.module.weiwo.base.commonActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.jsbridge.BridgeHandler;
import com.evberia.module.weiwo.base.jsbridge.BridgeWebView;
import com.evberia.module.weiwo.base.jsbridge.CallBackFunction;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public class PublicForUrlActivity extends AppCompatActivity {
    private BridgeWebView contentWebView;
    private String url;
    /**
     * Holds this activity for the anonymous handlers and dialog, where `this` would mean the inner
     * object.
     */
    private Context context = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers must start this screen with extras that hold "url": getExtras returns null when
        // none were passed.
        Bundle extras = getIntent().getExtras();
        url = extras.getString("url");

        setContentView(R.layout.public_for_url);
        contentWebView = (BridgeWebView) findViewById(R.id.bridgeWebView);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setDomStorageEnabled(true);
        contentWebView.getSettings().setGeolocationEnabled(true);
        //禁止保存密码
        contentWebView.getSettings().setSavePassword(false);
        contentWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback geolocationPermissionsCallback) {
                // The dialog answers the callback later, when the user taps a button, not before
                // this method returns.
                askForLocation(context, origin, geolocationPermissionsCallback);
                super.onGeolocationPermissionsShowPrompt(origin,
                        geolocationPermissionsCallback);
            }
        });

        contentWebView.loadUrl(url);
        registerFunctionForJs();
    }

    public void registerFunctionForJs() {
        contentWebView.registerHandler("navBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // finish only schedules the close, so the empty reply below still reaches the
                // page.
                finish();
                function.onCallBack("");
            }

        });

        contentWebView.registerHandler("startUrlView", new BridgeHandler() {
            @Override
            public void handler(String url, CallBackFunction function) {

                System.out.println(url);
                Logger.e("url1234567", url);
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.setClass(context, PublicForUrlActivity.class);
                startActivity(intent);
            }
        });
        //拨打电话
        contentWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String phoneNum, CallBackFunction function) {
                takeCall(phoneNum);
                function.onCallBack("");
            }

        });

    }

    //拨打电话
    public void takeCall(String num) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed and no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", num, null));
        startActivity(intent);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /** Asks the user whether the page's origin may have the location, and hands the answer to callback. */
    static void askForLocation(Context context, final String origin, final GeolocationPermissionsCallback callback) {
        // The dialog cannot be dismissed without a choice. The false retain argument means the
        // answer is not remembered, so the page may ask again.
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}

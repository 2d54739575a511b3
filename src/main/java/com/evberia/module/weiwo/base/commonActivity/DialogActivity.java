/*
 * Shows a dialog-style screen with a message passed in the launching intent. When the intent's
 * call flag is set, a phone-number line is appended with its digits coloured, and tapping the text
 * opens the dialer. Confirm routes to the login page and, one second after it arrives, finishes
 * this screen and the older ones. Cancel only closes this screen.
 */
package com.evberia.module.weiwo.base.commonActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.mvvm.base.AppManager;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.utils.PhoneManager;

/**
 * desc：跳登录页面
 */
public class DialogActivity extends AppCompatActivity {

    public static final String DIALOG_ACTIVITY_ISCALL_TAG_KEY = "dialog_activity_iscall_tag_key";
    public static final String DIALOG_ACTIVITY_CONTENT_STR_KEY = "dialog_activity_content_str_key";

    boolean isCall = false;
    String contentStr;

    TextView tvContent;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * Eleven digits long, which the colour span in onCreate depends on.
     */
    String phoneNumber = "13000000000";
    String callPhone = "手机号码：" + phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to AppManager, the same manager whose finishAllOldActivity and AppExit calls are
        // made later in this class.
        AppManager.getAppManager().addActivity(this);

        setContentView(R.layout.weiwo_dialog_one_click_login_faile);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        // Missing extras give isCall false and a null contentStr, so a plain launch shows the
        // layout's own text and tapping it does nothing.
        isCall = getIntent().getBooleanExtra(DIALOG_ACTIVITY_ISCALL_TAG_KEY, false);
        contentStr = getIntent().getStringExtra(DIALOG_ACTIVITY_CONTENT_STR_KEY);

        // Bound for every launch, but callPhoneNumber only dials when isCall is true.
        tvContent.setOnClickListener(view -> callPhoneNumber(phoneNumber));
        tvConfirm.setOnClickListener(v -> jumpDefalutLogin());
        tvCancel.setOnClickListener(v -> finish());

        if (!TextUtils.isEmpty(contentStr)) {
            if (isCall) {
                contentStr = contentStr + callPhone;

                SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
                ForegroundColorSpan numberSpan = new ForegroundColorSpan(Color.parseColor("#0380FE"));
                // The span covers the last 11 characters, which are exactly the appended digits:
                // for "X" plus "手机号码：" and 11 digits, the length is 17 and the span runs from 6 to
                // 17.
                builder.setSpan(numberSpan, contentStr.length() - 11, contentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvContent.setText(builder);
            } else {
                tvContent.setText(contentStr);
            }
        }
    }

    private void jumpDefalutLogin() {
        ARouter.getInstance().build("/login/WeiWoLoginActivity").navigation(
                DialogActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The cleanup waits 1000 ms after the login page is reached, then closes
                        // this screen, finishes older activities through AppManager and calls
                        // PhoneManager's closeActivity.
                        new Handler().postDelayed(() -> {
                            finish();
                            AppManager.getAppManager().finishAllOldActivity();
                            PhoneManager.getInstance().closeActivity();
                        }, 1000);
                    }
                });
    }

    private void callPhoneNumber(String phoneNumber) {
        if (isCall) {
            callUp(phoneNumber);
        }
    }

    // 拨打电话，跳转到拨号界面
    private void callUp(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; NEW_TASK
        // starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 结束所有activity
     */
    public void appExit() {
        AppManager.getAppManager().AppExit();
        PhoneManager.getInstance().closeActivity();
    }
}

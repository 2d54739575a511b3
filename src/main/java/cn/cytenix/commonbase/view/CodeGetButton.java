/*
 * A button that asks the server to send an SMS verification code to the number given through
 * setPhone, then counts down before it can be pressed again. A click posts the phone (under
 * paramName) and isCheckExistDB=1 to sendCodeUrl through MtHttpClient, and a MessageHandler bound
 * to this button routes the reply into handleMessage. A reply whose what equals
 * sendCodeUrl.hashCode() starts countDownRunnable on handler. Either failure code shows the
 * returned text, cancels the countdown and restores the button.
 */
package cn.cytenix.commonbase.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ToastHelper;
import cn.cytenix.util.MtHttpClient;

import app.core.MessageHandler;

import java.util.HashMap;
import java.util.Locale;

public class CodeGetButton extends Button implements Handler.Callback {
    public Context context;
    public String sendCodeUrl = "/common-login/sms/sendSms";
    public Handler handler = new Handler();
    /**
     * -1 is the state before the first tick; handleMessage sets it back to -1 before each
     * countdown so the first pass shows the full defaultCount.
     */
    public int currentCount = -1;//当前倒计时时间
    public int defaultCount = 30;//默认倒计时时间

    public String paramName = "phone";
    public String phone;

    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (context == null) {
                return;
            }
            // Each pass moves the count one second forward. With the default 30 the passes show
            // 30, 29, … down to 1, and the pass at currentCount 30 resets the button, so the wait
            // is 30 seconds.
            currentCount++;
            setTextColor(getResources().getColor(R.color.color_7C8196));
            setText(String.format(Locale.getDefault(), "%ds后重新获取", defaultCount - currentCount));
            // On the last pass the "0s" text just written is replaced by resetButton, so it is
            // never seen.
            if (currentCount == defaultCount) {
                resetButton();
            } else {
                // The button is disabled again on every tick, so enabling it from outside lasts
                // only until the next second.
                setEnabled(false);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * This constructor does not call bindClick, so a button built in code sends nothing on click
     * until bindClick is called.
     */
    public CodeGetButton(Context context) {
        super(context);
        this.context = context;
    }

    public CodeGetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindClick();
    }

    public CodeGetButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindClick();
    }

    public final void bindClick() {
        setOnClickListener(view -> sendSmsCode(view));
    }

    private void sendSmsCode(View view) {
        // With no phone set, only a prompt toast is shown and no request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(context, context.getString(R.string.please_input_phone));
            return;
        }

        MtHttpClient mtHttpClient = MtHttpClient.getInstance();
        MessageHandler messageHandler = new MessageHandler(this, context);
        // The generic error toast is turned off; handleMessage shows the server's text for the
        // failure codes instead.
        messageHandler.showErrorToast = false;
        HashMap<String, Object> parms = new HashMap<>();
        parms.put(paramName, phone);
        parms.put("isCheckExistDB", "1");
        mtHttpClient.startRequestSimple(context, messageHandler, sendCodeUrl, parms, true, context.getString(R.string.sms_send_progress));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == sendCodeUrl.hashCode()) {
            ToastHelper.showToast(context, context.getString(R.string.send_code_success));
            currentCount = -1;
            handler.post(countDownRunnable);
        }
        // Both offsets from the URL's hash are treated as failures. Removing the callback stops a
        // countdown that may still be running.
        if ((msg.what == sendCodeUrl.hashCode() + 1000003) || (msg.what == sendCodeUrl.hashCode() + 1000002)) {
            String errorString = MtHttpClient.extractResultString(msg);
            ToastHelper.showToast(context, errorString);
            handler.removeCallbacks(countDownRunnable);
            resetButton();
        }

        // Returning false leaves the message unconsumed.
        return false;
    }

    public final void resetButton() {
        setTextColor(getResources().getColor(R.color.color_1678FF));
        setEnabled(true);
        setText(context.getString(R.string.get_code));
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    public void setSendCodeUrl(String sendCodeUrl) {
        this.sendCodeUrl = sendCodeUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStrParams(String paramName) {
        this.paramName = paramName;
    }
}

/*
 * View model for the gesture-password setup screen. It sends a new pattern to the server, and it
 * checks an existing pattern before a replacement is drawn. Both requests go through
 * GestureSetModel. Their results update the title in the screen binding, show toasts and write
 * flags to shared preferences. checkGesture's outcomes call restView, which resets the lock view
 * one second later through a Handler. The public lockView field must be set by the screen before
 * that delayed task runs, since the task uses it.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.GestureLockViewGroup;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.ActivityGestureSetBinding;
import com.evberia.module.weiwo.mine.model.GestureSetModel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GestureSetViewModel extends WeiWoBaseViewModel<ActivityGestureSetBinding, GestureSetModel> {

    public GestureLockViewGroup lockView;

    public boolean selectTrue = false;
    /**
     * Read and cleared by the delayed reset in restView.
     */
    public boolean checkOldPass = false;
    /**
     * Delay in milliseconds before restView resets the pattern, leaving the drawn pattern visible
     * for one second.
     */
    private static final int DURATION = 1000;
    public String account;

    public GestureSetViewModel(Application application) {
        super(application);
        model = new GestureSetModel();
        // Read once at construction.
        account = WeiWoUserUtils.getAccount();
    }

    public void gestureSaveToService(String pass) {
        model.gestureSaveToService(context, pass, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String ret = jsonObject.optString("ret");
                    String msg = jsonObject.optString("msg");
                    // On success, at_a_flaglean and isHandP (keyed by account) and is_set_gesture
                    // are set true. at_a_auto_login and weiwo_one_click_login_key are set false
                    // before the screen closes.
                    if (StringUtils.isSuccess(ret)) {
                        binding.tvTitle.setText(context.getResources().getString(R.string.weiwo_gesture_set_success));
                        String userId = WeiWoUserUtils.getAccount();
                        SPCommon.getCommon("share").put("at_a_flaglean" + userId, true);
                        SPCommon.getCommon("share_date").put("isHandP"+userId,true);
                        SPCommon.getCommon().put("is_set_gesture",true);

                        SPCommon.getCommon("share").put("at_a_auto_login", false);
                        SPCommon.getCommon("security_prefs").put("weiwo_one_click_login_key", false);
                        ToastCommon.getCommon().showShort(R.string.weiwo_gesture_set_success);
                        finish();
                    } else {
                        binding.tvTitle.setText(msg);
                        // A failed save shows the server's msg as the title and appends the raw
                        // response to an error file through CrashHandler. That file write is the
                        // source of the IOException caught below.
                        CrashHandler.writeNetErrorFile("存储手势密码接口->portal/save_gesture:"+jsonObject.toString());
                    }
                } catch (JSONException e) {
                    // Parse and file-writing failures are only printed, so the title and screen
                    // stay unchanged.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // An empty error string falls back to a fixed message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    public void checkGesture(String user_id, String pass) {
        // The progress indicator shown here is hidden again in onFinish below.
        getShowProgressLiveEvent().postValue(true);
        model.checkGesture(context,user_id, pass, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                Logger.e(TAG,"response:"+response);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                // Only a ret of exactly "0" counts as a match, and the title then asks for a new
                // pattern. Both outcomes, and the error path, end in restView so the lock view is
                // cleared for the next attempt.
                if (!TextUtils.isEmpty(jsonObject.getString("ret")) && "0".equals(jsonObject.getString("ret"))) {
                    binding.tvTitle.setText("请绘制新的手势密码");
                    restView();
                } else {
                    ToastCommon.getCommon().showShort("原密码校验失败！");
                    restView();
                }
            }

            @Override
            public void error(String errorString) {
                ToastCommon.getCommon().showShort(errorString);
                restView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }
    /**
     * A Handler created with no arguments binds to the constructing thread's Looper, so restView's
     * delayed task runs on that thread.
     */
    private Handler handler = new Handler();

    private void restView() {
        handler.postDelayed(() -> {
            // If checkOldPass is set, status becomes 0 and the flag is cleared; otherwise only a
            // current status of 4 changes, to 1. In every case the pattern is then reset and
            // redrawn.
            if (checkOldPass) {
                lockView.setStatus(0);
                checkOldPass = false;
            } else if (lockView.getCurrentStatus() == 4) {
                lockView.setStatus(1);
            }
            lockView.reset();
            lockView.invalidate();
        },DURATION);
    }

}

/*
 * Places a phone call for the page and reports its timing back. run registers a broadcast receiver
 * for outgoing-call and phone-state broadcasts, with this action as listener. It then dials
 * phoneNum, or returns an error message when no SIM is detected. The receiver callbacks mark the
 * CallState as started or ended. When the activity resumes after the call screen, onResume sends
 * the duration, start and end times. onDestroy unregisters the receiver from the activity it was
 * registered on.
 */
package cn.cytenix.web.javascriptaction.impl.interactive;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.web.bean.CallState;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;
import cn.cytenix.web.phonerecord.CallLogHelper;
import cn.cytenix.web.phonerecord.CallStateChangeReceiver;

import app.files.FileUtilsHelper;
import phone.call.CallStateListener;
import web.hybrid.HybridResponse;

import org.json.JSONObject;

/*
{
    "eventParams":{
        "phoneNum": 电话号码
    }
}
 */

/**
 * 拨打电话
 */
@PermissionItem(permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
public class PhoneCallAction extends MtJavaScriptAction implements CallStateListener {

    // Created in callPhone with the number and start time; onResume checks it for null before use.
    private CallState callState;
    private CallStateChangeReceiver callStateChangeReceiver;

    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        getContext().startActivity(intent);
        callState = new CallState();
        callState.setNumber(phoneNum);
        callState.setStartTimeStamp(System.currentTimeMillis());
    }

    private void permission() {
        sendCallResultToH5();
    }

    @Override
    public void onDestroy() {
        if (callStateChangeReceiver != null) {
            Activity cx = callStateChangeReceiver.activity;
            // The receiver holds the activity it was registered on, so it is unregistered from
            // that same context.
            cx.unregisterReceiver(callStateChangeReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onIncomingCallAnswered(Context ctx, String phoneNum) {

    }

    @Override
    public void onIncomingCallEnded(Context ctx, String phoneNum) {

    }

    @Override
    public void onIncomingCallReceived(Context ctx, String phoneNum) {

    }

    @Override
    public void onOutgoingCallDialed(Context ctx, String phoneNum) {

    }

    @Override
    public void onOutgoingCallEnded(Context ctx, String phoneNum) {
        // Sets an end time from the phone state, which onResume later overwrites with the time of
        // return.
        callState.setCallOutEndFlag(true);
        callState.setEndTimeStamp(System.currentTimeMillis());
        callState.setOpenCallPhoneView(true);
    }

    @Override
    public void onOutgoingCallStarted(Context ctx, String phoneNum) {
        callState.setCallOutStartFlag(true);
        // Setting openCallPhoneView here arms onResume to report the call.
        callState.setOpenCallPhoneView(true);
    }

    public void onIncomingCallStarted(Context ctx, String phoneNum) {
    }

    @Override
    public void onResume() {
        if (callState != null && callState.isCallOutStartFlag()) {
            // The flag is cleared before reporting, so later resumes send nothing unless a call
            // callback sets it again.
            if (!callState.isOpenCallPhoneView()) {
                return;
            }
            callState.setOpenCallPhoneView(false);
            // The reported end time is the moment the user comes back to the activity.
            callState.setEndTimeStamp(System.currentTimeMillis());
            permission();
            super.onResume();
        }
    }

    @Override
    public void run() {
        callStateChangeReceiver = new CallStateChangeReceiver(this);
        Activity cx = getContext();
        callStateChangeReceiver.activity = cx;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");//去电监听
        intentFilter.addAction("android.intent.action.PHONE_STATE");//来电监听
        cx.registerReceiver(callStateChangeReceiver, intentFilter);

        JSONObject eventParams = getRequestParam().eventParams;
        String phoneNum = eventParams.optString("phoneNum");// 目标手机号码
        boolean hasSim = FileUtilsHelper.hasSim(getContext());
        if (hasSim) {
            callPhone(phoneNum);
        } else {
            HybridResponse message = buildWebResponseMessageForH5();
            message.putData("errorMessage", "未检测到有效手机卡");
            callMtJavaScriptOnUiThread(message);
        }
    }

    /**
     * 解析手机当前呼叫结果
     */
    private void sendCallResultToH5() {
        HybridResponse message = buildWebResponseMessageForH5();
        //有效通话时长
        message.putData("duration", CallLogHelper.getLastCallDuration(getContext()));
        //拨打电话时间戳
        message.putData("startTime", callState.getStartTimeStamp());
        //结束拨打电话时间戳
        message.putData("endTime", callState.getEndTimeStamp());
        callMtJavaScriptOnUiThread(message);
    }

    @Override
    public String getMethodName() {
        return "phoneCall";
    }
}

/*
 * Receives outgoing-call and phone-state broadcasts and forwards them to a CallStateListener.
 * Between broadcasts it keeps the ringing flag, the incoming/outgoing decision and the dial start
 * time. The owner must set activity before broadcasts arrive; while it is null or finishing,
 * broadcasts are dropped. getCallDuration combines the start time recorded on dialing with the
 * newest call-log row to get the elapsed time that the logged talk time does not cover.
 */
package cn.cytenix.web.phonerecord;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import app.core.AppLogger;
import app.core.DateFormatter;
import phone.call.CallStateListener;

import java.util.Date;

/**
 * Turns call-state broadcasts into CallStateListener callbacks. Incoming versus outgoing is
 * decided by whether a RINGING state was seen before OFFHOOK. ringingFlag is set on RINGING and
 * cleared on IDLE.
 */
public class CallStateChangeReceiver extends BroadcastReceiver {
    /**
     * Supplies the content resolver for getCallDuration and is what onReceive unregisters from;
     * nothing here assigns it.
     */
    public Activity activity;
    public CallStateListener listener;
    /**
     * 1 from a RINGING state until the next IDLE, 0 otherwise.
     */
    public int ringingFlag = 0;
    public String callStartTime;
    /**
     * Set at each OFFHOOK and read at IDLE to pick the incoming or outgoing ended callback. A call
     * that rings and ends without OFFHOOK leaves the previous call's value in place.
     */
    public boolean isIncomingCall = false;

    public CallStateChangeReceiver(CallStateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns seconds, rounded to two decimals: the time from callStartTime to now, minus the talk
     * time of the newest call-log row. Example: dialed at 10:00:00, now 10:00:45, logged duration
     * 30 s gives (45000 - 30000) / 1000 = 15.0. If either time fails to parse, the result stays 0.
     */
    public float getCallDuration() {
        long timeLength = 0;
        try {
            Cursor cursor = activity.getContentResolver()
                    .query(CallLog.Calls.CONTENT_URI, null, null, null, "date desc limit 1");
            if ((cursor != null) && (cursor.moveToNext())) {
                String callTimeLength = cursor.getString(cursor.getColumnIndexOrThrow("duration"));
                // The log stores whole seconds, so multiplying by 1000 puts it in the same
                // milliseconds as the Date difference.
                timeLength = 1000L * Integer.parseInt(callTimeLength);
                cursor.close();
            }
        } catch (Exception e) {
            AppLogger.info("awen", e.getMessage());
        }
        String start = callStartTime;
        String end = DateFormatter.formatNow();
        float callDelayOfSeconds = 0;
        try {
            Date endDate = DateFormatter.parseDateTime(end, "yyyy-MM-dd HH:mm:ss");
            Date startDate = DateFormatter.parseDateTime(start, "yyyy-MM-dd HH:mm:ss");
            long diff = endDate.getTime() - startDate.getTime();
            // Multiplying by 100, rounding and dividing by 100 keeps two decimal places, e.g.
            // 15.237 becomes 15.24.
            callDelayOfSeconds = Math.round((diff - timeLength) / 1000.0f * 100) / 100.00f;
            AppLogger.info("awen", "通话时长:" + timeLength + " 接通时延：" + callDelayOfSeconds + " 开始:" + callStartTime + " 结束：" + end);
        } catch (Exception ignore) {
            AppLogger.error("awen", "通话时长:" + timeLength + " 接通时延：" + callDelayOfSeconds + " 开始:" + callStartTime + " 结束：" + end);
        }
        return callDelayOfSeconds;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once the owning activity is gone the receiver unregisters itself, so no callback runs
        // for a finished screen.
        if (activity == null || activity.isFinishing()) {
            if (activity != null) {
                activity.unregisterReceiver(this);
            }
            return;
        }
        if (intent == null) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_NEW_OUTGOING_CALL)) {
            // Only outgoing calls set the start time, so getCallDuration measures from the moment
            // of dialing.
            callStartTime = DateFormatter.formatNow();
            Bundle bundle = intent.getExtras();
            String phoneNumber = bundle.getString(Intent.EXTRA_PHONE_NUMBER, "");
            if (listener != null) {
                listener.onOutgoingCallDialed(context, phoneNumber);
            }
            return;
        }
        String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        String phoneNumber = intent.getExtras().getString("incoming_number");
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            ringingFlag = 0;
            if (isIncomingCall) {
                if (listener != null) {
                    listener.onIncomingCallEnded(context, phoneNumber);
                }
            } else {
                if (listener != null) {
                    listener.onOutgoingCallEnded(context, phoneNumber);
                }
            }
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            //如果是拨打电话
            if (ringingFlag != 1) {
                // With no RINGING before it, going off-hook means this device placed the call.
                isIncomingCall = false;
                if (listener != null) {
                    listener.onOutgoingCallStarted(context, phoneNumber);
                }
            } else {
                isIncomingCall = true;
                if (listener != null) {
                    listener.onIncomingCallAnswered(context, phoneNumber);
                }
            }
        } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            // Marks the call as incoming so the following OFFHOOK is reported as answered rather
            // than as an outgoing start.
            ringingFlag = 1;
            //如果是来电
            if (listener != null) {//判断观察者是否存在
                listener.onIncomingCallReceived(context, phoneNumber);
            }
        }
    }
}

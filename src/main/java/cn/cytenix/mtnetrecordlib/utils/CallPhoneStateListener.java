/*
 * Callbacks for phone call events. CallStateChangeReceiver reports these events, passing the
 * receiving Context and the phone number taken from the broadcast.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;

/**
 * 监听通话的状态
 **/
public interface CallPhoneStateListener {
	void onIncomingCallReceived(Context ctx, String number);
	void onIncomingCallStarted(Context ctx, String number);
	void onOutgoingCallStarted(Context ctx, String number);
	void onOutgoingCallEnded(Context ctx, String number);
	void onIncomingCallAnswered(Context ctx, String number);
	void onIncomingCallEnded(Context ctx, String number);

	void onOutgoingCallDialed(Context mContext, String number);
}

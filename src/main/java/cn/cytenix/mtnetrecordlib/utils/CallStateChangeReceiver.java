/*
 * Turns the system's outgoing-call and phone-state broadcasts into CallPhoneStateListener
 * callbacks. register saves the Context and subscribes to both actions. onReceive sends
 * new-outgoing-call intents to outGoingCall, and sends phone-state changes to the idle, off-hook
 * or ringing handler chosen by the state extra. Those handlers share lastCallState and isIncoming
 * across broadcasts. So RINGING, OFFHOOK, IDLE reports received, answered and incoming-ended. An
 * OFFHOOK with no RINGING before it reports an outgoing start, and the following IDLE reports an
 * outgoing end.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * 监听通话状态广播接收者
 **/
public class CallStateChangeReceiver extends BroadcastReceiver {
	private CallPhoneStateListener mCallPhoneStateListener;
	/**
	 * Only RINGING and IDLE are ever stored here. It stays RINGING until the next IDLE, which lets
	 * onOffHookStatus tell an answered call from a dialed one.
	 */
	private int lastCallState = TelephonyManager.CALL_STATE_IDLE;//#0:空闲状态
	/**
	 * Records the direction of the current call so IDLE can pick which "ended" callback to fire.
	 * IDLE does not reset it, so it carries over until the next RINGING or OFFHOOK overwrites it.
	 */
	private boolean isIncoming = false;
	/**
	 * Set only by register and read by unregister. While it is null, onReceive dispatches no
	 * callbacks.
	 */
	private Context context;

	public CallStateChangeReceiver(CallPhoneStateListener mCallPhoneStateListener) {
		this.mCallPhoneStateListener = mCallPhoneStateListener;
	}

	public void onIdleStatus(Context ctx, String number) {

		// RINGING and OFFHOOK set isIncoming, so a call that rings and then goes idle unanswered
		// is reported as incoming.
		lastCallState = TelephonyManager.CALL_STATE_IDLE;
		if (isIncoming) {
			if (null != mCallPhoneStateListener) {
				mCallPhoneStateListener.onIncomingCallEnded(ctx, number);
			}
		} else {
			if (null != mCallPhoneStateListener) {
				mCallPhoneStateListener.onOutgoingCallEnded(ctx, number);
			}
		}
	}

	public void onOffHookStatus(Context ctx, String number) {

		// onRingingStatus and onIdleStatus write lastCallState. OFFHOOK after a RINGING in the
		// current call counts as an answered incoming call; anything else counts as outgoing.
		if (lastCallState != TelephonyManager.CALL_STATE_RINGING) {
			//Outgoing call

			isIncoming = false;
			if (null != mCallPhoneStateListener) {
				mCallPhoneStateListener.onOutgoingCallStarted(ctx, number);
			}

		} else {
			//Incoming call

			isIncoming = true;
			if (null != mCallPhoneStateListener) {
				mCallPhoneStateListener.onIncomingCallAnswered(ctx, number);
			}
		}
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		if (context == null) {
			unregister();
			return;
		}
		if (intent == null) return;

		//如果是去电
		if (intent.getAction().equalsIgnoreCase(Intent.ACTION_NEW_OUTGOING_CALL)) {
			outGoingCall(ctx, intent);
		} else {
			//通话状态变化
			String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
			String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

			// Any state other than these three is ignored.
			if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
				//# 挂断 或者 未接
				onIdleStatus(ctx, number);
			} else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
				//# 接电话 或者 打电话
				onOffHookStatus(ctx, number);

			} else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
				//# 响铃
				onRingingStatus(ctx, number);
			}

		}


	}

	public void onRingingStatus(Context ctx, String number) {
		lastCallState = TelephonyManager.CALL_STATE_RINGING;
		isIncoming = true;
		if (null != mCallPhoneStateListener) {
			mCallPhoneStateListener.onIncomingCallReceived(ctx, number);
		}
	}

	public void outGoingCall(Context ctx, Intent intent) {     //去电
		// Falls back to an empty string when the dialed-number extra is missing.
		String phone = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER, "");
		if (null != mCallPhoneStateListener) {
			mCallPhoneStateListener.onOutgoingCallDialed(ctx, phone);
		}
	}

	/**
	 * 注册监听者
	 */
	public void register(Context ctx) {
		this.context = ctx;
		// Both actions must be in the filter for onReceive to see dialing as well as state
		// changes. This same instance is registered, so its fields keep their values from one
		// broadcast to the next.
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
		intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		ctx.registerReceiver(this, intentFilter);
	}

	/**
	 * 取消注册监听广播
	 */
	public void unregister() {
		// Uses the Context saved by register, so register must have run first.
		context.unregisterReceiver(this);
	}

}

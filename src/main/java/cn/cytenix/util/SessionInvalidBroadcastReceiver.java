/*
 * Reacts to a session-invalid broadcast for this package with one of two re-login requests. With
 * server 0 it saves the broadcast cookie and sends a request under getHandlerKey(). With server 1
 * it clears the cookie and sends a login request through DialogManager. Each path has a showing
 * flag and a last-success time, and a new request starts only when none of that kind is pending
 * and none succeeded in the last five minutes. Results return through MessageHandler to
 * handleMessage, which clears the flag and records the time on success.
 */
package cn.cytenix.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.core.ActivityStack;
import app.core.AppLogger;
import app.core.DialogManager;
import app.core.MessageHandler;

import java.util.HashMap;

/**
 * 会话失效广播接收者基类
 * <p>
 * 功能描述：
 * 1. 接收会话失效广播
 * 2. 自动重新登录（cookie或唯一标识）
 * 3. 防重复弹窗机制
 * 
 * 支持的广播：
 * - cn.cytenix.session_invalid: 会话失效通知
 */
public abstract class SessionInvalidBroadcastReceiver extends BroadcastReceiver implements Handler.Callback {
	// 上次cookie请求时间
	public long lastCookieTime = -1L;
	// 上次登录请求时间
	public long lastLoginTime = -1L;
	// cookie弹窗是否显示中
	public boolean cookieDialogShowing = false;
	// 登录弹窗是否显示中
	public boolean loginDialogShowing = false;

	/** 获取请求处理器的key */
	public abstract String getHandlerKey();

	/** 获取额外参数 */
	public abstract HashMap<String, Object> getExtraParams();

	/** 弹窗拒绝请求的时间间隔(5分钟) */
	private static final long DIALOG_REFUSE_INTERVAL = 5 * 60 * 1000;

	/**
	 * 构造函数
	 */
	public SessionInvalidBroadcastReceiver() {
	}

	/**
	 * 处理请求结果
	 * 
	 * @param msg 结果消息
	 * @return 是否处理成功
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// cookie请求成功
		if (msg.what == getHandlerKey().hashCode()) {
			// The key's hashCode marks cookie success, that code plus 1000001 cookie failure, 0
			// login success and 1000001 login failure. Cookie codes are checked first. Only
			// success sets the time, so after a failure the next broadcast can retry at once.
			lastCookieTime = SystemClock.elapsedRealtime();
			cookieDialogShowing = false;
			return true;
		}
		// cookie请求失败
		else if (msg.what == getHandlerKey().hashCode() + 1000001) {
			cookieDialogShowing = false;
			return true;
		}
		// 唯一标识登录成功
		else if (msg.what == 0) {
			lastLoginTime = SystemClock.elapsedRealtime();
			loginDialogShowing = false;
			return true;
		}
		// 唯一标识登录失败
		else if (msg.what == 1000001) {
			loginDialogShowing = false;
			return true;
		}
		return false;
	}

	/**
	 * 接收广播
	 * 
	 * @param context 上下文
	 * @param intent 广播Intent
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A missing server extra reads as -1, which is ignored like every value other than 0 or 1.
		int server = intent.getIntExtra("server", -1);
		AppLogger.info("applog", "action:" + action + "***"
				+ intent.getStringExtra("packageName") + " type:" + server);
		// 忽略非本包的广播
		if (action == null
				|| !(action.equals("cn.cytenix.session_invalid") && intent
						.getStringExtra("packageName").equals(
								context.getPackageName())))
			return;

		// 使用cookie重新登录
		if (server == 0) {
			// With the 300000 ms interval, a success at elapsed 1000000 ms blocks broadcasts until
			// 1300000 ms. A time of -1 means no success yet.
			if (!cookieDialogShowing
					&& (lastCookieTime == -1L || SystemClock
							.elapsedRealtime() - lastCookieTime >= DIALOG_REFUSE_INTERVAL)) {
				String cookie = intent.getStringExtra("cookie");
				// Setting the flag before the request makes repeated broadcasts ignored meanwhile.
				// Only handleMessage clears it.
				cookieDialogShowing = true; // 标记弹窗显示中

				HashMap<String, Object> p = getExtraParams();
				MtHttpClient.saveCookie(cookie); // 保存cookie

				// 获取当前Activity作为上下文
				Activity mActivity = null;
				try {
					// The top activity is preferred as the request's context. The receiver's
					// context is used when there is none or the lookup throws.
					mActivity = ActivityStack.getInstance().getTopActivity();
				} catch (Exception e) {
					AppLogger.exception("applog", "", e);
				}

				// 发起cookie登录请求
				try {
					MtHttpClient.getInstance().startRequestWithTag(
							mActivity != null ? mActivity : context, new MessageHandler(this, context), getHandlerKey(), p, true,
							"长时间不操作，重新登录中...", "");
				} catch (Exception e) {
					// If starting the request throws, it is tried once more with the receiver's
					// context.
					AppLogger.exception("applog", "", e);
					MtHttpClient.getInstance().startRequestWithTag(context,
							new MessageHandler(this, context), getHandlerKey(), p, true,
							"长时间不操作，重新登录中...", "");
				}
			}
		}
		// 使用唯一标识重新登录
		else if (server == 1) {
			if (!loginDialogShowing
					&& (lastLoginTime == -1L || SystemClock.elapsedRealtime()
							- lastLoginTime >= DIALOG_REFUSE_INTERVAL)) {
				loginDialogShowing = true; // 标记弹窗显示中
				HashMap<String, Object> p = new HashMap<String, Object>();

				// The old cookie is dropped before the login request, which sends an empty map and
				// an empty key.
				MtHttpClient.cookie = null; // 清空cookie

				// 获取当前Activity作为上下文
				Activity mActivity = null;
				try {
					mActivity = ActivityStack.getInstance().getTopActivity();
				} catch (Exception e) {
					AppLogger.exception("applog", "", e);
				}

				// 发起登录请求
				try {
					DialogManager.getInstance().startRequestWithTag(
							mActivity != null ? mActivity : context, new MessageHandler(this, context), "",
							p, true, "长时间不操作，重新登录中...", "");
				} catch (Exception e) {
					AppLogger.exception("applog", "", e);
					DialogManager.getInstance().startRequestWithTag(context,
							new MessageHandler(this, context), "", p, true, "长时间不操作，重新登录中...",
							"");
				}
			}
		}
	}
}

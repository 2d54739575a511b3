package app.files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import cn.cytenix.web.javascriptaction.impl.interactive.ScreenStatusQueryAction;

/**
 * Forwards screen broadcasts to the listener's outer object as "ScreenOn", "ScreenOff" or
 * "UserPresent".
 */
public class ScreenStatusMonitor {
	public Context context;
	public ScreenReceiver receiver;
	public ScreenStatusListener listener;


	public interface ScreenStatusListener {
	}

	public ScreenStatusMonitor(Context context) {
		this.context = context;
		receiver = new ScreenReceiver();
	}

	/**
	 * The listener must be a ScreenStatusQueryAction.ScreenListener. Every call registers the
	 * receiver again and immediately reports the current screen state, so callers need not wait
	 * for a broadcast.
	 */
	public void register(ScreenStatusListener listener) {
		this.listener = listener;

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(receiver, filter);

		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = powerManager.isScreenOn();
		if (isScreenOn) {
			if (this.listener != null) {
				((ScreenStatusQueryAction.ScreenListener) this.listener).outer.sendMessage("ScreenOn");
			}
		} else {
			if (this.listener != null) {
				((ScreenStatusQueryAction.ScreenListener) this.listener).outer.sendMessage("ScreenOff");
			}
		}
	}

	public class ScreenReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The receiver casts listener without a null check, so register must have been given a
			// non-null listener before any broadcast arrives.
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				((ScreenStatusQueryAction.ScreenListener) listener).outer.sendMessage("ScreenOn");
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				((ScreenStatusQueryAction.ScreenListener) listener).outer.sendMessage("ScreenOff");
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				((ScreenStatusQueryAction.ScreenListener) listener).outer.sendMessage("UserPresent");
			}

		}
	}

}

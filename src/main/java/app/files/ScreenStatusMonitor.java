package app.files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Forwards screen broadcasts to the listener's outer object as "ScreenOn", "ScreenOff" or
 * "UserPresent".
 */
public class ScreenStatusMonitor {
	public Context context;
	public ScreenReceiver receiver;
	public ScreenStatusListener listener;


	public interface ScreenStatusListener {
		void onScreenStatus(String status);
	}

	public ScreenStatusMonitor(Context context) {
		this.context = context;
		receiver = new ScreenReceiver();
	}

	/**
	 * The listener gets "ScreenOn", "ScreenOff" or "UserPresent". Every call registers the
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
				this.listener.onScreenStatus("ScreenOn");
			}
		} else {
			if (this.listener != null) {
				this.listener.onScreenStatus("ScreenOff");
			}
		}
	}

	public class ScreenReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The receiver calls listener without a null check, so register must have been given a
			// non-null listener before any broadcast arrives.
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				listener.onScreenStatus("ScreenOn");
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				listener.onScreenStatus("ScreenOff");
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				listener.onScreenStatus("UserPresent");
			}

		}
	}

}

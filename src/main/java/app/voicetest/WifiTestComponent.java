/*
 * Runs a Wi-Fi test on top of WifiLocator. Each scan result for one network adds signal strength,
 * link speed and same- and other-frequency counts to samples, and while the outer IP is unknown a
 * request for it is sent to the server. start2 begins a one-second timer task, and stop2 hands the
 * collected IpState to the result listener and cancels the timer. A scan with no network name, or
 * with a network other than the first one seen, drops the listener, so no result is reported.
 */
package app.voicetest;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Message;

import app.core.AppLogger;
import app.core.MessageHandler;
import app.device.SessionFlags;

import cn.cytenix.util.MtHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiTestComponent extends WifiLocator implements WifiLocator.ResultCallback, Handler.Callback {

	/**
	 * Guards stop2, so the result is delivered at most once per start2.
	 */
	public boolean running = false; // 是否在运行
	public ResultListener listener2; // 测试结果回调
	public Timer timer; // 定时任务
	public final IpState state = new IpState();
	/**
	 * Keys are rssi, speed, same_freq and neighbor_freq, with one value appended per accepted
	 * scan.
	 */
	public final Map<String, List<Integer>> samples = new HashMap<>(); // 搜集到的信号数据

	public class IpState {
		public String ssid; // 热点名称
		public String outerIp; // 外网ip

		public int count = 0;

		public IpState() {
			ssid = "";
			outerIp = "";
		}
	}

	public interface ResultListener {
		void onResult(IpState state);
	}

	public WifiTestComponent(final Context cx, int frequency, final ResultListener lw) {
		// Passes no callback to the base and then registers this object, so scan results arrive in
		// onScanResult.
		super(cx, frequency, null);
		listener2 = lw;
		setScanListener(this);
	}

	// 计算列表平均值，列表为空时返回 0
	public static int getSignalValue(WifiTestComponent component, List list) {
		// The sum is kept as a float and cast back, which truncates toward zero: samples -60 and
		// -61 average to -60.
		int result = 0;
		if (list != null && !list.isEmpty()) {
			float sum = 0.0f;
			for (int i = 0; i < list.size(); i++) {
				sum += (float) ((Integer) list.get(i)).intValue();
			}
			result = (int) (sum / list.size());
		}
		return result;
	}

	/**
	 * With freq true it counts results on the given frequency, otherwise all others, so the two
	 * counts always add up to list.size(). The list must not be null.
	 */
	public final int countFrequency(final int frequency, final List<ScanResult> list, final boolean freq) {
		int r = 0;
		int count = 0;
		while (r < list.size()) {
			final ScanResult result = list.get(r);
			if ((freq && result.frequency == frequency) || (!freq && result.frequency != frequency)) {
				count++;
			}
			r++;
		}
		return count;
	}

	public final void addSample(final String key, final int sample) {
		if (!samples.containsKey(key)) {
			samples.put(key, new ArrayList<>());
		}
		samples.get(key).add(Integer.valueOf(sample));
	}

	@Override
	public void onScanResult(final WifiLocator info) {

		String ssid = info.mSSID;
		// Dropping the listener here means a later stop2 reports nothing.
		if (ssid.isEmpty()) {
			if (listener2 != null) {
				listener2 = null;
			}
			return;
		}

		// The first accepted scan fixes the network name; any later scan of another network also
		// cancels reporting.
		if (state != null && !state.ssid.isEmpty() && !state.ssid.equalsIgnoreCase(ssid)) {
			if (listener2 != null) {
				listener2 = null;
			}
			return;
		}

		int frequency = info.mWifiFrequency;
		List<ScanResult> list = info.mWifiScanResultList;
		info.getLocalIp();
		int rssi = info.mWifiRssi;
		int linkSpeed = info.linkSpeed;
		// Example: 5 results with 2 on the current frequency give counts of 2 and 3.
		int sameFreqCount = countFrequency(frequency, list, true);
		int neighborFreqCount = countFrequency(frequency, list, false);
		addSample("rssi", rssi);
		addSample("speed", linkSpeed);
		addSample("same_freq", sameFreqCount);
		addSample("neighbor_freq", neighborFreqCount);
		state.ssid = ssid;
		// Requested again on every scan until a response fills outerIp, and only while
		// SessionFlags.running is set; toasts are turned off, so a failed lookup stays silent.
		if (state.outerIp.isEmpty()) {
			AppLogger.debug("登录改造", "MTNRWifiTestComponent requestOuterIpAddress:");
			if (SessionFlags.running) {
				final MessageHandler uiHandler = new MessageHandler(this, mContext);
				uiHandler.showErrorToast = false;
				uiHandler.showTimeoutToast = false;
				MtHttpClient.getInstance().startRequest(mContext, uiHandler, "/mtapp-mtno-uep-base/config/requestip", new HashMap());
			}
		}
	}

	@Override
	public boolean handleMessage(final Message msg) {
		// Only this message id is consumed. A result code of 1 stores data.ip from the JSON reply,
		// and any other code clears outerIp. A malformed reply is logged and leaves outerIp
		// unchanged.
		if (msg.what == 2048642199) {
			if (MtHttpClient.getResultCode(msg) == 1) {
				try {
					final String ip = new JSONObject(msg.obj.toString()).getJSONObject("data").getString("ip");
					AppLogger.debug("登录改造", "MTNRWifiTestComponent requestOuterIpAddress outerIpAddress: " + ip);
					state.outerIp = ip; // 获取外网ip
				} catch (JSONException ex) {
					AppLogger.exception(WifiTestComponent.class.getName(), "", ex);
				}
			} else {
				state.outerIp = "";
			}
			return true;
		}

		return false;
	}

	@Override
	public void start2() {
		super.start2();
		running = true;
		timer = new Timer();
		// The task first runs after one second, then once per second until stop2 cancels the
		// timer.
		timer.schedule(new SignalUpdateTask(this), 1000L, 1000L);
	}

	@Override
	public void stop2() {
		super.stop2();
		// Calling stop2 without a preceding start2, or a second time, only runs the base stop.
		if (running) {
			running = false;
			if (listener2 != null) {
				listener2.onResult(state);
			}
			listener2 = null;
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
	}

	@Override
	public String getName2() {
		return "WIFI测试";
	}
}

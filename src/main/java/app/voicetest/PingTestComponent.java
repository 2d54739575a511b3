/*
 * Measures HTTP response delay to a host a set number of times on a pooled background thread.
 * start2 resets the shared counters and submits runPingTests. Each attempt reports its delay
 * through testDidOne. If every attempt runs without stop2, a summary goes to testDidEnd with
 * average delay, jitter, loss rate, maximum, minimum and first delay. stop2 only sets finished,
 * which the loop checks before each attempt.
 */
package app.voicetest;

import android.os.SystemClock;

import cn.cytenix.mtnetrecordlib.utils.ThreadPoolUtil;

import app.core.AppLogger;
import net.evberex.DelayCallback;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时延测试组件
 */
public class PingTestComponent extends NetTestComponent {
	public int pingCount = 6;//ping的次数
	public String host = "";
	public String pingText = "";
	public int successCount = 0;
	public long totalDelay = 0;
	public boolean finished = true;
	public long firstDelay = -1;

	/**
	 * Holds successful delays only, in order; failed attempts appear only in pingText, as -1.
	 */
	public List<Long> delays = new ArrayList<>();

	/**
	 * 构造函数
	 * @param ping_count 循环ping包次数
	 * @param host 设置测试地址
	 */
	public PingTestComponent(int ping_count, String host) {
		pingCount = ping_count;
		this.host = host;
	}

	private void runPingTests() {
		int i;
		for (i = pingCount; i > 0 && !finished; i--) {
			long delay = -1;
			InputStream in = null;
			// The host is rewritten in place, so later attempts and the reported test URL carry
			// the scheme.
			if (!(host.startsWith("http://") || (host.startsWith("https://")))) {
				host = "http://" + host;
			}
			try {
				URLConnection conn = new URL(host).openConnection();
				conn.setRequestProperty("Accept-Encoding", "gzip");
				conn.setRequestProperty("User-Agent", "Mozilla/4.0");
				conn.setConnectTimeout(1000);
				conn.setReadTimeout(1000);
				conn.setDoInput(true);

				// The delay runs from just before getInputStream until the first read of up to 32
				// bytes returns data; an empty response counts as a failure.
				long start = SystemClock.elapsedRealtime();
				in = conn.getInputStream();
				byte[] buffer = new byte[32];
				int len = in.read(buffer);
				if (len != -1) {
					long end = SystemClock.elapsedRealtime();
					delay = (end - start);
				} else {
					delay = -1;
				}
			} catch (Exception e) {
				AppLogger.exception(PingTestComponent.class.getName(), "", e);
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
					AppLogger.exception(PingTestComponent.class.getName(), "", e);
				}
			}
			// A comma-separated list of every attempt, for example "12,-1,15".
			pingText += (pingText.length() > 0 ? "," : "") + delay;
			Map<String, Object> params = toParamMap("时延", delay, "ping文本", pingText);
			if (listener != null) {
				listener.testDidOne(params, this);
			}
			if (delay == -1) {
				continue;
			}
			AppLogger.info("ww", "delay:" + delay);
			successCount++;
			totalDelay += delay;
			delays.add(delay);
			if (firstDelay == -1) {
				firstDelay = delay;
			}
		}

		String ip = "0.0.0.0";
		try {
			// Strips the scheme, path and port to resolve the bare host; if the lookup fails, the
			// address stays 0.0.0.0.
			ip = InetAddress.getByName(host.replace("https://", "").replace("http://", "").split("/")[0].split(":")[0]).getHostAddress();
		} catch (Exception e) {
			AppLogger.exception(PingTestComponent.class.getName(), "", e);
		}
		// i reaches 0 only when every attempt ran, so a stop sends no summary. With pingCount 0
		// the loop is skipped and the failure summary is sent.
		if (i == 0 && (!finished)) {
			Map<String, Object> params = new HashMap<>();
			if (successCount == 0) {
				params.put("时延", -1);
				params.put("IP地址", ip);
				params.put("测试URL", host);
				params.put("抖动", -1);
				params.put("丢包率", 100);
				params.put("ping文本", pingText);
				params.put("测试组件完成结果", "测试失败");
				params.put("测试失败原因", "时延测试连接失败！");
			} else {
				//抖动
				double jitter = 0;
				for (int k = 0; k < delays.size(); k++) {
					jitter += Math.pow(delays.get(k), 2);
				}
				// Population standard deviation: the mean of the squares minus the squared mean.
				// For delays 10 and 20: (100+400)/2 - 15^2 = 25, and its root is 5.
				jitter = jitter / successCount - Math.pow((totalDelay * 1.0f) / successCount, 2);
				jitter = Math.sqrt(jitter);
				// Long division truncates the average, so delays 10 and 15 average to 12.
				params.put("时延", successCount == 0 ? -1 : totalDelay / successCount);
				params.put("IP地址", ip);
				params.put("测试URL", host);
				params.put("抖动", (int) (jitter));
				// Integer percentage: 1 success out of 6 gives 100*5/6 = 83.
				params.put("丢包率", 100 * (pingCount - successCount) / pingCount);
				params.put("ping文本", pingText);

				//最大时延,最小时延,首包时延
				long maxDelay = Long.MIN_VALUE;
				for (int k = 0; k < delays.size(); k++){
					if (delays.get(k) > maxDelay) maxDelay = delays.get(k);
				}
				params.put("最大时延", maxDelay);

				long minDelay = Long.MAX_VALUE;
				for (int k = 0; k < delays.size(); k++){
					if (delays.get(k) < minDelay) minDelay = delays.get(k);
				}
				params.put("最小时延", minDelay);
				params.put("首包时延", firstDelay);

				params.put("测试组件完成结果", "测试成功");
			}
			if (listener != null) {
				listener.testDidEnd(params, this);
			}
		}
		// Marks the component idle whether or not a summary was sent.
		finished = true;
	}

	@Override
	public void start2() {
		// Must be false before the task is submitted, or the loop would end at once.
		finished = false;

		delays.clear();//测试开始前清空列表和ping文本
		pingText = "";
		successCount = 0;
		totalDelay = 0;
		firstDelay = -1;
		ThreadPoolUtil.getAsyncExecutorService().execute(PingTestComponent.this::runPingTests);
	}

	@Override
	public void stop2() {
		finished = true;
	}

	@Override
	public String getName2() {
		return "时延测试组件";
	}

	public void setOnDelayListener(DelayCallback delayListener) {
	}
}

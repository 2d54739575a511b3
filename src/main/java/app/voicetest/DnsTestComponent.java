/*
 * Resolves one host name on a background thread and reports the resolved address and lookup time
 * to the listener. setHost reduces a URL to a bare host, start2 starts the lookup thread, and
 * stop2 sets the shared finished flag so that a late result is not reported.
 */
package app.voicetest;

import app.core.AppLogger;

import java.net.InetAddress;
import java.security.Security;
import java.util.Date;
import java.util.Map;

/**
 * DNS测试组件
 */
public class DnsTestComponent extends NetTestComponent {
	public String host = "www.baidu.com";
	/**
	 * False only while a lookup is pending. stop2 setting it to true stops the thread from
	 * reporting, and the thread sets it back to true when it finishes.
	 */
	public boolean finished = true;

	/**
	 * 构造函数
	 * 
	 * @param host
	 *            测试地址
	 */
	public DnsTestComponent(String host) {
		setHost(host);
	}

	@Override
	public void start2() {
		new Thread() {
			@Override
			public void run() {
				String ip = "0.0.0.0";
				// -1 marks failure; the result says success only if a measured time replaced it.
				Long dnsDelay = -1L;
				try {
					finished = false;
					// The lookup begins after a fixed two-second wait; calling stop2 during this
					// wait suppresses the result.
					Thread.sleep(2000L);
					long lookupStart = new Date().getTime();
					System.setProperty("networkaddress.cache.ttl", "1");
					System.setProperty("networkaddress.cache.negative.ttl", "1");
					Security.setProperty("networkaddress.cache.ttl", "1");
					Security.setProperty("networkaddress.cache.negative.ttl", "1");
					ip = InetAddress.getByName(host).getHostAddress();
					long lookupEnd = new Date().getTime();
					dnsDelay = (lookupEnd - lookupStart);
				}catch (Exception ex){
					AppLogger.exception(this.getClass().getName(), "", ex);
				}finally {
					// Reports only if stop2 has not run since the thread started.
					if (!finished) {
						Map<String, Object> params = toParamMap("IP地址", ip, "时延", dnsDelay, "测试URL", host, "测试组件完成结果", dnsDelay != -1 ? "测试成功" : "测试失败");
						if (listener != null) {
							listener.testDidEnd(params, DnsTestComponent.this);
						}
					}
					finished = true;
				}
			}
		}.start();
	}

	@Override
	public void stop2() {
		finished = true;
	}

	public final void setHost(String aHost) {
		this.host = aHost;
		this.host = this.host.replace("http://", "").replace("https://", "");
		this.host = this.host.split("/")[0];
		this.host = this.host.split(":")[0];

	}

	@Override
	public String getName2() {
		return "Dns测试组件";
	}
}

/*
 * Runs the system ping with ten probes against an address and pulls packet loss and average delay
 * out of its output. call() returns an empty map for a null or empty address or on an exception;
 * otherwise execPingCommand returns "pkgLoss" and "avg" as strings, which may be empty when no
 * line matches.
 */
package com.evberia.speedtest;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * @Description ping测试线程
 */
public class PingThread implements Callable{

	private String remoteAddr;
	public PingThread(String remoteAddr) {
		super();
		this.remoteAddr = remoteAddr;
	}
	/**
	 * 启动测速线程
	 */
	
	@Override
	public Map<String, Object> call() {
		System.out.println("----进入ping线程----");
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			System.out.println("----address:{}----"+remoteAddr);
			if (!"".equals(remoteAddr) && null!=remoteAddr) {
				map = execPingCommand(remoteAddr);
			}
		} catch (Exception e) {
			System.out.println("ping测失败"+e.getMessage());
		}
		System.out.println("----ping结束----"+map);
		return map;
	}
	
	/**
	 * @Description: 执行Ping命令类
	 */
	public Map<String, Object> execPingCommand(String address) {
		String result = "";
		String delay = "";
		String packageLoss = "";
		Map<String, Object> map = new HashMap<String, Object>();
		System.out.println("enter execPingCommand");
		Process p = null;
		try {
			String target = String.valueOf(address).trim();
			// A target starting with '-' starts no process, so p stays null, reading from it
			// throws, and the catch below reports loss as "100".
			if (target.startsWith("-")) {
				System.out.println("System error: invalid address " + address);
			} else {
				p = Runtime.getRuntime().exec(new String[] { "ping", "-c", "10", target });
				System.out.println("ping -c 10 " + address);
			}
		} catch (IOException e) {
			System.out.println("System error: " + e.getMessage());
		}
		LineNumberReader returnData = null;
		InputStreamReader insr = null;
		try {
			String line = "";
			// The output is decoded as GBK.
			insr = new InputStreamReader(p.getInputStream(), "gbk");
			returnData=new LineNumberReader(insr);
			while ((line = returnData.readLine()) != null) {
				result += line;
				// The third comma field holds the loss; e.g. "10 packets transmitted, 10 received,
				// 0% packet loss, time 9012ms" gives " 0% packet loss" and then "0". The second
				// branch handles full-width commas.
				if (line.contains("%")) {
					if(line.contains(",")){
						String[] splitAll = line.split(",");
						if (splitAll != null && splitAll.length > 0) {
							packageLoss = splitAll[2].substring(0, splitAll[2].indexOf("%")).trim();
						}
					} else if(line.contains("，")){
						String[] splitAll = line.split("，");
						if (splitAll != null && splitAll.length > 0) {
							packageLoss = splitAll[2].substring(0, splitAll[2].indexOf("%")).trim();
						}
					}
				}
				// Keys and values are paired by position; e.g. "rtt min/avg/max/mdev =
				// 1.1/2.2/3.3/0.4 ms" puts "avg" at index 1, so delay becomes "2.2".
				if (line.contains("/")) {
					String[] splitAll = line.split("=");
					String[] splitKey = splitAll[0].split("/");
					String[] splitValue = splitAll[1].split("/");
					for (int i = 0; i < splitKey.length; i++) {
						if ("avg".equalsIgnoreCase(splitKey[i])) {
							delay = splitValue[i];
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("System error: " + e.getMessage());
			// Any parse or read failure sets loss to "100" but keeps a delay already parsed.
			packageLoss = "100";
		} finally {
			try {
				if (returnData != null) {
					returnData.close();
				}
			} catch (IOException e) {
				System.out.println("System error: " + e.getMessage());
			}
			try {
				if (insr != null) {
					insr.close();
				}
			} catch (IOException e) {
				System.out.println("System error: " + e.getMessage());
			}
		}
		map.put("pkgLoss", packageLoss);
		map.put("avg", delay);
		System.out.println("{}"+"---ping测结果为:" + address + ",  丢包率：" + packageLoss + ",  平均时延:" + delay);
		return map;
	}
}

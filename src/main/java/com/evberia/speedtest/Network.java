/*
 * Times an HTTP download of a fixed resource and prints its size, duration and speed. A background
 * thread sets the shared timedOut flag after 50 sleeps of 100 ms, about 5 seconds, and the read
 * loop stops once that flag is set. The method returns false on timeout or I/O error and true
 * otherwise. It is synchronized because the static flag is reset at the start of each call.
 */
package com.evberia.speedtest;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class Network {
	private static boolean timedOut;
	public static void main(String[] args) {
		download();
	}
	public synchronized static boolean download() {
		timedOut = false;
		// sets the timeout flag after about 5 seconds
		new Thread(new Runnable() {
			@Override
			public void run() {
				int sub = 0;
				do {
					sub++;
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} while (sub < 50);
				timedOut = true;
			}
		}).start();
		URL url = null;
		try {
			url = new URL("http://mat1.gtimg.com/libs/jquery/1.12.0/jquery.min.js");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		InputStream is = null;
		
		try {
			is = url.openConnection().getInputStream();
			byte[] buf = new byte[1024];
			int total = 0;
			int count = 0;
			long start;
			start = new Date().getTime();
			System.out.println("开始时间：" + start);
			// The flag is checked after each read, so a blocking read can run past the 5 seconds.
			while ((count = is.read(buf)) != -1 && (timedOut!=true)) {
				total += count;
				System.out.println(total);
			}
			if (timedOut) {
				System.out.println("下载超时！");
				return false;
			}
			System.out.println("文件大小：" + total / 1024f + "Kb");
			System.out.println("结束时间：" + new Date().getTime());
			long end = System.currentTimeMillis();
			System.out.println("耗时：" + (end - start) / 1000f + "秒");
			// Integer math: e.g. 95000 bytes in 200 ms give 475 bytes/ms, times 1000 is 475000,
			// divided by 1024 is 463, printed as 463.0.
			float speed_result = (total / (end - start) * 1000L) / 1024L;
			System.out.println("下载速度：" + speed_result +"Kb");
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	
}

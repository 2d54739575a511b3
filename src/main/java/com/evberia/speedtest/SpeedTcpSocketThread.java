/*
 * Runs a 1024-byte TCP speed test through JperfTCPUtil.testTcp: "up" sends 50000 messages and
 * "down" 500000. Any other value returns an empty list, and a non-numeric port throws
 * NumberFormatException from call().
 */
package com.evberia.speedtest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * @Description TCP上下行测速线程
 */
public class SpeedTcpSocketThread implements Callable{
	
	private String ip;
	private String port;
	private String upordown;
	
	public SpeedTcpSocketThread(String ip,String port,String upordown) {
		this.ip=ip;
		this.port=port;
		this.upordown=upordown;
	}

	/**
	 * 启动测速线程
	 */
	@Override
	public  List<String> call() {
		System.out.println("----进入TCP测速线程----");
		List<String> result = new ArrayList<>();
		
		if ("up".equals(upordown)) {
			result = JperfTCPUtil.testTcp(ip,Integer.parseInt(port),50000,1024,true);
		}
		
		if ("down".equals(upordown)) {
			result = JperfTCPUtil.testTcp(ip,Integer.parseInt(port),500000,1024,false);
		}
		return result;
	}
}

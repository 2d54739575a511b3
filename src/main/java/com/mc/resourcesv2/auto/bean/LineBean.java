/*
 * Serializable pair of start and end coordinates, stored as latitude and longitude Strings with
 * plain accessors. No serialVersionUID is declared, so Java derives one from the class shape, and
 * any change to the fields changes that value.
 */
package com.mc.resourcesv2.auto.bean;

import java.io.Serializable;

/**
 * 保存初始线坐标
 */
public class LineBean implements Serializable {
	/**
	 * 起点纬度
	 */
	private String proSlat;
	/**
	 * 起点经度
	 */
	private String proSlon;
	/**
	 * 终点纬度
	 */
	private String proElat;
	/**
	 * 终点经度
	 */
	private String proElon;

	public String getProSlat() {
		return proSlat;
	}
	public void setProSlat(String proSlat) {
		this.proSlat = proSlat;
	}
	public String getProSlon() {
		return proSlon;
	}
	public void setProSlon(String proSlon) {
		this.proSlon = proSlon;
	}
	public String getProElat() {
		return proElat;
	}
	public void setProElat(String proElat) {
		this.proElat = proElat;
	}
	public String getProElon() {
		return proElon;
	}
	public void setProElon(String proElon) {
		this.proElon = proElon;
	}
}

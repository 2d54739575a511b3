/*
 * Serializable record of one inspection item. It holds the item's id, name and type, its position
 * as latitude and longitude Strings, its address, four photo fields, two hazard flags, a note, a
 * handling report and a receiver. The photo fields and coordinates are plain Strings; nothing here
 * loads, parses or checks them. Like the other beans, it only stores and returns values, and
 * WorkBean holds a list of these as its inspection content.
 */
package com.mc.resourcesv2.auto.bean;

import java.io.Serializable;

/**
 * 保存巡查内容
 */
public class ProPollingBean implements Serializable{

	/**
	 * 巡查ID（对象名）
	 */
	private String pro_id;
	/**
	 * 巡查名称
	 */
	private String pro_name;
	/**
	 * 巡查类型
	 */
	private String pro_type;
	/**
	 * 资源纬度
	 */
	private String pro_lat;
	/**
	 * 资源经度
	 */
	private String pro_lon;
	/**
	 * 资源地址
	 */
	private String pro_addr;
	/**
	 * 整体照片
	 */
	private String zt_photo;
	/**
	 * 能耗照片
	 */
	private String nb_photo;
	/**
	 * 隐患位置照片
	 */
	private String yh1_photo;
	/**
	 * 隐患照片
	 */
	private String yh2_photo;
	/**
	 * 是否存在隐患
	 */
	private Boolean isProblem;
	/**
	 * 是否紧急隐患
	 */
	private Boolean isRush;
	/**
	 * 隐患介绍
	 */
	private String note;
	/**
	 * 处理情况
	 */
	private String pro_report;
	/**
	 * 接收人
	 */
	private String receipt_text;
		
	
	/**
	 * Plain accessors from here on; none of them trims, parses or validates its value.
	 */
	public String getPro_id() {
		return pro_id;
	}
	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}
	public String getPro_name() {
		return pro_name;
	}
	public void setPro_name(String pro_name) {
		this.pro_name = pro_name;
	}
	public String getPro_type() {
		return pro_type;
	}
	public void setPro_type(String pro_type) {
		this.pro_type = pro_type;
	}
	public String getPro_lat() {
		return pro_lat;
	}
	public void setPro_lat(String pro_lat) {
		this.pro_lat = pro_lat;
	}
	public String getPro_lon() {
		return pro_lon;
	}
	public void setPro_lon(String pro_lon) {
		this.pro_lon = pro_lon;
	}
	public String getPro_addr() {
		return pro_addr;
	}
	public void setPro_addr(String pro_addr) {
		this.pro_addr = pro_addr;
	}
	public String getZt_photo() {
		return zt_photo;
	}
	public void setZt_photo(String zt_photo) {
		this.zt_photo = zt_photo;
	}
	public String getNb_photo() {
		return nb_photo;
	}
	public void setNb_photo(String nb_photo) {
		this.nb_photo = nb_photo;
	}
	public String getYh1_photo() {
		return yh1_photo;
	}
	public void setYh1_photo(String yh1_photo) {
		this.yh1_photo = yh1_photo;
	}
	public String getYh2_photo() {
		return yh2_photo;
	}
	public void setYh2_photo(String yh2_photo) {
		this.yh2_photo = yh2_photo;
	}
	/**
	 * Named getIsProblem rather than isProblem. Bean-based mappers therefore see a property called
	 * isProblem, and the boxed Boolean may return null when unset, so callers must null-check it
	 * before using it as a condition.
	 */
	public Boolean getIsProblem() {
		return isProblem;
	}
	public void setIsProblem(Boolean isProblem) {
		this.isProblem = isProblem;
	}
	/**
	 * Same as the problem flag: a boxed Boolean, null until set, so callers must null-check it
	 * before unboxing.
	 */
	public Boolean getIsRush() {
		return isRush;
	}
	public void setIsRush(Boolean isRush) {
		this.isRush = isRush;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getPro_report() {
		return pro_report;
	}
	public void setPro_report(String pro_report) {
		this.pro_report = pro_report;
	}
	public String getReceipt_text() {
		return receipt_text;
	}
	public void setReceipt_text(String receipt_text) {
		this.receipt_text = receipt_text;
	}
	
	
}

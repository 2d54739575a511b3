/*
 * Serializable task record holding an id, a name, the inspection type, the area and number, a
 * description, the sender, the send time and a note. It also holds two collections: the inspection
 * line, as a list of untyped String-to-Object maps, and the inspection items, as ProPollingBean
 * objects. Serializing a WorkBean only succeeds if every Object stored in the line maps is itself
 * Serializable.
 */
package com.mc.resourcesv2.auto.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 任务
 */
public class WorkBean implements Serializable {

	/**
	 * 任务编号
	 */
	private int work_id;
	/**
	 * 任务名称
	 */
	private String work_name;
	/**
	 * 巡查类型
	 */
	private String polling_type;
	/**
	 * 巡查小区
	 */
	private String pro_xm;
	/**
	 * 巡查编号
	 */
	private String pro_bh;
	/**
	 * 巡查描述
	 */
	private String pro_text;
	/**
	 * 巡查线
	 */
	private List<HashMap<String, Object>> line;
	/**
	 * 巡查内容
	 */
	private List<ProPollingBean> proPolling;
	/**
	 * 发送人
	 */
	private String send_people;
	/**
	 * 发送时间
	 */
	private String send_time;
	/**
	 * 任务备注
	 */
	private String work_note;

	/**
	 * Returns the stored list reference; the map entries have no fixed keys or types, so readers
	 * must cast each value themselves.
	 */
	public List<HashMap<String, Object>> getLine() {
		return line;
	}

	public void setLine(List<HashMap<String, Object>> line) {
		this.line = line;
	}

	public String getWork_name() {
		return work_name;
	}

	public void setWork_name(String work_name) {
		this.work_name = work_name;
	}

	/**
	 * Primitive int, so an unset id reads 0 rather than null.
	 */
	public int getWork_id() {
		return work_id;
	}

	public void setWork_id(int work_id) {
		this.work_id = work_id;
	}

	public String getPolling_type() {
		return polling_type;
	}

	public void setPolling_type(String polling_type) {
		this.polling_type = polling_type;
	}

	public String getPro_xm() {
		return pro_xm;
	}

	public void setPro_xm(String pro_xm) {
		this.pro_xm = pro_xm;
	}

	public String getPro_bh() {
		return pro_bh;
	}

	public void setPro_bh(String pro_bh) {
		this.pro_bh = pro_bh;
	}

	public String getPro_text() {
		return pro_text;
	}

	public void setPro_text(String pro_text) {
		this.pro_text = pro_text;
	}

	public List<ProPollingBean> getProPolling() {
		return proPolling;
	}

	public void setProPolling(List<ProPollingBean> proPolling) {
		this.proPolling = proPolling;
	}

	public String getSend_people() {
		return send_people;
	}

	public void setSend_people(String send_people) {
		this.send_people = send_people;
	}

	public String getSend_time() {
		return send_time;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public String getWork_note() {
		return work_note;
	}

	public void setWork_note(String work_note) {
		this.work_note = work_note;
	}

}

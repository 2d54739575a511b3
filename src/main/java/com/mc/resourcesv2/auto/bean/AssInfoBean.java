/*
 * Serializable record of one resource entry, holding its level, code, title, unit, survey note and
 * blocking note. Each field is set and read through plain accessors, with no checks.
 */
package com.mc.resourcesv2.auto.bean;

import java.io.Serializable;

public class AssInfoBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 资源层级
	 */
	private int ass_level;
	
	private String ass_code;
	/**
	 * 资源名称
	 */
	private String ass_title;
	/**
	 * 单位
	 */
	private String ass_unit;
	/**
	 * 调查情况
	 */
	private String ass_note;
	/**
	 * 阻尽情况
	 */
	private String ass_zj;
	
	/**
	 * The level is a primitive int, so it reads 0 when never set, while the String fields read
	 * null.
	 */
	public int getAss_level() {
		return ass_level;
	}

	public void setAss_level(int ass_level) {
		this.ass_level = ass_level;
	}

	public String getAss_code() {
		return ass_code;
	}

	public void setAss_code(String ass_code) {
		this.ass_code = ass_code;
	}

	public String getAss_title() {
		return ass_title;
	}

	public void setAss_title(String ass_title) {
		this.ass_title = ass_title;
	}

	public String getAss_unit() {
		return ass_unit;
	}

	public void setAss_unit(String ass_unit) {
		this.ass_unit = ass_unit;
	}

	public String getAss_note() {
		return ass_note;
	}

	public void setAss_note(String ass_note) {
		this.ass_note = ass_note;
	}

	public String getAss_zj() {
		return ass_zj;
	}

	public void setAss_zj(String ass_zj) {
		this.ass_zj = ass_zj;
	}

}

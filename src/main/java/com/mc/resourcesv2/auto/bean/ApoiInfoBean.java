/*
 * Serializable holder for one map mark or block, carrying its ids, text, tag, distance, resource
 * type, start and end coordinates, centre point and colour. Every coordinate is kept as a String,
 * so callers must parse it before doing any arithmetic. A bean can hold child beans of the same
 * type in two lists, list_d and list_x, which makes it a tree. The getters and setters only store
 * and return references; they do no validation or copying.
 */
package com.mc.resourcesv2.auto.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存地块和线段信息
 */
public class ApoiInfoBean implements Serializable {

	/**
	 * Fixed at 1 so that serialized instances stay readable by this class for as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String taskId;
	private String dataJson;
	/**
	 * 标志ID
	 */
	private Integer markId;
	/**
	 * 资源ID
	 */
	private Integer markResId;
	/**
	 * 标注名称
	 */
	private String markName;
	/**
	 * 标注标签
	 */
	private String markLabel;
	/**
	 * 标注备注
	 */
	private String markContent;
	/**
	 * 标签
	 */
	private String tag;
	/**
	 * 标注和地块中心点得距离
	 */
	private Double distance;
	/**
	 * 资源类型
	 */
	private String markResType;
	/**
	 * 起点经度
	 */
	private String markSLon;
	/**
	 * 起点纬度
	 */
	private String markSLat;
	/**
	 * 终点经度
	 */
	private String markELon;
	/**
	 * 终点纬度
	 */
	private String markELat;
	/**
	 * 标注集合
	 * 线段：1、x点直线 2，d点曲线
	 */
	List<ApoiInfoBean> list_d = new ArrayList<ApoiInfoBean>();
	/**
	 * Both child lists are package-private, unlike the other fields, so same-package code can
	 * reach them without the accessors. They start as empty ArrayLists, so their getters return a
	 * non-null list unless a setter has stored null.
	 */
	List<ApoiInfoBean> list_x = new ArrayList<ApoiInfoBean>();
	/**
	 * 中心经度
	 */
	private String centerLon;
	/**
	 * 中心纬度
	 */
	private String centerLat;

	/**
	 * Stored as given; no colour format is checked here.
	 */
	private String color;

	/**
	 * Unlike the two mark lists, this starts as null, so callers of getPservs must handle a null
	 * result.
	 */
	List<Object> pservs = null;

	/**
	 * Returns the stored list itself, so changes made by the caller show up in this bean.
	 */
	public List<Object> getPservs() {
		return this.pservs;
	}

	public void setPservs(List<Object> list) {
		this.pservs = list;
	}

	public String getDataJson() {
		return dataJson;
	}
	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Integer getMarkId() {
		return markId;
	}

	public void setMarkId(Integer markId) {
		this.markId = markId;
	}

	public Integer getMarkResId() {
		return markResId;
	}

	public void setMarkResId(Integer markResId) {
		this.markResId = markResId;
	}

	public String getMarkName() {
		return markName;
	}

	public void setMarkName(String markName) {
		this.markName = markName;
	}

	public String getMarkLabel() {
		return markLabel;
	}

	public void setMarkLabel(String markLabel) {
		this.markLabel = markLabel;
	}

	public String getMarkContent() {
		return markContent;
	}

	public void setMarkContent(String markContent) {
		this.markContent = markContent;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Boxed Double, so it is null until set; unboxing an unset value throws NullPointerException.
	 */
	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public String getMarkResType() {
		return markResType;
	}

	public void setMarkResType(String markResType) {
		this.markResType = markResType;
	}

	public String getMarkSLon() {
		return markSLon;
	}

	public void setMarkSLon(String markSLon) {
		this.markSLon = markSLon;
	}

	public String getMarkSLat() {
		return markSLat;
	}

	public void setMarkSLat(String markSLat) {
		this.markSLat = markSLat;
	}

	public String getMarkELon() {
		return markELon;
	}

	public void setMarkELon(String markELon) {
		this.markELon = markELon;
	}

	public String getMarkELat() {
		return markELat;
	}

	public void setMarkELat(String markELat) {
		this.markELat = markELat;
	}

	/**
	 * Returns the live list rather than a copy; adding to it changes this bean's children.
	 */
	public List<ApoiInfoBean> getList_d() {
		return list_d;
	}

	public void setList_d(List<ApoiInfoBean> list_d) {
		this.list_d = list_d;
	}

	public List<ApoiInfoBean> getList_x() {
		return list_x;
	}

	public void setList_x(List<ApoiInfoBean> list_x) {
		this.list_x = list_x;
	}

	public String getCenterLon() {
		return centerLon;
	}

	public void setCenterLon(String centerLon) {
		this.centerLon = centerLon;
	}

	public String getCenterLat() {
		return centerLat;
	}

	public void setCenterLat(String centerLat) {
		this.centerLat = centerLat;
	}

	public String getColor() {
		return this.color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}

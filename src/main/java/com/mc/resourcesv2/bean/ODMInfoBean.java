/*
 * Holds one ODM record as a mutable, serializable bean. It carries identifiers, module and
 * terminal layout, dimensions, a device link, and status and audit fields, each read and written
 * through its own getter and setter pair. No method validates, converts or copies a value: each
 * setter stores the reference it is given, and each getter returns it, null included. Layout
 * counts and dimensions are kept as strings, while ids and enum ids are Integer objects.
 */
package com.mc.resourcesv2.bean;

import java.io.Serializable;
import java.util.Date;

//ODM 端子映射关系管理
public class ODMInfoBean implements Serializable {
	/**
	 * This fixed value lets Java serialization match instances across builds. Changing it makes
	 * objects serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5326719797053505617L;
	private String eid;
	/**
	 * All Integer fields, this one and the enum ids below, default to null and may be set to null.
	 * A caller that unboxes them to int gets a NullPointerException.
	 */
	private Integer odmId;  
	private String odmName;  
	private String odmCode;  
	private Integer moduleTypeEnumId;  
	private String modulePanel;  
	private String manufacturerId;  
	private Integer terminalFeatureEnumId;  
	/**
	 * Quantities here and dimensions below are plain strings. Nothing in this class checks that
	 * they are numeric, or that row times column quantity matches the total, so parsing and its
	 * errors belong to callers.
	 */
	private String terminalQuantity;  
	private String terminalRowQuantity;  
	private String terminalColumnQuantity;  
	private String height;  
	private String width;  
	private String length;  
	private Integer odmArrangeWay;  
	private Integer deviceId;  
	private String deviceName;  
	private Integer maintenanceStatusEnumId;  
	/**
	 * The setter keeps the caller's Date object and the getter hands back that same object, so
	 * mutating either one changes this bean's stored timestamp.
	 */
	private Date lastUpdateDate;  
	private String cuser;
	private String cstate;
	private String deletedFlag;
	private String pids;//	端子串
	private String areano; //区域编码
	private String firstPanelPos; //首位端子位置
	private String posX; //模块X位
	private String posY; //模块Y位
	/**
	 * This flag is a String rather than a boolean, so any text, an empty string or null can be
	 * stored, and readers must compare the text themselves.
	 */
	private String isCross;
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public Integer getOdmId() {
		return odmId;
	}
	public void setOdmId(Integer odmId) {
		this.odmId = odmId;
	}
	public String getOdmName() {
		return odmName;
	}
	public void setOdmName(String odmName) {
		this.odmName = odmName;
	}
	public String getOdmCode() {
		return odmCode;
	}
	public void setOdmCode(String odmCode) {
		this.odmCode = odmCode;
	}
	public Integer getModuleTypeEnumId() {
		return moduleTypeEnumId;
	}
	public void setModuleTypeEnumId(Integer moduleTypeEnumId) {
		this.moduleTypeEnumId = moduleTypeEnumId;
	}
	public String getModulePanel() {
		return modulePanel;
	}
	public void setModulePanel(String modulePanel) {
		this.modulePanel = modulePanel;
	}
	public String getManufacturerId() {
		return manufacturerId;
	}
	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}
	public Integer getTerminalFeatureEnumId() {
		return terminalFeatureEnumId;
	}
	public void setTerminalFeatureEnumId(Integer terminalFeatureEnumId) {
		this.terminalFeatureEnumId = terminalFeatureEnumId;
	}
	public String getTerminalQuantity() {
		return terminalQuantity;
	}
	public void setTerminalQuantity(String terminalQuantity) {
		this.terminalQuantity = terminalQuantity;
	}
	public String getTerminalRowQuantity() {
		return terminalRowQuantity;
	}
	public void setTerminalRowQuantity(String terminalRowQuantity) {
		this.terminalRowQuantity = terminalRowQuantity;
	}
	public String getTerminalColumnQuantity() {
		return terminalColumnQuantity;
	}
	public void setTerminalColumnQuantity(String terminalColumnQuantity) {
		this.terminalColumnQuantity = terminalColumnQuantity;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public Integer getOdmArrangeWay() {
		return odmArrangeWay;
	}
	public void setOdmArrangeWay(Integer odmArrangeWay) {
		this.odmArrangeWay = odmArrangeWay;
	}
	public Integer getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public Integer getMaintenanceStatusEnumId() {
		return maintenanceStatusEnumId;
	}
	public void setMaintenanceStatusEnumId(Integer maintenanceStatusEnumId) {
		this.maintenanceStatusEnumId = maintenanceStatusEnumId;
	}
	/**
	 * The mutable Date is returned directly, so a caller that calls setTime on the result alters
	 * this bean without calling the setter.
	 */
	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}
	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public String getCuser() {
		return cuser;
	}
	public void setCuser(String cuser) {
		this.cuser = cuser;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getDeletedFlag() {
		return deletedFlag;
	}
	public void setDeletedFlag(String deletedFlag) {
		this.deletedFlag = deletedFlag;
	}
	public String getPids() {
		return pids;
	}
	public void setPids(String pids) {
		this.pids = pids;
	}
	public String getAreano() {
		return areano;
	}
	public void setAreano(String areano) {
		this.areano = areano;
	}
	public String getFirstPanelPos() {
		return firstPanelPos;
	}
	public void setFirstPanelPos(String firstPanelPos) {
		this.firstPanelPos = firstPanelPos;
	}
	public String getPosX() {
		return posX;
	}
	public void setPosX(String posX) {
		this.posX = posX;
	}
	public String getPosY() {
		return posY;
	}
	public void setPosY(String posY) {
		this.posY = posY;
	}
	/**
	 * The property is a String, so JavaBeans introspection does not use the boolean "is" getter
	 * rule here. It pairs getIsCross with setIsCross and exposes a property named isCross.
	 */
	public String getIsCross() {
		return isCross;
	}
	public void setIsCross(String isCross) {
		this.isCross = isCross;
	}
	
}

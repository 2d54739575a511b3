/*
 * Holds one cable segment record as a flat serializable data carrier with no behaviour beyond
 * storing and returning values. Every field is reached through its own getter and setter, and no
 * method reads or changes any field other than its own. Wrapper types (Integer) are used for every
 * number, so any field can be null to mean "not set". There is no required order of calls. A bean
 * can be filled field by field in any sequence, and unfilled fields stay null.
 */
package com.mc.resourcesv2.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Because no constructor is declared, Java supplies the public no-argument one, and every field
 * starts as null. Implementing Serializable means all fields below go into the default serialized
 * form, including the two Date fields.
 */
public class CableSectionInfoBean implements Serializable {

  /**
   * A fixed serialVersionUID keeps instances serialized earlier readable after recompilation, as
   * long as the field layout stays compatible. Without it, the JVM would compute an ID from the
   * class structure, and any added or removed member would change it.
   */
  private static final long serialVersionUID = -8930581838373518639L;

  /**
   * Integer rather than int, so a record whose key has not been assigned yet holds null instead of
   * a misleading 0.
   */
  private Integer cableSectionId;                     //主键
  private String cableSectionName;                    //条段名称
  /**
   * The parent cable's ID and its name are stored separately. Setting one never updates the other,
   * so a caller that changes the ID must also set the matching name itself.
   */
  private Integer opticalCableId;                     //所属光缆ID
  private String opticalCableName;                    //所属光缆名称
  private String region;                              //所属区域
  private String alias;                               //别名
  /**
   * Dictionary-coded fields are plain Integer codes. This class does not check them against any
   * list of allowed values.
   */
  private Integer fiberMode;                          //光纤模式，关联字典表
  /**
   * The core sequence bounds are kept as free text, so no range or ordering between start and end
   * is enforced here.
   */
  private String startCoreSequenceGroup;              //起始芯序
  private String endCoreSequenceGroup;                //终止芯序
  /**
   * As with the cable, the station name and the station ID are independent fields.
   */
  private String stationName;                         //所属站点名称
  private Integer stationId;                          //所属站点ID
  private Integer cableType;                          //光缆类型，关联字典表
  /**
   * Length is a String, so no unit or numeric format is imposed. Any sorting or arithmetic needs
   * the caller to parse it first.
   */
  private String cableSectionLength;                  //光缆段长度
  /**
   * Device IDs are Strings while the station and cable IDs are Integers. Compare device IDs with
   * equals(), not with ==.
   */
  private String startDeviceId;                       //起始设备ID
  private String startDeviceName;                     //起始设备名称
  private Integer startDeviceType;                    //起始设备类型，关联字典表
  private String endDeviceId;                         //终止设备ID
  private String endDeviceName;                       //终止设备名称
  private Integer endDeviceType;                      //终止设备类型，关联字典表
  private String fixedAssetsCode;                     //固定资产编号
  private Integer opticalCableMode ;                  //光缆模式，关联字典表
  private Integer maintenanceStatus ;                 //维护状态，关联字典表
  private Integer layingMode ;                        //敷设方式，关联字典表
  /**
   * The four fiber counts are stored independently of one another. For example, fiberNumber 48
   * with occupiedFiberNum 12 stays exactly as set, and nothing here derives one count from the
   * others.
   */
  private Integer fiberNumber ;                       //光纤芯数
  private Integer occupiedFiberNum ;                  //占用芯数
  private Integer brokenFiberNum;                     //断裂芯数
  private Integer reservedFiberNum;                   //预留芯纤
  private Integer cutOveTag ;                         //割接标示，关联字典表
  private Integer constructionSharingType ;           //建设共享类型，关联字典表
  private String constructionSharingOrg ;             //工建共享单位
  private Integer sharingType ;                       //共享类型，关联字典表
  private Integer resourceLifePeriod ;                //资源生命周期，关联字典表
  /**
   * Date is mutable and is held by reference. Code that keeps the Date it passed in can still
   * alter this field afterwards.
   */
  private Date lifecycleTime ;                        //到期延期时间
  /**
   * This flag is an Integer, not a Boolean, so callers test it against a code value. A null means
   * the flag has not been set.
   */
  private Integer isAuthorizationManagement ;         //是否授权管理
  private String authorizationManagementUnit ;        //授权管理单位，关联字典表
  private String designPurposes ;                     //设计用途
  private Integer maintenanceMode ;                   //自维/托维，关联字典表
  private String maintenanceUnit ;                    //维护单位
  private String charteredMan ;                       //委托人
  private String otherMaintainUnit ;                  //其他维护单位
  private Date renewalOverTime ;                      //续租到期时间
  private Integer maintenanceType ;                   //维护方式，关联字典表
  private String purchasedMaintenanceTime ;           //包年维护时间范围
  private String note ;                               //备注
  /**
   * Coordinates are text, so precision and format are whatever the caller supplies. They must be
   * parsed before any distance or map calculation.
   */
  private String startLon;                            //起点经度
  private String startLat;                            //起点纬度
  private String endLon;                              //终点经度
  private String endLat;                              //终点纬度

  /**
   * Each getter returns its field directly, with no defaulting. A field that was never set comes
   * back as null.
   */
  public Integer getCableSectionId() {
    return cableSectionId;
  }

  /**
   * Each setter assigns its argument as given, with no validation, trimming or null check. Passing
   * null clears the field.
   */
  public void setCableSectionId(Integer cableSectionId) {
    this.cableSectionId = cableSectionId;
  }

  public String getCableSectionName() {
    return cableSectionName;
  }

  public void setCableSectionName(String cableSectionName) {
    this.cableSectionName = cableSectionName;
  }

  public Integer getOpticalCableId() {
    return opticalCableId;
  }

  public void setOpticalCableId(Integer opticalCableId) {
    this.opticalCableId = opticalCableId;
  }

  public String getOpticalCableName() {
    return opticalCableName;
  }

  public void setOpticalCableName(String opticalCableName) {
    this.opticalCableName = opticalCableName;
  }

  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getAlias() {
    return alias;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public Integer getFiberMode() {
    return fiberMode;
  }

  public void setFiberMode(Integer fiberMode) {
    this.fiberMode = fiberMode;
  }

  public String getStartCoreSequenceGroup() {
    return startCoreSequenceGroup;
  }

  public void setStartCoreSequenceGroup(String startCoreSequenceGroup) {
    this.startCoreSequenceGroup = startCoreSequenceGroup;
  }

  public String getEndCoreSequenceGroup() {
    return endCoreSequenceGroup;
  }

  public void setEndCoreSequenceGroup(String endCoreSequenceGroup) {
    this.endCoreSequenceGroup = endCoreSequenceGroup;
  }

  public String getStationName() {
    return stationName;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public Integer getStationId() {
    return stationId;
  }

  public void setStationId(Integer stationId) {
    this.stationId = stationId;
  }

  public Integer getCableType() {
    return cableType;
  }

  public void setCableType(Integer cableType) {
    this.cableType = cableType;
  }

  public String getCableSectionLength() {
    return cableSectionLength;
  }

  public void setCableSectionLength(String cableSectionLength) {
    this.cableSectionLength = cableSectionLength;
  }

  public String getStartDeviceId() {
    return startDeviceId;
  }

  public void setStartDeviceId(String startDeviceId) {
    this.startDeviceId = startDeviceId;
  }

  public String getStartDeviceName() {
    return startDeviceName;
  }

  public void setStartDeviceName(String startDeviceName) {
    this.startDeviceName = startDeviceName;
  }

  public Integer getStartDeviceType() {
    return startDeviceType;
  }

  public void setStartDeviceType(Integer startDeviceType) {
    this.startDeviceType = startDeviceType;
  }

  public String getEndDeviceId() {
    return endDeviceId;
  }

  public void setEndDeviceId(String endDeviceId) {
    this.endDeviceId = endDeviceId;
  }

  public String getEndDeviceName() {
    return endDeviceName;
  }

  public void setEndDeviceName(String endDeviceName) {
    this.endDeviceName = endDeviceName;
  }

  public Integer getEndDeviceType() {
    return endDeviceType;
  }

  public void setEndDeviceType(Integer endDeviceType) {
    this.endDeviceType = endDeviceType;
  }

  public String getFixedAssetsCode() {
    return fixedAssetsCode;
  }

  public void setFixedAssetsCode(String fixedAssetsCode) {
    this.fixedAssetsCode = fixedAssetsCode;
  }

  public Integer getOpticalCableMode() {
    return opticalCableMode;
  }

  public void setOpticalCableMode(Integer opticalCableMode) {
    this.opticalCableMode = opticalCableMode;
  }

  public Integer getMaintenanceStatus() {
    return maintenanceStatus;
  }

  public void setMaintenanceStatus(Integer maintenanceStatus) {
    this.maintenanceStatus = maintenanceStatus;
  }

  public Integer getLayingMode() {
    return layingMode;
  }

  public void setLayingMode(Integer layingMode) {
    this.layingMode = layingMode;
  }

  /**
   * Because the value is an Integer, assigning the result to an int unboxes it. If fiberNumber is
   * null, that unboxing throws a NullPointerException, so check for null before doing arithmetic.
   */
  public Integer getFiberNumber() {
    return fiberNumber;
  }

  public void setFiberNumber(Integer fiberNumber) {
    this.fiberNumber = fiberNumber;
  }

  public Integer getOccupiedFiberNum() {
    return occupiedFiberNum;
  }

  public void setOccupiedFiberNum(Integer occupiedFiberNum) {
    this.occupiedFiberNum = occupiedFiberNum;
  }

  public Integer getBrokenFiberNum() {
    return brokenFiberNum;
  }

  public void setBrokenFiberNum(Integer brokenFiberNum) {
    this.brokenFiberNum = brokenFiberNum;
  }

  public Integer getReservedFiberNum() {
    return reservedFiberNum;
  }

  public void setReservedFiberNum(Integer reservedFiberNum) {
    this.reservedFiberNum = reservedFiberNum;
  }

  public Integer getCutOveTag() {
    return cutOveTag;
  }

  public void setCutOveTag(Integer cutOveTag) {
    this.cutOveTag = cutOveTag;
  }

  public Integer getConstructionSharingType() {
    return constructionSharingType;
  }

  public void setConstructionSharingType(Integer constructionSharingType) {
    this.constructionSharingType = constructionSharingType;
  }

  public String getConstructionSharingOrg() {
    return constructionSharingOrg;
  }

  public void setConstructionSharingOrg(String constructionSharingOrg) {
    this.constructionSharingOrg = constructionSharingOrg;
  }

  public Integer getSharingType() {
    return sharingType;
  }

  public void setSharingType(Integer sharingType) {
    this.sharingType = sharingType;
  }

  public Integer getResourceLifePeriod() {
    return resourceLifePeriod;
  }

  public void setResourceLifePeriod(Integer resourceLifePeriod) {
    this.resourceLifePeriod = resourceLifePeriod;
  }

  /**
   * The getter returns the stored Date itself, not a copy. Calling setTime on the result changes
   * this bean's lifecycleTime as well.
   */
  public Date getLifecycleTime() {
    return lifecycleTime;
  }

  /**
   * The argument is stored as the same object. Later changes the caller makes to that Date show up
   * in this bean.
   */
  public void setLifecycleTime(Date lifecycleTime) {
    this.lifecycleTime = lifecycleTime;
  }

  /**
   * JavaBeans introspection turns this getter into a property named isAuthorizationManagement.
   * Frameworks that map beans by property name will look for that key.
   */
  public Integer getIsAuthorizationManagement() {
    return isAuthorizationManagement;
  }

  public void setIsAuthorizationManagement(Integer isAuthorizationManagement) {
    this.isAuthorizationManagement = isAuthorizationManagement;
  }

  public String getAuthorizationManagementUnit() {
    return authorizationManagementUnit;
  }

  public void setAuthorizationManagementUnit(String authorizationManagementUnit) {
    this.authorizationManagementUnit = authorizationManagementUnit;
  }

  public String getDesignPurposes() {
    return designPurposes;
  }

  public void setDesignPurposes(String designPurposes) {
    this.designPurposes = designPurposes;
  }

  public Integer getMaintenanceMode() {
    return maintenanceMode;
  }

  public void setMaintenanceMode(Integer maintenanceMode) {
    this.maintenanceMode = maintenanceMode;
  }

  public String getMaintenanceUnit() {
    return maintenanceUnit;
  }

  public void setMaintenanceUnit(String maintenanceUnit) {
    this.maintenanceUnit = maintenanceUnit;
  }

  public String getCharteredMan() {
    return charteredMan;
  }

  public void setCharteredMan(String charteredMan) {
    this.charteredMan = charteredMan;
  }

  public String getOtherMaintainUnit() {
    return otherMaintainUnit;
  }

  public void setOtherMaintainUnit(String otherMaintainUnit) {
    this.otherMaintainUnit = otherMaintainUnit;
  }

  /**
   * Like lifecycleTime, this returns the live Date instance held by the bean.
   */
  public Date getRenewalOverTime() {
    return renewalOverTime;
  }

  /**
   * The reference is stored directly, so the caller and the bean share one Date object.
   */
  public void setRenewalOverTime(Date renewalOverTime) {
    this.renewalOverTime = renewalOverTime;
  }

  public Integer getMaintenanceType() {
    return maintenanceType;
  }

  public void setMaintenanceType(Integer maintenanceType) {
    this.maintenanceType = maintenanceType;
  }

  public String getPurchasedMaintenanceTime() {
    return purchasedMaintenanceTime;
  }

  public void setPurchasedMaintenanceTime(String purchasedMaintenanceTime) {
    this.purchasedMaintenanceTime = purchasedMaintenanceTime;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  /**
   * Returns the raw coordinate text exactly as it was set. An empty string and null are different
   * values here.
   */
  public String getStartLon() {
    return startLon;
  }

  public void setStartLon(String startLon) {
    this.startLon = startLon;
  }

  public String getStartLat() {
    return startLat;
  }

  public void setStartLat(String startLat) {
    this.startLat = startLat;
  }

  public String getEndLon() {
    return endLon;
  }

  public void setEndLon(String endLon) {
    this.endLon = endLon;
  }

  public String getEndLat() {
    return endLat;
  }

  /**
   * The end latitude is set independently of endLon, so a bean can hold one coordinate of a pair
   * without the other.
   */
  public void setEndLat(String endLat) {
    this.endLat = endLat;
  }
}

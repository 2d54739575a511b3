/*
 * Carries one measurement sample as public fields and flattens it into a string-valued map: test
 * and sample ids, call state, speeds, Wi-Fi details, IP addresses and several positions. Numeric
 * fields start at their type's MAX_VALUE as a "not set" sentinel. The putValueToMap overloads skip
 * sentinels and null or empty strings, so only filled-in values reach the map. Subclasses call
 * super.generateMap and then add their own keys through the same helpers. clone gives a shallow
 * field copy that keeps the runtime subclass.
 */
package cn.cytenix.mtnetrecordlib.bean.mtcellinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing Cloneable is what lets Object.clone in clone() succeed for this class and every
 * subclass.
 */
public class BaseMtCellInfo implements Cloneable {
    //测试编号
    public String testNo;
    //卡号
    public int iphoneCardCode = 0;
    //样本序号
    public String sampleNumber;
    //样本时间
    public long sampleTime = Long.MAX_VALUE;
    //网络类型
    public String netWorkType;
    //呼叫号码
    public String callNumber;
    //呼叫状态
    public String callStatus;
    //下行即时速率
    public float downInstantaneousSpeedCard = Float.MAX_VALUE;
    //上行即时速率
    public float upInstantaneousSpeedCard = Float.MAX_VALUE;
    //WIFI名称
    public String ssid;
    //MAC地址
    public String bssid;
    //加密类型
    public String encryptType;
    //WIFI信号强度
    public String rssi;
    //WIFI工作频率
    public int wifiFrequency = Integer.MAX_VALUE;
    //WIFI信道
    public int wifiChannel = Integer.MAX_VALUE;
    //内网IP
    public String intranetIp;
    //外网IP
    public String externalIp;
    //百度经度
    public double baiduLongitude = Double.MAX_VALUE;
    //百度纬度
    public double baiduLatitude = Double.MAX_VALUE;
    //原始经度
    public double originalLongitude = Double.MAX_VALUE;
    //原始纬度
    public double originalLatitude = Double.MAX_VALUE;
    //定位类型
    public double positioningType = Double.MAX_VALUE;
    //定位精度
    public double positioningPrecision = Double.MAX_VALUE;
    //业务类型
    public String businessType;
    //平均速率
    public float averageSpeed = Float.MAX_VALUE;
    //更新后的定位纬度
    public double updatedLatitude = Double.MAX_VALUE;
    //更新后的定位经度
    public double updatedLongitude = Double.MAX_VALUE;
    //速率单位
    public String speedType;
    //卡的X坐标（像素点）
    public float xCoordinateCard;
    //卡的Y坐标（像素点）
    public float yCoordinateCard;
    //拨测任务的点号
    public String planWaypointNumber;

    /**
     * Leaves every field at its declared start value: numeric sentinels, iphoneCardCode 0, card
     * coordinates 0 and strings null.
     */
    public BaseMtCellInfo() {
    }

    //将对象的有效属性转换为键值对，无效值（最大/最小值、空串）跳过
    public Map<String, Object> generateMap() {
        // A new HashMap is built on each call, so the caller owns it and subclasses can add to it
        // after super returns.
        Map<String, Object> map = new HashMap<String, Object>();

        // Map keys are not always the field names: testNo goes out as "testNumber", netWorkType as
        // "networkType", callNumber as "call_number", and the Wi-Fi fields under upper-case keys.
        putValueToMap(map, "testNumber", testNo);
        // Appending "" sends the card code through the String overload: 0 becomes "0" and is kept,
        // while Integer.MAX_VALUE becomes "2147483647", which that overload rejects.
        putValueToMap(map, "iphoneCardCode", iphoneCardCode + "");
        putValueToMap(map, "sampleNumber", sampleNumber);
        // sampleTime uses the long overload, so its start value Long.MAX_VALUE keeps the key out
        // until a time is set.
        putValueToMap(map, "sampleTime", sampleTime);
        putValueToMap(map, "networkType", netWorkType);
        putValueToMap(map, "call_number", callNumber);
        putValueToMap(map, "callStatus", callStatus);
        putValueToMap(map, "downInstantaneousSpeed", downInstantaneousSpeedCard);
        putValueToMap(map, "upInstantaneousSpeed", upInstantaneousSpeedCard);
        putValueToMap(map, "SSID", ssid);
        putValueToMap(map, "BSSID", bssid);
        putValueToMap(map, "encryptType", encryptType);
        putValueToMap(map, "RSSI", rssi);
        putValueToMap(map, "WIFIFrequency", wifiFrequency);
        putValueToMap(map, "WIFIChannel", wifiChannel);

        putValueToMap(map, "intranetIp", intranetIp);
        putValueToMap(map, "externalIp", externalIp);
        putValueToMap(map, "baiduLongitude", baiduLongitude);
        putValueToMap(map, "baiduLatitude", baiduLatitude);
        putValueToMap(map, "originalLongitude", originalLongitude);
        putValueToMap(map, "originalLatitude", originalLatitude);
        // positioningType is a double, so it goes through the double overload; a set value such as
        // 1.0 appears as "1.0".
        putValueToMap(map, "positioningType", positioningType);
        putValueToMap(map, "positioningPrecision", positioningPrecision);
        putValueToMap(map, "averageSpeed", averageSpeed);
        putValueToMap(map, "updatedLatitude", updatedLatitude);
        putValueToMap(map, "updatedLongitude", updatedLongitude);
        // Of the declared fields, businessType, xCoordinateCard, yCoordinateCard and
        // planWaypointNumber are not written by this method.
        putValueToMap(map, "speedType", speedType);

        return map;
    }

    /**
     * Getters return the raw field, so an unset numeric reads as its MAX_VALUE sentinel
     * (getAverageSpeed gives 3.4028235E38), and callers must check for it themselves.
     */
    public float getAverageSpeed() {
        return averageSpeed;
    }

    public double getBaiduLatitude() {
        return baiduLatitude;
    }

    public double getBaiduLongitude() {
        return baiduLongitude;
    }

    public String getBssid() {
        return bssid;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public float getDownInstantaneousSpeedCard() {
        return downInstantaneousSpeedCard;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public String getExternalIp() {
        return externalIp;
    }

    public String getIntranetIp() {
        return intranetIp;
    }

    public int getIphoneCardCode() {
        return iphoneCardCode;
    }

    public String getNetWorkType() {
        return netWorkType;
    }

    public double getOriginalLatitude() {
        return originalLatitude;
    }

    public double getOriginalLongitude() {
        return originalLongitude;
    }

    public String getPlanWaypointNumber() {
        return planWaypointNumber;
    }

    public double getPositioningPrecision() {
        return positioningPrecision;
    }

    public double getPositioningType() {
        return positioningType;
    }

    public String getRSSI() {
        return rssi;
    }

    public String getSampleNumber() {
        return sampleNumber;
    }

    public long getSampleTime() {
        return sampleTime;
    }

    public String getSpeedType() {
        return speedType;
    }

    public String getSsid() {
        return ssid;
    }

    public String getTestNo() {
        return testNo;
    }

    public float getUpInstantaneousSpeedCard() {
        return upInstantaneousSpeedCard;
    }

    public double getUpdatedLatitude() {
        return updatedLatitude;
    }

    public double getUpdatedLongitude() {
        return updatedLongitude;
    }

    public int getWIFIChannel() {
        return wifiChannel;
    }

    public int getWIFIFrequency() {
        return wifiFrequency;
    }

    public float getxCoordinateCard() {
        return xCoordinateCard;
    }

    public float getyCoordinateCard() {
        return yCoordinateCard;
    }

    /**
     * Setters assign without checks; passing a type's MAX_VALUE back marks the value as not set
     * again for generateMap.
     */
    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setBaiduLatitude(double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setDownInstantaneousSpeedCard(float downInstantaneousSpeedCard) {
        this.downInstantaneousSpeedCard = downInstantaneousSpeedCard;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public void setExternalIp(String externalIp) {
        this.externalIp = externalIp;
    }

    public void setIntranetIp(String intranetIp) {
        this.intranetIp = intranetIp;
    }

    public void setIphoneCardCode(int iphoneCardCode) {
        this.iphoneCardCode = iphoneCardCode;
    }

    public void setNetWorkType(String netWorkType) {
        this.netWorkType = netWorkType;
    }

    public void setOriginalLatitude(double originalLatitude) {
        this.originalLatitude = originalLatitude;
    }

    public void setOriginalLongitude(double originalLongitude) {
        this.originalLongitude = originalLongitude;
    }

    public void setPlanWaypointNumber(String planWaypointNumber) {
        this.planWaypointNumber = planWaypointNumber;
    }

    public void setPositioningPrecision(double positioningPrecision) {
        this.positioningPrecision = positioningPrecision;
    }

    public void setPositioningType(double positioningType) {
        this.positioningType = positioningType;
    }

    public void setRSSI(String rssi) {
        this.rssi = rssi;
    }

    public void setSampleNumber(String sampleNumber) {
        this.sampleNumber = sampleNumber;
    }

    public void setSampleTime(long sampleTime) {
        this.sampleTime = sampleTime;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public void setUpInstantaneousSpeedCard(float upInstantaneousSpeedCard) {
        this.upInstantaneousSpeedCard = upInstantaneousSpeedCard;
    }

    public void setUpdatedLatitude(double updatedLatitude) {
        this.updatedLatitude = updatedLatitude;
    }

    public void setUpdatedLongitude(double updatedLongitude) {
        this.updatedLongitude = updatedLongitude;
    }

    public void setWIFIChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public void setWIFIFrequency(int wifiFrequency) {
        this.wifiFrequency = wifiFrequency;
    }

    public void setxCoordinateCard(float xCoordinateCard) {
        this.xCoordinateCard = xCoordinateCard;
    }

    public void setyCoordinateCard(float yCoordinateCard) {
        this.yCoordinateCard = yCoordinateCard;
    }

    @Override
    public String toString() {
        // Prints every field, sentinels included, so an unset speed shows as 3.4028235E38 instead
        // of being left out as in generateMap.
        return "BaseMtCellInfo{" +
                "testNo='" + testNo + '\'' +
                ", iphoneCardCode=" + iphoneCardCode +
                ", sampleNumber='" + sampleNumber + '\'' +
                ", sampleTime=" + sampleTime +
                ", netWorkType='" + netWorkType + '\'' +
                ", callNumber='" + callNumber + '\'' +
                ", callStatus='" + callStatus + '\'' +
                ", downInstantaneousSpeedCard=" + downInstantaneousSpeedCard +
                ", upInstantaneousSpeedCard=" + upInstantaneousSpeedCard +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", encryptType='" + encryptType + '\'' +
                ", rssi='" + rssi + '\'' +
                ", wifiFrequency=" + wifiFrequency +
                ", wifiChannel=" + wifiChannel +
                ", intranetIp='" + intranetIp + '\'' +
                ", externalIp='" + externalIp + '\'' +
                ", baiduLongitude=" + baiduLongitude +
                ", baiduLatitude=" + baiduLatitude +
                ", originalLongitude=" + originalLongitude +
                ", originalLatitude=" + originalLatitude +
                ", positioningType=" + positioningType +
                ", positioningPrecision=" + positioningPrecision +
                ", businessType='" + businessType + '\'' +
                ", averageSpeed=" + averageSpeed +
                ", updatedLatitude=" + updatedLatitude +
                ", updatedLongitude=" + updatedLongitude +
                ", speedType='" + speedType + '\'' +
                ", xCoordinateCard=" + xCoordinateCard +
                ", yCoordinateCard=" + yCoordinateCard +
                ", planWaypointNumber='" + planWaypointNumber + '\'' +
                '}';
    }

    @Override
    public BaseMtCellInfo clone() {
        // Starts as null, so the method would return null if cloning threw; because Cloneable is
        // implemented, Object.clone does not throw for this class.
        BaseMtCellInfo o = null;
        try {
            // Object.clone copies the runtime class, so a GsmMtCellInfo clones as a GsmMtCellInfo.
            // Fields are primitives and Strings copied shallowly, so reassigning a field on the
            // copy does not change the original.
            o = (BaseMtCellInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Int values are stored as decimal strings. Integer.MAX_VALUE and Integer.MIN_VALUE mark "not
     * set" and are left out, so any other value, including 0 and negatives, is added.
     */
    public void putValueToMap(Map<String, Object> map, String k, int v) {
        // Despite its name, the flag is true when the value is usable and the entry is added.
        boolean isInvalidate = (v != Integer.MAX_VALUE) && (v != Integer.MIN_VALUE);
        if (isInvalidate)
            map.put(k, v + "");
    }

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one, so 0 and negative
     * speeds pass and are stored; only that tiny value and Float.MAX_VALUE are skipped.
     */
    public void putValueToMap(Map<String, Object> map, String k, float v) {
        boolean isInvalidate = (v != Float.MIN_VALUE) && (v != Float.MAX_VALUE);
        if (isInvalidate)
            map.put(k, v + "");
    }

    /**
     * The same sentinel rule applies to long: Long.MIN_VALUE and Long.MAX_VALUE are skipped, so a
     * sampleTime of 0 is written as "0".
     */
    public void putValueToMap(Map<String, Object> map, String k, long v) {
        boolean isInvalidate = (v != Long.MIN_VALUE) && (v != Long.MAX_VALUE);
        if (isInvalidate)
            map.put(k, v + "");
    }

    /**
     * As for float, Double.MIN_VALUE is the smallest positive double, so a coordinate of 0.0 or a
     * negative longitude is stored; Double.MAX_VALUE, the coordinate start value, is skipped.
     */
    public void putValueToMap(Map<String, Object> map, String k, double v) {
        boolean isInvalidate = (v != Double.MIN_VALUE) && (v != Double.MAX_VALUE);
        if (isInvalidate)
            map.put(k, v + "");
    }

    /**
     * Strings are stored as they are, without conversion.
     */
    public void putValueToMap(Map<String, Object> map, String k, String v) {
        // Rejects null, empty text and the text forms of the two int sentinels, compared ignoring
        // case, so "2147483647" and "-2147483648" are dropped while "0" and "-1" are kept.
        boolean isInvalidate = (v != null) && !TextUtils.isEmpty(v) && !v.equalsIgnoreCase(Integer.MAX_VALUE + "") && !v.equalsIgnoreCase(Integer.MIN_VALUE + "");
        // A repeated key replaces the earlier entry, so a subclass that writes a base key after
        // super.generateMap overrides it.
        if (isInvalidate)
            map.put(k, v);
    }
}

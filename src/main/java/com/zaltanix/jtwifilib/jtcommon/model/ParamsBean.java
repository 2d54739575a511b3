package com.zaltanix.jtwifilib.jtcommon.model;

/**
 * Parameters of a Wi-Fi speed test (XWIFI): where and for whom it runs, and the sampling interval
 * in milliseconds. Sent as JSON to the server when the test asks for its nodes, and handed back in
 * the result.
 */
public class ParamsBean {
    private String privinceName;
    private String privinceCode;
    private String cityName;
    private String cityCode;
    private String appkey;
    private String roomID;
    private String millisecond;
    private String location_X;
    private String location_Y;
    private String userPhone;

    public void setPrivinceName(String privinceName) {
        this.privinceName = privinceName;
    }

    public void setPrivinceCode(String privinceCode) {
        this.privinceCode = privinceCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(String millisecond) {
        this.millisecond = millisecond;
    }

    public void setLocation_X(String location_X) {
        this.location_X = location_X;
    }

    public void setLocation_Y(String location_Y) {
        this.location_Y = location_Y;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}

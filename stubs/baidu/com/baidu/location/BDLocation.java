// Stand-in for the Baidu location SDK: one location result. locType is 61 for a GPS fix, 161 for
// a network fix and 62 when there is no fix. Coordinates are in the requested coordinate type.
// Address parts are empty and indoor, operator and cell details are unknown: there is no
// location service here, only the device's LocationManager.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int LOCATION_WHERE_UNKNOW = 2;
    public static final int OPERATORS_TYPE_UNKONW = 0;
    double latitude, longitude, altitude;
    float radius, speed, direction = -1;
    int locType = TypeCriteriaException, satelliteNumber = -1;
    String coorType = "gcj02";

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public float getDerect() {
        return direction;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getAddrStr() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getLocationDescribe() {
        return "";
    }

    public int getLocationWhere() {
        return LOCATION_WHERE_UNKNOW;
    }

    public int getOperators() {
        return OPERATORS_TYPE_UNKONW;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getGpsCheckStatus() {
        return 0;
    }

    public int getIndoorLocationSource() {
        return -1;
    }

    public int getIndoorLocationSurpport() {
        return 0;
    }

    public int getIndoorNetworkState() {
        return -1;
    }

    public int getUserIndoorState() {
        return -1;
    }

    public boolean isIndoorLocMode() {
        return false;
    }

    public boolean isCellChangeFlag() {
        return false;
    }

    public boolean isParkAvailable() {
        return false;
    }
}

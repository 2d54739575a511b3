// Stand-in for the AMap location SDK: one location result. A fix carries error code 0 and the
// position (GCJ-02 inside China); without a fix the code is non-zero and the info says why.
// There is no address service here: a fix is named after the region whose seat is nearest it
// (the geocoder stand-in's table): its province, the seat as its city, the two as its address;
// the district is empty. Without a fix all are empty.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.geocoder.GeocodeSearch;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /** The province and city of the nearest region seat for a fix; empty without one. */
    private String[] region() {
        return errorCode == LOCATION_SUCCESS ? GeocodeSearch.nearestRegion(getLatitude(), getLongitude()) : new String[]{"", ""};
    }

    public String getProvince() {
        return region()[0];
    }

    public String getCity() {
        return region()[1];
    }

    public String getDistrict() {
        return "";
    }

    public String getAddress() {
        String[] region = region();
        return region[0].equals(region[1]) ? region[0] : region[0] + region[1];
    }
}

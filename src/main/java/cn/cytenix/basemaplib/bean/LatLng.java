/*
 * Stores a pair that setLatLng first runs through BaseMarkerInfo.coordinate, so the getters return
 * converted values, not the input; both read Double.MAX_VALUE until set.
 */
package cn.cytenix.basemaplib.bean;

public class LatLng {
    private double latitude = Double.MAX_VALUE;
    private double longitude = Double.MAX_VALUE;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatLng(double latitude, double longitude) {
        com.baidu.mapapi.model.LatLng latlngTemp = BaseMarkerInfo.coordinate(latitude, longitude);
        this.latitude = latlngTemp.latitude;
        this.longitude = latlngTemp.longitude;
    }
}

package cn.cytenix.web.bean;

/**
 * 经纬度(度)
 */
public class LatLngBean {
    private final double lat;
    private final double lng;

    public LatLngBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}

package app.geo;

public class GeoPoint {
    public double lng;
    public double lat;

    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        // The constructor takes (lat, lng), but this prints "lng,lat", e.g. "116.4,39.9".
        return lng + "," + lat;
    }
}

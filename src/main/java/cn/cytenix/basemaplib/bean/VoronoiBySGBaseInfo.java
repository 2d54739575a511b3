/*
 * Marker holding a colour, a list of Baidu LatLng vertices and a bounding box over them.
 * setLatLngs is the only method that writes the box, which reads 0 until it runs.
 */
package cn.cytenix.basemaplib.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class VoronoiBySGBaseInfo extends BaseMarkerInfo {
    private int color;
    private double minLat, maxLat, minLng, maxLng;
    private List<LatLng> latLngList = new ArrayList<>();

    public VoronoiBySGBaseInfo(String name, String description) {
        super(name, description);
    }

    public VoronoiBySGBaseInfo(String name, String description, double lat, double lon) {
        super(name, description, lat, lon);
    }

    public VoronoiBySGBaseInfo(String title, String subtitle, LatLng latLng) {
        super(title, subtitle, latLng);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int getColor() {
        return color;
    }

    public List<LatLng> getLatLngs() {
        return latLngList;
    }

    public double getMaxLat() {
        return maxLat;
    }

    public double getMaxLng() {
        return maxLng;
    }

    public double getMinLat() {
        return minLat;
    }

    public double getMinLng() {
        return minLng;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLatLngs(List<LatLng> latLngList) {
        // The list is kept by reference, so later changes made through getLatLngs do not refresh
        // the bounds.
        this.latLngList = latLngList;

        // Scans every vertex for the extremes: (30, 120) and (31, 121) give latitude 30 to 31 and
        // longitude 120 to 121. An empty list leaves the minimums at Double.MAX_VALUE and the
        // maximums at Double.MIN_VALUE, the smallest positive double.
        double yMinLat = Double.MAX_VALUE;
        double yMaxLat = Double.MIN_VALUE;
        double yMinLng = Double.MAX_VALUE;
        double yMaxLng = Double.MIN_VALUE;
        for (int i = 0; i < latLngList.size(); i++) {
            double xLatitude = latLngList.get(i).latitude;
            double xLongitude = latLngList.get(i).longitude;
            yMaxLat = Math.max(yMaxLat, xLatitude);
            yMinLat = Math.min(yMinLat, xLatitude);
            yMaxLng = Math.max(yMaxLng, xLongitude);
            yMinLng = Math.min(yMinLng, xLongitude);
        }
        maxLat = yMaxLat;
        minLat = yMinLat;
        maxLng = yMaxLng;
        minLng = yMinLng;
    }
}

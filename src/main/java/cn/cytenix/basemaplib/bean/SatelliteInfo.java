/*
 * Marker keyed by sgId and zoom level and carrying a bounds box; its title, subtitle and
 * coordinates stay at the parent's empty or unset defaults.
 */
package cn.cytenix.basemaplib.bean;

import com.baidu.mapapi.model.LatLngBounds;

public class SatelliteInfo extends BaseMarkerInfo {
    private int zoomLevel;
    private LatLngBounds latLngBounds;

    public SatelliteInfo(String sgId, int zoomLevel, LatLngBounds latlng) {
        super("", "");
        this.setSgId(sgId);
        this.zoomLevel = zoomLevel;
        this.latLngBounds = latlng;
    }


    @Override
    public boolean equals(Object obj) {
        boolean flag = false;
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass or other marker type is never equal; after
        // that, uniqueID alone decides.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        SatelliteInfo o = (SatelliteInfo) obj;
        if (this.uniqueID == o.uniqueID) {
            flag = true;
        }
        return flag;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public int hashCode() {
        // Hash of the sgId and zoom text: sgId "s1" at zoom 12 hashes "s1_12".
        return toString().hashCode();
    }

    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    @Override
    public String toString() {
        return this.getSgId() + "_" + zoomLevel;
    }
}

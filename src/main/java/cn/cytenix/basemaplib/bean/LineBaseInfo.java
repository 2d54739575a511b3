/*
 * Marker that adds a line colour, red by default, to BaseMarkerInfo; its constructors, equals and
 * hashCode pass straight to the parent.
 */
package cn.cytenix.basemaplib.bean;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

public class LineBaseInfo extends BaseMarkerInfo {
    /**
     * An Android colour int, as used by android.graphics.Color.
     */
    private int color = Color.RED;

    public LineBaseInfo(String title, String subtitle) {
        super(title, subtitle);
    }

    public LineBaseInfo(String title, String subtitle, double lat, double lon) {
        super(title, subtitle, lat, lon);
    }

    public LineBaseInfo(String title, String subtitle, LatLng latLng) {
        super(title, subtitle, latLng);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public int getColor() {
        return color;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setColor(int color) {
        this.color = color;
    }
}

// Stand-in for the AMap SDK: a line added to an AMap. It keeps its points and look and leaves the
// map's list when removed; nothing draws it.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final Collection<Object> owner;
    private final PolylineOptions options;

    public Polyline(Collection<Object> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public void setPoints(List<LatLng> points) {
        options.setPoints(points);
    }

    public void setColor(int color) {
        options.color = color;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public void remove() {
        owner.remove(this);
    }
}

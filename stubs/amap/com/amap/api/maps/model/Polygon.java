// Stand-in for the AMap SDK: a polygon added to an AMap. It keeps its points and leaves the map's
// list when removed; nothing draws it.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final Collection<Object> owner;
    private final PolygonOptions options;

    public Polygon(Collection<Object> owner, PolygonOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public void setPoints(List<LatLng> points) {
        options.setPoints(points);
    }

    public void remove() {
        owner.remove(this);
    }
}

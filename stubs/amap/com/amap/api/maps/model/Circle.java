// Stand-in for the AMap SDK: a circle added to an AMap. It keeps its centre and radius and
// leaves the map's list when removed; nothing draws it.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<Object> owner;
    private final CircleOptions options;

    public Circle(Collection<Object> owner, CircleOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        owner.remove(this);
    }
}

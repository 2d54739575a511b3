// Stand-in for the AMap SDK: a marker added to an AMap. It keeps what the code sets (position,
// icon, object, visibility) and leaves the map's list when removed; nothing draws it.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.Collection;

public final class Marker {
    private static int count;
    private final String id = "Marker" + (++count);
    private final Collection<Object> owner;
    private final MarkerOptions options;
    private Object object;
    private boolean clickable = true;
    private Animation animation;

    public Marker(Collection<Object> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The animation is only a drawing effect; the marker stays where it is. */
    public boolean startAnimation() {
        return animation != null;
    }

    public boolean isRemoved() {
        return !owner.contains(this);
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        remove();
    }
}

// Stand-in for the AMap SDK: a label added to an AMap. It keeps its text, position, object and
// visibility and leaves the map's list when removed; nothing draws it.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Text {
    private final Collection<Object> owner;
    private final TextOptions options;

    public Text(Collection<Object> owner, TextOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }

    public void setText(String text) {
        options.text = text;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setObject(Object object) {
        options.object = object;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }
}

// Stand-in for the AMap SDK: a label added to an AMap. It keeps its text, position, object and
// visibility; nothing draws it.
package com.amap.api.maps.model;

public final class Text {
    private final TextOptions options;

    public Text(TextOptions options) {
        this.options = options;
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

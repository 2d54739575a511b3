/*
 * Baidu Overlay subclass that only adds a position, which stays null until setPosition is called.
 */
package cn.cytenix.basemaplib.bean;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

public class OpenGLOverlay extends Overlay {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}

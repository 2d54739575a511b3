// Stand-in for the AMap SDK: moves a marker towards a target. Only its settings are kept.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
        glAnimation = new android.view.animation.TranslateAnimation(0, 0, 0, 0);
    }
}

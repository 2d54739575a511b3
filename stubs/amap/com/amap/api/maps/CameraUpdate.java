// Stand-in for the AMap SDK: a camera move made by CameraUpdateFactory and applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float zoomDelta;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, float zoomDelta, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a view of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds != null) {
            // The largest zoom at which the bounds fit inside the padded view (see Projection).
            double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
            double lngSpan = Math.max(1e-9, bounds.northeast.longitude - bounds.southwest.longitude);
            double latSpan = Math.max(1e-9, bounds.northeast.latitude - bounds.southwest.latitude);
            double z = Math.min(Math.log(w * 360 / (256 * lngSpan)), Math.log(h * 360 / (256 * latSpan))) / Math.log(2);
            return new CameraPosition(bounds.getCenter(), (float) z, current.tilt, current.bearing);
        }
        float z = zoom != null ? zoom : current.zoom + zoomDelta;
        return new CameraPosition(target != null ? target : current.target, z, current.tilt, current.bearing);
    }
}

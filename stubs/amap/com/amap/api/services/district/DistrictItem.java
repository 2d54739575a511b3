// Stand-in for the AMap search SDK: one administrative district found by a DistrictSearch.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final String name;
    private final LatLonPoint center;

    public DistrictItem(String name, LatLonPoint center) {
        this.name = name;
        this.center = center;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}

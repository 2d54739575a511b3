/*
 * Draws a dispatch order's location on a map view: a marker at the order's lat/lon, a circle of
 * radius 100 around it, and a camera animation to zoom 17 centred there.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch;

import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class DispatchWorkOrderBindings {

    public static void setMarkers(MapView mapView, HashMap<String, Object> data) {

        // Returns without touching the map when the data is null or empty or either coordinate is
        // missing or empty, so the view keeps its current camera and overlays. Values that pass
        // must parse as doubles.
        if (data == null || data.isEmpty() || data.get("lat") == null || data.get("lon") == null
                || TextUtils.isEmpty(StrUtils.getStr(data.get("lat"))) || TextUtils.isEmpty(StrUtils.getStr(data.get("lon")))) {
            return;
        }

        LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(data.get("lat"))), Double.parseDouble(StrUtils.getStr(data.get("lon"))));
        // An anchor of 0.5, 0.5 centres the icon on the coordinate.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_red));

        // The radius of 100 metres matches the distance that DispatchWorkOrderViewModel.onArrive
        // accepts as arrival.
        mapView.getMap().addCircle(new CircleOptions()
                .strokeColor(Color.parseColor("#1100a0e9"))
                .fillColor(Color.parseColor("#1100a0e9"))
                .radius(100)
                .center(latLng));

        mapView.getMap().addMarker(markerOptions);
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
    }
}

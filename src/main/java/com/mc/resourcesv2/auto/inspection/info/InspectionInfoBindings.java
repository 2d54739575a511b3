/*
 * Draws inspection resources on an AMap MapView through data-binding adapters and switches how the
 * user's own location is shown. setMarkers clears the map and rebuilds two point overlays, one for
 * key points and one for the rest. It picks their icons by whether the pair names the finished or
 * the unfinished set, then asks the view model held in the view's tag to redraw the state for the
 * current location. updateStateMarker adds one more overlay on top, holding only complete
 * resources. cleanMap turns Double values in the caller's maps into text before the key-point
 * checks.
 */
package com.mc.resourcesv2.auto.inspection.info;

import android.util.Pair;

import androidx.databinding.BindingAdapter;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.AMapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InspectionInfoBindings {
    /**
     * Bound to the myLocationType attribute, and a null value leaves the current style as it is.
     * true selects type 4, and false returns to the rotate-without-centring type that the
     * fragment's initMapView sets at start.
     */
    @BindingAdapter(value = {"myLocationType"})
    public static void setLocationType(MapView mapView, Boolean locationType) {
        if (locationType == null) {
            return;
        }

        MyLocationStyle myLocationStyle = mapView.getMap().getMyLocationStyle();
        // With no style on the map there is nothing to modify, so nothing changes.
        if (myLocationStyle == null) {
            return;
        }

        if (locationType) {
            myLocationStyle.myLocationType(4);
        } else {
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        }

        // The edited style is set back on the map so the new type takes effect.
        mapView.getMap().setMyLocationStyle(myLocationStyle);
    }

    /**
     * Bound to the markers attribute: pair.first names the set, "finish" or "unFinished", and
     * pair.second holds the resource maps. Any other first value leaves the map cleared with no
     * resource overlays. Example: a resource with isKeyPoint 1.0 and a usable position becomes "1"
     * after cleanMap and lands in the key-point overlay.
     */
    @BindingAdapter(value = "markers")
    public static void setMarkers(MapView mapView, Pair<String, ArrayList<HashMap<String, Object>>> pair) {
        if (pair == null) {
            return;
        }

        // clear(true) removes the earlier overlays but keeps the my-location layer, so binding
        // again does not stack overlays.
        mapView.getMap().clear(true);

        if ("finish".equals(pair.first)) {
            MultiPointOverlayOptions finishNorResOverlayOptions = new MultiPointOverlayOptions();
            finishNorResOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.increase_ic_res_yellow));
            finishNorResOverlayOptions.anchor(0.5F, 1);
            MultiPointOverlay finishNorResMultiPointOverlay = mapView.getMap().addMultiPointOverlay(finishNorResOverlayOptions);
            List<MultiPointItem> finishNorResMultiPointItems = new ArrayList<>();

            // In the finished set, key points and ordinary resources share the yellow icon; only
            // the unfinished set tells them apart by colour, blue versus red.
            MultiPointOverlayOptions finishKeyPointOverlayOptions = new MultiPointOverlayOptions();
            finishKeyPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.increase_ic_res_yellow));
            finishKeyPointOverlayOptions.anchor(0.5F, 1);
            MultiPointOverlay finishKeyPointMultiPointOverlay = mapView.getMap().addMultiPointOverlay(finishKeyPointOverlayOptions);
            List<MultiPointItem> finishKeyPointMultiPointItems = new ArrayList<>();

            for (int i = 0; i < pair.second.size(); i++) {
                HashMap<String, Object> resource = pair.second.get(i);
                // Runs first so that a numeric isKeyPoint read as Double 1.0 compares equal to
                // "1"; it rewrites the map the caller passed in.
                cleanMap(resource);

                LatLng target = AMapUtil.convertToLatLng(resource);
                if (target == null) {
                    continue;
                }

                if ("1".equals(resource.get("isKeyPoint"))) {
                    MultiPointItem multiPointItem = new MultiPointItem(target);
                    // The id is stored on the item so the map's point-click handler can tell which
                    // resource was tapped; the fragment ignores taps on items whose id is null.
                    multiPointItem.setObject(resource.get("id"));
                    finishKeyPointMultiPointItems.add(multiPointItem);
                } else {
                    MultiPointItem multiPointItem = new MultiPointItem(target);
                    multiPointItem.setObject(resource.get("id"));
                    finishNorResMultiPointItems.add(multiPointItem);
                }
            }
            finishNorResMultiPointOverlay.setItems(finishNorResMultiPointItems);
            finishKeyPointMultiPointOverlay.setItems(finishKeyPointMultiPointItems);
        } else if ("unFinished".equals(pair.first)) {
            MultiPointOverlayOptions unFinishedNorResOverlayOptions = new MultiPointOverlayOptions();
            unFinishedNorResOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.increase_ic_res_blue));
            unFinishedNorResOverlayOptions.anchor(0.5F, 1);
            MultiPointOverlay unFinishedNorResMultiPointOverlay = mapView.getMap().addMultiPointOverlay(unFinishedNorResOverlayOptions);
            List<MultiPointItem> unFinishedNorResMultiPointItems = new ArrayList<>();

            MultiPointOverlayOptions unFinishedKeyPointOverlayOptions = new MultiPointOverlayOptions();
            unFinishedKeyPointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.increase_ic_res_red));
            unFinishedKeyPointOverlayOptions.anchor(0.5F, 1);
            MultiPointOverlay unFinishedKeyPointMultiPointOverlay = mapView.getMap().addMultiPointOverlay(unFinishedKeyPointOverlayOptions);
            List<MultiPointItem> unFinishedKeyPointMultiPointItems = new ArrayList<>();

            for (int i = 0; i < pair.second.size(); i++) {
                HashMap<String, Object> resource = pair.second.get(i);
                cleanMap(resource);

                LatLng target = AMapUtil.convertToLatLng(resource);
                if (target == null) {
                    continue;
                }

                if ("1".equals(resource.get("isKeyPoint"))) {
                    MultiPointItem multiPointItem = new MultiPointItem(target);
                    multiPointItem.setObject(resource.get("id"));
                    unFinishedKeyPointMultiPointItems.add(multiPointItem);
                } else {
                    MultiPointItem multiPointItem = new MultiPointItem(target);
                    multiPointItem.setObject(resource.get("id"));
                    unFinishedNorResMultiPointItems.add(multiPointItem);
                }
            }
            unFinishedNorResMultiPointOverlay.setItems(unFinishedNorResMultiPointItems);
            unFinishedKeyPointMultiPointOverlay.setItems(unFinishedKeyPointMultiPointItems);
        }

        // 处理当前定位位置资源状态图层显示问题
        if (mapView.getTag() instanceof InspectionInfoViewModel) {
            ((InspectionInfoViewModel) mapView.getTag()).onMyLocationChange(mapView.getMap().getMyLocation(), false);
        }
    }

    /**
     * Bound to stateMarker. Unlike setMarkers, it neither clears the map nor runs cleanMap, so
     * earlier overlays stay and isComplete must already be the string "1"; a Double 1.0 is
     * skipped. Null entries and entries without a position are skipped too.
     */
    @BindingAdapter(value = "stateMarker")
    public static void updateStateMarker(MapView mapView, ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }

        MultiPointOverlayOptions finishNorResOverlayOptions = new MultiPointOverlayOptions();
        finishNorResOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.increase_ic_res_yellow));
        finishNorResOverlayOptions.anchor(0.5F, 1);
        MultiPointOverlay finishNorResMultiPointOverlay = mapView.getMap().addMultiPointOverlay(finishNorResOverlayOptions);
        List<MultiPointItem> finishNorResMultiPointItems = new ArrayList<>();

        for (HashMap<String, Object> resource : data) {
            if (resource == null) {
                continue;
            }
            LatLng target = AMapUtil.convertToLatLng(resource);
            if (target == null) {
                continue;
            }
            if (!"1".equals(resource.get("isComplete"))) {
                continue;
            }
            MultiPointItem multiPointItem = new MultiPointItem(target);
            multiPointItem.setObject(resource.get("id"));
            finishNorResMultiPointItems.add(multiPointItem);
        }
        finishNorResMultiPointOverlay.setItems(finishNorResMultiPointItems);
    }

    /**
     * Replaces each Double value with its text. Whole numbers lose the fraction: 3.0 becomes "3",
     * 1.0E10 becomes "10000000000" and 2.5 stays "2.5".
     */
    private static void cleanMap(HashMap<String, Object> source) {
        for (String key : source.keySet()) {
            Object value = source.get(key);
            if (value instanceof Double) {
                // Both values come from the same toString text. longValue truncates toward zero
                // and saturates at the long range, so 1.0E19 fails the comparison and stays
                // "1.0E19", and NaN gives 0 and stays "NaN".
                long i = Double.valueOf(value.toString()).longValue();
                double d = Double.parseDouble(value.toString());
                // The long is widened to double for the comparison, so 3 equals 3.0, while -2.5
                // truncated to -2 does not match.
                if (i == d) {
                    // Putting a value under an existing key does not change the map's structure,
                    // so replacing values inside the keySet loop does not throw
                    // ConcurrentModificationException.
                    source.put(key, i + "");
                } else {
                    source.put(key, d + "");
                }
            }
        }
    }
}

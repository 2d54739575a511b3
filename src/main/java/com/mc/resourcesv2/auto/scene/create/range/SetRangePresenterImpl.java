/*
 * Presenter for a map screen where the user marks one point and a polygon range by panning the
 * map, so each camera stop drops the map centre as a new position. The `state` string ("point" or
 * "range") picks what a camera stop edits. In "point" mode the stop moves the single point marker
 * and starts a reverse geocode that labels it. In "range" mode it appends the next numbered
 * vertex, up to 12, and reshapes the shared polygon. The `isStart` flag gates every edit, and mode
 * switches and saving are refused while it is set. `onSave` returns the zoom, address, point and
 * vertex list to the calling activity as its result.
 */
package com.mc.resourcesv2.auto.scene.create.range;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mc.resourcesv2.app.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SetRangePresenterImpl implements SetRangeContract.SetRangePresenter {
    private SetRangeContract.SetRangeView view;
    /**
     * Either "point" or "range"; it starts as "range" and is then replaced by the tag of the view
     * passed to `setState`.
     */
    private String state;
    /**
     * True between the start and stop taps; camera callbacks, `cancel` and `reset` act only while
     * it is true.
     */
    private boolean isStart;

    // 地址逆解析
    private String address;

    // 已保存点信息
    private LatLng point;
    /**
     * Initial vertices passed in by the caller, read only in `onCreate`; the saved result is
     * rebuilt from `rangeMarkerList`, not from this list.
     */
    private ArrayList<LatLng> range;

    // 当前点选点
    private Marker pointMarker;
    /**
     * Source of truth for the range: list order is both the polygon vertex order and the 1-based
     * marker labels.
     */
    private List<Marker> rangeMarkerList;

    /**
     * Null until the first vertex is added and again after `reset`, which is what makes the next
     * vertex rebuild a fresh polygon.
     */
    private Polygon currentPolygon;
    /**
     * Address label shown at the point; created on the first successful geocode and moved and
     * retexted afterwards.
     */
    private Text pointText;


    /**
     * Registers itself with the view and defaults to range mode with editing stopped, so nothing
     * is drawn until `onCreate` runs.
     */
    SetRangePresenterImpl(SetRangeContract.SetRangeView view, LatLng point, ArrayList<LatLng> range) {
        this.view = view;
        this.point = point;
        this.range = range;
        view.setPresenter(this);

        state = "range";
        isStart = false;
    }

    @Override
    public void onCreate() {
        // With no saved point the camera centres on the app's recorded location instead, and no
        // marker or geocode is made.
        if (point != null) {
            // 绘制目的地点
            pointMarker = view.getAMap().addMarker(view.getPointMarkerOptions().position(point));
            geocode(point);
            view.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15f));
        } else {
            // 移动到应用记录的位置
            view.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(App.lat, App.lon), 15f));
        }

        if (range != null) {
            // 绘制点选范围边界点
            if (rangeMarkerList == null) {
                rangeMarkerList = new ArrayList<>();
            }

            // Replays the saved vertices the same way live edits add them, so labels come from the
            // list size; with 3 saved vertices they read "1", "2", "3".
            for (int i = 0; i < range.size(); i++) {
                String text = String.valueOf(rangeMarkerList.size() + 1);
                Marker marker = view.getAMap().addMarker(view.getRangeMarkerOptions(text).position(range.get(i)));
                rangeMarkerList.add(marker);

                // The first pass builds the polygon from a single vertex; later passes only reset
                // its points, so one polygon object is reused.
                if (currentPolygon == null) {
                    PolygonOptions polygonOption = new PolygonOptions();
                    for (Marker point : rangeMarkerList) {
                        polygonOption.add(point.getPosition());
                    }
                    // 添加描边和填充
                    polygonOption.strokeWidth(4).strokeColor(Color.parseColor("#FF" + "8dd595")).fillColor(Color.parseColor("#50" + "8dd595"));
                    currentPolygon = view.getAMap().addPolygon(polygonOption);
                } else {
                    List<LatLng> latLngList = new ArrayList<>();
                    for (Marker point : rangeMarkerList) {
                        latLngList.add(point.getPosition());
                    }
                    // 设置点
                    currentPolygon.setPoints(latLngList);
                }
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void setState(View view) {

        // Switching mode mid-edit is blocked so that camera stops cannot start editing the other
        // shape.
        if (isStart) {
            this.view.showTips("请结束当前编辑状态后再切换");
            return;
        }

        // 原状态为点选，改为区域选择
        if ("point".equals(state)) {
            this.view.setRange(view);

            // 原状态为区域，改为点选
        } else {
            this.view.setPoint(view);
        }

        // The new mode comes from the view's tag, not from flipping the old value, so the tags
        // must be exactly "point" or "range".
        state = view.getTag().toString();
    }

    @Override
    public void isStart(View view) {
        // The button tag "start" begins editing and shows the centre crosshair icon; any other tag
        // ends it.
        if ("start".equals(view.getTag())) {
            isStart = true;
            this.view.setPause();

            this.view.showCurrentIcon();
        } else {
            isStart = false;
            this.view.setStart();

            this.view.hideCurrentIcon();
        }
    }

    @Override
    public void cancel() {
        // Undo works only while editing, and only in range mode; the point marker has no undo.
        if (!isStart) {
            return;
        }

        // 范围状态
        if ("range".equals(state)) {

            if (rangeMarkerList != null && rangeMarkerList.size() > 0) {
                // `List.remove` returns the marker, whose own `remove` takes it off the map, so
                // the list and the map stay in step.
                rangeMarkerList.remove(rangeMarkerList.size() - 1).remove();

                List<LatLng> latLngList = new ArrayList<>();
                for (Marker point : rangeMarkerList) {
                    latLngList.add(point.getPosition());
                }

                if (currentPolygon != null) {
                    // The polygon is kept even when no vertices remain; the next added vertex then
                    // just sets its points again.
                    currentPolygon.setPoints(latLngList);
                }

            }
        }
    }

    @Override
    public void reset() {
        // Clears only the range; the point marker, its label and the address are kept.
        if (!isStart) {
            return;
        }

        // 范围状态
        if ("range".equals(state)) {

            if (rangeMarkerList != null) {
                for (int i = 0; i < rangeMarkerList.size(); i++) {
                    rangeMarkerList.get(i).remove();
                }
                rangeMarkerList.clear();
            }
            if (currentPolygon != null) {
                currentPolygon.remove();
                // Nulling the field makes the next camera stop build a new polygon instead of
                // updating the removed one.
                currentPolygon = null;
            }
        }
    }

    /**
     * Copies the marker positions in list order; the result is null if no range marker was ever
     * created.
     */
    private ArrayList<LatLng> getRange() {
        if (rangeMarkerList == null) {
            return null;
        }

        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < rangeMarkerList.size(); i++) {
            latLngList.add(rangeMarkerList.get(i).getPosition());
        }

        return latLngList;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (!isStart) {
            return;
        }

        // Shows the centre icon while the map moves during editing; `onCameraChangeFinish` hides
        // it again.
        view.showCurrentIcon();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (!isStart) {
            return;
        }

        view.hideCurrentIcon();

        AMap aMap = view.getAMap();
        // Rounds the centre to 6 decimals with HALF_UP before use, e.g. 30.1234567 becomes
        // 30.123457, so stored and returned coordinates have a fixed precision.
        double latitude = BigDecimal.valueOf(position.target.latitude).setScale(6, RoundingMode.HALF_UP).doubleValue();
        double longitude = BigDecimal.valueOf(position.target.longitude).setScale(6, RoundingMode.HALF_UP).doubleValue();
        LatLng latLng = new LatLng(latitude, longitude);

        // 点选状态
        if ("point".equals(state)) {

            // One point marker is reused; only its position changes after the first stop.
            if (pointMarker == null) {
                pointMarker = aMap.addMarker(view.getPointMarkerOptions().position(latLng));
            } else {
                pointMarker.setPosition(latLng);
            }

            // 地址逆解析
            geocode(latLng);

        } else {
            if (rangeMarkerList == null) {
                rangeMarkerList = new ArrayList<>();
            }

            // Caps the range at 12 vertices: the 13th camera stop only shows a tip and adds
            // nothing.
            if (rangeMarkerList.size() >= 12) {
                view.showTips("盯防范围最多设置12个点");
            } else {
                String text = String.valueOf(rangeMarkerList.size() + 1);

                Marker marker = aMap.addMarker(view.getRangeMarkerOptions(text).position(latLng));
                rangeMarkerList.add(marker);

                // Same build-or-update step as in `onCreate`, so the polygon always mirrors
                // `rangeMarkerList`.
                if (currentPolygon == null) {
                    PolygonOptions polygonOption = new PolygonOptions();
                    for (Marker point : rangeMarkerList) {
                        polygonOption.add(point.getPosition());
                    }

                    // 添加描边和填充
                    polygonOption.strokeWidth(4).strokeColor(Color.parseColor("#FF" + "8dd595")).fillColor(Color.parseColor("#50" + "8dd595"));
                    currentPolygon = aMap.addPolygon(polygonOption);

                } else {
                    List<LatLng> latLngList = new ArrayList<>();
                    for (Marker point : rangeMarkerList) {
                        latLngList.add(point.getPosition());
                    }

                    // 设置点
                    currentPolygon.setPoints(latLngList);
                }

            }
        }
    }

    @Override
    public void onSave(Activity activity) {
        if (isStart) {
            view.showTips("请结束当前编辑状态后再保存");
            return;
        }

        // Checks in order: editing must be stopped, there must be at least 3 vertices, and there
        // must be a point; the first failing check shows its tip and aborts.
        if (rangeMarkerList == null || rangeMarkerList.size() < 3) {
            view.showTips("请正确规划盯防范围（点数至少为3）");
            return;
        }

        if (pointMarker == null) {
            view.showTips("请设置盯防点");
            return;
        }

        Intent intent = new Intent();
        // The result carries the current camera zoom, the last geocoded address, the point and the
        // vertex list under the keys "zoom", "address", "point" and "range".
        intent.putExtra("zoom", view.getAMap().getCameraPosition().zoom);
        intent.putExtra("address", address);
        intent.putExtra("point", pointMarker.getPosition());
        intent.putParcelableArrayListExtra("range", getRange());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Asynchronous: the result arrives later in the listener, which writes `address` and the
     * label, so `address` reflects whichever lookup finished last.
     */
    private void geocode(LatLng latLng) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(App.getIns().getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A missing result or address clears `address` to an empty string and leaves any
                // existing label unchanged.
                if (result != null && result.getRegeocodeAddress() != null) {

                    address = result.getRegeocodeAddress().getFormatAddress();

                    // Strips the province, city and district names from the formatted address so
                    // that the label keeps only the shorter local part.
                    if (address.contains(result.getRegeocodeAddress().getProvince())) {
                        address = address.replace(result.getRegeocodeAddress().getProvince(), "");
                    }

                    if (address.contains(result.getRegeocodeAddress().getCity())) {
                        address = address.replace(result.getRegeocodeAddress().getCity(), "");
                    }

                    if (address.contains(result.getRegeocodeAddress().getDistrict())) {
                        address = address.replace(result.getRegeocodeAddress().getDistrict(), "");
                    }

                    // The label is placed at the coordinate that was looked up, not at the
                    // marker's current position.
                    if (pointText == null) {
                        pointText = view.getAMap().addText(view.getTextOptions(address).position(latLng));
                    } else {
                        pointText.setText(address);
                        pointText.setPosition(latLng);
                    }
                } else {
                    address = "";
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        // Queries with a 200-metre radius, using AMap's "autonavi" coordinate type, which matches
        // the coordinates the map supplies.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200f, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }
}

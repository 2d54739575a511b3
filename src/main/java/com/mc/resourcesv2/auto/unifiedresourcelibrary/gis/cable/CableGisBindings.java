/*
 * Binding helpers that draw route and nearby resources on a map view and fill tube lists. State
 * between calls is kept in the MapView's tags. setRouteMarkers and setRouteLines store their
 * overlays and the ids they drew. setNearMarkers and setNearLines read those ids to skip
 * duplicates, and store their own overlays under the "other" tags. Before adding, each helper
 * removes the overlays it stored earlier, so repeated updates replace old ones; markers from
 * setBaseMarkers are never removed here. Route data must be set before near data for the duplicate
 * check to work. setRouteMarkers also expects a CableGisViewModel as the view's plain tag.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.gis.cable;

import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 自定义Binding Adapter
 */
public class CableGisBindings {

    /**
     * Adds one fixed marker per item that has both lat and lon. The icon is chosen by the resType
     * code; other codes keep the layout's default icon. The label shows the start image for type
     * "start" and the end image otherwise.
     */
    public static void setBaseMarkers(MapView view, ArrayList<HashMap<String, Object>> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (HashMap<String, Object> item : list) {
            if (item.get("lat") == null || item.get("lon") == null) {
                continue;
            }
            // Coordinates are parsed through their string form, so a non-numeric value throws
            // NumberFormatException and stops the loop.
            LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(item.get("lat"))), Double.parseDouble(StrUtils.getStr(item.get("lon"))));
            View customizedView = LayoutInflater.from(view.getContext()).inflate(R.layout.increase_resources_plan_res, view, false);
            ImageView icon = customizedView.findViewById(R.id.icon);
            if ("302".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_odf);
            } else if ("705".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_joint);
            } else if ("704".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_odb);
            } else if ("205".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_generator);
            } else if ("703".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_occ);
            } else if ("208".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_point);
            } else if ("383".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_integrated);
            } else if ("733".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_province);
            } else if ("711".equals(item.get("resType"))) {
                icon.setBackgroundResource(R.mipmap.icon_res_access);
            }
            ImageView labelView = customizedView.findViewById(R.id.label);
            labelView.setBackgroundResource("start".equals(item.get("type")) ? R.mipmap.icon_res_start : R.mipmap.icon_res_end);
            labelView.setVisibility(View.VISIBLE);
            final MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5F, 1)
                    .icon(BitmapDescriptorFactory.fromView(customizedView));
            // The marker ignores clicks but keeps the whole item as its object for later lookup.
            Marker marker = view.getMap().addMarker(markerOptions);
            marker.setClickable(false);
            marker.setObject(item);
        }
    }

    /**
     * dataPair.first is a resId to focus on, and dataPair.second holds the route items to plot.
     */
    public static void setRouteMarkers(MapView view, Pair<Object, ArrayList<HashMap<String, Object>>> dataPair) {
        if (dataPair == null) {
            return;
        }
        AtomicBoolean isChange = new AtomicBoolean(false);
        CableGisViewModel viewModel = (CableGisViewModel) view.getTag();
        // Removes both the near and the route point overlays; near points come back only with a
        // later setNearMarkers call.
        if (view.getTag(R.id.tag_multi_point_other) != null) {
            ((MultiPointOverlay) view.getTag(R.id.tag_multi_point_other)).remove();
        }
        if (view.getTag(R.id.tag_multi_point) != null) {
            ((MultiPointOverlay) view.getTag(R.id.tag_multi_point)).remove();
        }
        ArrayList<Object> resIds = new ArrayList<>();
        AtomicBoolean isFirst = new AtomicBoolean(false);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        MultiPointOverlayOptions pointOverlayOptions = new MultiPointOverlayOptions();
        //创建Bitmap对象,设置图片
        pointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_orange));
        //图片的底部中间对准坐标位置
        pointOverlayOptions.anchor(0.5F, 1);

        MultiPointOverlay multiPointOverlay = view.getMap().addMultiPointOverlay(pointOverlayOptions);
        List<MultiPointItem> items = new ArrayList<>();
        for (HashMap<String, Object> item : dataPair.second) {
            // The resId is recorded before the coordinate check, so items without coordinates
            // still count as route ids when setNearMarkers filters duplicates.
            resIds.add(item.get("resId"));
            if (item.get("lat") == null || item.get("lon") == null) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(item.get("lat"))), Double.parseDouble(StrUtils.getStr(item.get("lon"))));
            // Set once any item has coordinates, so the fit-to-bounds zoom runs only when the
            // builder holds at least one point.
            isFirst.set(true);
            builder.include(latLng);
            MultiPointItem multiPointItem = new MultiPointItem(latLng);
            multiPointItem.setObject(item.get("resId"));
            items.add(multiPointItem);

            // A matching item is selected through the view model and centred on the map; isChange
            // then stops the fit-to-bounds zoom. If several items match, each one triggers these
            // calls.
            if (Objects.equals(dataPair.first, item.get("resId"))) {
                isChange.set(true);
                viewModel.onPointClickNoRelation(multiPointItem.getObject(), multiPointItem.getLatLng());
                view.getMap().animateCamera(CameraUpdateFactory.newLatLng(multiPointItem.getLatLng()));
            }
        }
        multiPointOverlay.setItems(items);
        view.setTag(R.id.tag_multi_point, multiPointOverlay);
        view.setTag(R.id.tag_marker_ids, resIds.toArray());
        // For example, three plotted points and no focused resId move the camera to fit all three
        // with 100 px padding.
        if (!isChange.get() && isFirst.get()) {
            view.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * Removes both the near lines and the earlier route lines, then draws a two-point orange
     * segment for each item that has all four end coordinates.
     */
    public static void setRouteLines(MapView view, ArrayList<HashMap<String, Object>> list) {
        if (list == null) {
            return;
        }
        if (view.getTag(R.id.tag_multi_line_other) != null) {
            Object[] objs = (Object[]) view.getTag(R.id.tag_multi_line_other);
            for (Object obj : objs) {
                ((Polyline) obj).remove();
            }
        }
        if (view.getTag(R.id.tag_multi_line) != null) {
            Object[] objs = (Object[]) view.getTag(R.id.tag_multi_line);
            for (Object obj : objs) {
                ((Polyline) obj).remove();
            }
        }
        ArrayList<Object> lineIds = new ArrayList<>();
        List<Polyline> lines = new ArrayList<>();
        for (HashMap<String, Object> item : list) {
            // The line id prefers pipeSectId over resId and is recorded even without coordinates;
            // setNearLines compares these ids with the resId of near items.
            if (item.get("pipeSectId") != null) {
                lineIds.add(item.get("pipeSectId"));
            } else {
                lineIds.add(item.get("resId"));
            }
            if (item.get("slat") != null && item.get("slon") != null && item.get("elat") != null && item.get("elon") != null) {
                List<LatLng> points = new ArrayList<>();
                points.add(new LatLng(Double.parseDouble(StrUtils.getStr(item.get("slat"))), Double.parseDouble(StrUtils.getStr(item.get("slon")))));
                points.add(new LatLng(Double.parseDouble(StrUtils.getStr(item.get("elat"))), Double.parseDouble(StrUtils.getStr(item.get("elon")))));
                PolylineOptions polylineOptions = new PolylineOptions().width(6).color(Color.parseColor("#E17C1E"));
                Polyline polyline = view.getMap().addPolyline(polylineOptions);
                polyline.setPoints(points);
                lines.add(polyline);
            }
        }
        // Stored so later calls can remove these polylines and filter near lines against their
        // ids.
        view.setTag(R.id.tag_multi_line, lines.toArray());
        view.setTag(R.id.tag_line_ids, lineIds.toArray());
    }

    /**
     * dataPair.first set to true also clears the near lines; false leaves them on the map.
     */
    public static void setNearMarkers(MapView view, Pair<Boolean, ArrayList<HashMap<String, Object>>> dataPair) {
        if (dataPair == null) {
            return;
        }
        if (dataPair.first) {
            if (view.getTag(R.id.tag_multi_line_other) != null) {
                Object[] objs = (Object[]) view.getTag(R.id.tag_multi_line_other);
                for (Object obj : objs) {
                    ((Polyline) obj).remove();
                }
            }
        }
        if (view.getTag(R.id.tag_multi_point_other) != null) {
            ((MultiPointOverlay) view.getTag(R.id.tag_multi_point_other)).remove();
        }

        // Stays empty when no route points were drawn yet, and then no near item is filtered out.
        AtomicReference<List<Object>> markerIds = new AtomicReference<>();
        if (view.getTag(R.id.tag_marker_ids) != null) {
            markerIds.set(Arrays.asList((Object[]) view.getTag(R.id.tag_marker_ids)));
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        MultiPointOverlayOptions pointOverlayOptions = new MultiPointOverlayOptions();
        //创建Bitmap对象,设置图片
        pointOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_anno_blue));
        //图片的底部中间对准坐标位置
        pointOverlayOptions.anchor(0.5F, 1);

        MultiPointOverlay multiPointOverlay = view.getMap().addMultiPointOverlay(pointOverlayOptions);
        List<MultiPointItem> items = new ArrayList<>();
        for (HashMap<String, Object> item : dataPair.second) {
            // Near items already drawn as route points are skipped, so each resource appears in
            // one colour only.
            if (markerIds.get() != null && markerIds.get().contains(item.get("resId"))) {
                continue;
            }
            if (item.get("lat") == null || item.get("lon") == null) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(StrUtils.getStr(item.get("lat"))), Double.parseDouble(StrUtils.getStr(item.get("lon"))));
            builder.include(latLng);
            MultiPointItem multiPointItem = new MultiPointItem(latLng);
            multiPointItem.setObject(item.get("resId"));
            items.add(multiPointItem);
        }
        multiPointOverlay.setItems(items);
        view.setTag(R.id.tag_multi_point_other, multiPointOverlay);
        // The camera moves only when at least one near point was plotted; an empty overlay is
        // still stored so the next call can remove it.
        if (!items.isEmpty()) {
            view.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * Redraws only the near lines in blue, skipping items whose resId matches a stored route line
     * id; route lines are left untouched.
     */
    public static void setNearLines(MapView view, ArrayList<HashMap<String, Object>> list) {
        if (list == null) {
            return;
        }
        if (view.getTag(R.id.tag_multi_line_other) != null) {
            Object[] objs = (Object[]) view.getTag(R.id.tag_multi_line_other);
            for (Object obj : objs) {
                ((Polyline) obj).remove();
            }
        }

        AtomicReference<List<Object>> lineIds = new AtomicReference<>();
        if (view.getTag(R.id.tag_line_ids) != null) {
            lineIds.set(Arrays.asList((Object[]) view.getTag(R.id.tag_line_ids)));
        }
        List<Polyline> lines = new ArrayList<>();
        for (HashMap<String, Object> item : list) {
            if (lineIds.get() != null && lineIds.get().contains(item.get("resId"))) {
                continue;
            }
            if (item.get("slat") != null && item.get("slon") != null && item.get("elat") != null && item.get("elon") != null) {
                List<LatLng> points = new ArrayList<>();
                points.add(new LatLng(Double.parseDouble(StrUtils.getStr(item.get("slat"))), Double.parseDouble(StrUtils.getStr(item.get("slon")))));
                points.add(new LatLng(Double.parseDouble(StrUtils.getStr(item.get("elat"))), Double.parseDouble(StrUtils.getStr(item.get("elon")))));
                PolylineOptions polylineOptions = new PolylineOptions().width(6).color(Color.parseColor("#55C0DF"));
                Polyline polyline = view.getMap().addPolyline(polylineOptions);
                polyline.setPoints(points);
                lines.add(polyline);
            }
        }
        view.setTag(R.id.tag_multi_line_other, lines.toArray());
    }

    /**
     * Null data leaves the UI unchanged. Empty data hides the list's parent container. Otherwise
     * the container is shown, and the adapter's selection is reset to -1 before the new rows load;
     * without an adapter, only visibility changes.
     */
    public static void setTubeList(RecyclerView list, ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }
        if (data.isEmpty()) {
            ((ViewGroup) list.getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) list.getParent()).setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
            BaseBindingAdapter adapter = (BaseBindingAdapter) list.getAdapter();
            if (adapter != null) {
                adapter.setSelect(-1);
                adapter.notifyAdapter(data);
            }
        }
    }

    /**
     * Same rules as setTubeList, except the container shown or hidden is the list's grandparent
     * view.
     */
    public static void setTubeSubList(RecyclerView list, ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }
        if (data.isEmpty()) {
            ((ViewGroup) list.getParent().getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) list.getParent().getParent()).setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
            BaseBindingAdapter adapter = (BaseBindingAdapter) list.getAdapter();
            if (adapter != null) {
                adapter.setSelect(-1);
                adapter.notifyAdapter(data);
            }
        }
    }
}

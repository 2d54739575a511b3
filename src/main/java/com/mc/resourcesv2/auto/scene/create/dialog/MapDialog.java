/*
 * Shows a full-screen dialog with an AMap map of the routes that people tied to a work order
 * travelled, one ViewPager page per person. initData builds the person list from the argument map
 * and draws resource markers. It then requests route records from the server, and the response
 * feeds initViewPager. initViewPager groups the records per person, fills each page with a time
 * span, a distance and an elapsed time, and draws page 0. Switching pages clears the map and
 * redraws that person's segments, action labels and resource markers; the shared isMoveCamera flag
 * decides which drawing step may move the camera.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.generatorplan.ConvertUtils;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MapDialog extends BaseDialogFragment
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Its lifecycle is forwarded by hand: onCreate in onActivityCreated, onDestroy in onDestroy.
     */
    private TextureMapView mapView;
    private AMap aMap;

    private ViewPager viewPager;
    private ArrayList<View> views;
    private ArrayList<ImageView> dotViews;

    /**
     * Each entry holds "uName" and "name"; its order is the page order, and the two location lists
     * below are indexed in step with it.
     */
    private ArrayList<HashMap<String, Object>> peopleList;
    /**
     * Per person, only the records that carry all of lat, lon, lastLat and lastLon; used for route
     * segments and the distance sum.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> locationList;
    /**
     * Per person, every record matching the uName, in response order; used for the time span, the
     * elapsed time and the keyAction labels.
     */
    private ArrayList<ArrayList<HashMap<String, Object>>> allLocationList;

    /**
     * Stays null when the argument map has no "comFailureRess", in which case initRes draws
     * nothing.
     */
    private ArrayList<HashMap<String, Object>> resList;

    /**
     * False until a marker has centred the camera; viMarker(map) only moves the camera while it is
     * false, and onPageSelected resets it after clearing the map.
     */
    private boolean isMoveCamera = false;

    /**
     * Stores the map under the key "map", the same key that initData reads back and that
     * setArguments(HashMap) writes.
     */
    public static MapDialog newInstance(HashMap<String, Object> map) {

        Bundle args = new Bundle();
        args.putSerializable("map", map);
        MapDialog fragment = new MapDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the title-less custom
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.customDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_obstacle_map;
    }

    @Override
    public void initView() {
        mapView = baseView.findViewById(R.id.dialog_execute_obstacle_map_mv);
        viewPager = baseView.findViewById(R.id.dialog_execute_obstacle_map_vp);
    }

    @Override
    public void initData() {
        peopleList = new ArrayList();
        views = new ArrayList();
        locationList = new ArrayList();
        allLocationList = new ArrayList();

        // Route drawing, clearing and camera moves all go through this AMap instance.
        aMap = mapView.getMap();

        HashMap<String, Object> thisMap = null;
        Bundle bundle = getArguments();
        // The serializable argument is converted through GsonUtils, so nested values arrive as
        // generic maps and lists rather than typed beans.
        if (bundle != null)
            thisMap = GsonUtils.objectToMap(bundle.getSerializable("map"));

        if (thisMap == null) {
            baseToast("无可显示资源");
            return;
        }

        // The receiver is added first, and only when both username and name exist, so when present
        // it is always page 0.
        if (thisMap.get("receiverUsername") != null
                && thisMap.get("receiverName") != null) {
            HashMap<String, Object> map = new HashMap();
            map.put("uName", thisMap.get("receiverUsername"));
            map.put("name", thisMap.get("receiverName"));
            peopleList.add(map);
        }

        // Every form holder with both uName and userRealName becomes another page; duplicates are
        // not filtered, so a repeated uName gives two pages with identical records.
        ArrayList<HashMap<String, Object>> forms =
                GsonUtils.objectToList(thisMap.get("formHolders"));
        for (int i = 0; i < forms.size(); i++) {
            HashMap<String, Object> form = forms.get(i);
            if (form.get("userRealName") != null
                    && form.get("uName") != null) {
                HashMap<String, Object> map = new HashMap();
                map.put("uName", form.get("uName"));
                map.put("name", form.get("userRealName"));
                peopleList.add(map);
            }
        }

        if (thisMap.get("comFailureRess") != null)
            resList = GsonUtils.objectToList(thisMap.get("comFailureRess"));

        // Resource markers are drawn at once, before the route request returns; because
        // isMoveCamera is still false, the first resource with coordinates centres the camera.
        initRes();

        // The pages are built only inside the response callback, so views and the dots stay empty
        // until the server answers with result "0".
        getLocation(thisMap);
    }

    @Override
    public void initListener() {
        baseView.findViewById(R.id.dialog_execute_obstacle_map_close)
                .setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the dialog window exists by then; a transparent background with
        // MATCH_PARENT in both directions makes the dialog cover the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Exactly the dot whose index equals the new page is selected, keeping the indicator in
        // step with swipes.
        for (int j = 0; j < dotViews.size(); j++) {
            dotViews.get(j).setSelected(i == j);
        }

        // clear removes every marker, polyline and text, so resource markers must be redrawn
        // below. Resetting the flag lets the redraw move the camera again.
        isMoveCamera = false;
        aMap.clear();

        // Lines go first: a start segment always animates the camera and sets the flag, so initRes
        // then leaves the camera alone. A route with no complete segment leaves the flag false,
        // and the first resource recentres the camera instead.
        initLines(i);
        initText(i);
        initRes();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Builds one indicator dot per page view, so it must run after views is filled. Horizontal
     * margins come from inc_dp_3 and vertical margins from inc_dp_0.
     */
    private void initDots() {
        LinearLayout layout = baseView.findViewById(R.id.dialog_execute_obstacle_map_dot);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(ConvertUtils.dp2px(context, context.getResources()
                        .getDimension(R.dimen.inc_dp_3))
                , ConvertUtils.dp2px(context, context.getResources()
                        .getDimension(R.dimen.inc_dp_0))
                , ConvertUtils.dp2px(context, context.getResources()
                        .getDimension(R.dimen.inc_dp_3))
                , ConvertUtils.dp2px(context, context.getResources()
                        .getDimension(R.dimen.inc_dp_0)));

        dotViews = new ArrayList<>();

        for (int i = 0; i < views.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.bg_dot_selector);
            // The first dot starts selected because the ViewPager opens on page 0 and
            // onPageSelected does not fire for it.
            if (i == 0)
                imageView.setSelected(true);
            else
                imageView.setSelected(false);

            dotViews.add(imageView);
            layout.addView(imageView);
        }
    }

    /**
     * Requests the route records for the work order. tempType is the argument's resLogicName, and
     * tempId is read from the key formed by appending "Id" to it; for example, resLogicName
     * "comFailure" reads "comFailureId".
     */
    private void getLocation(HashMap<String, Object> thisMap) {
        HashMap<String, Object> map = new HashMap();
        map.put("resLogicName", "comFailureRoute");
        map.put("tempType", thisMap.get("resLogicName"));
        map.put("tempId", thisMap.get(thisMap.get("resLogicName") + "Id"));

        String json = gson.toJson(map);

        Observable<BaseBean> observable = HttpUtils
                .getNoServiceRetrofit(Urls.main)
                .create(NetService.class)
                .Universal_interface(ApplicationValue.URL_Get_Universal_interface, json, ApplicationValue.UID);

        new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                String info = bean.getInfo();
                // A result of "0" means info holds a JSON list of records; any other result shows
                // info itself as a toast.
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(info);
                    if (list != null)
                        initViewPager(list);
                } else {
                    baseToast(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures only show a toast; no pages are built, so the map keeps just
                // the resource markers.
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Splits the response by uName into the two per-person lists and then inflates one page per
     * person. For example, a person with three records, one lacking lastLat, gets two entries in
     * locationList and three in allLocationList.
     */
    private void initViewPager(ArrayList<HashMap<String, Object>> list) {
        for (int i = 0; i < peopleList.size(); i++) {
            ArrayList<HashMap<String, Object>> toList = new ArrayList();
            ArrayList<HashMap<String, Object>> allList = new ArrayList();
            Object uName = peopleList.get(i).get("uName");
            for (int j = 0; j < list.size(); j++) {
                HashMap<String, Object> map = list.get(j);
                // Records whose uName matches no person are dropped, and a person with no records
                // still gets a page with empty lists.
                if (uName != null && uName.equals(map.get("uName"))) {
                    if (map.get("lat") != null
                            && map.get("lastLat") != null
                            && map.get("lon") != null
                            && map.get("lastLon") != null)
                        toList.add(map);

                    allList.add(map);
                }
            }

            locationList.add(toList);
            allLocationList.add(allList);
        }

        for (int i = 0; i < peopleList.size(); i++) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.increase_item_execute_obstacle_map, new FrameLayout(context), false);

            ArrayList<HashMap<String, Object>> locList = locationList.get(i);
            ArrayList<HashMap<String, Object>> allList = allLocationList.get(i);

            TextView take = view.findViewById(R.id.item_execute_obstacle_map_take);
            // The span is the formatted handleTime of the first and last records in response
            // order, joined by "至"; the order of the response decides which times appear.
            if (allList.size() > 0)
                take.setText(TimeUtils.getMapDialogTime(allList.get(0).get("handleTime")) + "至"
                        + TimeUtils.getMapDialogTime(allList.get(allList.size() - 1).get("handleTime")));
            else
                take.setText("");

            TextView name = view.findViewById(R.id.item_execute_obstacle_map_name);
            name.setText(String.valueOf(peopleList.get(i).get("name")));

            TextView range = view.findViewById(R.id.item_execute_obstacle_map_range);
            // Sums calculateLineDistance over each segment, from its current point to its previous
            // point. For example, segments of 120.5 and 30.25 give "150.75". The default locale
            // may print a comma as the decimal separator.
            if (locList.size() > 0) {
                double totalDistance = 0;
                for (int j = 0; j < locList.size(); j++)
                    totalDistance += AMapUtil.calculateLineDistance(locList.get(j).get("lon"), locList.get(j).get("lat"),
                            locList.get(j).get("lastLon"), locList.get(j).get("lastLat"));

                range.setText(String.format(Locale.getDefault(), "%.2f", totalDistance));
            } else
                range.setText("0");

            TextView time = view.findViewById(R.id.item_execute_obstacle_map_time);
            if (allList.size() > 0) {
                Object min = allList.get(0).get("handleTime");
                Object max = allList.get(allList.size() - 1).get("handleTime");
                // Elapsed time is computed from the last record's handleTime back to the first's,
                // in the same response order as the span.
                time.setText(TimeUtils.getStringUsedTime(max, min));
            } else
                time.setText("0");

            views.add(view);
        }

        // Dots are built after every view exists, so their count matches the adapter's page count.
        initDots();
        VpAdapter adapter = new VpAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // locationList gets one entry per person, so it is empty only when no person was
        // collected. Otherwise page 0 is drawn here by hand, since the listener does not fire for
        // the initial page.
        if (locationList.size() == 0) {
            baseToast("该工单暂无路径");
        } else {
            initLines(0);
            initText(0);
        }
    }

    /**
     * Draws each complete record of person j as a segment. The first segment is flagged as start
     * and the last as end, so a single-record route gets both markers.
     */
    private void initLines(int j) {
        ArrayList<HashMap<String, Object>> list = locationList.get(j);
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> map = list.get(i);
            viMarker(map, i == 0, i == list.size() - 1);
        }
    }

    /**
     * Uses allLocationList, so a record lacking previous coordinates still gets a label, as long
     * as its own lat and lon exist.
     */
    private void initText(int j) {
        ArrayList<HashMap<String, Object>> list = allLocationList.get(j);
        for (int i = 0; i < list.size(); i++) {
            Object text = list.get(i).get("keyAction");
            if (text != null)
                viMarker(list.get(i), text);
        }
    }

    /**
     * Each entry is drawn only when posIndex equals the string "1"; a value parsed as a number
     * would not match equals("1").
     */
    private void initRes() {
        if (resList == null)
            return;
        for (int i = 0; i < resList.size(); i++) {
            HashMap<String, Object> map = GsonUtils.objectToMap(resList.get(i));
            if (map.get("posIndex") != null
                    && "1".equals(map.get("posIndex")))
                viMarker(map);
        }
    }

    /**
     * Places a label marker with the text "[" + formatted handleTime + "] " + keyAction. The label
     * is rendered as a bitmap icon rather than a text overlay.
     */
    private void viMarker(HashMap<String, Object> map, Object keyAction) {
        Object lat = map.get("lat");
        Object lon = map.get("lon");
        if (lat == null || lon == null) return;
        // A coordinate whose string form is not numeric makes parseDouble throw a
        // NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString())
                , Double.parseDouble(lon.toString()));
        String text = "["
                + TimeUtils.getMapDialogTime(map.get("handleTime"))
                + "] "
                + keyAction.toString();
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(getBitmapDescriptor(String.valueOf(text))));
    }

    /**
     * Inflates the label layout off-screen and converts it to a bitmap, so every label costs one
     * inflation and one bitmap.
     */
    private BitmapDescriptor getBitmapDescriptor(String text) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.increase_item_dialog_my_label, new FrameLayout(context), false);
        TextView textView = view.findViewById(R.id.item_dialog_my_label_text);
        textView.setText(text);
        Bitmap bitmap = ImageUtils.convertViewToBitmap(view);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Draws one 8-pixel red line from the record's current point to its previous point. The start
     * icon goes on the previous point of the first segment, where the movement began, and the end
     * icon on the current point of the last segment.
     */
    public void viMarker(HashMap<String, Object> map, boolean start, boolean end) {
        Object lat = map.get("lat");
        Object lon = map.get("lon");
        Object lastLat = map.get("lastLat");
        Object lastLon = map.get("lastLon");
        if (lat == null || lon == null || lastLat == null || lastLon == null) return;
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString())
                , Double.parseDouble(lon.toString()));
        LatLng lastLatLng = new LatLng(Double.parseDouble(lastLat.toString())
                , Double.parseDouble(lastLon.toString()));
        List<LatLng> latLngList = new ArrayList();
        latLngList.add(latLng);
        latLngList.add(lastLatLng);
        Polyline polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(latLngList).width(8).color(0xFFE60012));
        polyline.setVisible(true);
        if (start) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(lastLatLng).zIndex(9).draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dialog_map_start));
            aMap.addMarker(markerOptions);
            // This animation ignores isMoveCamera, so a start segment always centres on the first
            // record's current point at zoom 18.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            isMoveCamera = true;
        }
        if (end) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng).zIndex(9).draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dialog_map_end));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Convenience overload that stores the map under the same "map" key that initData reads.
     */
    public void setArguments(HashMap<String, Object> map) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", map);
        setArguments(bundle);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_execute_obstacle_map_close) {
            dismiss();
        }
    }

    /**
     * Draws a resource marker with a caption. The icon is chosen by tempType; "EquipmentPoint" and
     * "addr" share one icon, and any other type keeps the default marker icon.
     */
    public void viMarker(HashMap<String, Object> map) {
        Object lat = map.get("lat");
        Object lon = map.get("lon");

        if (lat == null || lon == null) return;
        LatLng latLng = new LatLng(Double.parseDouble(lat.toString())
                , Double.parseDouble(lon.toString()));
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng).zIndex(9).draggable(true);

        TextOptions textOptions = new TextOptions().backgroundColor(0xAA4682B4)
                .fontSize(25).fontColor(0xffffffff).rotate(0)
                .position(latLng);

        Object type = map.get("tempType");
        // Without a tempType neither the marker nor the caption is added, yet the point can still
        // centre the camera below.
        if (type != null) {
            switch (type.toString()) {
                case "EquipmentPoint":
                    markerOptions
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_equipmentpoint));
                    break;
                case "generator":
                    markerOptions
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_generator));
                    break;
                case "addr":
                    markerOptions
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_equipmentpoint));
                    break;
            }

            aMap.addMarker(markerOptions);

            Object name = map.get("tempName");
            // A missing tempName gives an empty caption instead of the text "null".
            textOptions.text((name == null ? "" : name).toString());
            aMap.addText(textOptions);
        }

        // Only the first point that reaches this while the flag is false moves the camera, so
        // later resources do not pull the view away.
        if (!isMoveCamera) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            isMoveCamera = true;
        }
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the class name as the fragment tag.
        show(manager, MapDialog.class.getName());
    }

    /**
     * Serves the prebuilt page views. instantiateItem adds the stored view and returns that same
     * view as the page key, which is why isViewFromObject compares by identity. destroyItem only
     * detaches the view, so it stays in the list and is reused when the page comes back.
     */
    class VpAdapter extends PagerAdapter {
        private ArrayList<View> views;

        VpAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }
}

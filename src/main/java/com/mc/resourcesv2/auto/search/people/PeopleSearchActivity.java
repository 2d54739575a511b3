/*
 * Lets the user pick either a person or an organization from a server list and returns the choice
 * to the calling activity. onCreate decides the mode from the intent, builds the query and hands
 * it to the presenter. The presenter calls back Get_People_Complete, which copies the rows into
 * people_list and routes them back through the presenter to setPeopleListData, where the list
 * adapter is built. Tapping a row, or a marker carrying a row map, opens a confirmation dialog.
 * Confirming sets the result with that row and finishes the activity, and the map view's lifecycle
 * is forwarded throughout.
 */
package com.mc.resourcesv2.auto.search.people;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.internal.LinkedTreeMap;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleSearchActivity extends BaseAppCompatActivity implements PeopleSearchContract.MapSearchPeopleView,
        View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, BaseAdapter.OnItemClickListener {
    Context mContext = this;
    private MapView mapView;
    private AMap aMap;
    private RecyclerView recyclerView;
    private EditText account, password;
    private CheckBox checkBox;
    private PeopleSearchContract.MapSearchPeoplePresenter presenter;
    private BaseAdapter<HashMap<String, Object>> adapter;
    private TextView titleTv;
    /**
     * True in person mode and false in organization mode; it selects the title, the row texts, the
     * dialog wording and the result code.
     */
    private boolean isPeople;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * Rows from the last successful load. The adapter is built over this same list, so adapter
     * positions index it directly in onItemClick.
     */
    private ArrayList<HashMap<String, Object>> people_list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_map_search_people);
        // The presenter constructor casts this activity to the view interface, so the activity
        // must implement it.
        presenter = new PeopleSearchPresenterImpl(this);
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        boolean isMarking = getIntent().getBooleanExtra("isMarking", false);
        initView(savedInstanceState);
        //设置LayoutManager为LinearLayoutManager
        recyclerView = findViewById(R.id.ac_map_search_people_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        titleTv = findViewById(R.id.ac_map_search_people_tv);
        // The loading dialog is closed by either Get_People_Complete or Get_People_Error.
        showDialog();
        // Person mode is chosen only when no "map" extra is passed. A passed map is sent unchanged
        // as the query in organization mode.
        if (map == null) {
            isPeople = true;
        }
        if (isPeople) {
            titleTv.setText("人员列表");
            map = new HashMap<>();
            // Person mode sends only a roleNum: "100" when isMarking is true and "6" otherwise.
            if (isMarking) {
                map.put("roleNum", "100");
            } else {
                map.put("roleNum", "6");
            }
        } else {
            titleTv.setText("组织列表");
        }
        presenter.Get_People_Data(mContext, map);
    }

    private void initView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.search_people_mapview);
        aMap = mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The transparent stroke and radius fill hide the accuracy circle, while
        // showMyLocation(true) keeps the position dot.
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示定位按钮

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.getUiSettings().setLogoBottomMargin(-50);

        aMap.getUiSettings().setScaleControlsEnabled(true);

        // zoomBy(8) zooms in eight levels relative to the current camera.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(8));
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Registers this activity as the location source and as the camera and marker listener, then
     * creates a location client. Marker clicks reach onMarkerClick only after this has run.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setLocationSource(this);//设置了定位的监听
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomBy(8));

        aMap.getUiSettings().setScaleControlsEnabled(true);

        mlocationClient = new AMapLocationClient(this);
    }

    @Override
    public void setPresenter(PeopleSearchContract.MapSearchPeoplePresenter presenter) {
    }

    /**
     * Expects info to be a Gson LinkedTreeMap with a "data" list of objects. Each row is copied
     * into a new HashMap, the type used by the adapter, the dialog and the result Intent. A null
     * data list leaves the previous list and adapter untouched. Any other shape throws
     * ClassCastException, which the presenter's catch reports as its generic error.
     */
    @Override
    public void Get_People_Complete(Object info) {
        dismissDialog();
        List data = (List) ((LinkedTreeMap) info).get("data");
        if (data != null) {
            people_list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                HashMap<String, Object> map1 = new HashMap<>();
                map1.putAll((Map<String, Object>) data.get(i));
                people_list.add(map1);
            }
            // The list goes through the presenter only to come back to setPeopleListData on this
            // view.
            presenter.getPeopleListData(people_list);
        }
    }

    @Override
    public void Get_People_Error(String info) {
        baseToast(info);
        dismissDialog();
    }

    @Override
    public void setPeopleListData(ArrayList<HashMap<String, Object>> people_list) {
        // A new adapter is built on every load. Each row is clickable through people_layout,
        // missing fields show as empty text, and organization rows leave the phone field blank.
        adapter = new BaseAdapter<HashMap<String, Object>>(context, people_list, R.layout.increase_item_map_search_people) {
            @Override
            public void getView(BaseAdapter<HashMap<String, Object>>.ViewHolder viewHolder, HashMap<String, Object> map, int i) {
                viewHolder.setClick(R.id.people_layout);
                if (isPeople) {
                    if (map.get("realname") != null) {
                        viewHolder.setText(R.id.item_map_search_people_name, map.get("realname").toString());
                    } else {
                        viewHolder.setText(R.id.item_map_search_people_name, "");
                    }
                    if (map.get("phoneNumber") != null) {
                        viewHolder.setText(R.id.item_map_search_people_phone, map.get("phoneNumber").toString());
                    } else {
                        viewHolder.setText(R.id.item_map_search_people_phone, "");
                    }
                } else {
                    if (map.get("organizeName") != null) {
                        viewHolder.setText(R.id.item_map_search_people_name, map.get("organizeName").toString());
                    } else {
                        viewHolder.setText(R.id.item_map_search_people_name, "");
                    }
                    viewHolder.setText(R.id.item_map_search_people_phone, "");
                }

            }
        };
        // Row clicks arrive at onItemClick with the clicked view and its position.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }


    @Override
    public void onItemClick(View v, int position) {
        // Only clicks on the people_layout view open the dialog. The position indexes people_list,
        // which backs the adapter.
        if (v.getId() == R.id.people_layout) {
            show_Dialog_select_people(people_list.get(position));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers with an attached object open the dialog, and that object must be a HashMap
        // row or the cast throws ClassCastException.
        if (marker.getObject() != null) {
            HashMap<String, Object> map = (HashMap<String, Object>) marker.getObject();
            if (map != null) {
                show_Dialog_select_people(map);
            }
        }
        return false;
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * The prompt names the person's realname or the organization's organizeName when present, and
     * otherwise falls back to a generic question.
     */
    private void show_Dialog_select_people(HashMap<String, Object> map) {
        String content;
        if (isPeople) {
            if (map.get("realname") != null) {
                content = "确认选择[" + map.get("realname") + "]吗？";
            } else {
                content = "确认选择吗？";
            }
        } else {
            if (map.get("organizeName") != null) {
                content = "确认选择[" + map.get("organizeName") + "]吗？";
            } else {
                content = "确认选择吗？";
            }
        }
        CommonDialog.newInstance()
                .setTitle("提示")
                .setContent(content)
                .setNegative("取消")
                .setPositive("确认")
                .setListener((dialog, which) -> {
                    // Only which equal to 0 acts. The row goes back as the "mapData" extra with
                    // result code 4 in person mode or 5 in organization mode, then the dialog
                    // closes and the activity finishes.
                    if (which == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("mapData", map);
                        setResult(isPeople ? 4 : 5, intent);
                        dialog.dismiss();
                        finish();
                    }
                }).show(getFragmentManager());
    }
}

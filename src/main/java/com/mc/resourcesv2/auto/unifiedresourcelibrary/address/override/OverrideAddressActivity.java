/*
 * Shows a map of the resource passed in the intent and lists the standard addresses bound to it,
 * letting the user bind new ones and unbind existing ones. onCreate wires the toolbar popup, the
 * list and the map, registers the search-result launcher, draws the resource marker, then loads
 * the bound addresses. A bind starts when the popup opens SearchAddressActivity and its result
 * passes a duplicate check in the launcher callback. An unbind starts when a row's click is
 * confirmed in a dialog. After either request succeeds, getAddress(true) reloads the list, clears
 * the map, redraws the resource marker without moving the camera, and adds one marker per address
 * with coordinates. The MapView lifecycle calls are forwarded from the activity, and
 * ApplicationValue.funName is set in onCreate and cleared in onDestroy.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.address.override;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseOverrideAddressActBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.address.search.SearchAddressActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class OverrideAddressActivity extends BaseAppCompatActivity {

    private IncreaseOverrideAddressActBinding mBinding;
    private OverrideAddressAdapter adapter;
    /**
     * Registered in initLauncher during onCreate, because registerForActivityResult must be called
     * before the activity starts; the toolbar popup launches it later.
     */
    private ActivityResultLauncher<Intent> searchAddressLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_override_address_act);
        // Shared static label read by other code; onDestroy resets it to null.
        ApplicationValue.funName = "OverrideAddress";
        HttpUtils.recordClick();
        // The second listener handles the toolbar's extra action: it opens a popup anchored to the
        // tapped view.
        setTitle("覆盖标准地址", v -> finish(), v -> {
            PopupDialog pop = new PopupDialog(context).setListener((window, name) -> {
                window.dismiss();
                // Only the one menu entry added below opens the address search; the popup is
                // dismissed for any entry.
                if ("关联".equals(name)) {
                    Intent intent = new Intent(this, SearchAddressActivity.class);
                    searchAddressLauncher.launch(intent);
                }
            });
            pop.addMenu("关联");
            pop.showAsDropDown(v);
        });
        initList();
        initMapView(savedInstanceState);
        initLauncher();
        // The first load passes false to getAddress, so the marker drawn here is not cleared and
        // the camera animation is kept.
        initPoint(true);
        getAddress(false);
    }

    private void initLauncher() {
        // The search screen returns the chosen address as a serializable "data" extra; canceled
        // results and results without data are ignored.
        searchAddressLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // A chosen address whose segmId equals a listed row's segmId is rejected with
                    // a toast, and no bind request is sent.
                    HashMap<String, Object> data = GsonUtils.objectToMap(result.getData().getSerializableExtra("data"));
                    for (HashMap<String, Object> item : adapter.getList()) {
                        if (Objects.equals(item.get("segmId"), data.get("segmId"))) {
                            baseToast("不可绑定重复的地址");
                            return;
                        }
                    }
                    bindAddress(data);
                }
            }
        });
    }

    private void initList() {
        adapter = new OverrideAddressAdapter(this, R.layout.increase_override_address_item);
        // The adapter registers each row's cancel view as the click target, so this fires for that
        // view with the row position p.
        adapter.setOnItemClickListener((v, p) -> {
            CommonAppDialog.newInstance()
                    .setTitle("操作提示")
                    .setContent(String.format("确认取消关联[%s]吗？", adapter.getItem(p).get("standName")))
                    .setNegative("取消").setPositive("确定")
                    .setListener((dialog, which) -> {
                        // Only a which value of 0 unbinds; any other value leaves the binding
                        // unchanged.
                        if (which == 0) {
                            unbindAddress(adapter.getItem(p));
                        }
                    }).show(getSupportFragmentManager());
        });
        mBinding.list.setAdapter(adapter);
    }

    public void initMapView(Bundle savedInstanceState) {
        AMap map = mBinding.mapView.getMap();

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        // The location layer refreshes every 2000 ms.
        myLocationStyle.interval(2000);

        myLocationStyle.myLocationType(5);

        // A fully transparent stroke and fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        map.setMyLocationStyle(myLocationStyle);

        map.setMyLocationEnabled(true);
        // The built-in location and zoom buttons and the compass are hidden; only the scale bar
        // stays.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(true);
        map.getUiSettings().setCompassEnabled(false);

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        // Passes the saved state to the MapView, matching the lifecycle calls forwarded at the end
        // of the class.
        mBinding.mapView.onCreate(savedInstanceState);
    }

    /**
     * Draws the resource marker from the intent's lat, lon, name and resType extras; isAnimation
     * decides whether the camera also moves to it.
     */
    private void initPoint(boolean isAnimation) {
        LatLng toLatLng = AMapUtil.convertToLatLng(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lon"));
        // If the conversion yields null, no marker is drawn and the camera stays on the current
        // location.
        if (toLatLng == null) {
            return;
        }
        // Passing a throwaway FrameLayout as parent with attach false lets the layout params
        // resolve; the view is only rendered into a bitmap by fromView below.
        View markerView = LayoutInflater.from(context).inflate(R.layout.increase_override_address_point, new FrameLayout(context), false);
        ((TextView) markerView.findViewById(R.id.text)).setText(getIntent().getStringExtra("name"));
        ImageView imageView = markerView.findViewById(R.id.image);
        // Each of the three known resource types gets its own icon; any other type keeps the
        // layout's default image.
        if ("segmentEqpRack".equals(getIntent().getStringExtra("resType"))) {
            imageView.setBackgroundResource(R.mipmap.icon_res_odf);
        } else if ("segmentEqpConbox".equals(getIntent().getStringExtra("resType"))) {
            imageView.setBackgroundResource(R.mipmap.icon_res_occ);
        } else if ("segmentEqpJntbox".equals(getIntent().getStringExtra("resType"))) {
            imageView.setBackgroundResource(R.mipmap.icon_res_odb);
        }
        // An anchor of (0.5, 1) places the bottom centre of the icon on the coordinate, so the
        // pin's tip marks the point.
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 1).position(toLatLng).draggable(false).icon(BitmapDescriptorFactory.fromView(markerView));
        mBinding.mapView.getMap().addMarker(options);
        if (isAnimation) {
            mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(toLatLng));
        }
    }

    /**
     * isMore is true only for reloads after a bind or unbind; these clear and redraw the map
     * markers.
     */
    private void getAddress(boolean isMore) {
        showDialog();
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        // Requests one page of at most 1000 rows starting at page 0; rows beyond that are not
        // fetched.
        param.put("pageNum", 0);
        param.put("pageSize", 1000);
        param.put("resType", getIntent().getStringExtra("resType"));
        ArrayList<HashMap<String, Object>> queryConditions = new ArrayList<>();
        HashMap<String, Object> idCondition = new HashMap<>();
        HashMap<String, Object> nameCondition = new HashMap<>();
        HashMap<String, Object> noCondition = new HashMap<>();
        // Condition keys depend on resType; for example a segmentEqpRack resource sends rackId,
        // rackName and rackNo. For an unknown type the three maps stay empty but are still sent.
        if ("segmentEqpRack".equals(getIntent().getStringExtra("resType"))) {
            idCondition.put("rackId", getIntent().getStringExtra("id"));
            nameCondition.put("rackName", getIntent().getStringExtra("name"));
            noCondition.put("rackNo", getIntent().getStringExtra("no"));
        } else if ("segmentEqpConbox".equals(getIntent().getStringExtra("resType"))) {
            idCondition.put("cntBoxId", getIntent().getStringExtra("id"));
            nameCondition.put("cntBoxName", getIntent().getStringExtra("name"));
            noCondition.put("cntBoxNo", getIntent().getStringExtra("no"));
        } else if ("segmentEqpJntbox".equals(getIntent().getStringExtra("resType"))) {
            idCondition.put("jntBoxId", getIntent().getStringExtra("id"));
            nameCondition.put("jntBoxName", getIntent().getStringExtra("name"));
            noCondition.put("jntBoxNo", getIntent().getStringExtra("no"));
        }
        queryConditions.add(idCondition);
        queryConditions.add(nameCondition);
        queryConditions.add(noCondition);
        param.put("queryConditions", queryConditions);
        HttpUtils.post("http://203.0.113.10:8951/increase-res-search/", "unionSearch/unionSearch", param, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Only code 200 counts as success; other codes show the server's message and leave
                // the list and map as they were.
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> data = GsonUtils.objectToMap(universalBean.getData());
                    // The rows come from the content field of the returned page object.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(data.get("content"));
                    adapter.notifyAdapter(list);
                    if (isMore) {
                        // Removes the earlier markers so refreshed addresses are not drawn twice,
                        // then redraws the resource marker without moving the camera.
                        mBinding.mapView.getMap().clear(true);
                        initPoint(false);
                    }
                    // Address markers are added after the resource marker, both on the first load
                    // and on reloads.
                    initAddress(list);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast(getNetworkError(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initAddress(ArrayList<HashMap<String, Object>> list) {
        for (HashMap<String, Object> item : list) {
            Object wgs84Y = item.get("wgs84Y");
            Object wgs84X = item.get("wgs84X");
            // Addresses without coordinates get no marker
            if (wgs84Y == null || wgs84X == null || "".equals(wgs84Y) || "".equals(wgs84X)) {
                continue;
            }
            // wgs84Y is latitude and wgs84X is longitude; for example Y "30.5" and X "114.3" give
            // LatLng(30.5, 114.3). A non-numeric value throws from parseDouble.
            LatLng toLatLng = new LatLng(Double.parseDouble(wgs84Y.toString()), Double.parseDouble(wgs84X.toString()));
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 1).position(toLatLng).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_override_address_buiding));
            mBinding.mapView.getMap().addMarker(options);
        }
    }

    /**
     * Removes one binding, identified only by the row's gid; the request's resType is fixed to
     * segmentEqp.
     */
    private void unbindAddress(HashMap<String, Object> bean) {
        showDialog();
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        param.put("resType", "segmentEqp");
        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
        HashMap<String, Object> deleteItem = new HashMap<>();
        deleteItem.put("gid", bean.get("gid"));
        datas.add(deleteItem);
        param.put("datas", datas);
        HttpUtils.post("http://203.0.113.10:8951/increase-res-operation/", "middlePlatForm/deleteMiddlePlatFormRes", param, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    baseToast("取消关联成功");
                    // Reloads the list and redraws markers so the removed address disappears from
                    // both.
                    getAddress(true);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast(getNetworkError(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Links the intent's resource to the address chosen in the search screen; the resource side
     * uses the "type" extra, not the "resType" extra used elsewhere.
     */
    private void bindAddress(HashMap<String, Object> bean) {
        showDialog();
        HashMap<String, Object> param = new HashMap<>();
        param.put("reqDb", ApplicationValue.getUserCodeName());
        param.put("resType", "segmentEqp");
        ArrayList<HashMap<String, Object>> addList = new ArrayList<>();
        HashMap<String, Object> addItem = new HashMap<>();
        addItem.put("resType", getIntent().getStringExtra("type"));
        addItem.put("resId", getIntent().getStringExtra("id"));
        addItem.put("resName", getIntent().getStringExtra("name"));
        // The address side is the search result's segmType and segmId, the same segmId checked for
        // duplicates in initLauncher.
        addItem.put("addrSegmType", bean.get("segmType"));
        addItem.put("addrSegmId", bean.get("segmId"));
        addList.add(addItem);
        param.put("datas", addList);
        HttpUtils.post("http://203.0.113.10:8951/increase-res-operation/", "middlePlatForm/addMiddlePlatFormRes", param, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    baseToast("关联成功");
                    // A successful bind reloads the list, so the new row and its marker come from
                    // the server rather than from local data.
                    getAddress(true);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast(getNetworkError(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView must store its own state for the saved Bundle to restore it in onCreate.
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs these lifecycle calls forwarded from the activity to resume, pause,
        // trim memory and release itself.
        mBinding.mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mBinding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
        // Cleared here so the label set in onCreate does not outlive this screen.
        ApplicationValue.funName = null;
    }


    @Override
    protected boolean isCompatible() {
        return true;
    }
}

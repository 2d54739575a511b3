/*
 * Loads the resources of one mark order from the server, shows them in a list and as numbered map
 * markers joined by a line, and lets the user sign each resource in. The order, the sign-in
 * sequence, the interval and the photo flag come from the launching intent. Tapping a row's sign
 * button either signs at once or, when a photo is required, opens the camera, uploads the picture
 * and then signs. A click stores `selectPos` and `photo`, and the camera callback reads them back.
 * A signing the server reports as already done by someone else opens `RepeatDialog`, whose result
 * reloads the list. The map view receives every lifecycle call the activity overrides.
 */
package com.mc.resourcesv2.auto.scene.three.stare.res;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareResListActBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.scene.three.stare.dialog.RepeatDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.FileUtil;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 三区瞭望-资源清单
 * markOrderApp/selectSignStateResList
 * markOrderApp/createResExecutionState
 */
public class ThreeStareResListActivity extends BaseAppCompatActivity {

    //界面
    private IncreaseThreeStareResListActBinding mBinding;
    /**
     * Holds the rows shown in the list; `sign` reads rows by position, and after a successful sign
     * it changes the row's map in place.
     */
    private ThreeStareResListAdapter adapter;
    /**
     * Registered in `onCreate` through `initLauncher`, because `registerForActivityResult` must be
     * called before the activity is started.
     */
    private ActivityResultLauncher<Uri> takePhotoLauncher;
    /**
     * Kept as a field so the anonymous `Observer` inside `sign` can pass the activity as lifecycle
     * owner, since `this` there means the observer.
     */
    private final LifecycleOwner mLifecycleOwner = this;

    /**
     * Row index of the last tap, -1 until the first tap; the camera callback reads it after the
     * camera returns.
     */
    private int selectPos = -1;

    /**
     * Camera output file, set in the click handler and checked for existence in the camera
     * callback before it is uploaded.
     */
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_three_stare_res_list_act);
        setSdkTitle("资源列表");
        // The launcher and the adapter are set up before `getSignRes` runs, so its response can
        // fill the list.
        initLauncher();
        initList();
        initMapView(savedInstanceState);
        getSignRes(true);
    }

    /**
     * `initRes` is true only on the first load, so markers and the line are drawn once; the
     * refresh after `RepeatDialog` passes false and only updates the list.
     */
    private void getSignRes(boolean initRes) {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("provinceCode", ApplicationValue.getUserCodeName());
        params.put("markOrderId", getIntent().getStringExtra("markOrderId"));
        params.put("signInSequence", getIntent().getStringExtra("signInSequence"));
        HttpUtils.post("http://203.0.113.10:8951/increase-passive-res-manage/", "markOrderApp/selectSignStateResList", params, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Code 200 means success; any other code shows the server message instead.
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> datas = GsonUtils.objectToCleanList(universalBean.getData());
                    if (datas.isEmpty()) {
                        baseToast("暂无签到信息");
                    } else {
                        adapter.notifyAdapter(datas);
                        // Markers are built on a separate thread, with the same row list that was
                        // handed to the adapter.
                        if (initRes) new Thread(() -> initPoint(datas)).start();
                    }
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
     * 设置拍照Launcher
     */
    private void initLauncher() {
        takePhotoLauncher = registerForActivityResult(getTakePicture(), result -> {
            // `result` is false when no picture was taken, and then nothing happens.
            if (result) {
                if (null == photo || !photo.exists()) return;
                ImageUtils.uploadPhotoResult(photo, url -> {
                    // The upload helper reports failure with the string "fail"; any other value is
                    // used as the photo URL for the row at `selectPos`.
                    if ("fail".equals(url))
                        baseToast("上传图片失败");
                    else
                        sign(adapter.getItem(selectPos), selectPos, url);
                });
            }
        });
    }

    /**
     * Rows whose lat or lon is null, empty or zero are skipped. Each remaining point extends the
     * camera bounds and the line, in list order. A marker's label is the row's 1-based index in
     * `datas`, so skipped rows leave gaps: if row 2 of 3 has no coordinates, the markers read "1"
     * and "3".
     */
    private void initPoint(ArrayList<HashMap<String, Object>> datas) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        PolylineOptions option = new PolylineOptions();
        option.width(4).color(Color.parseColor("#26CA19"));
        for (HashMap<String, Object> map : datas) {
            Object lat = map.get("lat");
            Object lon = map.get("lon");
            if (null == lat || "".equals(lat)) continue;
            if (null == lon || "".equals(lon)) continue;
            LatLng latLng = new LatLng(Double.parseDouble(lat.toString()), Double.parseDouble(lon.toString()));
            if (latLng.latitude == 0 || latLng.longitude == 0) continue;
            //设置每一个坐标点，和每一个坐标点索引的镜头区域
            builder.include(latLng);
            option.add(latLng);
            // Inflated against a new `FrameLayout` so the layout params resolve, without attaching
            // the view; the view only becomes a marker bitmap.
            View markerPoint = LayoutInflater.from(context).inflate(R.layout.increase_item_marker_point, new FrameLayout(context), false);
            TextView pointText = markerPoint.findViewById(R.id.item_marker_point);
            pointText.setBackgroundResource(R.mipmap.ic_three_stare_res);
            pointText.setTextColor(Color.parseColor("#FFFFFF"));
            pointText.setText(String.valueOf(datas.indexOf(map) + 1));
            MarkerOptions markerOption = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(latLng)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(markerPoint));
            Marker addMarker = mBinding.mapView.getMap().addMarker(markerOption);
            addMarker.setClickable(false);
        }
        //绘制线
        mBinding.mapView.getMap().addPolyline(option);
        //获得镜头区域，并把检查信息点作为镜头中心点动画冲向镜头中心
        mBinding.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private void initList() {
        adapter = new ThreeStareResListAdapter(this, R.layout.increase_three_stare_res_list_item);
        // Fires from each row's sign button, which the adapter registers as the click target.
        adapter.setOnItemClickListener((view, pos) -> {
            selectPos = pos;
            // Only the extra "1" requires a photo; any other value, or none, signs straight away
            // with no photo URL.
            if ("1".equals(getIntent().getStringExtra("isPhoto"))) {
                HashMap<String, Object> map = adapter.getItem(pos);
                // Named from order and resource ids, for example "stare_<markOrderId>_<resId>", so
                // the same resource always gets the same file name.
                photo = FileUtil.getPicturesFile(String.format("%s_%s_%s", "stare", map.get("markOrderId"), map.get("resId")));
                takePhotoLauncher.launch(FileUtil.getUri(photo));
            } else {
                sign(adapter.getItem(selectPos), selectPos, null);
            }
        });
        mBinding.list.setAdapter(adapter);
    }

    /**
     * Builds the sign request from the row fields, the intent extras, today's date, the current
     * time and the device location held by `App`.
     */
    private void sign(HashMap<String, Object> item, int pos, String photoUrl) {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("provinceCode", ApplicationValue.getUserCodeName());
        params.put("resId", item.get("resId"));
        params.put("resName", item.get("resName"));
        params.put("markOrderId", item.get("markOrderId"));
        // The row's own `id` is sent as `markResId`, apart from `resId`.
        params.put("markResId", item.get("id"));
        params.put("markDate", TimeUtils.getTodayDate());
        params.put("signTime", TimeUtils.getNowTime());
        // Order type and sign flag are fixed values for every sign request sent from this screen.
        params.put("markOrderType", "2");
        params.put("signFlag", "1");
        params.put("interval", getIntent().getStringExtra("interval"));
        params.put("signInSequence", getIntent().getStringExtra("signInSequence"));
        params.put("lat", String.valueOf(App.getLocation().latitude));
        params.put("lon", String.valueOf(App.getLocation().longitude));
        // The `photoUrl` key is added only after a photo upload succeeded.
        if (null != photoUrl) {
            params.put("photoUrl", photoUrl);
        }
        HttpUtils.post("http://203.0.113.10:8951/increase-passive-res-manage/", "markOrderApp/createResExecutionState", params, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // Inside a 200 response, a nested data code of "-1" (after
                    // `StrUtils.getIntStr`) means the slot was already signed by someone else.
                    if ("-1".equals(StrUtils.getIntStr(GsonUtils.objectToMap(universalBean.getData()).get("code")))) {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        // Listens for a result keyed by `RepeatDialog`'s class name, tied to the
                        // activity's lifecycle, and reloads the list from the server when it
                        // arrives.
                        supportFragmentManager.setFragmentResultListener(RepeatDialog.class.getName(), mLifecycleOwner, (requestKey, result) -> {
                            if (RepeatDialog.class.getName().equals(requestKey)) {
                                //重新刷新
                                getSignRes(false);
                            }
                        });
                        RepeatDialog.newInstance("该时间段的签到已由其他人完成").show(supportFragmentManager);
                    } else {
                        baseToast("签到成功");
                        // The local row is changed in place, so the adapter shows it as finished
                        // without a reload.
                        HashMap<String, Object> stringObjectHashMap = adapter.getItem(pos);
                        stringObjectHashMap.put("signFlag", "1");
                        adapter.notifyAdapter();
                    }
                    // Set on every 200 response, whether or not the slot was already taken, so the
                    // caller can tell the list may have changed.
                    setResult(RESULT_OK);
                } else
                    baseToast(universalBean.getMsg());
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
    protected boolean isCompatible() {
        return true;
    }

    public void initMapView(Bundle savedInstanceState) {
        AMap map = mBinding.mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        // Location updates every 2000 ms.
        myLocationStyle.interval(2000L);
        myLocationStyle.myLocationType(5);
        //隐藏精度范围圆圈
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        //设置以上具体样式
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(true);

        // 设置是否显示定位按钮
        map.getUiSettings().setMyLocationButtonEnabled(false);
        //关闭缩小放大按钮
        mBinding.mapView.getMap().getUiSettings().setZoomControlsEnabled(false);

        map.getUiSettings().setScaleControlsEnabled(true);
        // 是否显示指南针
        map.getUiSettings().setCompassEnabled(false);

        //视角移动，缩放到一定比例
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        // The map view must get `onCreate` with the saved state; the overrides below pass on save,
        // resume, low memory, pause and destroy.
        mBinding.mapView.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    }
}

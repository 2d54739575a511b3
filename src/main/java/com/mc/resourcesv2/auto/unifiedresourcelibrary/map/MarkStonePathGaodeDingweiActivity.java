/*
 * Shows the stones of one stone path on an AMap map, lets the user edit, add and link them, and
 * keeps the map in step with a server. init reads the path id and its context from the launching
 * Intent and calls getDataPole. Its reply (message 4) fills polelist and starts getpoleSegData,
 * whose reply (message 3) fills poleseglist and calls reFresh, which rebuilds the list view, the
 * markers and the segment lines. Every request runs on its own Thread and reports back through
 * mHandler, so the list fields and map objects are changed on the handler's thread. The flags
 * isguanlian (segment linking), isGLD (cable linking) and isShoudong (manual position) decide what
 * a marker tap and a camera stop do.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.map.Geocoder;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneInfoActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the map's location source, the location client's listener and the camera
 * listener. Both the device fix and the manual map-centre position therefore end up in the lat and
 * lon strings, which the add, search and link actions read.
 */
public class MarkStonePathGaodeDingweiActivity extends BaseAppActivity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {
    /**
     * Read from the Intent in init. It is passed on to MarkStoneInfoActivity when a new stone is
     * opened from message 101 or 103, and left out of the extras when null.
     */
    public String taskId;
    Gson gson = GsonUtils.getGson();
    /**
     * Current position as text, shared by both positioning modes. Both stay empty until a fix or a
     * manual camera stop sets them; huoqu_onc and resetOverlay refuse to run while either is
     * empty.
     */
    String lat = "";
    String lon = "";
    private AMap aMap;
    private MapView mMapView;
    private ListView listview_pole = null;
    /**
     * Default stone icon. onCreate replaces this value with a descriptor built from an inflated
     * view, and does the same for the three icons below.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_bs);
    /**
     * Icon for the marker last tapped outside the linking modes.
     */
    BitmapDescriptor bdAbianse = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_click);
    /**
     * Icon for stones picked while linking segments or cables.
     */
    BitmapDescriptor bdAbianse_gl = BitmapDescriptorFactory
            .fromResource(R.drawable.iconmarka_bianse);
    //有接续盒的标石
    BitmapDescriptor markStonePathHasJoint = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_bs_hasjoint);
    /**
     * True until the first initOverlay runs. Only that first call can stop location tracking and
     * move the camera to the first marker; afterwards redraws keep the camera where it is.
     */
    boolean isFirstLoc = true;
    /**
     * Segment-linking mode. guanlian sets it and submitguanlian or cancel1 clears it. While it is
     * set, marker taps build plpolelist instead of opening the editor, and list taps are refused.
     */
    private boolean isguanlian = false;
    private Button guanlianbtn = null;
    private Button submitguanlianbtn = null;
    /**
     * Stone segments of the path as server maps. huaxian draws them and creatSegList checks new
     * names against them. Messages 3 and 14 replace the list, and message 1 appends to it.
     */
    List<HashMap<String, Object>> poleseglist = new ArrayList<HashMap<String, Object>>();
    /**
     * Segments built by creatSegList from plpolelist and sent as one JSON array by getData.
     */
    private List<HashMap<String, Object>> addseglist = new ArrayList<HashMap<String, Object>>();
    /**
     * Data map of the last tapped marker. The marker listener reads it before overwriting it, so
     * the previous marker gets back its joint or plain icon.
     */
    private HashMap<String, Object> clickPole = new HashMap<String, Object>();
    /**
     * Stone picked from the list view. It is the same map object held in polelist, so the ok
     * listener's coordinate writes change that entry too.
     */
    private HashMap<String, Object> poleOflist = null;
    /**
     * Manual positioning mode. When true, location fixes are ignored and the map centre at each
     * camera stop becomes lat/lon.
     */
    boolean isShoudong = false;
    ImageView tp_sddw = null;
    private String mspathid = null;
    private String mspathName = "";
    private String whqy = "";
    private String areaname = "";
    private String areano = "";
    /**
     * All stones of the path as loaded, merged or edited, including stones without coordinates;
     * the list view shows every entry.
     */
    List<HashMap<String, Object>> polelist = new ArrayList<HashMap<String, Object>>();
    /**
     * Stones from polelist that have non-empty lat and lon, kept in the same order as marklist.
     * Index i of one matches index i of the other, and case 6 and qxgld_onc rely on this when they
     * reset icons.
     */
    List<HashMap<String, Object>> polelistll = new ArrayList<HashMap<String, Object>>();
    /**
     * Stones picked in segment-linking mode, in tap order; each consecutive pair becomes one
     * segment.
     */
    List<HashMap<String, Object>> plpolelist = new ArrayList<HashMap<String, Object>>();
    /**
     * Markers created by initOverlay; each carries its stone map as its object.
     */
    List<Marker> marklist = new ArrayList<Marker>();
    // 标石路径ID的字段名
    public String selectid = null;
    List<Integer> atmarklistIndex = new ArrayList<Integer>();
    Button gldw_hqzy = null;
    Button resert = null;
    LinearLayout biaoshi_ll = null;
    /**
     * Cable-linking mode. onActivityResult enters it when a cable comes back from request 1.
     * Marker taps then toggle stones in GLDpolelist, and confirming or cancelling leaves the mode.
     */
    private boolean isGLD = false;
    List<HashMap<String, Object>> GLDpolelist = new ArrayList<HashMap<String, Object>>();
    /**
     * Chosen cable. glgld_onc appends its cableName and cableId to each picked stone, and the
     * marker listener compares cableId against a stone's existing links.
     */
    private HashMap<String, Object> gldMap = null;
    private Button glgld_btn = null;
    private Button qxgld_btn = null;
    private TextView gld_text = null;
    /**
     * Permission strings taken from ApplicationValue.tyk_qx_map. onCreate reads single characters
     * from them, so the stone string needs at least three characters and the segment string at
     * least one. A missing entry becomes "000", which hides every button those checks control.
     */
    String qx_bs = null;
    String qx_bsd = null;
    Button liebiao_bt = null;
    /**
     * Whether the stone list is shown; liebiao_onc toggles it.
     */
    Boolean isLiebiao = false;
    String chanquanxz = "";
    String prorertyBelong = "";
    /**
     * Marker tapped last. The next tap on a different marker restores its icon.
     */
    Marker lastMarker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission strings are read before the layout is set. A '0' in a checked position
        // hides the matching button further down.
        if (ApplicationValue.tyk_qx_map.get("markStone") != null) {
            qx_bs = ApplicationValue.tyk_qx_map.get("markStone").toString();
        } else {
            qx_bs = "000";
        }
        if (ApplicationValue.tyk_qx_map.get("markStoneSegment") != null) {
            qx_bsd = ApplicationValue.tyk_qx_map.get("markStoneSegment").toString();
        } else {
            qx_bsd = "000";
        }
        setContentView(R.layout.increase_tyk_mspath_gaodelocation_activity);
        glgld_btn = (Button) this.findViewById(R.id.glgld_btn);
        qxgld_btn = (Button) this.findViewById(R.id.qxgld_btn);
        gld_text = (TextView) this.findViewById(R.id.gld_text);
        listview_pole = (ListView) this.findViewById(R.id.listview_pole);

        guanlianbtn = (Button) this.findViewById(R.id.guanlian);
        resert = (Button) findViewById(R.id.resert);
        biaoshi_ll = (LinearLayout) this.findViewById(R.id.biaoshi_ll);
        liebiao_bt = (Button) this.findViewById(R.id.liebiao_bt);
        // A userCode of "0" hides all three editing buttons regardless of permissions. The later
        // checks only ever hide, so any one of them is enough to remove a button.
        if (ApplicationValue.userCode.equals("0")) {
            // 光缆段
            glgld_btn.setVisibility(View.GONE);
            // 关联标石段
            guanlianbtn.setVisibility(View.GONE);
            // 重置
            resert.setVisibility(View.GONE);
        }
        // Character 2 of the stone string controls cable linking and character 0 controls reset;
        // character 0 of the segment string controls segment linking.
        if (qx_bs.substring(2, 3).equals("0")) {
            // 光缆段
            glgld_btn.setVisibility(View.GONE);
        }
        if (qx_bs.substring(0, 1).equals("0")) {
            // 重置
            resert.setVisibility(View.GONE);
        }
        if (qx_bsd.substring(0, 1).equals("0")) {
            // 关联标石段
            guanlianbtn.setVisibility(View.GONE);
        }
        submitguanlianbtn = (Button) this.findViewById(R.id.submitguanlian);
        gldw_hqzy = (Button) this.findViewById(R.id.gldw_hqzy);
        mMapView = (MapView) findViewById(R.id.bmapView);
        // MapView needs its lifecycle calls forwarded. This call must come before getMap in init,
        // and the onResume, onPause, onSaveInstanceState, onLowMemory and onDestroy overrides
        // forward the rest.
        mMapView.onCreate(savedInstanceState);
        // Each icon is rebuilt from its own freshly inflated item view, with the drawable set as
        // background. This replaces the fromResource descriptors set by the field initialisers.
        View view = LayoutInflater.from(this).inflate(
                R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        ImageView imageView = (ImageView) view;
        imageView.setBackgroundResource(R.drawable.icon_bs);
        bdA = BitmapDescriptorFactory.fromView(view);

        View view1 = LayoutInflater.from(this).inflate(
                R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        ImageView imageView1 = (ImageView) view1;
        imageView1.setBackgroundResource(R.drawable.icon_gcoding_click);
        bdAbianse = BitmapDescriptorFactory.fromView(view1);

        View view2 = LayoutInflater.from(this).inflate(
                R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        ImageView imageView2 = (ImageView) view2;
        imageView2.setBackgroundResource(R.drawable.icon_bs_hasjoint);
        markStonePathHasJoint = BitmapDescriptorFactory.fromView(view2);

        View view3 = LayoutInflater.from(this).inflate(
                R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        ImageView imageView3 = (ImageView) view3;
        imageView3.setBackgroundResource(R.drawable.iconmarka_bianse);
        bdAbianse_gl = BitmapDescriptorFactory.fromView(view3);

        tp_sddw = (ImageView) this.findViewById(R.id.tp_sddw);
        // init needs mMapView to be created already. It also starts the first stone load.
        init();

        gldw_hqzy.setVisibility(View.GONE);
        // The title menu shows one entry, worded from the current ApplicationValue.isBatchAdd.
        // Choosing it flips the flag and saves it under SAVE_DATA_LIKE_SET_BATCH. While the flag
        // is set, messages 101 and 103 add the next numbered stone directly instead of opening the
        // editor.
        setSdkTitle("标石路径定位", titleView -> {
            //设置选项
            ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("text", ApplicationValue.isBatchAdd ? "关闭批量添加资源" : "开启批量添加资源");
            datas.add(map);
            new PopupDialog(context, datas)
                    .setListener((dialog, data) -> {
                        dialog.dismiss();
                        if ("关闭批量添加资源".equals(data)) {
                            ApplicationValue.isBatchAdd = false;
                            context.getSharedPreferences("SAVE_DATA_LIKE_SET", MODE_PRIVATE)
                                    .edit().putBoolean("SAVE_DATA_LIKE_SET_BATCH", false)
                                    .apply();
                        } else if ("开启批量添加资源".equals(data)) {
                            ApplicationValue.isBatchAdd = true;
                            context.getSharedPreferences("SAVE_DATA_LIKE_SET", MODE_PRIVATE)
                                    .edit().putBoolean("SAVE_DATA_LIKE_SET_BATCH", true)
                                    .apply();
                        }
                    })
                    .showAsDropDown(titleView);
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * 初始化地图
     */
    private void init() {
        // getMap is fetched only once, and setUpMap then registers this activity for location and
        // camera events. The Intent extras must be read before getDataPole, because its worker
        // thread reads mspathid and selectid.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        Intent intent = this.getIntent();
        mspathid = intent.getStringExtra("id");
        areaname = intent.getStringExtra("areaname");
        areano = intent.getStringExtra("areano");
        mspathName = intent.getStringExtra("markStonePName");
        whqy = intent.getStringExtra("whqy");
        selectid = intent.getStringExtra("selectid");
        taskId = intent.getStringExtra("taskId");
        prorertyBelong = intent.getStringExtra("prorertyBelong");
        chanquanxz = intent.getStringExtra("chanquanxz");
        getDataPole();
    }

    private void setUpMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // LOCATE mode together with setMyLocationEnabled(true) makes the map call activate, which
        // starts the location client. The camera first goes to App.getLocation at zoom 16, until
        // the first initOverlay moves it to the first stone.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setOnCameraChangeListener(this);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
        aMap.getUiSettings().setScaleControlsEnabled(true);
    }

    /**
     * 页面返回
     */
    public void onBack(View v) {
        finish();
    }

    /**
     * 关联标石段
     */
    public void guanlian(View v) {
        // Starting the mode clears the previous picks and the pending segments, and resets every
        // marker to the plain icon so that highlighted markers match plpolelist.
        atmarklistIndex.clear();
        plpolelist.clear();
        isguanlian = true;
        addseglist.clear();
        guanlianbtn.setVisibility(View.GONE);
        submitguanlianbtn.setVisibility(View.VISIBLE);
        for (int i = 0; i < marklist.size(); i++) {
            marklist.get(i).setIcon(bdA);
        }
    }

    /**
     * 确定关联标石段
     */
    public void submitguanlian(View v) {
        // Leaves the mode and resets the icons before asking for confirmation. With fewer than two
        // picks no pair exists, so nothing is sent, and plpolelist keeps its picks until the next
        // guanlian.
        isguanlian = false;
        guanlianbtn.setVisibility(View.VISIBLE);
        submitguanlianbtn.setVisibility(View.GONE);
        for (int i = 0; i < marklist.size(); i++) {
            marklist.get(i).setIcon(bdA);
        }
        if (plpolelist.size() > 1) {
            CommonUtils.AlertDialog(this, R.string.common_tips,
                    R.string.LoginInstallActivity_tips_ok, guanlianPole,
                    R.string.LoginInstallActivity_tips_cancel, cancel1,
                    "确定要关联标石段吗");
        }
    }

    DialogInterface.OnClickListener guanlianPole = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface paramDialogInterface,
                            int paramInt) {
            // creatSegList must run first, because getData's worker serialises addseglist as it
            // stands when the thread runs.
            creatSegList();
            getData();
            paramDialogInterface.dismiss();
        }
    };

    /**
     * 居中显示
     */
    private void moveToCenter(double lat, double lon) {
        try {
            // Waits 300 ms on the calling thread before animating the camera. If interrupted, it
            // logs, restores the interrupt flag and still moves the camera.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Logger.getGlobal().log(Level.WARNING, "Interrupted!", e);
            Thread.currentThread().interrupt();
        }
        LatLng latLng = new LatLng(lat, lon);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * 获取当前位置周边的标石
     */
    public void huoqu_onc(View view) {
        // Without a position there is no search centre, so the request is not sent.
        if (lat.equals("") || lon.equals("")) {
            Toast.makeText(this, "请先点击【当前位置】或【手动定位】获取当前经纬度",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> mapdata = new HashMap<>();
        mapdata.put("lon", lon);
        mapdata.put("lat", lat);
        mapdata.put("id", mspathid);
        mapdata.put("resLogicName", "markStone");
        // Search centred on the current lat/lon and scoped to this path id. The stones and segments
        // around replace the loaded ones through what 14.
        mapdata.put("radius", "500");
        getDataMarkStoneAndLine(mapdata);
    }

    /**
     * 刷新
     */
    public void reFresh() {
        // Order matters. initOverlay clears the map and rebuilds polelistll, which huaxian then
        // searches for segment ends. Drawing lines first would use an old polelistll, and the
        // clear would erase them.
        showPoleList();
        initOverlay();
        huaxian();
    }

    /**
     * 加载标石数据
     */
    public void initOverlay() {
        // Clearing removes all markers, labels and lines, including any dashed linking lines, so
        // everything is redrawn from the lists; marklist and polelistll are rebuilt in step below.
        aMap.clear();
        marklist.clear();
        polelistll.clear();
        for (int i = 0; i < polelist.size(); i++) {
            HashMap<String, Object> poleitem = polelist.get(i);
            // Stones with a missing or empty coordinate get no marker and stay out of polelistll,
            // so they appear only in the list view.
            if (poleitem.get("lat") == null || poleitem.get("lon") == null) {
                continue;
            }
            if (poleitem.get("lat").toString().equals("") || poleitem.get("lon").toString().equals("")) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(poleitem.get(
                    "lat").toString()), Double.parseDouble(poleitem.get("lon")
                    .toString()));
            polelistll.add(poleitem);
            MarkerOptions markerOptions = new MarkerOptions().title("").position(latLng).icon(bdA).zIndex(9);
            // Stones whose hasJoint equals "1" get the joint icon instead of the plain one; both
            // use zIndex 9.
            if (poleitem.get("hasJoint") != null && poleitem.get("hasJoint").equals("1")) {//有接续盒的标石
                markerOptions = new MarkerOptions().title("").position(latLng).icon(markStonePathHasJoint).zIndex(9);
            }
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(poleitem);
            marklist.add(marker);
            // Each stone also gets a text label showing its markName, or an empty label when
            // markName is absent.
            TextOptions textOptions = new TextOptions().backgroundColor(0xAA4682B4).fontSize(25).fontColor(Color.WHITE)
                    .text(poleitem.get("markName") == null ? "" : poleitem.get("markName").toString())
                    .rotate(0)
                    .position(latLng);
            aMap.addText(textOptions);
        }

        // On the first load with markers, tracking stops and the camera moves to the first marker.
        // When there are no markers and the user is not in manual mode, a toast says no stone
        // coordinates exist.
        if (marklist.size() > 0) {
            if (isFirstLoc) {
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                }
                aMap.setMyLocationEnabled(false);
                aMap.animateCamera(CameraUpdateFactory
                        .changeLatLng(marklist.get(0).getPosition()));
            }
        } else {
            if (!isShoudong)
                Toast.makeText(this, "没有标石记录, 无法获取标石经纬度",
                        Toast.LENGTH_LONG).show();
        }
        isFirstLoc = false;

        // The listener is set again on every rebuild and reads the mode flags at the moment of the
        // tap.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                boolean isbs = false;
                // The previous marker returns to its normal icon unless a linking mode is on,
                // where its highlight marks a pick. clickPole still holds the previous stone at
                // this point, so its hasJoint value chooses the icon.
                if (lastMarker != null) {
                    if (!lastMarker.equals(marker)) {
                        if (!isguanlian && !isGLD) {
                            if (clickPole != null && clickPole.get("hasJoint") != null && clickPole.get("hasJoint").equals("1")) {//有接续盒的标石
                                lastMarker.setIcon(markStonePathHasJoint);
                            } else {
                                lastMarker.setIcon(bdA);
                            }
                        }
                    }
                }
                marker.setIcon(bdAbianse);
                clickPole = (HashMap<String, Object>) marker.getObject();
                lastMarker = marker;
                // A stone not yet picked is appended. A picked stone is removed only when it is
                // the last pick: with picks S1, S2, S3, tapping S3 removes it and tapping S2
                // changes nothing. A removal calls reFresh, which clears the map, and huaxuxian
                // then redraws the dashed lines between consecutive picks.
                if (isguanlian) {
                    marker.setIcon(bdAbianse_gl);
                    int j = -1;
                    for (int k = 0; k < plpolelist.size(); k++) {
                        if (plpolelist.get(k).get("GID").toString()
                                .equals(clickPole.get("GID").toString())) {
                            j = k;
                            isbs = true;
                            break;
                        }
                    }
                    if (isbs) {
                        if (j == plpolelist.size() - 1) {
                            plpolelist.remove(j);
                            if (clickPole != null && clickPole.get("hasJoint") != null && clickPole.get("hasJoint").equals("1")) {//有接续盒的标石
                                lastMarker.setIcon(markStonePathHasJoint);
                            } else {
                                lastMarker.setIcon(bdA);
                            }
                            reFresh();
                        }
                    } else {
                        plpolelist.add(clickPole);
                    }
                    huaxuxian();
                    return true;
                }
                if (isGLD) {
                    // 判断标石是否关联该光缆段
                    if (clickPole.get("bearCableSegmentId") != null) {
                        String cableids = clickPole.get("bearCableSegmentId").toString();
                        if (cableids != null && cableids.contains(",")) {
                            String[] linkedCableIds = cableids.split(",");
                            for (int ii = 0; ii < linkedCableIds.length; ii++) {
                                if (linkedCableIds[ii].equals(gldMap.get("cableId").toString())) {
                                    Toast.makeText(
                                            MarkStonePathGaodeDingweiActivity.this,
                                            "该标石或撑点已经关联了该光缆",
                                            Toast.LENGTH_SHORT).show();
                                    if (clickPole != null && clickPole.get("hasJoint") != null && clickPole.get("hasJoint").equals("1")) {//有接续盒的标石
                                        lastMarker.setIcon(markStonePathHasJoint);
                                    } else {
                                        lastMarker.setIcon(bdA);
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                    // The stone is removed from GLDpolelist if its GID is there, and its icon is
                    // restored; otherwise it is appended and highlighted. Only stones whose
                    // resLogicName is markStone change icon.
                    for (int i1 = 0; i1 < GLDpolelist.size(); i1++) {
                        HashMap<String, Object> poleitem = GLDpolelist.get(i1);
                        if (clickPole.get("resLogicName").toString().equals("markStone")) {
                            marker.setIcon(bdAbianse_gl);
                            if (poleitem.get("GID") != null && poleitem.get("GID").toString()
                                    .equals(clickPole.get("GID").toString())) {
                                isbs = true;
                                GLDpolelist.remove(i1);
                                break;
                            }
                        }
                    }
                    if (isbs) {
                        if (clickPole.get("resLogicName").toString()
                                .equals("markStone")) {
                            if (clickPole != null && clickPole.get("hasJoint") != null && clickPole.get("hasJoint").equals("1")) {//有接续盒的标石
                                lastMarker.setIcon(markStonePathHasJoint);
                            } else {
                                lastMarker.setIcon(bdA);
                            }
                        }
                    } else {
                        GLDpolelist.add(clickPole);
                        if (clickPole.get("resLogicName").toString()
                                .equals("markStone")) {
                            marker.setIcon(bdAbianse_gl);
                        }
                    }
                    return true;
                }
                // Outside the linking modes, the camera centres on the stone, using 0.0 for a
                // missing coordinate, and the editor opens with request 123; onActivityResult
                // applies its result to polelist.
                moveToCenter(
                        Double.parseDouble(
                                !(clickPole.get("lat") == null || clickPole.get("lat").toString().equals(""))
                                        ? clickPole.get("lat").toString()
                                        : "0.0"),
                        Double.parseDouble(
                                !(clickPole.get("lon") == null || clickPole.get("lon").toString().equals(""))
                                        ? clickPole.get("lon").toString()
                                        : "0.0"));
                Intent intent = new Intent(
                        MarkStonePathGaodeDingweiActivity.this,
                        MarkStoneInfoActivity.class);
                intent.putExtra("name", "markStone");
                intent.putExtra("mapData", clickPole);
                intent.putExtra("isUpdate", true);
                startActivityForResult(intent, 123);
                return true;
            }
        });

    }

    /**
     * 画标石段
     */
    public void huaxian() {
        // For each segment, scans polelistll for the stones whose GID equals startmarkStone_Id and
        // endmarkStone_Id. A red line is drawn only when both are found, so segments whose end
        // stones lack coordinates are skipped. Points are added in scan order, so the line
        // direction follows polelistll, not start to end.
        if (poleseglist.size() > 0) {
            for (int i = 0; i < poleseglist.size(); i++) {
                List<LatLng> latLngList = new ArrayList<LatLng>();
                HashMap<String, Object> map = poleseglist.get(i);
                LatLng latLng = null;
                LatLng latLng1 = null;
                for (int j = 0; j < polelistll.size(); j++) {
                    HashMap<String, Object> poleitem = polelistll.get(j);
                    if (poleitem.get("GID") == null
                            || map.get("startmarkStone_Id") == null
                            || map.get("endmarkStone_Id") == null)
                        continue;
                    if (poleitem.get("GID").toString().equals(map.get("startmarkStone_Id").toString())) {

                        latLng = new LatLng(Double.parseDouble(poleitem.get("lat")
                                .toString()), Double.parseDouble(poleitem.get(
                                "lon").toString()));
                        latLngList.add(latLng);
                    }
                    if (poleitem.get("GID").toString().equals(map.get("endmarkStone_Id").toString())) {

                        latLng1 = new LatLng(Double.parseDouble(poleitem.get("lat")
                                .toString()), Double.parseDouble(poleitem.get(
                                "lon").toString()));
                        latLngList.add(latLng1);
                    }
                }
                if (latLng != null && latLng1 != null) {
                    PolylineOptions polylineOptions = new PolylineOptions().width(6).color(0xAAFF0000);
                    Polyline polyline = aMap.addPolyline(polylineOptions);
                    polyline.setPoints(latLngList);
                }
            }
        }
    }

    /**
     * 关联标石辅助线
     */
    public void huaxuxian() {
        // Draws one dashed red line for each consecutive pair, so n picks give n-1 lines. Picks
        // come from markers, and each marker's stone has non-empty coordinates.
        if (plpolelist.size() > 1) {
            for (int i = 0; i < plpolelist.size(); i++) {
                if (i < plpolelist.size() - 1) {
                    List<LatLng> latLngList = new ArrayList<LatLng>();
                    HashMap<String, Object> startStone = plpolelist.get(i);
                    HashMap<String, Object> endStone = plpolelist.get(i + 1);

                    LatLng latLng = new LatLng(
                            Double.parseDouble(startStone.get("lat").toString()),
                            Double.parseDouble(startStone.get("lon").toString()));
                    latLngList.add(latLng);
                    LatLng latLng1 = new LatLng(
                            Double.parseDouble(endStone.get("lat").toString()),
                            Double.parseDouble(endStone.get("lon").toString()));
                    latLngList.add(latLng1);
                    PolylineOptions polylineOptions = new PolylineOptions().width(6).color(0xAAFF0000).setDottedLine(true);
                    Polyline polyline = aMap.addPolyline(polylineOptions);
                    polyline.setPoints(latLngList);

                }
            }
        }
    }

    /**
     * 显示标石列表
     */
    private void showPoleList() {
        // Rows follow polelist order, so a row position indexes polelist directly. Each entry
        // needs a markName.
        if (polelist == null)
            return;
        List<String> poleliststr = new ArrayList<String>();
        for (int i = 0; i < polelist.size(); i++) {
            poleliststr.add(polelist.get(i).get("markName").toString());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.increase_list_item_1, poleliststr);
        listview_pole.setAdapter(adapter);
        listview_pole.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // While linking segments, list edits are refused so that polelist does not change
                // under the picks.
                if (isguanlian) {
                    Toast.makeText(
                            MarkStonePathGaodeDingweiActivity.this,
                            "请先退出关联标石段操作再进行对标石的修改。",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // 获取标石
                poleOflist = polelist.get(position);
                // A stone without usable coordinates (missing, empty or "0.0") is not opened. The
                // user is asked instead whether to place it at the current lat/lon, and the ok or
                // cancel listener handles the answer.
                if (poleOflist.get("lat") == null
                        || poleOflist.get("lat").toString().equals("")
                        || poleOflist.get("lat").toString().equals("0.0")
                        || poleOflist.get("lon") == null
                        || poleOflist.get("lon").toString().equals("")
                        || poleOflist.get("lon").toString().equals("0.0")) {
                    CommonUtils
                            .AlertDialog(
                                    MarkStonePathGaodeDingweiActivity.this,
                                    R.string.common_tips,
                                    R.string.LoginInstallActivity_tips_ok,
                                    ok,
                                    R.string.LoginInstallActivity_tips_cancel,
                                    cancel,
                                    "该标石没有经纬度，是否将该标石定位到当前位置坐标点？（如果点击了手动定位，则以手动定位坐标点为准）");
                    return;
                }
                Intent intent = new Intent(
                        MarkStonePathGaodeDingweiActivity.this,
                        MarkStoneInfoActivity.class);
                intent.putExtra("name", "markStone");
                intent.putExtra("mapData", poleOflist);
                intent.putExtra("titleName", "标石");
                intent.putExtra("isUpdate", true);
                startActivityForResult(intent, 123);
            }
        });
    }

    /**
     * 添加标石段信息
     */
    private void creatSegList() {
        // Turns the ordered picks into one segment per consecutive pair. Picks S1, S2, S3 under
        // path P give P（S1_S2） and P（S2_S3）, and each name is also used as the segment number.
        addseglist.clear();
        for (int i = 0; i < plpolelist.size(); i++) {
            if (i < plpolelist.size() - 1) {
                HashMap<String, Object> startStone = plpolelist.get(i);
                HashMap<String, Object> endStone = plpolelist.get(i + 1);
                boolean isrepeat = false;
                HashMap<String, Object> mapdata = new HashMap<String, Object>();
                mapdata.put("startmarkStone_Id", startStone.get("GID"));
                mapdata.put("startmarkStone", startStone.get("markName"));
                mapdata.put("endmarkStone_Id", endStone.get("GID"));
                mapdata.put("endmarkStone", endStone.get("markName"));
                mapdata.put("markStoneSgName", mspathName + "（"
                        + startStone.get("markName") + "_" + endStone.get("markName")
                        + "）");
                mapdata.put("markStoneSgNo", mapdata.get("markStoneSgName")
                        + "");
                // The length is set only when none of the four coordinates is 0.0. It is the
                // distance in metres from getDistance, stored as text.
                double startlat = Double.parseDouble(startStone.get("lat")
                        .toString());
                double startlon = Double.parseDouble(startStone.get("lon")
                        .toString());
                double endlat = Double.parseDouble(endStone.get("lat").toString());
                double endlon = Double.parseDouble(endStone.get("lon")
                        .toString());
                if (!(startlat == 0.0) && !(startlon == 0.0)
                        && !(endlat == 0.0) && !(endlon == 0.0)) {
                    float distance = getDistance(startlat, startlon, endlat, endlon);
                    mapdata.put("markStoneSgLength", distance + "");
                }
                // Each segment inherits the path id under selectid, and the non-empty region,
                // area, ownership and property values from the Intent.
                if (mspathid != null) {
                    mapdata.put(selectid, mspathid);
                }
                if (whqy != null && !whqy.equals(""))
                    mapdata.put("retion", whqy);
                if (areaname != null && !areaname.equals(""))
                    mapdata.put("areaname", areaname);
                if (areano != null && !areano.equals(""))
                    mapdata.put("areaname_Id", areano);
                if (chanquanxz != null && !chanquanxz.equals(""))
                    mapdata.put("chanquanxz", chanquanxz);
                if (prorertyBelong != null && !prorertyBelong.equals(""))
                    mapdata.put("prorertyBelong", prorertyBelong);
                mapdata.put("resLogicName", "markStoneSegment");
                mapdata.put("markStoneSgType", "1");
                // A segment whose name matches one already in poleseglist is dropped, so linking
                // the same pair again sends nothing for that pair.
                for (int j = 0; j < poleseglist.size(); j++) {
                    HashMap<String, Object> loadedSegment = poleseglist.get(j);
                    if (mapdata.get("markStoneSgName").toString()
                            .equals(loadedSegment.get("markStoneSgName").toString())) {
                        isrepeat = true;
                    }
                }

                if (!isrepeat) {
                    addseglist.add(mapdata);
                }

            }
        }
    }

    /**
     * 计算标石段经纬度距离
     */
    public float getDistance(double lat1, double lon1, double lat2, double lon2) {
        // Location.distanceBetween writes the distance in metres to results[0]. It is rounded half
        // up to two decimals, e.g. 57.125 becomes 57.13.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        Log.d("计算标石段长度", lat1 + "/" + lon1 + "/" + lat2 + "/" + lon2);
        BigDecimal b = BigDecimal.valueOf(results[0]);

        return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 通过经纬度获取周边标石
     */
    private void getDataMarkStoneAndLine(final HashMap<String, Object> mapdata) {
        // Posts the search to the GIS interface on a worker thread. Success sends message 14,
        // whose info holds both lists; a result other than "0" sends message 2 with the server's
        // info. A null reply becomes the text "null", which fails JSON parsing and is reported as
        // a network error.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String mapdataStr = gson.toJson(mapdata);
                Log.d("ResultStr", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                params.add(param);
                String url = "GIS!getResByPageAndLatLon.interface";
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    JSONObject jsObj = new JSONObject(String.valueOf(result));
                    String Info = jsObj.getString("info");
                    String jieguo = jsObj.getString("result");
                    if (jieguo.equals("0")) {
                        mes.setData(null);
                        mes.what = 14;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    } else {
                        mes.setData(null);
                        mes.what = 2;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * 获取标石段信息
     */
    private void getpoleSegData() {
        // Requests up to 10000 stone segments of the path, starting at 1; success posts message 3.
        // It is started from message 4, so segments load after stones and can be matched to their
        // markers.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> mapdata = new HashMap<String, Object>();
                mapdata.put("resLogicName", "markStoneSegment");
                if (mspathid != null)
                    mapdata.put(selectid, mspathid);
                mapdata.put("start", "1");
                mapdata.put("limit", "10000");
                String mapdataStr = gson.toJson(mapdata);
                Log.d("ResultStr", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                String url = "rm!getCommonData.interface";
                params.add(param);
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    JSONObject jsObj = new JSONObject(String.valueOf(result));
                    String Info = jsObj.getString("info");
                    String jieguo = jsObj.getString("result");
                    if (jieguo.equals("0")) {
                        mes.setData(null);
                        mes.what = 3;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    } else {
                        mes.setData(null);
                        mes.what = 2;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * 添加标石段Data
     */
    private void getData() {
        // Sends addseglist as a JSON array to the insert interface. Success posts message 1, which
        // reads info as the list of created segments.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String mapdataStr = new Gson().toJson(addseglist);
                Log.d("ResultStr", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                String url = "rm!insertCommonData.interface";
                params.add(param);
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    JSONObject jsObj = new JSONObject(String.valueOf(result));
                    String Info = jsObj.getString("info");
                    String jieguo = jsObj.getString("result");
                    if (jieguo.equals("0")) {
                        mes.setData(null);
                        mes.what = 1;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    } else {
                        mes.setData(null);
                        mes.what = 2;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * 获取标石Data
     */
    private void getDataPole() {
        // First load of the path's stones, up to 10000 starting at 1. Success posts message 4,
        // which stores them and then loads the segments.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                Gson gson = new Gson();
                HashMap<String, Object> mapdata = new HashMap<String, Object>();
                if (mspathid != null)
                    mapdata.put(selectid, mspathid);
                mapdata.put("resLogicName", "markStone");
                mapdata.put("start", "1");
                mapdata.put("limit", "10000");
                String mapdataStr = gson.toJson(mapdata);
                Log.d("ResultStr", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                String url = "rm!getCommonData.interface";
                params.add(param);
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    JSONObject jsObj = new JSONObject(String.valueOf(result));
                    String Info = jsObj.getString("info");
                    String jieguo = jsObj.getString("result");
                    if (jieguo.equals("0")) {
                        mes.setData(null);
                        mes.what = 4;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    } else {
                        mes.setData(null);
                        mes.what = 2;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Builds the next stone in a numbered series. For each markName (spaces removed) containing
     * the path name and 号标, the text between them is parsed as a number, and the highest wins.
     * With path P and names P03号标 and P07号标, the result is P08号标. Names that do not parse are
     * skipped, and when none fits an empty map is returned.
     */
    private HashMap<String, Object> getLastMark() {
        HashMap<String, Object> lastMarkInfo = new HashMap<>();
        if (this.polelist != null && !this.polelist.isEmpty()) {
            //排序序号
            int position = -1;
            AtomicInteger i = new AtomicInteger(position);

            for (HashMap<String, Object> map : this.polelist) {
                String markName = String.valueOf(map.get("markName"))
                        .replace(" ", "");
                if (markName.contains("号标") && markName.contains(mspathName)) {
                    String substring = markName.substring(markName.lastIndexOf(mspathName), markName.lastIndexOf
                            ("号标"));
                    substring = substring.replace(mspathName, "");
                    try {
                        int order = Integer.parseInt(substring);
                        if (order > i.get()) {
                            i.set(order);
                            // The map is rebuilt each time a higher number is found, so the state
                            // ids come from the highest-numbered stone; %02d pads to two digits.
                            String markSerial = mspathName + String.format(Locale.getDefault(), "%02d", i
                                    .get() + 1) + "号标";
                            lastMarkInfo.put("markName", markSerial);
                            lastMarkInfo.put("markStoneCode", markSerial);
                            lastMarkInfo.put("areaname", areaname);
                            lastMarkInfo.put("areaname_Id", areano);
                            lastMarkInfo.put("ssmarkStoneP", mspathName);
                            lastMarkInfo.put("lat", lat);
                            lastMarkInfo.put("lon", lon);
                            lastMarkInfo.put("prorertyBelong", prorertyBelong);
                            lastMarkInfo.put("chanquanxz", chanquanxz);
                            lastMarkInfo.put("retion", whqy);
                            lastMarkInfo.put(selectid, mspathid);
                            lastMarkInfo.put("mntStateId", map.get("mntStateId"));
                            lastMarkInfo.put("oprStateId", map.get("oprStateId"));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return lastMarkInfo;
    }

    /**
     * Sends one new stone to the insert interface. Unlike the other requests it checks for a null
     * or empty reply before parsing, and reports a parse failure with its own text. Success posts
     * message 15.
     */
    private void addMark(HashMap<String, Object> mapdata) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                mapdata.put("resLogicName", "markStone");
                String mapdataStr = gson.toJson(mapdata);
                Log.d("ResultStr==>", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                String url = "rm!insertCommonData.interface";
                params.add(param);
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                if (result != null && !"".equals(result)) {
                    try {
                        Message mes = new Message();
                        JSONObject jsObj = new JSONObject(result.toString());
                        String Info = jsObj.getString("info");
                        String jieguo = jsObj.getString("result");
                        if (jieguo.equals("0")) {
                            mes.what = 15;
                            mes.obj = Info;
                            mHandler.sendMessage(mes);
                        } else {
                            mes.what = 2;
                            mes.obj = Info;
                            mHandler.sendMessage(mes);
                        }
                    } catch (JSONException e) {
                        mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
                    }
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Built on the thread that constructs the activity, so every list and map change from a worker
     * reply runs there. Each message first dismisses the progress dialog that its request showed.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                // Errors show the server's info or a local message and redraw from the current
                // lists.
                case 2:// 错误
                    Toast.makeText(MarkStonePathGaodeDingweiActivity.this,
                            msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    reFresh();
                    break;

                // The created segments returned by the server are appended to poleseglist, and
                // reFresh draws them as solid lines.
                case 1:// 关联标石段成功
                    Toast.makeText(MarkStonePathGaodeDingweiActivity.this,
                            "关联操作成功", 0).show();
                    List<HashMap<String, Object>> rluert = new Gson().fromJson(
                            msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    if (rluert != null && rluert.size() > 0) {
                        for (int j = 0; j < rluert.size(); j++) {
                            poleseglist.add(rluert.get(j));
                        }
                    }
                    reFresh();
                    break;

                // Replaces the segment list, then redraws. polelist is already loaded at this
                // point because message 4 starts this request.
                case 3:// 获取标石段成功
                    poleseglist = gson
                            .fromJson(
                                    msg.obj.toString(),
                                    new TypeToken<List<HashMap<String, Object>>>() {
                                    }.getType());
                    reFresh();
                    if (poleseglist.size() > 0)
                        Toast.makeText(MarkStonePathGaodeDingweiActivity.this,
                                "获取标石段成功", Toast.LENGTH_SHORT).show();
                    break;

                // Stores the stones but does not draw yet; the segment request it starts ends in
                // message 3, which draws both.
                case 4:// 获取标石成功
                    polelist = gson
                            .fromJson(
                                    msg.obj.toString(),
                                    new TypeToken<List<HashMap<String, Object>>>() {
                                    }.getType());
                    if (polelist.size() > 0)
                        Toast.makeText(MarkStonePathGaodeDingweiActivity.this,
                                "获取标石成功", Toast.LENGTH_SHORT).show();
                    getpoleSegData();
                    break;

                // Merges search results into polelist by GID, keeping existing entries and
                // appending only unseen stones. clickPole is cleared first.
                case 5:// 搜索
                    Toast.makeText(MarkStonePathGaodeDingweiActivity.this,
                            "获取标石成功", Toast.LENGTH_SHORT).show();
                    clickPole = null;
                    List<HashMap<String, Object>> polelisttemp = gson
                            .fromJson(
                                    msg.obj.toString(),
                                    new TypeToken<List<HashMap<String, Object>>>() {
                                    }.getType());
                    for (HashMap<String, Object> tempmap : polelisttemp) {
                        boolean isexsit = false;
                        for (HashMap<String, Object> map1 : polelist) {
                            // id相同的地图要素则跳过
                            if (!tempmap.get("GID").toString()
                                    .equals(map1.get("GID").toString())) {
                                continue;
                            }
                            isexsit = true;
                            break;
                        }
                        if (!isexsit) {
                            polelist.add(tempmap);
                        }
                    }
                    reFresh();
                    break;

                // The server returns the updated stones. Each one replaces the entry with the same
                // GID in polelist and in polelistll.
                case 6:// 关联光缆段
                    List<HashMap<String, Object>> updatedStones = gson
                            .fromJson(
                                    msg.obj.toString(),
                                    new TypeToken<List<HashMap<String, Object>>>() {
                                    }.getType());
                    Toast.makeText(MarkStonePathGaodeDingweiActivity.this,
                            "关联光缆段成功", Toast.LENGTH_SHORT).show();
                    // 刷新标石
                    for (int j = 0; j < updatedStones.size(); j++) {
                        HashMap<String, Object> updated = updatedStones.get(j);
                        for (int i = 0; i < polelist.size(); i++) {
                            HashMap<String, Object> stone = polelist.get(i);
                            if (updated.get("resLogicName").equals("markStone")
                                    && stone.get("resLogicName").equals(
                                    "markStone")
                                    && ((stone.get("GID")
                                    .equals(updated.get("GID"))))) {
                                polelist.set(i, updated);
                            }
                        }
                    }
                    for (int j = 0; j < updatedStones.size(); j++) {
                        HashMap<String, Object> updated = updatedStones.get(j);
                        // polelistll and marklist share indices, so the matching marker's icon is
                        // reset at the same position.
                        for (int i = 0; i < polelistll.size(); i++) {
                            HashMap<String, Object> stone = polelistll
                                    .get(i);
                            if (updated.get("resLogicName").equals("markStone")
                                    && stone.get("resLogicName").equals(
                                    "markStone")
                                    && ((stone.get("GID")
                                    .equals(updated.get("GID"))))) {
                                polelistll.set(i, updated);
                                marklist.get(i).setIcon(bdA);
                            }
                        }
                    }
                    // Leaves cable-linking mode and clears the picks, as qxgld_onc does.
                    isGLD = false;
                    gld_text.setText("");
                    qxgld_btn.setVisibility(View.GONE);
                    gld_text.setVisibility(View.GONE);
                    glgld_btn.setText("关联光缆段");
                    GLDpolelist.clear();
                    break;
                // Both lists are replaced by the nearby search result, then redrawn.
                case 14://标石与标石段数据
                    TInfo tInfo = gson.fromJson(msg.obj.toString(), new TypeToken<TInfo>() {
                    }.getType());
                    polelist = tInfo.markStoneList;
                    poleseglist = tInfo.markStoneSegmentList;
                    reFresh();
                    break;
                // The first added stone goes through onActivityResult as an add (request 123,
                // result 3), which appends it to polelist and redraws.
                case 15://标石添加成功，按添加结果刷新
                    List<HashMap<String, Object>> addedList = gson.fromJson(msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    if (addedList != null && addedList.size() != 0) {
                        HashMap<String, Object> added = addedList.get(0);
                        onActivityResult(123, 3, new Intent().putExtra("mapData", added));
                    }
                    break;
                // In batch mode with stones present, the next numbered stone is added straight
                // away and the method returns. With no stones, a toast is shown and the flow goes
                // on to open the editor below. getLastMark returns an empty map when no name fits
                // the numbering, and number 01 is used then.
                case 101://添加标石（无地址）
                    if (ApplicationValue.isBatchAdd) {
                        if (polelist == null || polelist.isEmpty()) {
                            Toast.makeText(MarkStonePathGaodeDingweiActivity.this, "当前没有标石信息，请手动添加一个基础标石", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            HashMap<String, Object> lastMarkMap = getLastMark();
                            if (lastMarkMap.isEmpty()) {
                                //设置标石名
                                lastMarkMap.put("markName", mspathName + "01号标");
                                //设置标石代码
                                lastMarkMap.put("markStoneCode", mspathName + "01号标");
                                //设置区县
                                lastMarkMap.put("areaname", areaname);
                                //设置区县id
                                lastMarkMap.put("areaname_Id", areano);
                                //所属标石路径
                                lastMarkMap.put("ssmarkStoneP", mspathName);
                                //纬度
                                lastMarkMap.put("lat", lat);
                                //经度
                                lastMarkMap.put("lon", lon);
                                //设置产权单位
                                lastMarkMap.put("prorertyBelong", prorertyBelong);
                                //设置产权性质
                                lastMarkMap.put("chanquanxz", chanquanxz);
                                lastMarkMap.put("retion", whqy);
                                //选项id
                                lastMarkMap.put(selectid, mspathid);
                            }
                            addMark(lastMarkMap);
                            return false;
                        }
                    }

                    // Editor for a new stone, prefilled with path, area, ownership and the current
                    // position. Request 123 with result 3 appends the stone.
                    Intent intent = new Intent(MarkStonePathGaodeDingweiActivity.this, MarkStoneInfoActivity.class);
                    HashMap<String, Object> marker = new HashMap<>();
                    //选项id
                    marker.put(selectid, mspathid);
                    //设置区县
                    marker.put("areaname", areaname);
                    //设置区县id
                    marker.put("areaname_Id", areano);
                    //所属标石路径
                    marker.put("ssmarkStoneP", mspathName);
                    //设置纬度
                    marker.put("lat", lat);
                    //设置经度
                    marker.put("lon", lon);
                    marker.put("retion", whqy);
                    //设置产权单位
                    marker.put("prorertyBelong", prorertyBelong);
                    //设置产权性质
                    marker.put("chanquanxz", chanquanxz);
                    intent.putExtra("name", "markStone");
                    intent.putExtra("mapData", marker);
                    intent.putExtra("titleName", "标石");
                    if (taskId != null) {
                        intent.putExtra("taskId", taskId);
                    }
                    startActivityForResult(intent, 123);
                    break;

                case 103://地址解析结果
                    // Keeps the text after the first 市, e.g. "abc市def" gives "def"; without it the
                    // address is kept whole. The same batch or editor flow as message 101 follows,
                    // with the address added.
                    String addr = msg.obj.toString();
                    if (addr.contains("市")) {
                        addr = addr.substring(addr.indexOf("市") + 1);
                    }
                    if (ApplicationValue.isBatchAdd) {
                        if (polelist == null || polelist.isEmpty()) {
                            Toast.makeText(MarkStonePathGaodeDingweiActivity.this, "当前没有标石信息，请手动添加一个基础标石", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            HashMap<String, Object> lastMarkMap = getLastMark();
                            if (lastMarkMap.isEmpty()) {
                                //设置标石名
                                lastMarkMap.put("markName", mspathName + "01号标");
                                //设置标石代码
                                lastMarkMap.put("markStoneCode", mspathName + "01号标");
                                //设置区县
                                lastMarkMap.put("areaname", areaname);
                                //设置区县id
                                lastMarkMap.put("areaname_Id", areano);
                                //所属标石路径
                                lastMarkMap.put("ssmarkStoneP", mspathName);
                                //纬度
                                lastMarkMap.put("lat", lat);
                                //经度
                                lastMarkMap.put("lon", lon);
                                //设置产权单位
                                lastMarkMap.put("prorertyBelong", prorertyBelong);
                                //设置产权性质
                                lastMarkMap.put("chanquanxz", chanquanxz);
                                lastMarkMap.put("retion", whqy);
                                //选项id
                                lastMarkMap.put(selectid, mspathid);
                            }
                            //地址
                            lastMarkMap.put("addr", addr);
                            addMark(lastMarkMap);
                            return false;
                        }
                    }
                    Intent intent1 = new Intent(MarkStonePathGaodeDingweiActivity.this, MarkStoneInfoActivity.class);
                    HashMap<String, Object> pole = new HashMap<String, Object>();
                    //选项id
                    pole.put(selectid, mspathid);
                    //设置区县
                    pole.put("areaname", areaname);
                    //设置区县id
                    pole.put("areaname_Id", areano);
                    //所属标石路径
                    pole.put("ssmarkStoneP", mspathName);
                    //纬度
                    pole.put("lat", lat);
                    //经度
                    pole.put("lon", lon);
                    //设置产权单位
                    pole.put("prorertyBelong", prorertyBelong);
                    //设置产权性质
                    pole.put("chanquanxz", chanquanxz);
                    //设置地址
                    pole.put("addr", addr);
                    pole.put("retion", whqy);
                    intent1.putExtra("name", "markStone");
                    intent1.putExtra("mapData", pole);
                    intent1.putExtra("titleName", "标石");
                    if (taskId != null) {
                        intent1.putExtra("taskId", taskId);
                    }
                    startActivityForResult(intent1, 123);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Gson target for message 14; the field names must match the keys in the reply.
     */
    public class TInfo {
        public List<HashMap<String, Object>> markStoneList;
        public List<HashMap<String, Object>> markStoneSegmentList;
    }

    // 选择是否关联标石段
    DialogInterface.OnClickListener cancel1 = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface paramDialogInterface, int paramInt) {

            // Declining the segment confirmation leaves the mode and redraws. plpolelist keeps its
            // picks.
            isguanlian = false;
            guanlianbtn.setEnabled(true);
            guanlianbtn.setBackgroundColor(R.attr.mainBgColor);
            reFresh();
            paramDialogInterface.dismiss();
        }
    };
    DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface paramDialogInterface,
                            int paramInt) {
            // Writes the current lat/lon, from the device fix or the manual centre, into the
            // list-picked stone before opening it in the editor.
            poleOflist.put("lat", lat);
            poleOflist.put("lon", lon);
            Intent intent = new Intent(MarkStonePathGaodeDingweiActivity.this,
                    MarkStoneInfoActivity.class);
            intent.putExtra("name", "markStone");
            intent.putExtra("mapData", poleOflist);
            intent.putExtra("titleName", "标石");
            intent.putExtra("isUpdate", true);
            startActivityForResult(intent, 123);
            paramDialogInterface.dismiss();
        }
    };
    DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface paramDialogInterface,
                            int paramInt) {
            paramDialogInterface.dismiss();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
        mListener = null;
        mMapView.onDestroy();
    }

    @Override
    public void deactivate() {
    }

    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private float radius;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored in manual mode. Only a fix with error code 0 moves the blue dot and
        // updates lat/lon; failures leave the last values.
        if (isShoudong == false) {

            if (mListener != null && amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    lat = amapLocation.getLatitude() + "";
                    lon = amapLocation.getLongitude() + "";
                }
            }
        }

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map when the location layer is enabled. The client is created only once,
        // in high-accuracy mode, with this activity as its listener.
        mListener = listener;
        if (mlocationClient == null) {
            // 初始化定位
            mlocationClient = new AMapLocationClient(this);
            // 初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位回调监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();

        }
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // In manual mode, the map centre after each camera stop becomes the position, so panning
        // the map sets it.
        if (isShoudong) {
            lat = cameraPosition.target.latitude + "";
            lon = cameraPosition.target.longitude + "";
        }

    }

    // 手动定位
    public void shoudongdingwei(View view) {
        // Switches to manual positioning: tp_sddw is shown, the client stops and the location
        // layer is hidden.
        isShoudong = true;
        tp_sddw.setVisibility(View.VISIBLE);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
    }

    // 当前定位
    public void clearOverlay(View view) {
        // Returns to device positioning and restarts the existing client; lat/lon update on its
        // next successful fix.
        isShoudong = false;
        tp_sddw.setVisibility(View.GONE);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        if (mlocationClient != null)
            mlocationClient.startLocation();
    }

    // 周边查找
    public void near_onc(View view) {
        // Unlike the other position actions, it does not check for an empty lat/lon; empty strings
        // are sent as they are.
        HashMap<String, Object> mapdata = new HashMap<String, Object>();
        mapdata.put("lat", "" + lat);
        mapdata.put("lon", "" + lon);
        getNearMarkData(mapdata);
    }

    // 按当前经纬度解析地址后添加标石
    public void resetOverlay(View view) {
        if (lat.equals("") || lon.equals("")) {
            Toast.makeText(this, "请先点击【当前位置】或【手动定位】获取当前经纬度",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // 地址解析
        Geocoder geocode = new Geocoder(this);
        geocode.getAddrString(Double.parseDouble(lat), Double.parseDouble(lon),
                mHandler);
    }

    public void glgld_onc(View view) {
        // Cable linking is refused while segment linking is active, so only one mode selects
        // stones at a time.
        if (isguanlian) {
            Toast.makeText(this, "请先退出关联杆路段", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first press asks for a cable with request 1, and onActivityResult then enters the
        // mode. A press during the mode confirms the picks.
        if (!isGLD) {
            // 关联光缆段
            Intent intent = new Intent(MarkStonePathGaodeDingweiActivity.this,
                    TestSelectResultActivity.class);
            intent.putExtra("name", "cable");
            startActivityForResult(intent, 1);
        } else {
            // 确认关联光缆段
            if (GLDpolelist == null || GLDpolelist.size() == 0) {
                isGLD = false;
                gld_text.setText("");
                qxgld_btn.setVisibility(View.GONE);
                gld_text.setVisibility(View.GONE);
                glgld_btn.setText("关联光缆段");
                GLDpolelist.clear();
                return;
            }
            List<HashMap<String, Object>> glgldlist = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < GLDpolelist.size(); i++) {
                // Each pick is copied, so polelist stays unchanged until message 6 returns the
                // server's versions. The cable is appended with a trailing comma, e.g.
                // bearCableSegmentId "12," with cableId 34 becomes "12,34,". The RFID value gets "
                // ," appended, so all three lists gain one entry.
                HashMap<String, Object> map = new HashMap<String, Object>(GLDpolelist.get(i));
                if (map.get("bearCableSegment") != null) {
                    map.put("bearCableSegment",
                            map.get("bearCableSegment").toString()
                                    + gldMap.get("cableName").toString() + ",");
                } else {
                    map.put("bearCableSegment",
                            gldMap.get("cableName").toString() + ",");
                }
                if (map.get("bearCableSegmentId") != null) {
                    map.put("bearCableSegmentId",
                            map.get("bearCableSegmentId").toString()
                                    + gldMap.get("cableId").toString() + ",");
                } else {
                    map.put("bearCableSegmentId",
                            gldMap.get("cableId").toString() + ",");
                }
                if (map.get("bearCableSegmentRFID") != null) {
                    map.put("bearCableSegmentRFID", map
                            .get("bearCableSegmentRFID").toString() + " ,");
                } else {
                    map.put("bearCableSegmentRFID", " ,");
                }
                glgldlist.add(map);
            }
            updatePole(glgldlist);

        }
    }

    /**
     * 查找周边标石
     */
    private void getNearMarkData(final HashMap<String, Object> mapdata) {
        // Requests all stones near lat/lon, with isAll and needFace set. Success posts message 5,
        // which merges by GID.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                Gson gson = new Gson();
                mapdata.put("resLogicName", "markStone");
                // Requests all matching stones near lat/lon. The results are merged through what
                // 5.
                mapdata.put("isAll", "1");
                mapdata.put("needFace", "1");
                String mapdataStr = gson.toJson(mapdata);
                Log.d("ResultStr", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                String url = "rm!getCommonData.interface";
                params.add(param);
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    JSONObject jsObj = new JSONObject(String.valueOf(result));
                    String Info = jsObj.getString("info");
                    String jieguo = jsObj.getString("result");
                    if (jieguo.equals("0")) {
                        mes.what = 5;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    } else {
                        mes.what = 2;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();
    }

    public void liebiao_onc(View view) {
        // Toggles the list view and swaps the button text between its two states.
        if (!isLiebiao) {
            listview_pole.setVisibility(View.VISIBLE);
            liebiao_bt.setText("隐藏");
            isLiebiao = true;
        } else {
            listview_pole.setVisibility(View.GONE);
            liebiao_bt.setText("列表");
            isLiebiao = false;
        }
    }

    public void qxgld_onc(View view) {
        // Leaves cable-linking mode without sending anything. Each picked stone is found in
        // polelistll by GID, and the marker at the same index gets the plain icon back.
        isGLD = false;
        gld_text.setText("");
        qxgld_btn.setVisibility(View.GONE);
        gld_text.setVisibility(View.GONE);
        glgld_btn.setText("关联光缆段");
        if (GLDpolelist != null && GLDpolelist.size() > 0) {
            // 刷标石图标
            for (int j = 0; j < GLDpolelist.size(); j++) {
                HashMap<String, Object> linked = GLDpolelist.get(j);
                for (int i = 0; i < polelistll.size(); i++) {
                    HashMap<String, Object> stone = polelistll.get(i);
                    if (linked.get("resLogicName").toString()
                            .equals("markStone")
                            && stone.get("resLogicName").toString()
                            .equals("markStone")
                            && linked.get("GID") != null
                            && linked.get("GID").toString()
                            .equals(stone.get("GID").toString())) {
                        marklist.get(i).setIcon(bdA);
                        break;
                    }
                }
            }
            GLDpolelist.clear();
        }
    }

    /**
     * The parameter shadows the polelist field: the copies from glgld_onc are sent to the update
     * interface, and success posts message 6.
     */
    private void updatePole(final List<HashMap<String, Object>> polelist) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String mapdataStr = new Gson().toJson(polelist);
                Log.d("ResultStr", mapdataStr);
                ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                BasicNameValuePair param = new BasicNameValuePair(
                        "jsonRequest", mapdataStr);
                String url = "rm!updateCommonData.interface";
                params.add(param);
                httpconnect httpct = new httpconnect();
                String result = httpct.httpGetData(url, params,
                        MarkStonePathGaodeDingweiActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    JSONObject jsObj = new JSONObject(String.valueOf(result));
                    String Info = jsObj.getString("info");
                    String jieguo = jsObj.getString("result");
                    if (jieguo.equals("0")) {
                        mes.setData(null);
                        mes.what = 6;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    } else {
                        mes.setData(null);
                        mes.what = 2;
                        mes.obj = Info;
                        mHandler.sendMessage(mes);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
                }
            }
        }.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9 forwards the returned coordinate strings to a new editor with request 2.
        if (requestCode == 9 && data != null) {
            Intent intent = new Intent(this, MarkStoneInfoActivity.class);
            intent.putExtra("polelatstr3", data.getStringExtra("latstr2"));
            intent.putExtra("polelonstr3", data.getStringExtra("lonstr2"));
            startActivityForResult(intent, 2);
        }
        // Request 1 returns the chosen cable. Its name is shown, and the button then confirms the
        // picks.
        if (data != null && requestCode == 1) {
            isGLD = true;
            gldMap = ((HashMap<String, Object>) data.getSerializableExtra("mapData"));
            gld_text.setText(gldMap.get("cableName").toString());
            qxgld_btn.setVisibility(View.VISIBLE);
            gld_text.setVisibility(View.VISIBLE);
            glgld_btn.setText("确认");
        }
        // Result 2 replaces the stone with the same GID, 3 appends it and 4 removes it; the map
        // and list are then redrawn. Any other result code only redraws.
        if (data != null && requestCode == 123) {
            HashMap<String, Object> mapdata = (HashMap<String, Object>) data
                    .getSerializableExtra("mapData");

            if (resultCode == 2) {// 是修改功能，则将修改过的数据刷新
                for (int i = 0; i < polelist.size(); i++) {
                    HashMap<String, Object> poleitem = polelist.get(i);
                    if (poleitem.get("GID").toString()
                            .equals(mapdata.get("GID").toString())) {
                        polelist.set(i, mapdata);
                    }
                }
            } else if (resultCode == 3) {// 是添加功能，则将添加的数据刷新
                polelist.add(mapdata);
            } else if (resultCode == 4) {// 是删除功能，则将删除的数据刷新
                for (int i = 0; i < polelist.size(); i++) {
                    HashMap<String, Object> poleitem = polelist.get(i);
                    if (poleitem.get("GID").toString()
                            .equals(mapdata.get("GID").toString())) {
                        polelist.remove(i);
                    }
                }
            }
            reFresh();
        }
    }
}

/*
 * Displays resources fetched from a server on an AMap map and lets the user filter, edit and link
 * them, create pipe segments between wells, and hang a cable along chosen points. Server calls run
 * on worker threads and post a Message whose what code tells mHandler, on the main thread, how to
 * apply the reply, most often by merging it into poiinfo (points in list_d, lines in list_x).
 * markShow clears the map, redraws poiinfo and rebuilds markers in list_d order, which click and
 * icon-reset code index into. The mode flags and the ordered selection list_xx are shared by click
 * handlers, previews and submit calls.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.map.AddrCoder;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellInfoActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.sclistview.SlideCutListView;
import com.mc.resourcesv2.bean.PointInfoBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.view.common.TestRegionSelectActivity2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own LocationSource, location listener, camera and marker-click listener, and
 * district-search listener. AMap, the location client and DistrictSearch therefore call straight
 * back into methods of this class rather than into separate helper objects.
 */
public class GisActivity extends BaseAppActivity implements LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
        Serializable, DistrictSearch.OnDistrictSearchListener {
    private static final long serialVersionUID = 1L;
    private MapView mapView;
    private AMap aMap;
    private TextView location;
    private Button diqu_btn;
    private Button guanlian_bt;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged forwards a fix to the map's
     * location layer only while this is non-null, so fixes that arrive after deactivation are
     * dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    Gson gson = new Gson();
    /**
     * Every solid polyline added by markShow and by huashixian's two-point branch is appended
     * here. deleteLine reads this list by the index of the matching list_x entry when it removes a
     * drawn link.
     */
    List<Polyline> lineList = new ArrayList<Polyline>();// 存放所有的绘制的所有的线的集合
    private ImageView tp_sddw = null;
    /**
     * True means automatic location: the coordinate label follows GPS fixes in onLocationChanged,
     * and tjj_onc uses the fix. False means manual mode: the label follows the camera centre in
     * onCameraChangeFinish, and tjj_onc uses that centre instead.
     */
    boolean isStarted = true;
    /**
     * Last coordinates as six-decimal strings. They are written both by location fixes and by
     * finished camera moves, so the most recent of the two wins. save_onc, hqzy_onc, getData and
     * the address dialog in case 103 read them.
     */
    String lat = "";
    String lon = "";
    Button more_btn;
    LinearLayout more_layout;
    /**
     * Visibility flags for the three slide-in panels (resource list, filter, query). Each open
     * handler checks the other two flags so that at most one panel is left showing.
     */
    Boolean isMoreLayoutshow = false;
    LinearLayout shaixuan_layout;
    Boolean isShaixuanLayoutshow = false;
    LinearLayout chaxun_layout;
    Boolean isChaxunLayoutshow = false;

    SlideCutListView sc_list;
    MoreAdapter adapter;
    /**
     * Cursor into poiinfo.list_d used by animateCamera to find the first point with coordinates.
     * markShow resets it to 0 before each camera move.
     */
    private int nextIndex;
    /**
     * Mode flag for adding a relation, set by the addGL sheet item and cleared by guanlian_onc.
     * isGLGDD below is the pipe-segment generation mode toggled by glgdd_onc.
     */
    private Boolean isGLGL = false;
    private Boolean isGLGDD = false;
    /**
     * Pending pipe-segment insert requests, one per consecutive pair of wells chosen in isGLGDD
     * mode, built by pipesemSet. makeNewPipeSegment sends them all at once, and case 13 pairs each
     * one by position with a GID from the reply.
     */
    private final ArrayList<HashMap<String, Object>> plseglist = new ArrayList<HashMap<String, Object>>();
    private Boolean isDeleteGL = false;
    /**
     * Ordered selection for whichever mode is active. Batch link, previews and relation calls
     * treat consecutive entries as segment endpoints. The single-relation paths read only entries
     * 0 and 1.
     */
    private final List<ApoiInfoBean> list_xx = new ArrayList<ApoiInfoBean>();
    /**
     * Temporary selection-preview lines. drawDottedSelectionLines and huashixian remove every line
     * here before drawing new ones, so it holds at most one preview set at a time.
     */
    List<Polyline> polylineList = new ArrayList<Polyline>();
    /**
     * The data currently drawn by markShow: points in list_d and lines in list_x. The filter
     * checkboxes prune it in place. markChange and markDelete rebuild it from poiinfoD or from
     * dataMap.
     */
    ApoiInfoBean poiinfo = null;
    /**
     * One entry per resource picked through the query screens. Keys are name, id (GID followed by
     * type), apoi (its fetched ApoiInfoBean) and isSelect, where 0 means its row is checked and
     * its data is shown.
     */
    List<HashMap<String, Object>> dataMap = new ArrayList<HashMap<String, Object>>();

    protected PointInfoBean point = null;
    /**
     * Position in list_d of the marker last clicked in normal mode. The edit result for request 3
     * writes the updated bean back at this position; -1 means no point has been clicked yet.
     */
    private int index = -1;
    // 存放所有的标记的集合
    List<Marker> markers = new ArrayList<Marker>();

    // 选中点图标
    BitmapDescriptor selectIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_select);
    /**
     * Loaded from resources here, but initIcon replaces this and every other icon field with
     * view-based descriptors before the map is used. gdIcon marks pipe-segment midpoints in
     * cable-hanging mode.
     */
    BitmapDescriptor gdIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.map_icon_gd);

    // 井图标
    BitmapDescriptor wellIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_well);
    // 杆图标
    BitmapDescriptor poleIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_pole);
    // 引上点图标
    BitmapDescriptor ledupIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_2);
    // 局站图标
    BitmapDescriptor stationIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_station);
    // 发电机图标
    BitmapDescriptor generatorIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_generator);
    // OCC交接箱图标
    BitmapDescriptor occIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_occ);
    // 标石
    BitmapDescriptor bsIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_bs);
    // odb
    BitmapDescriptor odbIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_odb);
    // 撑点
    BitmapDescriptor CDIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_sp);
    // 设备放置点
    BitmapDescriptor SBFZDIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_equpoint);
    // 接头点
    BitmapDescriptor jointIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_joint);
    // 管道段
    BitmapDescriptor pipesegmentIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding_pipesegment);

    /**
     * removeUnselectedFilteredMarks reads each filter box against the markResType strings listed
     * in it. cb_gdd is tested in both the point and the line pass, cb_jf removes generator
     * entries, and cb_jz removes stationBase entries.
     */
    CheckBox cb_gdd = null;// 管道段
    CheckBox cb_j = null;// 井
    CheckBox cb_gld = null;// 杆路段
    CheckBox cb_dg = null;// 电杆
    CheckBox cb_bsd = null;// 标石段
    CheckBox cb_bs = null;// 标石
    CheckBox cb_jz = null;// 局站
    CheckBox cb_jf = null;// 机房
    CheckBox cb_gjjx = null;// OCC
    CheckBox cb_odf = null;// ODF
    CheckBox cb_ysd = null;// 引上点
    CheckBox cb_odb = null;// 光分箱
    CheckBox cb_cd = null;// 撑点
    CheckBox cb_jth = null;// 接头盒
    CheckBox cb_gk = null;// 光控
    CheckBox cb_fzd = null;// 放置点
    // 点击资源的查询参数
    private HashMap<String, Object> clickedResQuery;

    /**
     * True after a what=1 reply (station, type+GID or around search), when markChange must rebuild
     * from the unfiltered copy poiinfoD. Case 401 sets it false so that markChange rebuilds from
     * the checked dataMap entries instead.
     */
    boolean isCType = false;
    /**
     * Keywords and areano come back from the region picker under request 20. areano is posted to
     * the area-change endpoint, and after success Keywords becomes the district search keyword.
     */
    String Keywords;
    String areano;
    Button piliangguanlian_btn;// 批量关联按钮
    Button pilianggualan_btn;// 批量挂缆按钮
    TextView cable_name_text;

    /**
     * setContentView must run before any findViewById. mapView.onCreate receives the saved bundle
     * before init calls getMap. initIcon runs before init so that the icon fields already hold
     * their final descriptors when the first markShow draws markers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_gis_tyk_act);
        setSdkTitle("GIS");
        /** 初始化页面 */
        mapView = (MapView) findViewById(R.id.map);
        // 初始化地图控制器对象
        mapView.onCreate(savedInstanceState);
        // Optional extra. When it is present, init loads resources by its fibre station name.
        point = (PointInfoBean) getIntent().getSerializableExtra("point");
        initIcon();
        init();
    }

    /**
     * Each icon is inflated from a shared item layout (the pipe segment uses a lighter layout)
     * with the drawable set as background, then converted with fromView. Markers therefore take
     * the layout's size rather than the drawable's raw size.
     */
    private void initIcon(){
        ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView.setBackgroundResource(R.drawable.icon_select);
        selectIcon = BitmapDescriptorFactory.fromView(imageView);
        ImageView imageView2 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView2.setBackgroundResource(R.drawable.map_icon_gd);
        gdIcon = BitmapDescriptorFactory.fromView(imageView2);
         ImageView imageView3 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView3.setBackgroundResource(R.drawable.icon_well);
        wellIcon = BitmapDescriptorFactory.fromView(imageView3);
        ImageView imageView4 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView4.setBackgroundResource(R.drawable.icon_pole);
        poleIcon = BitmapDescriptorFactory.fromView(imageView4);
        ImageView imageView5 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView5.setBackgroundResource(R.drawable.icon_gcoding_2);
        ledupIcon = BitmapDescriptorFactory.fromView(imageView5);
        ImageView imageView6 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView6.setBackgroundResource(R.drawable.icon_gcoding_station);
        stationIcon = BitmapDescriptorFactory.fromView(imageView6);
        ImageView imageView7 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView7.setBackgroundResource(R.drawable.icon_gcoding_generator);
        generatorIcon = BitmapDescriptorFactory.fromView(imageView7);
        ImageView imageView8 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView8.setBackgroundResource(R.drawable.icon_gcoding_occ);
        occIcon = BitmapDescriptorFactory.fromView(imageView8);
        ImageView imageView9 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView9.setBackgroundResource(R.drawable.icon_bs);
        bsIcon = BitmapDescriptorFactory.fromView(imageView9);
        ImageView imageView10 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView10.setBackgroundResource(R.drawable.icon_gcoding_odb);
        odbIcon = BitmapDescriptorFactory.fromView(imageView10);
        ImageView imageView11 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView11.setBackgroundResource(R.drawable.icon_gcoding_sp);
        CDIcon = BitmapDescriptorFactory.fromView(imageView11);
        ImageView imageView12 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView12.setBackgroundResource(R.drawable.icon_gcoding_equpoint);
        SBFZDIcon = BitmapDescriptorFactory.fromView(imageView12);
        ImageView imageView13 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk, new FrameLayout(this), false);
        imageView13.setBackgroundResource(R.drawable.icon_gcoding_joint);
        jointIcon = BitmapDescriptorFactory.fromView(imageView13);
        ImageView imageView14 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk_lite, new FrameLayout(this), false);
        imageView14.setBackgroundResource(R.drawable.icon_gcoding_pipesegment);
        pipesegmentIcon = BitmapDescriptorFactory.fromView(imageView14);
    }


    /**
     * Gets the map once, then starts up to two optional background loads from intent extras. Both
     * loads end in mHandler case 1, so their replies arrive after the view lookups below have
     * finished. The method also wires all filter checkboxes to sxCheck and attaches the list
     * adapter.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        if (point != null) {
            getpointData(point.getFIBERSTATIONNAME());// 资源选择
        }
        // Optional extra holding resLogicName and GID. When both extras are present, both requests
        // run and whichever reply arrives last replaces poiinfo.
        HashMap<String, String> maps = (HashMap<String, String>) getIntent()
                .getSerializableExtra("map");
        if (maps != null) {
            getpointData(maps.get("resLogicName"), maps.get("GID"));
        }
        diqu_btn = (Button) findViewById(R.id.diqu_btn);
        // The region switch button is shown only when the global user code equals "0"; for any
        // other user code it is removed from the layout.
        if (ApplicationValue.userCode.equals("0")) {

            diqu_btn.setVisibility(View.VISIBLE);
        } else {

            diqu_btn.setVisibility(View.GONE);
        }
        guanlian_bt = (Button) findViewById(R.id.guanlian_bt);
        tp_sddw = (ImageView) findViewById(R.id.tp_sddw);
        location = (TextView) findViewById(R.id.location);
        glgdd_text = (TextView) findViewById(R.id.glgdd);
        chaxun_layout = (LinearLayout) findViewById(R.id.chaxun_layout);
        shaixuan_layout = (LinearLayout) findViewById(R.id.shaixuan_layout);
        more_layout = (LinearLayout) findViewById(R.id.more_layout);
        more_btn = (Button) findViewById(R.id.more_btn);
        sc_list = (SlideCutListView) findViewById(R.id.sc_list);
        cb_gdd = (CheckBox) findViewById(R.id.cb_gdd);
        cb_gdd.setOnCheckedChangeListener(sxCheck);
        cb_j = (CheckBox) findViewById(R.id.cb_j);
        cb_j.setOnCheckedChangeListener(sxCheck);
        cb_gld = (CheckBox) findViewById(R.id.cb_gld);
        cb_gld.setOnCheckedChangeListener(sxCheck);
        cb_dg = (CheckBox) findViewById(R.id.cb_dg);
        cb_dg.setOnCheckedChangeListener(sxCheck);
        cb_bsd = (CheckBox) findViewById(R.id.cb_bsd);
        cb_bsd.setOnCheckedChangeListener(sxCheck);
        cb_bs = (CheckBox) findViewById(R.id.cb_bs);
        cb_bs.setOnCheckedChangeListener(sxCheck);
        cb_jz = (CheckBox) findViewById(R.id.cb_jz);
        cb_jz.setOnCheckedChangeListener(sxCheck);
        cb_jf = (CheckBox) findViewById(R.id.cb_jf);
        cb_jf.setOnCheckedChangeListener(sxCheck);
        cb_gjjx = (CheckBox) findViewById(R.id.cb_gjjx);
        cb_gjjx.setOnCheckedChangeListener(sxCheck);
        cb_odf = (CheckBox) findViewById(R.id.cb_odf);
        cb_odf.setOnCheckedChangeListener(sxCheck);
        cb_ysd = (CheckBox) findViewById(R.id.cb_ysd);
        cb_ysd.setOnCheckedChangeListener(sxCheck);
        cb_odb = (CheckBox) findViewById(R.id.cb_odb);
        cb_odb.setOnCheckedChangeListener(sxCheck);
        cb_cd = (CheckBox) findViewById(R.id.cb_cd);
        cb_cd.setOnCheckedChangeListener(sxCheck);
        cb_jth = (CheckBox) findViewById(R.id.cb_jth);
        cb_jth.setOnCheckedChangeListener(sxCheck);
        cb_gk = (CheckBox) findViewById(R.id.cb_gk);
        cb_gk.setOnCheckedChangeListener(sxCheck);
        cb_fzd = (CheckBox) findViewById(R.id.cb_fzd);
        cb_fzd.setOnCheckedChangeListener(sxCheck);

        piliangguanlian_btn = (Button) findViewById(R.id.piliangguanlian_btn);
        pilianggualan_btn = (Button) findViewById(R.id.pilianggualan_btn);
        cable_name_text = (TextView) findViewById(R.id.cable_name_text);
        // Swiping a row in either direction does the same thing. The row is dropped from dataMap,
        // the adapter's copy is refreshed, poiinfo is rebuilt from every remaining entry through
        // markDelete, and the map is redrawn.
        sc_list.setRemoveListener(new SlideCutListView.RemoveListener() {
            @Override
            public void removeItem(
                    SlideCutListView.RemoveDirection direction,
                    int position) {
                switch (direction) {
                    case RIGHT:
                        dataMap.remove(position);
                        adapter.notifyAdapter(dataMap);
                        markDelete();
                        markShow();
                        break;
                    case LEFT:
                        dataMap.remove(position);
                        adapter.notifyAdapter(dataMap);
                        markDelete();
                        markShow();
                        break;
                }
            }
        });
        // The adapter keeps its own list copy, so any change to dataMap must be followed by
        // notifyAdapter before the panel reflects it.
        adapter = new MoreAdapter(dataMap);
        sc_list.setAdapter(adapter);
    }
    // 定义选择框监听器
    CompoundButton.OnCheckedChangeListener sxCheck = new CompoundButton.OnCheckedChangeListener() {

        // Checking a box must re-add data that earlier unchecks removed, so markChange rebuilds
        // from the source and reapplies every filter. Unchecking only needs to prune the current
        // poiinfo. Both paths end in a full redraw.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                markChange();
            } else {
                removeUnselectedFilteredMarks();
            }
            markShow();
        }
    };
    /**
     * 移除未勾选筛选类型的资源
     */
    private void removeUnselectedFilteredMarks() {
        // With nothing loaded there is nothing to filter. Both loops below walk backward, so
        // remove(i) shifts only entries that have already been examined.
        if (poiinfo == null) {
            return;
        }

        // 处理点资源列表
        for (int i = poiinfo.getList_d().size() - 1; i >= 0; i--) {
            ApoiInfoBean item = poiinfo.getList_d().get(i);
            // A point is removed only when its type matches an unchecked box. Types named in no
            // branch, and any type whose box is checked, stay in the list.
            if (!cb_gdd.isChecked() && item.getMarkResType().equals("pipeSegment")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_j.isChecked() && item.getMarkResType().equals("well")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_dg.isChecked() && item.getMarkResType().equals("pole")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_gjjx.isChecked() && item.getMarkResType().equals("OCC_Equt")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_jz.isChecked() && item.getMarkResType().equals("stationBase")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_ysd.isChecked() && item.getMarkResType().equals("ledUp")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_bs.isChecked() && item.getMarkResType().equals("markStone")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_odb.isChecked() && item.getMarkResType().equals("ODB_Equt")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_jf.isChecked() && item.getMarkResType().equals("generator")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_jth.isChecked() && item.getMarkResType().equals("joint")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_cd.isChecked() && item.getMarkResType().equals("supportingPoints")) {
                poiinfo.getList_d().remove(i);
            } else if (!cb_fzd.isChecked() && item.getMarkResType().equals("EquipmentPoint")) {
                poiinfo.getList_d().remove(i);
            }
        }

        // 处理线资源列表(杆路段、管道段、管孔、标石段)
        for (int i = poiinfo.getList_x().size() - 1; i >= 0; i--) {
            // The line pass covers four line types: pole-line segments, pipe segments, tubes and
            // mark-stone segments. cb_gdd also removes pipe-segment entries in the point pass
            // above.
            ApoiInfoBean item = poiinfo.getList_x().get(i);
            if (!cb_gld.isChecked() && item.getMarkResType().equals("poleLineSegment")) {
                poiinfo.getList_x().remove(i);
            } else if (!cb_gdd.isChecked() && item.getMarkResType().equals("pipeSegment")) {
                poiinfo.getList_x().remove(i);
            } else if (!cb_gk.isChecked() && item.getMarkResType().equals("tube")) {
                poiinfo.getList_x().remove(i);
            } else if (!cb_bsd.isChecked() && item.getMarkResType().equals("markStoneSegment")) {
                poiinfo.getList_x().remove(i);
            }
        }
    }

    /**
     * Used after a swipe removal. It gathers the points and lines of every dataMap entry, whatever
     * its isSelect value, and then filters. Running the filter after each entry gives the same
     * result as running it once at the end, because each pass only removes unchecked types.
     */
    private void markDelete(){
        if(poiinfo==null){
            poiinfo = new ApoiInfoBean();
        }
        poiinfo.getList_d().clear();
        poiinfo.getList_x().clear();
        for (int i = 0; i < dataMap.size(); i++) {
            ApoiInfoBean apoi = (ApoiInfoBean) dataMap.get(i).get("apoi");
            poiinfo.getList_d().addAll(apoi.getList_d());
            poiinfo.getList_x().addAll(apoi.getList_x());
            removeUnselectedFilteredMarks();
        }
    }
    /**
     * Rebuilds poiinfo from its source before filtering. For a what=1 result the source is
     * poiinfoD, which case 1 sets together with isCType. Otherwise the source is the dataMap
     * entries whose row checkbox is ticked.
     */
    private void markChange() {
        if(poiinfo==null){
            poiinfo = new ApoiInfoBean();
        }
        poiinfo.getList_d().clear();
        poiinfo.getList_x().clear();
        if(isCType){
            poiinfo.getList_d().addAll(poiinfoD.getList_d());
            poiinfo.getList_x().addAll(poiinfoD.getList_x());
            removeUnselectedFilteredMarks();
        }else{
            for (int i = 0; i < dataMap.size(); i++) {
                ApoiInfoBean apoi = (ApoiInfoBean) dataMap.get(i).get("apoi");
                // isSelect is stored as an Integer, so equals(0) compares against the boxed 0. An
                // entry set to 1 by unticking its row is skipped.
                if(dataMap.get(i).get("isSelect").equals(0)){
                    poiinfo.getList_d().addAll(apoi.getList_d());
                    poiinfo.getList_x().addAll(apoi.getList_x());
                    removeUnselectedFilteredMarks();
                }
            }
        }
    }

    /**
     * Refuses to open when no resources have been picked yet. Otherwise it refreshes the adapter
     * copy before sliding the list panel in, so the rows match dataMap, and it closes whichever
     * other panel is open.
     */
    public void more_onc(View view) {
        if(dataMap==null||dataMap.size()==0){
            Toast.makeText(this, "无获取资源记录", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.notifyAdapter(dataMap);
        more_layout.setAnimation(AnimationUtils.makeInAnimation(GisActivity.this, false));
        more_layout.setVisibility(View.VISIBLE);
        isMoreLayoutshow = true;
        if (isShaixuanLayoutshow) {
            shaixuan_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
            shaixuan_layout.setVisibility(View.GONE);
            isShaixuanLayoutshow = false;
        }
        if (isChaxunLayoutshow) {
            chaxun_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
            chaxun_layout.setVisibility(View.GONE);
            isChaxunLayoutshow = false;
        }
    }

    /**
     * Closes the resource list panel and clears its flag, so the next panel opened does not try to
     * close it again.
     */
    public void gb_onc(View view) {
        more_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
        more_layout.setVisibility(View.GONE);
        isMoreLayoutshow = false;
    }

    /**
     * Opens the filter panel and closes the other two if they are showing, following the same
     * pattern as more_onc.
     */
    public void shaixuan_onc(View view) {
        shaixuan_layout.setAnimation(AnimationUtils.makeInAnimation(GisActivity.this, false));
        shaixuan_layout.setVisibility(View.VISIBLE);
        isShaixuanLayoutshow = true;
        if (isMoreLayoutshow) {
            more_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
            more_layout.setVisibility(View.GONE);
            isMoreLayoutshow = false;
        }
        if (isChaxunLayoutshow) {
            chaxun_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
            chaxun_layout.setVisibility(View.GONE);
            isChaxunLayoutshow = false;
        }
    }

    public void gb_shaixuan_onc(View view) {
        shaixuan_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
        shaixuan_layout.setVisibility(View.GONE);
        isShaixuanLayoutshow = false;
    }

    public void gb_chaxun_onc(View view) {
        chaxun_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
        chaxun_layout.setVisibility(View.GONE);
        isChaxunLayoutshow = false;
    }

    /**
     * Opens the query panel, which holds the buttons handled by chaxun_data_onc, and closes the
     * other two panels.
     */
    public void getData_onc(View view) {
        chaxun_layout.setAnimation(AnimationUtils.makeInAnimation(GisActivity.this, false));
        chaxun_layout.setVisibility(View.VISIBLE);
        isChaxunLayoutshow = true;
        if (isMoreLayoutshow) {
            more_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
            more_layout.setVisibility(View.GONE);
            isMoreLayoutshow = false;
        }
        if (isShaixuanLayoutshow) {
            shaixuan_layout.setAnimation(AnimationUtils.makeOutAnimation(GisActivity.this, true));
            shaixuan_layout.setVisibility(View.GONE);
            isShaixuanLayoutshow = false;
        }
    }

    /**
     * Every query button opens the same result picker under request code 11, passing the resource
     * type in "name"; only the cable query also asks for location data. The reply is handled in
     * the requestCode 11 branch of onActivityResult. The panel is hidden even when the view id
     * matches no button.
     */
    public void chaxun_data_onc(View view) {
        int id = view.getId();
        if (id == R.id.ganglan_chaxun_btn) {// 光缆路由查询
            Intent intent = new Intent(this,
                    TestSelectResultActivity.class);
            intent.putExtra("name", "route");
            startActivityForResult(intent, 11);
        } else if (id == R.id.ganglanduan_chaxun_btn) {// 光缆段查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "cable");
            intent.putExtra("hasLocation", true);
            startActivityForResult(intent, 11);
        } else if (id == R.id.ganlu_chaxun_btn) {// 杆路查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "poleline");
            startActivityForResult(intent, 11);
        } else if (id == R.id.guandao_chaxun_btn) {// 管道查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "pipe");
            startActivityForResult(intent, 11);
        } else if (id == R.id.juzhan_chaxun_btn) {// 局站查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "stationBase");
            startActivityForResult(intent, 11);
        } else if (id == R.id.biaoshilujing_chaxun_btn) {// 标石路径查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "markStonePath");
            startActivityForResult(intent, 11);
        } else if (id == R.id.jifang_chaxun_btn) {// 机房查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "generator");
            startActivityForResult(intent, 11);
        } else if (id == R.id.fangzhidian_chaxun_btn) {// 放置点查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "EquipmentPoint");
            startActivityForResult(intent, 11);
        } else if (id == R.id.fenxianhe_chaxun_btn) {// 分线盒查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "ODB_Equt");
            startActivityForResult(intent, 11);
        } else if (id == R.id.jiaojiexiang_chaxun_btn) {// 交接箱查询
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "OCC_Equt");
            startActivityForResult(intent, 11);
        }
        chaxun_layout.setVisibility(View.GONE);
        isChaxunLayoutshow = false;
    }

    /** 设置地图。 source */
    private void setUpMap() {
        // LOCATION_TYPE_LOCATE locates once and moves the view to the fix. Registering this
        // activity as location source makes AMap call activate and deactivate when the location
        // layer is switched on or off.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // zoomBy is relative, raising the current zoom level by 8 rather than setting level 8.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(8));
        aMap.getUiSettings().setScaleControlsEnabled(true);// 显示比例尺
        // The client is created here only if activate() has not made one yet. activate() sets it
        // up and starts it either way.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
        }
    }

    /** 方法必须重写 */
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView so that its rendering pauses, resumes
        // and is released together with the activity.
        mapView.onResume();
    }

    /** 方法必须重写 */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /** 方法必须重写 */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /** 方法必须重写 */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map and then six of the icon bitmaps. It also resets the global function
        // name that pilianggualan_onc sets when cable-hanging mode starts.
        mapView.onDestroy();
        wellIcon.recycle();
        poleIcon.recycle();
        ledupIcon.recycle();
        stationIcon.recycle();
        occIcon.recycle();
        bsIcon.recycle();
        ApplicationValue.funName = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means a valid fix. Coordinates are formatted to six decimals with the
        // default locale, so 30.1234567 becomes "30.123457". The label is updated only in
        // automatic mode; in manual mode the camera callback owns it.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                lat = String.format(Locale.getDefault(), "%.6f",
                        amapLocation.getLatitude());
                lon = String.format(Locale.getDefault(), "%.6f",
                        amapLocation.getLongitude());
                if (isStarted) {
                    location.setText(String.format("%s/%s", lat, lon));
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 地图激活
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // A client is created only when none exists. The listener, high-accuracy option and start
        // call are applied to whichever client exists, including the one made in setUpMap.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
        }
        // A new option object is created on each activation. High-accuracy mode is set on it
        // before it is applied, and location is then started on whichever client exists.
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is stopped, destroyed and set to null, so the next activate builds a new one
        // rather than reusing a destroyed client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Intentionally empty: coordinates are read only once a camera move has finished.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera centre always updates lat and lon, but the label shows it only in manual
        // mode. In automatic mode the label keeps showing the GPS fix.
        LatLng latLng = cameraPosition.target;
        lat = String.format(Locale.getDefault(), "%.6f",
                latLng.latitude);
        lon = String.format(Locale.getDefault(), "%.6f",
                latLng.longitude);
        if (!isStarted) {
            location.setText(String.format("%s/%s", lat, lon));
        }
    }

    /**
     * isPLGL is batch-link mode and isPLGuaLan is batch cable-hanging mode. Each entry handler
     * refuses to start while the other mode is on, so both are never active together.
     */
    boolean isPLGL = false;
    boolean isPLGuaLan = false;


    /**
     * The first tap enters batch-link mode. A later tap with fewer than two selections leaves the
     * mode without sending anything. With more selections it sends one pipeSegment request per
     * consecutive pair; for example A, B, C sends A→B and B→C. The mode flag is cleared only by
     * the success message, case 11.
     */
    public void piliangguanlian_onc(View view) {
        if(isPLGuaLan){
            Toast.makeText(this, "请退出关联模式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isPLGL) {
            isPLGL = true;
            piliangguanlian_btn.setText("确认关联");
            piliangguanlian_btn.setTextColor(Color.parseColor("#aa0000"));
            return;
        }else{
            if(list_xx.size()<=1){
                list_xx.clear();
                isPLGL = false;
                piliangguanlian_btn.setText("批量关联");
                piliangguanlian_btn.setTextColor(Color.parseColor("#000000"));
                return;
            }
        }
        List<HashMap<String,Object>> request = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < list_xx.size(); i++) {
            if(i+1<list_xx.size()){
                ApoiInfoBean startbean = list_xx.get(i);
                ApoiInfoBean endbean = list_xx.get(i + 1);
                HashMap<String, Object> segment = new HashMap<String, Object>();
                segment.put("startType", startbean.getMarkResType());
                segment.put("endType", endbean.getMarkResType());
                segment.put("startGid", startbean.getMarkResId());
                segment.put("endGid", endbean.getMarkResId());
                segment.put("startName", startbean.getMarkName());
                segment.put("endName", endbean.getMarkName());
                // Length is the straight-line distance in metres between the two points, rounded
                // to two decimals and sent as a string.
                segment.put("length", getDistance( startbean.getMarkSLat(),  startbean.getMarkSLon(),  endbean.getMarkSLat(),  endbean.getMarkSLon()) + "");
                segment.put("resLogicName", "pipeSegment");
                request.add(segment);
            }
        }
        sendGLGX(request);
    }
    /**
     * Returns 0 when any argument is null or not numeric, because toString or parseDouble then
     * throws inside the try. Location.distanceBetween writes the distance in metres into
     * result[0], and BigDecimal rounds it half-up to two places; for example 123.456 becomes
     * 123.46.
     */
    public float getDistance(Object markSLat,Object markSLon, Object markELat, Object markELon) {
        double startLat = 0;
        double endLat = 0;
        double startLon = 0;
        double endLon = 0;
        try{
            startLat = Double.parseDouble(markSLat.toString());
            startLon = Double.parseDouble(markSLon.toString());
            endLat = Double.parseDouble(markELat.toString());
            endLon = Double.parseDouble(markELon.toString());
        }catch (Exception e){
            return 0;
        }
        float[] result = new float[1];
        Location.distanceBetween(startLat, startLon, endLat, endLon, result);
        return Float.parseFloat(BigDecimal.valueOf(result[0]).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * The first tap does not enter the mode itself. It records the function name, opens the cable
     * picker under request 7, and that result switches isPLGuaLan on. A later tap with no
     * selection leaves the mode. Otherwise the names, types and ids of the selection are joined
     * with commas in selection order, for example "J1,J2", and sent with the chosen cable as one
     * cableRouteSubmit request.
     */
    public void pilianggualan_onc(View view) {
        if(isPLGL){
            Toast.makeText(this, "请退出关联模式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isPLGuaLan) {
            ApplicationValue.funName = "Cabling";
            HttpUtils.recordClick();
            Intent intent = new Intent(this, TestSelectResultActivity.class);
            intent.putExtra("name", "cable");
            startActivityForResult(intent, 7);
        }else{
            if(list_xx.size()==0){
                cable_name_text.setVisibility(View.GONE);
                isPLGuaLan = false;
                pilianggualan_btn.setText("批量挂缆");
                pilianggualan_btn.setTextColor(Color.parseColor("#000000"));
                ApplicationValue.funName = null;
                HttpUtils.recordClick();
                return;
            }
            List<HashMap<String,Object>> request = new ArrayList<HashMap<String, Object>>();
            StringBuilder resName = new StringBuilder();
            StringBuilder resType = new StringBuilder();
            StringBuilder resGid = new StringBuilder();
            for (int i = 0; i < list_xx.size(); i++) {
                if(i!=0){
                    resName.append(",");
                    resType.append(",");
                    resGid.append(",");
                }
                ApoiInfoBean bean = list_xx.get(i);
                resName.append( bean.getMarkName());
                resType.append(bean.getMarkResType());
                resGid.append(bean.getMarkResId());
            }
            HashMap<String, Object>  routeSubmit = new HashMap<String, Object>();
            routeSubmit.put("resName",resName.toString());
            routeSubmit.put("resType",resType.toString());
            routeSubmit.put("resGid",resGid.toString());
            routeSubmit.put("cableGid",gldMap.get("GID"));
            routeSubmit.put("cableName", gldMap.get("cableName"));
            routeSubmit.put("resLogicName","cableRouteSubmit");
            request.add(routeSubmit);
            sendPLGL(request);
        }
    }

    /**
     * Opens the route picker under request 11, so the chosen route is handled like a route query
     * from the query panel.
     */
    public void getCableroute_onc(View v) {
        Intent intent = new Intent(this, TestSelectResultActivity.class);
        intent.putExtra("name", "route");
        startActivityForResult(intent, 11);
    }

    /**
     * Opens the cable picker under request code 12.
     */
    public void getCable_onc(View v) {
        Intent intent = new Intent(this, TestSelectResultActivity.class);
        intent.putExtra("name", "cable");
        startActivityForResult(intent, 12);
    }

    /**
     * Switches to manual mode: location updates stop, the location layer is hidden, and the centre
     * crosshair image is shown. From then on the label follows the camera centre through
     * onCameraChangeFinish.
     */
    public void sddw_onc(View view) {

        if (isStarted) {
            isStarted = false;
            tp_sddw.setVisibility(View.VISIBLE);
            if (null != mlocationClient) {
                mlocationClient.stopLocation();
            }
            aMap.setMyLocationEnabled(false); // 设置true表示启动显示定位蓝点，
            aMap.setMyLocationStyle(null);
            // 设置false表示隐藏定位蓝点并不进行定位，默认是false。
        }
    }

    /**
     * Returns to automatic mode by hiding the crosshair, re-registering the location source and
     * camera listener, and re-enabling the location layer. The client is restarted only if it
     * still exists.
     */
    public void zddw_onc(View view) {
        if (!isStarted) {
            isStarted = true;
            tp_sddw.setVisibility(View.GONE);
            aMap.setLocationSource(this); // 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
            aMap.setOnCameraChangeListener(this);
            aMap.setMyLocationEnabled(true); // 设置true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
            // 开始定位
            if (null != mlocationClient) {
                mlocationClient.startLocation();
            }

        }
    }

    /**
     * 保存
     */
    public void save_onc(View view) {
        // Returns the last coordinate strings to the caller under latstr2 and lonstr2 with
        // RESULT_OK, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("latstr2", lat);
        intent.putExtra("lonstr2", lon);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取坐标
     */
    public void hqzy_onc(View view) {
        // Reverse-geocodes the current coordinate strings. AddrCoder replies to mHandler, whose
        // case 103 opens the address dialog that can start a nearby-resource search.
        AddrCoder addrCoder = new AddrCoder(this);
        addrCoder.getAddrString(Double.parseDouble(lat),
                Double.parseDouble(lon), mHandler);
    }

    /**
     * 添加井
     */
    public void tjj_onc(View view) {
        // In automatic mode a location fix must already exist. The position comes from that fix,
        // or from the camera centre in manual mode. Its address result goes to addrHandler rather
        // than mHandler, so it opens the new-well form instead of the search dialog.
        double lat1 = 0, lon1 = 0;
        if (isStarted && aMap.getMyLocation() == null) {
            Toast.makeText(this, "正在定位，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isStarted) {
            lat1 = aMap.getMyLocation().getLatitude();
            lon1 = aMap.getMyLocation().getLongitude();
        } else {
            lat1 = aMap.getCameraPosition().target.latitude;
            lon1 = aMap.getCameraPosition().target.longitude;
        }
        AddrCoder addrCoder = new AddrCoder(this);
        addrCoder.getAddrString(lat1, lon1, addrHandler);
    }

    /**
     * 生成管道段
     */
    public void glgdd_onc(View view) {
        // Three states. Entering the mode clears any old selection and pending segments.
        // Confirming with pending segments asks whether to pick an owning pipe: yes opens the pipe
        // picker under request 102, no creates the segments without one. Confirming with nothing
        // pending leaves the mode and redraws.
        if (isPLGL) {
            baseToast("请先退出批量挂揽模式");
            return;
        }
        if (isGLGDD) {
            if (plseglist.size() > 0) {
                CommonUtils.AlertDialog(this, R.string.common_tips,
                        R.string.LoginInstallActivity_tips_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(GisActivity.this, TestSelectResultActivity.class);
                                intent.putExtra("name", "pipe");
                                startActivityForResult(intent, 102);
                            }
                        },
                        R.string.LoginInstallActivity_tips_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                makeNewPipeSegment(null);
                            }
                        },
                        "是否选择管道段的所属管道？");
            } else {
                isGLGDD = false;
                glgdd_text.setText("生成管道段");
                glgdd_text.setTextColor(Color.parseColor("#000000"));
                list_xx.clear();
                plseglist.clear();
                poiclick = null;
                markShow();
            }
        } else {
            isGLGDD = true;
            glgdd_text.setText("确认关联");
            glgdd_text.setTextColor(Color.parseColor("#aa0000"));
            list_xx.clear();
            plseglist.clear();
            poiclick = null;
        }
    }

    /**
     * Handles only what=103, the address reply for tjj_onc. It packs the address, coordinates and
     * a region into the new-well form started under request 101. Returning false lets the
     * Handler's own handleMessage run too, which does nothing here.
     */
    private final Handler addrHandler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 103:
                    HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
                    Intent intent = new Intent(GisActivity.this,
                            WellInfoActivity.class);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("addr", hashMap.get("addressName"));
                    map.put("lat", hashMap.get("lat"));
                    map.put("lon", hashMap.get("lon"));
                    map.put("retion",TestRegionSelectActivity2.firstRegionByArea());
                    intent.putExtra("mapData", map);
                    intent.putExtra("name", "well");
                    startActivityForResult(intent, 101);
                    break;
            }
            return false;
        }
    });

    /**
     * Posts the current coordinate strings to showMarks. Like the other loaders, it shows the
     * progress dialog on the calling thread, does the request on a new thread, and posts to
     * mHandler, which always dismisses the dialog first. A success reply goes to case 1 and
     * replaces the whole display.
     */
    private void getData() {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("markGrid.markSLat", lat);
                hashMap.put("markGrid.markSLon", lon);
                String ResultStr = gson.toJson(hashMap);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair("markGrid.markSLat", lat));
                postParams.add(new BasicNameValuePair("markGrid.markSLon", lon));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData("GIS!showMarks.interface",
                        postParams, GisActivity.this);
                Log.d("1111111111AddrList==>", "11111result==>" + result);
                try {
                    Message msg = new Message();
                    // String.valueOf turns a null response into the text "null". JSONObject
                    // rejects that text, as well as a reply missing result or info, so both cases
                    // end in the catch and post what=-2.
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(-2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Unfiltered copy of the last what=1 reply. The filters prune poiinfo in place, so markChange
     * uses this copy to bring back items that had been unchecked.
     */
    ApoiInfoBean poiinfoD;
    /**
     * 获取里面图标数据
     *
     * @param map
     */
    private void getOneData(final HashMap<String, Object> map) {
        // Fetches the full record for the clicked resource (its GID and resLogicName) as a JSON
        // request. A success reply goes to case 400, which opens the matching edit screen.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String ResultStr = gson.toJson(map);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair("jsonRequest",
                        ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData("rm!getCommonData.interface",
                        postParams, GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 400;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(-2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * 根据资源类型和GID获取
     *
     * @param
     */
    private void getpointData(final String reslogicname, final String gid) {
        // Loads the marks of one resource by type and GID. A success reply goes to case 1 and
        // replaces the display; a reply that cannot be parsed reports a no-route message instead
        // of a network error.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair(
                        "markRequest.markResType", reslogicname));
                postParams.add(new BasicNameValuePair("markRequest.markContent",
                        gid));

                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "rm!getSpecialMarks.interface", postParams,
                        GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    Message msg = new Message();
                    msg.what = -2;
                    msg.obj = "无路由信息";
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * 根据站点名称获取
     *
     * @param
     */
    private void getpointData(final String name) {
        // Loads marks by fibre station name under the fixed type cable_fiberStationName. Success
        // is handled by case 1, the same path as the type+GID loader.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair(
                        "markRequest.markResType", "cable_fiberStationName"));
                postParams.add(new BasicNameValuePair("markRequest.markContent",
                        name));
                Log.d("name", "name==>" + name);
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "rm!getSpecialMarks.interface", postParams,
                        GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    Message msg = new Message();
                    msg.what = -2;
                    msg.obj = "无路由信息";
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * @param dat 特定资源数据
     */
    private void getRData(final HashMap<String, String> dat) {
        // Loads the marks of a resource picked under request 11, using the type and id stored in
        // tmap. Success goes to case 401, which appends the resource to dataMap rather than
        // replacing the display.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair(
                        "markRequest.markResType", dat.get("type")));
                postParams.add(new BasicNameValuePair("markRequest.markContent",
                        dat.get("id")));
                Log.d("SSS==>", "send==>" + postParams.toString());

                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "rm!getSpecialMarks.interface", postParams,
                        GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 401;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(-2, "网络异常"));
                }
            }
        }.start();
    }



    /**
     * Re-fetches the record of the last clicked marker using the query that onMarkerClick built.
     */
    private void getOneData_te() {
        getOneData(clickedResQuery);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onLowMemory() {
        // Forwards the low-memory signal so the MapView can release what it can.
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * 获取300米范围内各类资源的坐标
     * type 资源类型
     */
    private void getDataByType(double lat, double lon, String type) {
        // The lat and lon used here are the method parameters, which shadow the fields of the same
        // name. The radius is fixed at 300. When type is null the markResType parameter is left
        // out, so every type around the point is returned. Success goes to case 1 and replaces the
        // display.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair("markRequest.lat", lat
                        + ""));
                postParams.add(new BasicNameValuePair("markRequest.lon", lon
                        + ""));
                postParams.add(new BasicNameValuePair("markRequest.radius",
                        "300"));
                if (type != null) {
                    postParams.add(new BasicNameValuePair(
                            "markRequest.markResType", type));
                }
                // This JSON is built only for the log; the request sends postParams directly.
                String ResultStr = GsonUtils.getGson().toJson(postParams);
                Log.d("ResultStr", ResultStr);
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "rm!getAroundMarks.interface", postParams,
                        GisActivity.this);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    Log.d("1111111111AddrList==>", "11111result==>" + jsonObject);
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 1;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(-2, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Type, id and display name of the resource last chosen under request 11. chuliApoi labels the
     * new dataMap entry from it, and the duplicate check in onActivityResult builds the same
     * id+type key.
     */
    private HashMap<String,String> tmap;
    // 点数据
    private void chuliApoi(ApoiInfoBean apoi) {
        // A reply with no point entries is rejected with a toast even if it contains lines, and
        // nothing is added to dataMap.
        if(apoi==null||apoi.list_d==null||apoi.list_d.size()==0){
            Toast.makeText(this, "暂无资源信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new entry starts with isSelect 0, so its row is ticked and markChange includes it.
        if(tmap!=null){
            HashMap<String, Object> entry = new HashMap<String, Object>();
            entry.put("name", tmap.get("name"));
            entry.put("id", tmap.get("id") + tmap.get("type"));
            entry.put("apoi", apoi);
            entry.put("isSelect", 0);
            dataMap.add(entry);
        }
        if(poiinfo==null){
            poiinfo = new  ApoiInfoBean();
        }
        poiinfo.getList_d().clear();
        poiinfo.getList_x().clear();
        // poiinfo is rebuilt from every dataMap entry, whatever its isSelect value. Points are
        // compared by type and resource id, lines by their four endpoint strings.
        for (int i = 0; i < dataMap.size(); i++) {
            ApoiInfoBean  apoi_t = (ApoiInfoBean) dataMap.get(i).get("apoi");
            for (int i_d = 0; i_d < apoi_t.getList_d().size(); i_d++) {
                Boolean isyc = false;
                for (int j_d = 0; j_d < poiinfo.getList_d().size(); j_d++) {
                    ApoiInfoBean  TApoiInfoBean = poiinfo.getList_d().get(j_d);
                    ApoiInfoBean  TUApoiInfoBean = apoi_t.getList_d().get(i_d);
                    if(TApoiInfoBean.getMarkResType().equals(TUApoiInfoBean.getMarkResType())
                            &&TApoiInfoBean.getMarkResId().equals(TUApoiInfoBean.getMarkResId())){
                        isyc = true;
                        break;
                    }
                }
                if(!isyc){
                    poiinfo.getList_d().addAll(apoi_t.getList_d());
                }
            }
            for(int i_x =0 ;i_x<apoi_t.getList_x().size();i_x++){
                Boolean isyc = false;
                for (int j_x = 0; j_x < poiinfo.getList_x().size(); j_x++) {
                    ApoiInfoBean  TApoiInfoBean = poiinfo.getList_x().get(j_x);
                    ApoiInfoBean  TUApoiInfoBean = apoi_t.getList_x().get(i_x);
                    if(TApoiInfoBean.getMarkSLat().equals(TUApoiInfoBean.getMarkSLat())
                            &&TApoiInfoBean.getMarkSLon().equals(TUApoiInfoBean.getMarkSLon())
                            &&TApoiInfoBean.getMarkELat().equals(TUApoiInfoBean.getMarkELat())
                            &&TApoiInfoBean.getMarkELon().equals(TUApoiInfoBean.getMarkELon())){
                        isyc = true;
                        break;
                    }
                }
                if(!isyc){
                    poiinfo.getList_x().addAll(apoi_t.getList_x());
                }
            }
        }
        // Filters are reapplied after the merge. The caller, case 401, then redraws.
        removeUnselectedFilteredMarks();
    }
    // 点数据
    private void chuliApoi2(ApoiInfoBean apoi) {
        // Applies the same merge and filtering to a single bean without touching dataMap,
        // replacing whatever poiinfo held before.
        if(poiinfo==null){
            poiinfo = new  ApoiInfoBean();
        }
        poiinfo.getList_d().clear();
        poiinfo.getList_x().clear();
        for (int i_d = 0; i_d < apoi.getList_d().size(); i_d++) {
            Boolean isyc = false;
            for (int j_d = 0; j_d < poiinfo.getList_d().size(); j_d++) {
                ApoiInfoBean  TApoiInfoBean = poiinfo.getList_d().get(j_d);
                ApoiInfoBean  TUApoiInfoBean = apoi.getList_d().get(i_d);
                if(TApoiInfoBean.getMarkResType().equals(TUApoiInfoBean.getMarkResType())
                        &&TApoiInfoBean.getMarkResId().equals(TUApoiInfoBean.getMarkResId())){
                    isyc = true;
                    break;
                }
            }
           if(!isyc){
                poiinfo.getList_d().addAll(apoi.getList_d());
           }

        }
        for(int i_x =0 ;i_x<apoi.getList_x().size();i_x++){
            Boolean isyc = false;
            for (int j_x = 0; j_x < poiinfo.getList_x().size(); j_x++) {
                ApoiInfoBean  TApoiInfoBean = poiinfo.getList_x().get(j_x);
                ApoiInfoBean  TUApoiInfoBean = apoi.getList_x().get(i_x);
                if(TApoiInfoBean.getMarkSLat().equals(TUApoiInfoBean.getMarkSLat())
                    &&TApoiInfoBean.getMarkSLon().equals(TUApoiInfoBean.getMarkSLon())
                        &&TApoiInfoBean.getMarkELat().equals(TUApoiInfoBean.getMarkELat())
                        &&TApoiInfoBean.getMarkELon().equals(TUApoiInfoBean.getMarkELon())){
                    isyc = true;
                    break;
                }
            }
            if(!isyc){
                poiinfo.getList_x().addAll(apoi.getList_x());
            }
        }
        removeUnselectedFilteredMarks();
    }

    /**
     * 删除关联线段
     */
    private void deleteLine() {
        // Uses the first two selections as endpoints and matches a line in either direction.
        // Coordinates are compared as exact strings, so "30.1" and "30.10" do not match. The
        // polyline removed is taken from lineList at the matching list_x index. It runs from case
        // 10, after a delete that was confirmed with exactly two selections.
        String cSlon = list_xx.get(0).getMarkSLon();
        String cSlat = list_xx.get(0).getMarkSLat();
        String cElon = list_xx.get(1).getMarkSLon();
        String cElat = list_xx.get(1).getMarkSLat();
        if(poiinfo.getList_x()!=null){
            for (int i = 0; i < poiinfo.getList_x().size(); i++) {
                ApoiInfoBean bean = poiinfo.getList_x().get(i);
                if (bean.getMarkSLon().equals(cSlon)
                        && bean.getMarkSLat().equals(cSlat)
                        && bean.getMarkELon().equals(cElon)
                        && bean.getMarkELat().equals(cElat)) {
                    Polyline polyline = lineList.get(i);
                    polyline.remove();
                    break;
                }
                if (bean.getMarkSLon().equals(cElon)
                        && bean.getMarkSLat().equals(cElat)
                        && bean.getMarkELon().equals(cSlon)
                        && bean.getMarkELat().equals(cSlat)) {
                    Polyline polyline = lineList.get(i);
                    polyline.remove();
                    break;
                }
            }
        }
    }

    /**
     * Shows a single picked point without fetching anything and without adding it to dataMap. The
     * label uses the first name key present among occName, stationName, odbName, generatorName,
     * EquipmentPointName and wellSubName; when none is present the label is empty. Any existing
     * lines are dropped.
     */
    private void markShowPoint(HashMap<String, Object> maps) {
        if(maps==null){
            return;
        }
        final ApoiInfoBean apoi = new ApoiInfoBean();
        try{
            // A missing lat or lon makes toString throw, which the catch turns into a
            // coordinate-error toast before anything is shown.
            apoi.setMarkSLat(maps.get("lat").toString());
            apoi.setMarkSLon(maps.get("lon").toString());
        }catch (Exception e){
            Toast.makeText(this,"经纬度错误！",Toast.LENGTH_SHORT).show();
            return;
        }

        // resLogicName and GID are required here; the picker result is expected to carry both.
        apoi.setMarkResType(maps.get("resLogicName").toString());
        apoi.setMarkResId(maps.get("GID").toString());
        if(maps.get("occName")!=null){
            apoi.setMarkName(maps.get("occName").toString());
        }else if(maps.get("stationName")!=null){
            apoi.setMarkName(maps.get("stationName").toString());
        }else if(maps.get("odbName")!=null){
            apoi.setMarkName(maps.get("odbName").toString());
        }else if(maps.get("generatorName")!=null){
            apoi.setMarkName(maps.get("generatorName").toString());
        }else if(maps.get("EquipmentPointName")!=null){
            apoi.setMarkName(maps.get("EquipmentPointName").toString());
        }else if(maps.get("wellSubName")!=null){
            apoi.setMarkName(maps.get("wellSubName").toString());
        }
        if(poiinfo==null){
            poiinfo = new ApoiInfoBean();
        }else{
            poiinfo.setList_d(null);
            poiinfo.setList_x(new ArrayList<ApoiInfoBean>());
        }
        List<ApoiInfoBean> dl = new ArrayList<ApoiInfoBean>();
        dl.add(apoi);
        poiinfo.setList_d(dl);
        markShow();
    }
    /**
     * 标记显示
     */
    private void markShow() {
        // clear(true) removes every overlay but keeps the location layer. The markers list is
        // emptied here and refilled below in list_d order. A point whose coordinates fail to
        // parse, or whose type is null, gets no marker.
        aMap.clear(true);
        markers.clear();
        if(poiinfo==null){
            return;
        }
        // This pass appends a synthetic entry to list_d at the midpoint of every pipe segment in
        // list_x that does not have one yet. Example: a segment from (30,
        // 120) to (31, 121) adds a point at (30.5, 120.5).
        if (poiinfo.getList_d() != null && poiinfo.getList_x() != null) {
            // 为每个管道段在中点添加一个标记
            for (int x = 0; x < poiinfo.getList_x().size(); x++) {
                ApoiInfoBean apoii = poiinfo.getList_x().get(x);
                // The existence check compares the computed midpoint strings. Because the same
                // segment always yields the same strings, repeated redraws do not stack duplicate
                // midpoint entries.
                if(apoii.getMarkResType().equals("pipeSegment")){
                    LatLng from = new LatLng(Double.parseDouble(apoii.getMarkSLat()), Double.parseDouble(apoii.getMarkSLon()));
                    LatLng to = new LatLng(Double.parseDouble(apoii.getMarkELat()), Double.parseDouble(apoii.getMarkELon()));
                    ApoiInfoBean c_gdd = new ApoiInfoBean();
                    c_gdd.setMarkResType(apoii.getMarkResType());
                    c_gdd.setMarkResId(apoii.getMarkResId());
                    c_gdd.setMarkSLat((from.latitude + to.latitude)/2+"");
                    c_gdd.setMarkSLon((from.longitude + to.longitude)/2+"");
                    boolean exists = false;
                    for (ApoiInfoBean d : poiinfo.getList_d()) {
                        if ("pipeSegment".equals(d.getMarkResType())
                                && Objects.equals(d.getMarkResId(), c_gdd.getMarkResId())
                                && Objects.equals(d.getMarkSLat(), c_gdd.getMarkSLat())
                                && Objects.equals(d.getMarkSLon(), c_gdd.getMarkSLon())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        poiinfo.getList_d().add(c_gdd);
                    }
                }
            }
        }
        if (poiinfo.getList_d() != null) {
            for (int i = 0; i < poiinfo.getList_d().size(); i++) {
                final ApoiInfoBean apoi = poiinfo.getList_d().get(i);
                LatLng pot;
                try{
                    pot = new LatLng(Double.parseDouble(apoi.getMarkSLat()), Double.parseDouble(apoi.getMarkSLon()));
                }catch (Exception e){
                    Toast.makeText(this,"经纬度错误！",Toast.LENGTH_SHORT).show();
                    continue;
                }
                TextOptions textOptions = null;
                // Icons default to the well icon, so a type that matches no case below is drawn as
                // a well.
                MarkerOptions markerOption = new MarkerOptions().position(pot).icon(wellIcon).visible(true).zIndex(9).draggable(false);
                if (apoi.getMarkResType() != null) {
                    switch (apoi.getMarkResType()) {
                        case "well":// 井
                            markerOption.icon(wellIcon);
                            break;
                        case "pole":// 电杆
                            markerOption.icon(poleIcon);
                            break;
                        case "OCC_Equt":// 交接箱
                            markerOption.icon(occIcon);
                            break;
                        case "stationBase":// 局站
                            markerOption.icon(stationIcon);
                            break;
                        case "ledUp":// 引上点
                            markerOption.icon(ledupIcon);
                            break;
                        case "markStone":// 标石
                            markerOption.icon(bsIcon);
                            break;
                        case "ODB_Equt":// 分线盒
                            markerOption.icon(odbIcon);
                            break;
                        case "generator":// 发电机
                            markerOption.icon(generatorIcon);
                            break;
                        case "supportingPoints":// 撑点
                            markerOption.icon(CDIcon);
                            break;
                        case "joint":// 接头盒
                            markerOption.icon(jointIcon);
                            break;
                        case "pipeSegment":// 管道段
                            markerOption.icon(pipesegmentIcon);
                            // The midpoint icon is centred on the point, while the other types
                            // keep the default marker anchor.
                            markerOption.anchor(0.5f,0.5f);
                            break;
                        case "EquipmentPoint":// 设备放置点
                            markerOption.icon(SBFZDIcon);
                            break;
                    }
                    Marker marker = mapView.getMap().addMarker(markerOption);
                    // Attaching the bean lets the selection and hanging code recover the clicked
                    // resource directly from the marker.
                    marker.setObject(apoi);
                    markers.add(marker);
                    // Each marker gets a text label at the same position, on a semi-transparent
                    // background; a null name shows as an empty label.
                    textOptions = new TextOptions().backgroundColor(0xAA4682B4).fontSize(25).fontColor(0xFFFFFFFF).rotate(0).position(new LatLng((pot.latitude),
                            (pot.longitude))).text(
                            apoi.getMarkName() == null ? "" : (apoi.getMarkName()));
                    aMap.addText(textOptions);
                }
            }
            if(poiinfo.getList_x()!=null){
                for (int i = 0; i < poiinfo.getList_x().size(); i++) {
                    final ApoiInfoBean apoi = poiinfo.getList_x().get(i);
                    LatLng from = new LatLng(
                            Double.parseDouble(apoi.getMarkSLat()),
                            Double.parseDouble(apoi.getMarkSLon()));
                    LatLng to = new LatLng(
                            Double.parseDouble(apoi.getMarkELat()),
                            Double.parseDouble(apoi.getMarkELon()));
                    List<LatLng> latLngs = new ArrayList<LatLng>();
                    latLngs.add(from);
                    latLngs.add(to);
                    PolylineOptions line = null;
                    // Relation lines and lines with no type are grey. Pipe segments that carry a
                    // color always use one fixed color literal. Other typed lines use their own
                    // color string, which Color.parseColor must accept as #RRGGBB, #AARRGGBB or
                    // one of its known color names, otherwise it throws.
                    if (apoi.getMarkResType() != null
                            && !apoi.getMarkResType().equals("resRelation")) {// 非关联关系线
                        if (apoi.getColor() != null) {

                            if(apoi.getMarkResType().equals("pipeSegment")){
                                line = new PolylineOptions().width(6)
                                        .color(Color.parseColor(
                                                "#1eb315"));
                            }else{
                                line = new PolylineOptions().width(6)
                                        .color(Color.parseColor(
                                                apoi.getColor()));
                            }
                        } else {
                            line = new PolylineOptions().width(6)
                                    .color(Color.GRAY);
                        }
                    }else {// 默认
                        line = new PolylineOptions().width(6)
                                .color(Color.GRAY);
                    }
                    Polyline polyline = aMap.addPolyline(line);
                    polyline.setPoints(latLngs);
                    lineList.add(polyline);
                }
            }
            // After a redraw the camera moves to the first point that has coordinates.
            nextIndex = 0;
            animateCamera();
        }else{
            // Reached only when list_d is null.
            Toast.makeText(this, "暂无资源信息", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 将地图移动到第一个有坐标的点资源
     */
    private void animateCamera() {
        // Points with missing or empty coordinates are skipped by recursion; for example, if entry
        // 0 has an empty latitude and entry 1 is valid, the camera moves to entry 1. When the
        // cursor runs past the end, nothing moves. Location updates and the location layer are
        // switched off before the camera moves.
        if (nextIndex >= 0 && nextIndex < poiinfo.getList_d().size()) {
            ApoiInfoBean apoi = poiinfo.getList_d().get(nextIndex);
            if (apoi.getMarkSLat() == null
                    || apoi.getMarkSLat().isEmpty()
                    || apoi.getMarkSLon() == null
                    || apoi.getMarkSLon().isEmpty()) {
                nextIndex++;
                animateCamera();
                return;
            }
            LatLng latLngG = new LatLng(Double.parseDouble(apoi
                    .getMarkSLat()), Double.parseDouble(apoi
                    .getMarkSLon()));
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
            }
            aMap.setMyLocationEnabled(false);
            aMap.animateCamera(CameraUpdateFactory
                    .changeLatLng(latLngG));
        }
    }
    /**
     * Last clicked bean. mave centres on it, the edit and delete results of request 3 update or
     * remove it, and case 400 picks the editor class from its type.
     */
    private ApoiInfoBean poiclick = null;
    private TextView glgdd_text;
    /**
     * The click is handled according to the active mode: batch link toggles the marker and redraws
     * the dotted preview; cable hanging refuses wells and toggles anything else; pipe generation
     * passes the marker to isR_GuanLian; normal mode fetches the record for editing. The map then
     * centres on the clicked point, and returning true marks the click as consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if(isPLGL){
            poiclick = (ApoiInfoBean) marker.getObject();
            toggleMarkSelection(marker);
            drawDottedSelectionLines();
        }else{
            if(isPLGuaLan){
                poiclick = (ApoiInfoBean) marker.getObject();
                if (poiclick.getMarkResType().equals("well")) {
                    Toast.makeText(GisActivity.this, "请选择对应的管道段", Toast.LENGTH_SHORT).show();
                }else{
                    toggleHangingSelection(marker); // 使用挂缆专用方法
                }
            }else if (!isGLGDD) {
                // Normal mode finds the point by marker position, which relies on markers having
                // been built in list_d order by markShow.
                for (int i = 0; i < markers.size(); i++) {
                    if(markers.get(i).equals(marker)){
                        final ApoiInfoBean apoi = poiinfo.getList_d().get(i);
                        poiclick = apoi;
                        index = i;
                        clickedResQuery = new HashMap<String, Object>();
                        clickedResQuery.put("GID", apoi.getMarkResId());
                        clickedResQuery.put("resLogicName", apoi.getMarkResType());
                        getOneData_te();
                        break;
                    }
                }
            }else{
                poiclick = (ApoiInfoBean) marker.getObject();
                isR_GuanLian(marker);
                drawDottedSelectionLines();
            }
        }
        mave();
        return true;
    }
    // 移动地图的 中心点
    private void mave() {
        // A null or empty coordinate is replaced with 0.0 before parsing, so such a point centres
        // the map at latitude or longitude 0.
        moveToCenter(Double.parseDouble(poiclick.getMarkSLat() != null && !poiclick.getMarkSLat().equals("")?  poiclick.getMarkSLat() : "0.0"),
            Double.parseDouble(poiclick.getMarkSLon() != null && !poiclick.getMarkSLon().equals("")? poiclick.getMarkSLon() : "0.0"));
    }
    /**
     * 移动地图中心点
     */
    private void moveToCenter(double markSLat,double markSLon) {
        // changeLatLng only moves the centre and leaves the current zoom unchanged.
        LatLng center = new LatLng(markSLat, markSLon);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(center));
    }
    /**
     * 选中与取消选中标注，并维护相关图标显示及选择列表
     *
     * @param marker 被点击的标注对象
     */
    private void toggleMarkSelection(Marker marker) {
        // The selection is treated as a chain, so only its first or last entry can be removed.
        // With A, B, C selected, tapping B does nothing and tapping C removes it and restores its
        // type icon, with the well icon as fallback. Tapping an unselected marker appends it and
        // shows the selected icon.
        boolean isSelected = false;
        for(int i=0;i<list_xx.size();i++){
            ApoiInfoBean r = list_xx.get(i);
            if (r.getMarkResId().equals(poiclick.getMarkResId()) && r.getMarkResType().equals(poiclick.getMarkResType())) {
                // 只有第一个和最后一个可以取消选择
                if(i==0 || i==list_xx.size()-1){
                    list_xx.remove(i);
                    isSelected = true;
                    if (r.getMarkResType().equals("well")) {
                        marker.setIcon(wellIcon);
                    } else if(r.getMarkResType().equals("pole")){
                        marker.setIcon(poleIcon);
                    } else if(r.getMarkResType().equals("OCC_Equt")){
                        marker.setIcon(occIcon);
                    } else if(r.getMarkResType().equals("stationBase")){
                        marker.setIcon(stationIcon);
                    } else if(r.getMarkResType().equals("ledUp")){
                        marker.setIcon(ledupIcon);
                    } else if(r.getMarkResType().equals("markStone")){
                        marker.setIcon(bsIcon);
                    } else if(r.getMarkResType().equals("ODB_Equt")){
                        marker.setIcon(odbIcon);
                    } else if(r.getMarkResType().equals("generator")){
                        marker.setIcon(generatorIcon);
                    } else if(r.getMarkResType().equals("joint")){
                        marker.setIcon(jointIcon);
                    }else if(r.getMarkResType().equals("supportingPoints")){
                        marker.setIcon(CDIcon);
                    }else if(r.getMarkResType().equals("EquipmentPoint")){
                        marker.setIcon(SBFZDIcon);
                    }else{
                        marker.setIcon(wellIcon);
                    }
                    break;
                }else{
                    return;
                }
            }
        }
        if (!isSelected) {
            marker.setIcon(selectIcon);
            list_xx.add(poiclick);
        }
    }
    /**
     * Markers selected in cable-hanging mode. restoreMarkerIcons resets their icons after a
     * successful hang.
     */
    List<Marker> gualan_narker_list = new ArrayList<Marker>();
    /**
     * Only wells can be chosen, and a well already joined to the previous selection by a drawn
     * line is refused. Tapping the last selected well again undoes the last step; tapping an
     * earlier one does nothing. Example: after W1, W2, W3 are chosen, plseglist holds W1–W2 and
     * W2–W3; tapping W3 leaves W1–W2 and the selection W1, W2.
     */
    private void isR_GuanLian(Marker marker) {
        String type = poiclick.getMarkResType();
        if (!type.equals("well")) {
            Toast.makeText(GisActivity.this, "只能选择井资源", Toast.LENGTH_SHORT).show();
            return;
        }
        Boolean isgd = false;
        // 上一个选中的井与当前井之间是否已有管道段
        if (list_xx.size() > 0) {
            ApoiInfoBean lla = list_xx.get(list_xx.size() - 1);
            for (ApoiInfoBean bean : poiinfo.getList_x()) {
                if ((bean.getMarkSLat().equals(lla.getMarkSLat()) && bean.getMarkSLon().equals(lla.getMarkSLon())
                    &&bean.getMarkELat().equals(poiclick.getMarkSLat()) && bean.getMarkELon().equals(poiclick.getMarkSLon()))
                    || (bean.getMarkSLat().equals(poiclick.getMarkSLat()) && bean.getMarkSLon().equals(poiclick.getMarkSLon())
                        &&bean.getMarkELat().equals(lla.getMarkSLat()) && bean.getMarkELon().equals(lla.getMarkSLon()))){
                    isgd = true;
                    break;
                }
            }
        }
        if (isgd) {
            baseToast("当前管道段已存在，不能选择该井");
            return;
        }
        Boolean isTupa = false;
        Boolean isPui = false;
        // 当前井是否为最后选中的井（再次点击则取消上一个节点）
        if (list_xx.size() != 0) {
            if (Objects.equals(list_xx.get(list_xx.size() - 1).getMarkResId(), poiclick.getMarkResId())) {
                isTupa = true;
            }
        }
        // 当前井是否已被选中
        for (ApoiInfoBean r : list_xx) {
            if (Objects.equals(r.getMarkResId(), poiclick.getMarkResId())) {
                isPui = true;
                break;
            }
        }
        if (isPui && isTupa) {
            if(plseglist.size()>0){
                plseglist.remove(plseglist.size() - 1);
            }
            if(list_xx.size()>0){
                list_xx.remove(list_xx.size() - 1);
            }
            // poiclick moves back to the new last well, so the centring after the click lands
            // there instead of on the removed well.
            if(list_xx.size()>0){
                poiclick = list_xx.get(list_xx.size()-1);
            }
            marker.setIcon(this.wellIcon);
        } else {// 可连接
            if (!isPui) {
                if(list_xx.size()>0){
                    pipesemSet(list_xx.get(list_xx.size() - 1), poiclick);
                }
                list_xx.add(poiclick);
                marker.setIcon(this.selectIcon);
            }
        }
    }
    /**
     * Builds one insert request for a segment from the start well to the end well, with fixed
     * state and type codes of "1". Name and code are the two names joined by an underscore inside
     * full-width parentheses; for J1 and J2 that gives （J1_J2）. makeNewPipeSegment may later
     * prefix the pipe name. The length comes from getDistance.
     */
    private void pipesemSet( ApoiInfoBean sptReq,ApoiInfoBean eptReq){
        String startLat = sptReq.getMarkSLat();
        String startLon = sptReq.getMarkSLon();
        String endLat = eptReq.getMarkSLat();
        String endLon = eptReq.getMarkSLon();
        String startName = sptReq.getMarkName();
        String startId = sptReq.getMarkResId();
        String endName = eptReq.getMarkName();
        String endId = eptReq.getMarkResId();

        HashMap<String, Object> map = new HashMap<String, Object>();
        String SegName =  "（"+startName+"_"+endName+"）";
        map.put("pipeSegName", SegName);
        map.put("pipeSegmentCode", SegName);
        map.put("pipeSegmentType", "1");
        map.put("oprStateId","1");
        map.put("mntStateId", "1");
        map.put("retion", TestRegionSelectActivity2.firstRegionByArea());
        map.put("chanquanxz","1");
        map.put("prorertyBelong", "1");
        map.put("endDevice_Id", endId);
        map.put("endDevice_Type", "1");
        map.put("endDevice", endName);
        map.put("startDevice_Id", startId);
        map.put("startDevice_Type", "1");
        map.put("startDevice", startName);
        map.put("resLogicName", "pipeSegment");
        map.put("pipeSegmentLength", getDistance(startLat, startLon, endLat, endLon) + "");
        map.put("startLat", startLat + "");
        map.put("startLon", startLon + "");
        map.put("endLat", endLat + "");
        map.put("endLon", endLon + "");
        plseglist.add(map);
    }
    /**
     * Unlike toggleMarkSelection, any selected entry can be removed, not just the chain ends. The
     * fallback icon is gdIcon, which matches the pipe-segment midpoint markers added when the
     * cable is chosen under request 7.
     */
    private void toggleHangingSelection(Marker marker) {
        boolean isSelected = false;
        for(int i=0;i<list_xx.size();i++){
            ApoiInfoBean r = list_xx.get(i);
            if (r.getMarkResId().equals(poiclick.getMarkResId()) && r.getMarkResType().equals(poiclick.getMarkResType())) {
                    list_xx.remove(i);
                    isSelected = true;
                    if (r.getMarkResType().equals("well")) {
                        marker.setIcon(wellIcon);
                    } else if(r.getMarkResType().equals("pole")){
                        marker.setIcon(poleIcon);
                    } else if(r.getMarkResType().equals("OCC_Equt")){
                        marker.setIcon(occIcon);
                    } else if(r.getMarkResType().equals("stationBase")){
                        marker.setIcon(stationIcon);
                    } else if(r.getMarkResType().equals("ledUp")){
                        marker.setIcon(ledupIcon);
                    } else if(r.getMarkResType().equals("markStone")){
                        marker.setIcon(bsIcon);
                    } else if(r.getMarkResType().equals("ODB_Equt")){
                        marker.setIcon(odbIcon);
                    } else if(r.getMarkResType().equals("generator")){
                        marker.setIcon(generatorIcon);
                    } else if(r.getMarkResType().equals("joint")){
                        marker.setIcon(jointIcon);
                    }else if(r.getMarkResType().equals("supportingPoints")){
                        marker.setIcon(CDIcon);
                    }else if(r.getMarkResType().equals("EquipmentPoint")){
                        marker.setIcon(SBFZDIcon);
                    }else{
                        marker.setIcon(gdIcon);
                    }
                    break;
            }
        }
        if (!isSelected) {
            marker.setIcon(selectIcon);
            list_xx.add(poiclick);
            gualan_narker_list.add(marker);
        }
    }

    /**
     * Replaces the previous preview with one dotted line per consecutive pair, so N selections
     * draw N−1 lines. Fewer than two selections only clears the old preview.
     */
    private void drawDottedSelectionLines() {
        // 清理之前的虚线
        if (polylineList != null) {
            for (int j = 0; j < polylineList.size(); j++) {
                polylineList.get(j).remove();
            }
            polylineList.clear();
        } else {
            polylineList = new ArrayList<>();
        }
        if (list_xx.size() > 1) {
            for (int i = 0; i < list_xx.size(); i++) {
                if (i < list_xx.size() - 1) {
                    List<LatLng> latLngs = new ArrayList<>();
                    ApoiInfoBean startApoi = list_xx.get(i);
                    ApoiInfoBean endApoi = list_xx.get(i + 1);
                    LatLng startLat = new LatLng(
                            Double.parseDouble(startApoi.getMarkSLat()),
                            Double.parseDouble(startApoi.getMarkSLon()));
                    LatLng endLat = new LatLng(
                            Double.parseDouble(endApoi.getMarkSLat()),
                            Double.parseDouble(endApoi.getMarkSLon()));
                    latLngs.add(startLat);
                    latLngs.add(endLat);
                    // 设置虚线样式（线性+颜色调整）
                    PolylineOptions dottedLineOptions = new PolylineOptions()
                            .width(6)
                            .color(0xAAFF0000) // 半透明红色
                            .setDottedLine(true); // 启用虚线
                    Polyline polyline = aMap.addPolyline(dottedLineOptions);
                    polyline.setPoints(latLngs);
                    polylineList.add(polyline);
                }
            }
        }
    }

    /**
     * Exactly two selections draw one solid blue line that is added to lineList and therefore
     * stays on the map. More than two draw blue lines into polylineList, where the next preview
     * redraw removes them. Selections of zero or one only clear the preview.
     */
    private void huashixian() {
        if (polylineList != null) {
            for (int j = 0; j < polylineList.size(); j++) {
                polylineList.get(j).remove();
            }
            polylineList.clear();
        } else {
            polylineList = new ArrayList<Polyline>();
        }
        if (list_xx.size() == 2) {
            List<LatLng> latLngs = new ArrayList<LatLng>();
            ApoiInfoBean startApoi = list_xx.get(0);
            ApoiInfoBean endApoi = list_xx.get(1);
            LatLng startLat = new LatLng(
                    Double.parseDouble(startApoi.getMarkSLat()),
                    Double.parseDouble(startApoi.getMarkSLon()));
            LatLng endLat = new LatLng(
                    Double.parseDouble(endApoi.getMarkSLat()),
                    Double.parseDouble(endApoi.getMarkSLon()));
            latLngs.add(startLat);
            latLngs.add(endLat);
            PolylineOptions line = new PolylineOptions()
                    .width(6).color(Color.BLUE);
            Polyline polyline = aMap.addPolyline(line);
            polyline.setPoints(latLngs);
            lineList.add(polyline);
        } else if (list_xx.size() > 1) {// 批量关联
            for (int i = 0; i < list_xx.size(); i++) {
                if (i < list_xx.size() - 1) {
                    List<LatLng> latLngs = new ArrayList<LatLng>();
                    ApoiInfoBean startApoi = list_xx.get(i);
                    ApoiInfoBean endApoi = list_xx.get(i + 1);
                    LatLng startLat = new LatLng(
                            Double.parseDouble(startApoi.getMarkSLat()),
                            Double.parseDouble(startApoi.getMarkSLon()));
                    LatLng endLat = new LatLng(
                            Double.parseDouble(endApoi.getMarkSLat()),
                            Double.parseDouble(endApoi.getMarkSLon()));
                    latLngs.add(startLat);
                    latLngs.add(endLat);
                    PolylineOptions line = new PolylineOptions()
                            .width(6).color(Color.BLUE);
                    Polyline polyline = aMap.addPolyline(line);
                    polyline.setPoints(latLngs);
                    polylineList.add(polyline);
                }
            }
        }
    }


    /**
     * Each branch below corresponds to one request code used by startActivityForResult in this
     * class. Results with codes not listed are ignored after the super call.
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker reports success with result code 5. Its keyword and area number are
        // stored, and the area is switched on the server.
        if (requestCode == 20 && data != null && resultCode == 5) {
            // 获取地市
            Keywords = data.getStringExtra("Keywords");
            areano = data.getStringExtra("areano");
            getAreano();
        } else if (requestCode == 4 && data != null) {// 修改点资源
            if (resultCode == 100) {
                if (clickedResQuery != null) {
                    getOneData(clickedResQuery);
                }
            }
        } else if (requestCode == 11 && data != null) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) data
                    .getSerializableExtra("mapData");
            if(hashMap!=null) {
                // resLogicName and GID are required. The name key read below depends on the type;
                // a type outside the switch leaves tmap without a name.
                String resType = hashMap.get("resLogicName").toString();
                tmap = new HashMap<String, String>();
                tmap.put("type", resType);
                tmap.put("id", hashMap.get("GID").toString());
                // 获取资源名称
                switch (resType) {
                    case "cable":// 光缆段
                        tmap.put("name", hashMap.get("cableName").toString());
                        break;
                    case "well":// 井
                        tmap.put("name", hashMap.get("wellSubName").toString());
                        break;
                    case "pipe":// 管道
                        tmap.put("name", hashMap.get("pipeName").toString());
                        break;
                    case "route":// 光缆路由
                        tmap.put("name", hashMap.get("routename").toString());
                        break;
                    case "poleline":// 杆路
                        tmap.put("name",
                                hashMap.get("poleLineName").toString());
                        break;
                    case "markStonePath":// 标石路径
                        tmap.put("name",
                                hashMap.get("markStonePName").toString());
                        break;
                    case "EquipmentPoint":// 设备放置点
                        tmap.put("name",
                                hashMap.get("EquipmentPointName").toString());
                        break;
                    case "stationBase":// 局站
                        tmap.put("name", hashMap.get("stationName").toString());
                        break;
                    case "generator":
                        tmap.put("name", hashMap.get("generatorName").toString());
                        break;
                    case "OCC_Equt":// 交接箱
                        tmap.put("name", hashMap.get("occName").toString());
                        break;
                    case "ODB_Equt":// 分线盒
                        tmap.put("name", hashMap.get("odbName").toString());
                        break;
                }
                // A resource already in the list is refused by its id+type key; for example GID
                // 100 of type cable gives "100cable".
                for (HashMap<String, Object> r : dataMap) {
                    if (r != null
                            && r.get("id") != null
                            && Objects.equals(r.get("id"),
                            tmap.get("id") + tmap.get("type"))) {
                        Toast.makeText(this, "该资源已存在资源列表中", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                }
                // Six point types are shown on their own at once through markShowPoint. Every
                // other type is fetched and appended to the list through getRData and case 401.
                if ("well".equals(tmap.get("type"))// 井
                        || "stationBase".equals(tmap.get("type"))// 局站
                        || "EquipmentPoint".equals((tmap.get("type")))// 设备放置点
                        || "generator".equals(tmap.get("type"))
                        || "ODB_Equt".equals(tmap.get("type"))// 分线盒
                        || "OCC_Equt".equals(tmap.get("type"))// 交接箱
                ) {
                    // 点信息在地图上显示,点击进行修改
                    markShowPoint(hashMap);
                }else{
                    getRData(tmap);
                }
            }
        } else if (requestCode == 3 && data != null) {// 操作里面图标数据
            HashMap<String, Object> maps = (HashMap<String, Object>) data
                    .getSerializableExtra("mapData");
            if (resultCode == 2) {
                // 提取数据进行更新
                if (poiclick != null && maps != null && index != -1) {
                    if (maps.get("lat") != null) {
                        poiclick.setMarkSLat(maps.get("lat").toString());
                    }
                    if (maps.get("lon") != null) {
                        poiclick.setMarkSLon(maps.get("lon").toString());
                    }
                    if (poiclick.getMarkResType().equals("well")) {
                        poiclick.setMarkName(maps.get("wellSubName").toString());
                    } else if (poiclick.getMarkResType().equals("pole")) {
                        poiclick.setMarkName(maps.get("poleSubName").toString());
                    } else if (poiclick.getMarkResType().equals("OCC_Equt")) {
                        poiclick.setMarkName(maps.get("occName").toString());
                    } else if (poiclick.getMarkResType().equals("ODF_Equt")) {
                        poiclick.setMarkName(maps.get("rackName").toString());
                    } else if (poiclick.getMarkResType().equals("generator")) {
                        poiclick.setMarkName(maps.get("generatorName")
                                .toString());
                    } else if (poiclick.getMarkResType()
                            .equals("stationBase")) {
                        poiclick.setMarkName(maps.get("stationName").toString());
                    } else if (poiclick.getMarkResType().equals("ledUp")) {
                        poiclick.setMarkName(maps.get("ledupName").toString());
                    } else if (poiclick.getMarkResType().equals("markStone")) {
                        poiclick.setMarkName(maps.get("markName").toString());
                    } else if (poiclick.getMarkResType().equals("ODB_Equt")) {
                        poiclick.setMarkName(maps.get("odbName").toString());
                    }else if (poiclick.getMarkResType().equals("joint")) {
                        poiclick.setMarkName(maps.get("jointName").toString());
                    }else if (poiclick.getMarkResType().equals("supportingPoints")) {
                        poiclick.setMarkName(maps.get("supportPSubName").toString());
                    }else if (poiclick.getMarkResType().equals("EquipmentPoint")) {
                        poiclick.setMarkName(maps.get("EquipmentPointName").toString());
                    }
                    poiinfo.getList_d().set(index, poiclick);
                }
            } else if (resultCode == 4) {// 删除资源
                //遍历数据删除
                for (int e = 0; e < dataMap.size(); e++) {
                    ApoiInfoBean  TUApoiInfoBean = (ApoiInfoBean) dataMap.get(e).get("apoi");
                    for (int i_d = 0; i_d < TUApoiInfoBean.getList_d().size(); i_d++) {
                        ApoiInfoBean  bvar = TUApoiInfoBean.getList_d().get(i_d);
                        if(bvar.getMarkResType().equals(poiclick.getMarkResType())
                                &&bvar.getMarkResId().equals(poiclick.getMarkResId())){
                            TUApoiInfoBean.getList_d().remove(i_d);
                            break;
                        }
                    }
                }
                // 在当前显示的资源中删除
                if(poiclick!=null){
                    for(int i =0;i<poiinfo.getList_d().size();i++){
                        ApoiInfoBean bvar = poiinfo.getList_d().get(i);
                        if(bvar.getMarkResId().equals(poiclick.getMarkResId())){
                            poiinfo.getList_d().remove(i);
                            break;
                        }
                    }
                    for(int i =0;i<poiinfo.getList_x().size();i++){
                        ApoiInfoBean  bvar = poiinfo.getList_x().get(i);
                        if(bvar.getMarkResId().equals(poiclick.getMarkResId())){
                            poiinfo.getList_x().remove(i);
                            break;
                        }
                    }
                }
            }
            markShow();
        } else if (requestCode == 7) {
            if (data != null) {
                HashMap<String, Object> hashMap = (HashMap<String, Object>) data
                        .getSerializableExtra("mapData");
                gldMap = hashMap;
                cable_name_text.setText(hashMap.get("cableName").toString());
                cable_name_text.setVisibility(View.VISIBLE);
                gld_marker_list.clear();
                if (poiinfo != null && poiinfo.getList_x() != null) {
                    for (int i = 0; i < poiinfo.getList_x().size(); i++) {
                        final ApoiInfoBean apoi = poiinfo.getList_x().get(i);
                        if(apoi.getMarkResType().equals("pipeSegment")){
                            Double startx = Double.parseDouble(apoi.getMarkSLat());
                            Double starty = Double.parseDouble(apoi.getMarkSLon());
                            Double endx = Double.parseDouble(apoi.getMarkELat());
                            Double endy = Double.parseDouble(apoi.getMarkELon());
                            // 管道段中点
                            Double cx = 0.0;
                            Double cy = 0.0;
                            // Each branch adds half the absolute difference to the smaller value,
                            // which equals the plain average; for example start 30.0 and end 30.2
                            // give 30.1.
                            if(endx > startx){
                                Double dx = endx - startx;
                                cx = startx + dx/2;
                            }else {
                                Double dx = startx - endx;
                                cx = endx + dx/2;
                            }
                            if(endy > starty){
                                Double dy = endy - starty;
                                cy = starty + dy/2;
                            }else {
                                Double dy = starty - endy;
                                cy = endy + dy/2;
                            }
                            LatLng from = new LatLng(cx, cy);
                            MarkerOptions markerOption = new MarkerOptions().position(from).icon(gdIcon).draggable(true)
                                    .period(10);
                            Marker marker = aMap.addMarker(markerOption);
                            marker.setObject(apoi);
                            gld_marker_list.add(marker);
                        }
                    }
                }
                isPLGuaLan = true;
                pilianggualan_btn.setText("确认挂缆");
                pilianggualan_btn.setTextColor(Color.parseColor("#aa0000"));
            } else {
                isPLGuaLan = false;
                pilianggualan_btn.setText("批量挂缆");
                pilianggualan_btn.setTextColor(Color.parseColor("#000000"));
            }
        } else if (requestCode == 101) {// 新增井
            // The new-well form returns code 3 with the saved record. The well is appended to the
            // points, creating the point list if needed, and the map is redrawn.
            if (resultCode == 3 && data != null) {
                HashMap<String, Object> hashMap = GsonUtils.objectToMap(data
                        .getSerializableExtra("mapData"));
                final ApoiInfoBean apoi = new ApoiInfoBean();
                try{
                    apoi.setMarkSLat(hashMap.get("lat").toString());
                    apoi.setMarkSLon(hashMap.get("lon").toString());
                }catch (Exception e){
                    Toast.makeText(this,"经纬度错误！",Toast.LENGTH_SHORT).show();
                    return;
                }
                apoi.setMarkResType(hashMap.get("resLogicName").toString());
                apoi.setMarkResId(hashMap.get("GID").toString());
                apoi.setMarkName(hashMap.get("wellSubName").toString());
                if (poiinfo == null) {
                    poiinfo = new ApoiInfoBean();
                }
                List<ApoiInfoBean> list_d = poiinfo.getList_d();
                if (list_d == null) {
                    list_d = new ArrayList<ApoiInfoBean>();
                }
                list_d.add(apoi);
                poiinfo.setList_d(list_d);
                markShow();
            }

        } else if (requestCode == 102 && data != null) {
            // 选择的所属管道
            HashMap<String, Object> hashMap = GsonUtils.objectToMap(data
                    .getSerializableExtra("mapData"));
            // 创建管道段
            makeNewPipeSegment(hashMap);
        }
    }

    /**
     * When a pipe is chosen, each pending request gets the pipe id and name, and the name and code
     * are prefixed with the pipe name; for example P1 and （J1_J2） give P1（J1_J2）. These edits
     * happen on the calling thread before the worker serializes plseglist. Success goes to case
     * 13.
     */
    private void makeNewPipeSegment(HashMap<String, Object> map){
        showDialog();
        if(map!=null){
            for (HashMap<String, Object> pip : plseglist) {
                pip.put("pipe_Id", map.get("GID"));
                pip.put("pipe", map.get("pipeName"));
                pip.put("pipeSegName", (String) map.get("pipeName") + (String) pip.get("pipeSegName") );
                pip.put("pipeSegmentCode", (String) map.get("pipeName") + (String) pip.get("pipeSegmentCode"));
            }
        }
        new Thread() {
            @Override
            public void run() {
                String ResultStr = new Gson().toJson(plseglist);
                Log.d("ResultStr1111111", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair("jsonRequest",
                        ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect
                        .httpGetData("rm!insertCommonData.interface", postParams,
                                GisActivity.this);
                Log.d("AddrList==>", "result=insertData.interface=>"
                        + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 13;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 4;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(4, "网络异常"));
                }
            }
        }.start();
    }

    /**
     * Restores the type icon of every marker toggled in hanging mode, using the well icon for
     * unknown types. The list itself is not emptied here.
     */
    private void restoreMarkerIcons() {
        // 遍历挂缆模式中添加的标记，恢复它们的原始图标
        for (int i = 0; i < gualan_narker_list.size(); i++) {
            Marker marker = gualan_narker_list.get(i);
            ApoiInfoBean r = (ApoiInfoBean) marker.getObject();
            // 根据标记类型恢复图标
            if (r.getMarkResType().equals("well")) {
                marker.setIcon(wellIcon);
            } else if (r.getMarkResType().equals("pole")) {
                marker.setIcon(poleIcon);
            } else if (r.getMarkResType().equals("OCC_Equt")) {
                marker.setIcon(occIcon);
            } else if (r.getMarkResType().equals("stationBase")) {
                marker.setIcon(stationIcon);
            } else if (r.getMarkResType().equals("ledUp")) {
                marker.setIcon(ledupIcon);
            } else if (r.getMarkResType().equals("markStone")) {
                marker.setIcon(bsIcon);
            } else if (r.getMarkResType().equals("ODB_Equt")) {
                marker.setIcon(odbIcon);
            } else if (r.getMarkResType().equals("generator")) {
                marker.setIcon(generatorIcon);
            } else if (r.getMarkResType().equals("joint")) {
                marker.setIcon(jointIcon);
            } else if (r.getMarkResType().equals("supportingPoints")) {
                marker.setIcon(CDIcon);
            } else if (r.getMarkResType().equals("EquipmentPoint")) {
                marker.setIcon(SBFZDIcon);
            } else {
                // 如果未匹配到已知类型，使用默认图标
                marker.setIcon(wellIcon);
            }
        }
    }

    /**
     * 查询地市区域
     */
    private void getAreano() {
        // Posts the area number, left out when null, to the area-change endpoint. Success goes to
        // case 402, which starts the district search.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                if (areano != null) {
                    hashMap.put("areano", areano);
                }
                String ResultStr = gson.toJson(hashMap);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams.add(new BasicNameValuePair("jsonRequest",
                        ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "pdaLogin!changeAreano.interface", postParams,
                        GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 402;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = -2;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(-2, "网络异常"));
                }
            }
        }.start();

    }

    public void diqu_onc(View view) {
    }

    /**
     * With no mode active, a sheet offers add or delete, and choosing one sets its mode. A later
     * tap leaves the mode: exactly two selections ask for confirmation, while any other count
     * restores the icons of the first two and clears the selection.
     */
    public void guanlian_onc(View view) {
        if (!isGLGL && !isDeleteGL) {
            new ActionSheetDialog(this).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("添加关联关系", ActionSheetDialog.SheetItemColor.Blue, addGL)
                    .addSheetItem("删除关联关系", ActionSheetDialog.SheetItemColor.Red, deleteGL)
                    .show();
        }
        if (isGLGL) {
            isGLGL = false;
            guanlian_bt.setText("资源关联");
            if (list_xx != null) {
                if (list_xx.size() == 2) {
                    CommonUtils.AlertDialog(this, R.string.common_tips,
                            R.string.LoginInstallActivity_tips_ok, guanlian,
                            R.string.LoginInstallActivity_tips_cancel, cancel1,
                            "确定要关联吗？");
                } else {
                    changeListXX();
                    list_xx.clear();
                }
            }
        }
        if (isDeleteGL) {
            isDeleteGL = false;
            guanlian_bt.setText("资源关联");
            if (list_xx != null) {
                if (list_xx.size() == 2) {
                    CommonUtils.AlertDialog(this, R.string.common_tips,
                            R.string.LoginInstallActivity_tips_ok, delete,
                            R.string.LoginInstallActivity_tips_cancel, cancel1,
                            "确定要删除关联吗？");
                } else {
                    changeListXX();
                    list_xx.clear();
                }
            }
        }
    }
    /**
     * Resets the icons of the points equal to the first and second selections, using each point's
     * index in list_d as its index in markers.
     */
    private void changeListXX() {
        if(poiinfo==null){
            return;
        }
        List<ApoiInfoBean> list = poiinfo.getList_d();
        for(int i =0;i<list.size();i++){
            ApoiInfoBean apoi = list.get(i);
            if (list_xx.size() > 0 && apoi.equals(list_xx.get(0))) {
                changeIcon(apoi,i);
            }
            if (list_xx.size() > 1 && apoi.equals(list_xx.get(1))) {
                changeIcon(apoi,i);
            }
        }
    }

    /**
     * j must be a valid index into markers; unknown types fall back to the well icon.
     */
    private void changeIcon(ApoiInfoBean r,int j){
        if(r.getMarkResType().equals("well")) {
            markers.get(j).setIcon(wellIcon);
        } else if(r.getMarkResType().equals("pole")){
            markers.get(j).setIcon(poleIcon);
        } else if(r.getMarkResType().equals("OCC_Equt")){
            markers.get(j).setIcon(occIcon);
        } else if(r.getMarkResType().equals("stationBase")){
            markers.get(j).setIcon(stationIcon);
        } else if(r.getMarkResType().equals("ledUp")){
            markers.get(j).setIcon(ledupIcon);
        } else if(r.getMarkResType().equals("markStone")){
            markers.get(j).setIcon(bsIcon);
        } else if(r.getMarkResType().equals("ODB_Equt")){
            markers.get(j).setIcon(odbIcon);
        } else if(r.getMarkResType().equals("generator")){
            markers.get(j).setIcon(generatorIcon);
        } else if(r.getMarkResType().equals("joint")){
            markers.get(j).setIcon(jointIcon);
        }else if(r.getMarkResType().equals("supportingPoints")){
            markers.get(j).setIcon(CDIcon);
        }else if(r.getMarkResType().equals("EquipmentPoint")){
            markers.get(j).setIcon(SBFZDIcon);
        }else{
            markers.get(j).setIcon(wellIcon);
        }
    }
    /**
     * 删除关联
     */
    private void deleteGL(final HashMap<String, Object> data) {
        // Sends the relation to the shared delete endpoint. Success goes to case 10, which removes
        // the drawn line; failure goes to case 9.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String ResultStr = gson.toJson(data);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams
                        .add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        ApplicationValue.URL_Delete_Universal_interface,
                        postParams, GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 10;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 9;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(9, "网络异常"));
                }
            }
        }.start();

    }

    /**
     * 批量挂缆提交
     */
    private void sendPLGL(final List<HashMap<String, Object>> request) {
        // On success the global function name is cleared on the worker thread before case 12
        // resets hanging mode.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String ResultStr = gson.toJson(request);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams
                        .add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "rm!insertOptoccupy.interface",
                        postParams, GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        ApplicationValue.funName = null;
                        msg.what = 12;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 9;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(9, "网络异常"));
                }
            }
        }.start();

    }

    /**
     * 批量关联提交
     */
    private void sendGLGX(final List<HashMap<String, Object>> request) {
        // Sends all consecutive-pair segments in one request; success goes to case 11, which
        // leaves batch-link mode.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String ResultStr = gson.toJson(request);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams
                        .add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData(
                        "rm!insertSeg.interface",
                        postParams, GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 11;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 9;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(9, "网络异常"));
                }
            }
        }.start();

    }

    /**
     * 关联线的接口
     *
     */
    private void sendGL(final HashMap<String, Object> request) {
        // Inserts one relation between the first two selections; success goes to case 8, which
        // still needs list_xx to read the endpoints.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                String ResultStr = gson.toJson(request);
                Log.d("ResultStr", ResultStr);
                List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
                postParams
                        .add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect connect = new httpconnect();
                String result = connect.httpGetData("data!insertData.interface",
                        postParams, GisActivity.this);
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message msg = new Message();
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    String rj = jsonObject.getString("info");
                    if (jsonObject.getString("result").equals("0")) {
                        msg.what = 8;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    } else {
                        msg.what = 9;
                        msg.obj = rj;
                        mHandler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    mHandler.sendMessage(mHandler.obtainMessage(9, "网络异常"));
                }
            }
        }.start();
    }

    // 进入添加关联模式
    ActionSheetDialog.OnSheetItemClickListener addGL = new ActionSheetDialog.OnSheetItemClickListener() {
        // Entering add mode starts from an empty selection and relabels the button so the next tap
        // confirms.
        @Override
        public void onClick(int which) {
            isGLGL = true;
            list_xx.clear();
            guanlian_bt.setText("确认关联");
        }
    };

    // 进入删除关联模式
    ActionSheetDialog.OnSheetItemClickListener deleteGL = new ActionSheetDialog.OnSheetItemClickListener() {
        // Entering delete mode starts from an empty selection and relabels the button so the next
        // tap confirms.
        @Override
        public void onClick(int which) {
            isDeleteGL = true;
            list_xx.clear();
            guanlian_bt.setText("删除关联");
        }
    };

    /**
     * Removes the preview lines, sends the relation built from the first two selections and
     * restores their icons. list_xx is kept because case 8 reads both endpoints when the insert
     * succeeds.
     */
    DialogInterface.OnClickListener guanlian = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (polylineList != null) {
                for (int j = 0; j < polylineList.size(); j++) {
                    Polyline polyline = polylineList.get(j);
                    polyline.remove();
                }
                polylineList.clear();
            }
            HashMap<String, Object> relation = new HashMap<String, Object>();
            relation.put("startObjectType", list_xx.get(0).getMarkResType());
            relation.put("startObjectId", list_xx.get(0).getMarkResId());
            relation.put("endObjectType", list_xx.get(1).getMarkResType());
            relation.put("endObjectId", list_xx.get(1).getMarkResId());
            relation.put("resLogicName", "resRelation");
            sendGL(relation);
            changeListXX();
            dialog.dismiss();
        }
    };

    /**
     * Created during construction on the main thread, so replies from worker threads are handled
     * there. Every message first dismisses the progress dialog; the what code then selects how the
     * reply is applied.
     */
    @SuppressWarnings("deprecation")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissDialog();
            List<HashMap<String, Object>> HashGID;
            switch (msg.what) {
                // After the area switch the screen goes to manual mode, clears the overlays and
                // searches the district by keyword asynchronously; onDistrictSearched then moves
                // the camera.
                case 402:
                    isStarted = false;
                    if (null != mlocationClient) {
                        mlocationClient.stopLocation();
                    }
                    aMap.setMyLocationEnabled(false); // 设置true表示启动显示定位蓝点，
                    // 设置false表示隐藏定位蓝点并不进行定位，默认是false。
                    aMap.setMyLocationStyle(null);
                    aMap.clear(true);
                    DistrictSearch mDistrictSearch = new DistrictSearch(GisActivity.this);
                    DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
                    districtSearchQuery.setKeywords(Keywords);
                    districtSearchQuery.setShowBoundary(true);
                    mDistrictSearch.setQuery(districtSearchQuery);
                    mDistrictSearch.setOnDistrictSearchListener(GisActivity.this);
                    mDistrictSearch.searchDistrictAnsy(); // 异步搜索
                    Toast.makeText(GisActivity.this, "已经切换到" + Keywords, Toast.LENGTH_LONG).show();
                    break;
                // The reply lists new GIDs in the same order as plseglist, so GID i belongs to
                // pending segment i. list_xx is cleared before huashixian runs, so huashixian only
                // removes the dotted preview and draws nothing new.
                case 13:
                    HashGID = gson.fromJson(
                            msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());


                    isGLGDD = false;
                    glgdd_text.setText("生成管道段");
                    glgdd_text.setTextColor(Color.parseColor("#000000"));
                    if(poiinfo==null){
                        poiinfo= new ApoiInfoBean();
                    }
                    if(poiinfo.getList_d()==null){
                        poiinfo.setList_d(new ArrayList<ApoiInfoBean>());
                    }
                    if(poiinfo.getList_x()==null){
                        poiinfo.setList_x(new ArrayList<ApoiInfoBean>());
                    }
                    for (int i = 0; i < plseglist.size(); i++) {
                        HashMap<String, Object> pip = plseglist.get(i);
                        final ApoiInfoBean apoii = new ApoiInfoBean();
                        apoii.setMarkResId((String) HashGID.get(i).get("GID"));
                        apoii.setMarkSLat((String) pip.get("startLat"));
                        apoii.setMarkSLon((String) pip.get("startLon"));
                        apoii.setMarkELat((String) pip.get("endLat"));
                        apoii.setMarkELon((String) pip.get("endLon"));
                        apoii.setColor("blue");
                        apoii.setMarkResType("pipeSegment");
                        poiinfo.getList_x().add(apoii);
                    }
                    list_xx.clear();
                    plseglist.clear();
                    poiclick = null;
                    markShow();
                    huashixian();
                    Toast.makeText(GisActivity.this, "关联管道段成功！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                // The new link is added to list_x without a type, so later redraws draw it grey.
                // huashixian draws it in blue now, before the selection is cleared.
                case 8:
                    ApoiInfoBean apoii = new ApoiInfoBean();
                    apoii.setMarkSLat(list_xx.get(0).getMarkSLat());
                    apoii.setMarkSLon(list_xx.get(0).getMarkSLon());
                    apoii.setMarkELat(list_xx.get(1).getMarkSLat());
                    apoii.setMarkELon(list_xx.get(1).getMarkSLon());
                    poiinfo.getList_x().add(apoii);
                    huashixian();
                    list_xx.clear();
                    Toast.makeText(GisActivity.this, "关联成功！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                // Shared failure case for the submit calls: the server message is shown and the
                // map centres again on the last clicked point.
                case 9:// 提交失败
                    Toast.makeText(GisActivity.this, msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    mave();
                    break;
                // deleteLine still needs the two selections, so the list is cleared only after it
                // runs.
                case 10:// 删除成功
                    deleteLine();
                    list_xx.clear();
                    Toast.makeText(GisActivity.this, "删除成功！", Toast.LENGTH_SHORT)
                            .show();
                    mave();// 更新 中心点！
                    break;
                // markShow redraws with default icons, which drops the selection icons, and
                // huashixian then draws the submitted chain in blue before the selection is
                // cleared.
                case 11:// 批量关联成功
                    isPLGL = false;
                    piliangguanlian_btn.setText("批量关联");
                    piliangguanlian_btn.setTextColor(Color.parseColor("#000000"));
                    markShow();
                    huashixian();
                    list_xx.clear();
                    Toast.makeText(GisActivity.this, "批量关联成功！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                // Leaves hanging mode, removes the temporary midpoint markers and resets the icons
                // of the toggled markers.
                case 12:// 批量挂缆成功
                    list_xx.clear();
                    cable_name_text.setVisibility(View.GONE);
                    isPLGuaLan = false;
                    pilianggualan_btn.setText("批量挂缆");
                    pilianggualan_btn.setTextColor(Color.parseColor("#000000"));
                    if (gld_marker_list != null) {
                        for (int i = 0; i < gld_marker_list.size(); i++) {
                            Marker marker1 = gld_marker_list.get(i);
                            marker1.remove();
                        }
                        gld_marker_list.clear();
                    }
                    restoreMarkerIcons();
                    Toast.makeText(GisActivity.this, "批量挂缆成功！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                // Appends the fetched resource to the list through chuliApoi, which rebuilds and
                // filters poiinfo, then redraws.
                case 401:
                    isCType = false;
                    ApoiInfoBean poiinfo1 = gson.fromJson(msg.obj.toString(),
                            new TypeToken<ApoiInfoBean>() {
                            }.getType());
                    chuliApoi(poiinfo1);
                    markShow();
                    break;
                // Only the first record is used. The editor class comes from the type map; an
                // unmapped type yields a null class, the Intent constructor then throws, and the
                // catch falls back to the generic screen. The editor returns under request 3.
                case 400:
                    // 查询
                    List<HashMap<String, Object>> records = gson.fromJson(
                            msg.obj.toString(),
                            new TypeToken<List<HashMap<String, Object>>>() {
                            }.getType());
                    if (records != null && records.size() > 0) {
                        Intent intent;
                        try {
                            Class<?> clz = TYK_ProIndexValue.proClassInfoIndexMap
                                    .get(poiclick.getMarkResType());
                            intent = new Intent(GisActivity.this, clz);
                        } catch (Exception e) {
                            intent = new Intent(GisActivity.this, TestActivity.class);
                        }
                        intent.putExtra("name", poiclick.getMarkResType());
                        intent.putExtra("mapData", records.get(0));
                        intent.putExtra("titleName", poiclick.getMarkResType());
                        intent.putExtra("isUpdate", true);
                        startActivityForResult(intent, 3);
                    }
                    break;
                // The reply is parsed twice so that poiinfo and poiinfoD are separate objects, and
                // filtering poiinfo cannot remove anything from the copy that markChange restores
                // from.
                case 1:
                    isCType = true;
                    poiinfo = gson.fromJson(msg.obj.toString(),
                            new TypeToken<ApoiInfoBean>() {
                            }.getType());
                    poiinfoD = gson.fromJson(msg.obj.toString(),
                            new TypeToken<ApoiInfoBean>() {
                            }.getType());
                    removeUnselectedFilteredMarks();
                    markShow();
                    break;
                case -2:
                    Toast.makeText(GisActivity.this, msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();
                    break;
                // Reply of hqzy_onc. The dialog shows the address and the current coordinates.
                // When it is dismissed with a choice, resources around the chosen point are
                // loaded, with a resLogicName containing "all" meaning no type filter.
                case 103:
                    HashMap<String, Object> hashMap = (HashMap<String, Object>) msg.obj;
                    GisDialog.newInstance(
                                    (String) hashMap.get("addressName"), (String) hashMap.get("cityName"), Double.parseDouble(lat), Double.parseDouble(lon))
                            .setListener(new GisDialog.OnDialogDismissListener() {
                                @Override
                                public void onGisDialogDismiss(HashMap<String, Object> map) {
                                    if (map != null) {
                                        try{
                                            double setLat = Double.valueOf(map.get("lat").toString());
                                            double setLon = Double.valueOf(map.get("lon").toString());
                                            Object resLogicName = map.get("resLogicName");
                                            // 根据选择的类型获取周边资源
                                            if(resLogicName!=null&&!resLogicName.toString().contains("all")){
                                                getDataByType(setLat, setLon, resLogicName.toString());
                                            }else{
                                                getDataByType(setLat, setLon, null);
                                            }
                                        }catch (Exception e){
                                            Toast.makeText(GisActivity.this, "获取位置信息失败", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }
                            })
                            .show(getFragmentManager(), "gisDialog");

                    break;
            }
        }
    };
    /**
     * Cancelling discards the preview lines, restores the icons of the first two selections,
     * empties the selection and recentres the map.
     */
    DialogInterface.OnClickListener cancel1 = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (polylineList != null) {
                for (int j = 0; j < polylineList.size(); j++) {
                    Polyline polyline = polylineList.get(j);
                    polyline.remove();
                }
                polylineList.clear();
            }
            changeListXX();
            list_xx.clear();
            mave();
            dialog.dismiss();
        }
    };
    /**
     * Sends the delete for the first two selections. list_xx is left intact because case 10 needs
     * it in deleteLine.
     */
    DialogInterface.OnClickListener delete = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (polylineList != null) {
                for (int j = 0; j < polylineList.size(); j++) {
                    Polyline polyline = polylineList.get(j);
                    polyline.remove();
                }
                polylineList.clear();
            }
            HashMap<String, Object> relation = new HashMap<String, Object>();
            relation.put("startObjectType", list_xx.get(0).getMarkResType());
            relation.put("startObjectId", list_xx.get(0).getMarkResId());
            relation.put("endObjectType", list_xx.get(1).getMarkResType());
            relation.put("endObjectId", list_xx.get(1).getMarkResId());
            relation.put("resLogicName", "resRelation");
            // 删除成功后更新地图
            deleteGL(relation);
            changeListXX();
            dialog.dismiss();
        }
    };

    /**
     * Midpoint markers added when a cable is chosen under request 7; case 12 removes them from the
     * map and empties the list.
     */
    List<Marker> gld_marker_list = new ArrayList<Marker>();
    /**
     * The cable chosen under request 7; its GID and cableName go into the cableRouteSubmit
     * request.
     */
    private HashMap<String, Object> gldMap;


    /**
     * Copies the coordinate label text as plain text to the clipboard.
     */
    public void copy_onc(View view) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", location.getText().toString());
        cmb.setPrimaryClip(mClipData);
        baseToast("已复制到剪贴板");
    }
    public void back_onc(View view) {
        finish();
    }

    /**
     * Moves the camera to the centre of the first district in the result, at zoom level 8.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // 移动到行政区中心点
        if(districtResult==null||districtResult.getDistrict()==null||districtResult.getAMapException()==null) return;
        DistrictItem districtItem = districtResult.getDistrict().get(0);
        if(districtItem==null) return;
        LatLonPoint mapCenter = districtItem.getCenter() ;
        if(mapCenter!=null) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapCenter.getLatitude(),mapCenter.getLongitude()), 8));
    }

    /**
     * Lists the picked resources with a tick box each. The adapter holds a new list of the same
     * maps, so writing isSelect through a row changes the activity's dataMap entries directly.
     */
    public class MoreAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> dataMap;
        public MoreAdapter(List<HashMap<String, Object>> dm) {
            if(dm==null||dm.size()==0){
                dataMap = new ArrayList<HashMap<String, Object>>();
            }else{
                dataMap = new ArrayList<HashMap<String, Object>>(dm);
            }
        }
        /**
         * Takes a fresh list of the current entries; the panel shows no rows when it is given null
         * or an empty list.
         */
        public void notifyAdapter(List<HashMap<String, Object>> dm) {
            if(dm==null||dm.size()==0){
                dataMap = new ArrayList<HashMap<String, Object>>();
            }else{
                dataMap = new ArrayList<HashMap<String, Object>>(dm);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataMap.size();
        }

        @Override
        public Object getItem(int i) {
            return dataMap.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The tick listener is reattached on every bind so that it writes to the row's current
         * position. Ticking stores 0 (shown) and unticking stores 1 (hidden), then the map data is
         * rebuilt and redrawn.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            LayoutInflater layoutInflater = LayoutInflater.from(GisActivity.this);
            if (view == null) {
                view = layoutInflater.inflate(R.layout.increase_gis_more_list_item, null);
                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.more_cb = (CheckBox) view.findViewById(R.id.more_cb);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.more_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(dataMap!=null){
                        if(b){
                            dataMap.get(position).put("isSelect",0);
                        }else{
                            dataMap.get(position).put("isSelect",1);
                        }
                    }
                    markChange();
                    markShow();
                }
            });
            if (dataMap != null) {
                if(dataMap.get(position).get("name")!=null){
                    holder.name.setText(dataMap.get(position).get("name").toString());
                }
                if(dataMap.get(position).get("isSelect")!=null&&dataMap.get(position).get("isSelect").equals(0)){
                    holder.more_cb.setChecked(true);
                }else{
                    holder.more_cb.setChecked(false);
                }
            }

            return view;
        }

        /**
         * Holds the row's name view and tick box so that recycled rows skip the findViewById
         * lookups.
         */
        class ViewHolder {
            private TextView name;
            private CheckBox more_cb;
        }
    }
}

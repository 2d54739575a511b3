/*
 * Shows one pipe's wells on an AMap map, draws the pipe segments that join them, and lets the user
 * add wells and link chains of wells into new segments. Start-up fetches the pipe's wells (what 6)
 * and then its segments (what 7), and each segment's embedded "wells" are appended to the well
 * list. Every request runs on a worker thread and posts its reply to mHandler, which updates
 * wellList, pipeseglist and plseglist on the main thread and redraws through
 * addWellCustomElements. In linking mode, marker clicks extend a chain in GwellList, queue one
 * segment per step in plseglist and draw a dashed line for it; save_onc sends the queue. The
 * camera centre or the latest location fix is kept in lat/lon and used as the position for new
 * wells and nearby searches.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellInfoActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 先从管线中获取　管点　
 * */


public class PipelineGaodeDingweiActivity extends BaseAppActivity implements LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener {

	/**
	 * One Gson instance, used to parse replies on the main thread and to serialise requests on
	 * worker threads.
	 */
	Gson gson = GsonUtils.getGson();

	/**
	 * Latest camera-centre or location-fix latitude; 0 means no position yet, and huoqu_onc and
	 * addwell_onc refuse to run while lat or lon is 0.
	 */
	double lat = (double) 0;
	double lon = (double) 0;

	/**
	 * Set by self_onc (manual positioning) and cleared by now_onc; cancel_onc reads it to decide
	 * whether to show the crosshair tp_sddw again.
	 */
	boolean isD = false;

	/**
	 * Created in activate and destroyed and nulled in deactivate, so every use must check for
	 * null.
	 */
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private LocationSource.OnLocationChangedListener mListener;
	// 创建图标列表
	private List<Marker> mMarkers = new ArrayList<Marker>();

	/**
	 * These resource icons are replaced in onCreate by bitmaps built from an inflated item view.
	 */
	BitmapDescriptor wellIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_point);
	BitmapDescriptor clickIcon= BitmapDescriptorFactory.fromResource(R.drawable.red_point_1);

	private LinearLayout titlelayout = null;
	private LinearLayout gddlayout = null;
	private RelativeLayout maplayout = null;

	/**
	 * Linking mode: while true, well marker clicks build a segment chain instead of opening the
	 * well's details.
	 */
	private boolean isglgdd = false;

	ImageView tp_sddw = null;

	/**
	 * Copies of clicked well maps. startWell is the chain's current last well; endWell is set only
	 * for the moment pipesemSet and huaxuxian run.
	 */
	HashMap<String, Object> startWell = null;
	HashMap<String, Object> endWell = null;

	/**
	 * Every well drawn on the map; each entry is matched by its "GID" and placed by its
	 * "lat"/"lon" strings.
	 */
	List<HashMap<String, Object>> wellList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Wells of the current chain in click order, so a repeated click on the start can step back to
	 * the previous well.
	 */
	List<HashMap<String, Object>> GwellList =  new ArrayList<HashMap<String, Object>>();
	/**
	 * Segments drawn as solid lines; each is matched to wells through
	 * "startDevice_Id"/"endDevice_Id" against well "GID".
	 */
	List<HashMap<String, Object>> pipeseglist = new ArrayList<HashMap<String, Object>>();
	/**
	 * Segments queued for saving. It is null after a save or a cancel, and pipesemSet recreates it
	 * on the next step.
	 */
	List<HashMap<String, Object>> plseglist = new ArrayList<HashMap<String, Object>>();
	/**
	 * Pipe record from the "pipe" intent extra; its name and attributes are copied into every new
	 * well and segment.
	 */
	private HashMap<String, Object>pipeIn=null;

	/**
	 * Read by what 7 and 14 to leave linking mode after a reload; cleared whenever linking mode
	 * ends.
	 */
	private boolean isUpdate = false;

	/**
	 * Key name from the "selectid" extra; pipeId is stored under this key in every request and new
	 * record.
	 */
	public String selectid = null;
	private String pipeId = "";
	private float currentDegree = 0f;

	/**
	 * True until the first redraw, which stops location updates and pans to the first well.
	 */
	boolean isFirstLoc = true;

	Button gldw_hqzy = null;

	Button addwell_bt = null;
	Button glgdd_bt = null;

	/**
	 * Permission strings from ApplicationValue.tyk_qx_map, defaulting to "000"; a first character
	 * of "0" hides the matching button.
	 */
	String qx_j = null;
	String qx_gdd = null;

	public String taskId;

	private MapView mMapView;
	private AMap aMap;

	LatLng latLng;

	/**
	 * Marker of the last click, so an undo can give it back the normal icon.
	 */
	private Marker clickedMarker;

	/**
	 * Data map of the last clicked well marker.
	 */
	HashMap<String, Object> wellTemp = null;

	/**
	 * Dashed lines of the current chain, one per queued segment, kept so that undo and cancel can
	 * remove them from the map.
	 */
	List<Polyline> polylineList = new ArrayList<Polyline>();

	/**
	 * Built on the activity's main thread, so every branch can touch views and the map; worker
	 * threads only post messages here.
	 */
	private final Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Every reply closes the progress dialog first, unless the activity is finishing.
			if (!PipelineGaodeDingweiActivity.this.isFinishing()) {
				dismissDialog();
			}

			switch (msg.what) {
				// Error text, shown as a short toast.
				case 2:
					Toast.makeText(PipelineGaodeDingweiActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
				// Segments were saved: the returned records are appended to pipeseglist, the chain
				// and the queue are dropped, the button panels are swapped back and the map is
				// redrawn.
				case 3:
					List<HashMap<String, Object>> tempList = gson.fromJson(msg.obj.toString(),
							new TypeToken<List<HashMap<String, Object>>>() {
							}.getType());
					if (pipeseglist == null) {
						pipeseglist = new ArrayList<HashMap<String, Object>>();
					}
					if (tempList != null && tempList.size() > 0) {
						for (int i = 0; i < tempList.size(); i++) {
							HashMap<String, Object> pipe = tempList.get(i);
							pipeseglist.add(pipe);
						}
					}
					startWell = null;
					endWell = null;
					plseglist = null;
					gddlayout.setVisibility(View.GONE);
					titlelayout.setVisibility(View.VISIBLE);
					isglgdd = false;
					isUpdate = false;
					addWellCustomElements();
					Toast.makeText(PipelineGaodeDingweiActivity.this, "关联管道段成功", Toast.LENGTH_SHORT)
							.show();
					break;
				// Error text, shown as a long toast.
				case 4:
					Toast.makeText(PipelineGaodeDingweiActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
					break;
				// Nearby wells are merged in by GID. For example, with existing GIDs {a, b} and a
				// reply of {b, c}, only c is added; Objects.equals also treats two missing GIDs as
				// equal.
				case 5:
					clickedMarker = null;
					List<HashMap<String, Object>> tempList2 = gson.fromJson(msg.obj.toString(),
							new TypeToken<List<HashMap<String, Object>>>() {
							}.getType());
					for (HashMap<String, Object> tempHashMap : tempList2) {
						boolean flag = false;
						for (HashMap<String, Object> hashMap : wellList) {
							if (Objects.equals(tempHashMap.get("GID"), hashMap.get("GID"))) {
								flag = true;
							}
						}
						if (!flag) {
							wellList.add(tempHashMap);
						}

					}
					addWellCustomElements();
					break;
				// The pipe's wells replace the list, then the segment fetch follows, so wells are
				// always loaded before segments.
				case 6:
					wellList = gson.fromJson(msg.obj.toString(),
							new TypeToken<List<HashMap<String, Object>>>() {
							}.getType());
					PipeSegmentDataInit();
					break;
				case 7:
					// The segment list is replaced; wells embedded under each segment's "wells"
					// are copied into fresh maps and appended without the GID check that what 5
					// uses.
					pipeseglist = gson.fromJson(msg.obj.toString(),
							new TypeToken<List<HashMap<String, Object>>>() {
							}.getType());
					for (int i = 0; i < pipeseglist.size(); i++) {
						if (pipeseglist.get(i).get("wells") != null) {
							List<Map<String, Object>> twell_list = (List<Map<String, Object>>) pipeseglist
									.get(i).get("wells");
							for (int j = 0; j < twell_list.size(); j++) {
								HashMap<String, Object> mapPoint = new HashMap<String, Object>();
								mapPoint.putAll((twell_list.get(j)));
								wellList.add(mapPoint);
							}
						}
					}
					// A reload during an edit also ends linking mode.
					if (isUpdate) {
						startWell = null;
						endWell = null;
						gddlayout.setVisibility(View.GONE);
						titlelayout.setVisibility(View.INVISIBLE);
						isglgdd = false;
						isUpdate = false;
					}
					addWellCustomElements();
					break;
				case 8:
					// 关联管段数据
					PipeSegmentDataInit();
					startWell = null;
					endWell = null;
					gddlayout.setVisibility(View.GONE);
					titlelayout.setVisibility(View.INVISIBLE);
					isglgdd = false;
					isUpdate = false;
					addWellCustomElements();
					Toast.makeText(PipelineGaodeDingweiActivity.this, "关联管道段成功", Toast.LENGTH_SHORT)
							.show();
					break;
				// Queues a segment from the current startWell and endWell, which both must be set.
				case 9:
					pipesemSet();
					break;
				case 101:
					// Batch mode skips the details screen: getLastWell proposes the next numbered
					// well. An empty result (no wells, or no numeric "#" suffix) is filled as the
					// pipe's "#01" well.
					if (ApplicationValue.isBatchAdd) {
						HashMap<String, Object> last_well = getLastWell();

						if (last_well.isEmpty()) {
							last_well.put("wellSubName",  pipeIn.get("pipeName") + "#01");
							last_well.put("wellCode", pipeIn.get("pipeName") + "#01");
							last_well.put(selectid, pipeId);
							last_well.put("areaname", pipeIn.get("areaname"));
							last_well.put("areaname_Id", pipeIn.get("areaname_Id"));
							last_well.put("retion", pipeIn.get("retion"));
							last_well.put("oprStateId", pipeIn.get("oprStateId"));
							last_well.put("mntStateId", pipeIn.get("mntStateId"));
							last_well.put("lat", lat + "");
							last_well.put("lon", lon + "");
							last_well.put("prorertyBelong", pipeIn.get("prorertyBelong"));
							last_well.put("chanquanxz", pipeIn.get("chanquanxz"));
							last_well.put("needFace", "1");
							last_well.put("pipe",  pipeIn.get("pipeName"));
							last_well.put("domain", pipeIn.get("domain"));
						}

						addWell(last_well);
					} else {
						// Without batch mode, the details screen opens prefilled with the pipe's
						// attributes and the current position; its result comes back to
						// onActivityResult under request code 3.
						Intent intent = new Intent(PipelineGaodeDingweiActivity.this, WellInfoActivity.class);
						HashMap<String, Object> m = new HashMap<String, Object>();
						m.put(selectid, pipeId);
						m.put("areaname", pipeIn.get("areaname"));
						m.put("areaname_Id", pipeIn.get("areaname_Id"));
						m.put("retion", pipeIn.get("retion"));
						m.put("oprStateId", pipeIn.get("oprStateId"));
						m.put("mntStateId", pipeIn.get("mntStateId"));
						m.put("lat", lat + "");
						m.put("lon", lon + "");
						m.put("prorertyBelong", pipeIn.get("prorertyBelong"));
						m.put("chanquanxz", pipeIn.get("chanquanxz"));
						m.put("needFace", "1");
						m.put("pipe", pipeIn.get("pipeName"));
						if (pipeIn.get("domain") != null) {
							m.put("domain", pipeIn.get("domain").toString());
						}
						if (pipeIn.get("taskId") != null) {
							m.put("taskId", pipeIn.get("taskId"));
						}
						intent.putExtra("name", "well");
						intent.putExtra("mapData", m);
						intent.putExtra("titleName", "井");
						if (taskId != null){
							intent.putExtra("taskId", taskId);
						}
						startActivityForResult(intent, 3);
					}
					break;
				case 103:
					// Address text from the lookup. Everything up to and including the first "市"
					// is cut, e.g. "X市Y路" becomes "Y路"; otherwise this branch matches the one
					// above, plus "addr".
					String text = msg.obj.toString();
					if (text.contains("市")) {
						text = text.substring(text.indexOf("市") + 1);
					}
					if (ApplicationValue.isBatchAdd) {
						HashMap<String, Object> last_well = getLastWell();

						if (last_well.isEmpty()) {
							last_well.put("wellSubName", pipeIn.get("pipeName") + "#01");
							last_well.put("wellCode", pipeIn.get("pipeName")  + "#01");
							last_well.put(selectid, pipeId);
							last_well.put("areaname", pipeIn.get("areaname"));
							last_well.put("areaname_Id", pipeIn.get("areaname_Id"));
							last_well.put("retion", pipeIn.get("retion"));
							last_well.put("oprStateId", pipeIn.get("oprStateId"));
							last_well.put("mntStateId", pipeIn.get("mntStateId"));
							last_well.put("lat", lat + "");
							last_well.put("lon", lon + "");
							last_well.put("prorertyBelong", pipeIn.get("prorertyBelong"));
							last_well.put("chanquanxz", pipeIn.get("chanquanxz"));
							last_well.put("needFace", "1");
							last_well.put("pipe", pipeIn.get("pipeName"));
							last_well.put("domain", pipeIn.get("domain"));
						}
						last_well.put("addr", text);
						addWell(last_well);
					} else {
						Intent intent = new Intent(PipelineGaodeDingweiActivity.this, WellInfoActivity.class);
						HashMap<String, Object> m = new HashMap<String, Object>();
						m.put(selectid, pipeId);
						m.put("areaname", pipeIn.get("areaname"));
						m.put("areaname_Id", pipeIn.get("areaname_Id"));
						m.put("retion", pipeIn.get("retion"));
						m.put("oprStateId", pipeIn.get("oprStateId"));
						m.put("mntStateId", pipeIn.get("mntStateId"));
						m.put("lat", lat + "");
						m.put("lon", lon + "");
						m.put("prorertyBelong", pipeIn.get("prorertyBelong"));
						m.put("chanquanxz", pipeIn.get("chanquanxz"));
						m.put("needFace", "1");
						m.put("addr", text);
						m.put("pipe", pipeIn.get("pipeName"));
						if (pipeIn.get("domain") != null) {
							m.put("domain", pipeIn.get("domain").toString());
						}
						intent.putExtra("name", "well");
						intent.putExtra("mapData", m);
						intent.putExtra("titleName", "井");
						if (taskId != null){
							intent.putExtra("taskId", taskId);
						}
						startActivityForResult(intent, 3);
					}
					break;
				case 14:
					// 获取井数据
					TInfo tInfo = gson.fromJson(msg.obj.toString(),
							new TypeToken<TInfo>() {
							}.getType());
					wellList = tInfo.wellList;
					pipeseglist = tInfo.pipeSegmentList;
					for (int i = 0; i < pipeseglist.size(); i++) {
						if (pipeseglist.get(i).get("wells") != null) {
							List<Map<String, Object>> twell_list = (List<Map<String, Object>>) pipeseglist
									.get(i).get("wells");
							for (int j = 0; j < twell_list.size(); j++) {
								HashMap<String, Object> mapPoint = new HashMap<String, Object>();
								mapPoint.putAll((twell_list.get(j)));
								wellList.add(mapPoint);
							}
						}
					}
					if (isUpdate) {
						startWell = null;
						endWell = null;
						gddlayout.setVisibility(View.GONE);
						titlelayout.setVisibility(View.INVISIBLE);
						isglgdd = false;
						isUpdate = false;
					}
					addWellCustomElements();
					break;
				case 15:
					// The well was inserted. Its first returned record is handed to
					// onActivityResult as result 3, which appends it and redraws; an empty reply
					// changes nothing.
					List<HashMap<String, Object>> aidlist = gson.fromJson(msg.obj.toString(),
							new TypeToken<List<HashMap<String, Object>>>() {
							}.getType());
					if (aidlist == null || aidlist.size() == 0){
						return false;
					}

					HashMap<String,Object>cescore = aidlist.get(0);
					Intent intent = new Intent();
					intent.putExtra("mapData",cescore);
					onActivityResult(3, 3, intent);
					break;
				default:
					break;
			}

			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Permission strings default to "000" when absent, so the first-character checks below
		// always have a character to read.
		if (ApplicationValue.tyk_qx_map.get("well") != null) {
			qx_j = ApplicationValue.tyk_qx_map.get("well").toString();
		} else {
			qx_j = "000";
		}

		if (ApplicationValue.tyk_qx_map.get("pipeSegment") != null) {
			qx_gdd = ApplicationValue.tyk_qx_map.get("pipeSegment").toString();
		} else {
			qx_gdd = "000";
		}

		setContentView(R.layout.increase_tyk_activity_gaodepipe_mapmain);
		addwell_bt = (Button) findViewById(R.id.addwell_bt);
		glgdd_bt = (Button) findViewById(R.id.glgdd_bt);
		// userCode "0" hides both editing buttons, whatever the permissions.
		if (ApplicationValue.userCode.equals("0")) {
			addwell_bt.setVisibility(View.GONE);
			glgdd_bt.setVisibility(View.GONE);
		}
		if (qx_j.substring(0, 1).equals("0")) {
			addwell_bt.setVisibility(View.GONE);
		}
		if (qx_gdd.substring(0, 1).equals("0")) {
			glgdd_bt.setVisibility(View.GONE);
		}
		// 获取地图控件引用
		mMapView = (MapView) findViewById(R.id.bmapView);
		// 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
		mMapView.onCreate(savedInstanceState);

		// 创建图标集
		ImageView wellView = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk,
				new FrameLayout(this), false);
		wellView.setBackgroundResource(R.drawable.red_point);
		wellIcon = BitmapDescriptorFactory.fromView(wellView);

		ImageView wellView2 = (ImageView) LayoutInflater.from(this).inflate(R.layout.increase_item_gis_tyk,
				new FrameLayout(this), false);
		wellView2.setBackgroundResource(R.drawable.red_point_1);
		clickIcon = BitmapDescriptorFactory.fromView(wellView2);

		titlelayout = (LinearLayout) findViewById(R.id.titlelayout);
		gddlayout = (LinearLayout) findViewById(R.id.gddlayout);
		tp_sddw = (ImageView) findViewById(R.id.tp_sddw);
		gldw_hqzy = (Button) findViewById(R.id.gldw_hqzy);
		maplayout = (RelativeLayout) findViewById(R.id.maplayout);

		// init runs after every view is looked up, because the replies it triggers use the layouts
		// and the map.
		init();
		gldw_hqzy.setVisibility(View.GONE);

		// The title menu shows one entry, the opposite of the current batch state. Choosing it
		// flips ApplicationValue.isBatchAdd and stores the new value in shared preferences.
		setSdkTitle("管道定位", anchor -> {
			ArrayList<HashMap<String, Object>> list = new ArrayList<>();
			HashMap<String, Object> map1 = new HashMap<>();
			map1.put("text", ApplicationValue.isBatchAdd ? "关闭批量添加资源" : "开启批量添加资源");
			list.add(map1);
			new PopupDialog(context, list).setListener((window, data) -> {
				window.dismiss();

				if ("关闭批量添加资源".equals(data)) {
					ApplicationValue.isBatchAdd = false;
					context.getSharedPreferences("SAVE_DATA_LIKE_SET", MODE_PRIVATE).edit().putBoolean("SAVE_DATA_LIKE_SET_BATCH", false).apply();
				} else if ("开启批量添加资源".equals(data)) {
					ApplicationValue.isBatchAdd= true;
					context.getSharedPreferences("SAVE_DATA_LIKE_SET", MODE_PRIVATE).edit().putBoolean("SAVE_DATA_LIKE_SET_BATCH", true).apply();
				}

			}).showAsDropDown(anchor);
		});
	}

	/**
	 * 初始化AMap对象
	 */
	private void init() {
		// The map is set up before the well fetch, because the fetch's reply redraws on aMap.
		setUpMap();

		Intent intent = getIntent();
		// Intent extras give the pipe record, the key name, the pipe id and an optional task id;
		// all of them are used by later requests.
		pipeIn = (HashMap<String, Object>) intent.getSerializableExtra("pipe");
		selectid = intent.getStringExtra("selectid");
		pipeId = intent.getStringExtra("id");
		taskId = intent.getStringExtra("taskId");

		wellDataInit();
	}

	/**
	 * 设置一些amap的属性
	 */
	private void setUpMap() {
		aMap = mMapView.getMap();

		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationType(1);
		aMap.setMyLocationStyle(myLocationStyle);
		// With the activity as location source, the map calls activate, which creates and starts
		// the location client.
		aMap.setLocationSource(PipelineGaodeDingweiActivity.this);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(true);

		aMap.setOnCameraChangeListener(this);
		// Starts at the app's stored location at zoom 16; when the camera finishes moving, lat/lon
		// are updated.
		aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(App.getLocation(), 16));
		aMap.getUiSettings().setScaleControlsEnabled(true);
	}

	/**
	 * 地图移动到指定位置
	 *
	 * @param lat_i
	 * @param lon_i
	 */
	private void moveToCenter(double lat_i, double lon_i) {
		LatLng mCenterLatLng = new LatLng(lat_i, lon_i);
		aMap.animateCamera(CameraUpdateFactory.changeLatLng(mCenterLatLng));
	}

	/**
	 * 把井的数据添加到地图上 和绘画 管段
	 */
	private void addWellCustomElements() {
		// 清除多余的点
		mMarkers.clear();
		// Clearing removes every overlay, including the chain's dashed lines, so everything is
		// redrawn from wellList and pipeseglist.
		aMap.clear();

		double well_lat = (double) 0;
		double well_lon = (double) 0;
		for (int i = 0; i < wellList.size(); i++) {
			HashMap<String, Object> wellinfo = wellList.get(i);
			String well_name = "";

			// A missing or empty coordinate becomes 0.0, so such a well is still drawn, at 0,0.
			if (wellinfo.get("lat") != null && !wellinfo.get("lat").toString().equals("")) {
				well_lat = Double.parseDouble(wellinfo.get("lat").toString());
			} else {
				well_lat = 0.0;
			}

			if (wellinfo.get("lon") != null && !wellinfo.get("lon").toString().equals("")) {
				well_lon = Double.parseDouble(wellinfo.get("lon").toString());
			} else {
				well_lon = 0.0;
			}

			LatLng llA = new LatLng(well_lat, well_lon);

			MarkerOptions oA = new MarkerOptions().position(llA).icon(wellIcon).zIndex(9).draggable(false);
			Marker marker = aMap.addMarker(oA);
			// 设置当前井点对象
			marker.setObject(wellinfo);
			mMarkers.add(marker);
			Object wellSubName = wellinfo.get("wellSubName");
			// The label is the part from the last "#" on, e.g. "P1#07" shows "#07"; a name without
			// "#" is shown whole.
			if (wellSubName != null && !wellSubName.equals("")) {
				if (wellSubName.toString().contains("#")) {
					well_name = wellSubName.toString().substring(wellSubName.toString().lastIndexOf("#"), wellSubName.toString().length());
				} else {
					well_name = wellSubName.toString();
				}
			}

			TextOptions options = new TextOptions().backgroundColor(0xAA4682B4).fontSize(25).fontColor(Color.WHITE)
					.text(well_name).rotate(0).position(llA);
			aMap.addText(options);

			if (mMarkers.size() > 0) {
				// On the first redraw only, location updates stop and the camera pans to the first
				// well; the flag is cleared after the loop even when there are no wells.
				if (isFirstLoc) {
					// 首次加载时停止定位，移动到第一个井点
					if (mlocationClient != null) {
						mlocationClient.stopLocation();
					}
					aMap.setMyLocationEnabled(false);
					aMap.animateCamera(CameraUpdateFactory.changeLatLng(mMarkers.get(0).getPosition()));
				}
			} else {
				Toast.makeText(PipelineGaodeDingweiActivity.this, "没有井记录, 无法获取井经纬度", Toast.LENGTH_LONG).show();
			}

		}
		isFirstLoc = false;
		for (int i = 0; i < pipeseglist.size(); i++) {
			HashMap<String, Object> pipeObj = pipeseglist.get(i);
			LatLng star = null;
			LatLng end = null;
			// Linear search for the wells whose GID equals the segment's start and end device ids;
			// a segment is drawn only when both wells are found and have coordinates.
			for (int j = 0; j < wellList.size(); j++) {
				HashMap<String, Object> well = wellList.get(j);
				if (pipeObj.get("startDevice_Id") != null) {
					if (pipeObj.get("startDevice_Id").equals(well.get("GID"))) {
						// 找到起点位置
						if (well.get("lat") != null && well.get("lon") != null) {
							star = new LatLng(Double.parseDouble(well.get("lat").toString()),
									Double.parseDouble(well.get("lon").toString()));
						}
					}
				}
				if (pipeObj.get("endDevice_Id") != null) {
					if (pipeObj.get("endDevice_Id").equals(well.get("GID"))) {
						// 找到终点位置
						if (well.get("lat") != null && well.get("lon") != null) {
							end = new LatLng(Double.parseDouble(well.get("lat").toString()),
									Double.parseDouble(well.get("lon").toString()));
						}
					}
				}
			}
			if (star != null && end != null) {
				List<LatLng> lineL = new ArrayList<LatLng>();
				lineL.add(star);
				lineL.add(end);
				PolylineOptions polyline = null;
				// Colour rule: with both face locations, type "5" is green, a unionBuild other
				// than "0" is black, and any other segment is blue; without them, translucent red.
				if (pipeObj.get("startFaceLocation") != null && pipeObj.get("endFaceLocation") != null) {
					// 管段填充绿色
					if (pipeObj.get("pipeSegmentType") != null && pipeObj.get("pipeSegmentType").toString().equals("5")) {
						polyline = new PolylineOptions().width(6).color(Color.GREEN);
					} else {
						if (pipeObj.get("unionBuild") != null && !pipeObj.get("unionBuild").toString().equals("0")) {
							// 联合管段为黑色
							polyline = new PolylineOptions().width(6).color(Color.BLACK);
						} else {
							// 正常管段 填充为蓝色
							polyline = new PolylineOptions().width(6).color(Color.BLUE);
						}
					}
				} else {
					// 没有高程点的连接管段 ，填充为半透明红色
					polyline = new PolylineOptions().width(6).color(0xAAFF0000);
				}

				Polyline line = aMap.addPolyline(polyline);
				line.setPoints(lineL);
			}
		}

		// 添加图标Marker的监听事件
		aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				clickedMarker = marker;
				wellTemp = (HashMap<String, Object>) marker.getObject();
				// Only markers whose record has resLogicName "well" react.
				if (wellTemp.get("resLogicName").toString().equals("well")) {
					marker.setIcon(clickIcon);
					// 权限控制
					if (wellTemp.get("taskId") != null) {
					   if(!isMin(wellTemp)){
						   String task=(String)wellTemp.get("taskId");
						   if(!task.equals(""))
						   {
                               Toast.makeText(PipelineGaodeDingweiActivity.this,tishi(task), Toast.LENGTH_LONG).show();
						   }
						   return true;
					   }
					}
					if (isglgdd) {
						// 关联管段
						if (startWell == null) {
							// The first click in linking mode starts a new chain.
							startWell = new HashMap<String, Object>(wellTemp);
							// A new chain starts here; wells of an earlier chain are dropped.
							GwellList.clear();
							GwellList.add(startWell);
						} else {
							// Clicking the current start again undoes the last step. The last
							// chain entry, pending segment and dashed line are removed, and the
							// previous well becomes the start; undoing the chain's only well
							// leaves no start.
							if (wellTemp.get("GID").equals(startWell.get("GID"))) {
								clickedMarker.setIcon(wellIcon);
								// 再次点击起点井时撤销上一段，回到上一个井
								if (GwellList.size()>1)
								{
									GwellList.remove(GwellList.size()-1);
									startWell=new HashMap<String, Object>(GwellList.get(GwellList.size()-1));

									if (plseglist.size()>0)
									{
										//最后一个删除
										plseglist.remove(plseglist.size()-1);
									}
									if (polylineList.size()>0)
									{
										//删除一个红线
										polylineList.get(polylineList.size()-1).remove();
										polylineList.remove(polylineList.size()-1);
									}
								}
								else
								{
									GwellList.clear();
									startWell = null;
								}
								if (endWell != null) {
									huaxuxian();
								}
								return true;
							}
							// Clicking another well closes a step: a segment from start to this
							// well is queued and drawn, then this well becomes the start, so the
							// next click continues the chain.
							endWell = new HashMap<String, Object>(wellTemp);

							// 添加管段
							pipesemSet();
							// 画连接线
							huaxuxian();
							// 自动完成下一个管段 填充数据
							startWell = new HashMap<String, Object>(wellTemp);
							endWell = null;
							GwellList.add(wellTemp);
						}
					} else {
						// Outside linking mode, the map centres on the well (missing coordinates
						// count as 0.0) and its details open for editing under request code 3.
						moveToCenter(Double.parseDouble(wellTemp.get("lat") != null
										&& !wellTemp.get("lat").toString().equals("") ? wellTemp.get("lat").toString() : "0.0"),
								Double.parseDouble(wellTemp.get("lon") != null
										&& !wellTemp.get("lon").toString().equals("") ? wellTemp.get("lon").toString() : "0.0"));

						Intent intent = new Intent(PipelineGaodeDingweiActivity.this, WellInfoActivity.class);

						intent.putExtra("mapData", wellTemp);
						intent.putExtra("name", "well");
						intent.putExtra("isUpdate", true);

						startActivityForResult(intent, 3);
					}
				}
				return true;
			}

		});

	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// The map view gets low-memory notices along with its other lifecycle calls.
		mMapView.onLowMemory();
	}

	/**
	 * Draws the pending segment as a dashed translucent red line and records it in polylineList.
	 * It needs startWell and endWell, both with parseable "lat"/"lon".
	 */
	public void huaxuxian() {
		List<LatLng> lineL = new ArrayList<LatLng>();
		lineL.add(new LatLng(Double.parseDouble(startWell.get("lat").toString()),
				Double.parseDouble(startWell.get("lon").toString())));
		lineL.add(new LatLng(Double.parseDouble(endWell.get("lat").toString()),
				Double.parseDouble(endWell.get("lon").toString())));
		PolylineOptions polyline = new PolylineOptions().width(6).color(0xAAFF0000).setDottedLine(true);
		Polyline line = aMap.addPolyline(polyline);
		line.setPoints(lineL);
		polylineList.add(line);
	}

	/**
	 * 获取当前位置附近的井和管段
	 *
	 * @param v
	 */
	public void huoqu_onc(View v) {
		// Searches with radius "500" around the current position; a success (what 14) replaces
		// both lists.
		if (lat != 0 && lon != 0) {
			HashMap<String, Object> wellSearch = new HashMap<String, Object>();
			wellSearch.put("lon", lon + "");
			wellSearch.put("lat", lat + "");
			wellSearch.put("id", pipeId);
			wellSearch.put("resLogicName", "well");
			wellSearch.put("radius", "500");

			getDataWellAndPipeLine(wellSearch);
		} else {
			Toast.makeText(PipelineGaodeDingweiActivity.this, "请先点击【当前位置】或【手动定位】获取当前经纬度", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Loads the pipe's wells on a worker thread, up to 10000 records from start "1"; success posts
	 * what 6 and failure posts what 4.
	 */
	private void wellDataInit() {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				HashMap<String, Object> objMap = new HashMap<>();
				objMap.put(selectid, pipeId);
				objMap.put("resLogicName", "well");
				objMap.put("needLedUp", "1");
				objMap.put("needFace", "1");
				objMap.put("start", "1");
				objMap.put("limit", "10000");
				String result = gson.toJson(objMap);
				Log.d("ResultStr", result);
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("jsonRequest", result));
				String result1 = new httpconnect().httpGetData("rm!getWellInPipe.interface", pairs,
						PipelineGaodeDingweiActivity.this);
				Log.d("AddrList==>", "result==>" + result1);

				try {
					Message msg = new Message();
					// Replies are JSON with "result" and "info"; "0" means success. A null reply
					// turns into the text "null", fails to parse, and ends up as the network-error
					// message.
					JSONObject JSO = new JSONObject(String.valueOf(result1));
					String infomation = JSO.getString("info");
					if (JSO.getString("result").equals("0")) {
						msg.setData(null);
						msg.what = 6;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					} else {
						msg.setData(null);
						msg.what = 4;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(4, "网络异常"));
				}
			}

		}.start();
	}

	/**
	 * Loads the pipe's segments; success posts what 7, which also expands each segment's embedded
	 * wells.
	 */
	private void PipeSegmentDataInit() {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				HashMap<String, Object> objMap = new HashMap<>();
				objMap.put(selectid, pipeId);
				objMap.put("resLogicName", "pipeSegment");
				objMap.put("start", "1");
				objMap.put("limit", "10000");
				String result = gson.toJson(objMap);
				Log.d("ResultStr", result);
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("jsonRequest", result));
				String result1 = new httpconnect().httpGetData("rm!getCommonData.interface", pairs,
						PipelineGaodeDingweiActivity.this);
				Log.d("AddrList==>", "result==>" + result1);

				try {
					Message msg = new Message();
					JSONObject JSO = new JSONObject(String.valueOf(result1));
					String infomation = JSO.getString("info");
					if (JSO.getString("result").equals("0")) {
						msg.what = 7;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					} else {
						msg.what = 4;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(4, "网络异常"));
				}
			}
		}.start();
	}

	/**
	 * Gson target for the what 14 reply; its field names must match the reply's "wellList" and
	 * "pipeSegmentList" keys.
	 */
	public class TInfo {
		public List<HashMap<String, Object>> wellList;
		public List<HashMap<String, Object>> pipeSegmentList;
	}

	/**
	 * Nearby wells and segments request; errors go to what 2, a short toast, and success goes to
	 * what 14.
	 */
	private void getDataWellAndPipeLine(final HashMap<String, Object> bean) {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				String jsonString = gson.toJson(bean);
				Log.d("ResultStr", jsonString);
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("jsonRequest", jsonString));
				String result = new httpconnect().httpGetData("GIS!getResByPageAndLatLon.interface", pairs,
						PipelineGaodeDingweiActivity.this);
				Log.d("AddrList==>", "result==>" + result);

				try {
					Message msg = new Message();
					JSONObject JSO = new JSONObject(String.valueOf(result));
					String infomation = JSO.getString("info");
					if (JSO.getString("result").equals("0")) {
						msg.what = 14;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();
	}

	DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	/**
	 * 当前位置
	 *
	 * @param v
	 */
	public void now_onc(View v) {
		// Back to live location: hides the crosshair, shows the location dot and restarts the
		// client if it still exists.
		tp_sddw.setVisibility(View.GONE);

		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(true);
		if (mlocationClient != null) {
			mlocationClient.startLocation();
		}

		isD=false;
	}

	/**
	 * 手动定位
	 *
	 * @param v
	 */
	public void self_onc(View v) {
		// Manual positioning: location stops and the camera centre becomes the position through
		// onCameraChangeFinish. The redraw restores the overlays that clear removed.
		tp_sddw.setVisibility(View.VISIBLE);
		aMap.clear();
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
		}
		aMap.setMyLocationStyle(null);
		aMap.setMyLocationEnabled(false);

		isD=true;
		addWellCustomElements();
	}

	/**
	 * 获取附近井
	 *
	 * @param v
	 */
	public void near_onc(View v) {
		// Sends the current lat/lon as they are; the reply (what 5) is merged into wellList by
		// GID.
		HashMap<String, Object> wellSearch = new HashMap<String, Object>();
		wellSearch.put("lat", lat + "");
		wellSearch.put("lon", lon + "");
		getNearWellData(wellSearch);

	}

	/**
	 * 添加井
	 *
	 * @param v
	 */
	public void addwell_onc(View v) {
		// The address lookup gets mHandler, so its result arrives through the handler's address
		// branch, where the new well is built.
		if (lat != 0 && lon != 0) {
			Geocoder geocoder = new Geocoder(this);
			geocoder.getAddrString(lat, lon,mHandler);
		} else {
			Toast.makeText(PipelineGaodeDingweiActivity.this, "请先点击【当前位置】或【手动定位】获取当前经纬度", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 关联管道段
	 *
	 * @param v
	 */
	public void glgdd_onc(View v) {
		// Enters linking mode; the redraw resets any clicked-marker icons before the edit panel is
		// shown.
		isglgdd = true;
		addWellCustomElements();
		titlelayout.setVisibility(View.GONE);
		gddlayout.setVisibility(View.VISIBLE);

	}

	/**
	 * 管道段 取消
	 *
	 * @param v
	 */
	public void cancel_onc(View v) {
		// Leaves linking mode without saving: the queue is dropped and every dashed line is
		// removed. GwellList is cleared by the next chain's first click.
		isUpdate = false;
		isglgdd = false;
		if (tp_sddw != null && isD) {
			tp_sddw.setVisibility(View.VISIBLE);
		}
		titlelayout.setVisibility(View.VISIBLE);
		gddlayout.setVisibility(View.GONE);
		startWell = null;
		endWell = null;
		plseglist = null;

		if (polylineList != null){
			for (int i = 0; i<polylineList.size(); i++){
				polylineList.get(i).remove();
			}
			polylineList.clear();
		}
	}

	/**
	 * 管道段 保存
	 *
	 * @param v
	 */
	public void save_onc(View v) {
		// With nothing queued, saving only leaves linking mode; otherwise the queue is sent and
		// the what 3 reply finishes the edit.
		if (plseglist == null || plseglist.size() == 0) {
			startWell = null;
			endWell = null;
			plseglist = null;
			gddlayout.setVisibility(View.GONE);
			titlelayout.setVisibility(View.VISIBLE);
			isglgdd = false;
			isUpdate = false;

			return;
		}

		makeNewPipeSegment();

	}

	// 计算杆间的距离
	public float getDistance(double lat_a, double lng_a, double lat_b, double lng_b) {
		// Location.distanceBetween gives metres, rounded half-up to two decimals, e.g. 12.345
		// becomes 12.35, then narrowed to float.
		float[] tmp = new float[1];
		Location.distanceBetween(lat_a, lng_a, lat_b, lng_b, tmp);
		Log.d("计算杆路段长度", lat_a + "/" + lng_a + "/" + lat_b + "/" + lng_b);
		BigDecimal bd = BigDecimal.valueOf(tmp[0]);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.floatValue();
	}

	private void pipesemSet() {
		// Builds one queued segment from startWell to endWell. Both wells need "wellSubName",
		// "lat" and "lon", and pipeIn needs "pipeName".
		HashMap<String, Object> pssmap = new HashMap<>();
		// The name joins the pipe name and both well names, e.g. pipe "P1" with wells "P1#01" and
		// "P1#02" gives "P1（P1#01_P1#02）"; the code gets the same value.
		String pipeSegname = pipeIn.get("pipeName").toString() + "（"
				+ startWell.get("wellSubName").toString() + "_"
				+ endWell.get("wellSubName").toString() + "）";
		pssmap.put(selectid, pipeId);
		pssmap.put("pipe", pipeIn.get("pipeName").toString());
		pssmap.put("pipeSegName", pipeSegname);
		pssmap.put("pipeSegmentCode", pipeSegname);
		pssmap.put("pipeSegmentType", 1);
		pssmap.put("startDevice", startWell.get("wellSubName").toString());
		pssmap.put("endDevice", endWell.get("wellSubName").toString());
		if (pipeIn.get("oprStateId") != null) {
			pssmap.put("oprStateId", pipeIn.get("oprStateId").toString());
		}

		if (pipeIn.get("mntStateId") != null) {
			pssmap.put("mntStateId", pipeIn.get("mntStateId").toString());
		}

		if (pipeIn.get("domain") != null) {
			pssmap.put("domain", pipeIn.get("domain").toString());
		}
		if (pipeIn.get("retion") != null) {
			pssmap.put("retion", pipeIn.get("retion").toString());
		}
		if (pipeIn.get("chanquanxz") != null) {
			pssmap.put("chanquanxz", pipeIn.get("chanquanxz").toString());
		}
		if (pipeIn.get("prorertyBelong") != null) {
			pssmap.put("prorertyBelong", pipeIn.get("prorertyBelong").toString());
		}
		if (pipeIn.get("areaname_Id") != null && pipeIn.get("areaname") != null) {
			pssmap.put("areaname_Id", pipeIn.get("areaname_Id").toString());
			pssmap.put("areaname", pipeIn.get("areaname").toString());
		}
		if (endWell != null) {
			pssmap.put("endDevice_Id", endWell.get("GID"));
			pssmap.put("endDevice_Type", 1);
			pssmap.put("endDevice", endWell.get("wellSubName").toString());
		}
		if (startWell != null) {
			pssmap.put("startDevice_Id", startWell.get("GID"));
			pssmap.put("startDevice_Type", 1);
			pssmap.put("startDevice", startWell.get("wellSubName").toString());
		}

		pssmap.put("resLogicName", "pipeSegment");

		//设置管段的两点的距离
		Double slat = Double.parseDouble(startWell.get("lat").toString());
		Double slon = Double.parseDouble(startWell.get("lon").toString());
		Double elat = Double.parseDouble(endWell.get("lat").toString());
		Double elon = Double.parseDouble(endWell.get("lon").toString());
		// The length is stored only when all four coordinates are non-zero, so a well placed at 0
		// leaves the segment without a length.
		if (slat != 0 && slon != 0 && elat != 0 && elon != 0) {
			pssmap.put("pipeSegmentLength", getDistance(slat, slon, elat, elon) + "");
		}


		if (taskId != null) {
			pssmap.put("taskId", taskId);
		}

		// The queue is recreated here because save and cancel leave it null.
		if (plseglist == null) {
			plseglist = new ArrayList<HashMap<String, Object>>();
		}

		plseglist.add(pssmap);

	}

	/**
	 * Nearby-well query with "isAll" and "needFace" set; success posts what 5, which merges by
	 * GID.
	 */
	private void getNearWellData(final HashMap<String, Object> wellSearch) {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				Gson gson = new Gson();
				wellSearch.put("resLogicName", "well");
				wellSearch.put("isAll", "1");
				wellSearch.put("needFace", "1");

				String jsonString = gson.toJson(wellSearch);
				Log.d("ResultStr", jsonString);

				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("jsonRequest", jsonString));
				String result = new httpconnect().httpGetData("rm!getCommonData.interface", pairs,
						PipelineGaodeDingweiActivity.this);
				Log.d("AddrList==>", "result==>" + result);

				try {
					Message msg = new Message();
					JSONObject JSO = new JSONObject(String.valueOf(result));
					String infomation = JSO.getString("info");
					if (JSO.getString("result").equals("0")) {
						msg.what = 5;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					} else {
						msg.what = 4;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(4, "网络异常"));
				}
			}
		}.start();
	}

	/**
	 * Sends the whole queue as one JSON array in a single insert; success posts what 3 with the
	 * saved records.
	 */
	private void makeNewPipeSegment() {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				Gson gson = new Gson();

				String jsonString = gson.toJson(plseglist);
				Log.d("ResultStr", jsonString);

				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("jsonRequest", jsonString));
				String result = new httpconnect().httpGetData("rm!insertCommonData.interface", pairs,
						PipelineGaodeDingweiActivity.this);
				Log.d("AddrList==>", "result=insertData.interface=>" + result);

				try {
					Message msg = new Message();
					JSONObject JSO = new JSONObject(String.valueOf(result));
					String infomation = JSO.getString("info");
					if (JSO.getString("result").equals("0")) {
						msg.what = 3;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					} else {
						msg.what = 4;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(4, "网络异常"));
				}
			}
		}.start();
	}

	/**  -- 按该管线最大井号生成下一个井的数据 -- */
	private HashMap<String,Object> getLastWell() {

		HashMap<String, Object> result = new HashMap<>();
		// An empty map tells the caller that no numbered well was found, so it builds the "#01"
		// well itself.
		if (wellList == null || wellList.isEmpty()) return result;

		// 最大号变量（最终结果）
		AtomicInteger maxSuffix = new AtomicInteger(-1);
		for (HashMap<String, Object> item : wellList) {

			String wellSubName = String.valueOf(item.get("wellSubName")).replace(" ", "");
			if (!wellSubName.contains("#")) continue;

			String suffix = wellSubName.substring(wellSubName.lastIndexOf("#")).replace("#", "");

			try {
				int num = Integer.parseInt(suffix);
				// 更新最大号
				if (num > maxSuffix.get()) {
					// Each new maximum rebuilds the whole result, so the final map always follows
					// the highest-numbered well.
					maxSuffix.set(num);
					String nextWellName = pipeIn.get("pipeName") + "#" + String.format(Locale.getDefault(), "%02d", maxSuffix.get() + 1);

					result.put("wellSubName", nextWellName);
					result.put("wellCode", nextWellName);
					result.put(selectid, pipeId);
					result.put("areaname", item.get("areaname"));
					result.put("areaname_Id", item.get("areaname_Id"));
					result.put("retion", item.get("retion"));
					result.put("oprStateId", item.get("oprStateId"));
					result.put("mntStateId", item.get("mntStateId"));
					result.put("lat", lat + "");
					result.put("lon", lon + "");
					result.put("prorertyBelong", item.get("prorertyBelong"));
					result.put("chanquanxz", item.get("chanquanxz"));
					result.put("needFace", item.get("needFace"));
					result.put("pipe", item.get("pipeName"));
					result.put("domain", item.get("domain"));
					result.put("manholeTypeEnumId", item.get("manholeTypeEnumId"));
				}

			} catch (NumberFormatException ignored) {
			}
		}
		return result;
	}

	/**
	 * Inserts one well as a "well" record; success posts what 15 and any failure posts what 2 with
	 * a message.
	 */
	private void addWell(final HashMap<String, Object> wellmap) {
		showDialog();
		new Thread() {
			@Override
			public void run() {
				wellmap.put("resLogicName", "well");
				String jsonString = gson.toJson(wellmap);
				Log.d("ResultStr==>", jsonString);

				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("jsonRequest", jsonString));
				String result = new httpconnect().httpGetData("rm!insertCommonData.interface", pairs,
						PipelineGaodeDingweiActivity.this);

				// A null or empty reply sends what 2.
				if (result == null || "".equals(result)) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
					return;
				}

				try {
					Message msg = new Message();
					JSONObject JSO = new JSONObject(result.toString());
					String infomation = JSO.getString("info");
					if (JSO.getString("result").equals("0")) {
						msg.what = 15;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = infomation;
						mHandler.sendMessage(msg);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 covers the details screen and what 15. Result 2 replaces the well with
		// the same GID, 3 appends, and 4 removes by GID; any result with data redraws the map.
		if (requestCode == 3) {
			if (data != null) {
				HashMap<String, Object> well = (HashMap<String, Object>) data.getSerializableExtra("mapData");

				if (resultCode == 2) {
					// 更新井表
					for (int i = 0; i < wellList.size(); i++) {
						if (wellList.get(i).get("GID").toString().equals(well.get("GID").toString())) {
							wellList.set(i, well);
						}
					}
				} else if (resultCode == 3) {
					// 添加新井
					wellList.add(well);
				} else if (resultCode == 4) {
					// 删除井表
					for (int i = 0; i < wellList.size(); i++) {
						if (wellList.get(i).get("GID").toString().equals(well.get("GID").toString())) {
							wellList.remove(i);
						}
					}
				}

				addWellCustomElements();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();

		// Pausing stops and destroys the location client, so fixes stop until the map calls
		// activate again.
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Fixes count only between activate and deactivate and only with error code 0; they move
		// the location dot and overwrite lat/lon.
		if (mListener != null && amapLocation != null) {
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				 lat = amapLocation.getLatitude();
				 lon = amapLocation.getLongitude();
			} else {
				String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
				Log.e("AmapErr", errText);
			}
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		// The client is created once and reused until deactivate nulls it.
		if (mlocationClient == null) {
			// 初始化定位
			mlocationClient = new AMapLocationClient(this);
			// 初始化定位参数
			mLocationOption = new AMapLocationClientOption();
			// 设置定位回调监听
			mlocationClient.setLocationListener(this);
			// 设置定位高精度模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			// 启动定位
			mlocationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;

	}

	@Override
	public void onCameraChange(CameraPosition arg0) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// The camera's final target overwrites lat/lon, so the last pan or fix decides the
		// position used for new wells and searches.
		LatLng latLng = cameraPosition.target;
		lat = latLng.latitude;
		lon = latLng.longitude;
	}
	/**
	 * Builds the no-permission message from a "#"-separated taskId with empty parts dropped: the
	 * first part is the work-order number and each later part a receiver. E.g. "T1#u1#u2" gives
	 * "…T1，接收人：u1，接收人：u2". The caller passes only non-empty values.
	 */
	public String tishi(String str)
	{
		String [] arr = str.split("#");
		List<String> list =new ArrayList<>();
		for(int i=0 ;i<arr.length;i++)
		{
			if(!arr[i].equals(""))
			{
				list.add(arr[i]);
			}
		}
		String result="无权操作该工单资源，该资源工单编号为："+list.get(0);
		for(int i =1 ;i<list.size();i++)
		{
			result=result+"，接收人："+list.get(i);
		}
		return result;
	}
	/**
	 * True when any "#"-separated part of taskId equals the current user, e.g. "T1#u1" with mUser
	 * "u1"; the first part is compared too. A missing taskId throws, so callers check it first.
	 */
	public Boolean isMin(HashMap<String,Object> wellTemp) {
		String task = wellTemp.get("taskId").toString();
		String[] tasks = task.split("#");
		for(int i =0;i<tasks.length;i++)
		{
			if(tasks[i].equals(ApplicationValue.mUser))
			{
				return true;
			}
		}
		return false;
	}
}

/*
 * Builds an editing screen for one resource record at runtime from a template chosen by the "name"
 * extra, fills it from a passed record, checks it and sends it to the server. onCreate reads the
 * extras, getJurisdiction turns the permission string into button flags, init binds the fixed
 * views, and initPro creates one row per template entry, registering each widget in a per-kind map
 * keyed by field name. ViData or ViData_Y then copy mapData into those widgets, and save_MapData
 * copies them back before saveData posts the map on a worker thread and mHandler reports the
 * outcome to the caller. Picker buttons record the launching row in auto_chTest so
 * onActivityResult knows which fields and ids to fill. A per-resource copy of the form can be
 * stored in and restored from SharedPreferences as a local template.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.journal.JournalLogActivity;
import com.mc.resourcesv2.auto.map.Geocoder;
import com.mc.resourcesv2.auto.map.LocationActivity;
import com.mc.resourcesv2.auto.pro.info.TestChViewInfo;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.views.fiber.BindRfidForGldActivity;
import com.mc.resourcesv2.base.ActionSheetDialog;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.ValueUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;
import com.mc.resourcesv2.utils.view.PopupDialog;
import com.mc.resourcesv2.view.common.TestRegionSelectActivity2;
import com.mc.resourcesv2.view.photo.tyk.TYKPhotoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen whose content comes entirely from a TestViewInfo template; the empty hooks
 * customPro, Custom_View, Custom_View_In_Id and setRfidEdit, together with the public and
 * protected widget maps, are the points where an extending class can change the template, the
 * built rows, the step before saving and an rfid field.
 */
public class TestActivity extends BaseActivity {

	/**
	 * The one Gson instance serializes the request body and the local template, and parses the
	 * list the server returns after a save.
	 */
	protected Gson gson = GsonUtils.getGson();
	public Button btn_save = null;
	public Button btn_cancel = null;
	public Button btn_photo = null;
	public Button btn_power = null;
	protected Button btn_do = null;
	protected Button btn_xx = null;
	protected LinearLayout main_layout = null;
	LinearLayout subName_layout = null;
	public LinearLayout layout_button = null;
	public EditText sub_name_edit = null;
	public LinearLayout all_linearlayout = null;//必填框记载的地方
	public LinearLayout yincang_linearlayout = null;//非必填框记载的地方

	/**
	 * Shared layout parameters (full width, wrap height, weight 1) given to the views built in
	 * code for type 9 rows; onDestroy sets the field to null.
	 */
	public ViewGroup.LayoutParams viewP = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT, 1);
	/**
	 * Text inputs of types 1, 4, 5, 6, 7, 8, 9 and 11, keyed by the template field name (name1 or
	 * name2); each view's main tag holds that same name, and save_MapData uses the tag as the key
	 * in mapData.
	 */
	public HashMap<String, EditText> editMap = new HashMap<String, EditText>();
	/**
	 * Combined-name labels of type 9 rows keyed by name3; they are filled and saved like inputs,
	 * so the built name goes into mapData under name3.
	 */
	public HashMap<String, TextView> textviewMap = new HashMap<String, TextView>();
	/**
	 * Date-only fields (type 2); save_MapData and save_Model_Data convert their text with
	 * CommonUtils.StringToDate before storing it.
	 */
	public HashMap<String, EditText> editMap_Date = new HashMap<String, EditText>();
	/**
	 * Date-and-time fields (type 10), converted with CommonUtils.StringToDateAndTime on save.
	 */
	public HashMap<String, EditText> editMap_DateTime = new HashMap<String, EditText>();
	/**
	 * Spinners of types 3 and 11; those with hidden options carry the hidden indices under
	 * R.id.tag, which ViData and ViData_Y use to turn a stored index into an adapter position.
	 */
	public HashMap<String, Spinner> spinnerMap = new HashMap<String, Spinner>();
	/**
	 * Row titles keyed by name1, except the type 11 equipment title, which is keyed by text2;
	 * ViData makes a title visible when the record has a value under the same key.
	 */
	public HashMap<String, TextView> tvMap = new HashMap<String, TextView>();
	/**
	 * Record being edited, taken from the "mapData" extra and null when none was passed;
	 * save_MapData creates it when needed and it becomes the JSON request body, and the delete
	 * result passes it back to the caller.
	 */
	public HashMap<String, Object> mapData = null;
	public String taskId;

	public int mYear;
	public int mMonth;
	public int mDay;
	private int mHour;
	private int mMinute;
	private int mSecond;

	/**
	 * Decides between the update and insert endpoints, result code 2 or 3, whether pickers and the
	 * photo action that need a saved record may open, and whether the local-template buttons are
	 * hidden.
	 */
	public boolean isUpdate = false;
	/**
	 * editMap key that mHandler case 103 writes a looked-up address into; a type 5 button sets it
	 * to that row's name1, and a location result (request 9) sets it to "addr".
	 */
	String addr_temp_string = null;
	String areaNo_temp_string = null;
	String generatorId_temp_string=null;
	/**
	 * Naming rule from the template: parts joined with '+', where a part naming a field takes that
	 * field's value and a part containing '<' is literal text; the string "null" is treated as no
	 * rule when showing the name row and when saving.
	 */
	protected String subName = null;
	/**
	 * Parts of subName; their positions are the keys of the four maps below and of the array
	 * createName fills.
	 */
	protected String[] names;
	/**
	 * Part position to the widget that supplies it; the Optional maps hold again the widgets whose
	 * row is not required, so createName can drop the literal part placed just before an empty
	 * optional value.
	 */
	protected HashMap<Integer, Spinner> subNameSpinerMap = new HashMap<Integer, Spinner>();
	protected HashMap<Integer, EditText> subNameEditTextMap = new HashMap<Integer, EditText>();
	protected HashMap<Integer, Spinner> subNameOptionalSpinerMap = new HashMap<Integer, Spinner>();
	protected HashMap<Integer, EditText> subNameOptionalEditTextMap = new HashMap<Integer, EditText>();

	protected PopupDialog popupDialog;// 提供删除/日志等菜单按钮

	/**
	 * Template for this screen; when it stays null initPro finishes the activity and onCreate
	 * returns before any data is shown.
	 */
	protected TestViewInfo testview = null;
	public String beanName = null;
	/**
	 * Position of the record in the caller's list, passed back unchanged in every result intent.
	 */
	public int selectIndex = 0;
	public boolean isChild;
	/**
	 * Row whose picker was launched last; onActivityResult for requests 11, 12 and 15 writes the
	 * returned values into this row's fields, so each picker button sets it before starting the
	 * activity.
	 */
	private TestChViewInfo auto_chTest = null;
	/**
	 * The temp_text entry chosen by a type 11 spinner, split on '|': [0] is the resource type
	 * passed to the picker, [1] the key of the id and [2] the key of the display text in the map
	 * the picker returns.
	 */
	private String[] auto_Type_11 = null;
	/**
	 * Ids chosen through pickers during this session, keyed as name1 + "_Id", as a type 11 row's
	 * name3, or as returned by the rfid binding screen; save_MapData copies them into mapData
	 * after the widget values, so an id here replaces a widget value stored under the same key.
	 */
	private HashMap<String, String> auto_map_id = new HashMap<String, String>();

	/**
	 * True while the optional-fields panel is hidden; btn_xx flips it and the panel's visibility
	 * together.
	 */
	private boolean isyc = true;
	public String qx = null;
	public Boolean isAdd = false;
	public Boolean isDelete = false;
	public Boolean isUpData = false;
	/**
	 * When true, save_onc skips collecting and checking the widgets, and saveData adds
	 * onlyUpdateRfid = "1" to the request.
	 */
	public Boolean isWQX = false;
	public Boolean isJT = false;
	public boolean isCopy;
	/**
	 * Filter for the OBDPoint ssRoom picker; this class only reads it, and while it is null or
	 * empty that picker shows a toast instead of opening.
	 */
	public String ssBuildingUnit_Id = null;
	public RelativeLayout mould_rl = null;
	public Button arrow_bt = null;

	//入库-入库信息可见
	public boolean isViInsertButton=false;
	//入库-编辑可见
	public boolean isViUpdateButton=false;
	//入库-删除可见
	public boolean isViDeleteButton=false;

	/**
	 * Extras are read first because every later step depends on them: beanName selects the
	 * template and permission entry, and isUpdate and isCopy decide the fill method and the menus.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		baseTitleState = "2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_r_test_info_new);
		Intent intent = this.getIntent();
		beanName = this.getIntent().getStringExtra("name");
		isUpdate = intent.getBooleanExtra("isUpdate", false);
		isCopy = intent.getBooleanExtra("isCopy", false);
		isChild = intent.getBooleanExtra("isChild", false);
		selectIndex = intent.getIntExtra("selectIndex", 0);
		taskId = intent.getStringExtra("taskId");
		mapData = (HashMap<String, Object>) intent.getSerializableExtra("mapData");
		// Must run before initPro, which reads isViDeleteButton and isViUpdateButton to decide on
		// the delete menu entry and the save button.
		getJurisdiction(beanName,isUpdate);
		init();
		initPro();//模板根据属性创建 初始化进去
		// initPro has already called finish() when no template was found; returning here keeps the
		// rest of onCreate from using a null testview.
		if (testview == null) {
			return;
		}
		Vi_Model_Btn();
		Custom_View();
		if (testview.name != null) {
			// The title's click opens the menu; popupDialog stays null in copy mode because
			// addMenu returns early, hence the null check.
			setSdkTitle(String.format("%s信息", testview.name), view -> {
				if (popupDialog != null) {
					popupDialog.showAsDropDown(view);
				}
			});
		}
		// Editing or copying an existing record uses ViData, which also makes titles and field
		// containers visible; a new record with preset values uses ViData_Y, which only sets
		// values.
		if (mapData != null) {
			if (isUpdate || isCopy) {
				ViData();//修改赋值
			} else {
				ViData_Y();//新增时赋值
			}
		}
	}

	//管理员特殊权限编辑-当前资源编辑权限
	@Override
	public void getJurisdiction(String beanName,boolean isUpdate) {
		//解析字符串
		String jurisdiction="000";
		// Reads the permission string stored for beanName in ApplicationValue.tyk_qx_map;
		// character 0 grants insert, 1 delete and 2 update, each enabled by '1', and no entry
		// means "000", which grants nothing. The string must have at least three characters for
		// the charAt calls.
		if (ApplicationValue.tyk_qx_map!=null) {
			if(ApplicationValue.tyk_qx_map.get(beanName)!=null){
				jurisdiction=ApplicationValue.tyk_qx_map.get(beanName).toString();//->长度为3 权限‘1’启用
			}
		}
		boolean isVi_Insert=(jurisdiction.charAt(0)=='1')?true:false;//入库
		boolean isVi_Delete=(jurisdiction.charAt(1)=='1')?true:false;//删除
		boolean isVi_Update=(jurisdiction.charAt(2)=='1')?true:false;//修改
		//信息
		isViDeleteButton=isVi_Delete;
		isViInsertButton=isVi_Insert;
		//编辑
		if (!isVi_Update &&isVi_Insert==false) {
			isViUpdateButton=false;

		}else{
			isViUpdateButton=true;
			//有入库权限但无修改权限时，编辑已有资源不显示
			if (isVi_Insert == true&&isUpdate) {
				if (isVi_Update==false) {
					isViUpdateButton=false;
				}

			}
		}

	}

	
	/**
	 * Binds the fixed views; the save and detail buttons start hidden, and initPro shows them when
	 * the template and permissions allow it or when an optional row exists.
	 */
	public void init() {
		btn_save = findViewById(R.id.btn_save);
		btn_save.setVisibility(View.GONE);
		btn_cancel = findViewById(R.id.btn_cancel);
		btn_photo=findViewById(R.id.btn_photo);
		btn_power=findViewById(R.id.btn_power);
		btn_do = findViewById(R.id.btn_do);
		btn_xx = findViewById(R.id.btn_xx);
		btn_xx.setVisibility(View.GONE);
		main_layout = findViewById(R.id.main);
		all_linearlayout = findViewById(R.id.all_linearlayout);
		yincang_linearlayout = findViewById(R.id.yincang_linearlayout);
		layout_button = findViewById(R.id.layout_button);
		subName_layout = findViewById(R.id.subName_layout);
		sub_name_edit = findViewById(R.id.sub_name_edit);

		// Toggles the panel holding the non-required rows and switches the button label between
		// "show details" and "hide details".
		btn_xx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isyc) {
					yincang_linearlayout.setVisibility(View.VISIBLE);
					isyc = false;
					btn_xx.setText("隐藏详情");
				} else {
					yincang_linearlayout.setVisibility(View.GONE);
					isyc = true;
					btn_xx.setText("详细信息");
				}
			}
		});
		mould_rl = findViewById(R.id.mould_rl);
		arrow_bt = findViewById(R.id.arrow_bt);
		// A saved local template for this resource shows the template panel at start;
		// Vi_Model_Btn, which runs later, hides it again when editing an existing record.
		SharedPreferences sp = getSharedPreferences("SAVE_MOULD",
				MODE_PRIVATE);
		if (!sp.getString(beanName,"").equals("")) {
			mould_rl.setVisibility(View.VISIBLE);
			arrow_bt.setVisibility(View.GONE);
		}
	}

	// 1.根据properties文件配置资源配置，生成页面

	public void initPro() {
		// Loads the template from an asset named "UNI_" + beanName + ".properties" unless testview
		// is already set, then builds every row and the name binding; without a template it shows
		// a toast and finishes the activity.
		if (testview == null)
			testview = GetEquProperties.getAssetTestViewProperties(this,
					"UNI_" + beanName + ".properties");
		if (testview == null) {
			Toast.makeText(this, "未找到模板信息", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// The hook runs before menus and rows are built, so changes it makes to the template shape
		// the whole form.
		customPro(testview);
		//根据权限显示按钮
		if (testview.btnVi_Delete!=0) {
			if (isViDeleteButton) {
				addMenu("删除", -1, this::delete_onc);
			}
		}
		if (testview.btnVi_Save!=0 && isViUpdateButton) {
			btn_save.setVisibility(View.VISIBLE);
		}else{
			btn_save.setVisibility(View.GONE);
		}
		if (testview.btnVi_Photo==0) {
			btn_photo.setVisibility(View.GONE);
		}else{
			btn_photo.setVisibility(View.VISIBLE);

		}
		addMenu("日志", -1, this::log_onc);
		subName = testview.subName;
		// The name row appears only for a real naming rule; subNameEditable 0 locks the field and
		// 1 unlocks it, any other value leaves the layout default.
		if (subName != null && !subName.equals("null")) {
			subName_layout.setVisibility(View.VISIBLE);
			if (testview.subNameEditable == 0) {
				sub_name_edit.setEnabled(false);
			}else if(testview.subNameEditable == 1){
				sub_name_edit.setEnabled(true);
			}
		}

		// 处理每一个testChViewInfo
		List<TestChViewInfo> chList = testview.view;
		// The first entry titled "维护单位" is changed in the template itself, before rows are built,
		// into an editable type 7 unit picker with an empty hint and the button text "获取".
		for (TestChViewInfo info : testview.view) {//维护单位改为单位选择
			if(!"维护单位".equals(info.tv1_Text)){
				continue;
			}
			info.type=7;
			info.ed1_Ed = 1;
			info.ed1_Hint="";
			info.btn1_text="获取";
			break;
		}
		// Each entry gets its own padded vertical container, which goes at the end to the required
		// panel or the optional panel depending on tv1_Required.
		for (int i = 0; i < chList.size(); i++) {
			LinearLayout mainList = new LinearLayout(this);
			mainList.setPadding((int) this.getResources().getDimension(
					R.dimen.inc_dp_10), 0, (int) this.getResources()
					.getDimension(R.dimen.inc_dp_10), 0);
			mainList.setOrientation(LinearLayout.VERTICAL);
			TestChViewInfo chTest = chList.get(i);

			// 设置头部
			if (chTest.type != 11) {//11固定位置 title+type+equipment
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(R.layout.increase_template_title, frame, false);
				TextView title = childView.findViewById(R.id.title);
				//判断是否必要
				if (chTest.tv1_Required == 0) {
					title.setText(chTest.tv1_Text);
					title.setTextColor(Color.parseColor("#000000"));
				} else {
					title.setText(String.format("*%s", chTest.tv1_Text));
					title.setTextColor(Color.parseColor("#ff2d51"));
				}
				mainList.addView(childView);
				tvMap.put(chTest.name1, title);
			}
			// 根据属性动态处理
			// 如果type==1 ，动态生成editext输入框
			if (chTest.type == 1) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_edit, frame, false);

				EditText edit = childView.findViewById(R.id.edit);
				edit.setTag(chTest.name1);
				//在输入框设置tag值，存取值
				edit.setTag(R.id.test_id, chTest.type);
				if (chTest.tv1_Required == 1) {
					edit.setTag(R.id.test_must_type, true);//标记是否必填
					edit.setTag(R.id.test_must_note, chTest.tv1_Text);//标记是必填项的属性名
				}
				// ed1_Ed == 1 makes the field editable; any other value leaves it for display or
				// for fill by code only.
				edit.setEnabled((chTest.ed1_Ed == 1) ? true : false);
				// A hint given as the string "null" is treated as no hint, the same convention
				// used by every hint check in this method.
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						edit.setHint(chTest.ed1_Hint);
					}
				}

				mainList.addView(childView);
				editMap.put(chTest.name1, edit);
			}
			// 如果type==2 ，动态生成datepiker
			else if (chTest.type == 2) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_date, frame, false);
				EditText date = childView.findViewById(R.id.date);
				date.setTag(chTest.name1);
				date.setEnabled(false);
				//根据配置参数设置必填项
				if (chTest.tv1_Required == 1) {
					date.setTag(R.id.test_must_type, true);
					date.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				//根据配置参数设置提示词
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						date.setHint(chTest.ed1_Hint);
					}
				}
				editMap_Date.put(chTest.name1, date);
				TextView get = childView.findViewById(R.id.get);
				//根据配置参数设置获取按钮的内容
				get.setText(chTest.btn1_text);
				// The picker starts at the current time when the field is empty, otherwise at the
				// field's own text parsed with the same "yyyy-MM-dd" pattern it writes back, so a
				// text in another format would not parse here.
				get.setOnClickListener(v -> {
                    CustomDatePicker customDatePicker = new CustomDatePicker(TestActivity.this, date1 -> date.setText(TimeUtils.getStringDate(date1, "yyyy-MM-dd")));
                    customDatePicker.setCanShowPreciseTime(false);
                    String dateText = date.getText().toString();
                    if ("".equals(dateText)) {
                        customDatePicker.show(TimeUtils.getCurrentData());
                    } else {
                        Long tTime = TimeUtils.getDate(dateText, "yyyy-MM-dd").getTime();
                        customDatePicker.show(tTime);
                    }
                });
				mainList.addView(childView);
			}
			// 如果type==3，动态生成spinner
			else if (chTest.type == 3) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_spinner, frame, false);
				Spinner spinner = childView.findViewById(R.id.spinner);
				//根据配置参数设置下拉框内容--根据‘sp_text’指定分割符分割
				//带*的选项不显示，记录其下标
				String[] rows = chTest.sp_text.split(",");
				List<String> ruData = new ArrayList<>();
				List<String> rsData = new ArrayList<>();
				for (int k = 0; k < rows.length; k++) {
					if (rows[k].contains("*")) {
						rsData.add(k+"");
					}else {
						ruData.add(rows[k]);
					}
				}
				if (rsData.size()!=0) {
					spinner.setTag(R.id.tag, rsData);
				}
				spinner.setTag(chTest.name1);
				// If every option was hidden the adapter gets the single item "请选择";
				// judge_must_field treats a spinner holding only that item as not blocking the
				// save.
				if (ruData.isEmpty()) {
					ruData.add("请选择");
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.increase_template_spinner_item,ruData);
				spinner.setAdapter(adapter);

				if (chTest.tv1_Required==1) {
					spinner.setTag(R.id.test_must_type, true);
					spinner.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				mainList.addView(childView);
				spinnerMap.put(chTest.name1, spinner);
			}
			// 如果type==4，动态生成定位控件
			else if (chTest.type == 4) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(R.layout.increase_template_location, frame, false);
				childView.setTag("hq_layout");

				EditText lon = childView.findViewById(R.id.lon);
				lon.setTag(chTest.name1);
				if (chTest.tv1_Required==1) {
					lon.setTag(R.id.test_must_type, true);
					lon.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				lon.setEnabled(false);
				editMap.put(chTest.name1, lon);

				EditText lat = childView.findViewById(R.id.lat);
				lat.setTag(chTest.name2);
				if (chTest.tv2_Required==1) {
					lat.setTag(R.id.test_must_type, true);
					lat.setTag(R.id.test_must_note, chTest.tv2_Text);
				}
				lat.setEnabled(false);
				editMap.put(chTest.name2, lat);

				TextView get = childView.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				get.setTag("hq");
				// The button reads the current values through testview.lon and testview.lat, so
				// those template keys must match this row's name1 and name2; the chosen point
				// comes back as request 9.
				get.setOnClickListener(v -> {
                    Intent intent = new Intent(this, LocationActivity.class);
                    intent.putExtra("lon", editMap.get(testview.lon).getText().toString());
                    intent.putExtra("lat", editMap.get(testview.lat).getText().toString());
                    startActivityForResult(intent, 9);

                });
				mainList.addView(childView);
			}
			// 如果type==5，动态生成定位地址，调用地址接口
			else if (chTest.type == 5) {
				final String name1 = chTest.name1;
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_address, frame, false);
				EditText address = childView.findViewById(R.id.address);
				address.setTag(chTest.name1);
				if (chTest.tv1_Required==1) {
					address.setTag(R.id.test_must_type, true);
					address.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				address.setEnabled((chTest.ed1_Ed == 1) ? true : false);
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						address.setHint(chTest.ed1_Hint);
					}
				}
				editMap.put(chTest.name1, address);

				TextView get = childView.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				get.setOnClickListener(v -> {
                    String lat = editMap.get(testview.lat).getText().toString();
                    String lon = editMap.get(testview.lon).getText().toString();
                    // Both coordinates must be non-empty; they are parsed with Double.parseDouble,
                    // so non-numeric text here would throw.
                    if (lat.equals("") || lon.equals("")) {
                        Toast.makeText(TestActivity.this, "请先获取经纬度", Toast.LENGTH_LONG).show();
                    } else {
                        Geocoder gc = new Geocoder(TestActivity.this);
                        gc.getAddrString(Double.parseDouble(lat),
                                Double.parseDouble(lon), mHandler);
                        addr_temp_string = name1;
                    }

                });
				mainList.addView(childView);
			}
			// 如果type==6，动态生成弹出资源单个选择框
			else if (chTest.type == 6) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_resources, frame, false);
				EditText resources = childView.findViewById(R.id.resources);
				resources.setTag(chTest.name1);
				if (chTest.tv1_Required==1) {
					resources.setTag(R.id.test_must_type, true);
					resources.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				resources.setEnabled((chTest.ed1_Ed == 1) ? true : false);
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						resources.setHint(chTest.ed1_Hint);
					}
				}
				editMap.put(chTest.name1, resources);
				TextView get = childView.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				get.setOnClickListener(v -> {
                    // Pole-code end points may be picked only on a saved record, filtered by the
                    // record's polelineId when it has one.
                    if (chTest.name1.equals("startPoleCode") || chTest.name1.equals("endPoleCode")) {
                        if (isUpdate) {
                            auto_chTest = chTest;
                            Intent intent = new Intent(TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", chTest.name3);
                            if (mapData.get("polelineId") != null) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("type", "poleLine_Id");
                                hashMap.put("Id", mapData.get("polelineId")
                                        .toString());
                                intent.putExtra("map", hashMap);
                            }
                            startActivityForResult(intent, 11);
                        } else {
                            Toast.makeText(TestActivity.this,
                                    "请在保存后进行相关操作。", Toast.LENGTH_LONG).show();
                        }
                    } else if(beanName.equals("OBDPoint") && chTest.name1.equals("ssRoom")){
                        if(ssBuildingUnit_Id == null || ssBuildingUnit_Id.equals("")){
                            Toast.makeText(
                                    TestActivity.this,
                                    "该分光器的所属ODB没有选择所属单元。",
                                    Toast.LENGTH_LONG).show();
                        }else {
                            auto_chTest = chTest;
                            Intent intent = new Intent(TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", chTest.name3);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", "ssBuildingUnit_Id");
                            hashMap.put("Id", ssBuildingUnit_Id);
                            intent.putExtra("map", hashMap);
                            startActivityForResult(intent, 11);
                        }
                    } else if (beanName.equals("ODB_Equt") && chTest.name1.equals("ssBuilding")){
                        if (editMap.get("ssSpcGrid").getText().toString().equals("")){
                            Toast.makeText(TestActivity.this,
                                    "请先选择网格",
                                    Toast.LENGTH_LONG).show();
                        }else {
                            auto_chTest = chTest;
                            Intent intent = new Intent(TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", chTest.name3);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", "ssSpcGrid_Id");
                            if (auto_map_id.get("ssSpcGrid_Id")  == null){
                                hashMap.put("Id", mapData.get("ssSpcGrid_Id").toString());
                            }else{
                                hashMap.put("Id", auto_map_id.get("ssSpcGrid_Id"));
                            }
                            intent.putExtra("map", hashMap);
                            startActivityForResult(intent, 11);
                        }
                    }else if (beanName.equals("ODB_Equt") && chTest.name1.equals("ssBuildingUnit")){
                        if (editMap.get("ssBuilding").getText().toString().equals("")){
                            Toast.makeText(TestActivity.this,
                                    "请先选择建筑物",
                                    Toast.LENGTH_LONG).show();
                        }else {
                            auto_chTest = chTest;
                            Intent intent = new Intent(TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", chTest.name3);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", "ssBuilding_Id");
                            if (auto_map_id.get("ssBuilding_Id")  == null){
                                hashMap.put("Id", mapData.get("ssBuilding_Id").toString());
                            }else{
                                hashMap.put("Id", auto_map_id.get("ssBuilding_Id"));
                            }
                            intent.putExtra("map", hashMap);
                            startActivityForResult(intent, 11);
                        }
                    }else if (beanName.equals("ODB_Equt") && chTest.name1.equals("ssBuildingFloor")){
                        if (editMap.get("ssBuildingUnit").getText().toString().equals("")){
                            Toast.makeText(TestActivity.this,
                                    "请先选择单元",
                                    Toast.LENGTH_LONG).show();
                        }else {
                            auto_chTest = chTest;
                            Intent intent = new Intent(TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", chTest.name3);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", "ssBuildingUnit_Id");
                            if (auto_map_id.get("ssBuildingUnit_Id")  == null){
                                hashMap.put("Id", mapData.get("ssBuildingUnit_Id").toString());
                            }else{
                                hashMap.put("Id", auto_map_id.get("ssBuildingUnit_Id"));
                            }
                            intent.putExtra("map", hashMap);
                            startActivityForResult(intent, 11);
                        }
                    }
                    else if (chTest.name1.equals("startmarkStone") || chTest.name1.equals("endmarkStone")) {
                        if (isUpdate) {
                            auto_chTest = chTest;
                            Intent intent = new Intent(TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", chTest.name3);
                            if (mapData.get("ssmarkStoneP_Id") != null) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("type", "ssmarkStoneP_Id");
                                hashMap.put("Id", mapData.get("ssmarkStoneP_Id")
                                        .toString());
                                intent.putExtra("map", hashMap);
                            }
                            startActivityForResult(intent, 11);
                        } else {
                            Toast.makeText(TestActivity.this,
                                    "请在保存后进行相关操作。", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        auto_chTest = chTest;
                        Intent intent = new Intent(TestActivity.this,
                                TestSelectResultActivity.class);
                        intent.putExtra("name", chTest.name3);
                        startActivityForResult(intent, 11);
                    }
                });
				mainList.addView(childView);
			}
			// 如果type==7，动态生成单位选择
			else if (chTest.type == 7) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(R.layout.increase_template_region, frame, false);
				EditText region = childView.findViewById(R.id.region);
				region.setTag(chTest.name1);
				if (chTest.tv1_Required==1) {
					region.setTag(R.id.test_must_type, true);
					region.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				region.setEnabled((chTest.ed1_Ed == 1) ? true : false);
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						region.setHint(chTest.ed1_Hint);
					}
				}
				editMap.put(chTest.name1, region);
				TextView get = childView.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				get.setOnClickListener(v -> {
                    auto_chTest = chTest;
                    Intent intent = new Intent(TestActivity.this, RelationSelectActivity.class);
                    intent.putExtra("type", "pubUnit");
                    startActivityForResult(intent, 15);
                });
				mainList.addView(childView);
			}
			// 如果type==8，动态生成区域选择
			else if (chTest.type == 8) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_region, frame, false);
				EditText region = childView.findViewById(R.id.region);
				region.setTag(chTest.name1);
				if (chTest.tv1_Required==1) {
					region.setTag(R.id.test_must_type, true);
					region.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				region.setEnabled((chTest.ed1_Ed == 1) ? true : false);
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						region.setHint(chTest.ed1_Hint);
					}
				}
				editMap.put(chTest.name1, region);
				TextView get = childView.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				get.setOnClickListener(v -> {

                    Intent intent = new Intent(TestActivity.this, TestRegionSelectActivity2.class);
                    startActivityForResult(intent, 13);//跳转区域
                });
				mainList.addView(childView);
			}
			// 如果type==9，动态生成组合名称输入框
			else if (chTest.type == 9) {

				TextView tv3 = new TextView(this);
				tv3.setText(chTest.tv3_Text);
				tv3.setLayoutParams(viewP);
				tv3.setTag(chTest.name3);
				mainList.addView(tv3);

				textviewMap.put(chTest.name3, tv3);
				if (chTest.tv1_Required==1) {
					tv3.setTag(R.id.test_must_type, true);
					tv3.setTag(R.id.test_must_note, chTest.tv1_Text);
				}

				EditText et1 = new EditText(this);
				et1.setTextAppearance(this, R.style.edit_3);
				et1.setBackgroundResource(R.drawable.bg_edittext);
				et1.setTag(chTest.name1);
				et1.setLayoutParams(viewP);
				if (chTest.tv1_Required==1) {
					et1.setTag(R.id.test_must_type, true);
					et1.setTag(R.id.test_must_note, chTest.tv1_Text);
				}

				et1.setEnabled((chTest.ed1_Ed == 1) ? true : false);
				mainList.addView(et1);
				editMap.put(chTest.name1, et1);

				TextView tv2 = new TextView(this);
				tv2.setText(chTest.tv2_Text);
				if (chTest.tv2_Required==0) {
					tv2.setTextAppearance(this, R.style.text_1);
				} else {
					tv2.setTextAppearance(this, R.style.text_3);
				}
				tv2.setLayoutParams(viewP);
				mainList.addView(tv2);

				EditText et2 = new EditText(this);
				et2.setTextAppearance(this, R.style.edit_3);
				et2.setBackgroundResource(R.drawable.bg_edittext);
				et2.setTag(chTest.name2);
				et2.setLayoutParams(viewP);
				et2.setEnabled((chTest.ed2_Ed == 1) ? true : false);
				mainList.addView(et2);
				editMap.put(chTest.name2, et2);

                // The label becomes et1 + temp_text + "_" + et2, with the second part dropped when
                // et2 is empty: et1 "A", temp_text "B", et2 "3" gives "AB_3", and et2 empty gives
                // "A". Both watchers recompute it on every change to either input.
                et1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        tv3.setText((et1.getText().toString().equals("") ? ""
                                : et1.getText().toString())
                                + (et2.getText().toString().equals("") ? ""
                                : (chTest.temp_text + "_" + et2.getText()
                                .toString())));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        tv3.setText((et1.getText().toString().equals("") ? ""
                                : et1.getText().toString())
                                + (et2.getText().toString().equals("") ? ""
                                : (chTest.temp_text + "_" + et2.getText()
                                .toString())));
                    }
                });

                et2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        tv3.setText((et1.getText().toString().equals("") ? ""
                                : et1.getText().toString())
                                + (et2.getText().toString().equals("") ? ""
                                : (chTest.temp_text + "_" + et2.getText()
                                .toString())));

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        tv3.setText((et1.getText().toString().equals("") ? ""
                                : et1.getText().toString())
                                + (et2.getText().toString().equals("") ? ""
                                : (chTest.temp_text + "_" + et2.getText()
                                .toString())));
                    }
                });
            }
			// 如果type==10，动态生成日期时间选择器
			else if (chTest.type == 10) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_date, frame, false);
				EditText date = childView.findViewById(R.id.date);
				date.setTag(chTest.name1);
				date.setEnabled(false);
				if (chTest.tv1_Required==1) {
					date.setTag(R.id.test_must_type, true);
					date.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				//显示信息
				if (chTest.ed1_Hint != null) {
					if (!chTest.ed1_Hint.equals("null")) {
						date.setHint(chTest.ed1_Hint);
					}
				}
				editMap_DateTime.put(chTest.name1, date);
				TextView get = childView.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				get.setOnClickListener(v -> {
                    CustomDatePicker customDatePicker = new CustomDatePicker(TestActivity.this, date1 -> date.setText(TimeUtils.getStringDate(date1, "yyyy-MM-dd HH:mm:ss")));
                    customDatePicker.setCanShowPreciseTime(true);
                    String dateText = date.getText().toString();
                    if ("".equals(dateText)) {
                        customDatePicker.show(TimeUtils.getCurrentData());
                    } else {
                        Long tTime = TimeUtils.getDate(dateText, "yyyy-MM-dd HH:mm:ss").getTime();
                        customDatePicker.show(tTime);
                    }
                });
				mainList.addView(childView);
			}
			// 如果type==11，固定格式子类，
			else if (chTest.type == 11) {
				LayoutInflater inflater = LayoutInflater.from(this);
				FrameLayout frame = new FrameLayout(this);
				View childView = inflater.inflate(
						R.layout.increase_template_equipment, frame, false);
				// type_title
				View type_title = childView.findViewById(R.id.type_title);
				TextView title = type_title.findViewById(R.id.title);
				if (chTest.tv1_Required==0) {
					title.setText(chTest.text1);
					title.setTextColor(Color.parseColor("#000000"));
				}else {
					title.setText(String.format("*%s", chTest.text1));
					title.setTextColor(Color.parseColor("#ff2d51"));
				}
				tvMap.put(chTest.name1, title);

				// type
				View type = childView.findViewById(R.id.type);
				Spinner spinner = type.findViewById(R.id.spinner);
				//带*的选项不显示，记录其下标
				String[] rows = chTest.sp_text.split(",");
				List<String> ruData = new ArrayList<>();
				List<String> rsData = new ArrayList<>();
				for (int k = 0; k < rows.length; k++) {
					if (rows[k].contains("*")) {
						rsData.add(k+"");
					}else {
						ruData.add(rows[k]);
					}
				}
				if (rsData.size()!=0) {
					spinner.setTag(R.id.tag, rsData);
				}
				spinner.setTag(chTest.name1);
				if (chTest.tv1_Required==1) {
					spinner.setTag(R.id.test_must_type, true);
					spinner.setTag(R.id.test_must_note, chTest.tv1_Text);
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.increase_template_spinner_item,ruData);
				spinner.setAdapter(adapter);
				// When the selected position no longer matches the record's stored type, the
				// equipment text and the record's name3 id are cleared so an id of the old type is
				// not saved. Stored "3" with hidden index "1" maps to position 2, so selecting
				// position 2 keeps the equipment and any other position clears it.
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
					    // Without a stored type there is nothing to compare, so nothing is
					    // cleared.
					    if(mapData == null || mapData.get(chTest.name1) == null){
					        return;
                        }
						String data = mapData.get(chTest.name1).toString();
						if (spinner.getTag(R.id.tag)!=null) {
							List<String> rslist = (List<String>) spinner.getTag(R.id.tag);
							int min = 0;
							for (String t : rslist) {
								if (Integer.parseInt(data)>Integer.parseInt(t)) {
									min++;
								}
							}
							if (min!=0) {
								int temp =Integer.parseInt(data)-min;
								data = String.valueOf(temp);
							}
						}
						if(!(position + "").equals(data)){
                            if(editMap.get(chTest.name2) != null){
                                editMap.get(chTest.name2).setText("");
                            }
							mapData.put(chTest.name3, null);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
				spinnerMap.put(chTest.name1, spinner);

				// equipment_title
				View equipment_title = childView
						.findViewById(R.id.equipment_title);
				TextView title_1 = equipment_title.findViewById(R.id.title);
				if (chTest.tv1_Required==0) {
					title_1.setText(chTest.text2);
					title_1.setTextColor(Color.parseColor("#000000"));
					}else {
						title_1.setText(String.format("*%s", chTest.text2));
						title_1.setTextColor(Color.parseColor("#ff2d51"));
					}
				// This title is stored under text2 rather than a field name, so ViData shows it
				// only if the record has a key equal to text2.
				tvMap.put(chTest.text2, title_1);

				// equipment
				View equipment = childView.findViewById(R.id.equipment);
				EditText resources = equipment.findViewById(R.id.resources);
				resources.setTag(chTest.name2);
				// The equipment field's required flag follows tv1_Required like the type spinner,
				// while its message uses tv2_Text.
				if (chTest.tv1_Required==1) {
					resources.setTag(R.id.test_must_type, true);
					resources.setTag(R.id.test_must_note, chTest.tv2_Text);
				}
				resources.setEnabled((chTest.ed2_Ed == 1) ? true : false);
				if (chTest.ed2_Hint != null) {
					if (!chTest.ed2_Hint.equals("null")) {
						resources.setHint(chTest.ed2_Hint);
					}
				}
				editMap.put(chTest.name2, resources);
				TextView get = equipment.findViewById(R.id.get);
				get.setText(chTest.btn1_text);
				// Every branch splits the temp_text entry at the spinner position: for
				// "pole|poleId|poleName,well|wellId|wellName" at position 1, auto_Type_11 is
				// ["well","wellId","wellName"], "well" is the type passed to the picker, and
				// request 12 reads wellId and wellName from the result.
				get.setOnClickListener(v -> {
                    // Pipe equipment may be picked only on a saved record and is filtered by the
                    // record's pipeId when present.
                    if (beanName.equals("pipe")) {

                        if (isUpdate) {
                            auto_chTest = chTest;
                            auto_Type_11 = chTest.temp_text
                                    .split(",")[spinner
                                    .getSelectedItemPosition()]
                                    .split("\\|");
                            if (auto_Type_11.length > 0) {
                                String auto_Type = auto_Type_11[0];
                                Intent intent = new Intent(
                                        TestActivity.this,
                                        TestSelectResultActivity.class);
                                intent.putExtra("name", auto_Type);
                                if (mapData.get("pipeId") != null) {
                                    HashMap<String, String> hashMap = new HashMap<String, String>();
                                    hashMap.put("type", "pipe_Id");
                                    hashMap.put("Id", mapData.get("pipeId")
                                            .toString());
                                    intent.putExtra("map", hashMap);
                                }
                                startActivityForResult(intent, 12);

                            } else {
                                Toast.makeText(TestActivity.this,
                                        "请先选择获取资源类型",
                                        Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(
                                    TestActivity.this,
                                    "请在保存后进行相关操作。",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if (beanName.equals("cable") && (
							chTest.name1.equals("cableEnd_Type")
							|| chTest.name1.equals("cableStart_Type"))) {
                    	auto_chTest = chTest;
                        auto_Type_11 = chTest.temp_text
                                .split(",")[spinner
                                .getSelectedItemPosition()]
                                .split("\\|");
                        if (auto_Type_11.length > 0) {
                            String auto_Type = auto_Type_11[0];
                            Intent intent = new Intent(
                                    TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", auto_Type);
                            intent.putExtra("jointType", "1");
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("type", "jointType");
                            hashMap.put("Id", "1");
                            intent.putExtra("map", hashMap);
                            startActivityForResult(intent, 12);

                        } else {
                            Toast.makeText(TestActivity.this,
                                    "请先选择获取资源类型",
                                    Toast.LENGTH_LONG).show();
                        }
                    }else if(beanName.equals("poleLineSegment") && (chTest.name1.equals("endPole_Type") || chTest.name1.equals("startPole_Type"))) {
                        auto_chTest = chTest;
                        auto_Type_11 = chTest.temp_text
                                .split(",")[spinner
                                .getSelectedItemPosition()]
                                .split("\\|");
                        if (auto_Type_11.length > 0) {
                            String auto_Type = auto_Type_11[0];
                            Intent intent = new Intent(
                                    TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", auto_Type);
                            if (spinnerMap.get(chTest.name1).getSelectedItem().toString().equals("电杆")) {
                                HashMap<String, String> hashMap = new HashMap<String, String>();
                                hashMap.put("type", "poleLine_Id");
                                if (mapData != null) {
                                    if (mapData.get("poleLine_Id") != null) {
                                        hashMap.put("Id", mapData.get("poleLine_Id")
                                                .toString());
                                    }
                                }
                                intent.putExtra("map", hashMap);
                            }
                            startActivityForResult(intent, 12);

                        } else {
                            Toast.makeText(TestActivity.this,
                                    "请先选择获取资源类型",
                                    Toast.LENGTH_LONG).show();
                        }
                    }else if(beanName.equals("pipeSegment") && (chTest.name1.equals("endDevice_Type") || chTest.name1.equals("startDevice_Type"))) {
                        auto_chTest = chTest;
                        auto_Type_11 = chTest.temp_text
                                .split(",")[spinner
                                .getSelectedItemPosition()]
                                .split("\\|");
                        if (auto_Type_11.length > 0) {
                            String auto_Type = auto_Type_11[0];
                            Intent intent = new Intent(
                                    TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", auto_Type);
                                HashMap<String, String> hashMap = new HashMap<String, String>();
                                hashMap.put("type", "pipe_Id");
                                if (mapData != null) {
                                    if (mapData.get("pipe_Id") != null) {
                                        hashMap.put("Id", mapData.get("pipe_Id")
                                                .toString());
                                    }
                                }
                                intent.putExtra("map", hashMap);
                            startActivityForResult(intent, 12);

                        } else {
                            Toast.makeText(TestActivity.this,
                                    "请先选择获取资源类型",
                                    Toast.LENGTH_LONG).show();
                        }
                    }else {
                        auto_chTest = chTest;
                        auto_Type_11 = chTest.temp_text
                                .split(",")[spinner
                                .getSelectedItemPosition()]
                                .split("\\|");
                        if (auto_Type_11.length > 0) {
                            String auto_Type = auto_Type_11[0];
                            Intent intent = new Intent(
                                    TestActivity.this,
                                    TestSelectResultActivity.class);
                            intent.putExtra("name", auto_Type);
                            startActivityForResult(intent, 12);

                        } else {
                            Toast.makeText(TestActivity.this,
                                    "请先选择获取资源类型",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
				mainList.addView(childView);
			}
			// 将生成的控件，添加到布局中
			if (chTest.tv1_Required==1) {
				all_linearlayout.addView(mainList);
			}else {
				yincang_linearlayout.addView(mainList);
				btn_xx.setVisibility(View.VISIBLE);
			}
		}

		// 根据名称规则关联组成名称的控件
		if (subName != null) {
			names = subName.split("\\+");
			for (int i = 0; i < names.length; i++) {
				String name = names[i];
				for (int j = 0; j < chList.size(); j++) {
					TestChViewInfo childTest = chList.get(j);
					if (name.equals(childTest.name1)) {
						if (childTest.type == 3) {
							subNameSpinerMap.put(i, spinnerMap.get(childTest.name1));
							if (childTest.tv1_Required==0) {
								subNameOptionalSpinerMap.put(i,spinnerMap.get(childTest.name1));
							}
							// This replaces any item listener the spinner had; type 3 spinners are
							// given none when built, so no earlier behaviour is lost.
							spinnerMap.get(childTest.name1).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

								@Override
								public void onItemSelected(AdapterView<?> arg0,
                                                           View arg1, int arg2, long arg3) {
									createName();
								}

								@Override
								public void onNothingSelected(AdapterView<?> arg0) {
								}
							});
						} else if (childTest.type == 1
								|| childTest.type == 5
								|| childTest.type == 6
								|| childTest.type == 7
								|| childTest.type == 8) {
							subNameEditTextMap.put(i, editMap.get(childTest.name1));
							if (childTest.tv1_Required==0) {
								subNameOptionalEditTextMap.put(i,editMap.get(childTest.name1));
							}
							editMap.get(childTest.name1).addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,int start,int before,int count) {
									createName();
								}

								@Override
								public void beforeTextChanged(CharSequence s,int start,int count,int after) {

								}

								@Override
								public void afterTextChanged(Editable s) {
									createName();
								}

							});
						}
					}
					if (name.equals(childTest.name2)) {
						if (childTest.type == 11) {
							subNameEditTextMap.put(i, editMap.get(childTest.name2));
							if (childTest.tv1_Required==0) {
								subNameOptionalEditTextMap.put(i,editMap.get(childTest.name2));
							}
							editMap.get(childTest.name2).addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,int start,int before,int count) {
									createName();
								}

								@Override
								public void beforeTextChanged(CharSequence s,int start,int count,int after) {

								}

								@Override
								public void afterTextChanged(Editable s) {
									createName();
								}

							});
						}
					}
				}
			}
			// Debug count of the widgets linked to the name, in the order all, all, optional,
			// optional.
			Log.d("现在存的有关于名称的控件", subNameSpinerMap.size()+","
					+ subNameEditTextMap.size()+","
					+ subNameOptionalSpinerMap.size()+","
					+ subNameOptionalEditTextMap.size());
		}
	}

	/**
	 * Rebuilds the name field from the naming parts: field values fill their positions, literal
	 * parts are copied, and a literal just before an empty optional value is dropped. Nothing
	 * happens when there is no naming rule.
	 */
	private void createName() {
		if (names != null && names.length != 0) {
			int length = names.length;
			String[] name_M = new String[length];
			// 名称全部输入框改变
			for (Map.Entry<Integer, EditText> entry : subNameEditTextMap
					.entrySet()) {
				name_M[entry.getKey()] = entry.getValue().getText().toString();
			}

			// 名称全部下拉框改变
			for (Map.Entry<Integer, Spinner> entry : subNameSpinerMap.entrySet()) {
				int key = entry.getKey();
				if (entry.getValue().getSelectedItemPosition() == 0) {
					name_M[key] = "";
				} else {
					name_M[key] = entry.getValue().getSelectedItem()
							.toString();
				}
			}

			// 带<的固定文字不做改变
			for (int j = 0; j < names.length; j++) {
				if (names[j].contains("<")) {
					name_M[j] = names[j];
				}
			}
			// 可选项输入框
			for (Map.Entry<Integer, EditText> entry : subNameOptionalEditTextMap
					.entrySet()) {
				int key = entry.getKey();
				String value = entry.getValue().getText().toString();
				if (value.equals("")) {
					if (key - 1 >= 0) {
						if (name_M[key - 1].contains("<"))
							name_M[key - 1] = "";
					}
				}
			}
			// 可选项下拉框
			for (Map.Entry<Integer, Spinner> entry : subNameOptionalSpinerMap
					.entrySet()) {

				// An optional spinner counts as empty only when the selected item's text is "",
				// not when position 0 is selected.
				int key = entry.getKey();
				Spinner spinner = entry.getValue();
				String typeName = spinner.getSelectedItem().toString();
				if (typeName.equals("")) {
					if (key - 1 >= 0) {
						if (name_M[key - 1].contains("<"))
							name_M[key - 1] = "";
					}
				}
			}

			// Parts are joined, '<' and '>' removed, trimmed, and one trailing '_' cut when the
			// result is longer than one character. With rule "addr+<#>+code", code optional: addr
			// "Main", code "7" gives "Main#7"; code empty gives "Main".
			StringBuffer name_r = new StringBuffer();
			for (int i = 0; i < length; i++) {
				name_r.append(name_M[i]);
			}
			String name_of = name_r.toString();
			name_of = name_of.replace("<", "");
			name_of = name_of.replace(">", "");
			name_of = name_of.trim();
			if (name_of.length()>1) {
				String substring2 = name_of.substring(name_of.length()-1);
				if (substring2.equals("_")) {
					name_of = name_of.substring(0,name_of.length()-1);
				}
			}
			sub_name_edit.setText(name_of);
		}
	}

	//输出数据
	public  void ViData() {
		// Fills the form from mapData for an existing or copied record, also making visible each
		// title and field container that has a value. The first group of loops changes nothing;
		// the filling happens inside the try block below, where any exception ends the remaining
		// steps and is only printed.
		for (String key : tvMap.keySet()) {
			TextView toolbar=tvMap.get(key);
		}
		for (String key : editMap.keySet()) {
			if (editMap.get(key).getTag().toString().equals("rfid")) {
				continue;
			}else {
				if (editMap.get(key).getTag(R.id.test_id)!=null) {
					if ((editMap.get(key).getTag(R.id.test_id).toString()).equals("1")) {
						EditText editText=editMap.get(key);
					}
				}
			}

		}
		for (String key : textviewMap.keySet()) {
			TextView textView=textviewMap.get(key);
		}
		for (String key : editMap_Date.keySet()) {

			LinearLayout parent = (LinearLayout)editMap_Date.get(key).getParent();
		}
		for (String key : editMap_DateTime.keySet()) {

			LinearLayout parent = (LinearLayout)editMap_DateTime.get(key).getParent();

		}
		for (String key : spinnerMap.keySet()) {
			Spinner spinner=spinnerMap.get(key);

		}

		//实际赋值
		try {
			//组合控件复制不做处理
			for (String key : textviewMap.keySet()) {
				// Type 9 labels take the stored text directly rather than being rebuilt from their
				// two inputs.
				if (mapData.get(key)!=null) {
					if (tvMap.get(key)!=null) {
						tvMap.get(key).setVisibility(View.VISIBLE);
					}
					TextView textView=textviewMap.get(key);
					textView.setVisibility(View.VISIBLE);
					textView.setText(mapData.get(key).toString());
				}
			}
			//时间类型赋值
			for (String key : editMap_Date.keySet()) {
				if (mapData.get(key)!=null) {
					if (tvMap.get(key)!=null) {
						tvMap.get(key).setVisibility(View.VISIBLE);
					}
					// Date fields sit in a LinearLayout row whose visibility is switched on here;
					// another parent type would throw and end the fill.
					LinearLayout parent = (LinearLayout)editMap_Date.get(key).getParent();
					parent.setVisibility(View.VISIBLE);

					// 解析格式化后时间
					try {
						Date d = new Date(mapData.get(key).toString());
						editMap_Date.get(key).setText(CommonUtils.datetoStringNoTime(d));

					} catch (Exception e) {
						//转化时间字符串类型为时间
						String resultdata = mapData.get(key).toString().replace("格林尼治标准时间", "GMT");
						SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
						Date d = null;
						try {
							d = sdf.parse(resultdata);
						} catch (ParseException e2) {

						}

						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						editMap_Date.get(key).setText(d == null ? mapData.get(key).toString() : format.format(d));
					}
				}
			}
			//时间
			for (String key : editMap_DateTime.keySet()) {
				if (mapData.get(key)!=null&&mapData.get(key)!=null) {
					if (tvMap.get(key)!=null) {
						tvMap.get(key).setVisibility(View.VISIBLE);
					}
					LinearLayout parent = (LinearLayout)editMap_DateTime.get(key).getParent();
					parent.setVisibility(View.VISIBLE);
					//解析时间
					try{
						//转化时间字符串类型为时间
						String resultdata = mapData.get(key).toString().replace("格林尼治标准时间", "GMT");
						SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
						Date d = sdf.parse(resultdata);
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						editMap_DateTime.get(key).setText(formatter.format(d));
					}catch (Exception e3){
						try{
							String resultdata = mapData.get(key).toString();
							SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss 'CST' yyyy", Locale.ENGLISH);
							Date d = sdf.parse(resultdata);
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
							editMap_DateTime.get(key).setText(formatter.format(d));
						}catch (Exception e4){
							editMap_DateTime.get(key).setText(mapData.get(key).toString());
						}
					}

				}
			}
			//下拉框
			for (String key : spinnerMap.keySet()) {
				if (mapData.get(key)!=null) {
					if (tvMap.get(key)!=null) {
						tvMap.get(key).setVisibility(View.VISIBLE);
					}
					Spinner spinner=spinnerMap.get(key);
					spinner.setVisibility(View.VISIBLE);//显示控件
					//传入的值是汉字时，按选项文字匹配
					if(ValueUtils.isChinese(mapData.get(key).toString())){
						for(int i =0 ;i<spinner.getAdapter().getCount();i++){
							if(spinner.getAdapter().getItem(i).equals(mapData.get(key))){
								spinner.setSelection(i);break;
							}
						}
						continue;
					}

					// A non-Chinese value must parse as a number, else this spinner is left as it
					// is. It gets the same hidden-option shift as the type 11 listener, turning a
					// full-list index into an adapter position.
					float data;
					try {
						data=Float.parseFloat(mapData.get(key).toString());//需要验证浮点数参数
					} catch (NumberFormatException e) {
						continue;
					}
					if (spinner.getTag(R.id.tag)!=null) {
						List<String> rslist = (List<String>) spinner.getTag(R.id.tag);
						int min = 0;
						for (String t : rslist) {
							if (data>Integer.parseInt(t)) {
								min++;
							}
						}
						if (min!=0) {
							data-=min;
						}
					}
					// The shifted index is used only when it is below the adapter count, otherwise
					// position 0 is selected: with 3 options a stored 5 selects position 0, and a
					// stored "2.0" from a local template selects position 2.
					spinner.setSelection(spinner.getAdapter().getCount() > data ? ((int) data) : 0);
				}
			}
			//文字类型
			for (String key : editMap.keySet()) {
				if (mapData.get(key)!=null) {
					if (tvMap.get(key)!=null) {
						tvMap.get(key).setVisibility(View.VISIBLE);
					}
					// Type 1 inputs are shown themselves; all other inputs are shown through their
					// parent row, which must be a LinearLayout.
					if (editMap.get(key).getTag(R.id.test_id)!=null
							&& (editMap.get(key).getTag(R.id.test_id).toString()).equals("1")) {
						EditText editText=editMap.get(key);
						editText.setVisibility(View.VISIBLE);
					}else {
						LinearLayout parent = (LinearLayout)editMap.get(key).getParent();
						parent.setVisibility(View.VISIBLE);
					}
					editMap.get(key).setText(mapData.get(key).toString());
				}
			}

			//子类赋值
			if (subName!=null) {
				if (testview.list_sreach_name!=null) {
					if (mapData.get(testview.list_sreach_name)!=null) {
						sub_name_edit.setText(mapData.get(testview.list_sreach_name).toString());
					}
				}
			}
			//新增-rfid文字框
			setRfidEdit();
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}
	// 由子类实现rfid输入框的赋值
	public void setRfidEdit() {
	}

	/**
	 * Fills a new form from preset values in mapData without changing visibility; any exception
	 * stops the remaining steps and is swallowed without a log.
	 */
	public void ViData_Y() {
		//初始化数据
		try {
			//组合控件复制不做处理
			for (String key : textviewMap.keySet()) {
				if (mapData.get(key) != null) {
					TextView textView = textviewMap.get(key);
					textView.setText(mapData.get(key).toString());
				}
			}
			//时间类型赋值
			for (String key : editMap_Date.keySet()) {
				if (mapData.get(key) != null && mapData.get(key) != null) {
					// 解析格式化后时间
					try {
						Date d = new Date(mapData.get(key).toString());
						editMap_Date.get(key).setText(CommonUtils.datetoStringNoTime(d));

					} catch (Exception e) {
						//转化时间字符串类型为时间
						String resultdata = mapData.get(key).toString().replace("格林尼治标准时间", "GMT");
						SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
						Date d = null;
						try {
							d = sdf.parse(resultdata);
						} catch (ParseException e2) {

						}

						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						editMap_Date.get(key).setText(d == null ? mapData.get(key).toString() : format.format(d));
					}
				}
			}
			//时间
			for (String key : editMap_DateTime.keySet()) {
				if (mapData.get(key) != null && mapData.get(key) != null) {
					//解析时间
					try {
						// Date-time presets are first formatted with
						// CommonUtils.datetoStringHaveTime, then parsed with the zone pattern
						// after the GMT replacement, and otherwise shown raw.
						Date d = new Date(mapData.get(key).toString());
						editMap_DateTime.get(key).setText(CommonUtils.datetoStringHaveTime(d));

					} catch (Exception e) {
						//转化时间字符串类型为时间
						String resultdata = mapData.get(key).toString().replace("格林尼治标准时间", "GMT");
						SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
						Date d = null;
						try {
							d = sdf.parse(resultdata);
						} catch (ParseException e2) {

						}
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						editMap_DateTime.get(key).setText(d == null ? mapData.get(key).toString() : formatter.format(d));
					}


				}
			}
			//下拉框
			for (String key : spinnerMap.keySet()) {
				if (mapData.get(key) != null) {
					Spinner spinner = spinnerMap.get(key);
					// Same full-list to adapter shift as in ViData; a value that does not parse as
					// a number leaves this spinner as it is and the other fields are still filled.
					float data;
					try {
						data = Float.parseFloat(mapData.get(key).toString());//需要验证浮点数参数
					} catch (NumberFormatException e) {
						continue;
					}
					if (spinner.getTag(R.id.tag) != null) {
						List<String> rslist = (List<String>) spinner.getTag(R.id.tag);
						int min = 0;
						for (String t : rslist) {
							if (data > Integer.parseInt(t)) {
								min++;
							}
						}

						// Subtracting zero when no hidden index is smaller gives the same result
						// as the conditional in ViData; unlike there, the shifted index is not
						// checked against the adapter size.
						data -= min;
					}
					spinner.setSelection((mapData.get(key).toString() == null) ? 0 : (int) data);
				}
			}
			//文字类型
			for (String key : editMap.keySet()) {
				if (mapData.get(key) != null) {
					editMap.get(key).setText(mapData.get(key).toString());
				}
			}

			//子类赋值
			if (subName != null) {
				if (testview.list_sreach_name != null) {
					if (mapData.get(testview.list_sreach_name) != null) {
						sub_name_edit.setText(mapData.get(testview.list_sreach_name).toString());
					}
				}
			}
			//新增-rfid文字框
			setRfidEdit();
		}catch (Exception e){

		}
	}

	/**
	 * 判断必填项是否为空
	 * true就是判空没有通过
	 * false就是判空通过没有问题
	  */
	private boolean judge_must_field(View view) {
		// Returns true when the view is marked required, which tells save_MapData to stop; the
		// callers call it only for an empty value, so a required field with a value passes.
		if(view instanceof Spinner){
			Spinner sp = (Spinner) view;
			// A spinner with only the "请选择" placeholder has no real options and is never counted
			// as missing, even when marked required.
			if(sp.getAdapter().getCount() ==1 && "请选择".equals(sp.getAdapter().getItem(0))){
				return false;
			}
		}
		boolean result = false;
		if(view.getTag(R.id.test_must_type) != null){
			result = (boolean) view.getTag(R.id.test_must_type);
		}
		// Views whose main tag is "rfid" still block the save when required but show no toast;
		// every widget built here has a main tag, which getTag().toString() needs.
		if(result && !"rfid".equals(view.getTag().toString())){
			String type = "";
			if(view.getTag(R.id.test_must_note) != null){
				type = view.getTag(R.id.test_must_note).toString();
			}
			Toast.makeText(TestActivity.this,type+"为必填内容，请填写后再保存",Toast.LENGTH_LONG).show();
		}
		return result;
	}

	// 弹出列表
	public void menu_onc(View view) {
		// Opens the menu built by addMenu; popupDialog is null in copy mode.
		popupDialog.showAsDropDown(view);
	}

	/**
	 * Menu entries are maps with the keys "text", optionally "textColor" and "icon"; these
	 * overloads are what addMenu passes to PopupDialog.
	 */
	protected HashMap<String, Object> getMenu(String text, int rid) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("text", text);
		hashMap.put("icon", rid);
		return hashMap;
	}
	protected HashMap<String, Object> getMenu(String text, String textColor, int rid) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("text", text);
		hashMap.put("textColor", textColor);
		hashMap.put("icon", rid);
		return hashMap;
	}
	protected HashMap<String, Object> getMenu(String text) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("text", text);
		return hashMap;
	}
	protected HashMap<String, Object> getMenu(String text, String textColor) {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("text", text);
		hashMap.put("textColor", textColor);
		return hashMap;
	}
	/**
	 * Menu actions by entry text; PopupDialog reports the clicked entry's tag, and the matching
	 * action runs with a null view, so actions must not use their View argument.
	 */
	private final HashMap<String, View.OnClickListener> listeners = new HashMap<>();
	/**
	 * Registers a menu entry and its action, creating the popup on first use. Copy mode adds no
	 * entries. rsid -1 means no icon; "删除" is added in red with the two-argument call, other
	 * entries through the overload taking 0 first. A second entry with the same text replaces the
	 * earlier action.
	 */
	protected void addMenu(String tag, int rsid, View.OnClickListener listener) {
		if (isCopy) {
			return;
		}
		listeners.put(tag, listener);
		if (popupDialog == null) {
			popupDialog = new PopupDialog(this).setListener((window, tag1) -> {
				window.dismiss();
				View.OnClickListener listener1 = listeners.get(tag1);
				if (listener1 != null) {
					listener1.onClick(null);
				}
			});
		}
		if (rsid == -1) {
			if ("删除".equals(tag)) {
				popupDialog.addMenu(getMenu(tag, "#FF5F5E"));
			} else {
				popupDialog.addMenu(0, getMenu(tag));
			}
		} else {
			if ("删除".equals(tag)) {
				popupDialog.addMenu(getMenu(tag, "#FF5F5E", rsid));
			} else {
				popupDialog.addMenu(0, getMenu(tag, rsid));
			}
		}
	}

	//日志按钮点击事件
	public void log_onc(View view) {
		// The log needs a stored record id (GID), so it is refused for unsaved records.
		if(mapData==null){
			Toast.makeText(this, "请保存信息后再进行查看日志操作", Toast.LENGTH_LONG).show();
			return;
		}
		if (mapData.get("GID")==null) {
			Toast.makeText(this, "资源id为空，无法进行查看日志操作", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(this, JournalLogActivity.class);
		intent.putExtra("id",StrUtils.getStr(mapData.get("GID")));
		// The resource type sent to the log screen is the beanName converted by
		// ApplicationValue.convertResType.
		intent.putExtra("type", ApplicationValue.convertResType(beanName));
		startActivity(intent);
	}

	/**
	 * Empty hook run after the rows are built and before data is filled, so an extending class can
	 * change the built widgets.
	 */
	public void Custom_View() {

	}

	/**
	 * Deleting needs a stored record with GID; the confirmation sheet runs deleteData only after
	 * "确定" is chosen and cannot be dismissed by touching outside.
	 */
	public void delete_onc(View view) {
		if (mapData == null) {
			Toast.makeText(this, "请保存信息后再进行删除操作", Toast.LENGTH_LONG).show();
			return;
		}
		if (mapData.get("GID")==null) {
			Toast.makeText(this, "资源id为空，无法进行删除操作", Toast.LENGTH_LONG).show();
			return;
		}
		new ActionSheetDialog(this).builder()
				.setTitle("确定删除当前资源？")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red, which -> deleteData()).show();
	}

	// 取消按钮
	public void cancel_onc(View view) {
		this.finish();
	}

	// 保存按钮
	public void save_onc(View view) {
		// Outside isWQX mode the widgets are copied into mapData first; a missing required field
		// ends the save with a toast already shown.
		if(!isWQX){
			if(save_MapData()){
				return;//如果有元素未填写退出本次请求
			}
		}
		//判空自定义配置
		if (this.testview!=null&&testview.list_item_title_name!=null) {
			if (mapData.get(testview.list_item_title_name)!=null) {
				if (mapData.get(testview.list_item_title_name).toString().equals("")) {
					Toast.makeText(this, "请填写名称", Toast.LENGTH_LONG).show();
					return;
				}

			}

		}
		//保存之前动态处理
		Custom_View_In_Id();
		saveData();
	}

	/**
	 * 保存之前决定是否对资源进行添加或编辑请求
	 * @return false 允许保存请求  true 阻止http请求
	  */
	public boolean save_MapData(){
		// Copies every widget into mapData and returns true at the first required field left
		// empty, in the order inputs, type 9 labels, dates, date-times, spinners; fields copied
		// before that stop remain updated in mapData.
		if (mapData==null) {
			mapData = new HashMap<String, Object>();
		}
		for (String key : editMap.keySet()) {
			EditText editText=editMap.get(key);
			if("".equals(editText.getText().toString()) && judge_must_field(editText)){
				return true;
			}
			if (mapData.containsKey(editText.getTag().toString())) {
				mapData.remove(editText.getTag().toString());
			}
			mapData.put(editText.getTag().toString(), editText.getText().toString());
		}
		for (String key : textviewMap.keySet()) {
			TextView textView=textviewMap.get(key);
			if("".equals(textView.getText().toString()) && judge_must_field(textView)){
				return true;
			}
			if (mapData.containsKey(textView.getTag().toString())) {
				mapData.remove(textView.getTag().toString());
			}
			mapData.put(textView.getTag().toString(), textView.getText().toString());
		}
		for (String key : editMap_Date.keySet()) {
			EditText editText=editMap_Date.get(key);
			if("".equals(editText.getText().toString()) && judge_must_field(editText)){
				return true;
			}
			if (mapData.containsKey(editText.getTag().toString())) {
				mapData.remove(editText.getTag().toString());
			}
			// Dates are stored as converted by CommonUtils rather than as the shown text.
			mapData.put(editText.getTag().toString(), CommonUtils.StringToDate(editText.getText().toString()));
		}
		for (String key : editMap_DateTime.keySet()) {
			EditText editText=editMap_DateTime.get(key);
			if("".equals(editText.getText().toString()) && judge_must_field(editText)){
				return true;
			}
			if (mapData.containsKey(editText.getTag().toString())) {
				mapData.remove(editText.getTag().toString());
			}
			mapData.put(editText.getTag().toString(), CommonUtils.StringToDateAndTime(editText.getText().toString()));
		}
		for (String key : spinnerMap.keySet()) {
			Spinner spinner=spinnerMap.get(key);
			// Position 0 counts as no choice, so a required spinner must be moved off its first
			// option.
			if((spinner.getSelectedItemPosition() ==0) && judge_must_field(spinner)){
				return true;
			}
			if (mapData.containsKey(spinner.getTag().toString())) {
				mapData.remove(spinner.getTag().toString());
			}
			// The selected option text is stored, not its index; the local template stores the
			// index instead.
			mapData.put(spinner.getTag().toString(), ""+spinner.getSelectedItem());
		}
		// Picked ids go in after the widget values, so an id and a widget with the same key keep
		// the id.
		for (String key : auto_map_id.keySet()) {
			String auto_id= auto_map_id.get(key);
			mapData.put(key, auto_id);
		}
		// The built name is stored under the template's list_sreach_name key.
		if (subName!=null) {
			if (!subName.equals("null")) {
				mapData.put(testview.list_sreach_name, sub_name_edit.getText().toString());

			}
		}
		return false;
	}

	//保存处理
	public void saveData() {
		// Posts mapData as JSON in the "jsonRequest" parameter from a new thread and reports
		// through mHandler: 1 with the server's info on result "0", 2 with a message otherwise.
		// mapData is changed on that thread, so it should not be changed elsewhere until the
		// answer arrives.
		showDialog();
		//mapData存储了所有相动态信息，在TestActivity页面
		new Thread() {
			@Override
			public void run() {
				// The resource type travels inside the body as resLogicName, taken from beanName.
				mapData.put("resLogicName", beanName);
				if (isWQX) {
					mapData.put("onlyUpdateRfid", "1");
				}

				String ResultStr = gson.toJson(mapData);// 将资源对象转换为json对象
				Log.d("ResultStr==>", ResultStr);
				String BeanName= null;
				// isUpdate picks the update endpoint, otherwise the insert endpoint; copy mode
				// therefore inserts a new record.
				if(isUpdate){
					BeanName="rm!updateCommonData.interface";
				}else {
					BeanName="rm!insertCommonData.interface";
				}
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("jsonRequest", ResultStr));
				
				httpconnect hc = new httpconnect();
				String msg = hc.httpGetData(BeanName, params, TestActivity.this);
				Log.d("<==ResultStr", testview.insert_name + msg);
				// A null or empty answer is reported as a network error without parsing.
				if (msg == null || "".equals(msg)) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message message = new Message();
					JSONObject json = new JSONObject(msg.toString());
					String info = json.getString("info");
					String result = json.getString("result");
					// "result" equal to "0" means success; "info" then carries the saved record
					// list that mHandler case 1 parses.
					if (result.equals("0")) {
						message.what = 1;
						message.obj = info;
						mHandler.sendMessage(message);
					} else {
						message.what = 2;
						message.obj = info;
						mHandler.sendMessage(message);
					}

				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}

	//删除处理
	public void deleteData() {
		// Sends the whole mapData to the delete endpoint from a new thread; success is message 3,
		// any other result or unparseable answer message 2.
		showDialog();
		new Thread() {
			public void run() {
				String ResultStr = gson.toJson(mapData);// 将资源对象转换为json对象
				Log.d("ResultStr", ResultStr);
				
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("jsonRequest", ResultStr));
				
				httpconnect hc = new httpconnect();

				String result = hc.httpGetData("rm!deleteCommonData.interface",params, TestActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				try {
					Message message = new Message();
					// A null answer becomes the text "null", which JSONObject does not accept as
					// an object, so it ends in the catch as a network error.
					JSONObject json = new JSONObject(String.valueOf(result));
					String info = json.getString("info");
					String re = json.getString("result");
					if (re.equals("0")) {
						message.what = 3;
						message.obj = info;
						mHandler.sendMessage(message);
					} else {
						message.what = 2;
						message.obj = info;
						mHandler.sendMessage(message);
					}
				} catch (JSONException e) {
					mHandler.sendMessage(mHandler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();

	}

	/**
	 * Sends the given ids as a JSON body to the "resOptLog"/"addApply" service; code 200 shows
	 * that the request awaits approval, other codes show the returned data, and errors show a
	 * network message, with the progress dialog closed in each case.
	 */
	public void applyAssociationDeletion(HashMap<String, Object> idList){
		showDialog();
		HttpUtils.post(HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/")
				.universalPost("resOptLog", "addApply", GsonUtils.getJsonBody(idList)), new Observer<UniversalBean>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(UniversalBean universalBean) {
				dismissDialog();
				if(universalBean.getCode() == 200){
					Toast.makeText(TestActivity.this, "申请成功,请等待后续审核",Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(TestActivity.this, String.valueOf(universalBean.getData()), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
				Toast.makeText(TestActivity.this,"网络异常", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onComplete() {

			}
		});
	}

	// 照片
	public void photo_onc(View view) {
		// Photos need camera permission and a saved record with GID; a new or copied record is
		// turned away before the photo screen opens.
		int permissionCheck_Camera = checkCallingOrSelfPermission(Manifest.permission.CAMERA);
		if (permissionCheck_Camera != PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(this, "您的手机没有开启相机权限，请去设置中打开。",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (mapData!=null) {
			if (isUpdate) {
				if (mapData.get("GID")==null) {
					Toast.makeText(this, "资源id为空，无法进行拍照操作", Toast.LENGTH_LONG).show();
					return;
				}
			}else {
				Toast.makeText(this, "请保存信息后再进行拍照操作", Toast.LENGTH_LONG).show();
				return;
			}
		}else {
			Toast.makeText(this, "请保存信息后再进行拍照操作", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(TestActivity.this, TYKPhotoActivity.class);
		intent.putExtra("id", mapData.get("GID").toString());
		startActivity(intent);
	}

	/**
	 * 加载模板页面
	  */

	public void arrow_onc(View view) {
		mould_rl.setVisibility(View.VISIBLE);
		arrow_bt.setVisibility(View.GONE);
	}

	public void off_mould_onc(View view) {
		mould_rl.setVisibility(View.GONE);
		arrow_bt.setVisibility(View.VISIBLE);
	}

	/**
	 * 将当前填写内容存为本地模板数据
	 */
	public void save_mould_onc(View view) {
		// Stores the current form, as built by save_Model_Data, as JSON under beanName in the
		// "SAVE_MOULD" preferences, replacing any earlier template for this resource, then folds
		// the panel.
		SharedPreferences sp = getSharedPreferences("SAVE_MOULD",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		HashMap<String, Object> map = save_Model_Data();
		String json = gson.toJson(map);// 将资源对象转换为json对象
		editor.putString(beanName, json);

		// commit writes synchronously, so the template is on disk before the panel closes.
		editor.commit();
		mould_rl.setVisibility(View.GONE);
		arrow_bt.setVisibility(View.VISIBLE);
	}

	// 新增-修改按钮的可见性
	private void Vi_Model_Btn (){
		// Templates are for new records only, so both the panel and its arrow are hidden when
		// editing.
		if (isUpdate) {
			mould_rl.setVisibility(View.GONE);
			arrow_bt.setVisibility(View.GONE);
		}

	}

	/**
	 * 加载当前资源的本地模板数据
	  */

	public void load_mould_onc(View view) {
		//获取本地sp存储数据，同mapdata存储
		SharedPreferences sp = getSharedPreferences("SAVE_MOULD",MODE_PRIVATE);
		// Reads the saved template for beanName; an empty string parses to null and shows the
		// no-template toast.
		String json = sp.getString(beanName,"");
		HashMap<String, Object> map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
		if (map != null) {
			if (mapData == null) {
				mapData = new HashMap<>();
			}
			Set<String> keySet = map.keySet();
			for (String str : keySet) {
				// Template values fill only keys that have no value yet, so record data wins: if
				// mapData has type = "2" and the template type = 1.0, "2" stays. ViData then shows
				// the merged map.
				if (mapData.get(str) == null) {
					mapData.put(str, map.get(str));
				}
			}
			ViData();
		}else{
			Toast.makeText(this, "没有当前资源对应模板。",Toast.LENGTH_LONG).show();
		}

		mould_rl.setVisibility(View.GONE);
		arrow_bt.setVisibility(View.VISIBLE);

	}

	/**
	 * 存储模板所有信息
	 * key等于模块信息key-value
	 */
	public HashMap<String, Object> save_Model_Data()
	{
		// Collects the reusable part of the form: identity fields (beanName + "Name", addr, lon,
		// lat, beanName + "_Id", rfid), optional naming inputs and empty inputs are left out, and
		// spinners are stored as positions.
		HashMap<String,Object> map=new HashMap<>();
		for (String key : editMap.keySet()) {
			EditText editText=editMap.get(key);
			//名称中的可选输入框及固定属性不存入模板
			boolean isnot = true;
			// Optional inputs that take part in the name are compared by identity with each entry,
			// so they are skipped wherever they sit in the name.
			for (Integer intkey : subNameOptionalEditTextMap.keySet()) {
				if(editText.equals(subNameOptionalEditTextMap.get(intkey))){
					isnot = false;
				}
			}
			if (key.equals(beanName+"Name")||key.equals("addr")||key.equals("lon")||key.equals("lat")||key.equals(beanName+"_Id")||key.equals("rfid")) {
				isnot = false;
			}
			if(isnot){
				if (!editText.getText().toString().equals("")) {
					map.put(editText.getTag().toString(), editText.getText().toString());
				}

			}


		}
		for (String key : textviewMap.keySet()) {
			TextView textView = textviewMap.get(key);
			map.put(textView.getTag().toString(), textView.getText().toString());
		}
		for (String key : editMap_Date.keySet()) {
			EditText editText=editMap_Date.get(key);
			map.put(editText.getTag().toString(), CommonUtils.StringToDate(editText.getText().toString()));
		}
		for (String key : editMap_DateTime.keySet()) {
			EditText editText=editMap_DateTime.get(key);
			map.put(editText.getTag().toString(), CommonUtils.StringToDateAndTime(editText.getText().toString()));
		}
		for (String key : spinnerMap.keySet()) {
			Spinner spinner=spinnerMap.get(key);
			//是否作为名称的可选元素
			boolean isNameSpinner = false;
			for (int spinkey : subNameOptionalSpinerMap.keySet()) {
				if (spinner.equals(subNameOptionalSpinerMap.get(spinkey))) {
					isNameSpinner = true;
					break;
				}
			}
			// The stored position is a number; Gson reads it back as a Double such as 2.0, which
			// ViData parses with Float.parseFloat into the hidden-option shift.
			if (!isNameSpinner) {
				//固定设置为下标
				map.put(spinner.getTag().toString(), spinner.getSelectedItemPosition());

			}

		}
		for (String key : auto_map_id.keySet()) {
			String auto_id= auto_map_id.get(key);
			map.put(key, auto_id);
		}


		return map;
	}

	/*
	 * 资源更新完毕以后进行resultActivity处理
	 */
	protected Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// A save, delete or address lookup may answer after the screen is gone; the answer is dropped.
			if (isDestroyed()) {
				return;
			}
			super.handleMessage(msg);
			dismissDialog();
			switch (msg.what) {
			// The server returns the saved record as a JSON list in "info"; its first entry goes
			// back as mapData with resName from list_sreach_name, using result code 2 for an
			// update and 3 for an insert. An empty list returns without finishing.
			case 1://添加或修改更新成功
				Toast.makeText(TestActivity.this, "操作成功", Toast.LENGTH_LONG)
						.show();
				if (isUpdate) {
					List<HashMap<String, Object>> list = gson.fromJson(msg.obj.toString(),new TypeToken<List<HashMap<String, Object>>>() {}.getType());
					if (list==null||list.size()==0) {
						return;
					}
					HashMap<String, Object> map = list.get(0);
					Intent intent = new Intent();
					intent.putExtra("selectIndex", selectIndex);
					intent.putExtra("mapData", map);
					if (map!=null) {
						if (map.get(testview.list_sreach_name)!=null) {
							intent.putExtra("resName", map.get(testview.list_sreach_name).toString());
						}
					}

					
					setResult(2, intent);
				} else {
					List<HashMap<String, Object>> list = gson.fromJson(msg.obj.toString(),new TypeToken<List<HashMap<String, Object>>>() {}.getType());
					if (list==null||list.size()==0) {
						return;
					}
					HashMap<String, Object> map = list.get(0);
					Intent intent = new Intent();
					intent.putExtra("selectIndex", selectIndex);
					intent.putExtra("mapData", map);
					if (map!=null) {
						if (map.get(testview.list_sreach_name)!=null) {
							intent.putExtra("resName", map.get(testview.list_sreach_name).toString());
						}
					}
					
					setResult(3, intent);
				}
				finish();
				break;

			case 2://添加或修改更新失败
				Toast.makeText(TestActivity.this, msg.obj.toString(), Toast.LENGTH_LONG)
						.show();
				break;
			// The deleted record goes back with "remove" = 1 under result code 4 so the caller can
			// drop it from its list.
			case 3://删除成功
				Toast.makeText(TestActivity.this, "操作成功", Toast.LENGTH_LONG)
						.show();
				Intent intent1 = new Intent();
				// 弹出resultIntent
				intent1.putExtra("selectIndex", selectIndex);
				intent1.putExtra("mapData", mapData);
				intent1.putExtra("remove", 1);
				setResult(4, intent1);
				finish();
				break;
			case 101://获取地址失败
				Toast.makeText(TestActivity.this, "请在正确获取经纬度后再获取地址信息", Toast.LENGTH_LONG)
					.show();
				break;
			// Only the part after the first "市" is kept; without that character indexOf gives -1
			// and substring(0) keeps the whole text. The target field is the one addr_temp_string
			// names.
			case 103://获取地址成功
				String address = msg.obj.toString();
				int index = address.indexOf("市");
				//只要市级的
				address = address.substring(index+1);
				if(editMap.get(addr_temp_string) != null){
					editMap.get(addr_temp_string).setText(address);
				}
				break;
			// Like case 1 but returns the current mapData instead of a server copy, with the same
			// result codes 2 and 3.
			case 105://编辑更新或添加更新成功
				Toast.makeText(TestActivity.this, "操作成功", Toast.LENGTH_LONG)
						.show();
				if (isUpdate) {
					Intent intent = new Intent();
					intent.putExtra("selectIndex", selectIndex);
					intent.putExtra("mapData", mapData);

					setResult(2, intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("selectIndex", selectIndex);
					intent.putExtra("mapData", mapData);

					setResult(3, intent);
				}

				finish();
				break;
			}
		}
	};

	/**
	 * Writes the results of the pickers started by this screen back into the form; each branch
	 * returns when no data came back, which leaves the fields unchanged on cancel.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result返回的位置
		if (requestCode == 9) {// 选择经纬度
			if (data == null) {
				return;
			}
			// The chosen point arrives as "lonstr2" and "latstr2" and goes to the fields named by
			// testview.lon and testview.lat.
			editMap.get(testview.lon).setText(
					data.getStringExtra("lonstr2"));
			editMap.get(testview.lat).setText(
					data.getStringExtra("latstr2"));
			// 顺便定位地址
			if(ApplicationValue.isAddress){
				Geocoder gc = new Geocoder(this);
				gc.getAddrString(Double.parseDouble(editMap.get(testview.lat)
								.getText().toString()), Double.parseDouble(editMap.get(testview.lon)
								.getText().toString()),
						mHandler);
				addr_temp_string = "addr";
			}
		} else if (requestCode == 11) {// 获取选择资源
			if (data == null) {
				return;
			}
			HashMap<String, Object> listMap = (HashMap<String, Object>) data.getSerializableExtra("mapData");
			if (listMap!=null) {
				// A mark-stone path result fills ssmarkStoneP and its id directly; other results
				// use auto_chTest: name4 names the display key and GID the id, stored as name1 +
				// "_Id", which the ODB_Equt chain reads.
				if (listMap.get("resLogicName")!=null&&listMap.get("resLogicName").toString().equals("unicomMarkStonePath")) {
					//根据资源名称处理
					editMap.get("ssmarkStoneP").setText(listMap.get("markStonePathName").toString());
					auto_map_id.put("ssmarkStoneP_Id", listMap.get("unicomMarkStonePathId").toString());
				}else {
					if (listMap.get(auto_chTest.name4)!=null) {
						editMap.get(auto_chTest.name1).setText(listMap.get(auto_chTest.name4).toString());
						auto_map_id.put(auto_chTest.name1+"_Id", listMap.get("GID").toString());
					}else {
						// A result without the display value clears the field and stores an empty
						// id, so an old id is not saved with a blank name.
						Toast.makeText(this,auto_chTest.name4+"为空", Toast.LENGTH_LONG).show();
						editMap.get(auto_chTest.name1).setText("");
						auto_map_id.put(auto_chTest.name1 + "_Id", "");

					}

				}

			}

		} else if (requestCode == 12) {// 获取选择资源
			if (data == null) {
				return;
			}
			// Request 12 is the type 11 equipment picker; auto_Type_11 from the launch gives the
			// id key [1] and display key [2] in the returned map, and the id is stored under the
			// row's name3.
			HashMap<String, Object> listMap = (HashMap<String, Object>) data.getSerializableExtra("mapData");
			if (listMap!=null) {
				// A joint chosen for a cable end also starts the rfid binding screen with key
				// cableEnd_Rfid or cableStart_Rfid; its answer comes back as request 14.
				if (listMap.get("resLogicName").toString()
						.equals("joint") && beanName.equals("cable") &&
						( auto_chTest.name1.equals("cableEnd_Type")
								|| auto_chTest.name1.equals("cableStart_Type"))
				) {
					editMap.get(auto_chTest.name2).setText(
							listMap.get(auto_Type_11[2]).toString());
					auto_map_id.put(auto_chTest.name3,
							listMap.get(auto_Type_11[1]).toString());
					// 获取rfid
					Intent intent = new Intent(this, BindRfidForGldActivity.class);
					if (auto_chTest.name1.equals("cableEnd_Type"))
						intent.putExtra("key", "cableEnd_Rfid");
					else
						intent.putExtra("key", "cableStart_Rfid");
					startActivityForResult(intent, 14);
				} else {

					editMap.get(auto_chTest.name2).setText(
							listMap.get(auto_Type_11[2]).toString());
					auto_map_id.put(auto_chTest.name3,
							listMap.get(auto_Type_11[1]).toString());
				}

			}

		} else if (requestCode == 13) {// 获取区域属性
			if (data == null) {
				return;
			}
			// Request 13 is the region picker; the region text goes to the field named by
			// testview.maintenanceAreaName.
			String region = data.getStringExtra("region");
			// 刷新地址
			editMap.get(testview.maintenanceAreaName).setText(region);

		} else if (requestCode == 14) {// 获取rfid
			if (data == null) {
				return;
			}
			// The rfid binding screen returns its own key and value, stored as a picked id so
			// save_MapData sends it.
			String key = data.getStringExtra("key");
			String value = data.getStringExtra("value");
			auto_map_id.put(key, value);

		} else if (requestCode == 15) {// 选择维护单位
			if (data == null) {
				return;
			}
			// Request 15 is the unit picker; only the unit's name is written into the launching
			// row, no id is kept.
			HashMap<String, Object> hashMap = (HashMap<String, Object>) data.getSerializableExtra("data");
			if(hashMap != null){
				editMap.get(auto_chTest.name1).setText(
						hashMap.get("name").toString());
			}
		}
	}

	/**
	 * Empty hook that receives the loaded template before any row is built, so an extending class
	 * can change entries, types or flags.
	 */
	public void customPro(TestViewInfo testViewInfo) {

	}
	public String getBeanName(){
		return beanName;
	}

	/**
	 * Clears and drops the widget maps and the record; mHandler checks isDestroyed first, so an
	 * answer arriving later does not reach these null fields.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (editMap != null) {
			editMap.clear();
		}
		editMap = null;
		if (textviewMap != null) {
			textviewMap.clear();
		}
		textviewMap = null;
		if (editMap_Date != null) {
			editMap_Date.clear();
		}
		editMap_Date = null;
		if (editMap_DateTime != null) {
			editMap_DateTime.clear();
		}
		editMap_DateTime = null;
		if (spinnerMap != null) {
			spinnerMap.clear();
		}
		spinnerMap = null;
		if (mapData != null) {
			mapData.clear();
		}
		mapData = null;
		viewP = null;
		auto_chTest = null;
	}

	/**
	 * Empty hook called by save_onc after the checks and before saveData, for adding or changing
	 * values in mapData.
	 */
	public void Custom_View_In_Id() {

	}
}

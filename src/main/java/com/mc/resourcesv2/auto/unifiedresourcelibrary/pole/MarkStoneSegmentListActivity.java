/*
 * Shows a paged, searchable list of records for the resource type named by the "name" extra,
 * fetched from the "rm!getCommonData.interface" endpoint on background threads. Results, errors
 * and deletions come back to the main thread as Handler messages with codes 1, 2 and 3; that
 * handler updates the shared list and then pushes a fresh copy into the adapter. Tapping a row, or
 * calling add_test_onc, opens the activity held in cls with request code 2, and onActivityResult
 * applies the returned update, insert or delete to the list. onCreate must run getJurisdiction
 * before init, and init before initPro, because each step reads state or views set by the one
 * before.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenu;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuCreator;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuItem;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ValueUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MarkStoneSegmentListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {
	/**
	 * Shared by the delete thread, the load thread and the handler to serialize request maps and
	 * parse response lists.
	 */
	Gson gson = GsonUtils.getGson();
	public  RelativeLayout  sreach_layout;
	private EditText searchEdit = null;
	private Button add_btn = null;
	protected  SwipeMenuListView testlistView ;
	private TestListAdapter myAdapter;
	/**
	 * The master rows shown by the adapter. Loaded pages are appended to it, and it is cleared on
	 * each new search.
	 */
	protected List<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * Holds only the most recently received page, so an empty value means the last request
	 * returned no rows.
	 */
	public List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
	protected TestViewInfo testview = null;
	public String id_2 = null;
	protected Button map_button = null;
	public String beanName = null;
	String image = null;
	/**
	 * One-based index of the first row to request. A new search resets it to 1 and onLoadMore sets
	 * it to the current row count plus one.
	 */
	public int start = 1;
	/**
	 * Target activity for the add and detail screens. Custom_Activity replaces it.
	 */
	public Class<?> cls = MarkStoneSegmentInfoActivity.class;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, presumably so that BaseActivity reads it while it sets up the
		// title bar.
		this.baseTitleState = "2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_r_test_list);
		Intent intent =getIntent();
		beanName = intent.getStringExtra("name");
		image = beanName;
		isSelect = intent.getBooleanExtra("isSelect",false);
		id_2 = intent.getStringExtra("id");
		selectid = intent.getStringExtra("selectid");
		mapData =(HashMap<String, Object>) getIntent().getSerializableExtra("mapData");
		// Permission flags are computed here, before init, because init only installs the swipe
		// delete menu when isViDeleteButton is already true.
		getJurisdiction(beanName,false);
		init();
		// Must follow init, because it writes into searchEdit and add_btn, which init looks up.
		initPro();
		Custom_View();
		// In select mode, the caller's id is stored under the key given by "selectid". Because map
		// is reused by every later search and page load, that filter stays in force for them as
		// well.
		if(isSelect){
			map.put(selectid, id_2+"");
			getData(map);
		}
		// A previously saved search term for this bean replaces the default prompt that initPro
		// set as the hint. chaxun(View) later checks whether the hint differs from that prompt.
		SharedPreferences mySharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT",
				Activity.MODE_PRIVATE);
		if (beanName != null) {// 获得键值对
			String userID2 = mySharedPreferences.getString(beanName, "");
			if(!"".equals(userID2)){
				searchEdit.setHint(userID2);
			}
		}
		if (testview != null && testview.name != null){
			setSdkTitle(String.format("%s信息",testview.name));
		}
	}

	@Override
	public void getJurisdiction(String userName,boolean isTJ) {
		// Rights are a three-character string of '1'/'0' flags for insert, delete and update, in
		// that order, and default to "000". A stored value shorter than three characters would
		// make substring throw.
		String rights = "000";
		if (ApplicationValue.tyk_qx_map.get(userName) != null) {

			rights = ApplicationValue.tyk_qx_map.get(userName).toString();
		}
		boolean canInsert = rights.substring(0, 1).equals("1");
		boolean canDelete = rights.substring(1, 2).equals("1");
		boolean canUpdate = rights.substring(2, 3).equals("1");
		isViDeleteButton = canDelete;
		isViInsertButton = canInsert;
		// Example: with rights "100" and isTJ false, update is allowed. With the same rights and
		// isTJ true, it is not. With "001", update is allowed whatever isTJ is.
		if (canUpdate || canInsert) {
			isViUpdateButton = true;
			// insert-only permission allows no update when isTJ is set
			if(canInsert&&isTJ&&!canUpdate){
				isViUpdateButton = false;
			}else{
				isViUpdateButton = true;
			}
		} else {
			isViUpdateButton = false;
		}
	}
	
	public void Custom_Activity(Class<?> _cls){
		// The supplied class is used only while cls is non-null. If cls is null, TestActivity is
		// set and _cls is ignored.
		if(cls == null){
			cls = TestActivity.class;
		}else{
			cls = _cls;
		}
	}
	public void initPro(){
		// The template file name is built from the bean name, so a bean "X" loads
		// "UNI_X.properties". A null result shows a toast and finishes the activity.
		testview = GetEquProperties.getAssetTestViewProperties(this, "UNI_"+beanName+".properties");

		if (testview == null) {
			Toast.makeText(this, "请下载模板", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			searchEdit.setHint(String.format("请输入%s进行查询",testview.list_sreach_text));
			add_btn.setText("添加"+testview.name);

			this.setTitleText(testview.name+"列表");
		}
	}
	public void  init(){
		sreach_layout = (RelativeLayout) findViewById(R.id.search_layout);
		sreach_layout.setVisibility(View.VISIBLE);
		add_btn = (Button) findViewById(R.id.add_btn);
		add_btn.setVisibility(View.GONE);
		searchEdit = (EditText) findViewById(R.id.mc_edit);
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideSoftInputFromWindow(v);
					chaxun(v);
					return true;
				}
				return false;
			}
		});
		
		testlistView = (SwipeMenuListView) findViewById(R.id.fiberBoxlistView);
		// list is still empty when onCreate calls this, so the list view starts hidden. The
		// handler shows it once rows arrive.
		if(list!=null&&list.size()!=0){
			testlistView.setVisibility(View.VISIBLE);
		}else{
			testlistView.setVisibility(View.GONE);
		}
		
		// Scrolling to the bottom triggers onLoadMore, which requests the next page.
		testlistView.setPullLoadEnable(true);
		testlistView.setXListViewListener(this);
		// The adapter keeps its own copy of list, so changes to list only show after notifyAdapter
		// is called.
		myAdapter = new TestListAdapter(list);
		testlistView.setAdapter(myAdapter);
		// The swipe delete menu exists only when the delete permission flag was set by
		// getJurisdiction.
		if(isViDeleteButton){
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					// create "delete" item
					SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
					deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
					// The 90 dp width is converted to pixels for the current screen density.
					deleteItem.setWidth(dp2px(90));
					deleteItem.setIcon(R.drawable.ic_delete);
					menu.addMenuItem(deleteItem);
				}
			};
			testlistView.setMenuCreator(creator);

			testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
				@Override
				public void onMenuItemClick(int position, SwipeMenu menu, int index) {

					// Index 0 is the only menu item, the delete item added by the creator above.
					switch (index) {
						case 0:
							// delete
							AlertDialog.Builder builder = new AlertDialog.Builder(
									MarkStoneSegmentListActivity.this);
							builder.setTitle("确定删除").setNegativeButton("取消", null);

							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog, int which) {
									// The progress dialog shown here is dismissed by the handler,
									// whatever message code it receives.
									showDialog();
									new Thread() {
										@Override
										public void run() {

											// The whole row map is sent as the delete request, and
											// its position travels in message 3 so the handler can
											// remove that row on the main thread.
											String ResultStr = gson.toJson(list.get(position));
											ArrayList<BasicNameValuePair> params = new ArrayList<>();
											params.add(new BasicNameValuePair("jsonRequest", ResultStr));
											httpconnect conn = new httpconnect();

											String result = conn.httpGetData("rm!deleteMarkStoneSeg.interface", params,
													MarkStoneSegmentListActivity.this);

											Log.d("AddrList==>", "result==>" + result);

											try {
												Message msg = new Message();
												JSONObject object = new JSONObject(String.valueOf(result));
												String resInfo = object.getString("info");

												// A "result" of "0" means success. Any other value
												// sends the server's "info" text to be shown as a
												// toast.
												if (object.getString("result").equals("0")) {

													msg.what = 3;
													msg.obj = position;
													handler.sendMessage(msg);
												} else {
													msg.what = 2;
													msg.obj = resInfo;
													handler.sendMessage(msg);
												}

											} catch (JSONException e) {
												// A reply that cannot be parsed as JSON is reported
												// through message 2 with a fixed error text.
												handler.sendMessage(handler.obtainMessage(2, "网络异常"));
											}
										}
									}.start();

								}
							});
							builder.show();
							break;
					}
				}
			});
		}
		

		// set SwipeListener
		testlistView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
				// swipe start
			}

			@Override
			public void onSwipeEnd(int position) {
				// swipe end
			}
		});

		// item 的点击事件
		testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row that has a taskId opens only if the current user appears in it (isMin).
				// Otherwise tishi builds a toast naming the order and its receivers.
				HashMap<String, Object> item = list.get(position);
				if (item.get("taskId") != null) {
					if (isMin(item)) {
						Intent intent = new Intent(MarkStoneSegmentListActivity.this,cls);
						intent.putExtra("name", beanName);
						intent.putExtra("mapData", list.get(position));
						intent.putExtra("selectIndex", position);
						intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
						intent.putExtra("isUpdate", true);
						// selectIndex is returned unchanged by the detail screen, so
						// onActivityResult can tell which row to replace or remove.
						startActivityForResult(intent, 2);
					} else {
						String taskId = (String) item.get("taskId");
						Toast.makeText(MarkStoneSegmentListActivity.this, tishi(taskId), Toast.LENGTH_LONG).show();
					}
				} else {
					
					Intent intent = new Intent(MarkStoneSegmentListActivity.this, cls);
					intent.putExtra("name", beanName);
					intent.putExtra("mapData", list.get(position));
					intent.putExtra("selectIndex", position);
					intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
					intent.putExtra("isUpdate", true);
					startActivityForResult(intent, 2);
				}
			}
		});
	}
	public void Custom_View(){
		
	}
	/**
	 * Opens the target activity in add mode. A result code of 3 then appends the returned row.
	 */
	public void add_test_onc(View v) {
		Intent intent = new Intent(this, cls);
		intent.putExtra("name", beanName);
		intent.putExtra("isUpdate", false);
		intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
		startActivityForResult(intent, 2);
	}
	public void chaxun(View v) {
		// Non-empty typed text is used directly as the value for the template's search field.
		if(!"".equals(searchEdit.getText().toString()))
		{
			map.put(testview.list_sreach_name, searchEdit.getText().toString());
			chaxun();
		}else {
			// The hint differs from the default prompt only when onCreate loaded a saved term. In
			// that case the user is asked whether to search by that earlier term.
			if(!"".equals(searchEdit.getHint().toString())&&!String.format("请输入%s进行查询",testview.list_sreach_text).equals(searchEdit.getHint().toString()))
			{
				CommonUtils.AlertDialog(this, R.string.common_tips, R.string.LoginInstallActivity_tips_ok, (dialog, which) -> {
					dialog.dismiss();
					map.put(testview.list_sreach_name, searchEdit.getHint().toString());
					chaxun();
				}, R.string.LoginInstallActivity_tips_cancel, (dialog, which) -> {
					dialog.dismiss();
					map.put(testview.list_sreach_name, searchEdit.getText().toString());
					chaxun();
				},"没有输入名称，是否根据历史记录查询？");
			}else {
				map.put(testview.list_sreach_name, searchEdit.getText().toString());
				chaxun();
			}
		}
	}
	/**
	 * Resets paging and clears the rows before reloading, so results from an earlier search are
	 * not mixed in.
	 */
	private void chaxun(){
		SharedPreferences mySharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// Only a non-empty term is remembered for this bean. An empty search keeps the earlier
		// saved hint.
		if (beanName!=null&&!searchEdit.getText().toString().equals("")) {// 获得键值对
			editor.putString(beanName, searchEdit.getText().toString());
		}
		editor.apply();
		if (list != null) {
			list.clear();
		}
		start = 1;
		getData(map);

	}
	/**
	 * Query criteria shared by all loads. Search values, the select filter and the paging keys
	 * written in getData all build up here across requests.
	 */
	public HashMap<String, Object>  map = new HashMap<>();
	public String selectid = null;
	public boolean isSelect = false;
	HashMap<String,Object> mapData = null;
	public boolean isViInsertButton = false;
	public boolean isViUpdateButton = false;
	public boolean isViDeleteButton = false;
	/**
	 * Runs the request on a new thread and reports back through the handler: code 1 with the
	 * "info" JSON on success, code 2 with an error text otherwise.
	 */
	private void getData(HashMap<String, Object>  map) { // start 分页加载 起始行
		showDialog();
		new Thread() {

			@Override
			public void run() {
				// start is read when the thread runs, so it reflects whatever value the caller set
				// just before.
				map.put("resLogicName",beanName);
				map.put("start", start);
				// Page size is fixed at 20 rows.
				map.put("limit", "20");
				String ResultStr = gson.toJson(map);
				Log.d("ResultStr", ResultStr);
				ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				params.add(new BasicNameValuePair("jsonRequest", ResultStr));
				httpconnect conn = new httpconnect();
				String result = conn.httpGetData("rm!getCommonData.interface", params,
						MarkStoneSegmentListActivity.this);

				Log.d("AddrList==>", "result==>" + result);

				try {
					Message msg = new Message();
					JSONObject object = new JSONObject(String.valueOf(result));
					String resInfo = object.getString("info");

					if (object.getString("result").equals("0")) {
						msg.what = 1;
						msg.obj = resInfo;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = resInfo;
						handler.sendMessage(msg);
					}

				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();
	}
	
	/**
	 * Runs on the thread that created it, which is the main thread here, so list and view changes
	 * are safe from the background threads.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			// Code 1 means a page was received, 2 means error text, and 3 means a row position
			// that the server confirmed was deleted.
			switch (msg.what) {
			case 1:

				// The "info" value must be a JSON array of objects. Each object becomes a map of
				// field names to values.
				list2 = gson.fromJson(msg.obj.toString(), new TypeToken<List<HashMap<String, Object>>>() {
				}.getType());
				if (list != null) {
					list.addAll(list2);
					testlistView.setVisibility(View.VISIBLE);
				} else {
					list = new ArrayList<>();
				}
				// No rows at all hides the list. An empty page after earlier rows only means the
				// end of the data was reached.
				if (list2.size() == 0 && list.size() == 0) {
					testlistView.setVisibility(View.GONE);
					Toast.makeText(MarkStoneSegmentListActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
				}
				if (list2.size() == 0 && list.size() != 0) {
					Toast.makeText(MarkStoneSegmentListActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
				}
				myAdapter.notifyAdapter(list);
				break;

			case 2:
				Toast.makeText(MarkStoneSegmentListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				myAdapter.notifyAdapter(list);
				break;
			case 3:
				// The position is parsed to an int so that remove(int) removes by index, not by
				// matching an object.
				list.remove(Integer.parseInt(msg.obj.toString()));
				if (list.size() == 0 || list == null) {
					testlistView.setVisibility(View.GONE);
				}
				myAdapter.notifyAdapter(list);
				break;
			case 100:
				Toast.makeText(MarkStoneSegmentListActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data, such as a back press from the detail screen, leave the list
		// unchanged.
		if (requestCode == 2 && data != null) {
			// A missing index defaults to 0, which matters only for the update and delete codes.
			int i = data.getIntExtra("selectIndex", 0);

			HashMap<String, Object>  map = (HashMap<String, Object> ) data.getSerializableExtra("mapData");

			// Result code 2 replaces the row at the returned index with the edited map.
			if (resultCode == 2) { // update operation
				list.set(i, map);
			}
			// Result code 3 appends the new row and shows the list if it was hidden because it had
			// been empty.
			if (resultCode == 3) { // insert operation
				list.add(map);
				if(testlistView!=null&&testlistView.getVisibility() == View.GONE){
					testlistView.setVisibility(View.VISIBLE);
				}
			}
			// Result code 4 removes the row at the returned index.
			if (resultCode == 4) { // delete operation
				list.remove(i);
			}
			myAdapter.notifyAdapter(list);
		}
	}
	@Override
	public void onRefresh() {
	
	}
	@Override
	public void onLoadMore() {
		testlistView.stopLoadMore();
		// Example: with 40 rows loaded, the next request asks for start 41 and a limit of 20.
		start = list.size() + 1;
		getData(map);
	}

	/**
	 * Renders rows from a private snapshot of the activity's list. notifyAdapter replaces that
	 * snapshot and redraws.
	 */
	public class TestListAdapter extends BaseAdapter {
		private List<HashMap<String, Object>>  list;

		public TestListAdapter(List<HashMap<String, Object>>  list) {
			// A null or empty source gives an empty list, so getCount never sees null.
			if (list==null||list.size()==0) {
				this.list = new ArrayList<>();
			}else {
				this.list = new ArrayList<>(list);
			}
		}

		public void notifyAdapter(List<HashMap<String, Object> > list){
			if (list==null||list.size()==0) {
				this.list = new ArrayList<>();
			}else {
				this.list = new ArrayList<>(list);
			}
			this.notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int i) {
			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {
			final ViewHolder holder;
			// Reuses recycled row views through the holder kept in the view's tag, to avoid
			// repeated findViewById calls.
			if (view == null) {
				view = LayoutInflater.from(MarkStoneSegmentListActivity.this).inflate(R.layout.increase_r_test_list_item_new, null);
				holder = new ViewHolder();

				holder.text_name = (TextView) view.findViewById(R.id.text_name);
				holder.text_address = (TextView) view.findViewById(R.id.text_address);
				holder.item_image = (LinearLayout) view.findViewById(R.id.item_image);
				holder.button_1 = (TextView) view.findViewById(R.id.button_1);
				holder.button_2 = (TextView) view.findViewById(R.id.button_2);
				holder.button_3 = (TextView) view.findViewById(R.id.button_3);
				holder.button_down = (TextView) view.findViewById(R.id.button_down);

				holder.other = (LinearLayout) view.findViewById(R.id.other);
				holder.line = view.findViewById(R.id.line);
				
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			
			// The row icon is read from a data file named after the bean plus ".png" each time a
			// row is bound.
			if(image!=null) {
				Bitmap bitmap = ValueUtil.getImageFromDataFile(MarkStoneSegmentListActivity.this, image + ".png");
				BitmapDrawable drawable1 = new BitmapDrawable(getResources(), bitmap);
				holder.item_image.setBackground(drawable1);
			}

			if (list != null && list.size() > 0) {
				HashMap<String, Object> map = list.get(i);
				// Which map keys supply the title and the note comes from the template loaded in
				// initPro.
				if (map.get(testview.list_item_title_name) != null) {
					holder.text_name.setText(map.get(testview.list_item_title_name).toString());
					// Title colour: red if the row's taskId includes the current user, blue if it
					// has a taskId without them, black if it has no taskId.
					if (map.get("taskId") != null) {
						if (isMin(map)) {
							holder.text_name.setTextColor(0xffe60d36);
						} else {
							holder.text_name.setTextColor(0xff096ee0);
						}
					} else {
						holder.text_name.setTextColor(0xff000000);
					}
				} else {
					holder.text_name.setText("");
				}
				if (list.get(i).get(testview.list_item_note_name) != null) {
					holder.text_address.setText(list.get(i).get(testview.list_item_note_name).toString());
				} else {
					holder.text_address.setText("");
				}
			}
			
			return view;
		}

		public class ViewHolder {
			public TextView button_1, button_2, text_name, text_address, button_3, button_down;
			public LinearLayout other,item_image;
			public View line;
		}

	}

	/**
	 * Requires a non-null "taskId" entry. Callers check that before calling.
	 */
	public Boolean isMin(HashMap<String, Object> map) {
		String taskId = map.get("taskId").toString();
		// Example: with taskId "T1#u1#u2" and mUser "u2", the split gives "T1", "u1", "u2", and
		// the match returns true.
		String[] stringSp = taskId.split("#");
		for (int i = 0; i < stringSp.length; i++) {
			if (stringSp[i].equals(ApplicationValue.mUser)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Treats the first non-empty segment as the order number and the rest as receivers. At least
	 * one non-empty segment is needed, or get(0) throws.
	 */
	public String tishi(String taskId) {
		String[] stringSp = taskId.split("#");
		List<String> listSp = new ArrayList<String>();
		for (int i = 0; i < stringSp.length; i++) {
			// Empty segments, such as the one before a leading "#", are dropped. So "#T1#u1#u2"
			// gives T1 as the order and u1 and u2 as receivers.
			if (!stringSp[i].equals("")) {
				listSp.add(stringSp[i]);
			}

		}
		String showStr = "无权操作该工单资源，该资源工单编号为：" + listSp.get(0);
		for (int i = 1; i < listSp.size(); i++) {
			showStr += "，接收人：" + listSp.get(i);

		}
		return showStr;

	}

}

/*
 * Shows a searchable, paged list of pipe-segment records of the resource type named by the "name"
 * extra, with add, edit, swipe-to-delete and a per-row jump to the holes of that segment. onCreate
 * reads permissions, builds the views, loads a properties template and, when asked, runs a first
 * query. getData and the delete action post JSON on background threads and hand the outcome to the
 * handler, which updates the shared list and pushes a copy of it to the adapter. The shared map
 * holds the query conditions and is reused by search, load-more and the initial query. Detail
 * screens report back through onActivityResult, which edits the list in place.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.pole;

import android.app.AlertDialog;
import android.content.Context;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管道段
 */
public class PipeSegmentListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {

	/**
	 * True when the screen was opened to show the segments of one pipe; it then filters by that
	 * pipe's id and prefills new records with it.
	 */
	private boolean isSelect;// 是否需要返回数据
	/**
	 * Forwarded unchanged to the detail screen as its "isChild" extra.
	 */
	public boolean isChild;//判断结果是否需要返回到子集
	Gson gson = GsonUtils.getGson();

	private EditText mc = null;// 名称搜索取
	private Button add_btn = null;// 添加按钮
	/**
	 * Rows fetched so far across all pages; the adapter only ever holds copies of it, so every
	 * change must be followed by notifyAdapter.
	 */
	protected List<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
	private TestListAdapter myAdapter;
	/**
	 * The most recently fetched page, kept only until the handler merges it into list.
	 */
	public List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
	protected TestViewInfo testview = null;// 生成属性信息对象
	public String beanName = null;// 请求服务名称
	protected SwipeMenuListView testlistView;// 生成列表试图
	public RelativeLayout sreach_layout;// 搜索布局
	public String id_2;//默认查询条件id
	
	String image = null;//图片名称
	/**
	 * One-based offset of the next page sent as "start"; reset to 1 by a new search and moved past
	 * the loaded rows by onLoadMore.
	 */
	public int start = 1;//起始位置
	
	public Class<?> cls = PipeSegmentInfoActivity.class;//跳转的activity
	/**
	 * Query conditions shared by every request; getData adds resLogicName, start and limit to it,
	 * and search stores the search text under the template's search key.
	 */
	public HashMap<String, Object> map = new HashMap<>();
	public boolean isViInsertButton = false;
	public boolean isViUpdateButton = false;
	public boolean isViDeleteButton = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs.
		baseTitleState = "2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_r_test_list);

		// 初始化数据
		Intent intent = getIntent();
		beanName = intent.getStringExtra("name");// 获取资源名称
		image = beanName;
		id_2 = intent.getStringExtra("id");
		isSelect = intent.getBooleanExtra("isSelect", false);// 判断是否需要进行返回
		boolean isSelectMap = intent.getBooleanExtra("isSelectMap", false);
		isChild = intent.getBooleanExtra("isChild", false);
		// Initial conditions come from the optional "selectMap" extra and become the shared query
		// map.
		map = GsonUtils.objectToMap(getIntent().getSerializableExtra("selectMap"));
		
		// Must run before init, because init reads the insert and delete flags to hide the add
		// button and to install the swipe menu.
		getJurisdiction(beanName, false);//运用在该版块下
		
		// 初始化界面空间
		init();
		// 初始化配置文件数据
		initPro();
		// initPro already finished the activity when no template was found; returning here stops
		// the rest from using a null template.
		if (testview == null) {
			return;
		}
		Custom_View();

		if(isSelect) {
			if(id_2 != null) {
				// Restricts the query to the pipe passed in as "id".
				map.put("pipe_Id", id_2);
			}
			
			getData(map);
		} else if(isSelectMap) {//判断是否需要查询

			getData(map);
		}

		// 读取查询记录
		SharedPreferences sp = getSharedPreferences(
				"TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
		// The stored text is the last search for this resource type; set as hint, it replaces the
		// prompt initPro put there and lets chaxun(View) offer a repeat search.
		if (beanName != null) {
			String textString = sp.getString(beanName, "");
			if (!"".equals(textString)) {
				mc.setHint(textString);
			}
		}
		if(testview.name!=null){
			setSdkTitle(String.format("%s信息", testview.name));
		}
	}
	/**
	 *
	 * 说明：根据键值对获取权限
	 * 参数：beanName 业务名称，是否是修改页面
	 * 		 （isViInsertButton：增，isViDeleteButton：删，isViUpdateButton：改）
	 */
	@Override
	public void getJurisdiction(String beanName, boolean isUpdate) {
		//根据业务名称获取权限码
		String juris = ApplicationValue.tyk_qx_map.get(beanName)!=null?
				ApplicationValue.tyk_qx_map.get(beanName).toString():"000";
		// The permission code is read by position: first character add, second delete, third
		// update, and it needs at least three characters; a type with no entry gets "000".
		String juris_add = juris.substring(0,1);
		String juris_delete = juris.substring(1,2);
		String juris_update = juris.substring(2,3);
		isViInsertButton = juris_add.equals("1");//增加权限
		isViDeleteButton = juris_delete.equals("1"); //删除权限
		// Worked cases: "110" with isUpdate false gives update true through the else branch; "100"
		// with isUpdate true gives update false; "011" gives update true because the add digit is
		// 0; "000" gives false.
		if(juris_update.equals("1") || juris_add.equals("1")) {
			if (juris_add.equals("1") && isUpdate) {//有增加权限=》此时为编辑
				if (juris_update.equals("1")) {//修改权限=》可编辑
					isViUpdateButton = true;
				} else {
					isViUpdateButton = false;//没有修改权限=》不可编辑
				}
			}else{
				isViUpdateButton = true;
			}
		}else {
			isViUpdateButton = false;
		}
	}

	/**
	 *
	 * 说明：自定义跳转页面
	 */
	public void Custom_Activity(Class<?> cls) {
		// Only replaces the field when it is already non-null; a null field is set to TestActivity
		// and the argument is ignored.
		if(this.cls == null){
			this.cls = TestActivity.class;//默认跳转页面
		}else{
			this.cls = cls;
		}
	}

	/**
	 *
	 * 说明：加载配置文件
	 */
	public void initPro() {
		// The template file name is "UNI_" plus the resource name plus ".properties", e.g.
		// "UNI_pipeSegment.properties" for that name.
		testview = GetEquProperties
				.getAssetTestViewProperties(this,
						"UNI_" + beanName
								+ ".properties");
		if (testview == null) {
			Toast.makeText(this, "请下载模板", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Needs mc and add_btn, so init has to have run first.
		mc.setHint(String.format("请输入%s进行查询", testview.list_sreach_text));
		add_btn.setText("添加" + testview.name);
		setTitleText(testview.name + "列表");

	}
	/**
	 *
	 * 说明：初始化
	 */
	public void init() {
		sreach_layout = (RelativeLayout) findViewById(R.id.search_layout);
		sreach_layout.setVisibility(RelativeLayout.VISIBLE);
		// 生成添加设备按钮
		add_btn = (Button) findViewById(R.id.add_btn);
		// Relies on getJurisdiction having set the insert flag beforehand.
		if (!isViInsertButton){
			add_btn.setVisibility(Button.GONE);
		}
		mc = (EditText) findViewById(R.id.mc_edit);
		mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideSoftInputFromWindow(v);
					chaxun(v);
					return true;
				}
				return false;
			}
		});
		testlistView = (SwipeMenuListView) findViewById(R.id.fiberBoxlistView);
		// At this point list is still empty, so the list view starts hidden and is shown once the
		// handler adds rows.
		if (list != null && list.size() != 0) {
			testlistView.setVisibility(SwipeMenuListView.VISIBLE);
		} else {
			testlistView.setVisibility(SwipeMenuListView.GONE);
		}
		//开启加载更多
		testlistView.setPullLoadEnable(true);
		testlistView.setXListViewListener(this);
		myAdapter = new TestListAdapter(list);
		
		testlistView.setAdapter(myAdapter);
		if (isViDeleteButton){
			// The swipe menu and its delete action exist only when the user holds delete
			// permission.
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					// 创建删除项
					SwipeMenuItem deleteItem = new SwipeMenuItem(
							getApplicationContext());
					// Builds a single delete item 90 dp wide, so index 0 in the click callback is
					// that item.
					deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
							0x3F, 0x25)));
					deleteItem.setWidth(dp2px(90));
					deleteItem.setIcon(R.drawable.ic_delete);
					menu.addMenuItem(deleteItem);
				}
			};
			testlistView.setMenuCreator(creator);
			testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
				@Override
				public void onMenuItemClick(final int position, SwipeMenu menu,
											int index) {
					if (index == 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(PipeSegmentListActivity.this);
						builder.setTitle("确定删除");
						builder.setNegativeButton("取消", null);
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										showDialog();
										// The network call runs off the main thread; it sends the
										// whole row as JSON and the handler, on the main thread,
										// removes the row at the same position when the server
										// replies with result "0".
										new Thread() {
											public void run() {
												String result = gson.toJson(list
														.get(position));
												ArrayList<NameValuePair> pairs = new ArrayList<>();
												pairs.add(new BasicNameValuePair(
														"jsonRequest", result));
												httpconnect hc = new httpconnect();

												String result2 = hc
														.httpGetData(
																"rm!deleteCommonData.interface",
																pairs, PipeSegmentListActivity.this);
												Log.d("AddrList==>",
														"result==>" + result2);

												try {
													Message msg = new Message();

													JSONObject json = new JSONObject(
															String.valueOf(result2));
													String info = json
															.getString("info");
													if (json.getString("result")
															.equals("0")) {
														msg.what = 3;
														msg.obj = position;
														handler.sendMessage(msg);
													} else {
														msg.what = 2;
														msg.obj = info;
														handler.sendMessage(msg);
													}
												} catch (JSONException e) {
													// A reply that is not valid JSON or lacks "info" or
													// "result" is reported as a network error.
													handler.sendMessage(handler.obtainMessage(2, "网络异常"));
												}

											}

										}.start();

									}
								});
						builder.show();
					}
				}

			});

		}

		// 左滑回调函数
		testlistView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
			}

			@Override
			public void onSwipeEnd(int position) {
			}
		});
		testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				HashMap<String, Object> taskmap = list.get(position);

				// Rows tied to a task open only when the current user appears in the task's
				// "#"-separated entries; otherwise a toast lists the order number and receivers.
				if (taskmap.get("taskId") != null) {
					if (isMin(taskmap)) {
						Intent intent = new Intent(PipeSegmentListActivity.this,
								cls);

						intent.putExtra("name", beanName);
						// 将数据传递到详细页面
						intent.putExtra("mapData", list.get(position));
						// The index lets onActivityResult replace or remove the same row when the
						// detail screen returns.
						intent.putExtra("selectIndex", position);//选择位置
						intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
						intent.putExtra("isUpdate", true);
						intent.putExtra("isChild",isChild);
						startActivityForResult(intent, 2);
					} else {
						String taskID = (String) taskmap.get("taskId");
						Toast.makeText(PipeSegmentListActivity.this,
								tishi(taskID), Toast.LENGTH_LONG).show();
					}
				} else {
					Intent intent = new Intent(PipeSegmentListActivity.this,
							cls);

					// 将数据传递到详细页面
					intent.putExtra("name", beanName);
					// 将数据传递到详细页面
					intent.putExtra("mapData", list.get(position));
					intent.putExtra("selectIndex", position);//选择位置
					intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
					intent.putExtra("isUpdate", true);
					intent.putExtra("isChild",isChild);
					startActivityForResult(intent, 2);
				}
			}
		});
	}

	/**
	 * @param view
	 * 加号按钮
	 */
	public void add_test_onc(View view) {
		Intent intent = new Intent(PipeSegmentListActivity.this, cls);
		intent.putExtra("name", beanName);
		intent.putExtra("isUpdate", false);
		// When listing one pipe's segments, a new record is prefilled with that pipe's id and the
		// "select" extra as its pipe value; no selectIndex is sent, so a result code of 3 appends
		// it.
		if (isSelect) {
			HashMap<String, Object> map =new HashMap<>();
			map.put("pipe_Id", id_2);
			map.put("pipe", getIntent().getStringExtra("select"));
			intent.putExtra("mapData", map);
		}
		startActivityForResult(intent, 2);
	}

	/**
	 * @param view
	 * 查询按钮
	 */
	public void chaxun(View view) {
		// Offers the stored previous search only when the box is empty and the hint is neither
		// empty nor the default prompt; confirming searches by the hint, cancelling searches by
		// the empty text.
		if ("".equals(mc.getText().toString())
				&& !"".equals(mc.getHint().toString())
				&& !String.format("请输入%s进行查询", testview.list_sreach_text).equals(
						mc.getHint().toString())) {
			CommonUtils.AlertDialog(PipeSegmentListActivity.this,
					R.string.common_tips,
					R.string.LoginInstallActivity_tips_ok,
					(dialog, which) -> {
						dialog.dismiss();
						map.put(testview.list_sreach_name, mc.getHint().toString());
						chaxun();
					},
					R.string.LoginInstallActivity_tips_cancel,
					(dialog, which) -> {
						dialog.dismiss();
						map.put(testview.list_sreach_name, mc.getText().toString());
						chaxun();
					},
					"没有输入名称，是否根据历史记录查询？");
		}else{
			map.put(testview.list_sreach_name, mc.getText().toString());
			chaxun();
		}
	}
	/**
	 *
	 * 说明：模糊搜索
	 */
	private void chaxun(){
		// 保存查询记录
		SharedPreferences sp = getSharedPreferences(
				"TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Remembers the latest non-empty search under the resource name so onCreate can show it as
		// hint next time.
		if (beanName != null && !mc.getText().toString().equals("")) {
			editor.putString(beanName, mc.getText().toString());
		}
		editor.apply();
		if (list != null) {
			// A new search discards the loaded pages, so start must go back to the first row.
			list.clear();
		}
		//若清空list则序列号需要重新定义
		start = 1;
		//查询
		getData(map);
	}
	/**
	 *
	 * 说明：根据定制条件请求数据
	 * 参数：requestMap 定制请求条件
	 */
	private void getData(HashMap<String, Object> requestMap){
		showDialog();
		new Thread() {
			public void run() {
				// Mutates the caller's map from the worker thread; the page size is fixed at 20
				// and sent as a string.
				requestMap.put("resLogicName", beanName);
				requestMap.put("start", start);
				requestMap.put("limit", "20");
				String result = gson.toJson(requestMap);
				Log.d("ResultStr", result);
				ArrayList<NameValuePair> pairs = new ArrayList<>();
				pairs.add(new BasicNameValuePair("jsonRequest", result));
				httpconnect hc = new httpconnect();

				String result2 = hc.httpGetData("rm!getCommonData.interface", pairs, PipeSegmentListActivity.this);
				Log.d("AddrList==>", "result==>" + result2);

				try {
					Message msg = new Message();

					// The reply must be a JSON object with "result" and "info"; on success "info"
					// carries the row array as a string that the handler parses.
					JSONObject json = new JSONObject(String.valueOf(result2));
					String info = json.getString("info");
					if (json.getString("result").equals("0")) {
						msg.what = 1;
						msg.obj = info;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
				}
			}

		}.start();
	}
	/**
	 * Every message closes the progress dialog first. Codes: 1 appends a fetched page, 2 shows the
	 * text in obj, 3 removes the row whose index is in obj, 100 shows a refresh toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
				case 100:
					Toast.makeText(PipeSegmentListActivity.this, "刷新成功", Toast.LENGTH_LONG)
							.show();
				break;
				case 1:
					// Parses the page and appends it, so load-more keeps earlier pages and a new
					// search starts from the list chaxun cleared.
					list2 = gson.fromJson(msg.obj.toString(),new TypeToken<List<HashMap<String,Object>>>(){}.getType());
					if (list != null) {
						list.addAll(list2);
						testlistView.setVisibility(View.VISIBLE);
					} else {
						list = new ArrayList<HashMap<String, Object>>();
					}

					// An empty page with an empty list means nothing matched; an empty page after
					// earlier rows means paging has run out.
					if (list2.size() == 0 && list.size() == 0) {
						testlistView.setVisibility(View.GONE);
						Toast.makeText(PipeSegmentListActivity.this, "没有相关数据",
										Toast.LENGTH_SHORT).show();
					}

					if (list2.size() == 0 && list.size() != 0) {
						Toast.makeText(PipeSegmentListActivity.this, "无更多加载数据",
								Toast.LENGTH_SHORT).show();
					}
					// 如果有新查询到的数据加载到list中
					// 判断排除上次list不为空，这次查询为空信息
					myAdapter.notifyAdapter(list);
					break;
				case 2:
					Toast.makeText(PipeSegmentListActivity.this, msg.obj.toString(),
							Toast.LENGTH_SHORT).show();
					myAdapter.notifyAdapter(list);
					break;
				case 3:
					// obj holds the Integer position, so parsing its text recovers the index to
					// remove from the activity's list.
					list.remove(Integer.parseInt(msg.obj.toString()));
					if(list.size() == 0 || list == null) {
						testlistView.setVisibility(SwipeMenuListView.GONE);
					}
					myAdapter.notifyAdapter(list);
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Works on its own copy of the rows, replaced in full by notifyAdapter, so changes to the
	 * activity's list show only after that call.
	 */
	public class TestListAdapter extends BaseAdapter {
		private List<HashMap<String, Object>> list;

		public TestListAdapter(List<HashMap<String, Object>> list) {
			// Copies the given rows, or starts empty for null or an empty list.
			if (list == null || list.size() == 0) {
				this.list = new ArrayList<HashMap<String, Object>>();
			} else {
				this.list = new ArrayList<HashMap<String, Object>>(list);
			}

		}

		/**
		 * 
		 * @param listData 更新数据
		 */
		public void notifyAdapter(List<HashMap<String, Object>> listData) {
			// Null and empty input both leave the adapter with an empty list and zero rows.
			if (listData == null || listData.size() == 0) {
				this.list = new ArrayList<HashMap<String, Object>>();
			} else {
				this.list = new ArrayList<HashMap<String, Object>>(listData);
			}
			notifyDataSetChanged();
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Reuses the recycled row view and its holder when present; otherwise inflates the row
			// layout and stores the holder as its tag.
			if (convertView == null) {
				//根据模板设置item
				View view = LayoutInflater.from(PipeSegmentListActivity.this).inflate(
						R.layout.increase_r_test_list_item_new, null);
				holder = new ViewHolder();
				holder.text_name = (TextView)view.findViewById(R.id.text_name);
				holder.text_address = (TextView)view.findViewById(R.id.text_address);
				holder.item_image = (LinearLayout)view.findViewById(R.id.item_image);
				holder.button_1 = (TextView)view.findViewById(R.id.button_1);
				holder.button_2 = (TextView)view.findViewById(R.id.button_2);
				holder.button_3 = (TextView)view.findViewById(R.id.button_3);
				holder.button_down = (TextView)view.findViewById(R.id.button_down);
				holder.other = view.findViewById(R.id.other);
				holder.line = view.findViewById(R.id.line);
				view.setTag(holder);
				convertView = view;
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			// The row icon is a PNG named after the resource type, loaded from the data file again
			// for every row bound.
			if (image != null) {
				Bitmap image_b = ValueUtil.getImageFromDataFile(PipeSegmentListActivity.this, image + ".png");
				BitmapDrawable drawable = new BitmapDrawable(getResources(), image_b);
				holder.item_image.setBackground(drawable);
			}
			holder.button_1.setText("管孔");
			holder.button_1.setVisibility(View.VISIBLE);
			// The hole button follows the same task rule as a row click: with a task it opens only
			// for a listed user, and it passes the segment's GID as the filter id and
			// "pipeSegment_Id" as the key.
			holder.button_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, Object> map = list.get(position);//列表中的数据
					if (map.get("taskId") != null){
						if (isMin(map)) {//判断是否有权限
							Intent intent = new Intent(PipeSegmentListActivity.this, TubeListActivity.class);
							intent.putExtra("name", "tube");//资源名称
							intent.putExtra("isSelect", true);//判断是否需要返回
							intent.putExtra("selectid", "pipeSegment_Id");//管道段id值
							intent.putExtra("id", map.get("GID").toString());//GID
							startActivity(intent);
						}
						else{
							String taskID = (String) map.get("taskId");
							// 将任务单信息进行过滤筛选出所有的编号及人员
							Toast.makeText(PipeSegmentListActivity.this,tishi(taskID), Toast.LENGTH_LONG).show();//提示有关任务单信息
						}
					}else{
						Intent intent = new Intent(PipeSegmentListActivity.this, TubeListActivity.class);
						intent.putExtra("name", "tube");
						intent.putExtra("isSelect", true);
						intent.putExtra("selectid", "pipeSegment_Id");
						intent.putExtra("id", map.get("GID").toString());
						startActivity(intent);
					}
				}
			});

			holder.other.setVisibility(View.VISIBLE);
			holder.line.setVisibility(View.VISIBLE);
			if (list != null && list.size() > 0) {
				HashMap<String, Object> map = list.get(position);
				if (map.get(testview.list_item_title_name) != null) {
					holder.text_name.setText(map.get(
							testview.list_item_title_name).toString());
					// Colours the title by task state: one colour when the current user is listed
					// in the task, another when not, and opaque black when the row has no task.
					if (map.get("taskId") != null) {
						if (isMin(map)) {
							holder.text_name
									.setTextColor(0xFFE60D36);
						} else {
							holder.text_name
									.setTextColor(0xFF0970E0);
						}
					}else{
						holder.text_name.setTextColor(0xFF000000);
					}
				} else {
					holder.text_name.setText("");
				}
				if (list.get(position).get(testview.list_item_note_name) != null) {
					holder.text_address.setText(list.get(position)
							.get(testview.list_item_note_name).toString());
				} else {
					holder.text_address.setText("");
				}
			}

			return convertView;
		}

		/**
		 * Caches the row's child views so binding a recycled row skips repeated lookups; only the
		 * title, note, icon, first button, other area and line are used here.
		 */
		public class ViewHolder {

			public TextView text_name;// 标题
			public TextView text_address;// 定义视图的地址
			public LinearLayout item_image;
			public TextView button_1;// 第二个按钮，默认不显示
			public TextView button_2;// 第三个按钮，默认不显示
			public TextView button_3;// 第四个按钮，默认不显示
			public TextView button_down;// 向下箭头，默认不显示
			public LinearLayout other;
			public View line;
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		//方法中要调用stopLoadMore来停止加载
		testlistView.stopLoadMore();
		// The next page begins after the loaded rows, e.g. 20 rows loaded gives start 21.
		start = list.size();
		start = start + 1;
		getData(map);
	}

	private int dp2px(int dp) {
		// Converts dp to pixels with the screen density, e.g. 90 dp at density 2.0 gives 180.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 
	 * @param taskmap
	 * @return 判断该用户是否在任务单里
	 */
	public Boolean isMin(HashMap<String, Object> taskmap) {
		// Requires a non-null "taskId"; it is split on "#" and matches when any piece equals the
		// current user, e.g. "T1#u1#u2" matches user "u2".
		String taskid = taskmap.get("taskId").toString();
		String[] str = taskid.split("#");
		for (int i = 0; i < str.length; i++) {
			if (str[i].equals(ApplicationValue.mUser)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param taskmsg
	 * @return 提示
	 */
	public String tishi(String taskmsg) {
		// Empty pieces are dropped, so "#T1#u1" yields "T1" as the order number and "u1" as a
		// receiver; at least one non-empty piece is expected.
		String[] str = taskmsg.split("#");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < str.length; i++) {
			if (!str[i].equals("")) {
				list.add(str[i]);
			}
		}
		String resCode = "无权操作该工单资源，该资源工单编号为：" + list.get(0);
		for (int i = 1; i < list.size(); i++) {
			resCode = resCode + "，接收人：" + list.get(i);
		}
		return resCode;
	}
	/**
	 * Called from onCreate once the template is loaded; the body is empty here.
	 */
	public void Custom_View(){}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 2){
			if (data == null) {
				return;
			} else {
				// Result code 2 replaces the row at selectIndex, 3 appends the returned record and
				// shows the list if hidden, 4 removes the row; a missing index defaults to 0.
				int index = data.getIntExtra("selectIndex", 0);
				HashMap<String, Object> temp_map = (HashMap<String, Object>) data.getSerializableExtra("mapData");
				if(resultCode == 2) {
					this.list.set(index, temp_map);
				}else if(resultCode == 3){
					this.list.add(temp_map);
					if(this.testlistView != null) {
						if(this.testlistView.getVisibility() == SwipeMenuListView.GONE) {
							this.testlistView.setVisibility(SwipeMenuListView.VISIBLE);
						}
					}
				}else if(resultCode == 4){
					this.list.remove(index);
				}
				// Pushes a fresh copy to the adapter after any of the three edits.
				myAdapter.notifyAdapter(list);
			}
		}
	}
}

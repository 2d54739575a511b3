/*
 * Shows a paged, searchable list of records for one resource type, named by the "name" extra, and
 * lets the user open, add and delete records or jump to related lists and a map screen, according
 * to the user's permission flags. onCreate reads the extras, computes the permissions, builds the
 * views and then loads the list template from assets. A search or load-more calls getData, which
 * queries the server on a background thread and posts the outcome to the handler, and the handler
 * updates the activity's list on the main thread. The activity's list is the master copy and the
 * adapter keeps its own copy, which notifyAdapter refreshes after every change. The query map and
 * start offset are reused across page requests, and edits made on the detail screen come back
 * through onActivityResult with request code 2.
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
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PolelineLocationActivity;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenu;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuCreator;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuItem;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ValueUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the list view's listener so that pull-to-load-more triggers onLoadMore.
 */
public class PolelineListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {

	/**
	 * One Gson instance serialises request maps and parses the row arrays in responses.
	 */
	Gson gson = GsonUtils.getGson();

	private EditText mc = null;// 查询内容
	private Button add_btn=null;//添加按钮
	/*
	 * ListView公用变量
	 */
	protected SwipeMenuListView testlistView;
	private TestListAdapter myAdapter;
	/**
	 * Master list of rows; the positions used by item clicks, deletion and onActivityResult are
	 * indices into this list, so the adapter's copy must be refreshed through notifyAdapter after
	 * every change here.
	 */
	protected List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	/**
	 * Holds the most recently parsed page only; the handler appends it to list.
	 */
	public List<HashMap<String,Object>> list2=new ArrayList<HashMap<String,Object>>(); 
	public RelativeLayout sreach_layout;// 搜索横幅

	public boolean isSelect = false;	// 是否是选择所属或者关联模块
	public int id_2 = 0;				// 所属或者关联的模块的id
	protected TestViewInfo testview = null;// 各个模块属性
	public String beanName = null;		// 进入此模块的beanName
	/**
	 * One-based row offset sent as "start"; a new search resets it to 1 and load-more sets it to
	 * list.size()+1, so after 20 rows the next request asks from 21.
	 */
	public int start=1;					// 起始位置
	/**
	 * Target screen for opening or adding a record; both paths use request code 2.
	 */
	public Class<?>cls=PolelineInfoActivity.class;// 跳转页面
	
	/**
	 * Receives the same value as beanName and names the "<image>.png" icon loaded for every row.
	 */
	public String image=null;
	/**
	 * Query criteria kept between requests so that load-more repeats the last search; getData also
	 * writes resLogicName, start and limit into it.
	 */
	public HashMap<String, Object> map = new HashMap<String, Object>();
	
	public boolean isViInsertButton =false;// 是否显示添加按钮
	public boolean isViUpdateButton =false; //是否显示修改按钮（即列表页面是否可点击）
	public boolean isViDeleteButton =false;	//是否显示删除按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		baseTitleState="2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_r_test_list);
		Intent intent=getIntent();
		image=beanName=intent.getStringExtra("name");// 获得beanName
		isSelect=intent.getBooleanExtra("isSelect", false);// 是否是选择所属或者关联模块
		id_2=intent.getIntExtra("id", 0);// 所属或者关联的模块的id
		
		// Must run before init, because init hides the add button and installs the swipe delete
		// menu from the flags set here.
		getJurisdiction(beanName,false);			// 获取是否添加，修改权限
		init();
		// Runs after init because it writes to the search field and add button that init looks up;
		// when the template is missing it finishes the activity and testview stays null, so the
		// next check returns early.
		initPro();
		if (testview == null)
			return;
		Custom_View();// 个性显示
		setSdkTitle(testview.name + "列表");
		// A saved search term for this beanName replaces the default prompt set by initPro;
		// chaxun(View) later tells the two apart by comparing the hint with the default prompt
		// text.
		SharedPreferences sp = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
		if( beanName!=null){
			String hint = sp.getString( beanName, "");
			if(!"".equals(hint)){
				mc.setHint(hint);
			}
		}
	}


	@Override
	public void getJurisdiction(String beanName,boolean isUpdate){
		String qx = "000";
		if (ApplicationValue.tyk_qx_map.get(beanName) != null) {
			qx = ApplicationValue.tyk_qx_map.get(beanName).toString();
		}
		boolean vi_insert = qx.substring(0, 1).equals("1");// 是否可添加
		boolean vi_delete = qx.substring(1, 2).equals("1");// 是否可删除
		boolean vi_update = qx.substring(2, 3).equals("1");// 是否可修改
		isViInsertButton=vi_insert;
		isViDeleteButton = vi_delete;
		// The update flag is on when either insert or update is granted, except when isUpdate is
		// true and only insert is granted: "100" gives true with isUpdate false and false with
		// isUpdate true.
		if(vi_update||vi_insert){
			isViUpdateButton=true;
			if(vi_insert&&isUpdate&&!vi_update){
				isViUpdateButton=false;
			}else{
				isViUpdateButton=true;
			}
		}else{
			isViUpdateButton=false;
		}
	}
	/**
	 * Sets the navigation target to the given class only when a target is already set; when the
	 * field is null it becomes TestActivity and the argument is ignored.
	 */
	public void Custom_Activity(Class<?>cls){
		if(this.cls==null)
		this.cls =TestActivity.class;
		else
		this.cls=cls;
	}
	// 初始化各属性
	public void initPro() {
		// Loads the asset "UNI_<beanName>.properties"; a null result means no template has been
		// downloaded for this type.
		testview = GetEquProperties.getAssetTestViewProperties(this, "UNI_"+beanName + ".properties");
		if (testview == null) {
			Toast.makeText(this, "请下载模板", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// The same format string is rebuilt in chaxun(View) to detect whether the hint is still
		// the default prompt.
		mc.setHint(String.format("请输入%s进行查询", testview.list_sreach_text));
		add_btn.setText("添加"+testview.name);
		setTitleText(testview.name + "列表");
	}

	// 设置各控件
	public void init() {
		sreach_layout = (RelativeLayout) findViewById(R.id.search_layout);// 查询控件
		sreach_layout.setVisibility(View.VISIBLE);
		add_btn=(Button) findViewById(R.id.add_btn);
		// The add button is hidden when the user has no insert right.
		if(!isViInsertButton)
		add_btn.setVisibility(View.GONE);
		mc = (EditText) findViewById(R.id.mc_edit);
		mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a query; returning false for other
				// actions leaves them to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					hideSoftInputFromWindow(v);
					chaxun(v);// 此方法是查询绑定的方法
					return true;
				}
				return false;
			}
		});
		testlistView = (SwipeMenuListView) findViewById(R.id.fiberBoxlistView);
		// The list starts empty when the activity is created, so the list view stays hidden until
		// the handler receives rows.
		if (list == null || list.size() == 0) {
			testlistView.setVisibility(View.GONE); // 默认不显示列表信息
		} else {
			testlistView.setVisibility(View.VISIBLE);// 已有数据时显示列表
		}
		// Pulling up calls onLoadMore, which fetches the next page with the current criteria.
		testlistView.setPullLoadEnable(true);
		testlistView.setXListViewListener(this);
		myAdapter = new TestListAdapter(list);
		testlistView.setAdapter(myAdapter);


		// The swipe delete menu exists only for users with the delete right.
		if(isViDeleteButton){
			SwipeMenuCreator creator = new SwipeMenuCreator() {
				@Override
				public void create(SwipeMenu menu) {
					// create "delete" item
					SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
					// set item background
					deleteItem.setBackground(new ColorDrawable(Color.rgb(0xf9, 0x3F, 0x25)));
					// set item width
					deleteItem.setWidth(dp2px(90));
					// set a icon
					deleteItem.setIcon(R.drawable.ic_delete);
					// add to menu
					menu.addMenuItem(deleteItem);
				}
			};
			// set creator
			testlistView.setMenuCreator(creator);
			testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
				@Override
				public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
					// Index 0 is the single delete item created above.
					switch (index) {
						case 0:
							AlertDialog.Builder builder = new AlertDialog.Builder(PolelineListActivity.this);
							builder.setTitle("确定删除").setNegativeButton("取消", null);
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// The position is captured when the menu is clicked; after a
									// successful delete the handler removes the row at that same
									// index.
									deleteData(list.get(position), position);
								}
							});
							builder.show();
							break;
					}
				}
			});
		}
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


		testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
				HashMap<String, Object> info_data= list.get(position);
				// A record with a taskId can be opened only by a user listed in it, as isMin
				// checks; any other user gets a toast naming the order number and its receivers.
				if(info_data.get("taskId") != null){
					if(isMin(info_data)){
						Intent intent = new Intent(PolelineListActivity.this, cls);
						intent.putExtra("name", beanName);
						// Passes the record and its index so that the detail screen can return
						// them as mapData and selectIndex for onActivityResult.
						intent.putExtra("mapData", list.get(position));
						intent.putExtra("selectIndex",position);
						intent.putExtra("isUpdate", true);
						startActivityForResult(intent,2);
					}else{
						String taskId = (String) info_data.get("taskId");
						Toast.makeText(PolelineListActivity.this,tishi(taskId), Toast.LENGTH_LONG).show();
					}
				}else{
					Intent intent = new Intent(PolelineListActivity.this, cls);
					intent.putExtra("name", beanName);
					intent.putExtra("mapData", list.get(position));
					intent.putExtra("selectIndex",position);
					intent.putExtra("isUpdate", true);
					startActivityForResult(intent,2);
				}
			}
		});
	}

	/**
	 * 添加资源
	 */
	public void add_test_onc(View view) {
		// Sends no selectIndex, because an added record comes back with result code 3 and is
		// appended to the end.
		Intent intent = new Intent(this, cls);
		intent.putExtra("name", beanName);
		intent.putExtra("isUpdate", false);
		intent.putExtra("titleName",getIntent().getStringExtra("titleName"));
		startActivityForResult(intent,2);
	}
	
	//资源查询
	public void  chaxun(View view){
		// An empty field with a hint that differs from the default prompt means the hint holds an
		// earlier search term. Confirming searches by that term, while cancelling searches with
		// the empty text.
		if( "".equals(mc.getText().toString()) && !"".equals(mc.getHint().toString()) && !String.format("请输入%s进行查询", testview.list_sreach_text).equals(mc.getHint().toString())){
			CommonUtils.AlertDialog(PolelineListActivity.this, R.string.common_tips, R.string.LoginInstallActivity_tips_ok,(dialog, which) -> {
				dialog.dismiss();
				map.put(testview.list_sreach_name, mc.getHint().toString());
				chaxun();
			}, R.string.LoginInstallActivity_tips_cancel,(dialog, which) -> {
				dialog.dismiss();
				map.put(testview.list_sreach_name, mc.getText().toString());
				chaxun();
			}, "没有输入名称，是否根据历史记录查询？" );
		}else{
			map.put(testview.list_sreach_name, mc.getText().toString());
			chaxun();	
		}	
	}
	
	/**
	 * Saves a non-empty search text as the next hint for this beanName, leaving any earlier value
	 * when the text is empty. It then clears the rows and resets start to 1, so the new results
	 * replace the old ones rather than appending to them.
	 */
	private void chaxun(){
		SharedPreferences sp = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if( beanName!=null && !mc.getText().toString().equals("") )
			editor.putString( beanName,mc.getText().toString());
		editor.apply();
		
		// The adapter still shows its own copy until the handler calls notifyAdapter.
		if (list != null)
			list.clear();
		start=1;
		getData(map);
	}
	/**
	 * Sends the criteria as JSON in the "jsonRequest" parameter and reads a JSON reply with
	 * "result" and "info". A result of "0" posts info, a JSON array of rows, as message 1. Any
	 * other result, an empty or null reply, or unparsable JSON posts message 2 carrying a text to
	 * show.
	 */
	private  void getData(HashMap<String, Object> map) {
		showDialog();
		new Thread() {
			public void run() {
				map.put("resLogicName", beanName);
				// start is read when the thread runs, so callers set it before calling getData.
				map.put("start", start);
				// Page size is twenty rows.
				map.put("limit", "20");
				String str = gson.toJson(map);
				Log.d("ResultStr", str);
				List<NameValuePair> params = new ArrayList<>();
				params.add(new BasicNameValuePair("jsonRequest", str));

				String result = new httpconnect().httpGetData("rm!getCommonData.interface", params, PolelineListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				if (result == null || "".equals(result)) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
					return;
				}
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(result.toString());
					String info = jsonObject.getString("info");

					String resultflag = jsonObject.getString("result");
					if (resultflag.equals("0")){
						msg.what = 1;
						msg.obj = info;
						handler.sendMessage(msg);
					}else
					{
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}

				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}
	
	
	/**
	 * Posts the record's JSON to the delete endpoint. A result of "0" sends message 3 with the
	 * position so the handler removes the row. A null reply only closes the progress dialog. Any
	 * other result shows the server's info in a dialog that lets the user apply for deletion of
	 * the associated data.
	 */
	public void deleteData(HashMap<String, Object> map, final int position) {
		showDialog();
		new Thread() {
			public void run() {
				String str = gson.toJson(map);
				Log.d("ResultStr", str);
				List<NameValuePair> params = new ArrayList<>();
				params.add(new BasicNameValuePair("jsonRequest", str));

				String result = new httpconnect().httpGetData("rm!deleteCommonData.interface", params, PolelineListActivity.this);
				Log.d("AddrList==>", "result==>" + result);
				if (result == null) {
					runOnUiThread(() -> dismissDialog());
					return;
				}
				try {
					Message msg = new Message();
					JSONObject jsonObject = new JSONObject(result.toString());
					String info = jsonObject.getString("info");
					String resultflag = jsonObject.getString("result");
					if (resultflag.equals("0")) {
						msg.what = 3;
						msg.obj = position;
						handler.sendMessage(msg);
						return;
					}
					// The dialog and the dismissal touch the UI, so they run on the main thread.
					runOnUiThread(() -> {
						dismissDialog();
						AssociationDeletionDialog.newInstance(info).setListener(() -> {
							HashMap<String, Object> data=new HashMap<>();
							data.put("resType","poleLine");
							// Here map is the deleted record, because the parameter shadows the
							// field; the name is read under the template's search key and the id
							// under "GID".
							data.put("resName",map.get(testview.list_sreach_name));
							data.put("gid",map.get("GID"));
							data.put("provinceCode",ApplicationValue.getUserCodeName());
							data.put("createBy",ApplicationValue.mUser);
							applyAssociationDeletion(data);
						}).show(getFragmentManager());
					});
				} catch (JSONException e) {
					handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}
	/**
	 * Submits the deletion application through an Rx observer whose callbacks show the outcome:
	 * code 200 gives a success toast, any other code shows the returned data, and an error shows a
	 * network message.
	 */
	public void applyAssociationDeletion(HashMap<String,Object> data){
		showDialog();
		HttpUtils.post(HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/").universalPost("resOptLog","addApply",GsonUtils.getJsonBody(data)),new Observer<UniversalBean>() {
			@Override
			public void onSubscribe(Disposable d) {

			}
			@Override
			public void onNext(UniversalBean bean) {
				dismissDialog();
				if(bean.getCode()==200){
					Toast.makeText(PolelineListActivity.this, "申请成功,请等待后续审核", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(PolelineListActivity.this, String.valueOf(bean.getData()), Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onError(Throwable e) {
				dismissDialog();
				Toast.makeText(PolelineListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onComplete() {

			}
		});
	}
	/**
	 * Created by the no-argument constructor while the activity is constructed, so it handles
	 * messages on that thread's looper, where views can be changed. The message codes are 1 for a
	 * page of rows, 2 for a text to show, 3 for the position of a deleted row and 100 for a
	 * refresh notice.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
				case 1:
					// Parses the rows into maps; under Gson's default mapping for Object, numeric
					// fields arrive as Double.
					list2=gson.fromJson(msg.obj.toString(),new TypeToken<List<HashMap<String,Object>>>() {}.getType());
					if(list!=null){
						list.addAll(list2);
						testlistView.setVisibility(View.VISIBLE);
					}else{
						list=new ArrayList<HashMap<String,Object>>();
					}
					// An empty page with no earlier rows hides the list and reports no data, while
					// an empty page after earlier rows reports that there is nothing more to load.
					if(list2.size()==0&&list.size()==0){
						testlistView.setVisibility(View.GONE);
						Toast.makeText(PolelineListActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();

					}
					if(list2.size()==0&&list.size()!=0){
						Toast.makeText(PolelineListActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
					}
					myAdapter.notifyAdapter(list);
					break;
				case 2:
					Toast.makeText(PolelineListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					myAdapter.notifyAdapter(list);
					break;
				case 3:
					// parseInt yields an int, so remove(int) removes by index rather than by
					// matching an object.
					list.remove(Integer.parseInt(msg.obj.toString()));
					if (list.size() == 0 || list == null) {
						testlistView.setVisibility(View.GONE);
					}
					myAdapter.notifyAdapter(list);
					break;

				case 100:
					Toast.makeText(PolelineListActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
					break;

				default:
					break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Converts density-independent pixels to pixels and truncates the result; for example, 90 dp
	 * at density 2.0 gives 180.
	 */
	private int dp2px(int dp){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * 编辑后返回更新
	 * @param requestCode 跳转目标界面返回的请求码
	 * @param resultCode 跳转目标界面返回的结果码
	 * @param data 返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only replies to request code 2 that carry data are handled, and selectIndex falls back
		// to 0. Result code 2 replaces the row, 3 appends it and shows the list if hidden, and 4
		// removes the row at that index.
		if(requestCode == 2 && data != null){
			int index=data.getIntExtra("selectIndex",0);
			HashMap<String,Object> updateData =(HashMap<String, Object>) data.getSerializableExtra("mapData");
			if(resultCode==2) {// 更新数据
				list.set(index,updateData);
			}
			else if(resultCode==3){// 添加数据
				list.add(updateData);
				if(testlistView!=null&&testlistView.getVisibility()==View.GONE)
					testlistView.setVisibility(View.VISIBLE);
			}
			//删除数据
			else if(resultCode==4){
				list.remove(index);
			}

			//更新适配器
			myAdapter.notifyAdapter(list);
		}
	}

	/**
	 * Pull-down refresh does nothing.
	 */
	@Override
	public void onRefresh() {
	}
	@Override
	public void onLoadMore() {
		// Stops the load indicator at once and then requests from the row after the last one held;
		// with 40 rows, start becomes 41.
		testlistView.stopLoadMore();
		start=list.size()+1;
		getData(map);
	}

	/**
	 * Empty hook that onCreate calls after the template has loaded.
	 */
	public void Custom_View(){
	}



	/**
	 * Keeps its own copy of the rows, so changes to the activity's list appear only after
	 * notifyAdapter; its list field shadows the activity's list, so row buttons read from this
	 * copy.
	 */
	public class TestListAdapter extends BaseAdapter {
		private List<HashMap<String, Object>> list;

		public void notifyAdapter(List<HashMap<String, Object>> data) {
			if (data == null || data.size() == 0) {
				list = new ArrayList<HashMap<String, Object>>();
			} else {
				list = new ArrayList<HashMap<String, Object>>(data);
			}
			notifyDataSetChanged();
		}

		public TestListAdapter(List<HashMap<String, Object>> list) {
			if (list == null || list.size() == 0) {
				this.list = new ArrayList<HashMap<String, Object>>();
			} else {
				this.list = new ArrayList<HashMap<String, Object>>(list);
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses recycled row views through the ViewHolder kept in the view's tag, so the
			// child views are looked up only once per inflated row.
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(PolelineListActivity.this).inflate(R.layout.increase_r_test_list_item_new, null);
				viewHolder = new ViewHolder();
				viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);// 只设置了一个名字
				viewHolder.text_address = (TextView) convertView.findViewById(R.id.text_address);
				viewHolder.item_image = (LinearLayout) convertView.findViewById(R.id.item_image);
				viewHolder.button_1 = (TextView) convertView.findViewById(R.id.button_1);
				viewHolder.button_2 = (TextView) convertView.findViewById(R.id.button_2);
				viewHolder.button_3 = (TextView) convertView.findViewById(R.id.button_3);
				viewHolder.button_down = (TextView) convertView.findViewById(R.id.button_down);
				viewHolder.other = (LinearLayout) convertView.findViewById(R.id.other);
				viewHolder.line = convertView.findViewById(R.id.line);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Decodes the icon file again each time a row is bound.
			if(image!=null){
				Bitmap bitmap = ValueUtil.getImageFromDataFile(PolelineListActivity.this, image+".png");
				BitmapDrawable bitmapDrawable = new BitmapDrawable(PolelineListActivity.this.getResources(), bitmap);
				viewHolder.item_image.setBackground(bitmapDrawable);
			}
			// Each of the three row buttons is shown only when its template flag equals 1; showing
			// any of them also reveals the button strip and divider.
			if (testview.get_btn_Vi_1 == 1) {
				viewHolder.button_1.setText(testview.get_text_name_1);
				viewHolder.button_1.setVisibility(View.VISIBLE);
				viewHolder.button_1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						HashMap<String, Object> map_info = list.get(position);

						if(map_info.get("taskId")!= null){
							if (isMin(map_info) ){
								// Opens the related segment list in selection mode, filtered by
								// this record's GID, with the bean and field names taken from the
								// template.
								Intent intent= new Intent(PolelineListActivity.this, PoleLineSegmentListActivity.class);
								intent.putExtra("name", testview.get_bean_name_1);
								intent.putExtra("isSelect", true);
								intent.putExtra("selectid",  testview.get_field_name_1);
								intent.putExtra("id", map_info.get("GID").toString());
								startActivity(intent);
							}else{
								String taskId = (String) map_info.get("taskId");
								Toast.makeText(PolelineListActivity.this,tishi(taskId), Toast.LENGTH_LONG).show();
							}
						}else {
							Intent intent= new Intent(PolelineListActivity.this, PoleLineSegmentListActivity.class);
							intent.putExtra("name", testview.get_bean_name_1);
							intent.putExtra("isSelect", true);
							intent.putExtra("selectid",  testview.get_field_name_1);
							intent.putExtra("id", map_info.get("GID").toString());
							startActivity(intent);
						}
					}
				});
				viewHolder.other.setVisibility(View.VISIBLE);
				viewHolder.line.setVisibility(View.VISIBLE);
			}
			if (testview.get_btn_Vi_2 == 1) {
				viewHolder.button_2.setText(testview.get_text_name_2);
				viewHolder.button_2.setVisibility(View.VISIBLE);
				viewHolder.button_2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						HashMap<String, Object> map_info = list.get(position);

						if(map_info.get("taskId")!= null){
							if (isMin(map_info) ){
								// Same as the first button, but opens the pole list with the
								// second template bean and field.
								Intent intent= new Intent(PolelineListActivity.this, PoleListActivity.class);
								intent.putExtra("name", testview.get_bean_name_2);
								intent.putExtra("isSelect", true);
								intent.putExtra("selectid",  testview.get_field_name_2);
								intent.putExtra("id", list.get(position).get("GID").toString());
								startActivity(intent);
							}else{
								String taskId = (String) map_info.get("taskId");
								Toast.makeText(PolelineListActivity.this,tishi(taskId), Toast.LENGTH_LONG).show();
							}
						}else {
							Intent intent= new Intent(PolelineListActivity.this, PoleListActivity.class);
							intent.putExtra("name", testview.get_bean_name_2);
							intent.putExtra("isSelect", true);
							intent.putExtra("selectid",  testview.get_field_name_2);
							intent.putExtra("id", list.get(position).get("GID").toString());
							startActivity(intent);
						} 
					}
				});
				viewHolder.other.setVisibility(View.VISIBLE);
				viewHolder.line.setVisibility(View.VISIBLE);
			}

			if (testview.get_btn_Vi_3 == 1) {
				viewHolder.button_3.setText(testview.get_text_name_3);
				viewHolder.button_3.setVisibility(View.VISIBLE);
				viewHolder.button_3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						HashMap<String, Object> map_info = list.get(position);
						// Hands the whole record to the map screen without any work-order check.
						Intent intent= new Intent(PolelineListActivity.this, PolelineLocationActivity.class);
						intent.putExtra("data", map_info);
						startActivity(intent);
					}
				});
				viewHolder.other.setVisibility(View.VISIBLE);
				viewHolder.line.setVisibility(View.VISIBLE);
			}

			if (list != null && list.size() > 0) {

				HashMap<String, Object> map = list.get(position);
				// Title colour: one highlight when the current user is listed in the taskId,
				// another when the record is locked to other users, and black when there is no
				// taskId.
				if(map.get(testview.list_item_title_name)!=null){
					viewHolder.text_name.setText(map.get(testview.list_item_title_name).toString());
					if(map.get("taskId") != null){
						if(isMin(map)){
							viewHolder.text_name.setTextColor(0xFFE60C36);
						}else{
							viewHolder.text_name.setTextColor(0xFF096EE0);
						}
					}else{
						viewHolder.text_name.setTextColor(0xFF000000);
					}
				}
			}
			return convertView;
		}

		public class ViewHolder {
			public TextView text_name;// 名称
			public TextView text_address;// 地址
			public LinearLayout item_image;// 图片

			public TextView button_1;
			public TextView button_2;
			public TextView button_3;
			public TextView button_down;
			public LinearLayout other;// 按钮们
			public View line;
		}

	}
	/**
	 * Splits taskId on '#' and returns true when any piece equals the current user, so "T1#u1#u2"
	 * matches user "u2". The caller must make sure taskId is present.
	 */
	public Boolean isMin(HashMap<String,Object> data){
		String[] tidStr = data.get("taskId").toString().split("#");
		for(int i=0;i<tidStr.length;i++) {
			if(tidStr[i].equals(ApplicationValue.mUser)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Drops empty pieces, treats the first remaining piece as the order number and the rest as
	 * receivers. For example, "#T1#u1#u2" keeps T1, u1 and u2 and names order T1 with receivers u1
	 * and u2. The value needs at least one non-empty piece for list.get(0).
	 */
	public String tishi(String tid){
		String[] tidStr = tid.split("#");
		List<String> list =new ArrayList<>();
		for(int i=0;i<tidStr.length;i++){
			if(!tidStr[i].equals("")){
				list.add(tidStr[i]);
			}
		}
		String str = "无权操作该工单资源，该资源工单编号为："+list.get(0);
		for(int i=1;i<list.size();i++){
			str+="，接收人："+list.get(i);
		}
		return str;
	}
}

/*
 * Shows a paged search list for one resource type and hands the tapped row back to the activity
 * that launched it. onCreate reads the type name, an optional filter map and a location flag from
 * the launching Intent. init then wires the search box, the list and any cached nearby results,
 * and initPro loads the list configuration from an asset properties file. A search goes either
 * through getData, a worker thread whose reply returns through handler, or through
 * getLocationData, an Rx/Retrofit query for resources near the current position; enableLocation
 * chooses which. Both paths append to the shared list field and push a copy into the adapter, and
 * onLoadMore continues paging with start or pageNumber.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.auto.pro.manager.GetEquProperties;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/******类的作用：通用列表模板******
 */

public class TestSelectResultActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener{

	Gson gson = GsonUtils.getGson();

	protected EditText mc = null;
	protected ImageButton location = null;
	private SwipeMenuListView testlistView;
	private TestListAdapter myAdapter;

	/**
	 * Master row list. The adapter shares it at first, but after any notifyAdapter call the
	 * adapter holds its own copy, so each change here shows only once notifyAdapter is called.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * Holds only the most recently received page, which is then appended to list.
	 */
	public List<HashMap<String, Object>> list2 = new ArrayList<>();

	protected TestViewInfo testview = null;
	public String beanName = null;
	public boolean hasLocation;//是否支持附近资源获取
	public boolean enableLocation = false;//是否开启附近资源获取
	public Class<?> cls = null;
	/**
	 * Request parameters reused across pages: chaxun puts the search text and filter here, and
	 * getData adds resLogicName, start and limit on each call.
	 */
	public HashMap<String, Object> map = new HashMap<String, Object>();
	/**
	 * 1-based offset of the first record getData asks for; onLoadMore sets it to list.size() + 1,
	 * so with 40 rows loaded the next request uses start 41.
	 */
	public int start = 1;
	/**
	 * Optional filter from the Intent: the value under "type" names the request parameter and the
	 * value under "Id" is its value.
	 */
	public HashMap<String, String> mmap =new HashMap<String, String>();
	/**
	 * Page index for the nearby search; it is restored from the cache or reset to 1 by chaxun.
	 */
	public int pageNumber;
	private SharedPreferences userCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_r_search_result_list_new);
		
		// cls is still null here, so this always sets it to TestActivity.class, whatever the
		// argument is.
		Custom_Activity(null);
		
		beanName=getIntent().getStringExtra("name");
		mmap=(HashMap<String, String>) getIntent().getSerializableExtra("map");
		hasLocation=getIntent().getBooleanExtra("hasLocation",false);

		// init must run before initPro, because initPro writes into mc and may call chaxun, which
		// needs list, the adapter and the list view; initPro also sets testview, which later
		// clicks and row rendering read.
		init();
		initPro();
		Custom_View();
		if (testview.list_sreach_text != null) {
			setSdkTitle(testview.list_sreach_text);
		}
	}

	/**
	 * While cls is still null, any call sets it to TestActivity.class and ignores the argument;
	 * once cls is set, later calls store the argument instead.
	 */
	public void Custom_Activity(Class<?> cls) {
		if (this.cls == null) {
			this.cls = TestActivity.class;
		} else {
			this.cls = cls;
		}
	}

	//布局
	public void Custom_View() {
		
	}

	/**
	 * 获取配置文件
	 */
	public void initPro(){
		// Loads only when testview is still unset; for beanName "cable" the asset file is
		// "UNI_cable.properties".
		if (testview == null) {
			testview = GetEquProperties.getAssetTestViewProperties(this, "UNI_" + beanName + ".properties");
		}
		// Without a configuration the field names used by search, clicks and rows are unknown, so
		// the user is told to download templates and the activity closes.
		if (testview == null) {
			Toast.makeText(this, "请更新模板(设置-模板下载)", Toast.LENGTH_LONG).show();
			this.finish();
			return;
		}
		/** 设置editText提示*/
		mc.setHint(String.format("请输入%s进行查询", testview.list_sreach_text));

		// A caller-supplied searchName prefills the box and runs the search at once.
		if (mc != null&& getIntent().getStringExtra("searchName") != null) {
			mc.setText(getIntent().getStringExtra("searchName"));
			chaxun(null);
		}
	}

	//查询
	public void chaxun(View v) {
		// The search text is sent under the field name from the configuration, and the optional
		// type/Id filter is added beside it.
		map.put(testview.list_sreach_name, mc.getText().toString());
		if(mmap!=null&&mmap.get("type")!=null&&mmap.get("Id")!=null)
			map.put(mmap.get("type"), mmap.get("Id"));
		// Clearing here makes a new search replace the rows instead of appending. The adapter
		// keeps showing the old copy until the reply calls notifyAdapter.
		if (list != null)
			list.clear();
		if (enableLocation) {
			pageNumber=1;
			getLocationData();
		} else {
			start = 1;
			getData(map);
		}
	}

	public void init() {
		location = findViewById(R.id.location);
		if (hasLocation){
			location.setVisibility(View.VISIBLE);
		}

		mc = (EditText) findViewById(R.id.mc_edit);
		mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key closes the
				// keyboard and runs the query.
				if (actionId == 3) {
					hideSoftInputFromWindow(v);
					chaxun(v);
					return true;
				}
				return false;
			}
		});
		testlistView = ((SwipeMenuListView) findViewById(R.id.result_list));
		if (list != null && list.size() != 0) {
			testlistView.setVisibility(View.VISIBLE);
		} else {
			testlistView.setVisibility(View.GONE);
		}
        //开启加载更多
		testlistView.setPullLoadEnable(true);
		testlistView.setXListViewListener(this);
		myAdapter = new TestListAdapter(list);
		testlistView.setAdapter(myAdapter);
		// A tap returns the row through the launching Intent with result code 0 and closes the
		// list. A nearby-mode row is rebuilt as a "cable" record from optSectId and optSectName,
		// because its keys differ from the regular results.
		testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = getIntent();

				if(enableLocation){
					HashMap<String,Object> mapData = new HashMap<>();
					mapData.put("resLogicName","cable");
					mapData.put("GID",list.get(position).get("optSectId"));
					mapData.put(testview.list_sreach_name,list.get(position).get("optSectName"));
					intent.putExtra("mapData",mapData);
					intent.putExtra("search_name",testview.list_sreach_name);
					intent.putExtra("name", (String) list.get(position).get("optSectName"));
				}else {
					intent.putExtra("mapData", (Serializable) list.get(position));
					intent.putExtra("search_name", testview.list_sreach_name);
					intent.putExtra("name", String.valueOf(list.get(position).get(testview.list_sreach_name)));
				}

				setResult(0, intent);
				finish();
			}
		});

		//获取保存的定位信息
		if (hasLocation){
			// The nearby cache is kept per user, in a preferences file named after
			// ApplicationValue.mUser.
			userCache = getSharedPreferences("cableCacheForm_"+ApplicationValue.mUser, MODE_PRIVATE);
			if (userCache.getBoolean("hasCache",false)){
				String lat = userCache.getString("lat","0");
				String lon = userCache.getString("lon","0");
				// The distance is in meters. The cached page and rows are restored only if the
				// user is within 20 m of where they were saved; otherwise the list starts empty in
				// normal mode.
				float distance = AMapUtil.calculateLineDistance(new LatLng(Double.parseDouble(lat),Double.parseDouble(lon)), App.getLocation());
				if (distance<=20){
				    enableLocation = true;
				    location.setBackgroundResource(R.mipmap.ic_location_blue);
					pageNumber=userCache.getInt("pageNumber",1);
					String data = userCache.getString("data","[]");
					list.addAll(GsonUtils.jsonToList(data));
					myAdapter.notifyAdapter(list);
					testlistView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	
	//获取数据
	protected void getData(final HashMap<String, Object> map) {
		// The blocking HTTP call runs on a new thread, and results reach the UI only through
		// handler. A reply whose "result" is "0" posts what 1 with "info" as a JSON array of rows;
		// any other result posts what 2 with "info" as the message, and unparsable JSON posts what
		// 2 with a network-error text.
		showDialog();
		new Thread() {
			@Override
			public void run() {

				// These keys are written into the passed map, which is the shared field, so they
				// stay set for later pages.
				map.put("resLogicName", beanName);
				map.put("start", start);
				map.put("limit", "20");
				//将请求参数转成Json字符串
				String result = gson.toJson(map);
				Log.d("ResultStr",result);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("jsonRequest", result));
				String resultJson = new httpconnect().httpGetData(
						"rm!getCommonData.interface",params,TestSelectResultActivity.this);
				Log.d("AddrList==>", "result==>" + resultJson);

				try {
					Message msg = new Message();
					JSONObject reply;
					reply = new JSONObject(String.valueOf(resultJson));

					String info = reply.getString("info");
					String res = reply.getString("result");

					if (res.equals("0")) {
						msg.what = 1;
						msg.obj = info;
						handler.sendMessage(msg);
					} else {
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}

				} catch (JSONException e1) {
					handler.sendMessage(handler.obtainMessage(2, "网络异常"));
				}
			}
		}.start();
	}
	
	
	/**
	 * Built during construction on the main thread, so handleMessage runs there and can touch
	 * views. It closes the progress dialog before acting on any message.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			//获取数据
			case 1:
				list2 = gson.fromJson(
						msg.obj.toString(),
						new TypeToken<List<HashMap<String, Object>>>() {}.getType());
				// An empty page means "no data" when nothing is listed yet, and "no more data"
				// when earlier pages are already shown.
				if (list != null) {
					if (list2 != null && list2.size() != 0) {
						list.addAll(list2);
						testlistView.setVisibility(View.VISIBLE);
					}
					if (list2 == null || list2.size() == 0) {
						if (list.size() == 0) {
							testlistView.setVisibility(View.GONE);
							Toast.makeText(TestSelectResultActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
						}
						if(list.size()!=0)
							Toast.makeText(TestSelectResultActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
					}
				}
				myAdapter.notifyAdapter(list);
				break;
			//请求失败
			case 2:
				// On failure the rows already loaded stay visible and only the message is shown.
				if (list != null) {
					if (list.size() == 0) {
						testlistView.setVisibility(View.GONE);
					} else {
						testlistView.setVisibility(View.VISIBLE);
					}
				} else {
					testlistView.setVisibility(View.GONE);
				}
				Toast.makeText(TestSelectResultActivity.this, msg.obj.toString(),Toast.LENGTH_SHORT).show();
				break;
			//刷新成功
			case 100:
				Toast.makeText(TestSelectResultActivity.this, "刷新成功", Toast.LENGTH_LONG).show();
				break;
			//删除数据
			case 3:
				// For a delete, msg.obj carries the row index as text.
				int selectIndex = Integer.parseInt(msg.obj.toString());
				list.remove(selectIndex);
				if(list == null || list.size() ==0){
					testlistView.setVisibility(View.GONE);
				}
				myAdapter.notifyAdapter(list);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 获取附近资源数据
	 */
	private void getLocationData() {
		// Asks for 20 records per page within radius 500 around App.getLocation(), filtered by the
		// search text. A response code of 200 carries rows under data.content, and any other code
		// shows the server message.
		showDialog();
		NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
		HashMap<String,Object> params = new HashMap<>();
		params.put("reqDb", ApplicationValue.getUserCodeName());
		params.put("pageSize", "20");
		params.put("pageNum", pageNumber);
		params.put("lat", App.getLocation().latitude + "");
		params.put("lon", App.getLocation().longitude + "");
		params.put("optSectName", mc.getText().toString());
		params.put("radius", "500");
		HttpUtils.post(service.universalPost("res", "searchResByCirclePoint", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
			@Override
			public void onSubscribe(Disposable d) { }

			@Override
			public void onNext(UniversalBean bean) {
				dismissDialog();
				if (bean.getCode()==200) {
					HashMap<String, Object> map = GsonUtils.objectToMap(bean.getData());
					list2 = GsonUtils.objectToList(map.get("content"));
					if (list != null) {
						if (list2.size() != 0) {
							list.addAll(list2);
							testlistView.setVisibility(View.VISIBLE);
						}
						if (list2 == null || list2.size() == 0) {
							if (list.size() == 0) {
								testlistView.setVisibility(View.GONE);
								Toast.makeText(TestSelectResultActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
							}
							if(list.size()!=0)
								Toast.makeText(TestSelectResultActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
						}
					}
					myAdapter.notifyAdapter(list);

					//缓存定位数据
					if (list.size()>0&&list2.size()>0){
                        SharedPreferences.Editor editor = userCache.edit();
                        editor.putString("lat", App.getLocation().latitude + "");
                        editor.putString("lon", App.getLocation().longitude+ "");
                        editor.putInt("pageNumber", pageNumber);
						editor.putString("data", GsonUtils.getGson().toJson(list));
						editor.putBoolean("hasCache",true);
                        editor.apply();
					}
				} else {
					baseToast(bean.getMsg());
				}
			}

			@Override
			public void onError(Throwable e) {
				dismissDialog();
				baseToast("网络异常");
			}

			@Override
			public void onComplete() {

            }
		});
	}
	
	@Override
	protected void hideSoftInputFromWindow(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onRefresh() {
	}

    //列表
	public class TestListAdapter extends BaseAdapter {
		List<HashMap<String, Object>> list;

		public TestListAdapter(List<HashMap<String, Object>> list) {
			if (list == null) {
				this.list = new ArrayList<HashMap<String, Object>>();
			} else {
				this.list = list;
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
			return 0;
		}

		public void notifyAdapter(List<HashMap<String, Object>> list) {
			if (list == null || list.size() == 0) {
				this.list = new ArrayList<HashMap<String, Object>>();
			} else {
				// A copy is taken, so later changes to the activity's list appear only after the
				// next notifyAdapter call.
				this.list = new ArrayList<HashMap<String, Object>>(list);
			}
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Row views are reused: the ViewHolder is created once per inflated view and read back
			// from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(TestSelectResultActivity.this)
						.inflate(R.layout.increase_equ_change_item_new, null);
				holder = new ViewHolder();
				holder.text_equ_name = (TextView) convertView
						.findViewById(R.id.text_equ_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (list != null && list.size() > 0) {
				// The title falls back from the configured title field, to the configured note
				// field, to optSectName, and finally to empty text; the empty text stops a reused
				// view from showing an old title.
				if (list.get(position).get(testview.list_item_title_name) != null) {
					holder.text_equ_name.setText(list.get(position)
							.get(testview.list_item_title_name).toString());
				}else if(list.get(position).get(testview.list_item_note_name) != null){
					holder.text_equ_name.setText(list.get(position)
							.get(testview.list_item_note_name).toString());
				}else if(list.get(position).get("optSectName") != null){
					holder.text_equ_name.setText(list.get(position)
							.get("optSectName").toString());
				}else {
					holder.text_equ_name.setText("");
				}
			}
			return convertView;
		}

		public class ViewHolder {
			public TextView text_equ_name;
		}

	}
	
	public void back_onc(View view) {
		finish();
	}

	/**
	 * 开启或关闭优先获取附近资源
	 */
	public void location_onc(View view){
		// Toggling the mode clears the rows but loads nothing; the next search or load-more uses
		// the new mode.
		if (enableLocation){
			enableLocation = false;
            location.setBackgroundResource(R.mipmap.ic_location_gray);
            baseToast("已关闭优先获取附近资源");
		}else {
			enableLocation = true;
			location.setBackgroundResource(R.mipmap.ic_location_blue);
			baseToast("已开启优先获取附近资源");
		}
		list.clear();
		myAdapter.notifyAdapter(list);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 2, selectIndex and mapData describe an edited row: result 2 replaces
		// the row at selectIndex, 3 appends a new row and shows the list, and 4 removes the row at
		// selectIndex.
		switch (requestCode) {
			case 2:
				if(data!=null) {
					int selectIndex = data.getIntExtra("selectIndex", 0);
					HashMap<String,Object> returnMap = (HashMap<String,Object>)data.getSerializableExtra("mapData");
					if(resultCode== 2){
						list.set(selectIndex, returnMap);
					} else if(resultCode == 3) {
						list.add(returnMap);
						if (testlistView != null && testlistView.getVisibility() == View.GONE) {
							testlistView.setVisibility(View.VISIBLE);
						}
					} else if(resultCode == 4) {
						list.remove(selectIndex);
					}
					myAdapter.notifyAdapter(list);
				}
				break;
		}
	}

	@Override
	public void onLoadMore() {
		// The footer spinner stops at once; the dialog from the fetch shows progress instead.
		testlistView.stopLoadMore();
		if (enableLocation){
			// Nearby mode pages by page number, for example from 2 to 3. Normal mode pages by
			// record offset from the current row count.
			pageNumber++;
			getLocationData();
		}else {
			start = list.size() + 1;
			getData(map);
		}
	}
}

/*
 * Paged, searchable list of generator records. onCreate wires the views, loads the list template
 * from the asset UNI_generator.properties and restores the last search as a hint. chaxun turns the
 * search box into the query map, and getData sends one page of that query from a background thread
 * to rm!getGeneratorData.interface. The reply reaches handler on the main thread, which appends
 * rows to list and pushes a copy into TestListAdapter. A row tap or add_test_onc opens
 * GeneratorInfoActivity with request code 2, and onActivityResult applies the returned change to
 * list according to the result code.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.ResLocationActivity;
import com.mc.resourcesv2.base.BaseActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.http.httpconnect;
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

public class GeneratorListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener{


	Gson gson = GsonUtils.getGson();
	private EditText mc = null;
	private Button add_btn = null;
	/**
	 * Holds every row loaded so far across pages; the adapter sees it only through the copies made
	 * by notifyAdapter.
	 */
	protected List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	/**
	 * Holds only the page most recently parsed by handler.
	 */
	public List<HashMap<String,Object>> list2 = new ArrayList<HashMap<String,Object>>();
	protected SwipeMenuListView testlistView;
	private TestListAdapter myAdapter = null;
	protected TestViewInfo testview = null;
	public String beanName = null;
	protected Button map_button = null;
	public RelativeLayout sreach_layout = null;
	/**
	 * 分页查询的起始位置
	 */
	public int start = 1;
	/** 查询的map*/
	public HashMap<String, Object> map = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		baseTitleState="2";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.increase_r_test_list);
		beanName = "generator";
		// getJurisdiction runs before init, which reads isViInsertButton. init must come before
		// initPro, because initPro writes to mc and add_btn, which init looks up.
		getJurisdiction(beanName,false);
		init();
		initPro();
		// When the template is missing, initPro leaves testview null and finishes the activity, so
		// the rest of setup is skipped.
		if(testview == null){
			return;
		}
		setTitleText(testview.list_sreach_text);
		// A search saved by chaxun under this beanName replaces initPro's default prompt as the
		// hint.
		SharedPreferences preferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", MODE_PRIVATE);
		if(beanName!=null){
			String hint =  preferences.getString(beanName, "");
			if(!"".equals(hint)){
				mc.setHint(hint);
			}
		}
	}

	public void initPro() {
		TestViewInfo testViewInfo = GetEquProperties.getAssetTestViewProperties(this,"UNI_" + beanName + ".properties");
		testview = testViewInfo;
		if(testViewInfo == null){
			Toast.makeText(GeneratorListActivity.this, "请下载模板", Toast.LENGTH_SHORT).show();
			finish();
			return ;
		}
		mc.setHint(String.format("请输入%s进行查询", testViewInfo.list_sreach_text));
		add_btn.setText("添加"+testview.name);
		// The button gets its label but is hidden here regardless of what init decided from
		// isViInsertButton.
		add_btn.setVisibility(View.GONE);
		setTitleText(testview.name + "列表");
	}

	public void init() {
		sreach_layout = (RelativeLayout)findViewById(R.id.search_layout);
		add_btn = (Button)findViewById(R.id.add_btn);
		mc = (EditText)findViewById(R.id.mc_edit);
		mc.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the keyboard's search action runs a query and is consumed. Any other action
				// returns false.
				if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
					hideSoftInputFromWindow(v);
					chaxun(v);
					return true;
				}
				return handled;
			}
		});
		testlistView = (SwipeMenuListView)findViewById(R.id.fiberBoxlistView);
		// list is still empty when init runs from onCreate, so the list view starts hidden until
		// handler receives rows.
		if(list != null && list.size() != 0){
			testlistView.setVisibility(View.VISIBLE);
		}else{
			testlistView.setVisibility(View.GONE);
		}
		if(!isViInsertButton){
			add_btn.setVisibility(View.GONE);
		}
		map_button = (Button)findViewById(R.id.map_button);
		map_button.setVisibility(View.VISIBLE);
		map_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The map screen gets all loaded rows; with none loaded, only a toast is shown.
				// Request code 15 has no branch in onActivityResult.
				if(list==null || list.size()==0){
					Toast.makeText(GeneratorListActivity.this, "无定位数据", Toast.LENGTH_SHORT).show();
				}else{	
					Intent intent = new Intent(GeneratorListActivity.this,ResLocationActivity.class);
					intent.putExtra("list",(ArrayList<HashMap<String, Object>>) list);
					intent.putExtra("name", beanName);
					startActivityForResult(intent, 15);
				}
			}
		});
		testlistView.setPullLoadEnable(true);
		testlistView.setXListViewListener(this);
		myAdapter = new TestListAdapter(list);
		testlistView.setAdapter(myAdapter);
		testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks past the loaded rows are ignored so that list.get stays in range. The
				// row's map and index go to the detail screen and come back under request code 2.
				if(position >= list.size()){
					return ;
				}
				HashMap<String, Object> mapData = list.get(position);
				Intent intent = new Intent(GeneratorListActivity.this, GeneratorInfoActivity.class);
				intent.putExtra("name", beanName);
				intent.putExtra("mapData", mapData);
				intent.putExtra("selectIndex", position);
				intent.putExtra("isUpdate", true);
				startActivityForResult(intent, 2);
			}
		});
	}

	public void chaxun(View v){
		// The history dialog appears only when the box is empty and its hint is a saved search
		// rather than the default prompt. Example: a previous search "A1" left the hint "A1"; with
		// the box empty, OK queries "A1" and Cancel queries an empty string.
		if("".equals(mc.getText().toString()) && !"".equals(mc.getHint().toString()) && !String.format("请输入%s进行查询", testview.list_sreach_text).equals(mc.getHint().toString())){
			CommonUtils.AlertDialog(this, R.string.common_tips, R.string.LoginInstallActivity_tips_ok,( di, i) -> {
				di.dismiss();
				map.put(testview.list_sreach_name, mc.getHint().toString());
				chaxun();
			}, R.string.LoginInstallActivity_tips_cancel,(di, i) -> {
				di.dismiss();
				map.put(testview.list_sreach_name, mc.getText().toString());
				chaxun();
			}, "没有输入名称，是否根据历史记录查询？");
		}else{
			map.put(testview.list_sreach_name, mc.getText().toString());
			chaxun();
		}
	}

	public void chaxun(){
		// A non-empty search is saved under beanName for onCreate's hint. list is cleared and
		// start is reset to 1, so the new query replaces the results instead of extending them.
		SharedPreferences pref = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT",MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		if(beanName!=null){
			if(!mc.getText().toString().equals(""))
				editor.putString(beanName, mc.getText().toString());
		}
		editor.apply();
		if(list!=null)
			list.clear();
		start = 1;
		getData(map);
	}

	private void getData(final HashMap<String, Object> map) {
		showDialog();
		new Thread(){
			@Override
			public void run() {
				// The query map is shared with chaxun and onLoadMore, so each call overwrites
				// these keys; limit is the int 20 here.
				map.put("resLogicName", beanName);

				map.put("start", start);
				map.put("limit", 20);
				String str = gson.toJson(map);
				Log.d("ResultStr", str);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("jsonRequest",str));
				httpconnect hc = new httpconnect();
				String ResultStr = hc.httpGetData("rm!getGeneratorData.interface", nameValuePairs, GeneratorListActivity.this);
				Log.d("AddrList==>","result==>"+ResultStr);	
				try {
					Message msg = new Message();
					// String.valueOf turns a null reply into "null", which JSONObject rejects, so
					// a failed request also ends in the parse-failure message.
					JSONObject interface_info = new JSONObject(String.valueOf(ResultStr));
					String info = interface_info.getString("info");
					String result = interface_info.getString("result");
					// On result "0", info must be a JSON array of rows, because handler parses it
					// as a list. Any other result passes info on as error text.
					if(result.equals("0")){
						msg.what = 1;
						msg.obj = info;
						handler.sendMessage(msg);
					}else{
						msg.what = 2;
						msg.obj = info;
						handler.sendMessage(msg);
					}
				} catch (JSONException e2) {
					handler.sendMessage(handler.obtainMessage(2, "数据解析失败"));
				}
			}
		}.start();
	}

	/**
	 * Created during activity construction on the main thread, so handleMessage runs there and may
	 * touch views. Every message also closes the dialog that getData opened.
	 */
	private Handler handler = new Handler(){

		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
				case 1:
					// The page is appended, so earlier rows are kept. Example: with 20 rows
					// loaded, a next page of 5 rows makes list 25 long. An empty page shows 没有相关数据
					// when nothing is loaded yet, and 无更多加载数据 otherwise.
					list2 = gson.fromJson(msg.obj.toString(), new TypeToken<List<HashMap<String, Object>>>(){}.getType());
					if(list!=null){
						list.addAll(list2);
						testlistView.setVisibility(View.VISIBLE);
					}else{
						list = new ArrayList<HashMap<String,Object>>();
					}
					if(list2.size()==0&&list.size()==0){
						testlistView.setVisibility(View.GONE);
						Toast.makeText(GeneratorListActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
					}
					if(list2.size()==0&&list.size()!=0){
						Toast.makeText(GeneratorListActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
					}
					// The adapter takes a fresh copy, so this call is needed after every change to
					// list.
					myAdapter.notifyAdapter(list);
					break;
				case 2:
					Toast.makeText(GeneratorListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 2 replaces the row at selectIndex, 3 appends a new row and shows the list, and 4
		// removes the row at selectIndex. selectIndex falls back to 0 when the extra is absent.
		if(requestCode == 2 && data!=null){
			int selectIndex = data.getIntExtra("selectIndex", 0);
			HashMap<String, Object> mapData = (HashMap<String, Object>) data.getSerializableExtra("mapData");
			if(resultCode == 2){
				list.set(selectIndex, mapData);
			}else if(resultCode == 3){
				list.add(mapData);
				if(testlistView != null && testlistView.getVisibility() == View.GONE){
					testlistView.setVisibility(View.VISIBLE);
				}
			}else if(resultCode == 4){
				list.remove(selectIndex);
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
		// start is 1-based: with 20 rows loaded, the next request asks from 21 and reuses the same
		// query map.
		start = list.size()+1;
		getData(map);
	}
	/**
	 * Opens an empty detail screen with isUpdate false; a returned result code 3 appends the new
	 * record to list.
	 */
	public void add_test_onc(View v){
		Intent intent = new Intent(this, GeneratorInfoActivity.class);
		intent.putExtra("name", beanName);
		intent.putExtra("isUpdate", false);
		startActivityForResult(intent, 2);
	}

	/**
	 * Keeps its own copy of the rows, so changes to the activity's list show only after
	 * notifyAdapter. Both the constructor and notifyAdapter turn null into an empty list.
	 */
	public class TestListAdapter extends BaseAdapter {

		private List<HashMap<String,Object>> list;

		public TestListAdapter(List<HashMap<String,Object>> list){
			if(list == null || list.size() == 0){
				this.list = new ArrayList<HashMap<String,Object>>();
			}else{
				this.list = new ArrayList<HashMap<String, Object>>(list);
			}
		}
		public void notifyAdapter(List<HashMap<String,Object>> list){
			if(list == null || list.size() == 0){
				this.list = new ArrayList<HashMap<String,Object>>();
			}else{
				this.list = new ArrayList<HashMap<String, Object>>(list);
			}
			notifyDataSetChanged();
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
		public View getView(int position, View contentView, ViewGroup parent) {
			ViewHolder holder = null;
			// Row views are recycled through the ViewHolder tag, so every field is set on each
			// call. This is why a missing value sets empty text rather than leaving a recycled
			// row's old content.
			if (contentView == null) {
				contentView = LayoutInflater.from(GeneratorListActivity.this).inflate(R.layout.increase_r_test_list_item_new, null);
				holder = new ViewHolder();
				holder.text_name = (TextView) contentView.findViewById(R.id.text_name);
				holder.text_address = (TextView) contentView.findViewById(R.id.text_address);
				holder.item_image = (LinearLayout) contentView.findViewById(R.id.item_image);
				holder.button_1 = (TextView) contentView.findViewById(R.id.button_1);
				holder.button_2 = (TextView) contentView.findViewById(R.id.button_2);
				holder.button_3 = (TextView) contentView.findViewById(R.id.button_3);
				holder.other = (LinearLayout) contentView.findViewById(R.id.other);
				holder.line = contentView.findViewById(R.id.line);
				contentView.setTag(holder);
			} else {
				holder = (ViewHolder) contentView.getTag();
			}
			// The icon is read from the generator.png data file on every getView call.
			Bitmap icon = ValueUtil.getImageFromDataFile(GeneratorListActivity.this, "generator.png");
			BitmapDrawable bd= new BitmapDrawable(getResources(), icon);
			holder.item_image.setBackground(bd);

			if(list!=null&&list.size()>0){
				HashMap<String, Object> map = list.get(position);
				if(map.get(testview.list_item_title_name)!=null){
					holder.text_name.setText(map.get(testview.list_item_title_name).toString());
					holder.text_name.setTextColor(Color.BLACK);
				}else{
					holder.text_name.setText("");
				}
				if(list.get(position).get(testview.list_item_note_name)!=null)
					holder.text_address.setText(list.get(position).get(testview.list_item_note_name).toString());
				else
					holder.text_address.setText("");
			}
			return contentView;
		}
		/**
		 * Caches a row's child views; getView fills only text_name, text_address and item_image.
		 */
		public class ViewHolder {
			public TextView text_name = null;//标题
			public TextView text_address = null;//内容
			public TextView button_3 = null;
			public TextView button_2 = null;
			public TextView button_1 = null;
			public LinearLayout item_image = null;//图
			public LinearLayout other = null;
			public View line = null;

		}

	}
}

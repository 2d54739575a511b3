/*
 * Shows a searchable, paged list of marker-stone path records loaded from the server, and lets the
 * user open, add, edit or swipe-delete rows and jump from each row to related screens. onCreate
 * reads the bean name and permission flags, then init wires the views and initPro loads the
 * per-bean properties that supply hints, titles and row-button settings. Searches and load-more
 * both go through getData, which runs the request on a worker thread and posts the result to
 * handler. handler appends rows to list and pushes a copy into TestListAdapter through
 * notifyAdapter. Rows carrying a taskId can only be acted on by a user named in that taskId, which
 * isMin checks, and tishi builds the refusal text.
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
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.MarkStonePathGaodeDingweiActivity;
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
 * The activity is also the list's load-more listener: onLoadMore fetches further records, while
 * onRefresh does nothing.
 */
public class MarkStonePathListActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {
    public SwipeMenuListView testlistView;
    public RelativeLayout search_layout;
    /**
     * Keeps its own copy of the rows, so changes to list only appear after notifyAdapter is called
     * with it.
     */
    private TestListAdapter myAdapter;
    /**
     * Used from both the main thread and the worker threads; Gson instances are thread-safe.
     */
    Gson gson = GsonUtils.getGson();
    private EditText searchEditText=null;

    private Button add_btn=null;
    /**
     * Rows fetched so far, in display order. handler appends pages, chaxun clears it, and delete
     * replies and onActivityResult edit it by index, so its indexes must line up with the
     * adapter's copy.
     */
    protected List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
    /**
     * Rows from the latest page response only; handler compares its size with list's to tell an
     * empty search from the end of the data.
     */
    public List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
    /**
     * Per-bean display configuration from initPro; the activity finishes when it cannot be loaded.
     */
    protected TestViewInfo testview=null;
    public boolean isSelect=false;
    /**
     * Base name of a data file whose .png becomes each row's image; it gets the same value as
     * beanName.
     */
    public String image=null;
    public int id_2=0;
    public String beanName=null;
    /**
     * 1-based record offset sent as start: 1 for a fresh search, list size plus 1 on load-more,
     * e.g. 101 after one 100-row page.
     */
    public int start=1;
    /**
     * Screen opened for row clicks and the add button, always with request code 2.
     */
    public Class<?> cls= MarkStonePathInfoActivity.class;
    /**
     * Query criteria reused by every search and load-more. chaxun(View) puts the search text under
     * the configured search key, and getData adds resLogicName, start and limit into this same
     * map.
     */
    public  HashMap<String,Object> map=new HashMap<>();
    private boolean isFromCheck=false;//是否来自核查任务点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        baseTitleState ="2";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_r_test_list);
        Intent intent = getIntent();
        // One extra feeds both names: beanName drives permissions, the properties file, the
        // request and the saved hint, while image names the row picture.
        this.image=this.beanName=intent.getStringExtra("name");
        this.isSelect=intent.getBooleanExtra("isSelect", false);
        this.id_2=intent.getIntExtra("id", 0);
        isFromCheck = intent.getBooleanExtra("isFromCheck", false);

        //判断是否有权限
        getJurisdiction(beanName,false);
        // Must follow getJurisdiction, because init hides the add button and enables swipe delete
        // from the flags it sets. It must also precede initPro, which writes to searchEditText and
        // add_btn, both looked up here.
        init();
        initPro();
        Custom_View();
        setSdkTitle("标石路径列表");

        // Runs after initPro, so a saved last search term replaces the default hint; chaxun(View)
        // then treats any non-default hint as a history suggestion.
        SharedPreferences sharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
        if (beanName!=null){ //默认hint为上一次点击搜索的内容
            String hint =sharedPreferences.getString(beanName,"");
            if (!"".equals(hint)) searchEditText.setHint(hint);

        }

    }
    /**
     * 用于看是否有增加、删除和修改权限
     * beanName 数据类型  otherHits 是否有其他功能同时还需修改权限
     * isViInsertButton  是否有增加权限   isViDeleteButton 是否有删除权限    isViUpdateButton  是否有修改权限
     */
    @Override
    public void getJurisdiction(String beanName,boolean otherHits){

        // With no permission map loaded, the three flags keep whatever values they already had.
        if (ApplicationValue.tyk_qx_map == null) return;
        String jurisdiction ="";
        if (ApplicationValue.tyk_qx_map.get(beanName)!=null){
            jurisdiction = ApplicationValue.tyk_qx_map.get(beanName).toString();
        }else {
            // A bean missing from the map gets no rights.
            jurisdiction = "000";
        }
        boolean isViInsertButton =false;
        boolean isViDeleteButton=false;
        boolean isViUpdateButton=false;
        // The value is read as three flag characters, insert, delete and update in that order, so
        // it needs at least three characters; e.g. "110" grants insert and delete but not update.
        if (jurisdiction.substring(0,1).equals("1")) isViInsertButton = true;

        if (jurisdiction.substring(1,2).equals("1")) isViDeleteButton = true;
        if (jurisdiction.substring(2,3).equals("1")) isViUpdateButton = true;
        //设置是否有权限
        this.isViDeleteButton = isViDeleteButton;
        this.isViInsertButton = isViInsertButton;

        // Update ends up allowed when either update or insert is granted, except when otherHits is
        // true and insert comes without update. For example, "100" with otherHits false yields
        // update true, and with otherHits true yields false.
        if (!isViUpdateButton && !isViInsertButton){  //既没有修改权限也没有新增权限
            this.isViUpdateButton =false;
        }else {
            this.isViUpdateButton =true;
            if (isViInsertButton && otherHits){ //有新增权限，其他功能同时还需修改权限
                if (!isViUpdateButton) this.isViUpdateButton =false; //没有修改权限时，仅有新增权限也不能修改
            }else {
                this.isViUpdateButton =true;
            }
        }

    }
    /**
     * @Title: Custom_Activity
     * @Description: 设置条目跳转的Activity
     */
    public  void Custom_Activity(Class<?> calss_){
        // The argument is used only while cls is non-null; if cls is null, TestActivity is set
        // instead and the argument is ignored.
        if(cls==null){
            cls= TestActivity.class;
        }else{
            cls=calss_;
        }
    }

    /**
     * @Title: initPro
     * @Description: 加载属性配置文件
     */
    public void initPro(){
        //通过bean属性文件获得页面显示信息
        TestViewInfo testViewInfo = GetEquProperties.getAssetTestViewProperties(this, "UNI_"+this.beanName+".properties");
        // Stored before the null check, so testview stays null when loading fails.
        this.testview = testViewInfo;
        if(testViewInfo==null){
            Toast.makeText(this, "请下载模板", Toast.LENGTH_SHORT).show();
            // finish does not end onCreate, so the rest of onCreate, including the hint restore,
            // still runs.
            this.finish();
        }else{
            // chaxun(View) compares the hint against this exact formatted text to decide whether a
            // history hint is present.
            searchEditText.setHint(String.format("请输入%s进行查询",testViewInfo.list_sreach_text));
            add_btn.setText("添加"+testview.name);
            setTitleText(testview.name+"列表");
        }
    }

    /**
     * @Title: init
     * @Description: 初始化页面信息
     */

    public void init(){
        this.search_layout=(RelativeLayout)findViewById(R.id.search_layout);
        this.search_layout.setVisibility(View.VISIBLE);
        add_btn = (Button)findViewById(R.id.add_btn);
        //增加权限控制
        if(!isViInsertButton){
            // Add is offered only with insert permission.
            this.add_btn.setVisibility(View.GONE);
        }
        this.searchEditText=(EditText)findViewById(R.id.mc_edit);
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so their
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    hideSoftInputFromWindow(v);
                    chaxun(v);
                    return true;
                }
                return false;

            }
        });

        testlistView=(SwipeMenuListView)findViewById(R.id.fiberBoxlistView);
        // The list is empty at creation, so the view starts hidden until handler or
        // onActivityResult shows it.
        if (list==null||list.size()==0){
            testlistView.setVisibility(View.GONE);
        }else{
            testlistView.setVisibility(View.VISIBLE);
        }
        // 设置上拉加载
        testlistView.setPullLoadEnable(true);
        // 设置加载事件
        testlistView.setXListViewListener(this);
        // The adapter copies the rows at this point, which leaves it empty here.
        this.myAdapter = new TestListAdapter(this.list);
        testlistView.setAdapter(myAdapter);

        //判断是否有删除权限
        if (isViDeleteButton){
            // The swipe menu exists only with delete permission and holds a single delete item.
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {

                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                            getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                            0x3F, 0x25)));
                    //删除一项的宽度
                    deleteItem.setWidth(dp2px(90));

                    //设置删除一项的图标
                    deleteItem.setIcon(R.drawable.ic_delete);
                    menu.addMenuItem(deleteItem);
                }
            };

            testlistView.setMenuCreator(creator);
            testlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                    // Index 0 is the only item the creator adds; deletion waits for the user to
                    // confirm.
                    if (index == 0) {
                        AlertDialog.Builder builder=new AlertDialog.Builder(MarkStonePathListActivity.this);
                        builder.setTitle("确定删除").setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the activity's row at the swiped position; the same
                                // position comes back in message 3 to remove that row.
                                deleteData(list.get(position),position);
                            }
                        });
                        builder.show();
                    }
                }
            });
        }

        // 滑动监听
        testlistView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });

        // 条目点击事件
        testlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the activity's list, while the adapter renders its own copy; the two match
                // once notifyAdapter has run after a change.
                HashMap<String,Object> map = list.get(position);
                // A row tied to a work order opens only for a user listed in its taskId; anyone
                // else gets a toast naming the order and its receivers.
                if (null != map.get("taskId")){
                    if (isMin(map)){ //当前用户是该工单的接收人
                        Intent intent=new Intent(MarkStonePathListActivity.this, cls);
                        intent.putExtra("name", beanName);
                        intent.putExtra("mapData", list.get(position));
                        intent.putExtra("selectIndex", position);
                        intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
                        intent.putExtra("isUpdate", true);
                        // Request code 2 plus selectIndex lets onActivityResult replace or remove
                        // this row according to the returned resultCode.
                        startActivityForResult(intent, 2);
                    }else{
                        String taskIdStr = (String) map.get("taskId");
                        Toast.makeText(MarkStonePathListActivity.this,tishi(taskIdStr),Toast.LENGTH_LONG).show();
                    }
                }else {
                    Intent intent=new Intent(MarkStonePathListActivity.this, cls);
                    intent.putExtra("name", beanName);
                    intent.putExtra("mapData", list.get(position));
                    intent.putExtra("selectIndex", position);
                    intent.putExtra("titleName", getIntent().getStringExtra("titleName"));
                    intent.putExtra("isUpdate", true);
                    startActivityForResult(intent, 2);
                }
            }
        } );
    }

    public void Custom_View(){

    }

    /**
     * @Title: add_test_onc
     * @Description: 打开增加界面
     */

    public void add_test_onc(View view){
        // No selectIndex is sent, and onActivityResult appends the returned row when resultCode is
        // 3.
        Intent intent=new Intent(MarkStonePathListActivity.this, cls);
        intent.putExtra("name", this.beanName);
        intent.putExtra("isUpdate", false);
        intent.putExtra("titleName",getIntent().getStringExtra("titleName"));
        startActivityForResult(intent, 2);
    }

    /**
     * @Title: chaxun
     * @Description: 点击查询
     */

    public void chaxun(View view){
        // edit为空  hint不为空    hint与默认提示不同
        if("".equals(searchEditText.getText().toString())&&!"".equals(searchEditText.getHint().toString())&&!String.format("请输入%s进行查询",testview.list_sreach_text).equals(searchEditText.getHint().toString())){
            // Reached when the box is empty but the hint holds a saved past search rather than the
            // default template. Confirming searches with that hint; cancelling searches with the
            // empty text.
            CommonUtils.AlertDialog(MarkStonePathListActivity.this,
                    R.string.common_tips, R.string.LoginInstallActivity_tips_ok, (dialog, which) -> {
                        dialog.dismiss();
                        map.put(testview.list_sreach_name ,searchEditText.getHint().toString());
                        chaxun();
                    }, R.string.LoginInstallActivity_tips_cancel, (dialog, which) -> {
                        dialog.dismiss();
                        map.put(testview.list_sreach_name ,searchEditText.getText().toString());
                        chaxun();
                    }, "没有输入名称，是否根据历史记录查询？");
        }else {
            // An empty string is still stored under the search key, replacing any previous term in
            // map.
            map.put(testview.list_sreach_name ,searchEditText.getText().toString());
            chaxun();
        }


    }

    /**
     * Starts a fresh search: it saves the typed text as the next hint, clears the rows and resets
     * start to 1 before fetching the first page.
     */
    private  void  chaxun(){
        SharedPreferences sharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sharedPreferences.edit();
        // Only non-empty typed text is saved, so searching with the history hint leaves the saved
        // hint unchanged.
        if( beanName!=null &&  !searchEditText.getText().toString().equals("")){

            editor.putString(beanName,searchEditText.getText().toString());
        }

        editor.apply();
        // The adapter keeps showing its old copy until handler calls notifyAdapter with the new
        // page.
        if(list!=null)list.clear();
        start=1;
        getData(map);
    }


    /**
     * Created on the main thread, so handleMessage runs there and may touch views. A what of 1
     * carries a page of rows, 2 a text to toast, and 3 a deleted row's index.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each message closes the progress dialog opened by getData or deleteData.
            dismissDialog();
            switch (msg.what) {
                case 1:
                    // info is parsed as a JSON array of objects, each becoming one row map.
                    list2=gson.fromJson(msg.obj.toString(), new TypeToken<List<HashMap<String,Object>>>(){}.getType());
                    if(list==null){
                        list=new ArrayList<HashMap<String,Object>>();
                    }else{
                        list.addAll(list2);
                        testlistView.setVisibility(View.VISIBLE);
                        }
                    // 没有数据的情况有两种（1.一开始就没数据    2.有数据，再加载没有更多数据）
                        if (list2.size()==0 && list.size()==0){ //查询没有数据
                            // Both sizes zero means the search found nothing. An empty page while
                            // list already has rows means the last page was already loaded.
                            testlistView.setVisibility(View.GONE);
                            Toast.makeText(MarkStonePathListActivity.this,"没有相关数据",Toast.LENGTH_SHORT).show();
                        }
                        if (list2.size()==0 && list.size()!=0){ // 已有数据，没有更多数据可加载
                            Toast.makeText(MarkStonePathListActivity.this,"无更多加载数据",Toast.LENGTH_SHORT).show();
                        }

                    myAdapter.notifyAdapter(list);
                    break;
                case 2:
                    Toast.makeText(MarkStonePathListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    // The rows are left as they were; only the error text is shown.
                    myAdapter.notifyAdapter(list);
                    break;
                case 3:
                    // msg.obj holds the boxed position. Parsing its text to an int makes remove
                    // delete by index instead of searching for an equal object.
                    list.remove(Integer.parseInt(msg.obj.toString()));
                    if (list==null || list.size()==0){
                        testlistView.setVisibility(View.GONE);
                    }
                    myAdapter.notifyAdapter(list);
                    break;
                case 100:
                    Toast.makeText(MarkStonePathListActivity.this, "刷新成功",
                            Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }


    };

    /**
     * Changes the passed map on the worker thread by adding resLogicName, start and limit, so
     * those keys stay in the shared map for the next call.
     */
    private void getData(final HashMap<String,Object> map) {
        showDialog();
        new Thread(){
            public void run() {
                map.put("resLogicName",beanName);
                map.put("start",start);
                // Pages hold up to 100 rows, and onLoadMore's start of list size plus 1 skips
                // exactly the rows already held.
                map.put("limit",100);
                String jsonRequest=gson.toJson(map);
                Log.d("ResultStr", jsonRequest);
                List<NameValuePair> params=new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest",jsonRequest));
                // Blocking network call, which is why it runs off the main thread.
                String AddrList=new httpconnect().httpGetData("rm!getCommonData.interface", params, MarkStonePathListActivity.this);
                Log.d("AddrList==>", "rm!getCommonData.interface==>"+AddrList);
                try {
                    Message msg=new Message();
                    // String.valueOf turns a null reply into the text "null", which JSONObject
                    // rejects, so that case ends in the network-error branch.
                    JSONObject json=new JSONObject(String.valueOf(AddrList));
                    String result= json.getString("info");
                    // A result of "0" means success; any other value sends info as the error text.
                    // A reply lacking info or result throws and is reported as a network error.
                    if(json.getString("result").equals("0")){
                        msg.what=1;
                        msg.obj=result;
                        handler.sendMessage(msg);
                    }else{
                        msg.what=2;
                        msg.obj=result;
                        handler.sendMessage(msg);

                    }

                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            };
        }.start();
    }

    @Override
    public void onLoadMore() {
        // The footer indicator stops at once; the dialog opened by getData shows progress instead.
        this.testlistView.stopLoadMore();
        // Example: with 100 rows held, the next request asks from record 101.
        start=this.list.size()+1;
        getData(map);
    }

    @Override
    public void onRefresh() {
    }
    /*删除方法*/
    public void deleteData(final HashMap<String,Object> map, final int position) {
        // The map parameter is the row itself, sent whole as the delete request; it shadows the
        // map field.
        showDialog();
        new Thread(){
            public void run() {
                String jsonRequest=gson.toJson(map);
                Log.d("ResultStr", jsonRequest);
                List<NameValuePair> params=new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("jsonRequest",jsonRequest));
                String result=new httpconnect().httpGetData("rm!deleteCommonData.interface", params, MarkStonePathListActivity.this);
                Log.d("AddrList==>", "result==>"+result);
                try {
                    Message msg=new Message();
                    JSONObject json=new JSONObject(String.valueOf(result));
                    String info= json.getString("info");
                    // Success posts message 3 with the position, so the row is removed on the main
                    // thread.
                    if(json.getString("result").equals("0")){
                        msg.what=3;
                        msg.obj=position;
                        handler.sendMessage(msg);
                    }else{
                        // On refusal, the server's info appears in a dialog that offers to request
                        // an association deletion. This runs on the main thread because it shows
                        // UI, and it closes the progress dialog itself since no handler message is
                        // sent.
                        runOnUiThread(() -> {
                            dismissDialog();
                            AssociationDeletionDialog dialog =AssociationDeletionDialog.newInstance(info);
                            dialog.setListener(()->{
                                // Built from the row being deleted: its name under the configured
                                // search key and its GID.
                                HashMap<String, Object> parmaMap =new HashMap<>();
                                parmaMap.put("resType" , "markerSys"); //资源类型
                                parmaMap.put("resName" , map.get(testview.list_sreach_name)); //资源名称
                                parmaMap.put("gid", map.get("GID")); //GID
                                parmaMap.put("provinceCode", ApplicationValue.getUserCodeName()); //省份
                                parmaMap.put("createBy",ApplicationValue.mUser); //申请用户
                                applyAssociationDeletion(parmaMap); //申请关联删除
                            }).show(getFragmentManager());
                        });

                    }

                } catch (JSONException e) {
                    handler.sendMessage(handler.obtainMessage(2, "网络异常"));
                }
            };
        }.start();
    }

    /**
     * Posts params as a JSON body through the reactive HttpUtils call; the observer closes the
     * progress dialog in onNext and in onError.
     */
    public void applyAssociationDeletion(HashMap<String, Object> params) {
        showDialog();
        HttpUtils.post(HttpUtils.getNetService("http://203.0.113.12:8951/res-operation/")
                .universalPost("resOptLog", "addApply", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        dismissDialog();
                        // Code 200 means the request was accepted; otherwise the returned data is
                        // shown as the reason.
                        if (universalBean.getCode() == 200) {
                            Toast.makeText(MarkStonePathListActivity.this, "申请成功,请等待后续审核", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MarkStonePathListActivity.this, String.valueOf(universalBean.getData()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Toast.makeText(MarkStonePathListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Multiplies dp by the screen density, e.g. 90 dp at density 2.0 gives 180 px, truncated to
     * int.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to request code 2 that carry data are handled; selectIndex defaults to 0
        // when absent, as it is from the add screen.
        if(requestCode==2&&data!=null){
            int index=data.getIntExtra("selectIndex", 0);
            HashMap<String,Object> mapInfo=(HashMap<String,Object>)data.getSerializableExtra("mapData");
            // resultCode 2 replaces the edited row, 3 appends a new one and reveals the list, and
            // 4 removes the row. Other codes change nothing but still refresh the adapter.
            if(resultCode==2){
                list.set(index, mapInfo);
            }else if(resultCode==3){
                list.add(mapInfo);
                if(testlistView!=null&&testlistView.getVisibility()==View.GONE){
                    testlistView.setVisibility(View.VISIBLE);
                }
            }else if(resultCode==4){
                list.remove(index);
            }
            myAdapter.notifyAdapter(list);
        }
    }
    /**
     * Holds a private copy of the rows so the activity's list can change without disturbing the
     * view until notifyAdapter copies it again.
     */
    public class TestListAdapter extends BaseAdapter{
        /**
         * Shadows the activity's list, so getView and the row button handlers read this copy.
         */
        private List<HashMap<String,Object>> list;

        public TestListAdapter(List<HashMap<String, Object>> list){
            if(list==null||list.size()==0){
                this.list=new ArrayList<>();
            }else{
                this.list=new ArrayList<>(list);
            }
        }

        public void notifyAdapter(List<HashMap<String,Object>> list){
            if(list==null||list.size()==0){
                this.list=new ArrayList<>();
            }else{
                this.list=new ArrayList<>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder=null;
            // Recycled rows reuse the child views cached in their tag instead of looking them up
            // again.
            if (convertView==null) {
                convertView= LayoutInflater.from(MarkStonePathListActivity.this).inflate(R.layout.increase_r_test_list_item_new, null);
                holder=new ViewHolder();
                holder.text_name=(TextView) convertView.findViewById(R.id.text_name);// 名称
                holder.text_address=(TextView) convertView.findViewById(R.id.text_address);// 地址
                holder.item_image=(LinearLayout) convertView.findViewById(R.id.item_image);// 图片
                holder.button_1=(TextView) convertView.findViewById(R.id.button_1);
                holder.button_2=(TextView) convertView.findViewById(R.id.button_2);
                holder.button_3=(TextView) convertView.findViewById(R.id.button_3);
                holder.button_down=(TextView) convertView.findViewById(R.id.button_down);
                holder.other=(LinearLayout) convertView.findViewById(R.id.other);
                holder.line=convertView.findViewById(R.id.line);
                convertView.setTag(holder);
            }else {
                holder=(ViewHolder) convertView.getTag();
            }
            // 图片的显示

            if (image!=null) {
                // Decoded from the data file each time a row is bound, using the name taken from
                // the name extra.
                Bitmap bitmapdata = ValueUtil.getImageFromDataFile(MarkStonePathListActivity.this,image+".png");
                BitmapDrawable mdrawable=new BitmapDrawable(getResources(),bitmapdata);
                holder.item_image.setBackground(mdrawable);
            }
            // 动态加载按钮和位置
            if (testview.get_btn_Vi_1 == 1) {
                // Each of the three buttons is shown only when its flag in testview is 1, and its
                // text and target bean come from the same properties.
                holder.button_1.setText(testview.get_text_name_1);
                holder.button_1.setVisibility(View.VISIBLE);
                holder.button_1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Uses the adapter's copy at the bound position; the id passed on is the
                        // row's <beanName>Id field.
                        HashMap<String,Object> map = list.get(position);
                        if (null != map.get("taskId")){
                            if (isMin(map)){ //当前用户是该工单的接收人
                                // Target class looked up under markStoneSegment and opened in
                                // selection mode for the related records.
                                Intent intent=new Intent(MarkStonePathListActivity.this, TYK_ProIndexValue.proClassIndexMap.get("markStoneSegment"));
                                intent.putExtra("name", testview.get_bean_name_1);
                                intent.putExtra("isSelect", true);
                                intent.putExtra("selectid", testview.get_field_name_1);
                                intent.putExtra("id", list.get(position).get(beanName+"Id").toString());
                                startActivity(intent);
                            }else{
                                String taskIdStr = (String) map.get("taskId");
                                Toast.makeText(MarkStonePathListActivity.this,tishi(taskIdStr),Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Intent intent=new Intent(MarkStonePathListActivity.this, TYK_ProIndexValue.proClassIndexMap.get("markStoneSegment"));
                            intent.putExtra("name", testview.get_bean_name_1);
                            intent.putExtra("isSelect", true);
                            intent.putExtra("selectid", testview.get_field_name_1);
                            intent.putExtra("id", list.get(position).get(beanName+"Id").toString());
                            startActivity(intent);
                        }
                    }
                });
                holder.other.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }

            if (testview.get_btn_Vi_2 == 1) {
                holder.button_2.setText(testview.get_text_name_2);
                holder.button_2.setVisibility(View.VISIBLE);
                holder.button_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,Object> map = list.get(position);
                        if (null != map.get("taskId")){
                            if (isMin(map)){ //当前用户是该工单的接收人
                                // Same flow as button 1, but opening the class registered under
                                // markStone with the second set of properties.
                                Intent intent=new Intent(MarkStonePathListActivity.this, TYK_ProIndexValue.proClassIndexMap.get("markStone"));
                                intent.putExtra("name", testview.get_bean_name_2);
                                intent.putExtra("isSelect", true);
                                intent.putExtra("selectid", testview.get_field_name_2);
                                intent.putExtra("id", list.get(position).get(beanName+"Id").toString());
                                startActivity(intent);
                            }else{
                                String taskIdStr = (String) map.get("taskId");
                                Toast.makeText(MarkStonePathListActivity.this,tishi(taskIdStr),Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Intent intent=new Intent(MarkStonePathListActivity.this, TYK_ProIndexValue.proClassIndexMap.get("markStone"));
                            intent.putExtra("name", testview.get_bean_name_2);
                            intent.putExtra("isSelect", true);
                            intent.putExtra("selectid", testview.get_field_name_2);
                            intent.putExtra("id", list.get(position).get(beanName+"Id").toString());
                            startActivity(intent);
                        }
                    }
                });
                holder.other.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }

            if (testview.get_btn_Vi_3 == 1) {
                holder.button_3.setText(testview.get_text_name_3);
                holder.button_3.setVisibility(View.VISIBLE);
                holder.button_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,Object> map = list.get(position);
                        if (null != map.get("taskId")){
                            if (isMin(map)){
                                // Opens the map-locating screen with the row's GID and whichever
                                // listed fields are present; areaname_Id is sent as areano and
                                // retion as whqy.
                                Intent intent=new Intent(MarkStonePathListActivity.this, MarkStonePathGaodeDingweiActivity.class);

                                intent.putExtra("id", list.get(position).get("GID").toString());
                                if (list.get(position).get("areaname") != null) {
                                    intent.putExtra("areaname", list.get(position).get("areaname").toString());
                                }
                                if (list.get(position).get("areaname_Id") != null) {
                                    intent.putExtra("areano", list.get(position).get("areaname_Id").toString());
                                }
                                if (list.get(position).get("markStonePName") != null) {
                                    intent.putExtra("markStonePName", list.get(position).get("markStonePName").toString());
                                }
                                if (list.get(position).get("chanquanxz") != null) {
                                    intent.putExtra("chanquanxz", list.get(position).get("chanquanxz").toString());
                                }
                                if (list.get(position).get("prorertyBelong") != null) {
                                    intent.putExtra("prorertyBelong", list.get(position).get("prorertyBelong").toString());
                                }
                                if (list.get(position).get("retion") != null) {
                                    intent.putExtra("whqy", list.get(position).get("retion").toString());
                                }
                                // selectid reuses field name 1 from the properties.
                                intent.putExtra("selectid", testview.get_field_name_1);
                                // Only rows with a work order pass taskId on to the map screen.
                                intent.putExtra("taskId", list.get(position).get("taskId").toString());
                                startActivity(intent);

                            }else{
                                String taskIdStr = (String) map.get("taskId");
                                Toast.makeText(MarkStonePathListActivity.this,tishi(taskIdStr),Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Intent intent=new Intent(MarkStonePathListActivity.this, MarkStonePathGaodeDingweiActivity.class);
                            intent.putExtra("id", list.get(position).get("GID").toString());
                            if (list.get(position).get("areaname") != null) {
                                intent.putExtra("areaname", list.get(position).get("areaname").toString());
                            }
                            if (list.get(position).get("areaname_Id") != null) {
                                intent.putExtra("areano", list.get(position).get("areaname_Id").toString());
                            }
                            if (list.get(position).get("markStonePName") != null) {
                                intent.putExtra("markStonePName", list.get(position).get("markStonePName").toString());
                            }
                            if (list.get(position).get("chanquanxz") != null) {
                                intent.putExtra("chanquanxz", list.get(position).get("chanquanxz").toString());
                            }
                            if (list.get(position).get("prorertyBelong") != null) {
                                intent.putExtra("prorertyBelong", list.get(position).get("prorertyBelong").toString());
                            }
                            if (list.get(position).get("retion") != null) {
                                intent.putExtra("whqy", list.get(position).get("retion").toString());
                            }
                            intent.putExtra("selectid", testview.get_field_name_1);
                            startActivity(intent);
                        }
                    }
                });
                holder.other.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }

            // 文本的信息显示
            if(list!=null&&list.size()>0){
                // The title colour tells whether the row belongs to the current user's work order,
                // someone else's, or none.
                HashMap<String,Object> map=list.get(position);
                if(map.get(testview.list_item_title_name)!=null){
                    holder.text_name.setText(map.get(testview.list_item_title_name).toString());
                    if (null != map.get("taskId")){
                        if (isMin(map)){
                            holder.text_name.setTextColor(0xFFE60D36);  //当前用户是接收人的工单资源
                        }else {
                            holder.text_name.setTextColor(0xFF096EE0);  //其他用户的工单资源
                        }
                    }else {
                        holder.text_name.setTextColor(0xFF000000);//没有工单的资源
                    }
                }else{
                    holder.text_name.setText("");
                }
            }
            return convertView;
        }


        public class ViewHolder{
            /**
             * Child views cached per row in the row's tag.
             */
            public TextView text_name,text_address,button_1,button_2,button_3,button_down;
            public LinearLayout item_image,other;
            public View line;

        }

    }
    /**
     * taskId joins the order number and receivers with #, and any part equal to the current user
     * grants access; e.g. "W1#u1#u2" with user u2 returns true.
     */
    public Boolean isMin(HashMap<String,Object> map){
        String taskId = map.get("taskId").toString();
        String str[] = taskId.split("#"); //按#拆分工单编号和接收人
        for (int i = 0; i <str.length ; i++) {
            if (str[i].equals(ApplicationValue.mUser)) return true;
        }
        return false;
    }



    /**
     * @param:[taskId]
     * @return:String
     * @description:生成无权操作该工单资源的提示文字
     */
    public String tishi(String taskId){
        // Empty parts are dropped, e.g. "#W1##u1" gives W1 and u1, yielding the order number W1
        // and one receiver u1.
        String str[] = taskId.split("#"); //按#拆分工单编号和接收人
        List<String> arrayList =new ArrayList<>();
        for (int i = 0; i <str.length ; i++) {
            if (str[i].equals("")) continue;
            arrayList.add(str[i]);
        }
        // The first non-empty part is taken as the order number, so taskId needs at least one
        // non-empty part.
        String string="无权操作该工单资源，该资源工单编号为："+arrayList.get(0);
        for (int i = 1; i <arrayList.size() ; i++) {
            string+="，接收人："+arrayList.get(i);
        }
        return string;

    }

}

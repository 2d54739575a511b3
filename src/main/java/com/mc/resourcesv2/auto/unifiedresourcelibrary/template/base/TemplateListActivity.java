/*
 * Shows a searchable, paged list of resource records for one template, whose name arrives as the
 * intent's "name" extra. The template's JSON asset supplies its title, code, type and the endpoint
 * paths for search, detail and delete. getData posts the query built by getRequestMap and fills
 * the shared list, which TemplateListAdapter copies through notifyAdapter. Tapping a row runs
 * getInfo, then skipDetail opens the editor activity chosen by nextClass; onActivityResult merges
 * added, edited or removed rows back into the list. onCreate must run initPermission before
 * initView, because initView reads insertPermissions, and initView before initTemplate, because
 * initTemplate sets the hint on nameEt.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.CommonUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java8.util.Optional;

/**
 * Subclasses can replace the layout, template name, editor class, request fields, row decoration
 * and detail launch through the overridable hooks below.
 */
public class TemplateListActivity extends BaseAppActivity {

    public LinearLayout buttonLayout;
    protected TemplateListAdapter adapter;
    protected SwipeMenuListView listView;
    protected EditText nameEt;
    protected LinearLayout searchType;
    /**
     * A value of 0 means no row icon, and the adapter then leaves item_image untouched.
     */
    protected int itemImage = 0;

    /**
     * Sent as the "name" filter of each search request; onSearch resets it.
     */
    protected String searchName = "";
    /**
     * Holds the title plus the word for "name", and is used to build the default search prompt.
     */
    protected String searchText = "";
    /**
     * Starts at 1, and page 1 makes a response replace the list instead of extending it.
     */
    protected int pageNumber = 1;
    /**
     * The list that all search, add, update and delete paths change; the adapter only sees it
     * after notifyAdapter is called.
     */
    protected final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Both maps are merged into every search request, but only selectMap is forwarded to the
     * editor activity.
     */
    protected HashMap<String, Object> selectMap;
    protected HashMap<String, Object> onlySelectMap;
    /**
     * Defaults to true when the extra is absent, which turns on the remembered-search hint and its
     * confirmation dialog.
     */
    protected boolean showHistory;

    /**
     * The pair is used only when both are non-null; it is sent as positId/positTypeId and
     * forwarded to the editor.
     */
    protected String selectId;
    protected String selectTypeId;

    protected String type;
    protected String code;
    protected String title;
    /**
     * Each endpoint path is split on '/', and its first two segments become the two path arguments
     * of universalPost.
     */
    protected String url_select;
    protected String url_select_info;
    protected String url_delete;

    protected String templateName;

    /**
     * Request codes that tell onActivityResult whether the editor was opened to add a record or to
     * update one.
     */
    protected static final int REQUEST_ADD = 1;
    protected static final int REQUEST_UPDATE = 2;

    //权限
    public boolean insertPermissions = false;
    /**
     * Both flags are set by initPermission; insertPermissions decides whether the add button is
     * shown.
     */
    public boolean deletePermissions = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overridable hook that must set a layout holding the add, type, edit, list and
        // button_layout ids before initView looks them up.
        setContentView();
        this.templateName = getTemplateName();

        // The template is read from assets at template/<name>.json and parsed into a map.
        HashMap<String, Object> templateMap = GsonUtils.jsonToMap(GsonUtils.getJsonForAsset(this,"template/" + this.templateName + ".json"));
        // If the asset is missing or empty, a toast saying the template information was not found
        // is shown and the activity finishes before any view is set up.
        if(templateMap == null || templateMap.isEmpty()){
            Toast.makeText(this,"未找到模板信息",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        selectMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("selectMap"));
        onlySelectMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("onlySelectMap"));
        selectId = getIntent().getStringExtra("selectId");
        selectTypeId = getIntent().getStringExtra("selectTypeId");
        // autoSearch also defaults to true, so a caller must pass false to stop the first query
        // from running.
        showHistory = getIntent().getBooleanExtra("showHistory", true);
        boolean autoSearch = getIntent().getBooleanExtra("autoSearch", true);

        initPermission();
        initView();
        initTemplate(templateMap);

        // The first query runs at once only when both ids are present or either filter map has
        // entries; otherwise the list stays hidden until the user searches.
        if (autoSearch && (selectId != null && selectTypeId != null)) {
            //根据前一个检索条件直接查询
            getData();
        } else if(autoSearch && (selectMap!=null && !selectMap.isEmpty() || onlySelectMap!=null && !onlySelectMap.isEmpty())){
            getData();
        }

    }

    protected void setContentView(){
        // Default layout for the list screen.
        setContentView(R.layout.increase_activity_template_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_ADD:
                // A plain successful add returns the whole new record under "data", and it is
                // appended unchanged.
                if(resultCode == RESULT_OK && data != null){
                    HashMap<String,Object> ret_map = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                    list.add(ret_map);
                    listView.setVisibility(View.VISIBLE);
                    adapter.notifyAdapter(list);
                }else if(resultCode == 3 && data != null){
                    HashMap<String,Object> ret_map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    String resName = data.getStringExtra("resName");
                    HashMap<String, Object> row = new HashMap<>();
                    row.put("gid", ret_map.get("GID"));
                    row.put("name", resName);
                    list.add(row);
                    listView.setVisibility(View.VISIBLE);
                    adapter.notifyAdapter(list);
                }
                break;
            case REQUEST_UPDATE:
                if(resultCode == RESULT_OK && data != null){
                    // The editor echoes back the "index" it was given; -1, the default, means
                    // nothing is changed.
                    int index = data.getIntExtra("index",-1);
                    if(index != -1){
                        // A "remove" extra of 1 drops the row; any other value replaces it with a
                        // reduced row.
                        if (data.getIntExtra("remove", 0) == 1) {
                            //删除
                            list.remove(index);
                        } else {
                            HashMap<String,Object> ret_map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                            String resName = data.getStringExtra("resName");
                            HashMap<String,Object> row = new HashMap<>();
                            // This branch reads lowercase "gid" from mapData, while the
                            // result-code 2/4 branch and the add branch read "GID".
                            row.put("gid",ret_map.get("gid"));
                            row.put("name",resName);
                            list.set(index,row);
                        }
                        // The list view is hidden whenever the last row is gone, matching the
                        // empty state shown by getData.
                        if (list.isEmpty()) {
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyAdapter(list);
                    }
                } else if ((resultCode == 2 || resultCode == 4) && data != null) {
                    // Result codes 2 and 4 carry the row position as "selectIndex" instead of
                    // "index".
                    int selectIndex = data.getIntExtra("selectIndex", -1);
                    if (selectIndex != -1) {
                        if (data.getIntExtra("remove", 0) == 1) {
                            //删除
                            list.remove(selectIndex);
                        } else {
                            HashMap<String, Object> ret_map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                            String resName = data.getStringExtra("resName");
                            HashMap<String, Object> row = new HashMap<>();
                            row.put("gid", ret_map.get("GID"));
                            row.put("name", resName);
                            list.set(selectIndex, row);
                        }
                        if (list.isEmpty()) {
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyAdapter(list);
                    }
                }
                break;
        }
    }

    protected String getTemplateName(){
        // Default source of the template name; subclasses may return a fixed name instead.
        return getIntent().getStringExtra("name");
    }

    public Class<?> nextClass(){
        // Looks up an editor class registered for this template and falls back to TemplateActivity
        // when none is found.
        if (TYK_ProIndexValue.proClassInfoIndexMap.get(templateName) != null)
            return TYK_ProIndexValue.proClassInfoIndexMap.get(templateName);
        else
            return TemplateActivity.class;
    }

    public void initView() {
        //有添加权限添加
        Button addBtn = findViewById(R.id.add);
        // The add button is shown only with insert permission, which is why initPermission must
        // run first.
        if(insertPermissions){
            addBtn.setVisibility(View.VISIBLE);
        }else{
            addBtn.setVisibility(View.GONE);
        }
        searchType = findViewById(R.id.type);
        nameEt = findViewById(R.id.edit);
        // The keyboard's search action runs the same logic as the search button and consumes the
        // event; other actions are not handled here.
        nameEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(v);
                return true;
            }
            return false;
        });
        listView = findViewById(R.id.list);
        adapter = new TemplateListAdapter();
        listView.setAdapter(adapter);
        // Pull-to-refresh is off, so the list grows only through load-more at the bottom.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new SwipeMenuListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                listView.stopRefresh();
                pageNumber = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                listView.stopLoadMore();
                // Raising the page number makes getData append the next 15 rows instead of
                // replacing the list.
                pageNumber++;
                getData();
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Header views shift click positions, so their count is subtracted to index into list.
            int index = position - listView.getHeaderViewsCount();
            getInfo(index);
        });
        // Kept hidden until a search returns rows.
        listView.setVisibility(View.GONE);
        buttonLayout = findViewById(R.id.button_layout);
    }

    public void initTemplate(HashMap<String,Object> templateMap){
        // Picks the row icon from a resource named after the lowercased template name.
        this.itemImage = ImageUtils.getMipmapFormName(this.templateName.toLowerCase());
        // String.valueOf turns a missing key into the text "null", while code and type below stay
        // as real nulls when absent.
        this.title = String.valueOf(templateMap.get("title"));
        this.code = Optional.ofNullable(templateMap.get("code")).map(Object::toString).orElse(null);
        this.type = Optional.ofNullable(templateMap.get("type")).map(Object::toString).orElse(null);
        this.url_select = String.valueOf(templateMap.get("url_select"));
        this.url_select_info = String.valueOf(templateMap.get("url_select_detail_fromId"));
        this.url_delete = String.valueOf(templateMap.get("url_delete"));

        // For a title "X", searchText becomes "X名称" and the screen title becomes "X信息".
        searchText = this.title + "名称";
        setSdkTitle(String.format("%s信息", this.title));

        // The last search text is stored per template in the shared preferences file
        // TYK_SEARCH_RESOURCE_HINT; an empty stored value falls back to the default prompt.
        if (showHistory) {
            SharedPreferences sharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
            String hint = sharedPreferences.getString(this.templateName, "");
            if ("".equals(hint)) {
                nameEt.setHint(String.format("请输入%s进行查询", searchText));
            } else {
                nameEt.setHint(hint);
            }
        }else{
            nameEt.setHint(String.format("请输入%s进行查询", searchText));
        }
    }

    public void initPermission(String name){
        // The permission value is read as a string of flags, where index 0 is insert and index 1
        // is delete; for example, "10" allows insert only and "01" allows delete only. The default
        // "000" grants neither, and a shorter value simply has fewer flags.
        String map = Optional.ofNullable(ApplicationValue.tyk_qx_map).map(m -> m.get(name)).map(Object::toString).orElse("000");
        this.deletePermissions = map.startsWith("1", 1);
        this.insertPermissions = map.startsWith("1");
    }

    public void initPermission(){
        // Uses the template name, so templateName must be set before this is called.
        initPermission(this.templateName);
    }

    public void onSearch(View view) {
        hideSoftInputFromWindow(view);
        if (showHistory) {
            // The search runs directly when text was typed, when the hint is empty, or when the
            // hint is still the default prompt. Otherwise the hint holds an earlier search, and a
            // dialog asks whether to search by that history: OK searches the hint text, and Cancel
            // searches the empty input.
            if (!"".equals(nameEt.getText().toString()) || "".equals(nameEt.getHint().toString()) || (String.format("请输入%s进行查询", searchText)).equals(nameEt.getHint().toString())) {
                onSearch(nameEt.getText().toString());
            } else {
                CommonUtils.AlertDialog(context,
                        R.string.common_tips,
                        R.string.LoginInstallActivity_tips_ok, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            onSearch(nameEt.getHint().toString());
                        },
                        R.string.LoginInstallActivity_tips_cancel, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            onSearch(nameEt.getText().toString());
                        },"没有输入名称，是否根据历史记录查询？");
            }
        } else {
            // Without history, the typed text is used as is and an empty text searches without a
            // name filter.
            searchName = nameEt.getText().toString();
            pageNumber = 1;
            getData();
        }
    }

    public void onSearch(String name) {
        // Only non-empty typed text becomes the new hint and is saved for this template; apply
        // writes it in the background.
        if (showHistory && !this.nameEt.getText().toString().equals("")) {
            nameEt.setHint(nameEt.getText());
            SharedPreferences sharedPreferences = getSharedPreferences("TYK_SEARCH_RESOURCE_HINT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(templateName, nameEt.getText().toString());
            editor.apply();
        }
        searchName = name;
        pageNumber = 1;
        getData();
    }

    public void getData() {
        // The progress dialog is dismissed in both onNext and onError, so every request closes it.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        // For a url_select of "a/b", the call posts to the path segments "a" and "b" under the
        // search service base URL, with the request map as its JSON body.
        HttpUtils.post(netService.universalPost(url_select.split("/")[0],url_select.split("/")[1],GsonUtils.getJsonBody(getRequestMap())),
                   new Observer<UniversalBean>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UniversalBean universalBean) {
                    dismissDialog();
                    if (universalBean.getCode() == 200) {
                        // Rows are read from the "content" list inside the response data.
                        ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(GsonUtils.objectToMap(universalBean.getData()).get("content"));

                        // Page 1 replaces earlier results, and later pages append to them.
                        if (pageNumber == 1) {
                            list.clear();
                        }
                        list.addAll(data);

                        // After addAll, an empty list means the first page had no rows, and a
                        // toast says there is no matching data. Empty data with rows already shown
                        // means the last page was passed, and the toast says there is nothing more
                        // to load.
                        if (list.isEmpty() && data.isEmpty()) {
                            listView.setVisibility(View.GONE);
                            baseLongToast("没有相关数据");
                        } else if (data.isEmpty()) {
                            listView.setVisibility(View.VISIBLE);
                            baseLongToast("无更多加载数据");
                        } else {
                            listView.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyAdapter(list);
                    } else
                        baseLongToast(universalBean.getMsg());
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    baseLongToast("网络异常");
                }

                @Override
                public void onComplete() {

                }
            });
    }


    protected HashMap<String,Object> getRequestMap(){
        HashMap<String,Object> map = new HashMap<>();
        // onlySelectMap is merged after selectMap and wins on shared keys; the fixed fields put
        // afterwards override both.
        map.putAll(selectMap);
        map.putAll(onlySelectMap);
        map.put("reqDb",ApplicationValue.getUserCodeName());
        map.put("code",this.code);
        map.put("type",this.type);
        map.put("name",searchName);
        map.put("pageNum",pageNumber);
        // A fixed page size of 15 rows matches the paging in onLoadMore.
        map.put("pageSize",15);
        if (this.selectId != null && this.selectTypeId != null) {
            map.put("positId",this.selectId);
            map.put("positTypeId",this.selectTypeId);
        }
        return map;
    }


    public void onAdd(View view) {
        Intent intent = new Intent(this,nextClass());
        // isUpdate false tells the editor to create a new record, and its result returns under
        // REQUEST_ADD.
        intent.putExtra("isUpdate", false);
        intent.putExtra("name", this.templateName);
        intent.putExtra("selectMap", selectMap);
        if (this.selectId != null && this.selectTypeId != null) {
            intent.putExtra("selectId", this.selectId);
            intent.putExtra("selectTypeId", this.selectTypeId);
        }
        startActivityForResult(intent,REQUEST_ADD);
    }

    /**
     * Deletes one row by sending the whole row map as the single element of "datas", along with
     * the template type as resType.
     */
    public void onDelete(int position) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String,Object> map = new HashMap<>();
        map.put("reqDb",ApplicationValue.getUserCodeName());
        map.put("resType",this.type);
        ArrayList<HashMap<String,Object>> ids = new ArrayList<>();
        ids.add(list.get(position));
        map.put("datas",ids);

        HttpUtils.post(netService.universalPost(url_delete.split("/")[0],url_delete.split("/")[1],GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        dismissDialog();
                        if(universalBean.getCode() == 200){
                            baseLongToast("删除成功");
                            // The row is removed locally only after the server answers 200, using
                            // the position captured when the delete was requested.
                            list.remove(position);
                            adapter.notifyAdapter(list);
                            if(list.isEmpty())
                                listView.setVisibility(View.GONE);
                            else
                                listView.setVisibility(View.VISIBLE);
                        }else
                            baseLongToast(universalBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        baseLongToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the full record for the clicked row using that row's "gid" value, then opens it for
     * editing.
     */
    public void getInfo(int position) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb",ApplicationValue.getUserCodeName());
        map.put("id", list.get(position).get("gid"));
        map.put("type", this.type);
        HttpUtils.post(netService.universalPost(url_select_info.split("/")[0],url_select_info.split("/")[1],GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean otherDbDetailBean) {
                        dismissDialog();
                        if(otherDbDetailBean.getCode()==200){
                            // The detail response is a list; an empty one gives a toast saying the
                            // information is empty, and otherwise only the first element is used.
                            ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(otherDbDetailBean.getData());
                            if(data.isEmpty()){
                                baseLongToast(String.format("%s信息为空",title));
                                return;
                            }
                            skipDetail(data.get(0), position);
                        }else
                            baseLongToast(otherDbDetailBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        baseLongToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the row position as "index" so onActivityResult can replace or remove the same row
     * when the editor returns.
     */
    public void skipDetail(HashMap<String,Object> data,int position){
        Intent intent = new Intent(this, nextClass());
        intent.putExtra("isUpdate", true);
        intent.putExtra("name", this.templateName);
        intent.putExtra("index", position);
        intent.putExtra("data", data);
        if (this.selectId != null && this.selectTypeId != null) {
            intent.putExtra("selectId", this.selectId);
            intent.putExtra("selectTypeId", this.selectTypeId);
        }
        // selectMap is forwarded only when it has entries.
        if(selectMap != null && !selectMap.isEmpty())
            intent.putExtra("selectMap", selectMap);
        // Sends the launch through the Intent overload so subclasses can change how the editor
        // starts.
        skipDetail(intent);
    }

    public void skipDetail(Intent intent){
        startActivityForResult(intent,REQUEST_UPDATE);
    }

    /**
     * Each button is inserted at position 0, so the last one added appears leftmost. A width of 0
     * with weight 1 gives all buttons an equal share of the row, with a 5dp right margin between
     * them.
     */
    public void addButton(String text, View.OnClickListener listener){
        Button button = getButton(text);
        button.setOnClickListener(listener);
        //把控件作LinearLayout.LayoutParams 运用到LinearLayout
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                (int) getResources().getDimension(R.dimen.inc_dp_44));
        lp.weight = 1F; //设置权重大小
        lp.rightMargin = (int) getResources().getDimension(R.dimen.inc_dp_5);
        buttonLayout.addView(button, 0, lp);
    }

    public Button getButton(String text){
        Button button = (Button) LayoutInflater.from(context)
                .inflate(R.layout.increase_template_button,new FrameLayout(context),false);
        button.setText(text);
        return button;
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Per-row hook called from getView with the row's view and data; it does nothing here.
     */
    public void setItemOther(View view,HashMap<String,Object> map){

    }

    /**
     * Shows a snapshot of the activity's list, which changes only when notifyAdapter is called.
     */
    public class TemplateListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> page = new ArrayList<>();

        @Override
        public int getCount() {
            if (page == null) {
                return 0;
            }
            return page.size();
        }

        @Override
        public Object getItem(int position) {
            if (page == null) {
                return 0;
            }
            return page.get(position);
        }

        /**
         * Copies the given list, so later edits to the activity's list do not reach the adapter
         * until the next call.
         */
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                page = new ArrayList<>();
            } else {
                page = new ArrayList<>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder item;
            // The first inflation stores the found views in a ViewHolder tag, and recycled views
            // reuse them without new lookups.
            if (convertView == null) {
                item = new ViewHolder();
                convertView = LayoutInflater.from(TemplateListActivity.this).inflate(R.layout.increase_item_template_list,new FrameLayout(TemplateListActivity.this),false);
                item.text_name = convertView.findViewById(R.id.text_name);
                item.item_image = convertView.findViewById(R.id.item_image);
                convertView.setTag(item);
            } else {
                item = (ViewHolder) convertView.getTag();
            }
            if (page != null && page.size() > 0) {
                HashMap<String, Object> map = page.get(position);
                // The label is chosen from "name", then "resName", then "no"; a row with none of
                // these shows empty text.
                if (map.get("name") != null) {
                    item.text_name.setText(String.valueOf(map.get("name")));
                    item.text_name.setTextColor(Color.BLACK);
                } else if(map.get("resName") != null){
                    item.text_name.setText(String.valueOf(map.get("resName")));
                    item.text_name.setTextColor(Color.BLACK);
                }else if(map.get("no") != null){
                    item.text_name.setText(String.valueOf(map.get("no")));
                    item.text_name.setTextColor(Color.BLACK);
                } else {
                    item.text_name.setText("");
                }
                setItemOther(convertView,map);
            }
            // The template icon is set on each row only when one was found.
            if (itemImage != 0) {
                item.item_image.setImageResource(itemImage);
            }
            return convertView;
        }

        /**
         * Caches the name and icon views of one row.
         */
        public class ViewHolder {

            public TextView text_name;

            public ImageView item_image;
        }
    }
}

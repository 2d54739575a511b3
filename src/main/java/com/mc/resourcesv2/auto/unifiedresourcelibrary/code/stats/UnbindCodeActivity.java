/*
 * Lists resources of one type that have no code bound yet, fetching them 15 rows per page from a
 * search service, and opens a detail screen for a tapped row. The intent extras regionId,
 * resTypeName and resChinaName fix the query and the label, and the search box filters by name. A
 * row click looks up its resLogicName in the TYK_ProIndexValue maps to choose between the
 * getNewRes and getRes lookups. Both lookups store the row position in selectIndex and start the
 * detail screen with request code 0. onActivityResult uses the returned position to replace or
 * remove that row in the adapter.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.code.stats;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ECodeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 没有赋码的
 */
public class UnbindCodeActivity extends BaseAppCompatActivity implements SwipeMenuListView.IXListViewListener {

    private SwipeMenuListView listView;
    private TestListAdapter adapter;
    private EditText searchName;
    /**
     * Next page to request. It is reset to 1 for a new search and advanced only when a page comes
     * back non-empty.
     */
    private int pageNumber;
    /**
     * Read once from the launching intent and sent with every page request.
     */
    private String regionId;
    private String resTypeName;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_unbind_code);
        setSdkTitle("资源列表");
        regionId = getIntent().getStringExtra("regionId");
        resTypeName = getIntent().getStringExtra("resTypeName");
        String resChinaName = getIntent().getStringExtra("resChinaName");

        searchName = (EditText) findViewById(R.id.mc_edit);
        TextView nameText = findViewById(R.id.name_text);
        nameText.setText(String.format("%s名称", resChinaName));

        listView = (SwipeMenuListView) findViewById(R.id.result_list);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new TestListAdapter();
        listView.setAdapter(adapter);
        // Rows lacking gid or resLogicName cannot be opened. If resLogicName is a key of
        // proNameIndexMap, its mapped table name goes to getNewRes. If it already equals one of
        // the map's values, it goes to getNewRes unchanged. Any other name goes to getRes. For
        // example, a name that is a value but not a key fails the first test and matches the
        // second.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object object = adapter.getItem(position).get("gid");
            Object resLogicName = adapter.getItem(position).get("resLogicName");
            if (object != null && resLogicName != null) {
                // Remembered so the detail screen's result can be applied to this row.
                selectIndex = position;
                String tableName = TYK_ProIndexValue.proNameIndexMap.get(resLogicName.toString());
                List<String> newProNames = new ArrayList<>();
                for (String key : TYK_ProIndexValue.proNameIndexMap.keySet()) {
                    newProNames.add(TYK_ProIndexValue.proNameIndexMap.get(key));
                }
                if (tableName != null) {
                    getNewRes(object.toString(), tableName);
                } else if (newProNames.contains(resLogicName.toString())) {
                    getNewRes(object.toString(), resLogicName.toString());
                } else {
                    getRes(object.toString(), resLogicName.toString());
                }
            } else {
                baseToast("资源尚未开放");
            }
        });

        // The first page replaces whatever the adapter holds, because isRefresh is true.
        pageNumber = 1;
        getUnbindCodeRes(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. Result 2 replaces the row at the returned index, result
        // 4 removes it, and other result codes are ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == 2 && data != null) {
                    HashMap<String, Object> resultMap = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    int index = data.getIntExtra("selectIndex", -1);
                    // An index of -1 means the extra was absent; an empty returned map also skips
                    // the update.
                    if (!resultMap.isEmpty() && index != -1) {
                        // Keeps only the keys the row display and the click handler read:
                        // resLogicName, gid taken from GID, and chinaName taken from the resName
                        // extra.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("resLogicName", resultMap.get("resLogicName"));
                        map.put("gid", resultMap.get("GID"));
                        map.put("chinaName", data.getStringExtra("resName"));
                        adapter.notifyAdapter(map, index);
                    }
                } else if (resultCode == 4 && data != null) {
                    int index = data.getIntExtra("selectIndex", -1);
                    if (index != -1) {
                        adapter.notifyAdapterDelete(index);
                    }
                }
                break;
        }
    }

    @SuppressWarnings("unused")
    public void onBack(View view) {
        finish();
    }

    /**
     * Restarts paging at 1 with the current search text, so the list is replaced instead of
     * extended.
     */
    public void onSearch(View view) {
        pageNumber = 1;
        getUnbindCodeRes(true);
    }

    /**
     * 获取未赋码的资源
     */
    private void getUnbindCodeRes(boolean isRefresh){
        // showDialog here is paired with dismissDialog in both onNext and onError.
        showDialog();
        String url = "http://203.0.113.10:8951/increase-res-search/";
        NetService mService = HttpUtils.getRetrofit(url).create(NetService.class);
        HashMap<String, Object> body = new HashMap<>();
        body.put("reqDb", ApplicationValue.getUserCodeName());
        body.put("chinaName", searchName.getText().toString());
        body.put("resTypeName", resTypeName);
        body.put("pageNum", pageNumber);
        // pageSize fixes how many rows each load-more can add.
        body.put("pageSize", 15);
        body.put("regionId", regionId);
        HttpUtils.post(mService.codeStatsPost("uncodedResByResTypeNamePageable", GsonUtils.getJsonBody(body)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {

                dismissDialog();
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(universalBean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(map.get("content"));
                    // On an empty page, the toast depends on isRefresh and pageNumber stays
                    // unchanged, so the next load-more asks for the same page again. For example,
                    // with pages 1 and 2 full and page 3 empty, pageNumber ends at 3.
                    if(list.size() == 0) {
                        if (isRefresh) {
                            baseToast("暂无信息");
                        } else {
                            baseToast("没有更多数据了");
                        }
                    }else {
                        pageNumber ++;
                    }

                    if (listView.getVisibility() == View.GONE) {
                        listView.setVisibility(View.VISIBLE);
                    }

                    // A refresh replaces the adapter's list, so an empty first page clears it; a
                    // load-more appends.
                    if (isRefresh) {
                        adapter.notifyAdapter(list);
                    } else {
                        adapter.notifyAdapterAdd(list);
                    }
                } else {
                    baseToast(universalBean.getMsg());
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

    /**
     * 获取资源详情并打开详情页
     */
    private void getRes(String gid, final String name) {
        // Posts resLogicName and GID as a JSON string together with the user id. A result of "0"
        // carries the matching rows in info.
        showDialog();
        NetService mService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);

        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", name);
        map.put("GID", gid);
        String dataStr = GsonUtils.getGson().toJson(map);

        HttpUtils.post(mService.universalPost("rm!getCommonData.interface", dataStr, ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {

                dismissDialog();
                // Only the first returned row goes to the detail screen. Result "1" with one
                // specific info text shows a permission toast instead; any other info text is
                // shown as it is.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.size() == 0) {
                        baseToast("暂无信息");
                        return;
                    }
                    HashMap<String, Object> map = list.get(0);
                    Class<?> activityClass;
                    // A screen registered for the name in proClassInfoIndexMap is used; otherwise
                    // ECodeActivity shows the data.
                    if (TYK_ProIndexValue.proClassInfoIndexMap.containsKey(name)) {
                        activityClass = TYK_ProIndexValue.proClassInfoIndexMap.get(name);
                    } else {
                        activityClass = ECodeActivity.class;
                    }
                    Intent detailIntent = new Intent(UnbindCodeActivity.this, activityClass);
                    detailIntent.putExtra("name", name);
                    detailIntent.putExtra("mapData", map);
                    detailIntent.putExtra("isUpdate", true);
                    // Lets the detail screen send the row position back, so onActivityResult can
                    // find the row.
                    detailIntent.putExtra("selectIndex", selectIndex);
                    startActivityForResult(detailIntent, 0);
                } else if ("1".equals(baseBean.getResult())) {
                    if ("统一库没有该资源!".equals(baseBean.getInfo())) {
                        baseToast("您没有权限查看该资源!");
                        return;
                    }
                    baseToast(baseBean.getInfo());
                } else {
                    baseToast(baseBean.getInfo());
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
    
    /**
     * Position of the last tapped row. It is set before either lookup starts and forwarded to the
     * detail screen.
     */
    private int selectIndex;
    /**
     * 按ID查询新资源并打开详情页
     */
    private void getNewRes(String id, String type) {
        // Looks up one record by id and type on the search service. The first element of data goes
        // to the detail screen, which is TemplateActivity when the type has no class in
        // proClassInfoIndexMap.
        showDialog();
        String url = "http://203.0.113.10:8951/increase-res-search/";
        NetService mService = HttpUtils.getRetrofit(url).create(NetService.class);
        HashMap<String, Object> body = new HashMap<>();
        body.put("reqDb", ApplicationValue.getUserCodeName());
        body.put("id", id);
        body.put("type", type);
        RequestBody jsonBody = GsonUtils.getJsonBody(body);
        HttpUtils.post(mService.universalPost("unionSearch", "unionSearchById", jsonBody), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {

                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (list.isEmpty()) {
                        // The type is placed in the message so the user sees which kind of record
                        // came back empty.
                        baseToast(String.format("%s信息为空", type));
                        return;
                    }
                    Class<?> activityClass;
                    if (TYK_ProIndexValue.proClassInfoIndexMap.containsKey(type)) {
                        activityClass = TYK_ProIndexValue.proClassInfoIndexMap.get(type);
                    } else {
                        activityClass = TemplateActivity.class;
                    }
                    Intent intent = new Intent(context, activityClass);
                    intent.putExtra("name", type);
                    intent.putExtra("data", list.get(0));
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("index", selectIndex);
                    startActivityForResult(intent, 0);
                } else {
                    baseToast(universalBean.getMsg());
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
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
        // Load-more ends the list's own loading state first, then fetches pageNumber with
        // isRefresh false so the rows are appended.
        listView.stopLoadMore();
        getUnbindCodeRes(false);
    }

    /**
     * Holds rows as maps. The activity replaces, appends, patches or removes them, and every
     * change ends with notifyDataSetChanged.
     */
    public class TestListAdapter extends BaseAdapter {
        List<HashMap<String, Object>> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public HashMap<String, Object> getItem(int position) {
            return list.get(position);
        }

        /**
         * Replaces a row only when index is below the list size; a larger index leaves the list as
         * it is but still refreshes the view.
         */
        public void notifyAdapter(HashMap<String, Object> map, int index) {
            if (list.size() > index) {
                list.set(index, map);
            }
            notifyDataSetChanged();
        }

        public void notifyAdapterDelete(int index) {
            if (list.size() > index) {
                list.remove(index);
            }
            notifyDataSetChanged();
        }

        /**
         * Copies the incoming list, so later changes to the caller's list do not reach the
         * adapter. A null or empty input gives an empty list.
         */
        public void notifyAdapter(ArrayList<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
            notifyDataSetChanged();
        }


        /**
         * 加载更多时调用
         */
        public void notifyAdapterAdd(ArrayList<HashMap<String, Object>> list) {

            // A null or empty page adds nothing but still triggers a redraw.
            if (list != null && list.size() != 0) {
                this.list.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a row only when no recycled view is given and caches its four text views in a
         * ViewHolder tag. Only text_equ_name is filled, from chinaName.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(UnbindCodeActivity.this).inflate(R.layout.increase_equ_change_item, parent, false);
                holder = new ViewHolder();
                holder.text_equ_name = (TextView) convertView.findViewById(R.id.text_equ_name);
                holder.text_equ_name1 = (TextView) convertView.findViewById(R.id.text_equ_name1);
                holder.text_equ_address = (TextView) convertView.findViewById(R.id.text_equ_address);
                holder.text_equ_address1 = (TextView) convertView.findViewById(R.id.text_equ_address1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (list != null && list.size() > 0) {
                if (list.get(position).get("chinaName") != null) {
                    holder.text_equ_name.setText(list.get(position).get("chinaName").toString());
                }
            }
            return convertView;
        }

        /**
         * Per-row view lookups cached so findViewById runs only when a row is inflated.
         */
        public class ViewHolder {
            public TextView text_equ_name;
            public TextView text_equ_name1;
            public TextView text_equ_address;
            public TextView text_equ_address1;
        }
    }
}

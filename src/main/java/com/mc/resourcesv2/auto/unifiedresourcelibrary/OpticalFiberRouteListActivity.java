/*
 * Lists optical fiber route records page by page from a search service, either by name or by an
 * A/Z end-device pair. Intent extras set one of two roles. In browse mode a tap fetches the
 * route's detail and opens the info screen, and the results of that screen rename, remove or add
 * rows in the shared list. In select mode a tap either returns the row along with the rows picked
 * so far, or, when another step follows, fetches the route's end devices and starts a new instance
 * of this screen that searches for routes between them. The list field holds the loaded pages, and
 * each notifyAdapter call copies it into the adapter.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseOpticalFiberRouteListActBinding;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectTypeActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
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
import java.util.Objects;

import java8.util.Optional;

public class OpticalFiberRouteListActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener {

    private IncreaseOpticalFiberRouteListActBinding mBinding;
    private TestListAdapter mAdapter;
    private boolean isSelect;
    /**
     * When true, picking a route in select mode opens one more selection step instead of returning
     * right away.
     */
    private boolean hasNext;
    /**
     * Rows chosen in earlier steps; a picked row is appended before it is returned or handed to
     * the next step.
     */
    private ArrayList<HashMap<String, Object>> selectData;
    /**
     * The equipment fields come from the picker results or from the aId/zId extras; a missing
     * picker value arrives as the string "null" through String.valueOf.
     */
    private String AEquipmentId;
    private String AEquipmentType;
    private String AEquipmentName;
    private String ZEquipmentId;
    private String ZEquipmentType;
    private String ZEquipmentName;
    /**
     * GID of the route chosen in the previous step, removed from precise-search results so it
     * cannot be picked again.
     */
    private String lastId;
    /**
     * Request codes that send the result of each picker or detail screen to its own case in
     * onActivityResult.
     */
    private final int REQUEST_A = 0;
    private final int REQUEST_Z = 1;
    private final int REQUEST_NEXT = 2;
    private final int REQUEST_INFO = 3;
    private final int REQUEST_ADD = 4;
    private boolean showPreciseSearch = false;
    /**
     * Page to request next; every new search, every refresh and the automatic select-mode search
     * reset it to 1, and load-more adds one.
     */
    private int pageNumber = 0;
    /**
     * Rows loaded so far across pages; the adapter keeps its own copy, so changes made here appear
     * only after notifyAdapter.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Chooses the query getData builds: A/Z device ids when true, the typed name when false.
     */
    private boolean isPreciseSearch = false;

    /**
     * Reads the mode extras, sets up search, paging and tap handling, and in select mode with an
     * end device given runs the precise search at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_optical_fiber_route_list_act);

        hasNext = getIntent().getBooleanExtra("hasNext", false);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        selectData = GsonUtils.objectToList(getIntent().getSerializableExtra("selectData"));

        // isSelect must be known before the add button visibility is decided
        initPermission();

        if (isSelect) {
            AEquipmentId = getIntent().getStringExtra("aId");
            ZEquipmentId = getIntent().getStringExtra("zId");
            lastId = getIntent().getStringExtra("lastId");
            // A following step arrives with the previous route's endpoints, so the name search bar
            // is hidden and the list is filled by device ids without user input.
            if (AEquipmentId != null || ZEquipmentId != null) {
                mBinding.search.setVisibility(View.GONE);
                isPreciseSearch = true;
                pageNumber = 1;
                getData();
            }
        }

        // Pressing the keyboard's search action runs the same name search as the search button;
        // returning false leaves other actions to default handling.
        mBinding.edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow(v);
                onSearch(v);
                return true;
            }
            return false;
        });

        // Both pull gestures reach onRefresh and onLoadMore through the listener set below.
        mBinding.list.setPullLoadEnable(true);
        mBinding.list.setPullRefreshEnable(true);
        mBinding.list.setXListViewListener(this);
        mBinding.list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions count the header rows of the pull list; with one header, a tap at position
            // 3 reads list index 2.
            int realPosition = position - mBinding.list.getHeaderViewsCount();
            if (isSelect) {
                // The direct return adds the row here; the chained step adds it to the data it
                // passes on once the detail request succeeds.
                if (hasNext) {
                    getInfoData(list.get(realPosition).get("pairId"));
                } else {
                    selectData.add(list.get(realPosition));
                    Intent intent = new Intent();
                    intent.putExtra("selectData", selectData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // In browse mode the detail is fetched first, and the info screen opens only if
                // that request succeeds.
                getInfoData(list.get(realPosition).get("pairId"));
            }

        });

        // The adapter starts from a copy of list and sees later rows only through notifyAdapter.
        mAdapter = new TestListAdapter(list);
        mBinding.list.setAdapter(mAdapter);

        setSdkTitle("局向光纤");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The picker returns the chosen device as a map; its GID and resLogicName become the
            // A-end id and type, and String.valueOf turns a missing entry into the string "null".
            case REQUEST_A:
                if (resultCode == RESULT_OK && data != null) {
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    AEquipmentId = String.valueOf(mapData.get("GID"));
                    AEquipmentType = String.valueOf(mapData.get("resLogicName"));
                    AEquipmentName = data.getStringExtra("name");
                    mBinding.resourcesA.setText(AEquipmentName);
                }
                break;

            // Same as the A-end case, for the Z end.
            case REQUEST_Z:
                if (resultCode == RESULT_OK && data != null) {
                    HashMap<String, Object> mapData = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    ZEquipmentId = String.valueOf(mapData.get("GID"));
                    ZEquipmentType = String.valueOf(mapData.get("resLogicName"));
                    ZEquipmentName = data.getStringExtra("name");
                    mBinding.resourcesZ.setText(ZEquipmentName);
                }
                break;

            // A successful result from the chained step is passed straight up, and this step
            // closes too.
            case REQUEST_NEXT:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

            case REQUEST_INFO:
                // Result code 2 carries an edited record: the row whose pairId equals the returned
                // GID gets the new name. Matching uses Objects.equals, so both ids must agree in
                // type as well as value.
                if (resultCode == 2 && data != null) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    String name = data.getStringExtra("resName");
                    for (HashMap<String, Object> m : list) {
                        if (Objects.equals(m.get("pairId"), map.get("GID"))) {
                            m.put("pairNoDesc", name);
                            break;
                        }
                    }
                    mAdapter.notifyAdapter(list);
                } else if (resultCode == 4 && data != null) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    for (HashMap<String, Object> m : list) {
                        if (Objects.equals(m.get("pairId"), map.get("GID"))) {
                            list.remove(m);
                            break;
                        }
                    }
                    mAdapter.notifyAdapter(list);
                    if (list.isEmpty()) {
                        mBinding.list.setVisibility(View.GONE);
                    }
                }
                break;

            case REQUEST_ADD:
                // Result code 3 carries a new record. A row with only pairId and pairNoDesc is
                // appended at the end, and the list is shown again because it may have been hidden
                // while empty.
                if (resultCode == 3 && data != null) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    String name = data.getStringExtra("resName");
                    HashMap<String, Object> m = new HashMap<>();
                    m.put("pairId", map.get("GID"));
                    m.put("pairNoDesc", name);
                    list.add(m);
                    mAdapter.notifyAdapter(list);
                    mBinding.list.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Shows the add button only when the permission string for optLogicPair starts with "1". A
     * missing map or entry falls back to "000", which leaves the button as the layout set it.
     * Select mode hides it whatever the permission says.
     */
    public void initPermission() {
        String optical_fiber_route_add = Optional.ofNullable(ApplicationValue.tyk_qx_map)
                .map(tyk_qx_map -> tyk_qx_map.get("optLogicPair"))
                .map(Object::toString)
                .orElse("000");
        if (optical_fiber_route_add.startsWith("1")) {
            mBinding.addBtn.setVisibility(View.VISIBLE);
        }
        if (isSelect) {
            mBinding.addBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a name search from the first page; the A/Z filter is not applied even when devices
     * are chosen.
     */
    public void onSearch(View view) {
        hideSoftInputFromWindow(view);
        isPreciseSearch = false;
        pageNumber = 1;
        getData();
    }

    /**
     * Toggles the precise search panel and its arrow icon; no query is sent.
     */
    public void onShowPreciseSearch(View view) {
        hideSoftInputFromWindow(view);
        showPreciseSearch = !showPreciseSearch;
        if (showPreciseSearch) {
            mBinding.arrow.setBackgroundResource(R.mipmap.icon_arrow_up_black);
            mBinding.preciseSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.arrow.setBackgroundResource(R.mipmap.icon_arrow_down_black);
            mBinding.preciseSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the A and Z ends, including type and name. It does nothing when both ids are null or
     * the string "null". For example, A = d1 with Z unset becomes A unset and Z = d1, and the
     * labels follow.
     */
    public void onExchange(View view) {
        if ((AEquipmentId == null || "null".equals(AEquipmentId)) &&
                (ZEquipmentId == null || "null".equals(ZEquipmentId))) {
            return;
        }

        String tempId = AEquipmentId;
        AEquipmentId = ZEquipmentId;
        ZEquipmentId = tempId;

        String tempType = AEquipmentType;
        AEquipmentType = ZEquipmentType;
        ZEquipmentType = tempType;

        String tempName = AEquipmentName;
        AEquipmentName = ZEquipmentName;
        ZEquipmentName = tempName;

        mBinding.resourcesA.setText(AEquipmentName);
        mBinding.resourcesZ.setText(ZEquipmentName);
    }

    /**
     * Opens the type picker limited to the three listed equipment types; the choice comes back
     * under REQUEST_A.
     */
    public void onAEquipmentSearch(View view) {
        Intent intent = new Intent(this, TestSelectTypeActivity.class);
        intent.putExtra("names", new String[]{"ODB_Equt", "OCC_Equt", "ODF_Equt"});
        startActivityForResult(intent, REQUEST_A);
    }

    public void onZEquipmentSearch(View view) {
        Intent intent = new Intent(this, TestSelectTypeActivity.class);
        intent.putExtra("names", new String[]{"ODB_Equt", "OCC_Equt", "ODF_Equt"});
        startActivityForResult(intent, REQUEST_Z);
    }

    /**
     * Needs at least one end device id; otherwise it shows a message and sends nothing.
     */
    public void onPreciseSearch(View view) {
        if (AEquipmentId == null && ZEquipmentId == null) {
            baseToast("请至少选择一个设备");
            return;
        }
        isPreciseSearch = true;
        pageNumber = 1;
        getData();
    }

    /**
     * Opens the info screen without isUpdate or mapData; a result code 3 under REQUEST_ADD appends
     * the new row.
     */
    public void onAdd(View view) {
        Intent intent = new Intent(this, OpticalFiberRouteInfoActivity.class);
        intent.putExtra("name", "optLogicPair");
        startActivityForResult(intent, REQUEST_ADD);
    }

    /**
     * Hides the pull indicator at once and reloads from page 1; the rows are replaced when the
     * response arrives.
     */
    @Override
    public void onRefresh() {
        mBinding.list.stopRefresh();
        pageNumber = 1;
        getData();
    }

    /**
     * Asks for the next page; its rows are appended to list when the response arrives.
     */
    @Override
    public void onLoadMore() {
        mBinding.list.stopLoadMore();
        pageNumber += 1;
        getData();
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Posts one page query of 15 rows and merges the reply into list: page 1 replaces the rows and
     * later pages append. Precise mode sends beginResId and endResId for whichever ends are set.
     * Name mode sends the edit box text, which may be empty.
     */
    private void getData() {
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        if (isPreciseSearch) {
            if (AEquipmentId != null) {
                map.put("beginResId", AEquipmentId);
            }
            if (ZEquipmentId != null) {
                map.put("endResId", ZEquipmentId);
            }
        } else {
            map.put("resName", mBinding.edit.getText().toString());
        }
        map.put("pageSize", 15);
        map.put("pageNum", pageNumber);
        HttpUtils.post(netService.universalPost("optRes", "findOptLogicPairByCondition", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // A code of 200 means success; any other code shows the server's message and
                // leaves the list unchanged.
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> data = GsonUtils.objectToMap(universalBean.getData());
                    ArrayList<HashMap<String, Object>> content = GsonUtils.objectToList(data.get("content"));
                    if (isPreciseSearch) {
                        // leave out the route the user came from
                        for (HashMap<String, Object> map : content) {
                            if (Objects.equals(map.get("pairId"), lastId)) {
                                // Removing inside the for-each works only because the loop breaks
                                // right after. At most one row is dropped, so such a page can hold
                                // 14 rows.
                                content.remove(map);
                                break;
                            }
                        }
                    }
                    // Page 1 clears first so a new search or refresh does not keep old rows.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(content);
                    // When both are empty nothing was found, so the list is hidden. An empty later
                    // page keeps the loaded rows and only reports that there is no more data.
                    if (list.isEmpty() && content.isEmpty()) {
                        mBinding.list.setVisibility(View.GONE);
                        Toast.makeText(OpticalFiberRouteListActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                    } else if (content.isEmpty()) {
                        mBinding.list.setVisibility(View.VISIBLE);
                        Toast.makeText(OpticalFiberRouteListActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
                    } else {
                        mBinding.list.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyAdapter(list);
                } else {
                    Toast.makeText(OpticalFiberRouteListActivity.this, universalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticalFiberRouteListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the full record of one route by GID from the main service; a result of "0" is
     * success and the first info entry is used. Browse mode then opens the edit screen, chained
     * select starts the next step, and a failed request shows a message.
     */
    private void getInfoData(Object gid) {
        showDialog();
        NetService main = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> body = new HashMap<>();
        body.put("resLogicName", "optLogicPair");
        body.put("GID", gid);
        HttpUtils.post(main.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(body), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> info = GsonUtils.jsonToList(baseBean.getInfo());
                    if (info.isEmpty()) {
                        Toast.makeText(OpticalFiberRouteListActivity.this, "未查询到局向信息，请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (isSelect) {
                        if (hasNext) {
                            // The next step searches by this route's end devices, so a route
                            // missing either end is refused and the user must pick another.
                            if (info.get(0).get("logicPairStartDevice_Id") == null) {
                                baseToast("该局向起始设备为空，请选择其它局向");
                                return;
                            }
                            if (info.get(0).get("logicPairEndDevice_Id") == null) {
                                baseToast("该局向终止设备为空，请选择其它局向");
                                return;
                            }
                            Intent intent = new Intent(OpticalFiberRouteListActivity.this, OpticalFiberRouteListActivity.class);
                            intent.putExtra("hasNext", false);
                            intent.putExtra("isSelect", true);
                            // The next step gets a copy of the chosen rows plus the tapped row,
                            // found again in list by pairId, so this step's selectData is left
                            // unchanged if the next step is backed out of.
                            ArrayList<HashMap<String, Object>> nextData = new ArrayList<>(selectData);
                            for (HashMap<String, Object> m : list) {
                                if (Objects.equals(m.get("pairId"), gid)) {
                                    nextData.add(m);
                                    break;
                                }
                            }
                            intent.putExtra("selectData", nextData);
                            intent.putExtra("aId", (String) info.get(0).get("logicPairStartDevice_Id"));
                            intent.putExtra("zId", (String) info.get(0).get("logicPairEndDevice_Id"));
                            // The route's own GID becomes lastId so the next step's results leave
                            // it out.
                            intent.putExtra("lastId", (String) info.get(0).get("GID"));
                            startActivityForResult(intent, REQUEST_NEXT);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("selectData", selectData);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // Browse mode opens the info screen in update mode with the fetched
                        // record; its results come back under REQUEST_INFO.
                        Intent intent = new Intent(OpticalFiberRouteListActivity.this, OpticalFiberRouteInfoActivity.class);
                        intent.putExtra("name", "optLogicPair");
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("mapData", info.get(0));
                        startActivityForResult(intent, REQUEST_INFO);
                    }
                } else {
                    Toast.makeText(OpticalFiberRouteListActivity.this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticalFiberRouteListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows one row per route with its pairNoDesc label and a fixed icon. It works on its own copy
     * of the rows, so every update must go through notifyAdapter.
     */
    public class TestListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> list;

        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            if (list == null) {
                return 0;
            }
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Replaces the copy with a fresh one of the given list, or an empty list for null, and
         * redraws.
         */
        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and reused through the ViewHolder stored in the view's tag;
            // the FrameLayout only supplies layout params, and false keeps the row unattached.
            if (convertView == null) {
                convertView = LayoutInflater.from(OpticalFiberRouteListActivity.this).inflate(R.layout.increase_r_test_list_item_new, new FrameLayout(OpticalFiberRouteListActivity.this), false);
                holder = new ViewHolder();
                holder.text_name = convertView.findViewById(R.id.text_name);
                holder.item_image = convertView.findViewById(R.id.item_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (list != null && list.size() > 0) {
                HashMap<String, Object> map = list.get(position);
                // Only a non-null pairNoDesc is written, and it must be a String or the cast
                // fails.
                if (map.get("pairNoDesc") != null) {
                    holder.text_name.setText((String) map.get("pairNoDesc"));
                    holder.text_name.setTextColor(Color.BLACK);
                }
            } else {
                holder.text_name.setText("");
            }
            holder.item_image.setBackgroundResource(R.mipmap.icon_optical_fiber_route_list);
            return convertView;
        }

        public class ViewHolder {
            public TextView text_name;
            public LinearLayout item_image;
        }
    }
}

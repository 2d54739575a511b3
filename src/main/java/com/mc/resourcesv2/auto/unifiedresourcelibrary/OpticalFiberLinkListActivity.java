/*
 * Lists optical paths from a paged search service and opens the detail screen of the row tapped.
 * Searches run either by typed name or, in precise mode, by a chosen pass-through device; both go
 * through getData, with pageNumber and isPreciseSearch as shared state deciding the page and the
 * filter. A tap first fetches the full record with getInfoData and only then starts the info
 * screen; onActivityResult patches the local rows by GID instead of reloading. TestListAdapter
 * keeps its own copy of the rows, so each change to list is followed by notifyAdapter.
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
import com.obvibex.oss2.databinding.IncreaseOpticalFiberLinkListActBinding;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import java8.util.Optional;

public class OpticalFiberLinkListActivity extends BaseAppActivity implements SwipeMenuListView.IXListViewListener {

    private IncreaseOpticalFiberLinkListActBinding mBinding;

    /**
     * Request codes that onActivityResult uses to tell the device picker, the info screen and the
     * add screen apart.
     */
    private final int REQUEST_PASS = 0;
    private final int REQUEST_INFO = 1;
    private final int REQUEST_ADD = 2;

    /**
     * GID of the device picked through onPassSearch; it stays null until a pick returns, which
     * blocks onPreciseSearch.
     */
    private String passId;
    private boolean showPreciseSearch = false;
    /**
     * Page sent as pageNum: every fresh search and refresh sets it to 1, and onLoadMore adds one.
     */
    private int pageNumber = 0;

    private TestListAdapter mAdapter;
    /**
     * Rows shown on screen, each a map holding at least roadId and optRoadName; getData replaces
     * or extends it and onActivityResult patches single rows.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    /**
     * Chooses the passResId filter over the resName filter; it persists, so refresh and load-more
     * repeat the last search mode.
     */
    private boolean isPreciseSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_optical_fiber_link_list_act);
        initPermission();

        // The keyboard's search key runs a plain name search; returning true consumes the action
        // so the IME does nothing further.
        mBinding.edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputFromWindow(v);
                onSearch(v);
                return true;
            }
            return false;
        });

        mBinding.list.setPullRefreshEnable(true);
        mBinding.list.setPullLoadEnable(true);
        mBinding.list.setXListViewListener(this);
        mBinding.list.setOnItemClickListener((parent, view, position, id) -> {
            // ListView positions count header views, so the header count is subtracted to index
            // list; with one header, tapping position 1 reads list.get(0).
            final int pos = position - mBinding.list.getHeaderViewsCount();
            getInfoData(list.get(pos).get("roadId"));
        });

        mAdapter = new TestListAdapter(list);
        mBinding.list.setAdapter(mAdapter);

        setSdkTitle("光纤光路");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PASS:
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns the chosen device record; its GID becomes passId and its
                    // name is shown in the resourcesA field.
                    final HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    passId = String.valueOf(map.get("GID"));
                    mBinding.resourcesA.setText(data.getStringExtra("name"));
                }
                break;
            case REQUEST_INFO:
                // Code 2 from the info screen means the record was renamed: the row whose roadId
                // equals the returned GID gets the new name.
                if (resultCode == 2) {
                    if (data != null) {
                        final HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                        final String resName = data.getStringExtra("resName");
                        for (HashMap<String, Object> item : list) {
                            if (Objects.equals(item.get("roadId"), map.get("GID"))) {
                                item.put("optRoadName", resName);
                                break;
                            }
                        }
                        mAdapter.notifyAdapter(list);
                    }
                } else if (resultCode == 4) {
                    // Code 4 removes the matching row; the break right after remove stops the
                    // for-each before it can step over the changed list, and an empty list is
                    // hidden.
                    if (data != null) {
                        final HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                        for (HashMap<String, Object> item : list) {
                            if (Objects.equals(item.get("roadId"), map.get("GID"))) {
                                list.remove(item);
                                break;
                            }
                        }
                        mAdapter.notifyAdapter(list);
                        if (list.isEmpty()) {
                            mBinding.list.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case REQUEST_ADD:
                // Code 3 from the add screen appends the new row at the end, whatever the current
                // filter, and shows the list again in case it had been hidden.
                if (resultCode == 3) {
                    if (data != null) {
                        final HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                        final String resName = data.getStringExtra("resName");
                        final HashMap<String, Object> item = new HashMap<>();
                        item.put("roadId", map.get("GID"));
                        item.put("optRoadName", resName);
                        list.add(item);
                        mAdapter.notifyAdapter(list);
                        mBinding.list.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    public void initPermission() {
        // A missing map or entry falls back to "000"; only a leading "1" shows the add button, so
        // "100" shows it and "011" does not.
        final String permission = Optional.ofNullable(ApplicationValue.tyk_qx_map)
                .map(m -> m.get("opticalPath"))
                .map(Object::toString)
                .orElse("000");
        if (permission.startsWith("1")) {
            mBinding.addBtn.setVisibility(View.VISIBLE);
        }
    }

    public void onSearch(View view) {
        // Name search starts again from page 1; passId stays set but is not sent while
        // isPreciseSearch is false.
        isPreciseSearch = false;
        pageNumber = 1;
        getData();
    }

    public void onShowPreciseSearch(View view) {
        showPreciseSearch = !showPreciseSearch;
        if (showPreciseSearch) {
            mBinding.arrow.setBackgroundResource(R.mipmap.icon_arrow_up_black);
            mBinding.preciseSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.arrow.setBackgroundResource(R.mipmap.icon_arrow_down_black);
            mBinding.preciseSearchLayout.setVisibility(View.GONE);
        }
    }

    public void onPassSearch(View view) {
        Intent intent = new Intent(this, TestSelectTypeActivity.class);
        // Limits the picker to these three equipment types.
        intent.putExtra("names", new String[] { "ODB_Equt", "OCC_Equt", "ODF_Equt" });
        startActivityForResult(intent, REQUEST_PASS);
    }

    public void onPreciseSearch(View view) {
        // Precise search needs a picked device, so it stops here until passId is set.
        if (passId == null) {
            baseToast("请选择经过设备");
        } else {
            isPreciseSearch = true;
            pageNumber = 1;
            getData();
        }
    }

    public void onAdd(View view) {
        Intent intent = new Intent(this, OpticalFiberLinkInfoActivity.class);
        intent.putExtra("name", "opticalPath");
        startActivityForResult(intent, REQUEST_ADD);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // The pull indicator stops at once, and the dialog shown by getData marks the load
        // instead.
        mBinding.list.stopRefresh();
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mBinding.list.stopLoadMore();
        // Requests the next page; an empty reply keeps the current rows and shows an end-of-data
        // toast.
        pageNumber += 1;
        getData();
    }

    private void getData() {
        showDialog();
        final NetService service = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-search/");
        final HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        if (isPreciseSearch) {
            params.put("passResId", passId);
        } else {
            params.put("resName", mBinding.edit.getText().toString());
        }
        // This service pages by 15 rows.
        params.put("pageSize", 15);
        params.put("pageNum", pageNumber);
        final Observable<UniversalBean> observable = service.universalPost("optRes", "findOptRoadByCondition", GsonUtils.getJsonBody(params));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    final HashMap<String, Object> infoMap = GsonUtils.objectToMap(universalBean.getData());
                    final ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(infoMap.get("content"));
                    // Page 1 replaces the rows and later pages append: 15 rows on page 1, then 3
                    // on page 2, gives 18; an empty page 3 keeps 18.
                    if (pageNumber == 1) {
                        list.clear();
                    }
                    list.addAll(data);
                    // Since data was just added to list, an empty list means nothing is shown at
                    // all, so the list is hidden; a non-empty list with an empty page means the
                    // end was reached.
                    if (list.isEmpty() && data.isEmpty()) {
                        mBinding.list.setVisibility(View.GONE);
                        Toast.makeText(OpticalFiberLinkListActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                    } else if (data.isEmpty()) {
                        mBinding.list.setVisibility(View.VISIBLE);
                        Toast.makeText(OpticalFiberLinkListActivity.this, "无更多加载数据", Toast.LENGTH_SHORT).show();
                    } else {
                        mBinding.list.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyAdapter(list);
                } else {
                    // A non-200 code shows the server message and leaves the rows as they were.
                    Toast.makeText(OpticalFiberLinkListActivity.this, universalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on failure too, so it never stays up after a network
                // error.
                dismissDialog();
                Toast.makeText(OpticalFiberLinkListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches the full record for one roadId from the main service and opens the info screen in
     * update mode with REQUEST_INFO, so renames and deletions come back to onActivityResult.
     */
    private void getInfoData(Object GID) {
        showDialog();
        final NetService service = HttpUtils.getNetService(Urls.main);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("resLogicName", "opticalPath");
        params.put("GID", GID);
        final Observable<BaseBean> observable = service.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(params), ApplicationValue.UID);
        HttpUtils.post(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    // info holds a JSON array as text; only its first element is passed to the
                    // info screen.
                    final ArrayList<HashMap<String, Object>> data = GsonUtils.jsonToList(baseBean.getInfo());
                    if (data.isEmpty()) {
                        Toast.makeText(OpticalFiberLinkListActivity.this, "未查询到光路信息", Toast.LENGTH_SHORT).show();
                    } else {
                        final Intent intent = new Intent(OpticalFiberLinkListActivity.this, OpticalFiberLinkInfoActivity.class);
                        intent.putExtra("name", "opticalPath");
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("mapData", data.get(0));
                        startActivityForResult(intent, REQUEST_INFO);
                    }
                } else {
                    // On failure, info carries the server's message instead of data.
                    Toast.makeText(OpticalFiberLinkListActivity.this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticalFiberLinkListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Copies the rows when built and on each notifyAdapter, so later changes to the activity's
     * list stay hidden until notifyAdapter is called.
     */
    public class TestListAdapter extends BaseAdapter {
        private List<HashMap<String, Object>> list;

        public TestListAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (list == null) {
                return 0;
            } else {
                return list.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void notifyAdapter(List<HashMap<String, Object>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<HashMap<String, Object>>();
            } else {
                this.list = new ArrayList<HashMap<String, Object>>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // A throwaway FrameLayout parent with attachToRoot false lets the item's layout
                // params resolve without attaching the view.
                convertView = LayoutInflater.from(OpticalFiberLinkListActivity.this).inflate(R.layout.increase_r_test_list_item_new, new FrameLayout(OpticalFiberLinkListActivity.this), false);
                holder = new ViewHolder();
                holder.text_name = convertView.findViewById(R.id.text_name);
                holder.item_image = convertView.findViewById(R.id.item_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (list != null && list.size() > 0) {
                final HashMap<String, Object> map = list.get(position);
                // The name is cast to String and set only when present.
                if (map.get("optRoadName") != null) {
                    holder.text_name.setText((String) map.get("optRoadName"));
                    holder.text_name.setTextColor(Color.BLACK);
                }
            } else {
                holder.text_name.setText("");
            }
            // Every row uses the same optical-path icon.
            holder.item_image.setBackgroundResource(R.mipmap.icon_optical_fiber_link_list);
            return convertView;
        }

        public class ViewHolder {
            public TextView text_name;
            public LinearLayout item_image;
        }
    }
}

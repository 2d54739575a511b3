/*
 * Lists route pairs returned by a search service for the devices named in the launch intent, and
 * lets the user pick one row, or two rows across two screens. onCreate reads the intent extras,
 * sets up the pull list and its click handling, then calls getData. getData posts the query and
 * replaces the rows in the shared list field, which the adapter copies. When hasNext is true, a
 * tap opens a second copy of this screen with the tapped row added to selectData and hasNext off.
 * That copy's tap returns the collected rows, and onActivityResult passes them back to the first
 * caller.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.route;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelectRouteActBinding;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.swipemenulistview.SwipeMenuListView;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own pull-list listener, so pull-to-refresh and load-more both lead to getData.
 */
public class SelectRouteActivity extends BaseAppCompatActivity implements SwipeMenuListView.IXListViewListener {
    private IncreaseSelectRouteActBinding mBinding;

    /**
     * Request code for the chained second selection screen; onActivityResult forwards only results
     * that carry this code.
     */
    private final int REQUEST_NEXT = 0;

    private TestListAdapter mAdapter;

    /**
     * Rows now on screen, replaced in full by each successful getData; item clicks index into this
     * list, so it must stay in the same order as the adapter's copy.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_select_route_act);

        excludeId = getIntent().getStringExtra("excludeId");
        hasNext = getIntent().getBooleanExtra("hasNext", false);
        // Rows already picked on earlier screens of the chain, read from the selectData extra; the
        // click handler appends to this list.
        selectData = GsonUtils.objectToList(getIntent().getSerializableExtra("selectData"));

        mBinding.list.setPullLoadEnable(true);
        mBinding.list.setPullRefreshEnable(true);
        mBinding.list.setXListViewListener(this);
        mBinding.list.setOnItemClickListener((parent, view, position, id) -> {
            // Header views shift the click position, so they are subtracted to get an index into
            // list; with one header, position 1 maps to row 0.
            int pos = position - mBinding.list.getHeaderViewsCount();

            if (hasNext) {
                Intent intent = new Intent(SelectRouteActivity.this, SelectRouteActivity.class);
                // Copying every extra gives the next screen the same aId, zId, id and excludeId,
                // so it runs the same search; hasNext is then overwritten to false, so the chain
                // stops after the second pick.
                intent.putExtras(getIntent());
                intent.putExtra("hasNext", false);
                // A new list, so this screen's own selectData stays unchanged if the user backs
                // out of the next screen and taps another row.
                ArrayList<HashMap<String, Object>> nextData = new ArrayList<>(selectData);
                nextData.add(list.get(pos));
                intent.putExtra("selectData", nextData);
                startActivityForResult(intent, REQUEST_NEXT);
            } else {
                // Last step of the chain: appends the tapped row and returns the whole collected
                // list as the OK result.
                selectData.add(list.get(pos));
                Intent intent = new Intent();
                intent.putExtra("selectData", selectData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        mAdapter = new TestListAdapter(list);
        mBinding.list.setAdapter(mAdapter);

        setSdkTitle("局向光纤");

        getData();
    }

    /**
     * When true, a tap opens another selection step instead of returning a result.
     */
    private boolean hasNext;
    private String excludeId;
    private ArrayList<HashMap<String, Object>> selectData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEXT && resultCode == Activity.RESULT_OK) {
            // A successful next screen's data is passed up and this screen closes too, so the
            // caller gets both picks in one result.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Hides the keyboard, then reloads; the request body is built only from intent extras, so it
     * takes no search text from the screen.
     */
    public void onSearch(View view) {
        hideSoftInputFromWindow(view);
        getData();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // The pull indicator is stopped at once; the loading dialog shown by getData shows
        // progress instead.
        mBinding.list.stopRefresh();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Load-more also calls getData, which replaces the whole list rather than appending a
        // page.
        mBinding.list.stopLoadMore();
        getData();
    }

    private void getData() {
        showDialog();

        // Builds the request body from the user code name plus each end-device pair present in the
        // intent; a pair is sent only when its id extra is non-null, so any mix of A, Z and
        // single-device filters is possible.
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());

        if(getIntent().getStringExtra("aId") != null) {
            map.put("aeqpId", getIntent().getStringExtra("aId"));
            map.put("aeqpTypeId", getIntent().getStringExtra("aType"));
        }
        if(getIntent().getStringExtra("zId") != null) {
            map.put("zeqpId", getIntent().getStringExtra("zId"));
            map.put("zeqpTypeId", getIntent().getStringExtra("zType"));
        }
        if(getIntent().getStringExtra("id") != null) {
            map.put("eqpId", getIntent().getStringExtra("id"));
            map.put("type", getIntent().getStringExtra("type"));
        }

        // A code of 200 replaces the rows. Any other code only shows the server message, and a
        // network error only shows a toast, so the previous rows stay in both cases.
        HttpUtils.post(netService.universalPost("optRes", "selectOptLogicOptPairByRootId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean value) {
                // Dismissed before checking the code, so the dialog closes on both success and
                // error responses.
                dismissDialog();

                if (value.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(value.getData());

                    for (HashMap<String, Object> stringObjectHashMap : list) {
                        // Only the first row whose pairId equals excludeId is removed, and the
                        // break stops the loop right after the list is changed. When no excludeId
                        // extra was passed, a row lacking pairId matches instead, because
                        // Objects.equals treats two nulls as equal.
                        if (Objects.equals(stringObjectHashMap.get("pairId"), excludeId)) {
                            list.remove(stringObjectHashMap);
                            break;
                        }
                    }

                    SelectRouteActivity.this.list.clear();
                    SelectRouteActivity.this.list.addAll(list);

                    // An empty result hides the list view and shows a short toast, but the adapter
                    // is still refreshed below.
                    if (SelectRouteActivity.this.list.isEmpty()) {
                        mBinding.list.setVisibility(View.GONE);
                        Toast.makeText(SelectRouteActivity.this, "没有相关数据", Toast.LENGTH_SHORT).show();
                    } else {
                        mBinding.list.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyAdapter(SelectRouteActivity.this.list);
                } else {
                    Toast.makeText(SelectRouteActivity.this, value.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(SelectRouteActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Keeps its own copy of the rows, so changes to the activity's list show only after
     * notifyAdapter is called.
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

        /**
         * Takes a fresh copy of the given rows, or an empty list for null or empty input, then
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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                // Inflates against a throwaway FrameLayout so the row's layout params resolve
                // without attaching it; the holder caches view lookups for recycled rows.
                view = LayoutInflater.from(SelectRouteActivity.this).inflate(R.layout.increase_r_test_list_item_new, new FrameLayout(SelectRouteActivity.this), false);
                holder = new ViewHolder();

                holder.text_name = (TextView) view.findViewById(R.id.text_name);
                holder.item_image = (LinearLayout) view.findViewById(R.id.item_image);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (list != null && list.size() > 0) {
                HashMap<String, Object> map = list.get(position);
                // Rows lacking pairNoDesc show empty text; every row gets the same icon below.
                if (map.get("pairNoDesc") != null) {
                    holder.text_name.setText((String) map.get("pairNoDesc"));
                    holder.text_name.setTextColor(Color.BLACK);
                } else {
                    holder.text_name.setText("");
                }
            } else {
                holder.text_name.setText("");
            }
            holder.item_image.setBackgroundResource(R.mipmap.icon_optical_fiber_route_list);
            return view;
        }

        public class ViewHolder {
            public TextView text_name;
            public LinearLayout item_image;
        }
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}

/*
 * Lists today's work orders and opens the detail screen for a tapped one. onCreate sets up the
 * result launcher, the pull-to-refresh listener and the adapter before the first load. Each load
 * posts a query and hands the returned content list to ThreeStareListAdapter. The isDialog flag
 * picks the progress indicator: a blocking dialog for the first load and for reloads after the
 * detail screen returns RESULT_OK, and the swipe spinner for pull-to-refresh. Both result
 * callbacks hide whichever indicator was shown.
 */
package com.mc.resourcesv2.auto.scene.three.stare.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareListActBinding;
import com.mc.resourcesv2.auto.scene.three.stare.info.ThreeStareInfoActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ThreeStareListActivity extends BaseAppCompatActivity {
    private IncreaseThreeStareListActBinding mBinding;
    private ThreeStareListAdapter adapter;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * Registered from onCreate, before the activity starts, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> openInfoLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_three_stare_list_act);
        setSdkTitle("三盯工单列表");
        initLauncher();
        initListener();
        initList();
        getList(true);
    }

    private void initLauncher() {
        // Only a RESULT_OK from the detail screen triggers a reload; any other result leaves the
        // list as it is.
        openInfoLauncher = registerForActivityResult(getStartActivity(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                getList(true);
            }
        });
    }

    private void initListener() {
        mBinding.swipeRefresh.setOnRefreshListener(() -> getList(false));
    }

    private void initList() {
        adapter = new ThreeStareListAdapter(this, R.layout.increase_three_stare_list_item);
        adapter.setOnItemClickListener((view, position) -> {
            // Taps are ignored while the swipe spinner is showing, so no row is opened while a
            // reload is in flight.
            if (mBinding.swipeRefresh.isRefreshing()) {
                return;
            }
            Intent intent = new Intent(this, ThreeStareInfoActivity.class);
            // The detail screen gets three extras. isPhoto is passed as a string. isSign is a
            // boolean that is true only for markType 2. markOrderId comes from the item's id.
            intent.putExtra("isPhoto", String.valueOf(adapter.getItem(position).get("isPhoto")));
            intent.putExtra("isSign", "2".equals(adapter.getItem(position).get("markType")));
            intent.putExtra("markOrderId", String.valueOf(adapter.getItem(position).get("id")));
            openInfoLauncher.launch(intent);
        });
        mBinding.list.setAdapter(adapter);
    }

    private void getList(boolean isDialog) {
        if (isDialog) {
            showDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The user code from ApplicationValue is sent under the provinceCode key.
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        // Only page 1 with a page size of 100 is requested; there is no paging beyond it.
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        // searchDate is the device's current date from TimeUtils.getTodayDate.
        map.put("searchDate", TimeUtils.getTodayDate());
        HttpUtils.post("http://203.0.113.12:8951/increase-passive-res-manage/", "markOrderApp/selectMarkOrderList", map, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // The indicator is hidden before the code check, so it clears on success and on an
                // error code alike.
                if (isDialog) {
                    dismissDialog();
                } else {
                    mBinding.swipeRefresh.setRefreshing(false);
                }
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(universalBean.getData());
                    // The data object is read as a map whose content field holds the order list,
                    // which is handed to notifyAdapter.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(map.get("content"));
                    adapter.notifyAdapter(list);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures also clear the indicator, then show the text from
                // getNetworkError as a toast.
                if (isDialog) {
                    dismissDialog();
                } else {
                    mBinding.swipeRefresh.setRefreshing(false);
                }
                baseToast(getNetworkError(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

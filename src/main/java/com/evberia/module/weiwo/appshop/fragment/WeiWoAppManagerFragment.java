/*
 * Drives an app-management page. initData reads the selected type from the arguments, defaulting
 * to "0". initView builds the editable main list, group labels, group apps and level-one titles,
 * and fetches common apps unless the static WeiWoAppManagerViewModel.isGetCommonApps flag is set.
 * The view model can ask for initView to run again through initViewLiveEvent. onResume restores
 * the remembered level-one and group-label positions when they are still within range.
 */
package com.evberia.module.weiwo.appshop.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppManagerBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppManagerViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class WeiWoAppManagerFragment extends WeiWoBaseFragment<WeiwoFragmentAppManagerBinding, WeiWoAppManagerViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_app_manager;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //应用管理页面接收应用商城添加应用的消息
        LiveEventBus.get("livedatabus_weiwo_common_app_refresh", boolean.class).observe(this, isAdd -> {
            // The flag is static, so it is shared across instances and suppresses the fetch here
            // and in initView alike.
            if (!WeiWoAppManagerViewModel.isGetCommonApps)
                viewModel.getCommonApps();
        });
        // Only a true value rebuilds the views. Each rebuild repeats super.initView, every init
        // call and the guarded common-app fetch.
        viewModel.initViewLiveEvent.observe(this, (Observer<Boolean>) isInitView -> {
            if (isInitView) {
                initView();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment must be created with arguments, because the bundle is read directly.
        Bundle bundle = getArguments();
        viewModel.selected = bundle.getString("WeiWoMyAppActivityParam_selected_type_key");
        // A null or empty argument becomes "0".
        viewModel.selected = TextUtils.isEmpty(viewModel.selected) ? "0" : viewModel.selected;
        Logger.e("initData", "viewModel.selected:" + viewModel.selected);
    }


    @Override
    public void initView() {
        super.initView();
        //可编辑的主屏main
        viewModel.initEditMainAppRecyclerview();
        //分类viewpage上方圆弧型label分类
        viewModel.initIndexGroupLabelRecyclerview();
        //分类viewpage下方具体的分类应用list列表
        viewModel.initAppGroupRecyclerView();
        //应用的全部分类RecyclerView
        viewModel.initLevelOneTitleRecyclerView();

        if (!WeiWoAppManagerViewModel.isGetCommonApps)
            viewModel.getCommonApps();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setViewSatueByType();
        // The position must be 0 or more and below the adapter's data size before it is
        // re-selected.
        if (viewModel != null && viewModel.levelOneTitleAdapter != null && (viewModel.selectLevelOnePosition > 0 || viewModel.selectLevelOnePosition == 0) && viewModel.levelOneTitleAdapter.getData() != null && viewModel.selectLevelOnePosition < viewModel.levelOneTitleAdapter.getData().size()) {
            viewModel.levelOneTitleAdapter.setSelectedPosition(viewModel.selectLevelOnePosition);
        }
        // The same range check is applied to the group-label position, which is kept apart from
        // the level-one position.
        if (viewModel != null && viewModel.weiWoIndexGroupLabelAdapter != null && (viewModel.selectLevelTwoPosition > 0 || viewModel.selectLevelTwoPosition == 0) && viewModel.weiWoIndexGroupLabelAdapter.getData() != null && viewModel.selectLevelTwoPosition < viewModel.weiWoIndexGroupLabelAdapter.getData().size()) {
            viewModel.weiWoIndexGroupLabelAdapter.setSelectedPosition(viewModel.selectLevelTwoPosition);
        }
    }

}

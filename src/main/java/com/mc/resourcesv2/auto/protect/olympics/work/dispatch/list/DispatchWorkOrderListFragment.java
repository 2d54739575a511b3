/*
 * Shows the dispatch work order list. onCreateView binds the layout to the activity-scoped list
 * view model. onActivityCreated links the view model's tip, loading and refresh events to toasts,
 * the loading dialog and the swipe spinner. It then installs the row adapter and starts the first
 * load with the dialog shown. Pull-to-refresh reloads without the dialog. Tapping a row opens
 * DispatchWorkOrderActivity with that row's map, and a RESULT_OK return reloads the list.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.databinding.IncreaseDispatchWorkOrderListFragBinding;
import com.obvibex.oss2.databinding.IncreaseDispatchWorkOrderListItemBinding;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.DispatchWorkOrderActivity;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.io.Serializable;
import java.util.HashMap;

public class DispatchWorkOrderListFragment extends BaseAppFragment {

    private DispatchWorkOrderListViewModel mViewModel;

    private IncreaseDispatchWorkOrderListFragBinding mBinding;

    public static DispatchWorkOrderListFragment newInstance() {
        return new DispatchWorkOrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = IncreaseDispatchWorkOrderListFragBinding.inflate(inflater,
                container, false);
        // The activity is the owner, so this fragment and the activity share one view model
        // instance.
        mViewModel = DispatchWorkOrderListActivity.obtainViewModel(getLifecycleActivity());
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSdkTitle("调度工单");
        // Only non-null event content produces a toast.
        mViewModel.getTips().observe(activity, stringEvent -> {
            String tip = stringEvent.getContentIfNotHandled();
            if (null != tip) {
                showToast(tip);
            }
        });
        mViewModel.getLoading().observe(activity, booleanEvent -> {
            Boolean isLoading = booleanEvent.getContentIfNotHandled();
            if (null != isLoading) {
                if (isLoading) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });
        // The view model only ever sends false on this channel, so this just stops the swipe
        // spinner once a pull-to-refresh reload finishes.
        mViewModel.getRefresh().observe(activity, booleanEvent -> {
            Boolean isLoading = booleanEvent.getContentIfNotHandled();
            if (null != isLoading) {
                mBinding.swipeRefresh.setRefreshing(isLoading);
            }
        });
        BaseBindingAdapter<HashMap<String, Object>> adapter = new BaseBindingAdapter<HashMap<String, Object>>(activity) {
            @Override
            protected BaseBindingAdapter.Mode getMode() {
                return Mode.not_load;
            }

            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseDispatchWorkOrderListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> item, ViewDataBinding binding, ViewHolder viewHolder) {
                viewHolder.setClick();
                IncreaseDispatchWorkOrderListItemBinding mBinding = (IncreaseDispatchWorkOrderListItemBinding) binding;
                // Each bind builds a fresh item view model from the row's map, so recycled rows
                // never keep the previous item's texts.
                mBinding.setViewmodel(new DispatchWorkOrderListItemViewModel(item));
                binding.setLifecycleOwner(getLifecycleActivity());
                binding.executePendingBindings();
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, DispatchWorkOrderActivity.class);
            // The row map travels as the Serializable extra "data". Every value in it must also be
            // serializable, or the intent cannot be delivered.
            intent.putExtra("data", (Serializable) adapter.getItem(position));
            startActivityForResult(intent, 0);
        });
        mBinding.list.setAdapter(adapter);
        // Passes false so no dialog appears; the swipe layout shows its own spinner, and the
        // refresh event later hides it.
        mBinding.swipeRefresh.setOnRefreshListener(() -> mViewModel.getDispatchListData(false));
        // The first load shows the blocking loading dialog.
        mViewModel.getDispatchListData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and any other result, including cancel, leaves the list
        // as it is.
        if (Activity.RESULT_OK == resultCode) {
            // 数据更新过 刷新列表
            mViewModel.getDispatchListData(true);
        }
    }
}

/*
 * Shows the cascade-deletion apply list, with a pending/history toggle held in the ViewModel.
 * onCreateView binds the layout to the ViewModel. onActivityCreated wires the tip and loading
 * observers, installs the item adapter and only then asks the ViewModel for the first load, so the
 * observers exist before any result arrives. Pull-to-refresh and an OK result from the detail
 * screen both re-run the same list request. Tapping a pending item opens the detail screen with
 * that item's map; history items are view only.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyListFragBinding;
import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyListItemBinding;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info.AssociationDeletionApplyInfoActivity;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.HashMap;

/**
 *
 * 级联删除申请列表
 *
 */
public class AssociationDeletionApplyListFragment extends BaseAppFragment implements SwipeRefreshLayout.OnRefreshListener {
    private AssociationDeletionApplyListViewModel mViewModel;
    private IncreaseAssociationDeletionApplyListFragBinding mBinding;
    public static AssociationDeletionApplyListFragment newInstance() { return new AssociationDeletionApplyListFragment(); }
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding= IncreaseAssociationDeletionApplyListFragBinding.inflate(inflater, container, false);
        // The ViewModel is obtained against the hosting activity, and the activity is also the
        // binding's lifecycle owner.
        mViewModel= obtainViewModel(getLifecycleActivity(), AssociationDeletionApplyListViewModel.class);
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSdkTitle("级联删除审核列表");
        // Each tip event is shown as a toast; a null content is skipped.
        mViewModel.getTips().observe(activity,messageEvent -> {
            String message = messageEvent.getContentIfNotHandled();
            if(message != null)showToast(message);
        });
        // True shows the loading dialog and false dismisses it; progress is shown by this dialog,
        // not by the swipe spinner.
        mViewModel.getLoading().observe(activity,loadingEvent -> {
            Boolean loading = loadingEvent.getContentIfNotHandled();
            if(loading == null)return;
            if(loading) showLoadingDialog();
            else dismissLoadingDialog();
        });
        BaseBindingAdapter<HashMap<String,Object>> adapter = new BaseBindingAdapter<HashMap<String, Object>>(getLifecycleActivity()) {
            @Override protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseAssociationDeletionApplyListItemBinding.inflate(inflater,parent,false);
            }

            @Override protected void onBindItem(HashMap<String, Object> item, ViewDataBinding binding, ViewHolder holder) {
                IncreaseAssociationDeletionApplyListItemBinding itemBinding = (IncreaseAssociationDeletionApplyListItemBinding) binding;
                // The history flag is read when the item is tapped, not when it is bound, so
                // switching tabs after binding still takes effect.
                itemBinding.setListener(data -> {
                    // 历史记录只查看，不进入审核详情
                    if(mViewModel.getShowComplete().getValue() != null && mViewModel.getShowComplete().getValue()) return;
                    Intent intent = new Intent(context,AssociationDeletionApplyInfoActivity.class);
                    intent.putExtra("data",data);
                    // Request code 0 is matched in onActivityResult to reload the list.
                    startActivityForResult(intent,0);
                });
                // The button flag takes the history flag's value, so it is true only while history
                // is shown.
                itemBinding.setShowButton(mViewModel.getShowComplete().getValue() != null && mViewModel.getShowComplete().getValue());
                itemBinding.setData(item);
                itemBinding.setLifecycleOwner(getLifecycleActivity());
                itemBinding.executePendingBindings();
            }

            @Override protected Mode getMode() { return Mode.not_load; }
        };
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.swipe.setOnRefreshListener(this);
        mViewModel.onActivityCreated();
    }

    @Override public void onRefresh() {
        // The spinner is stopped at once; the loading dialog driven by the ViewModel covers the
        // request instead.
        mBinding.swipe.setRefreshing(false);
        mViewModel.getWorkerOrderList();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0 reloads; a cancelled detail screen keeps the current
        // lists.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK) mViewModel.getWorkerOrderList();
    }
}

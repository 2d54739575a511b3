/*
 * Shows the details of a cascade-delete application and lets the reviewer approve or reject it.
 * The fragment binds its layout to a view model obtained with the host activity. It observes
 * one-shot events from that view model for toasts, the loading dialog and finishing the activity
 * with a result. It sets up the list adapter before handing the argument data to the view model.
 * Approve and reject each ask for confirmation first, and only the confirm choice calls the view
 * model, which does the network work.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyInfoFragBinding;
import com.obvibex.oss2.databinding.IncreaseAssociationDeletionApplyInfoItemBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;

import java8.util.Optional;

public class AssociationDeletionApplyInfoFragment extends BaseAppFragment {
    private IncreaseAssociationDeletionApplyInfoFragBinding mBinding;
    private AssociationDeletionApplyInfoViewModel mViewModel;

    /**
     * The data is stored as a Serializable argument and is turned into a map only when the view
     * model is started.
     */
    public static AssociationDeletionApplyInfoFragment newInstance(Serializable data) {
        AssociationDeletionApplyInfoFragment fragment = new AssociationDeletionApplyInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = IncreaseAssociationDeletionApplyInfoFragBinding.inflate(inflater, container, false);
        // The view model is requested with the host activity, and the binding uses the activity as
        // its lifecycle owner, so binding updates follow the activity's lifecycle rather than the
        // fragment view's.
        mViewModel = obtainViewModel(getLifecycleActivity(), AssociationDeletionApplyInfoViewModel.class);
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSdkTitle("级联删除审核详情");
        // Events whose content comes back null are ignored, so only fresh values trigger a toast,
        // a loading change or a finish.
        mViewModel.getTips().observe(activity, event -> {
            String tips = event.getContentIfNotHandled();
            if (tips != null) {
                showToast(tips);
            }
        });
        mViewModel.getLoading().observe(activity, event -> {
            Boolean loading = event.getContentIfNotHandled();
            if (loading != null) {
                if (loading) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });
        // The result code from the view model becomes the activity result before the activity
        // finishes, so the launching screen can react to approval or rejection.
        mViewModel.getFinish().observe(activity, event -> {
            Integer result = event.getContentIfNotHandled();
            if (result != null) {
                activity.setResult(result);
                activity.finish();
            }
        });
        mBinding.agree.setOnClickListener(v -> {
            CommonAppDialog.newInstance()
                    .setTitle("提示")
                    .setContent("确认【通过】吗？")
                    .setNegative("取消")
                    .setPositive("确认")
                    .setListener((dialog, which) -> {
                        // which == 0 is treated as the confirm choice; any other value does
                        // nothing.
                        if (which == 0) {
                            mViewModel.agree();
                        }
                    })
                    .show(getParentFragmentManager());
        });
        mBinding.notAgree.setOnClickListener(v -> {
            CommonAppDialog.newInstance()
                    .setTitle("提示")
                    .setContent("确认【不通过】吗？")
                    .setNegative("取消")
                    .setPositive("确认")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            mViewModel.notAgree();
                        }
                    })
                    .show(getParentFragmentManager());
        });
        // Each row binds one map from the list into the item layout and runs its pending bindings
        // at once, so the row is filled before it is drawn.
        BaseBindingAdapter<HashMap<String, Object>> adapter = new BaseBindingAdapter<HashMap<String, Object>>(getLifecycleActivity()) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseAssociationDeletionApplyInfoItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> model, ViewDataBinding binding, ViewHolder holder) {
                IncreaseAssociationDeletionApplyInfoItemBinding itemBinding = (IncreaseAssociationDeletionApplyInfoItemBinding) binding;
                itemBinding.setData(model);
                itemBinding.setLifecycleOwner(AssociationDeletionApplyInfoFragment.this.getLifecycleActivity());
                itemBinding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        // The adapter must be attached before the view model loads data, because the items binding
        // adapter does nothing when the RecyclerView has no adapter.
        mBinding.recyclerView.setAdapter(adapter);
        // Missing arguments, missing data or a null conversion result each give an empty map, so
        // the view model always starts with a non-null map.
        HashMap<String, Object> data = Optional.ofNullable(getArguments())
                .map(arg -> arg.getSerializable("data"))
                .map(GsonUtils::objectToMap)
                .orElse(new HashMap<>());
        mViewModel.onActivityCreated(data);
    }
}

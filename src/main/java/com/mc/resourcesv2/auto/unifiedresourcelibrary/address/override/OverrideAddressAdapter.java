/*
 * Shows one bound address per row by its standName. Each row's cancel view is registered as the
 * row's click target, so the activity's item click listener, which confirms and unbinds, fires on
 * that view.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.address.override;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.databinding.IncreaseOverrideAddressItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.HashMap;

public class OverrideAddressAdapter extends BaseBindingAdapter<HashMap<String, Object>> {

    public OverrideAddressAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attaching the row is left to the base adapter.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> item, ViewDataBinding binding, ViewHolder holder) {
        IncreaseOverrideAddressItemBinding mBinding = (IncreaseOverrideAddressItemBinding) binding;
        holder.setClick(mBinding.cancel);
        // String.valueOf writes "null" when a row has no standName.
        mBinding.name.setText(String.valueOf(item.get("standName")));
        // The adapter's context is cast to LifecycleOwner, so it must be a lifecycle-aware host;
        // OverrideAddressActivity passes itself.
        binding.setLifecycleOwner((LifecycleOwner) context);
        binding.executePendingBindings();
    }

    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }
}

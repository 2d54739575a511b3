/*
 * Binds address search results to list rows: each row is a map whose addressName and segmType are
 * shown, with 级 appended to the level. The base adapter's onLoad hook is forwarded to the listener
 * the search screen sets, and that listener fetches the next page. Each row is made clickable so
 * the item click listener set by the screen can fire.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.address.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.databinding.IncreaseSearchOverrideAddressItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;

import java.util.HashMap;

public class SearchAddressAdapter extends BaseBindingAdapter<HashMap<String, Object>> {

    public interface OnLoadListener {
        void onLoad();
    }

    public void setLoadListener(OnLoadListener mLoadListener) {
        this.mLoadListener = mLoadListener;
    }

    private OnLoadListener mLoadListener;

    public SearchAddressAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void onLoad() {
        // With no listener set, the load request is dropped.
        if (mLoadListener != null) mLoadListener.onLoad();
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> map, ViewDataBinding mBinding, ViewHolder holder) {
        IncreaseSearchOverrideAddressItemBinding mBinding_ = (IncreaseSearchOverrideAddressItemBinding) mBinding;
        holder.setClick();
        // String.valueOf prints "null" when addressName is missing.
        mBinding_.name.setText(String.valueOf(map.get("addressName")));
        // For example, segmType 8 shows as 8级, and a missing segmType shows as null级.
        mBinding_.level.setText(String.format("%s级", map.get("segmType")));
        // The cast requires the Context passed to the constructor to also be a LifecycleOwner, as
        // the search activity is.
        mBinding.setLifecycleOwner((LifecycleOwner) context);
        mBinding_.executePendingBindings();
    }

    @Override
    protected Mode getMode() {
        return Mode.again_load;
    }

}

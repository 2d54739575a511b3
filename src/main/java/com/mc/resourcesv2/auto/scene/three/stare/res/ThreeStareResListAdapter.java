/*
 * Binds each resource row map to a list item showing a numbered name and either a sign button or a
 * finished mark, depending on `signFlag`. Registering the sign button as the row's click target is
 * what fires the item click listener set by the activity.
 */
package com.mc.resourcesv2.auto.scene.three.stare.res;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.databinding.IncreaseThreeStareResListItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class ThreeStareResListAdapter extends BaseBindingAdapter<HashMap<String, Object>> {

    public ThreeStareResListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> map, ViewDataBinding binding, BaseBindingAdapter<HashMap<String, Object>>.ViewHolder holder) {
        IncreaseThreeStareResListItemBinding dataBinding = (IncreaseThreeStareResListItemBinding) binding;
        holder.setClick(dataBinding.sign);
        // Numbering is 1-based from the holder position: position 0 with resName "A" shows "1.A".
        dataBinding.name.setText(String.format("%s.%s", holder.getItemPosition() + 1, map.get("resName")));
        // `signFlag` goes through `StrUtils.getIntStr` before it is compared with "1"; after a
        // successful sign the activity sets "1", so the row switches to finished.
        if ("1".equals(StrUtils.getIntStr(map.get("signFlag")))) {
            dataBinding.sign.setVisibility(View.GONE);
            dataBinding.finish.setVisibility(View.VISIBLE);
        } else {
            dataBinding.sign.setVisibility(View.VISIBLE);
            dataBinding.finish.setVisibility(View.GONE);
        }
        // Casts `context` to `LifecycleOwner`, so the adapter must be built with an activity, as
        // `ThreeStareResListActivity` does.
        binding.setLifecycleOwner((LifecycleOwner) context);
        // Applies the binding at once, so the row shows the new values before it is drawn.
        dataBinding.executePendingBindings();
    }

}

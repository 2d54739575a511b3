/*
 * Renders one row per day of a resident-type record's history. Each row shows the day's date
 * string and holds a nested ThreeStareResidentTimeAdapter that draws that day's time slots. The
 * nested adapter is built in history mode. As a result, every slot it draws is treated as already
 * started and is coloured only by whether a sign-in falls inside it.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info.resident;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentAllItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ThreeStareResidentAllTimeAdapter extends BaseBindingAdapter<HashMap<String, Object>> {
    public ThreeStareResidentAllTimeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, ViewHolder holder) {
        IncreaseThreeStareInfoResidentAllItemBinding mBinding = (IncreaseThreeStareInfoResidentAllItemBinding) binding;
        mBinding.time.setText(String.valueOf(data.get("markDateStr")));
        // sandingTimeVoList holds the day's time windows. Each entry becomes one row of the nested
        // adapter, which reads workStartTime, workEndTime, timeInterval and signTimeList from it.
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(data.get("sandingTimeVoList"));
        // A new nested adapter is created on every bind, so a recycled row takes the slots of the
        // day it now shows.
        ThreeStareResidentTimeAdapter adapter = new ThreeStareResidentTimeAdapter(context, R.layout.increase_three_stare_info_resident_item, true);
        mBinding.timeList.setAdapter(adapter);
        adapter.notifyAdapter(list);
        // The cast requires the context given to the constructor to be a LifecycleOwner; any other
        // context throws ClassCastException here.
        binding.setLifecycleOwner((LifecycleOwner) context);
        mBinding.executePendingBindings();
    }

    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }
}

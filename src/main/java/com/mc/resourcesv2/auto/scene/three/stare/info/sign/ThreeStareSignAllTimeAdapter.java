/*
 * Renders one row per day of a sign-type record's history. The row shows the day's date string and
 * a nested ThreeStareSignTimeAdapter listing that day's sign-in times. When fewer sign-ins are
 * listed than the signTimes count, the list is padded so every required sign-in gets a cell, and
 * the padded cells carry finishFlag 0.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoSignAllItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ThreeStareSignAllTimeAdapter extends BaseBindingAdapter<HashMap<String, Object>> {
    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }

    public ThreeStareSignAllTimeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, ViewHolder holder) {
        IncreaseThreeStareInfoSignAllItemBinding mBinding = (IncreaseThreeStareInfoSignAllItemBinding) binding;
        mBinding.time.setText(String.valueOf(data.get("markDateStr")));
        // signTimes sets the minimum number of cells the nested list must have.
        int signTimes = Integer.parseInt(StrUtils.getIntStr(data.get("signTimes")));
        ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(data.get("signTimeList"));
        int size = list.size();
        // Pads only when the list is short. With signTimes 3 and two listed entries, one entry
        // holding a tab-padded X with finishFlag 0 is appended. With as many entries as required
        // or more, the list is left unchanged.
        if (size < signTimes) {
            for (int i = 0; i < signTimes - size; i++) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("signTime", "\t\tX\t\t");
                map.put("finishFlag", "0");
                list.add(map);
            }
        }
        // History mode makes the nested adapter colour every cell by its finishFlag alone, so the
        // padded cells come out red.
        ThreeStareSignTimeAdapter adapter = new ThreeStareSignTimeAdapter(context, R.layout.increase_three_stare_info_sign_item, true);
        mBinding.timeList.setAdapter(adapter);
        adapter.notifyAdapter(list);
        binding.setLifecycleOwner((LifecycleOwner) context);
        mBinding.executePendingBindings();
    }
}

/*
 * Binds one work order card: order number, project name, start and end dates reformatted for
 * display, and a day count between them. The type badge and lower section depend on markType.
 * Value 1 shows the joined list of daily time windows, and value 2 shows the required sign-in
 * count and the interval. Any other value changes neither the badge nor those sections.
 */
package com.mc.resourcesv2.auto.scene.three.stare.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareListItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

public class ThreeStareListAdapter extends BaseBindingAdapter<HashMap<String, Object>> {
    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }

    public ThreeStareListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, ViewHolder holder) {
        holder.setClick();
        IncreaseThreeStareListItemBinding mBinding = (IncreaseThreeStareListItemBinding) binding;
        mBinding.number.setText(String.valueOf(data.get("markOrderNo")));
        mBinding.name.setText(String.valueOf(data.get("projectName")));
        // Dates arrive as yyyy-MM-dd and are rewritten into the second pattern for display.
        mBinding.startDate.setText(TimeUtils.format(data.get("workStartTime"), "yyyy-MM-dd", "yyyy年MM月dd日"));
        mBinding.endDate.setText(TimeUtils.format(data.get("workEndTime"), "yyyy-MM-dd", "yyyy年MM月dd日"));
        // The span from start to end, not from today, is turned into whole days. For example, two
        // dates three days apart give 259200000 ms, which divides down to 3; integer division
        // drops any partial day.
        int days = (int) (TimeUtils.getDifference(data.get("workStartTime"), data.get("workEndTime"), "yyyy-MM-dd") / 1000 / 60 / 60 / 24);
        mBinding.surplus.setText(String.valueOf(days));
        // Resident orders show the time-window section and hide the count and interval sections.
        if ("1".equals(data.get("markType"))) {
            mBinding.label.setBackgroundResource(R.mipmap.ic_three_stare_list_resident);
            mBinding.timeLayout.setVisibility(View.VISIBLE);
            mBinding.timesLayout.setVisibility(View.GONE);
            mBinding.spaceLayout.setVisibility(View.GONE);
            StringBuilder s = new StringBuilder();
            // markOrderSandingTimes holds the order's daily windows, each with its own
            // workStartTime and workEndTime.
            List<HashMap<String, Object>> list = GsonUtils.objectToList(data.get("markOrderSandingTimes"));
            for (HashMap<String, Object> map : list) {
                s.append(map.get("workStartTime")).append(" - ").append(map.get("workEndTime")).append("、");
            }
            // The separator left after the last window is removed. With no windows the builder is
            // empty, and the text is set to an empty string.
            if (s.length() >= 1) {
                mBinding.time.setText(s.deleteCharAt(s.length() - 1).toString());
            } else {
                mBinding.time.setText(s.toString());
            }
        } else if ("2".equals(data.get("markType"))) {
            // Sign orders hide the time-window section and show the count and interval sections
            // instead.
            mBinding.label.setBackgroundResource(R.mipmap.ic_three_stare_list_sign);
            mBinding.timeLayout.setVisibility(View.GONE);
            mBinding.timesLayout.setVisibility(View.VISIBLE);
            mBinding.spaceLayout.setVisibility(View.VISIBLE);
            mBinding.times.setText(String.format("%s次", data.get("signTimes")));
            mBinding.space.setText(String.format("%s分钟", data.get("timeInterval")));
        }
        binding.setLifecycleOwner((LifecycleOwner) context);
        mBinding.executePendingBindings();
    }
}

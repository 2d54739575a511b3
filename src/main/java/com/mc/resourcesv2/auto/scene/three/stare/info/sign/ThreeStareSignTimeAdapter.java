/*
 * Shows each sign-in time as a cell coloured green or red. Outside history mode, every cell except
 * the last is green without looking at its data, and only the last one is judged. In history mode,
 * every cell is judged by finishFlag.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info.sign;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoSignItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class ThreeStareSignTimeAdapter extends BaseBindingAdapter<HashMap<String, Object>> {
    /**
     * Fixed at construction; the two-argument constructor leaves it false.
     */
    private boolean isHistory;

    public ThreeStareSignTimeAdapter(Context context, int layoutId, boolean isHistory) {
        super(context, layoutId);
        this.isHistory = isHistory;
    }

    public ThreeStareSignTimeAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.isHistory = false;
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, ViewHolder holder) {
        IncreaseThreeStareInfoSignItemBinding mBinding = (IncreaseThreeStareInfoSignItemBinding) binding;
        mBinding.time.setText(String.valueOf(data.get("signTime")));
        // getCount() - 1 is the index of the last cell. With four cells, positions 0 to 2 take
        // this branch and position 3 falls through to the finishFlag check.
        if (!isHistory && holder.getItemPosition() < getCount() - 1) {
            mBinding.time.setBackgroundResource(R.drawable.bg_corners_2_stroke_green);
            mBinding.time.setTextColor(Color.parseColor("#26CA19"));
        } else if ("1".equals(StrUtils.getIntStr(data.get("finishFlag")))) {
            mBinding.time.setBackgroundResource(R.drawable.bg_corners_2_stroke_green);
            mBinding.time.setTextColor(Color.parseColor("#26CA19"));
        } else {
            mBinding.time.setBackgroundResource(R.drawable.bg_corners_2_stroke_red_ff);
            mBinding.time.setTextColor(Color.parseColor("#FF8080"));
        }
        binding.setLifecycleOwner((LifecycleOwner) context);
        mBinding.executePendingBindings();
    }

    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }
}

/*
 * Draws one working window of a resident record as its start and end times plus a strip of equal
 * slots, each timeInterval minutes long. A slot is gray if the clock check does not treat it as
 * started and the adapter is not in history mode. Otherwise it is red, or green when some sign-in
 * time lies inside it. Window bounds are taken as HH:mm strings and extended with seconds for the
 * slot arithmetic done through TimeUtils.
 */
package com.mc.resourcesv2.auto.scene.three.stare.info.resident;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentItemBinding;
import com.obvibex.oss2.databinding.IncreaseThreeStareInfoResidentItemItemBinding;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

public class ThreeStareResidentTimeAdapter extends BaseBindingAdapter<HashMap<String, Object>> {
    /**
     * When true, every slot skips the comparison with the current clock and goes straight to the
     * sign-in check. The two-argument constructor sets it to false.
     */
    private final boolean isHistory;
    @Override
    protected Mode getMode() {
        return Mode.not_load;
    }

    public ThreeStareResidentTimeAdapter(Context context, int layoutId) {
        super(context, layoutId);
        isHistory = false;
    }

    public ThreeStareResidentTimeAdapter(Context context, int layoutId, boolean isHistory) {
        super(context, layoutId);
        this.isHistory = isHistory;
    }

    @Override
    protected ViewDataBinding getBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
    }

    @Override
    protected void onBindItem(HashMap<String, Object> data, ViewDataBinding binding, ViewHolder holder) {
        IncreaseThreeStareInfoResidentItemBinding mBinding = (IncreaseThreeStareInfoResidentItemBinding) binding;
        mBinding.start.setText(String.valueOf(data.get("workStartTime")));
        mBinding.end.setText(String.valueOf(data.get("workEndTime")));
        // Appending seconds turns a value such as 08:30 into 08:30:00, matching the HH:mm:ss
        // pattern used for the slot count and the slot bounds below.
        String startTime = String.format("%s:00", data.get("workStartTime"));
        String endTime = String.format("%s:00", data.get("workEndTime"));
        // parseInt throws NumberFormatException if the converted value is not a plain integer.
        int interval = Integer.parseInt(StrUtils.getIntStr(data.get("timeInterval")));
        // The window length in milliseconds becomes minutes and is divided by the slot length, and
        // the cast drops any remainder. For example, 08:00 to 10:00 with interval 30 gives 7200000
        // ms, 120 minutes and 4 slots. With interval 50 it gives 2.4, truncated to 2, so the last
        // 20 minutes get no slot.
        int qty = (int) (TimeUtils.getDifference(startTime, endTime, "HH:mm:ss") / 1000.0d / 60.0d / interval);
        // Clearing first keeps a recycled row from keeping the slot views of the item it showed
        // before.
        mBinding.part.removeAllViews();
        for (int i = 0; i < qty; i++) {
            IncreaseThreeStareInfoResidentItemItemBinding itemBinding = IncreaseThreeStareInfoResidentItemItemBinding.inflate(LayoutInflater.from(context));
            itemBinding.time.setText(String.format("%s分钟", interval));
            // Slot i runs from i*interval to (i+1)*interval minutes after the start. For example,
            // slot 1 of an 08:00 window with 30-minute slots runs 08:30:00 to 09:00:00.
            String start = TimeUtils.addMinute(startTime, interval * i);
            String end = TimeUtils.addMinute(startTime, interval * (i + 1));
            String now = TimeUtils.getTime("HH:mm:ss");
            // This branch is taken in history mode, or when getDifference from the slot start to
            // the current clock is zero or negative; every other slot is drawn gray.
            if (isHistory || TimeUtils.getDifference(start, now, "HH:mm:ss", false) <= 0) {
                itemBinding.time.setBackgroundResource(R.drawable.bg_corners_2_stroke_red_ff);
                itemBinding.time.setTextColor(Color.parseColor("#FF8080"));
                // Red is the default for a slot in this branch and is replaced by green only when
                // a matching sign-in is found.
                List<HashMap<String, Object>> list = GsonUtils.objectToList(data.get("signTimeList"));
                // 签到
                for (HashMap<String, Object> map : list) {
                    String signTime = String.valueOf(map.get("signTime"));
                    // 区间 + 签到时间
                    long ss = TimeUtils.getDifference(signTime, start, "HH:mm", false);
                    long ee = TimeUtils.getDifference(end, signTime, "HH:mm", false);
                    // The loop stops at the first sign-in for which both differences are
                    // non-negative, and that slot then shows green.
                    if (ss >= 0 && ee >= 0) {
                        itemBinding.time.setBackgroundResource(R.drawable.bg_corners_2_stroke_green);
                        itemBinding.time.setTextColor(Color.parseColor("#26CA19"));
                        break;
                    }
                }
            } else {
                itemBinding.time.setBackgroundResource(R.drawable.bg_corners_gray_ec);
                itemBinding.time.setTextColor(Color.parseColor("#C7C7C7"));
            }
            mBinding.part.addView(itemBinding.getRoot());
        }
        binding.setLifecycleOwner((LifecycleOwner) context);
        mBinding.executePendingBindings();
    }
}

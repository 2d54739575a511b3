/*
 * Lets the user build a list of HH:mm start/end periods on a half-hour grid and hands the list
 * back to the parent fragment. The ranges passed in are shown with one blank row added after them.
 * Only the row at the adapter's last position can be edited, and choosing its end time adds a new
 * blank row, so ranges are entered one after another. compareTime, crossTime and containTime check
 * each picker choice against the completed ranges before it is stored in the shared timeList, and
 * the adapter re-renders after each change. Confirm strips the trailing row and publishes the list
 * as a fragment result keyed by this class name.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelecteTimeThreeStareDlgBinding;
import com.mc.resourcesv2.auto.dialog.PickerDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class SelectTimeDialog extends BaseAppDialogFragment {
    private IncreaseSelecteTimeThreeStareDlgBinding mBinding;
    /**
     * Holds the completed ranges followed by one entry for the row being entered, which is blank
     * or has only a start.
     */
    private final ArrayList<HashMap<String, Object>> timeList = new ArrayList<>();
    /**
     * Picker choices, filled in onViewCreated with the 48 half-hour labels 00:00, 00:30 … 23:30.
     */
    private final String[] part = new String[48];

    /**
     * Passes the existing ranges to the dialog through its arguments bundle under the timeList
     * key.
     */
    public static SelectTimeDialog newInstance(ArrayList<HashMap<String, Object>> timeList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("timeList", timeList);
        SelectTimeDialog selectEmergencyDialog = new SelectTimeDialog();
        selectEmergencyDialog.setArguments(bundle);
        return selectEmergencyDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = IncreaseSelecteTimeThreeStareDlgBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the window background and stretches the dialog to the full screen width, centred.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }

        // Two labels per hour give exactly 48 entries, matching part.length, so the copy below
        // fills every slot.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(String.format(Locale.getDefault(), "%02d:00", i));
            list.add(String.format(Locale.getDefault(), "%02d:30", i));
        }
        for (int i = 0; i < part.length; i++) {
            part[i] = list.get(i);
        }
        TimesAdapter timesAdapter = new TimesAdapter(context, R.layout.increase_selecte_time_three_stare_item);
        mBinding.timeList.setAdapter(timesAdapter);

        if (getArguments() != null) {
            // Ranges passed in become the completed rows. GsonUtils turns the serialized argument
            // back into a list of maps.
            timeList.addAll(GsonUtils.objectToList(getArguments().getSerializable("timeList")));
        }
        // This trailing row is where the next range is entered; confirm removes it again.
        timeList.add(new HashMap<>());
        timesAdapter.notifyAdapter(timeList);

        mBinding.cancel.setOnClickListener(v -> dismiss());
        mBinding.confirm.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Drops the trailing row whether or not it has a start, so a start picked without an
            // end is discarded.
            timeList.remove(timeList.size() - 1);
            bundle.putSerializable("timeList", timeList);
            // Delivered through the parent fragment manager under this class's name and holds only
            // the rows before the trailing one.
            getParentFragmentManager().setFragmentResult(SelectTimeDialog.class.getName(), bundle);
            dismiss();
        });
    }

    class TimesAdapter extends BaseAdapter<HashMap<String, Object>> {
        public TimesAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void getView(ViewHolder viewHolder, HashMap<String, Object> item, int position) {
            if (item.get("workStartTime") == null) {
                viewHolder.setText(R.id.start, "起始时间");
            } else {
                viewHolder.setText(R.id.start, item.get("workStartTime"));
            }
            if (item.get("workEndTime") == null) {
                viewHolder.setText(R.id.end, "终止时间");
            } else {
                viewHolder.setText(R.id.end, item.get("workEndTime"));
            }
            // Delete shows only on the last completed row, the one just before the trailing row.
            // With 3 entries it appears at position 1, so ranges are removed from the end.
            if (position + 2 == timeList.size()) {
                viewHolder.setVisibility(R.id.delete, View.VISIBLE);
            } else {
                viewHolder.setVisibility(R.id.delete, View.GONE);
            }
            viewHolder.getView(R.id.start).setOnClickListener(v -> {
                // Only the row at the adapter's last position, the one being entered, reacts to
                // taps; earlier rows are read-only.
                if (position + 1 != getCount()) return;
                Object startTime = item.get("workStartTime");
                PickerDialog.newInstance(part, StrUtils.getStr(startTime))
                        .setListener(time -> {
                            // Rejects a start at or after an end already chosen, then a start
                            // inside any completed range [start, end). With 08:00–10:00 stored,
                            // 09:30 is refused but 10:00 is accepted.
                            if (item.get("workEndTime") != null && compareTime(time, item.get("workEndTime"))) {
                                showToast("起始时间不能大于终止时间");
                            } else if (crossTime(time)) {
                                showToast("不能选择交叉的时间");
                            } else {
                                viewHolder.setText(R.id.start, time);
                                timeList.get(position).put("workStartTime", time);
                                notifyAdapter(timeList);
                            }
                        })
                        .show(getChildFragmentManager());
            });
            viewHolder.getView(R.id.end).setOnClickListener(v -> {
                if (position + 1 != getCount()) return;
                Object startTime = item.get("workStartTime");
                Object endTime = item.get("workEndTime");
                // An end needs a start to compare with.
                if (startTime == null) {
                    showToast("请先选择起始时间");
                    return;
                }
                PickerDialog.newInstance(part, StrUtils.getStr(endTime))
                        .setListener(time -> {
                            // The end must be strictly later than the start, and no completed
                            // range may have an endpoint strictly inside the new one. With
                            // 08:00–10:00 stored, 07:00–12:00 is refused while 10:00–12:00 is
                            // allowed.
                            if (compareTime(item.get("workStartTime"), time)) {
                                showToast("终止时间不能小于起始时间");
                            } else if (containTime(item.get("workStartTime"), time)) {
                                showToast("不能选择交叉的时间");
                            } else {
                                viewHolder.setText(R.id.end, time);
                                timeList.get(position).put("workEndTime", time);
                                // Completing a range adds a new blank row, which moves editing and
                                // the delete button down one row.
                                timeList.add(new HashMap<>());
                                notifyAdapter(timeList);
                            }
                        })
                        .show(getChildFragmentManager());
            });
            viewHolder.getView(R.id.delete).setOnClickListener(v -> {
                // The delete button is visible only on the last completed row, so a tap removes
                // that row and the trailing row stays.
                timeList.remove(position);
                notifyAdapter(timeList);
            });
        }

        /**
         * True when at equals or is later than bt, comparing the hours and then the minutes of
         * "HH:mm" strings. 09:30 against 09:00 gives true, and 09:00 against 09:00 also gives
         * true. Either value null gives false, so a missing value never blocks a choice.
         */
        private boolean compareTime(Object at, Object bt) {
            if (at == null || bt == null) {
                return false;
            }
            if (Integer.parseInt(at.toString().split(":")[0]) > Integer.parseInt(bt.toString().split(":")[0])) {
                return true;
            } else if (Integer.parseInt(at.toString().split(":")[0]) == Integer.parseInt(bt.toString().split(":")[0])
                    && Integer.parseInt(at.toString().split(":")[1]) >= Integer.parseInt(bt.toString().split(":")[1])) {
                return true;
            }
            return false;
        }

        //点是否在两点中间
        private boolean crossTime(Object time) {
            for (HashMap<String, Object> hashMap : timeList) {
                Object startTime = hashMap.get("workStartTime");
                Object endTime = hashMap.get("workEndTime");
                // Rows without both times, such as the row being entered, are skipped, so a start
                // is never tested against its own row.
                if (startTime == null || endTime == null) {
                    continue;
                }
                // Means time >= start and time < end, so a point equal to a range's end is
                // allowed.
                if (compareTime(time, startTime) && !compareTime(time, endTime)) {
                    return true;
                }
            }
            return false;
        }

        //两个点区间内是否包含其他时间区
        private boolean containTime(Object startTime, Object endTime) {
            for (HashMap<String, Object> hashMap : timeList) {
                Object otherStart = hashMap.get("workStartTime");
                Object otherEnd = hashMap.get("workEndTime");
                if (otherStart == null || otherEnd == null) {
                    continue;
                }
                if (crossTime(startTime, endTime, otherStart) || crossTime(startTime, endTime, otherEnd)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * True when time lies strictly between startTime and endTime. Equal endpoints give false,
         * so adjacent ranges may share a boundary.
         */
        private boolean crossTime(Object startTime, Object endTime, Object time) {
            if (compareTime(startTime, time) || compareTime(time, endTime)) return false;
            return true;
        }
    }
}

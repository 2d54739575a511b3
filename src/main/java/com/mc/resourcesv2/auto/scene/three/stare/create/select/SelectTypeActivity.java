/*
 * Edits a settings map received as "selectMap" and returns it as "typeMap". The map holds codes,
 * not labels: markType "2" or "1" for the two modes, isPhoto "1" or "0", timeInterval "30" or
 * "60", signTimes as a count, and markOrderSandingTimes as a list of time ranges kept in step with
 * timeList. initView turns the codes into labels and shows the layout for the current mode.
 * initListener opens pickers that write codes back into selectMap. onSave checks the fields the
 * chosen mode needs before returning. SelectTimeDialog edits the time ranges and returns its
 * result through a fragment result listener keyed by the dialog's class name.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelecteTypeThreeStareActBinding;
import com.mc.resourcesv2.auto.dialog.PickerDialog;
import com.mc.resourcesv2.auto.scene.three.stare.create.dialog.SelectTimeDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectTypeActivity extends BaseAppCompatActivity {
    private IncreaseSelecteTypeThreeStareActBinding mBinding; //视图绑定器
    private SelectTimesAdapter mTimesAdapter;//打卡时间adapter

    /**
     * Keys stay absent until the caller supplies them or the user picks a value, and onSave uses
     * that absence to detect missing choices.
     */
    private final HashMap<String, Object> selectMap = new HashMap<>();//三盯方式选择

    /**
     * Time ranges for the adapter and for onSave's check. After the dialog returns, this same list
     * object is stored into selectMap.
     */
    private final ArrayList<HashMap<String, Object>> timeList = new ArrayList<>();//打卡时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_selecte_type_three_stare_act);

        setSdkTitle("三盯方式");

        selectMap.putAll(GsonUtils.objectToMap(getIntent().getSerializableExtra("selectMap")));
        timeList.addAll(GsonUtils.objectToList(selectMap.get("markOrderSandingTimes")));

        // Created before initView runs, because initView fills it.
        mTimesAdapter = new SelectTimesAdapter(context, R.layout.increase_selecte_type_three_stare_item);
        mBinding.timeList.setAdapter(mTimesAdapter);

        initListener();

        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // "2" shows the sign-in layout and "1" the resident layout. Any other value leaves both
        // layouts and the label as the layout file defines them.
        if ("2".equals(selectMap.get("markType"))) {
            mBinding.signLayout.setVisibility(View.VISIBLE);
            mBinding.residentLayout.setVisibility(View.GONE);

            mBinding.type.setText("签到模式");
        } else if ("1".equals(selectMap.get("markType"))) {
            mBinding.signLayout.setVisibility(View.GONE);
            mBinding.residentLayout.setVisibility(View.VISIBLE);

            mBinding.type.setText("常驻模式");
        }

        if ("1".equals(selectMap.get("isPhoto"))) {
            mBinding.photo.setText("是");
        } else if ("0".equals(selectMap.get("isPhoto"))) {
            mBinding.photo.setText("否");
        }

        // Only the strings "30" and "60" produce a label; any other value leaves the field
        // untouched.
        if ("30".equals(selectMap.get("timeInterval"))) {
            mBinding.interval.setText(String.format("%s%s", "30", "分钟"));
        } else if ("60".equals(selectMap.get("timeInterval"))) {
            mBinding.interval.setText(String.format("%s%s", "60", "分钟"));
        }

        if (selectMap.get("signTimes") != null) {
            // Appends 次 to the stored count, so "3" is shown as "3次".
            mBinding.number.setText(String.format("%s%s", selectMap.get("signTimes"), "次"));
        }

        if (selectMap.get("markOrderSandingTimes") != null) {
            mTimesAdapter.notifyAdapter(GsonUtils.objectToList(selectMap.get("markOrderSandingTimes")));
        }
    }

    private void initListener() {
        // The picker opens with the current label preselected. The chosen label is mapped back to
        // its code and the layouts are swapped, mirroring initView.
        mBinding.typeLayout.setOnClickListener(v -> PickerDialog.newInstance(new String[]{"签到模式", "常驻模式"}, mBinding.type.getText().toString())
                .setListener(value -> {
                    if ("签到模式".equals(value)) {
                        selectMap.put("markType", "2");
                        mBinding.signLayout.setVisibility(View.VISIBLE);
                        mBinding.residentLayout.setVisibility(View.GONE);
                    } else if ("常驻模式".equals(value)) {
                        selectMap.put("markType", "1");
                        mBinding.signLayout.setVisibility(View.GONE);
                        mBinding.residentLayout.setVisibility(View.VISIBLE);
                    }

                    mBinding.type.setText(value);
                }).show(getSupportFragmentManager()));

        mBinding.photoLayout.setOnClickListener(v -> PickerDialog.newInstance(new String[]{"是", "否"}, mBinding.photo.getText().toString())
                .setListener(value -> {
                    if ("是".equals(value)) {
                        selectMap.put("isPhoto", "1");
                    } else if ("否".equals(value)) {
                        selectMap.put("isPhoto", "0");
                    }

                    mBinding.photo.setText(value);
                }).show(getSupportFragmentManager()));

        mBinding.intervalLayout.setOnClickListener(v -> PickerDialog.newInstance(new String[]{"30分钟", "60分钟"}, mBinding.interval.getText().toString())
                .setListener(value -> {
                    if ("30分钟".equals(value)) {
                        selectMap.put("timeInterval", "30");
                    } else if ("60分钟".equals(value)) {
                        selectMap.put("timeInterval", "60");
                    }
                    mBinding.interval.setText(value);
                }).show(getSupportFragmentManager()));

        mBinding.numberLayout.setOnClickListener(v -> {
            // Builds the labels "1次" through "12次". The chosen label has 次 stripped, so signTimes
            // stores, for example, "5".
            String[] numbers = new String[12];
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = (i + 1) + "次";
            }

            PickerDialog.newInstance(numbers, mBinding.number.getText().toString())
                    .setListener(value -> {
                        selectMap.put("signTimes", value.replace("次", ""));

                        mBinding.number.setText(value);
                    }).show(getSupportFragmentManager());
        });

        mBinding.timeLayout.setOnClickListener(v -> {
            FragmentManager manager = getSupportFragmentManager();

            // Registered on every tap under the dialog's class name, with this activity as
            // lifecycle owner. Registering again for the same key replaces the earlier listener.
            manager.setFragmentResultListener(SelectTimeDialog.class.getName(), this, (requestKey, result) -> {
                if (SelectTimeDialog.class.getName().equals(requestKey)) {
                    // The dialog's result replaces the whole list. Putting timeList into selectMap
                    // keeps the returned map in line with what onSave checks.
                    timeList.clear();
                    timeList.addAll(GsonUtils.objectToList(result.getSerializable("timeList")));

                    selectMap.put("markOrderSandingTimes", timeList);

                    mTimesAdapter.notifyAdapter(timeList);
                }
            });

            SelectTimeDialog.newInstance(timeList).show(manager);
        });
    }

    public void onSave(View view) {
        // Checks run in order and stop at the first missing field with a toast. markType and
        // isPhoto are always required. Mode "1" needs at least one time range, and mode "2" needs
        // both an interval and a count.
        if (selectMap.get("markType") == null) {
            baseToast("请选择三盯方式");
            return;
        }
        if (selectMap.get("isPhoto") == null) {
            baseToast("请选择是否拍照");
            return;
        }
        if ("1".equals(selectMap.get("markType"))) {
            // Mode "1" checks timeList, not the map entry.
            if (timeList.isEmpty()) {
                baseToast("请选择打卡时间");
                return;
            }
        } else if ("2".equals(selectMap.get("markType"))) {
            if (selectMap.get("timeInterval") == null) {
                baseToast("请选择签到时间");
                return;
            }
            if (selectMap.get("signTimes") == null) {
                baseToast("请选择签到次数");
                return;
            }
        }

        Intent intent = new Intent();
        // HashMap is Serializable, so the whole map goes back as one extra.
        intent.putExtra("typeMap", selectMap);
        setResult(RESULT_OK, intent);

        finish();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * Shows each time range as "start-end".
     */
    class SelectTimesAdapter extends BaseAdapter<HashMap<String, Object>> {
        public SelectTimesAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public void getView(BaseAdapter<HashMap<String, Object>>.ViewHolder holder, HashMap<String, Object> item, int position) {
            holder.setText(R.id.time, String.format("%s-%s", item.get("workStartTime"), item.get("workEndTime")));

            // Tapping any row opens the same dialog for the whole list, with the same result
            // handling as timeLayout.
            holder.itemView.setOnClickListener(v -> {
                FragmentManager manager = getSupportFragmentManager();

                manager.setFragmentResultListener(SelectTimeDialog.class.getName(), SelectTypeActivity.this, (requestKey, result) -> {
                    if (SelectTimeDialog.class.getName().equals(requestKey)) {
                        timeList.clear();
                        timeList.addAll(GsonUtils.objectToList(result.getSerializable("timeList")));

                        selectMap.put("markOrderSandingTimes", timeList);

                        mTimesAdapter.notifyAdapter(timeList);
                    }
                });

                SelectTimeDialog.newInstance(timeList).show(manager);
            });
        }
    }
}

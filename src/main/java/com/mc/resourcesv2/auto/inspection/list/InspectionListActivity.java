/*
 * Hosts the inspection order list fragment and reacts to events from the ViewModel it shares with
 * that fragment. The activity's observers show toasts and a blocking loading dialog, and they ask
 * the user before downloading resources or uploading offline data. They also open the inspection
 * page with the order data and this activity's protectionId and type extras. The title menu opens
 * new copies of this same activity with a different "state" extra. When the user comes back from a
 * page that reports a result, the list is reloaded.
 */
package com.mc.resourcesv2.auto.inspection.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.inspection.info.InspectionInfoActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 巡检，工单列表
 */
public class InspectionListActivity extends BaseAppCompatActivity {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the hosted
     * fragment binds to; the observers and the menu handlers all read it.
     */
    private InspectionListViewModel viewModel;
    /**
     * Built on the first menu tap and reused afterwards, so the menu entries are assembled only
     * once per activity.
     */
    private PopupDialog popupDialog;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_inspection_list);

        // The fragment is attached before the observers are registered; on recreation the existing
        // fragment is found by its container id and kept, so a second one is not added.
        setupViewFragment();

        viewModel = InspectionListActivity.obtainViewModel(this);
        final InspectionListActivity activity = this;

        // Each tip string the ViewModel posts is shown as a toast.
        viewModel.tips.observe(this, activity::baseToast);

        viewModel.loading.observe(this, isShow -> {
            // A null value is ignored, so only an explicit true or false shows or hides the
            // loading dialog.
            if (isShow == null) return;
            if (isShow) {
                showDialog();
            } else {
                dismissDialog();
            }
        });

        // The event carries a pair: first is the message shown in the dialog, second is the value
        // handed back to downloadRes when the load button is chosen.
        viewModel.downloadResEvent.observe(this, content -> {
            if (content == null) return;
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent(content.first)
                    .setNegative("取消")
                    .setPositive("立即加载")
                    .setListener((view, position) -> {
                        // Position 0 starts the download; any other choice only closes the dialog.
                        if (position == 0) {
                            viewModel.downloadRes(content.second);
                        }
                    }).show(getFragmentManager());
        });

        // When unuploaded offline data exists, the user can either open the offline list or go on
        // to the inspection page in online mode with the event's data.
        viewModel.uploadResEvent.observe(this, data -> {
            if (data == null) return;

            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("当前有未上传的离线数据，是否立即上传？")
                    .setNegative("取消")
                    .setPositive("立即上传")
                    .setListener((view, position) -> {
                        // Position 0 opens a new copy of this screen in "offline" state; every
                        // other position, cancel included, continues to the inspection page with
                        // the protectionId and type extras this activity was started with.
                        if (position == 0) {
                            Intent intent = new Intent(this, InspectionListActivity.class);
                            intent.putExtra("state", "offline");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, InspectionInfoActivity.class);
                            intent.putExtra("inspectionState", "online");
                            intent.putExtra("inspectionData", data);
                            intent.putExtra("protectionId", getIntent().getStringExtra("protectionId"));
                            intent.putExtra("inspectionType", getIntent().getStringExtra("type"));
                            // Request code 0 makes onActivityResult reload the list if that page
                            // finishes with RESULT_OK.
                            startActivityForResult(intent, 0);
                        }
                    }).show(getFragmentManager());
        });

        // The pair's first value becomes the inspection state and its second the order data passed
        // to the inspection page.
        viewModel.skipInspectionInfoEvent.observe(this, data -> {
            if (data == null) return;

            Intent intent = new Intent(this, InspectionInfoActivity.class);
            intent.putExtra("inspectionState", data.first);
            intent.putExtra("inspectionData", data.second);
            intent.putExtra("protectionId", getIntent().getStringExtra("protectionId"));
            intent.putExtra("inspectionType", getIntent().getStringExtra("type"));
            startActivityForResult(intent, 0);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 comes from the inspection page and reloads only on RESULT_OK; code 1 comes from
        // pages opened from the menu and reloads whatever their result.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.getInspectionList(true, true);
            }
        } else if (requestCode == 1) {
            // 从菜单打开的页面返回后刷新列表
            viewModel.getInspectionList(true, true);
        }
    }

    /**
     * The fragment receives this activity's own extras (state, protectionId, type), so the
     * launcher's choice of state decides what the list shows.
     */
    private void setupViewFragment() {
        InspectionListFragment inspectionListFragment =
                (InspectionListFragment) getSupportFragmentManager().findFragmentById(R.id.activity_inspection_list);

        if (inspectionListFragment == null) {
            // Create the fragment
            inspectionListFragment = InspectionListFragment.newInstance(getIntent().getExtras());
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),
                    inspectionListFragment, R.id.activity_inspection_list);
        }
    }

    /**
     * The instance is scoped to the given activity, so the activity and its fragment both calling
     * this get one shared ViewModel.
     */
    public static InspectionListViewModel obtainViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(InspectionListViewModel.class);
    }

    /**************************************** 控件点击事件 ****************************************/

    public void onBack(View v) {
        finish();
    }

    /**
     * The menu opens only while showMenu holds true; null or false makes the tap do nothing.
     */
    public void onMenu(View v) {
        if (viewModel.showMenu.getValue() == null) return;
        if (!viewModel.showMenu.getValue()) return;

        if (popupDialog == null) {
            ArrayList<HashMap<String, Object>> menuData = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            map.put("text", "离线上传");
            menuData.add(map);
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("text", "全部工单");
            menuData.add(map2);
            // Each entry's "text" value is both the label shown and the key the listener switches
            // on, so renaming a label means changing its case as well.
            popupDialog = new PopupDialog(this, menuData)
                    .setListener((viewer, content) -> {
                        viewer.dismiss();
                        switch (content) {
                            case "离线上传":
                                // Offline upload opens another copy of this screen in "offline"
                                // state and forwards the type extra; it is started without a
                                // request code, so returning does not reload this list.
                                Intent intent = new Intent(this, InspectionListActivity.class);
                                intent.putExtra("state", "offline");
                                intent.putExtra("type", getIntent().getStringExtra("type"));
                                startActivity(intent);
                                break;
                            case "离线地图":
                                startActivity(new Intent(this, OfflineMapActivity.class));
                                break;
                            case "合并巡检":
                                Intent intent1 = new Intent(this, InspectionListActivity.class);
                                intent1.putExtra("state", "merge");
                                intent1.putExtra("type", getIntent().getStringExtra("type"));
                                startActivityForResult(intent1, 1);
                                break;
                            case "全部工单":
                                // The all-orders view is started with request code 1, so this list
                                // reloads when the user comes back.
                                Intent totalIntent = new Intent(this, InspectionListActivity.class);
                                totalIntent.putExtra("state", "total");
                                startActivityForResult(totalIntent, 1);
                                break;
                        }
                    });
        }
        popupDialog.showAsDropDown(v);
    }

    /**
     * 查询的时间类型
     */
    public void onSelectDateType(View v) {
        // The chosen period is written straight into the tapped TextView; nothing is sent to the
        // ViewModel here.
        TextView view = (TextView) v;
        PopupDialog dialog = new PopupDialog(this);
        dialog.setListener((viewer, content) -> {
            viewer.dismiss();
            view.setText(content);
        });
        dialog.addMenu("本日");
        dialog.addMenu("本周");
        dialog.addMenu("本月");
        dialog.addMenu("本年");
        dialog.showAsDropDown(v);
    }

    /**
     * 默认时间选择
     */
    public void onSelectDate(View v) {
        TextView view = (TextView) v;
        // The picked date is written back as yyyy-MM-dd, the same pattern used below to parse it,
        // so reopening the picker starts from the last choice.
        CustomDatePicker picker = new CustomDatePicker(this, date -> view.setText(TimeUtils.getStringDate(date, "yyyy-MM-dd")));
        picker.setCanShowPreciseTime(false);
        String default_date = view.getText().toString();

        // An empty field opens the picker on the current date; otherwise the shown text is parsed
        // and its millisecond value is used as the starting point.
        if ("".equals(default_date)) {
            picker.show(TimeUtils.getCurrentData());
        } else {
            picker.show(TimeUtils.getDate(default_date, "yyyy-MM-dd").getTime());
        }
    }
}

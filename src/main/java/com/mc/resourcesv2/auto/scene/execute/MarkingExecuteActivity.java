/*
 * Hosts the work-order execution screen: it reuses a fragment that the fragment manager already
 * holds after recreation, otherwise it adds a new one. It converts the "mapData" intent extra into
 * a map and builds `MarkingExecutePresenterImpl` with the fragment and that map. The title-bar
 * action and `onMenu` each open a drop-down menu whose one entry, "轨迹", calls the fragment's
 * `getLocation`.
 */
package com.mc.resourcesv2.auto.scene.execute;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class MarkingExecuteActivity extends BaseAppCompatActivity {
    private MarkingExecuteFragment markingExecuteFragment;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.increase_activity_marking_execute);
        // The title action builds its one-entry menu afresh on each tap and anchors it under the
        // tapped view.
        setSdkTitle("执行盯防工单",v -> {
            ArrayList<HashMap<String,Object>> dataList = new ArrayList<>();
            HashMap<String, Object> data = new HashMap<>();
            data.put("text", "轨迹");
            dataList.add(data);
            new PopupDialog(context,dataList)
                    .setListener((dialog, text) -> {
                        dialog.dismiss();
                        if("轨迹".equals(text)){
                            markingExecuteFragment.getLocation();
                        }
                    }).showAsDropDown(v);
        });

        // Looking the fragment up first means a recreated activity keeps the fragment that the
        // manager restored, instead of adding a second one.
        markingExecuteFragment =
                (MarkingExecuteFragment) getSupportFragmentManager().findFragmentById(R.id.activity_marking_execute);
        if (markingExecuteFragment == null) {
            // Create the fragment
            markingExecuteFragment = MarkingExecuteFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_marking_execute, markingExecuteFragment);
            transaction.commit();
        }

        // The presenter is created on every `onCreate`, including recreation, with the fragment
        // the activity ended up holding.
        HashMap<String, Object> parent = GsonUtils.objectToMap(getIntent().getSerializableExtra("mapData"));

        // Create the presenter
        new MarkingExecutePresenterImpl(markingExecuteFragment, parent);
    }

    /**
     * Hooked to a view click; it passes back handling to the fragment rather than finishing
     * directly.
     */
    public void onBack(View view) {
        markingExecuteFragment.onBack();
    }

    public void onMenu(View v) {
        ArrayList<HashMap<String,Object>> dataList = new ArrayList<>();
        HashMap<String, Object> data = new HashMap<>();
        data.put("text", "轨迹");
        dataList.add(data);
        // Same menu as the title action, shifted left by the `inc_dp_30` dimension; the switch
        // dispatches on the selected entry's text.
        new PopupDialog(this,dataList)
                .setListener((dialog, text) -> {
                    dialog.dismiss();
                    switch (text){
                        case "轨迹":
                            markingExecuteFragment.getLocation();
                            break;
                        case "时间轴":
                            markingExecuteFragment.getHistory();
                            break;
                        default:
                    }
                }).showAsDropDown(v,
                -(int) getResources().getDimension(R.dimen.inc_dp_30),
                0
        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}

/*
 * Hosts the screen for creating a monitoring work order. It places one CreateMonitorFragment in
 * the layout container and builds a CreateMonitorPresenterImpl from that fragment, a source key
 * and two maps taken from the intent extras. Both the toolbar back handler and the system back key
 * are passed to the fragment, which decides whether to close.
 */
package com.mc.resourcesv2.auto.scene.create;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.HashMap;

/**
 * 创建盯防工单
 */

public class CreateMonitorActivity extends BaseAppCompatActivity {
    private CreateMonitorFragment createMonitorFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_create_monitor);

        setSdkTitle("创建盯防工单");
        // After a configuration change the fragment manager restores the earlier fragment into
        // this container, so it is looked up first and only created when absent; otherwise a
        // second copy would be added.
        createMonitorFragment = (CreateMonitorFragment) getSupportFragmentManager().findFragmentById(R.id.activity_create_monitor);
        if (createMonitorFragment == null) {
            createMonitorFragment = CreateMonitorFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_create_monitor, createMonitorFragment);
            transaction.commit();
        }

        // 标注来源的key
        String markOrderResource = getIntent().getStringExtra("markOrderResource");

        // 转换orderMap数据
        Object orderMapObject = getIntent().getSerializableExtra("orderMap");
        HashMap<String, Object> orderMap = GsonUtils.objectToMap(orderMapObject);

        // 转换mapData数据
        Object mapDataObject = getIntent().getSerializableExtra("mapData");
        HashMap<String, Object> mapData = GsonUtils.objectToMap(mapDataObject);

        // commit() runs later, so the fragment's lifecycle callbacks come after this method
        // returns, and by then the presenter has been built.
        new CreateMonitorPresenterImpl(createMonitorFragment, markOrderResource, orderMap, mapData);
    }

    /**
     * 返回请求
     */
    public void onBack(View v) {
        createMonitorFragment.onBack();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity by itself; the fragment
        // either finishes it or replays its close action.
        createMonitorFragment.onBack();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }
}

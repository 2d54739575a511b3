/*
 * Hosts the cascade-deletion apply list screen. onCreate sets the layout, then places the list
 * fragment into the container view, reusing a fragment the manager already holds there.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list;

import android.os.Bundle;
import android.view.View;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;

public class AssociationDeletionApplyListActivity extends BaseAppCompatActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_association_deletion_apply_list_act);
        // This must follow setContentView, because the fragment container view comes from that
        // layout.
        setupViewFragment();
    }

    /**
     * 初始化内容界面
     */
    private void setupViewFragment() {
        // After the activity is recreated the manager can already hold the fragment, so that one
        // is reused rather than a second one being added.
        AssociationDeletionApplyListFragment fragment = findFragment();
        if(fragment == null) {
            fragment = AssociationDeletionApplyListFragment.newInstance();
        }
        ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(),fragment,R.id.association_deletion_apply_list_act);
    }

    /**
     * 查找已添加的级联删除申请列表界面
     * @return 已存在的界面，没有时为 null
     */
    private AssociationDeletionApplyListFragment findFragment() {
        return (AssociationDeletionApplyListFragment) getSupportFragmentManager().findFragmentById(R.id.association_deletion_apply_list_act);
    }

    /**
     * Takes a View so it can be wired up as a click handler; it only finishes the activity.
     */
    public void onBack(View view) { finish(); }

    /**
     * 界面是否可用
     *
     * @return 是否是可用的
     */
    @Override protected boolean isCompatible() { return true; }
}

/*
 * Hosts an app-manager fragment, obtained by ARouter path, inside this page's frame layout.
 * initData copies the selected type from the launching intent into the view model. initView then
 * passes it to the fragment as an argument under the same key before adding the fragment, so
 * initData must run first. The title's right button opens app search, flagged as coming from the
 * manager.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityMyAppBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoMyAppViewModel;

public class WeiWoMyAppActivity extends WeiWoBaseActivity<WeiwoActivityMyAppBinding, WeiWoMyAppViewModel> {
    Fragment fragment;
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_my_app;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {
        super.initData();
        // This is null when the launching intent lacks the extra, and the null is passed on to the
        // fragment as it is.
        viewModel.selected = getIntent().getStringExtra("WeiWoMyAppActivityParam_selected_type_key");
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setPadding(context,binding.titleBar);
        fragment = (Fragment) ARouter.getInstance().build("/appshop/WeiWoAppManagerFragment").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("WeiWoMyAppActivityParam_selected_type_key", viewModel.selected);
        // The arguments are set before the add transaction, so the fragment has them when it is
        // created.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout,fragment).commit();

        binding.titleBar.setLeftOnClickListener(view -> {finish();});

        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));

        binding.titleBar.setRightOnClickListener(view -> ARouter.getInstance().build("/appshop/WeiWoSearchAppActivity")
                .withBoolean("WeiWoSearchAppActivityParam_form_manager_tag",true)
                .navigation());

        // The root layout, an explain image and a preference key are handed to the base class's
        // showExplain.
        showExplain(binding.rlRootLayout, R.mipmap.explain_main_app_manager, "sp_is_show_explain_main_app_manager");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This calls the fragment's onResume on every activity resume, on top of the callbacks the
        // fragment manager delivers; it needs fragment to have been set in initView by then.
        fragment.onResume();
    }
}

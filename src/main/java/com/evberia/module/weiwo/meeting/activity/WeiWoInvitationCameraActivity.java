/*
 * Opens a screen whose back action in the title bar closes it. During initData it asks the view
 * model for surveillance camera data, then passes the view model the invitation's participant list
 * and conference id from the launching intent.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityInvitationCameraBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoInvitationCameraViewModel;

import java.util.List;

public class WeiWoInvitationCameraActivity extends WeiWoBaseActivity<WeiwoActivityInvitationCameraBinding, WeiWoInvitationCameraViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_invitation_camera;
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
        // The camera request starts before peoples and conferenceId are assigned below. Anything
        // it reads from those two fields at call time sees their earlier values.
        viewModel.getSurveillanceCamera();
        // Unchecked raw cast. When the intent has no peoples extra, the field becomes null.
        viewModel.peoples = (List) getIntent().getSerializableExtra("peoples");
        viewModel.conferenceId = getIntent().getStringExtra("conference_id");
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

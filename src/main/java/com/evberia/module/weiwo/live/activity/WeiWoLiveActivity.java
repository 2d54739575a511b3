package com.evberia.module.weiwo.live.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.live.BR;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLiveBinding;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveViewModel;

/**
 * The live rooms. Entering a room goes through the view model (room info, then the pin dialog
 * when the room has one); the title bar's right text opens the replays.
 */
public class WeiWoLiveActivity extends WeiWoBaseActivity<WeiwoActivityLiveBinding, WeiWoLiveViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_live;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setWeiwoTitleText("直播间");
        binding.titleBar.setLeftOnClickListener(v -> finish());
        binding.titleBar.setRightText("直播回放");
        binding.titleBar.setWeiwoTitleRightTextIsShow(true);
        binding.titleBar.setRightOnClickListener(v -> ARouter.getInstance().build("/live/WeiWoLiveReplayActivity").navigation());
        viewModel.initRecyclerView();
        viewModel.getLivingRoom();
    }
}

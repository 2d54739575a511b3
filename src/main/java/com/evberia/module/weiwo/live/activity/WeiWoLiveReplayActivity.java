package com.evberia.module.weiwo.live.activity;

import android.os.Bundle;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.live.BR;
import com.evberia.module.weiwo.live.R;
import com.evberia.module.weiwo.live.databinding.ActivityWeiwoLiveReplayBinding;
import com.evberia.module.weiwo.live.viewModel.WeiWoLiveReplayViewModel;

/**
 * The live replays, a page at a time; a replay with a pin asks for it first.
 */
public class WeiWoLiveReplayActivity extends WeiWoBaseActivity<ActivityWeiwoLiveReplayBinding, WeiWoLiveReplayViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.activity_weiwo_live_replay;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.titleBar.setWeiwoTitleText("直播回放");
        binding.titleBar.setLeftOnClickListener(v -> finish());
        viewModel.initRecyclerView();
    }
}

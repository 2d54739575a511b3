/*
 * Shows a settings page built on the mine layout and view model, with the user's head image and
 * block list. initView loads the user and the blocks when a stored account exists, and otherwise
 * posts a request for the login dialog. Refresh events on the home-blocks channel reload the
 * blocks for the logged-in user id from LocalConstants, and theme events recolor the bold title.
 */
package com.evberia.module.weiwo.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.app.App;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoFragmentMineNewBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoSettingActivity extends WeiWoBaseActivity<WeiwoFragmentMineNewBinding, WeiWoMineViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_mine_new;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

        LiveEventBus.get("livedatabus_weiwo_home_blocks_refresh", boolean.class).observe(this, aBoolean -> {
            // The refresh takes the user id from the stored login info at event time, not from the
            // view model.
            String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
            viewModel.getMyBlocks(user_id);
        });

        //订阅换肤事件
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, aBoolean -> changeThemeColor());
    }

    @Override
    public void initView() {
        super.initView();
        String account = WeiWoUserUtils.getAccount();
        Logger.e("WeiWoLoginInfo", "WeiWoLoginInfo:" + viewModel.weiWologinInfo.toString());
        if (!TextUtils.isEmpty(account)) {
            viewModel.getUserByAccount(WeiWoUserUtils.getAccount());
            // The first block load uses viewModel.userId as it stands straight after
            // getUserByAccount is called, while the refresh observer uses the stored login info
            // id.
            viewModel.getMyBlocks(viewModel.userId);
        } else {
            // With no account nothing is fetched, and the app-wide live event asks for the login
            // dialog instead.
            App.SHOW_LOGIN_DIALOG_LIVEEVENT.postValue(true);
        }

        StatusBarUtil.setPadding(this,binding.titleBar);
        String headPath = LocalConstants.getInstance().getHeadPath();
        // The stored head path is loaded as a bitmap with the view model's request options.
        Glide.with(this).asBitmap().load(headPath).apply(viewModel.options).into(binding.ivUserIcon);
        // Both title buttons close the page.
        binding.titleBar.setRightOnClickListener(view -> {
            finish();
        });
        binding.titleBar.setLeftOnClickListener(view -> {
            finish();
        });
        // Bold is set in code on the title text view, and changeThemeColor changes only its color.
        binding.titleBar.getMeetingTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        if(binding!=null&&binding.titleBar!=null){
            binding.titleBar.getMeetingTitle().setTextColor(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color));
        }
    }
}

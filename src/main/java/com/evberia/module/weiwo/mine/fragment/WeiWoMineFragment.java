/*
 * Personal-page fragment backed by weiwo_fragment_mine_new and WeiWoMineViewModel. initData loads
 * the user for the stored account and that user's blocks. initView pads the title bar below the
 * status bar, loads the avatar with Glide and makes both title-bar buttons finish the host
 * activity. A blocks-refresh event reloads blocks for the logged-in user id, and a theme event
 * recolours the title bar. Back presses are routed to the close icon unless hadIntercept is set.
 */
package com.evberia.module.weiwo.mine.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoFragmentMineNewBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoMineViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMineFragment extends WeiWoBaseFragment<WeiwoFragmentMineNewBinding, WeiWoMineViewModel> {

    /**
     * When true, onBackPressed returns false and leaves the back press to the default handling.
     */
    private boolean hadIntercept = false;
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
        // Observers are tied to this fragment's lifecycle, so events arrive only while it is
        // active and stop once it is destroyed.
        LiveEventBus.get("livedatabus_weiwo_home_blocks_refresh", boolean.class).observe(
                WeiWoMineFragment.this, aBoolean -> {
                    // The user id is read from LocalConstants when the event arrives, so a refresh
                    // uses whatever login info is current at that moment.
                    String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
                    viewModel.getMyBlocks(user_id);
                });
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(
                WeiWoMineFragment.this, aBoolean -> {
                    changeThemeColor();
                });
    }

    @Override
    public void initData() {
        super.initData();
        Logger.e("WeiWoLoginInfo","WeiWoLoginInfo:"+ viewModel.weiWologinInfo.toString());
        String account = WeiWoUserUtils.getAccount();
        viewModel.getUserByAccount(account);
        // Uses the view model's userId field, not the LocalConstants id that the refresh handler
        // above uses.
        viewModel.getMyBlocks(viewModel.userId);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(getContext(), binding.titleBar);
        String headPath = LocalConstants.getInstance().getHeadPath();
        // asBitmap decodes the head path as a still bitmap, so an animated source shows only one
        // frame.
        Glide.with(this).asBitmap().load(headPath).apply(viewModel.options).into(binding.ivUserIcon);
        // Both buttons cast the context to Activity, so the fragment must be hosted directly in an
        // activity.
        binding.titleBar.setRightOnClickListener(view -> ((Activity) getContext()).finish());
        binding.titleBar.setLeftOnClickListener(view -> ((Activity) getContext()).finish());
        binding.titleBar.getMeetingTitle().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    public boolean onBackPressed() {
        if(hadIntercept){
            return false;
        }
        // callOnClick runs the close icon's listener directly, so Back behaves like tapping close.
        // If no listener is set, nothing happens, but the press is still consumed.
        binding.ivClose.callOnClick();
        return true;
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // The theme event can arrive before the views are bound, so the method returns early when
        // they are missing.
        if(binding == null || binding.titleBar == null){return;}
        binding.titleBar.getMeetingTitle().setTextColor(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color));
        // The title text takes the skin's theme text colour, while the left icon is tinted with
        // the fixed white resource.
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
    }
}

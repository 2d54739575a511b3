/*
 * Lists the user's waiting meetings with pull-to-refresh, a marquee notice and a share menu. Four
 * event-bus keys for meeting creation, cancellation and refusal feed one shared observer, which
 * reloads the list on true. The view model's loadDataFinishLiveEvent closes the refresh spinner
 * once loading ends. A theme-change event re-tints the floating button, and the back key closes an
 * open share menu before leaving the screen.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingMainBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMainViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingMainActivity extends WeiWoBaseActivity<WeiwoActivityMeetingMainBinding, WeiWoMeetingMainViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_meeting_main;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_creat_finish", boolean.class).observe(this, observer);
        LiveEventBus.get("livedatabus_weiwo_meeting_cancel", boolean.class).observe(this, observer);
        LiveEventBus.get("livedatabus_weiwo_meeting_refuse", boolean.class).observe(this, observer);
        LiveEventBus.get("livedatabus_weiwo_creat_meeting_success", boolean.class).observe(this, observer);
        // The theme event ignores its value and re-applies the skin colors every time.
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, isTrue -> changeThemeColor());
        // Only a true signal ends the refresh. A false one leaves the spinner running.
        viewModel.loadDataFinishLiveEvent.observe(this, isTrue ->{
            if(isTrue){
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.regToWx();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setPadding(context, binding.titleBar);
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> viewModel.getWaitMeeting(viewModel.userId));
        // Set once from the list size at this moment, before any reload. True means the list is
        // non-empty.
        viewModel.showNoDateIconFiled.set(viewModel.meetBeanList.size() > 0);
        viewModel.getMarqueeData();
        // The marquee is built from viewModel.notice right after getMarqueeData is called, so it
        // uses whatever notice holds at that point.
        viewModel.initMarqueeView(viewModel.notice);
        viewModel.initMeetingRecyclerview();
        binding.titleBar.setRightOnClickListener(view -> ARouter.getInstance().build("/meeting/WeiwoFinishMeetingActivity").navigation());
        binding.titleBar.setLeftOnClickListener(view -> finish());
        // Both share buttons only show a short toast with their label.
        binding.shareMean.setOnLeftClickListener(view -> ToastCommon.getCommon().showShort("微信"));
        binding.shareMean.setOnRightClickListener(view -> ToastCommon.getCommon().showShort("短信"));
    }

    /**
     * Shared by the four reload keys, so any of them triggers the same getWaitMeeting call.
     */
    Observer<Boolean> observer = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isClearEditText) {
            if (isClearEditText) {
                viewModel.getWaitMeeting(viewModel.userId);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The first back press dismisses a visible share menu and consumes the key. Only a
            // press with the menu hidden reaches the default handling.
            if(binding.shareMean.isShow()){
                binding.shareMean.hide();
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        int color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
        // Skips tinting when the binding or the floating button is not available.
        if(binding != null && binding.btnDragFloatAction != null) {
            binding.btnDragFloatAction.setBackgroundTintList(colorStateList);
            binding.btnDragFloatAction.setTextColor(color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen refreshes the list.
        viewModel.getWaitMeeting(viewModel.userId);
    }
}

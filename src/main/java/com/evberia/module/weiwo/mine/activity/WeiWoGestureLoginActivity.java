/*
 * Shows a switch that turns gesture-password login on or off for the current account, with all
 * values stored per account in shared preferences. Each onResume rebuilds the switch: the
 * account's flag and saved gesture password set its checked state, and a last password stored
 * under the account in "security_prefs" decides whether toggling is allowed. When it is allowed,
 * each toggle writes the flag, and turning it on with no saved gesture password opens the gesture
 * setup screen; coming back from that screen runs onResume again, which reloads the values.
 */
package com.evberia.module.weiwo.mine.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.mine.BR;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityGestureLoginBinding;
import com.evberia.module.weiwo.mine.viewModel.WeiWoGestureLoginViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoGestureLoginActivity extends WeiWoBaseActivity<WeiwoActivityGestureLoginBinding,WeiWoGestureLoginViewModel> {


    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_gesture_login;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        //订阅换肤事件
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                changeThemeColor();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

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
        // The back icon gets a fixed tint here rather than a skinned color, so changeThemeColor
        // leaves it alone.
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(Color.parseColor("#222222")));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Drop the old listeners before setChecked below. Restoring the saved state must not write
        // the flag or open the gesture setup screen.
        binding.switchGestureLoginSelect.setOnCheckedChangeListener(null);
        binding.switchGestureLoginSelect.setOnClickListener(null);
        // Setting a click listener, even a null one, makes a view clickable again, so clickable is
        // turned off after the reset; the branch below turns it back on only when a last password
        // exists.
        binding.switchGestureLoginSelect.setClickable(false);

        // With no account the switch stays unclickable, has no listeners and keeps whatever
        // checked state it had.
        if (TextUtils.isEmpty(viewModel.account)){
            return;
        }
        String lastPass = SPCommon.getCommon("security_prefs").getString(viewModel.account);
        viewModel.selectTrue = SPCommon.getCommon("share").getBoolean("isHandP"+viewModel.account);
        viewModel.handPass = SPCommon.getCommon("share").getString("isHandP_passWord"+viewModel.account);
        // The switch shows on only when the flag is true and a gesture password is saved; a true
        // flag with an empty password shows off.
        binding.switchGestureLoginSelect.setChecked(viewModel.selectTrue && !TextUtils.isEmpty(viewModel.handPass));

        if (TextUtils.isEmpty(lastPass)) {
            binding.switchGestureLoginSelect.setOnClickListener(view -> {
                // The switch toggles itself before this listener runs, so it is forced back off
                // and stays off until a password login has stored a last password.
                binding.switchGestureLoginSelect.setChecked(false);
                ToastCommon.getCommon().showShort("先进行账号密码登录，在开始手势密码");
            });
        } else {
            binding.switchGestureLoginSelect.setClickable(true);
            binding.switchGestureLoginSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // viewModel.account and handPass are read when the toggle happens, so they hold
                // the values loaded by the latest onResume.
                SPCommon.getCommon("share").put("isHandP"+viewModel.account,isChecked);
                if (isChecked && TextUtils.isEmpty(viewModel.handPass)){
                    ARouter.getInstance().build("/mine/GestureSetActivity").navigation();
                }
            });
        }
    }

    @Override
    public void changeThemeColor(){
        super.changeThemeColor();
        Drawable thumbDrawable = SkinCompatResources.getInstance().getDrawable(R.drawable.switch_custom_thumb_selector);
        Drawable trackDrawable = SkinCompatResources.getInstance().getDrawable(R.drawable.switch_custom_track_selector);
        if(binding!=null&&binding.switchGestureLoginSelect!=null){
            binding.switchGestureLoginSelect.setThumbDrawable(thumbDrawable);
            binding.switchGestureLoginSelect.setTrackDrawable(trackDrawable);
        }
    }
}

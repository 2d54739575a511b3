/*
 * Turns a meeting token into a meeting lookup. The token comes either from the "token" query
 * parameter of a VIEW intent's URI or from the first clipboard item's text. Either way it is
 * stored on the view model, and getMeetingInfo is called to fetch the meeting. A missing token
 * shows a failure toast and calls hideView(true). The title bar's right button repeats the lookup,
 * its left button closes the screen, and a permission result for the view model's request code
 * leads on to joinMeeting. The current skin's theme colors are applied to the title bar and join
 * button.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.ActivityMeetingOpenByUrlBinding;
import com.evberia.module.weiwo.meeting.viewModel.MeetingOpenByUrlViewModel;

import skin.support.content.res.SkinCompatResources;

public class MeetingOpenByUrlActivity extends WeiWoBaseActivity<ActivityMeetingOpenByUrlBinding, MeetingOpenByUrlViewModel> {
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_open_by_url;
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
        Intent intent = getIntent();
        String action = intent.getAction();
        //使用系统剪切板操作剪切板内容
        try {
            // A VIEW intent carries the token in its URI query. For a URI ending in ?token=abc the
            // token becomes "abc". A URI without that parameter gives null, and null is still
            // passed on to getMeetingInfo because only a missing URI takes the failure branch.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = intent.getData();
                if (data != null) {
                    viewModel.token = data.getQueryParameter("token");//获取URI中某个参数的值
                    viewModel.getMeetingInfo();
                } else {
                    ToastCommon.getCommon().showShort("获取会议信息失败");
                    viewModel.hideView(true);
                }
            } else {
                // Any other launch action reads the primary clip. The whole text of its first item
                // is used as the token as-is, with no parsing. No clip, zero items or an item
                // without text leave the token null.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = clipboardManager.getPrimaryClip();
                ClipData.Item item = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0) : null;
                viewModel.token = item != null && item.getText() != null ? item.getText().toString() : null;
                // Only null counts as failure here; an empty or unrelated string still goes to
                // getMeetingInfo.
                if (viewModel.token == null) {
                    ToastCommon.getCommon().showShort("获取会议信息失败");
                    viewModel.hideView(true);
                } else {
                    viewModel.getMeetingInfo();
                }
            }

        } catch (Exception e) {
            // An exception from either branch is only printed, so initData carries on and the
            // refresh listener below is still installed.
            e.printStackTrace();
        }


        // The right button re-runs the lookup with whatever token was stored above, including
        // null.
        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getMeetingInfo();
            }
        });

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

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for REQUEST_PERMISSION_CODE are handled here. Joining requires every
        // requested permission to be granted.
        if (requestCode == MeetingOpenByUrlViewModel.REQUEST_PERMISSION_CODE) {
            if (viewModel.hasAllPermissionsGranted(grantResults)) {
                viewModel.joinMeeting();
            } else {
                ToastCommon.getCommon().showShort("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            }
        }
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // Colors are read through SkinCompatResources, so the active skin decides them. The text
        // color is read twice: as a plain int for text and as a ColorStateList for icon and button
        // tints.
        int weiwo_theme_color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
        int weiwo_theme_text_color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);

        ColorStateList weiwo_theme_text_color_foreground = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color);
        ColorStateList weiwo_theme_color_background = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);

        // Views are touched only when the binding exists; otherwise the colors read above are
        // dropped.
        if (binding != null) {
            binding.llTitleBarLayout.setBackgroundColor(weiwo_theme_color);
            binding.titleBar.setWeiwoTitleTextColor(weiwo_theme_text_color);
            binding.titleBar.getLeftIcon().setImageTintList(weiwo_theme_text_color_foreground);
            binding.titleBar.getRightIcon().setImageTintList(weiwo_theme_text_color_foreground);
            binding.joinMeeting.setBackgroundTintList(weiwo_theme_color_background);
            binding.joinMeeting.setTextColor(weiwo_theme_text_color);

        }
    }

}

/*
 * Shows one person's profile, taking the person from whichever of three serializable intent extras
 * is present, and lets the user share the profile or toggle attention. initData fills the view
 * model's personEntity, contactBean and meetingPersonEntity, records a recent contact and starts
 * lookups by id or account. Later person data arrives through liveDataperson, which
 * initViewObservable copies into both the view model and the binding. The share dialog built in
 * initView reads viewModel.personEntity only when an option is tapped, so it uses the latest value
 * from that observer. A theme-change event on the bus reapplies the skinned switch drawables.
 */
package com.evberia.module.weiwo.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.dialog.ShareBottomSelectDialog;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityPersonInfoBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoPersonInfoViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.support.content.res.SkinCompatResources;

public class WeiWoPersonInfoActivity extends WeiWoBaseActivity<WeiwoActivityPersonInfoBinding, WeiWoPersonInfoViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_person_info;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // regToWx is called before any extras are read, ahead of the share actions that initView
        // wires up.
        viewModel.regToWx();
        Intent intent = getIntent();
        viewModel.personEntity = (PersonEntity) intent.getSerializableExtra("WeiWoPersonInfoActivityParam_person");
        viewModel.contactBean = (ContactBean) intent.getSerializableExtra("WeiWoPersonInfoActivityParam_contact");
        viewModel.meetingPersonEntity = (PersonEntity) intent.getSerializableExtra("WeiWoPersonInfoActivityParam_meeting_person");
        // The extra may be null here; the binding is set again each time liveDataperson emits.
        binding.setPerson(viewModel.personEntity);
        if (viewModel.personEntity != null) {
            viewModel.setRecentContact(viewModel.personEntity.getAccount(), viewModel.personEntity.getName());
            viewModel.queryContactNet(viewModel.personEntity.getId());
            if (!TextUtils.isEmpty(viewModel.personEntity.getName())) {
                // Last two characters of the name are shown as the avatar text
                String substring = viewModel.personEntity.getName().substring(Math.max(0, viewModel.personEntity.getName().length() - 2), viewModel.personEntity.getName().length());
                // Worked example: for a name of length 5 the start index is 3, giving the last two
                // characters, while for a one-character name Math.max clamps the start to 0 so the
                // whole name is used.
                viewModel.shortUserName.set(substring);
            }
        }
        // The three branches are independent, so if several extras are present each runs in turn
        // and the last non-null one decides shortUserName and the final setRecentContact call.
        if (viewModel.contactBean != null) {
            // A person passed as a contact starts with attention on, and the switch is checked to
            // match before the user lookup by account.
            viewModel.isAttention = true;
            viewModel.setRecentContact(viewModel.contactBean.getAccount(), viewModel.contactBean.getName());
            binding.switchAttentionSelect.setChecked(viewModel.isAttention);
            viewModel.getUser(viewModel.contactBean.getAccount());
            if (!TextUtils.isEmpty(viewModel.contactBean.getName())) {
                String substring = viewModel.contactBean.getName().substring(Math.max(0, viewModel.contactBean.getName().length() - 2), viewModel.contactBean.getName().length());
                viewModel.shortUserName.set(substring);
            }
        }
        if (viewModel.meetingPersonEntity != null) {
            viewModel.setRecentContact(viewModel.meetingPersonEntity.getAccount(), viewModel.meetingPersonEntity.getName());
            viewModel.getUser(viewModel.meetingPersonEntity.getAccount());
            // The switch stays visible when the login info is null or its account is empty,
            // because the comparison below needs a non-empty account.
            WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
            // Hide the attention switch when viewing one's own profile
            if (weiWoLoginInfo != null && !TextUtils.isEmpty(weiWoLoginInfo.getAccount()) && weiWoLoginInfo.getAccount().equals(viewModel.meetingPersonEntity.getAccount())) {
                binding.switchAttentionSelect.setVisibility(View.GONE);
            }
        }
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
        // The back icon tint comes from getResources rather than SkinCompatResources.
        ColorStateList color = ColorStateList.valueOf(getResources().getColor(R.color.black_222222));
        binding.titleBar.getLeftIcon().setImageTintList(color);
        // The right title-bar button opens a share dialog; both options build their message with
        // bulileMessage from viewModel.personEntity as it stands at tap time, and the Dialog and
        // view id arguments are not used.
        binding.titleBar.setRightOnClickListener(v -> new ShareBottomSelectDialog(context, new ShareBottomSelectDialog.OnClickListener() {
            @Override
            public void onWebChatClick(Dialog superDialog, int viewID) {
                viewModel.shareWechat(viewModel.bulileMessage(viewModel.personEntity));
            }

            @Override
            public void onShortLetterClick(Dialog superDialog, int viewID) {
                viewModel.sendSms(viewModel.bulileMessage(viewModel.personEntity));
            }
        }).show());
    }

    @Override
    public void initViewObservable() {
        viewModel.liveDataperson.observe(this, new Observer<PersonEntity>() {
            @Override
            public void onChanged(PersonEntity person) {
                // Keeping viewModel.personEntity in step matters because the share handlers read
                // it from the view model, not from the binding.
                viewModel.personEntity = person;
                binding.setPerson(person);
            }
        });
        // Any value posted on this key triggers a redraw; the Boolean payload itself is ignored.
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                changeThemeColor();
            }
        });
    }


    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        // Both drawables are fetched through SkinCompatResources so the active skin applies; if
        // the binding or switch is null they are loaded but not set.
        Drawable trackSelector = SkinCompatResources.getInstance().getDrawable(R.drawable.switch_custom_track_selector);
        Drawable thumbSelector = SkinCompatResources.getInstance().getDrawable(R.drawable.switch_custom_thumb_selector);
        if (binding != null && binding.switchAttentionSelect != null) {
            binding.switchAttentionSelect.setTrackDrawable(trackSelector);
            binding.switchAttentionSelect.setThumbDrawable(thumbSelector);
        }
    }

}

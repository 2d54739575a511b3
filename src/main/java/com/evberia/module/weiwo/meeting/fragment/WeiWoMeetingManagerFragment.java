/*
 * Runs the in-meeting management screen. On every resume it copies the meeting JSON, the
 * participant JSON, the participant id, the guest flag and the style type from the fragment
 * arguments into the view model, then restyles the layout and asks the view model for the
 * conference status. Admin status is true only when the meeting's owner id equals the view model's
 * userId, and setMeetingBean works it out again whenever a new meeting arrives. setPersonEntities
 * turns picked people into an add-member request sent through the view model.
 */
package com.evberia.module.weiwo.meeting.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoFragmentMeetingManagerLayoutBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingManagerViewModel;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingManagerFragment
        extends WeiWoBaseFragment<WeiwoFragmentMeetingManagerLayoutBinding, WeiWoMeetingManagerViewModel> {

    /**
     * Argument key for the style type, read here and by the member list fragment; both fall back
     * to 10004 when the key is missing.
     */
    public final static String BG_TYPE = "WeiWoMeetingManagerFragment_bg_type";
    /**
     * Holds the list most recently passed to setPersonEntities; nothing else in this class writes
     * it.
     */
    List<PersonEntity> personEntities;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_meeting_manager_layout;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    /**
     * Called from onResume rather than by the base class, so it calls super.initData itself; it
     * expects getArguments to be non-null.
     */
    public void initNewData() {
        super.initData();
        Bundle bundle = getArguments();
        viewModel.meetingJson = bundle.getString("WeiWoMeetingInProgressActivity_meeting_json_key");
        // A missing meeting object is allowed for here, because the admin check below tests
        // meetingBean for null first.
        viewModel.meetingBean = JSON.parseObject(viewModel.meetingJson, MeetingBean.class);
        viewModel.inMeetingPeopleJson = bundle.getString("WeiWoMeetingInProgressActivity_in_meeting_people_json");
        viewModel.participantId = bundle.getString("WeiWoMeetingInProgressActivity_participant_id");
        viewModel.isGuest = bundle.getBoolean("WeiWoMeetingInProgressActivity_isGuest_key", false);
        // Example: owner id "u1" and userId "u1" give true; if either id is empty, or they differ,
        // the result is false.
        viewModel.isAdmin = viewModel.meetingBean != null
                && !TextUtils.isEmpty(viewModel.meetingBean.getOwnaUser_id())
                && !TextUtils.isEmpty(viewModel.userId)
                && viewModel.meetingBean.getOwnaUser_id().equals(viewModel.userId);
        // Copies the flag into the observable field so that views bound to it in the layout
        // update.
        viewModel.isAdminField.set(viewModel.isAdmin);
        viewModel.type = bundle.getInt(BG_TYPE, 10004);


        // Fills the participant data from the raw JSON before the view step reads it.
        viewModel.initInMeetingPeoples(viewModel.inMeetingPeopleJson);
        regToWx();

        // initNewView runs right after this in onResume and sets this layout's visibility again
        // from isGuest, so the later value is what shows.
        binding.rlBottomMeanLayout.setVisibility(viewModel.isAdmin ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after initNewData, because the style choice and the guest check read viewModel.type
     * and viewModel.isGuest.
     */
    public void initNewView() {
        super.initView();
        viewModel.initTabLayout();

        // 10004 picks the dark style and 10003 the light one; any other value leaves the layout's
        // current styling untouched.
        if (10004 == viewModel.type) {
            setDarkStyle();
        } else if (10003 == viewModel.type) {
            setLightStyle();
        }

        if (viewModel.isGuest) {
            binding.rlBottomMeanLayout.setVisibility(View.GONE);
        } else {
            binding.rlBottomMeanLayout.setVisibility(View.VISIBLE);
        }

        // Runs last, after the views are styled.
        viewModel.getConferencesStatus();

    }

    /**
     * Runs every time the fragment resumes, so the arguments are read again, registration is
     * repeated and the status is fetched anew each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initNewData();
        initNewView();
    }

    /**
     * Shows the top background, zeroes the tab area margins and applies white text, tints and the
     * dark icon set.
     */
    private void setDarkStyle() {

        RelativeLayout.LayoutParams tabLayoutLayoutParams
                = (RelativeLayout.LayoutParams) binding.llTabLayout.getLayoutParams(); // 获取布局参数

        binding.ivTopBg.setVisibility(View.VISIBLE);
        binding.rlMeetingManagerBottomLayout.setBackgroundColor(Color.parseColor("#ee151E35"));
        binding.tvJionMeetingMemberTitle.setTextColor(Color.WHITE);

        // Clears any margins the light style may have set earlier, because both styles reuse the
        // same LayoutParams object.
        tabLayoutLayoutParams.setMargins(0, 0, 0, 0); // 设置边距（左、上、右、下）
        binding.llTabLayout.setLayoutParams(tabLayoutLayoutParams); // 更新布局参数
        binding.rlBottomMeanLayout.setBackgroundColor(Color.parseColor("#2B3552"));

        binding.ivMeetingMembers.setVisibility(View.VISIBLE);
        binding.ivWaitLeftIcon.setVisibility(View.GONE);
        binding.ivArrowDown.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.white));

        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.weiwo_gray_search_text_hint_color_999999),
                ContextCompat.getColor(getContext(), R.color.grayE5E5E5));
        binding.ivDownOrTop.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
        binding.vLine.setBackgroundColor(Color.parseColor("#242D48"));
        //全员禁言根据状态设置
        binding.tvMeetingShareTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        binding.tvInvitationAllTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        binding.tvInvitationCameraTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        binding.tvInvitationClickTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        binding.tvLockingTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));

        binding.ivInvitationCameraArrowRight.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.white));
        binding.ivInvitationArrowRight.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.white));
        binding.ivLockingArrowRight.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.white));

        binding.ivMeetingSilenceIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_meeting_silence_dark));
        binding.ivMeetingShareIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_meeting_share_dark));
        binding.ivInvitationAllIcon.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_add_member_dark));
        binding.ivInvitationCameraIcon.setImageResource(R.mipmap.icon_meeting_camera_dark);
        binding.ivInvitationClickIcon.setImageResource(R.mipmap.icon_invitation_click_dark);
        binding.ivLockingIcon.setImageResource(R.mipmap.icon_meeting_locking_dark);

        // Must follow the title colour settings: it replaces this title's text and colour. A
        // muteState of "0" shows the mute-all label; any other value shows the unmute label in
        // red.
        if (viewModel.muteState.equals("0")) {
            binding.tvMeetingSilenceTitle.setText("全员禁言");
            binding.tvMeetingSilenceTitle.setTextColor(context.getResources().getColor(R.color.white));

        } else {
            binding.tvMeetingSilenceTitle.setText("全员解禁");
            binding.tvMeetingSilenceTitle.setTextColor(context.getResources().getColor(R.color.red));


        }

    }

    /**
     * Hides the top background, gives the tab area rounded white backgrounds with margins, and
     * applies dark text, tints and the light icon set.
     */
    private void setLightStyle() {
        RelativeLayout.LayoutParams tabLayoutLayoutParams
                = (RelativeLayout.LayoutParams) binding.llTabLayout.getLayoutParams(); // 获取布局参数

        binding.ivTopBg.setVisibility(View.GONE);
        binding.rlMeetingManagerBottomLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        binding.llTabLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_background_whiteffffff_radius15));
        binding.tvJionMeetingMemberTitle.setTextColor(Color.BLACK);
        // Margins of 16, 40, 16 and 180 dp are turned into pixels for this screen's density by
        // dip2px.
        tabLayoutLayoutParams.setMargins(
                DisplayCommon.getCommom().dip2px(getContext(), 16),
                DisplayCommon.getCommom().dip2px(getContext(), 40),
                DisplayCommon.getCommom().dip2px(getContext(), 16),
                DisplayCommon.getCommom().dip2px(getContext(), 180)); // 设置边距（左、上、右、下）
        binding.llTabLayout.setLayoutParams(tabLayoutLayoutParams); // 更新布局参数
        binding.rlBottomMeanLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_background_whiteffffff_top_radius15));

        binding.ivMeetingMembers.setVisibility(View.GONE);
        binding.ivWaitLeftIcon.setVisibility(View.VISIBLE);
        binding.ivArrowDown.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.black));

        binding.tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black_222222),
                ContextCompat.getColor(getContext(), R.color.black_222222));
        binding.ivDownOrTop.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.black)));
        binding.vLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        binding.tvMeetingSilenceTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black_222222));
        binding.tvMeetingShareTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black_222222));
        binding.tvInvitationAllTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black_222222));
        binding.tvInvitationCameraTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black_222222));
        binding.tvInvitationClickTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black_222222));
        binding.tvLockingTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black_222222));

        binding.ivInvitationCameraArrowRight.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.black));
        binding.ivInvitationArrowRight.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.black));
        binding.ivLockingArrowRight.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.black));

        // These icons are loaded through SkinCompatResources, so an active skin can supply
        // replacements; the dark style loads its icons directly with ContextCompat.
        Drawable silenceIcon = SkinCompatResources.getInstance().getDrawable(context, R.mipmap.icon_meeting_silence_light);
        binding.ivMeetingSilenceIcon.setBackground(silenceIcon);

        Drawable shareIcon = SkinCompatResources.getInstance().getDrawable(context, R.mipmap.icon_meeting_share_light);
        binding.ivMeetingShareIcon.setBackground(shareIcon);

        Drawable addMemberIcon = SkinCompatResources.getInstance().getDrawable(context, R.mipmap.icon_add_member_light);
        binding.ivInvitationAllIcon.setBackground(addMemberIcon);
        binding.ivInvitationCameraIcon.setImageResource(R.mipmap.icon_meeting_camera_light);
        binding.ivInvitationClickIcon.setImageResource(R.mipmap.icon_invitation_click_light);
        binding.ivLockingIcon.setImageResource(R.mipmap.icon_meeting_locking_light);

        // Same mute-state rule as the dark style, except that the muted-off label uses the dark
        // text colour.
        if (viewModel.muteState.equals("0")) {
            binding.tvMeetingSilenceTitle.setText("全员禁言");
            binding.tvMeetingSilenceTitle.setTextColor(context.getResources().getColor(R.color.black_222222));

        } else {
            binding.tvMeetingSilenceTitle.setText("全员解禁");
            binding.tvMeetingSilenceTitle.setTextColor(context.getResources().getColor(R.color.red));

        }
    }

    /**
     * Builds the WXAPIFactory API object, keeps it on the view model for later use, and registers
     * the app with that same id string.
     */
    private void regToWx() {
        viewModel.api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        viewModel.api.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * Converts the picked people into an add-member request and sends it to the server through the
     * view model; the list is also kept in personEntities.
     */
    public void setPersonEntities(List<PersonEntity> personEntities) {
        Logger.e(TAG, "邀请成员");
        this.personEntities = personEntities;
        //转换成邀请成员
        AddConferenceMemberBean addConferenceMemberBean = viewModel.buildAddConferenceMemberBean(personEntities);
        //请求服务器添加成员
        viewModel.addPersonEntitiesForService(addConferenceMemberBean);
    }


    /**
     * Does nothing while the view model is null. Otherwise it swaps in the new meeting, works out
     * admin status again with the same rule as initNewData, and refreshes the participant list.
     */
    public void setMeetingBean(MeetingBean newMeetingBean) {
        if (viewModel != null) {
            viewModel.meetingBean = newMeetingBean;
            //判断是否是管理员：比对用户账号和主持人ID
            viewModel.isAdmin = viewModel.meetingBean != null
                    && !TextUtils.isEmpty(viewModel.meetingBean.getOwnaUser_id())
                    && !TextUtils.isEmpty(viewModel.userId)
                    && viewModel.meetingBean.getOwnaUser_id().equals(viewModel.userId);
            viewModel.isAdminField.set(viewModel.isAdmin);
            viewModel.meetingGetParticipants();
        }
    }
}

/*
 * Drives a screen opened from a shared meeting link. getMeetingInfo looks up the conference by
 * token, fills the page and decides by status whether joining is offered, and the join dialog
 * collects a nickname and, when the conference has a pin, a password. A tap on the dialog's join
 * button checks those fields, then checkAndRequestPermission either calls joinMeeting at once or
 * asks the activity for the missing permissions. joinMeeting reports the join to the server and,
 * on success, routes to the in-progress meeting activity as a guest. The fields
 * conferenceInfoBean, joinMeeting and the two dialog EditTexts are shared by these steps, so
 * getMeetingInfo must succeed and the dialog must have been built before joinMeeting runs.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ConferenceInfoBean;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.JoinMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.ShareMeetingDetailsAdapter;
import com.evberia.module.weiwo.meeting.databinding.ActivityMeetingOpenByUrlBinding;
import com.evberia.module.weiwo.meeting.model.MeetingOpenByUrlModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.content.res.SkinCompatResources;

public class MeetingOpenByUrlViewModel extends WeiWoBaseViewModel<ActivityMeetingOpenByUrlBinding, MeetingOpenByUrlModel>
        implements View.OnClickListener {
    /**
     * Share token for the lookup; it must be set before getMeetingInfo is called.
     */
    public String token;
    /**
     * Built from the lookup response in getMeetingInfo and later sent to the meeting activity; its
     * pin is filled in only inside joinMeeting.
     */
    public JoinMeeting joinMeeting;
    public ConferenceInfoBean conferenceInfoBean;
    /**
     * Guest copies of the conference's invited members, rebuilt on each successful join.
     */
    private List<JoinMeetingPeopleBean> peopleList;

    public MeetingOpenByUrlViewModel(@NonNull Application application) {
        super(application);
        model = new MeetingOpenByUrlModel();
    }

    /**
     * Registers the page's join button listener, then fetches the conference; the response decides
     * which views and dialogs appear. context is cast to FragmentActivity for the dialogs, so it
     * must be one.
     */
    public void getMeetingInfo() {
        binding.joinMeeting.setOnClickListener(this::onClick);
        model.getMeetingByToken(context, token, new CallbackSucOrFail() {
            @Override
            public void success(String s) {
                // Shows the info layout before parsing; if ret turns out nonzero, hideView(true)
                // switches back to the error layout.
                hideView(false); //显示
                conferenceInfoBean = JSON.parseObject(s, ConferenceInfoBean.class);

                // ret 0 marks a usable answer; any other value shows the server's msg instead.
                if (conferenceInfoBean.getRet() == 0) {
                    //save  MeetingBean in singleton
                    MeetingBean meetingBean = new MeetingBean();
                    meetingBean.setMax_members(conferenceInfoBean.getConference().getMaxMembers());
                    meetingBean.setExpect_end_time(conferenceInfoBean.getConference().getExpectEndTime());
                    meetingBean.setSubject(conferenceInfoBean.getConference().getSubject());
                    meetingBean.setConference_id(conferenceInfoBean.getConference().getId());

                    // Stores the summary in the shared LocalConstants singleton, so other code can
                    // read it through getInstance.
                    LocalConstants.getInstance().setMeetingBean(meetingBean);

                    joinMeeting = new JoinMeeting();
                    joinMeeting.setConference_key(conferenceInfoBean.getConference().getRoomKey());
                    joinMeeting.setConference_name(conferenceInfoBean.getConference().getSubject());
                    joinMeeting.setExpect_end_time(conferenceInfoBean.getConference().getExpectEndTime());
                    joinMeeting.setConference_id(conferenceInfoBean.getConference().getId());
                    joinMeeting.setConference_server(conferenceInfoBean.getConference().getServiceURL());
                    // 根据pin是否为空判断是否需要填写会议密码
                    joinMeeting.setIspin(conferenceInfoBean.getConference().getPin() == null || conferenceInfoBean.getConference().getPin().isEmpty() ? false : true);
                    joinMeeting.setIsAdmin(false);

                    // hideView(false) made the join button visible, and each case sets it again.
                    // Status 3 shows the button and fills the page, which also opens the join
                    // dialog. 4 and 5 hide it and only show the ended notice, leaving the details
                    // unfilled. 1 and 2 hide it, show the not-started notice and fill the details
                    // without the dialog. Other values change nothing further.
                    switch (conferenceInfoBean.getConference().getStatus()) {
                        case 3://进行中
                            binding.joinMeeting.setVisibility(View.VISIBLE);
                            setData();
                            break;
                        case 4://结束
                        case 5://已结束
                            binding.joinMeeting.setVisibility(View.GONE);
                            //提示已经结束弹窗
                            new SuperDialog.Builder((FragmentActivity) context)
                                    .setTitle("分享会议", Color.BLACK, 56, ScreenUtils.dp2px(context, 50))
                                    .setMessage("当前会议已经结束", Color.GRAY, 48, new int[]{0, 0, 0, 40})
                                    .setWidth(0.7f)
                                    .setBackgroundColor(Color.WHITE)
                                    .setPositiveButton("确定", 0xfffdce00,
                                            new SuperDialog.OnClickPositiveListener() {
                                                // The listener body is empty, so the button adds no
                                                // action beyond what SuperDialog does on a click.
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            })
                                    .build();
                            break;
                        case 1: //未开始
                        case 2: //预定
                            binding.joinMeeting.setVisibility(View.GONE);
                            new SuperDialog.Builder((FragmentActivity) context)
                                    .setTitle("分享会议", Color.BLACK, 56, ScreenUtils.dp2px(context, 50))
                                    .setMessage("当前会议尚未开始", Color.GRAY, 48, new int[]{0, 0, 0, 40})
                                    .setWidth(0.7f)
                                    .setBackgroundColor(Color.WHITE)
                                    .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color),
                                            new SuperDialog.OnClickPositiveListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            })
                                    .build();
                            setData();
                            break;
                        default://无效会议
                            break;

                    }

                } else {
                    //请求结果错误
                    ToastCommon.getCommon().showShort(conferenceInfoBean.getMsg());
                    hideView(true);//显示error
                }

            }

            // Lookup failure: the message goes both to a toast and into the error layout's text.
            @Override
            public void error(String s) {
                ToastCommon.getCommon().showShort(s);
                binding.tvNone.setText(s);
                hideView(true);//显示error
            }
        });

    }

    /**
     * true shows only the error layout; false hides it and shows the info block, title, grid and
     * join button.
     */
    public void hideView(boolean b) {

        binding.llNone.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.llMeetingInfo.setVisibility(b ? View.GONE : View.VISIBLE);
        binding.tvTitle.setVisibility(b ? View.GONE : View.VISIBLE);
        binding.gv.setVisibility(b ? View.GONE : View.VISIBLE);
        binding.joinMeeting.setVisibility(b ? View.GONE : View.VISIBLE);

    }

    /**
     * Fills the detail views from conferenceInfoBean, which must be non-null with creator and
     * owner present, since their names are read without checks.
     */
    private void setData() {
        ConferenceInfoBean.ConferenceBean conferenceBean = conferenceInfoBean.getConference();
        binding.tvTitle.setText(conferenceBean.getSubject());//会议标题
        binding.tvBeginPersion.setText(conferenceBean.getCreator().getUserName());//发起人
        binding.tvAdmin.setText(conferenceBean.getOwner().getUserName());//主持人
        binding.tvBeginTime.setText(conferenceBean.getExpectStartTime());//开始时间
        binding.tvEndTime.setText(conferenceBean.getExpectEndTime());//结束时间
        // For example, maxMembers 20 gives "20人".
        binding.tvSum.setText(conferenceBean.getMaxMembers() + "人");//人数

        ShareMeetingDetailsAdapter shareMeetingDetailsAdapter = new ShareMeetingDetailsAdapter(context, conferenceInfoBean);
        binding.gv.setAdapter(shareMeetingDetailsAdapter);

        // Only a running conference, status 3, opens the join dialog by itself.
        if (conferenceInfoBean.getConference().getStatus() == 3) {
            showJoinDialog();
        }
    }

    /**
     * The latest join dialog and its two fields; each showJoinDialog call replaces them, and
     * onClick and joinMeeting read whichever set is current.
     */
    public AlertDialog shareDialog;
    public EditText etMeetingUrl, etMeetingPwd;
    /**
     * Request code sent with the permission request so the activity can match the result to it.
     */
    public static final int REQUEST_PERMISSION_CODE = 0x101;

    /**
     * Builds the guest join dialog from a layout that also has share controls: those are hidden,
     * the first field is relabelled as the nickname, and the second is the password field.
     */
    private void showJoinDialog() {
        // Closes any dialog still showing so a second tap on the page's join button does not stack
        // two dialogs.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.myDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_meeting_layout, null);

        Button btShareMeetingUrl = view.findViewById(R.id.bt_share_meeting_url);
        Button btShareMeetingPwd = view.findViewById(R.id.bt_share_meeting_pwd);
        Button btJoinMeeting = view.findViewById(R.id.bt_join_meeting);
        ImageView ivClose = view.findViewById(R.id.iv_close_dialog);
        etMeetingUrl = view.findViewById(R.id.et_meeting_url);
        etMeetingPwd = view.findViewById(R.id.et_meeting_pwd);
        TextView tvMeetingLabelUrl = view.findViewById(R.id.tv_meeting_url);
        TextView tvMeetingLabelPwd = view.findViewById(R.id.tv_meeting_pwd);

        LinearLayout llUrlShare = view.findViewById(R.id.ll_share_meeting_code);
        TextView tvMeetingCode = view.findViewById(R.id.tv_meeting_code);
        TextView tvCodeText = view.findViewById(R.id.tv_meeting_code_text);
        Button btCodeShare = view.findViewById(R.id.bt_share_meeting_code);

        llUrlShare.setVisibility(View.GONE);
        tvCodeText.setVisibility(View.GONE);
        // Masks the typed password.
        etMeetingPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        btJoinMeeting.setVisibility(View.VISIBLE);

        btJoinMeeting.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        etMeetingUrl.setHint("请输入参会昵称");
        etMeetingPwd.setHint("请输入会议密码");
        tvMeetingLabelUrl.setText("参会昵称");

        // Both fields share one filter that refuses text containing the pattern's characters.
        InputFilter[] enable = {inputFilter};
        etMeetingUrl.setFilters(enable);
        etMeetingPwd.setFilters(enable);

        String conference_pin = conferenceInfoBean.getConference().getPin();
        btShareMeetingUrl.setVisibility(View.INVISIBLE);
        // With no pin the password button takes no space; with a pin it is INVISIBLE, hidden but
        // still holding its space. The label and the field follow the same pin check.
        btShareMeetingPwd.setVisibility(conference_pin == null || conference_pin.isEmpty() ? View.GONE : View.INVISIBLE);
        tvMeetingLabelPwd.setVisibility(TextUtils.isEmpty(conference_pin) ? View.GONE : View.VISIBLE);
        etMeetingPwd.setVisibility(TextUtils.isEmpty(conference_pin) ? View.GONE : View.VISIBLE);
        builder.setView(view);
        shareDialog = builder.show();
    }

    /**
     * Android calls filter on every edit; source from start to end is the text being inserted.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is searched, so a paste with a single matching character is
            // refused entirely. Returning "" replaces the insertion with nothing, while null keeps
            // it as typed.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {//含有表情，拒绝输入
                ToastCommon.getCommon().showShort("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void onClick(View v) {
        // One handler serves the page's join button and the dialog's close and join buttons, told
        // apart by view id.
        int id = v.getId();
        if (id == R.id.join_meeting) {
            //加入会议
            showJoinDialog();
        } else if (id == R.id.iv_close_dialog) {
            //关闭弹窗
            if (conferenceInfoBean != null) {
                // The close icon exists only inside the join dialog, so shareDialog is already set
                // when this runs.
                shareDialog.dismiss();
            }
        } else if (id == R.id.bt_join_meeting) {
            //启动会议界面加入会议
            if (conferenceInfoBean != null) {
                // The checks run in order and stop at the first failure: an empty nickname, then a
                // trimmed length above 15 (16 characters fails, 15 passes), then an empty password
                // when the conference has a pin.
                if (etMeetingUrl.getText().toString().trim().isEmpty()) {
                    ToastCommon.getCommon().showShort("请输入参会昵称");
                    return;
                }
                if (etMeetingUrl.getText().toString().trim().length() > 15) {
                    ToastCommon.getCommon().showShort("昵称不能超过十五个字");
                    return;
                }
                if (conferenceInfoBean.getConference().getPin() != null && !conferenceInfoBean.getConference().getPin().isEmpty() && etMeetingPwd.getText().toString().trim().isEmpty()) {
                    ToastCommon.getCommon().showShort("请输入会议密码");
                    return;
                }
                // Either joins right away or asks for permissions; the returned boolean is not
                // used here.
                checkAndRequestPermission();
            }
        }
    }

    /**
     * Collects whichever of the three permissions are not yet granted. With none missing it joins
     * immediately; otherwise it asks the activity for just the missing ones and does not join in
     * this call. context must be an Activity for the request.
     */
    private boolean checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CAMERA);
        }
        if (lackedPermission.size() == 0) {
            joinMeeting();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            ((Activity) context).requestPermissions(requestPermissions, REQUEST_PERMISSION_CODE);
        }
        return false;
    }

    /**
     * True when no entry is PERMISSION_DENIED, so an empty array counts as all granted.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Reports the join to the server for this conference id; the route to the meeting screen runs
     * only in the success callback.
     */
    public void joinMeeting() {

        model.joinMeetingToNet(context, "1", joinMeeting.getConference_id(), new CallbackEntity<String>(String.class) {
            @Override
            public void success(String data) {
                // The password is read when the request returns, not when the button was tapped;
                // with no pin the hidden field gives an empty string.
                String meetingPwd = etMeetingPwd.getText().toString().trim();
                joinMeeting.setPin(meetingPwd);
                //请求成功，进入WeiWoMeetingInProgressActivity执行加入会议操作
                List<JoinMeetingPeopleBean> list = new ArrayList<>();
                // Copies each invited member's id, name, account and email into the bean type the
                // meeting activity receives.
                for (int i = 0; i < conferenceInfoBean.getConference().getInvitedMembers().size(); i++) {
                    JoinMeetingPeopleBean bean = new JoinMeetingPeopleBean();
                    bean.setUser_id(conferenceInfoBean.getConference().getInvitedMembers().get(i).getId());
                    bean.setUser_name(conferenceInfoBean.getConference().getInvitedMembers().get(i).getUserName());
                    bean.setUser_account(conferenceInfoBean.getConference().getInvitedMembers().get(i).getUserAccount());
                    bean.setEmail(conferenceInfoBean.getConference().getInvitedMembers().get(i).getEmail());
                    list.add(bean);
                }
                peopleList = list;

                // mmss formats the current minutes and seconds, which gives the guest name a
                // suffix that depends on the join time: nickname "abc" at 10:07:42 becomes
                // "abc(游客0742)".
                SimpleDateFormat format = new SimpleDateFormat("mmss", Locale.CHINA);
                ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity")
                        .withSerializable("WeiWoMeetingInProgressActivity_joinMeeting_key", joinMeeting)
                        .withSerializable("WeiWoMeetingInProgressActivity_people_key", (Serializable) peopleList)
                        .withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", false)
                        .withString("WeiWoMeetingInProgressActivity_Name_key", etMeetingUrl.getText().toString().trim() + "(游客" + format.format(new Date(System.currentTimeMillis())) + ")")
                        .withBoolean("WeiWoMeetingInProgressActivity_isGuest_key", true)
                        .withString("WeiWoMeetingInProgressActivity_conference_id_key", joinMeeting.getConference_id())
                        .navigation();
            }

            @Override
            public void error(String error) {
                // A failed join shows a fixed message and leaves the user on this screen.
                ToastCommon.getCommon().showShort("加入会议失败");
            }
        });
    }
}

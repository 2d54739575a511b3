/*
 * Drives an in-progress video meeting screen on top of a Vidyo Connector and a data-binding
 * layout. Before joining, startMeeting builds a create request, and a successful reply fills
 * meetingBean and calls roomLink, which connects as guest and, 3 seconds later, loads the
 * participant list. The participant list feeds the management fragment, and it also decides the
 * admin flag that shows the invite code. Control buttons toggle privacy flags on mVidyoConnector
 * and swap their icons, and each one restarts a 5-second timer that hides the controls again. A
 * draggable system overlay can also show the video while the screen is in the background.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.popupWindow.mpopupwindow.MPopupWindow;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.bean.MeetingaCreateNowSuccessBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.activity.WeiWoMeetingInProgressActivity;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingInProgressBinding;
import com.evberia.module.weiwo.meeting.databinding.WeiwoItemMeetingMoreLayoutBinding;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingManagerFragment;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingInProgressModel;
import com.evberia.module.weiwo.meeting.widget.VideoFrameLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.vidyo.VidyoClient.Connector.Connector;
import com.vidyo.VidyoClient.Device.LocalCamera;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingInProgressViewModel extends WeiWoBaseViewModel<WeiwoActivityMeetingInProgressBinding,WeiWoMeetingInProgressModel>{

    /**
     * Cameras to switch between in turnBackOrFont; they and mVidyoConnector must be assigned from
     * outside before any control button is used, because every toggle dereferences them without a
     * null check.
     */
    public LocalCamera backCamera;
    public LocalCamera frontCamera;
    /**
     * 网络请求成功回调，布局视图状态控制
     */
    public SingleLiveEvent inMeetingSuccessLiveEvent = new SingleLiveEvent();
    public String meetingName; //会议名称
    /**
     * Id of the logged-in user. meetingGetParticipants replaces it with "1" when it is empty or
     * the text "null", and initMeetingManagerFragment compares it with the meeting owner's id to
     * set admin.
     */
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    private boolean isCloseCamera;
    /**
     * True means the microphone is muted; microphone() flips it and passes it straight to
     * setMicrophonePrivacy.
     */
    private boolean isCloseVoice = false;
    private boolean isCloseSound = false;
    /**
     * Starts true, so the first pickUpHead call turns camera privacy on before the flag flips to
     * false.
     */
    private boolean isPickUpHead = true;
    private boolean isFrontCamera = true;
    public Connector mVidyoConnector = null;
    public LocalCamera mLastSelectedCamera = null;
    private long currentTime;
    /**
     * Starts as the logged-in user and is used as owner, creator and sole invited member in
     * startMeeting; getWaitMeeting overwrites it with the owner of the matching meeting.
     */
    public String ownID = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();//创建会议者id,默认是登录者
    public JoinMeeting joinMeeting = null;
    public String expectEndTime; //预计结束时间
    /**
     * When true, startMeeting sends a null end time; the create-success callback resets it to
     * false.
     */
    public boolean isCreateMeeting = false;
    public boolean admin = false; //是否自己是管理员
    public boolean isGuest;//是否是游客模式，默认不是
    public String name;//游客模式名称
    String displayName;//入会显示的名称
    public String conferenceId;//会议唯一标识
    public String invitedCode; //会议邀请码
    public String pin = ""; //密码
    /**
     * Values sent with every create request: at most 5 members and a 30-minute length that
     * startMeeting turns into the expected end time.
     */
    int max_members = 5;
    int end_time = 30; //会议时长
    private int isLive ;
    /**
     * Preview, participant-name and net-speed flags start on; initMeetingMoreMeanView reads them
     * each time the popup is rebuilt, so its labels match the current state.
     */
    private boolean setPreviewModeON=true;//关/开 本人视频
    private boolean showParticipantName=true;//switch 显示/隐藏(对方)名称
    public boolean toggleShareWindow =false;
    public boolean showNetSpeed=true;//显示网速
    public WeiWoMeetingManagerFragment weiWoMeetingManagerFragment;
    /**
     * Set by meetingManagerUpOrDown to the requested direction, even when the slide-up is skipped
     * because the fragment is missing.
     */
    public Boolean isManagerShowing = false;//会议管理面板显示隐藏
    MeetingaCreateNowSuccessBean meetingaCreateNowSuccessBean;
    public MeetingBean meetingBean;
    public boolean isSwitchToBack = false;//是否切换到后台
    WeiwoItemMeetingMoreLayoutBinding moreLayoutbinding;
    public MPopupWindow morePopWindow;
    public String meetingJson;
    public static final String MEETINGBEAN_KEY="weiwomeetinginprogressviewmodel_meetingbean_keY";
    /**
     * toggleView schedules the auto-hide task on this timer, so it must be assigned before the
     * first toggleView call that leaves the controls visible.
     */
    public Timer timer;
    public TimerTask timerTask;
    private View floatView;
    private WindowManager windowManager;
    /**
     * Kept as a field so the touch listener can change x and y and push them back through
     * updateViewLayout while dragging.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Participant id of the current user, found in the participant list only while admin is true;
     * it is passed to the manager fragment in its bundle.
     */
    private String participantId;
    public WeiWoMeetingInProgressViewModel(Application application) {
        super(application);
        model = new WeiWoMeetingInProgressModel();
    }

    /**
     * Each of the control handlers below first calls toggleView(true), which keeps the controls
     * visible and restarts their 5-second hide countdown.
     */
    public void microphone(View view) {
        toggleView(true);
        isCloseVoice = !isCloseVoice;
        mVidyoConnector.setMicrophonePrivacy(isCloseVoice);
        // Two icons show the same state, the top-icon button and the ivHt image, so both are
        // updated from the new flag.
        binding.topIconBottomTextMicrophone.setTopIconSrc(isCloseVoice ? R.mipmap.icon_microphone_off : R.mipmap.icon_microphone_on);
        binding.ivHt.setImageResource(isCloseVoice?R.drawable.ht_off:R.drawable.ht_on);
    }

    public void sound(View view) {
        toggleView(true);
        isCloseSound = !isCloseSound;
        // True silences the speaker; the icon choice on the next lines uses the same flag, so the
        // UI matches what was sent to the connector.
        mVidyoConnector.setSpeakerPrivacy(isCloseSound);
        binding.topIconBottomTextSound.setTopIconSrc(isCloseSound ? R.mipmap.icon_sound_off : R.mipmap.icon_sound_on);
        binding.ivYy.setImageResource(isCloseSound?R.drawable.yuyin_off:R.drawable.yuyin_on);
    }

    public void hangUp(View view) {
        // The overlay is removed before finishing so that no floating view stays attached to the
        // window manager after the screen closes.
        removeFloatingWindow();
        finish();
    }

    public void pickUpHead(View view) {
        toggleView(true);
        // The current flag is sent before it flips: when the head is up (true), privacy turns on
        // and the camera is hidden; on the next tap, false turns it back off.
        mVidyoConnector.setCameraPrivacy(isPickUpHead);
        if (isPickUpHead) {//抬头状态切到关闭

            isPickUpHead = false;
            binding.topIconBottomTextPickUpHead.setTopIconSrc(R.mipmap.icon_pick_up_head_off);
        } else {
            isPickUpHead = true;
            binding.topIconBottomTextPickUpHead.setTopIconSrc(R.mipmap.icon_pick_up_head_on);
        }
    }

    public void backOrFont(View view) {
        toggleView(true);
        turnBackOrFont();
    }

    public void closeOrOpenCamera(View view) {
        // Uses its own flag, separate from isPickUpHead, though both call setCameraPrivacy; the
        // sxt icon shows only this flag.
        isCloseCamera=!isCloseCamera;
        mVidyoConnector.setCameraPrivacy(isCloseCamera);
        binding.ivSxt.setImageResource(isCloseCamera?R.drawable.sxt_off:R.drawable.sxt_on);
    }

    /**
     * 切换前后镜头
     */
    public void turnBackOrFont() {
        // Reads the active camera by its name, "Front" or not, so mLastSelectedCamera must be
        // non-null; the label then offers the opposite side, for example "后置" while the front
        // camera is active.
        isFrontCamera = mLastSelectedCamera.getName().equals("Front") ? true : false;
        binding.topIconBottomTextCameraBackOrFont.setBottomText(isFrontCamera?"后置":"前置");

        // Selects the camera opposite to the one just read: front active selects backCamera,
        // otherwise frontCamera.
        if (isFrontCamera) {
            //切换至后置摄像头
            mVidyoConnector.selectLocalCamera(backCamera);
        } else {
            //切换至前置摄像头
            mVidyoConnector.selectLocalCamera(frontCamera);
        }
    }

    /**
     * "更多"按钮的监听
     */
    public void meetingMore(View view) {
        toggleView(true);
        // A second tap while the popup shows closes it and resets the icon; otherwise a fresh
        // popup is built and the icon switches to its "off" image.
        if(morePopWindow!=null&&morePopWindow.isShowing()) {
            binding.ivMore.setImageResource(R.drawable.ic_meeting_more);
            morePopWindow.dismiss();
        }else {
            showPopupWindow(0);
            binding.ivMore.setImageResource(R.drawable.ic_meeting_more_off);
        }

    }

    private void initMeetingMoreMeanView() {
        // The popup content is inflated again on every show, and each row uses the shared
        // meetingMoreClick listener.
        moreLayoutbinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weiwo_item_meeting_more_layout, null, false);
        moreLayoutbinding.llToggleSelfView.setOnClickListener(meetingMoreClick);
        moreLayoutbinding.tvToggleSelfView.setText(setPreviewModeON? "关闭自视" : "打开自视");
        // On-state rows use the meeting_button color, while off-state rows use the skin theme
        // color resolved through SkinCompatResources, so they follow the active skin.
        moreLayoutbinding.tvToggleSelfView.setTextColor(setPreviewModeON? context.getResources().getColor(R.color.meeting_button):SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));

        moreLayoutbinding.llToggleName.setOnClickListener(meetingMoreClick);
        moreLayoutbinding.tvToggleName.setText(showParticipantName ?"隐藏昵称":"显示昵称");
        moreLayoutbinding.tvToggleName.setTextColor(showParticipantName ? context.getResources().getColor(R.color.meeting_button):SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));

        moreLayoutbinding.llNetSpeedView.setOnClickListener(meetingMoreClick);
        moreLayoutbinding.tvNetSpeedView.setText(showNetSpeed ?"智能显示网速":"显示网速");
        moreLayoutbinding.tvNetSpeedView.setTextColor(showNetSpeed ? context.getResources().getColor(R.color.meeting_button):SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));

    }

    private void showPopupWindow(int gravity) {
        // The popup is anchored to ivMore, shifted along x by half of that icon's height, and is
        // 140 dp wide after dip2px conversion.
        initMeetingMoreMeanView();
         morePopWindow = MPopupWindow.create(context)
                .setContentView(moreLayoutbinding.getRoot())
                .setAnimationStyle(R.style.PopupWindowAlphaTheme)
                 .setOnDismissListener(null)
                .setTarget(binding.ivMore)
                .setOffsetX(binding.ivMore.getHeight() / 2)
                .setGravity(gravity)
                .setWidth(DisplayCommon.getCommom().dip2px(context,140f))
                .build();
         morePopWindow.show();
    }

    /**
     * One listener serves all three popup rows, and it branches on the clicked view id. Each
     * branch flips its flag, then updates text, color and icon from that same flag.
     */
    View.OnClickListener meetingMoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.ll_toggle_self_view) {
                //打开/关闭自视
                setPreviewModeON=!setPreviewModeON;
                // Preview is shown or hidden on the connector first, and the row's text then
                // offers the opposite action.
                mVidyoConnector.showPreview(setPreviewModeON);
                moreLayoutbinding.tvToggleSelfView.setTextColor(setPreviewModeON? context.getResources().getColor(R.color.meeting_button):SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
                moreLayoutbinding.ivToggleSelfView.setImageResource(setPreviewModeON?R.drawable.ic_self_view_on: R.drawable.ic_self_view_off);
                moreLayoutbinding.tvToggleSelfView.setText(setPreviewModeON ? "关闭自视" : "打开自视");

            }

            if (v.getId() == R.id.ll_toggle_name) {
                //显示名称
                showParticipantName=!showParticipantName;
                // Participant labels are toggled on the main glsurfaceview that the connector
                // renders into.
                mVidyoConnector.showViewLabel(binding.glsurfaceview,showParticipantName);
                moreLayoutbinding.tvToggleName.setTextColor(showParticipantName ? context.getResources().getColor(R.color.meeting_button):SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
                moreLayoutbinding.ivToggleName.setImageResource(showParticipantName?R.drawable.ic_hide_name_off: R.drawable.ic_hide_name_on);
                moreLayoutbinding.tvToggleName.setText(showParticipantName ?"隐藏昵称":"显示昵称");

            }
            if (v.getId() == R.id.ll_net_speed_view) {
                //显示/隐藏网速
                showNetSpeed=!showNetSpeed;
                moreLayoutbinding.tvNetSpeedView.setTextColor(showNetSpeed ? context.getResources().getColor(R.color.meeting_button):SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
                moreLayoutbinding.ivNetSpeedView.setImageResource(showNetSpeed?R.drawable.ic_new_speed_watch_off: R.drawable.ic_new_speed_watch_on);
                moreLayoutbinding.tvNetSpeedView.setText(showNetSpeed ?"智能显示网速":"显示网速");

            }
        }
    };

    /**
     * "开始会议按钮"的点击：创建会议，并在创建成功的回调中加入当前会议
     */
    public void startMeeting(View view) {
        // The creator is the sole invited member and also the owner; ownID is used as both user id
        // and owner id.
        PersonEntity personEntity = new PersonEntity();
        personEntity.setId(ownID);
        personEntity.setName("本人");

        MeetingCreateBean meetingCreateBean=new MeetingCreateBean();
        meetingName = binding.etMeetingName.getText().toString().trim();
        // An empty or blank name falls back to the temporary-meeting string, and all remaining
        // spaces are then removed, so "Team  A" becomes "TeamA".
        meetingName = TextUtils.isEmpty(meetingName) ? context.getString(R.string.weiwo_temporary_meeting) : meetingName;
        meetingName = meetingName.replace(" ", "");
        // With end_time = 30: 30 × 60 × 1000 = 1,800,000 ms are added to the current time. The
        // result is formatted as "yyyy-MM-dd  HH:mm" (with two spaces), unless isCreateMeeting
        // asks for a null end time.
        long timecount = end_time * 60 * 1000L;
        currentTime = System.currentTimeMillis();
        currentTime = currentTime + timecount;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        String endTime=isCreateMeeting ? null : simpleDateFormat.format(new Date(currentTime));
        List<String> invited_members = new ArrayList<>();
        invited_members.add(personEntity.getId());
        meetingCreateBean.setUser_id(ownID);
        meetingCreateBean.setSubject(meetingName);
        meetingCreateBean.setEnd_time(endTime);
        meetingCreateBean.setOwner_id(personEntity.getId());
        meetingCreateBean.setInvited_members(invited_members);
        meetingCreateBean.setMax_members(max_members);
        meetingCreateBean.setPin(pin);
        meetingCreateBean.setIs_live(isLive);
        sendMeetingCreateNowRequest(meetingCreateBean);
    }

    /**
     * 创建立即会议的网络请求
     */
    private void sendMeetingCreateNowRequest(MeetingCreateBean meetingCreateBean) {
        // On a successful code, the listeners on the create-success bus key are notified and a new
        // meetingBean is built from the reply. The conference id, server and key then go to
        // roomLink; other codes show the server message and write the reply to the net error file.
        model.sendMeetingCreateNowRequest(context, meetingCreateBean, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    if (StringUtils.isSuccess(object.optString("code"))) {
                        LiveEventBus.get("livedatabus_weiwo_creat_meeting_success").post(true);
                        meetingaCreateNowSuccessBean = JSON.parseObject(resultString, MeetingaCreateNowSuccessBean.class);
                        // Any parse failure or missing data object in this block falls to the
                        // catch clauses, which only print the stack trace, so roomLink is then
                        // never reached.
                        Logger.e(TAG, "meetingaCreateNowSuccessBean:" + meetingaCreateNowSuccessBean.toString());
                        String conference_id = meetingaCreateNowSuccessBean.getData().getConference_id();
                        String conference_server = meetingaCreateNowSuccessBean.getData().getConference_server();
                        String conference_key = meetingaCreateNowSuccessBean.getData().getConference_key();
                        meetingBean = new MeetingBean();
                        meetingBean.setConference_id(conference_id);
                        meetingBean.setSubject(meetingName);
                        meetingBean.setInvitedCode(meetingaCreateNowSuccessBean.getData().getInvitedCode());
                        // The owner account is taken from the local user, since the creator of
                        // this meeting is the logged-in user.
                        meetingBean.setOwnUser_account(WeiWoUserUtils.getAccount());
                        // Reset before connecting, so a later startMeeting on this ViewModel sends
                        // a real end time again.
                        isCreateMeeting = false;
                        roomLink(conference_id,conference_server,conference_key);
                    } else {
                        getShowMeaaageDialogLiveEvent().setValue(object.getString("msg"));
                        CrashHandler.writeNetErrorFile("创建立即会议接口->conference/create_conference:" + object.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "e=" + e);
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    //加入会议
    private void joinMeetingNet(){
        // Reads the conference id from the create reply, so it depends on a successful
        // sendMeetingCreateNowRequest first; a successful reply is ignored and only errors produce
        // a toast.
        model.joinMeetingToNet(context, LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id(), meetingaCreateNowSuccessBean.getData().getConference_id(), new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
            }
            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 连接会议，"加入"
     */
    public void roomLink(String roomID,String portalServer,String keyRoom) {
        getShowProgressLiveEvent();
        inMeetingSuccessLiveEvent.postValue(true);
        // The join pin is used only when joinMeeting carries a non-empty one; otherwise pin is
        // reset to "", so a pin from an earlier create or join does not carry over.
        if (joinMeeting != null && joinMeeting.getPin()!=null && !"".equals(joinMeeting.getPin())) {
            pin = joinMeeting.getPin();
        }else{
            pin = "";
        }
        //若是游客模式,
        displayName = LocalConstants.getInstance().getWeiWoLoginInfo().getName();
        // Guests join under the name they entered. Everyone else joins as login name plus account
        // in parentheses; a login name N with account A gives "N(A)".
        if(isGuest){
            displayName=name;
        }else {
            displayName = LocalConstants.getInstance().getWeiWoLoginInfo().getName()+"("+WeiWoUserUtils.getAccount()+")";
        }
        // The "/services" suffix is removed from the portal address, so "host/services" becomes
        // "host". The call needs context to be a WeiWoMeetingInProgressActivity, which is cast
        // here and passed as the connection listener.
        boolean isSuccess = mVidyoConnector.connectToRoomAsGuest(portalServer.replace("/services",""), displayName, keyRoom, pin, (WeiWoMeetingInProgressActivity) context);
        //成功入会
        if (isSuccess) {
            //3秒之后调用对方列表接口
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleView(false);
                    meetingGetParticipants(false);
                }
            }, 3000);

            Logger.e(TAG, "mLastSelectedCamera.getName():" + (mLastSelectedCamera == null ? null : mLastSelectedCamera.getName()));
            // Only admins see the invite code, and meetingBean must already be set here, because
            // its invite code is read without a null check.
            binding.tvMeetingCode.setVisibility(admin ? View.VISIBLE : View.GONE);
            binding.tvMeetingCode.setText("会议邀请码:" + meetingBean.getInvitedCode());
            inMeetingSuccessLiveEvent.postValue(true);
        } else {
            // A failed connect attempt shows a toast and closes the screen at once.
            ToastCommon.getCommon().showShort("加入会议失败");
            finish();
        }
    }

    /**
     * 刚进页面是创建会议的布局，入会以后就都不一样了
     */
    public void setUIVisibleOrGone(boolean isProgress) {
        // True switches the layout to the in-meeting state: title set to meetingName, create
        // controls hidden, in-call controls and the net-speed view shown; false restores the
        // pre-meeting layout.
        if (isProgress) {
            binding.titleBar.setWeiwoTitleText(meetingName);
            binding.startMeetingBtn.setVisibility(View.GONE);
            binding.llControlLayout1.setVisibility(View.GONE);
            binding.etMeetingName.setVisibility(View.GONE);
            binding.llControlLayout2.setVisibility(View.VISIBLE);
            binding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
        } else {
            binding.startMeetingBtn.setVisibility(View.VISIBLE);
            binding.llControlLayout1.setVisibility(View.VISIBLE);
            binding.etMeetingName.setVisibility(View.VISIBLE);
            binding.llControlLayout2.setVisibility(View.GONE);
            binding.tvNetSpeedWatcher.setVisibility(View.GONE);
        }
    }


    /**
     * Participant list shared by meetingGetParticipants, which fills it, and
     * initMeetingManagerFragment, which serializes it into the fragment bundle.
     */
    List<InMeetingPeopleBean> personEntityList = new ArrayList<>();
    /**
     * 初始化,创建管理面板
     */
    public void initMeetingManagerFragment() {
        // The bundle carries the participants and meetingBean as JSON, along with participantId
        // and the guest flag, so it reflects the latest fetch each time this runs.
        Bundle bundle = new Bundle();
        bundle.putString("WeiWoMeetingInProgressActivity_in_meeting_people_json", JSON.toJSONString(personEntityList));
        meetingJson = JSON.toJSONString(meetingBean);
        bundle.putString("WeiWoMeetingInProgressActivity_meeting_json_key", JSON.toJSONString(meetingBean) );
        bundle.putString("WeiWoMeetingInProgressActivity_participant_id", participantId );
        bundle.putBoolean("WeiWoMeetingInProgressActivity_isGuest_key", isGuest);
        // Admin is true only when the owner id and userId are both non-empty and equal; a null
        // meetingBean or missing owner makes it false.
        admin = meetingBean!=null&&!TextUtils.isEmpty(meetingBean.getOwnaUser_id())&&!TextUtils.isEmpty(userId)&&meetingBean.getOwnaUser_id().equals(userId);
        // The fragment is created and added to rl_member_manage_layout only once; later calls give
        // the existing fragment the new bundle and tell it to reload through initNewData.
        if (weiWoMeetingManagerFragment == null) {
            Logger.e(TAG,"初始化人员管理面板");
            weiWoMeetingManagerFragment = new WeiWoMeetingManagerFragment();
            weiWoMeetingManagerFragment.setArguments(bundle);
            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.rl_member_manage_layout, weiWoMeetingManagerFragment).commit();
        } else {
            weiWoMeetingManagerFragment.setArguments(bundle);
            weiWoMeetingManagerFragment.initNewData();
        }
    }

    /**
     * 每次显示人员管理的时候都要走接口，
     */
    public void showMeetingManager() {
        // The panel opens only from the participants callback, after fresh data has reached the
        // fragment, so each show costs one network request.
        meetingGetParticipants(true);
    }

    /**
     * 显示人员管理布局动画
     */

    public void meetingManagerUpOrDown(boolean isUp ) {
        isManagerShowing = isUp;
        int fromY;
        int toY;
        // Sliding up needs an existing fragment, and without one nothing moves. The panel travels
        // between the device's full real height and 0 over 500 ms, from off-screen below into
        // place, or the reverse.
        if (isUp){
            if (weiWoMeetingManagerFragment == null) {
                return;
            }
            fromY = DisplayCommon.getCommom().getDeviceRealHeight(context) ;
            toY = 0;
        }else{
            fromY = 0;
            toY = DisplayCommon.getCommom().getDeviceRealHeight(context) ;
        }
        AnimationCommon.getCommom().startTransYAnimation(binding.rlMemberManageLayout,fromY,toY, 500);
    }

    /**
     * 获取会议人员信息（与会者）
     */
    public void meetingGetParticipants(boolean isShowPeopleManage) {
        String conferenceID;
        // A non-empty conference id in meetingBean wins; otherwise the conferenceId field is used,
        // and if both are missing a toast is shown and no request is sent.
        if (meetingBean!=null&&meetingBean.getConference_id() != null && !"".equals(meetingBean.getConference_id())) {
            conferenceID = meetingBean.getConference_id();
        } else {
            conferenceID = conferenceId;
        }
        if (conferenceID == null) {
            ToastCommon.getCommon().showShort("无法获取会议唯一标识");
            return;
        }
        if(TextUtils.isEmpty(userId)||"null".equals(userId)){
            userId="1";
        }
        model.meetingGetParticipants(context, userId, conferenceID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {

                try {
                    JSONObject object = new JSONObject(resultString);
                    // Only code 0 with a data array replaces the list. Any other code leaves the
                    // earlier participants in place, and the steps below still run with them.
                    if (object.optInt("code") == 0) {
                        JSONArray array = object.optJSONArray("data");
                        if (array != null) {
                            personEntityList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String json = jsonObject.toString();
                                InMeetingPeopleBean person = JSON.parseObject(json, InMeetingPeopleBean.class);
                                personEntityList.add(person);
                            }
                        }
                    } else {
                        CrashHandler.writeNetErrorFile("获取参会人员接口->conference/get_participants:" + object.toString());
                    }
                    // admin here still holds the value from the previous
                    // initMeetingManagerFragment call, or false on first use, because
                    // initMeetingManagerFragment computes it again only after this loop.
                    for (InMeetingPeopleBean person : personEntityList
                    ) {
                        // A participant whose display name contains the user's account matches,
                        // such as "N(A)" for account A; if several match, the last one wins.
                        if (WeiWoUserUtils.getAccount()!=null&&!person.getDisplay_name().isEmpty() && person.getDisplay_name().contains(WeiWoUserUtils.getAccount())&&admin ){
                            participantId=person.getParticipant_id();
                        }
                        // After the first pass, a missing id becomes "". With an empty list the
                        // loop body never runs and participantId keeps its earlier value.
                        if (participantId==null){participantId="";}
                    }
                    // Both title-bar right icons are shown after every participant response,
                    // whatever the code was.
                    binding.titleBar.setWeiwoTitleRightIconIsShow(true);
                    binding.titleBar.setWeiwoTitleRightIconTwoIsShow(true);
                    //把人员存进去
                    initMeetingManagerFragment();
                    if (isShowPeopleManage) {
                        meetingManagerUpOrDown(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 获取meeting_bean（更新）
     */
    public void getWaitMeeting(String userID) {
        model.getWaitMeeting(context, userID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    // The reply is scanned for the meeting with the current conference id. On a
                    // match, meetingBean and ownID are replaced and the scan stops; meetingBean
                    // must be non-null before this call.
                    if ("0".equals(object.optString("code"))) {
                        JSONArray array = object.optJSONArray("data");
                        List<MeetingBean> meetingBeanList = new ArrayList<>();
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject itemObj = array.optJSONObject(i);
                                MeetingBean meetingBean = new MeetingBean(itemObj);
                                // 符合会议号的条件
                                if (WeiWoMeetingInProgressViewModel.this.meetingBean.getConference_id().equals(meetingBean.getConference_id())) {
                                    WeiWoMeetingInProgressViewModel.this.meetingBean = meetingBean;
                                    ownID = WeiWoMeetingInProgressViewModel.this.meetingBean.getOwnaUser_id();
                                    break;
                                }
                            }
                            // The field meetingBean is passed here, so the fragment gets the
                            // matched meeting, or the unchanged one when no id matched; this runs
                            // only for a non-empty array and needs the fragment to exist.
                            weiWoMeetingManagerFragment.setMeetingBean(meetingBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 控制底部控件显示和隐藏
     */
    private boolean controlViewShow = false;

    /**
     * Nothing happens once the activity is finishing. false flips the controls with a 300 ms fade
     * and closes the "more" popup; true leaves visibility alone. In both cases the pending hide
     * task is cancelled and, while the controls are visible, a new one runs toggleView(false) on
     * the UI thread after 5000 ms.
     */
    public void toggleView(boolean isAutoToggle) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (!isAutoToggle) {
            if (controlViewShow) {
                AnimationCommon.getCommom().startAlphaAnima(binding.llControlLayout2, 1.0F, 0f, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(binding.titleBar, 1.0F, 0f, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(binding.tvMeetingCode, 1.0F, 0f, 1, 300);
            } else {
                AnimationCommon.getCommom().startAlphaAnima(binding.llControlLayout2, 0f, 1.0F, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(binding.titleBar, 0f, 1.0F, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(binding.tvMeetingCode, 0f, 1.0F, 1, 300);
            }
            controlViewShow = !controlViewShow;
            binding.llControlLayout2.setVisibility(controlViewShow ? View.VISIBLE : View.GONE);
            binding.titleBar.setVisibility(controlViewShow ? View.VISIBLE : View.GONE);
            // The invite code reappears only for admins, so non-admins never see it when the
            // controls come back.
            binding.tvMeetingCode.setVisibility(admin&&controlViewShow ? View.VISIBLE : View.GONE);

            if(morePopWindow!=null){
                binding.ivMore.setImageResource(R.drawable.ic_meeting_more);
                morePopWindow.dismiss();
            }
        }
        if (null != timerTask) {
            timerTask.cancel();
        }
        if (controlViewShow) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toggleView(false);
                        }
                    });

                }
            };
            timer.schedule(timerTask, 5000);
        }

    }

    /**
     * 后台播放
     */
    public void switchWindow() {
        // Only flips the flag; whatever reads isSwitchToBack decides what to do with it.
        isSwitchToBack = !isSwitchToBack;
    }

    /**
     * Looks through the running tasks for the one whose base activity is the meeting screen,
     * brings it to the front without user action, and re-attaches the video to glsurfaceview at
     * its full size. It returns quietly when there is no ActivityManager, no task, or no match.
     */
    private void moveToFront(){
        // 获取ActivityManager
        ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mAm == null)
            return;
        // 获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(Integer.MAX_VALUE);
        if (taskList == null || taskList.isEmpty())
            return;
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            // 找到会议页面所在的task，并切换到前台
            if (rti.baseActivity != null && TextUtils.equals(WeiWoMeetingInProgressActivity.class.getName(), rti.baseActivity.getClassName())) {
                mAm.moveTaskToFront(rti.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                mVidyoConnector.showViewAt(binding.glsurfaceview,0,0,binding.glsurfaceview.getWidth(),binding.glsurfaceview.getHeight());
                return;
            }
        }
    }
    public void createFloatingWindow(){
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 设置类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置行为选项
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置透明度
        layoutParams.format = PixelFormat.TRANSPARENT;

        // 设置宽高
        int width = ScreenUtils.getScreenWidth(context);
        // The overlay is 26% of a 3:4 portrait frame built from the screen width; a width of 1080
        // gives a height of 1440, and a window of 280 × 374 after truncation.
        int height = width * 4 / 3;
        layoutParams.width = (int) (width * 0.26);
        layoutParams.height = (int) (height * 0.26);
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Any earlier overlay is removed first, so repeated calls leave only one floating view.
        removeFloatingWindow();
        floatView = LayoutInflater.from(context).inflate(R.layout.item_meeting_overlay_layout, null);
        final VideoFrameLayout vfv = (VideoFrameLayout) floatView.findViewById(R.id.vf_surface_view);

        windowManager.addView(floatView, layoutParams);
        // The video is attached in a posted runnable because vfv has its real width and height
        // only after the added window has been laid out.
        vfv.post(new Runnable() {
            @Override
            public void run() {
                mVidyoConnector.showViewAt(vfv, 0, 0, vfv.getWidth(), vfv.getHeight());
            }
        });

        floatView.setOnTouchListener(new FloatingOnTouchListener());
    }

    private void removeFloatingWindow() {
        // The view is removed only while it is still attached; the reference is cleared either
        // way, so a second call does nothing.
        if (floatView != null && windowManager != null && floatView.getParent() != null) {
            windowManager.removeView(floatView);
        }
        floatView = null;
    }
    /**
     * Drags the overlay window by changing the shared layoutParams, and then settles it against an
     * edge when the finger is lifted after a drag.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private boolean isScroll;
        private boolean isMoved;
        private int x;
        private int y;
        private int startX;
        private int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 当触摸时记录起始坐标
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    isMoved = false;
                    isScroll = false;
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // 计算手指移动了多少
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // 移动控件
                    layoutParams.x = layoutParams.x - movedX;
                    layoutParams.y = layoutParams.y - movedY;
                    // 更新控件位置
                    windowManager.updateViewLayout(v, layoutParams);
                    isScroll = true;
                    break;

                case MotionEvent.ACTION_UP:
                    int y2 = (int) event.getRawY();
                    int x2 = (int) event.getRawX();
                    int disX = startX - x2;
                    int disY = startY - y2;
                    // A total move of even 1 px in either direction counts as a drag, and then the
                    // listener returns true; a still tap returns false.
                    if (Math.abs(disX) >= 1 || Math.abs(disY) >= 1) {
                        isMoved = true;
                    }

                    if (isScroll) {
                        autoView(v);
                    }
                    break;
                default:
                    break;
            }

            return isMoved;
        }

        private void autoView(View v) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // location[0] is the view's left edge on screen. When it lies within the screen width,
            // x goes to 0, which with END gravity is the right edge; otherwise x is set to screen
            // width minus the view width.
            if (location[0] <= ScreenUtils.getScreenWidth(context)) {
                layoutParams.x = 0;
            }else {
                layoutParams.x = ScreenUtils.getScreenWidth(context) - v.getWidth();
            }
            windowManager.updateViewLayout(v, layoutParams);
        }
    }
}

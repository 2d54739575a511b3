/*
 * Runs a video meeting in a full-screen overlay window drawn over other apps, using a Vidyo
 * Connector for media and a server model for the roster and meeting controls. openAlertWindow
 * inflates the overlay, routes its buttons to the shared meetingFuncClick dispatcher, adds the
 * window and calls initVidyoView, which builds the connector. On a join, initVidyoView then calls
 * roomLink. On a create, startMeeting and sendMeetingCreateNowRequest run first and then call
 * roomLink. After connecting, meetingGetParticipants splits the roster into joined and not-joined
 * lists that feed two member adapters and the tab counts. Click handlers, network callbacks,
 * connector callbacks and a Timer all read and change shared state such as meetingBean, ownID, the
 * toggle flags and layoutParams, so most methods assume openAlertWindow has already set
 * vidyoLayoutBinding, windowManager and layoutParams.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.popupWindow.mpopupwindow.MPopupWindow;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.bean.MeetingaCreateNowSuccessBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.ShareUrlBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.NetWorkSpeedUtils;
import com.evberia.module.weiwo.base.utils.StringUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.ShareBottomSelectDialog;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.activity.MeetingProgressActivity;
import com.evberia.module.weiwo.meeting.adapter.WeiWoMeetingMemberListAdapter;
import com.evberia.module.weiwo.meeting.databinding.ActivityMeetingProgressBinding;
import com.evberia.module.weiwo.meeting.databinding.ItemMeetingProgressBinding;
import com.evberia.module.weiwo.meeting.databinding.WeiwoItemMeetingMoreLayoutBinding;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingManagerFragment;
import com.evberia.module.weiwo.meeting.listener.IVideoTouchListener;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingInProgressModel;
import com.evberia.module.weiwo.meeting.share.ShareManager;
import com.evberia.module.weiwo.meeting.widget.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vidyo.VidyoClient.Connector.Connector;
import com.vidyo.VidyoClient.Connector.ConnectorPkg;
import com.vidyo.VidyoClient.Device.Device;
import com.vidyo.VidyoClient.Device.LocalCamera;
import com.vidyo.VidyoClient.Device.LocalSpeaker;
import com.vidyo.VidyoClient.Endpoint.LogRecord;
import com.vidyo.VidyoClient.NetworkInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * Description：参加的会场
 */
public class MeetingProgressViewModel extends WeiWoBaseViewModel<ActivityMeetingProgressBinding, WeiWoMeetingInProgressModel> implements Connector.IConnect, Connector.IRegisterLogEventListener, Connector.IRegisterNetworkInterfaceEventListener, Connector.IRegisterLocalCameraEventListener, Connector.IRegisterLocalSpeakerEventListener,ShareManager.Listener{

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String mobile_type = "android";
    /**
     * While this is true the overlay shows the create-now form: tap handlers never call
     * toggleView(false), and initVidyoView skips roomLink. sendMeetingCreateNowRequest clears it
     * once the server has created the meeting.
     */
    public boolean isCreateMeeting = false;//false:加入会议,true:创建立即会议
    public Connector mVidyoConnector = null;
    public JoinMeeting joinMeeting = null;
    /**
     * Read once from the login info when the view model is built. getWaitMeeting later replaces it
     * with the matched meeting's owner id, and meetingGetParticipants substitutes "1" when it is
     * empty.
     */
    public String ownID = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    public boolean admin = false;
    /**
     * roomLink sets this from joinMeeting before each connect, or to "" when there is none.
     * startMeeting also sends it as the PIN of a new meeting.
     */
    public String pin = "";
    private boolean isCloseVoice = false;//false：打开麦克风，true：禁言
    private boolean isCloseSound = false;//false：打开音响，true：静音
    private boolean isPickUpHead = true;//false：挂断摄像头，true：捡起摄像头
    private boolean isFrontCamera = true;//false：后置，true：前置
    /**
     * Sent as the member limit in startMeeting's create request.
     */
    int max_members = 5;//默认5个人
    public LocalCamera mLastSelectedCamera = null;
    private boolean setPreviewModeON = true;//false：关闭自视，true：打开自视
    private boolean showParticipantName = true;//false：隐藏昵称，true：显示昵称
    /**
     * Tracks whether screen sharing runs: onShareStarted sets it and onShareStopped clears it.
     */
    public boolean toggleShareWindow = false;
    /**
     * Read by MyHandler. When false, the speed label is hidden for speeds of 120 KB/s and above;
     * slower speeds show it either way.
     */
    public boolean showNetSpeed = true;
    /**
     * 控制悬浮框大小和全屏
     */
    public boolean isSwitchToSmall = false;//false：最大化，true：窗口化
    /**
     * When true, roomLink uses name as the display name instead of "name(account)", and both
     * member adapters get the guest flag.
     */
    public boolean isGuest;
    public String name;
    public ItemMeetingProgressBinding vidyoLayoutBinding;
    private MeetingaCreateNowSuccessBean meetingaCreateNowSuccessBean;
    public String meetingName;
    private int isLive;
    public String expectEndTime;
    public Dialog vidyoDialog;
    private String displayName;
    public String invitedCode;
    /**
     * Filled asynchronously by getUserByAccount after a joined member's menu is opened; setOwn and
     * leaveConference refuse to run while it is null.
     */
    public PersonEntity inMeetingPersonEntitySelect;
    /**
     * The roster row last chosen through MyMoreMenuClick; the camera, leave and transfer actions
     * act on its participant id and display name.
     */
    public InMeetingPeopleBean inMeetingPeopleSelect;
    private boolean isStartOrStopVideo;
    /**
     * Created in initVidyoView and handed to NetWorkSpeedUtils; it renders the speed messages in
     * MyHandler.
     */
    public MyHandler handler;
    public IWXAPI api;
    private String participantId;
    private boolean isChangeOwn;
    public NetWorkSpeedUtils netWorkSpeedUtils;
    /**
     * The one LayoutParams instance for the overlay. switchWindow, the drag listener and autoView
     * change it in place and then reapply it through updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public LocalCamera frontCamera;
    public LocalCamera backCamera;
    private boolean isCloseCamera = false;//true:关闭摄像头,false:打开摄像头
    /**
     * toggleView schedules the 5 second auto-hide on this timer. Nothing in this class assigns it,
     * so it must be set before toggleView runs while the bars are shown.
     */
    public Timer timer;
    public TimerTask timerTask;
    private boolean isMeetingProgress = false;
    public ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    public MPopupWindow morePopWindow;
    private WeiwoItemMeetingMoreLayoutBinding moreLayoutbinding;
    public boolean isManagerShowing;
    public MeetingBean meetingBean;
    public String meetingJson;
    public WeiWoMeetingManagerFragment weiWoMeetingManagerFragment;
    /**
     * allUnSpeak flips this before sending the request, and its success handler reads the new
     * value to choose the label.
     */
    public String muteState = "0";//1:全员禁言,0:取消全员禁言
    Boolean isAddPeople = false;
    public String conferenceId;
    private ShareUrlBean shareUrlBean;
    public ShareManager shareManager;
    private String shareMessage;
    /**
     * Swaps the member list on tab change: position 0 shows joined members, any other position
     * shows not-joined ones. Before initMeetingManagerFragment creates the adapters a selection
     * changes nothing, which matters because openAlertWindow adds tabs before any roster exists
     * and adding the first tab can select it.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            Logger.e(TAG, "tab.getPosition() = " + tab.getPosition());
            if (null != isInMeetingMemberListAdapter) {
                vidyoLayoutBinding.recyclerView.setAdapter(position == 0 ? isInMeetingMemberListAdapter : isNoMeetingMemberListAdapter);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private WeiWoMeetingMemberListAdapter isInMeetingMemberListAdapter;
    private WeiWoMeetingMemberListAdapter isNoMeetingMemberListAdapter;
    /**
     * Shared by muteOnePerson and cancelMuteOnePerson. Each clears it and puts in exactly one
     * participant id before building its request.
     */
    List<String> participant_ids = new ArrayList<>();
    /**
     * One dispatcher for every button in the overlay and in the more-menu popup, chosen by view
     * id. The two if chains run one after the other, but the ids differ, so each click runs at
     * most one action.
     */
    View.OnClickListener meetingFuncClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            Logger.e(TAG, "meetingFuncClick.onClick = " + id);
            if (id == R.id.ll_toggle_self_view) {//关闭自视
                // Each popup toggle flips its flag, applies it to the connector, then recolors and
                // relabels the entry. moreLayoutbinding is non-null here because these ids are
                // wired only in initMeetingMoreMeanView.
                setPreviewModeON = !setPreviewModeON;
                mVidyoConnector.showPreview(setPreviewModeON);
                moreLayoutbinding.tvToggleSelfView.setTextColor(setPreviewModeON ? context.getResources().getColor(R.color.meeting_button) : SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
                moreLayoutbinding.ivToggleSelfView.setImageResource(setPreviewModeON ? R.drawable.ic_self_view_on : R.drawable.ic_self_view_off);
                moreLayoutbinding.tvToggleSelfView.setText(setPreviewModeON ? "关闭自视" : "打开自视");
            } else if (id == R.id.ll_toggle_name) {//隐藏/显示昵称
                showParticipantName = !showParticipantName;
                mVidyoConnector.showViewLabel(vidyoLayoutBinding.glsurfaceview, showParticipantName);
                moreLayoutbinding.tvToggleName.setTextColor(showParticipantName ? context.getResources().getColor(R.color.meeting_button) : SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
                moreLayoutbinding.ivToggleName.setImageResource(showParticipantName ? R.drawable.ic_hide_name_off : R.drawable.ic_hide_name_on);
                moreLayoutbinding.tvToggleName.setText(showParticipantName ? "隐藏昵称" : "显示昵称");
            } else if (id == R.id.ll_net_speed_view) {//显示网速
                // Only the flag and the entry change here; MyHandler applies the flag when the
                // next speed message arrives.
                showNetSpeed = !showNetSpeed;
                moreLayoutbinding.tvNetSpeedView.setTextColor(showNetSpeed ? context.getResources().getColor(R.color.meeting_button) : SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
                moreLayoutbinding.ivNetSpeedView.setImageResource(showNetSpeed ? R.drawable.ic_new_speed_watch_off : R.drawable.ic_new_speed_watch_on);
                moreLayoutbinding.tvNetSpeedView.setText(showNetSpeed ? "智能显示网速" : "显示网速");
            } else if (id == R.id.start_meeting_btn) {//点击”开始会议”按钮
                startMeeting();
            } else if (id == R.id.top_icon_bottom_text_microphone || id == R.id.iv_ht) {//点击麦克风
                microphone();
            } else if (id == R.id.top_icon_bottom_text_sound || id == R.id.iv_yy) {//点击声音
                sound();
            } else if (id == R.id.top_icon_bottom_text_pick_up_head) {// 点击捡起头
                pickUpHead();
            } else if (id == R.id.top_icon_bottom_text_camera_back_or_font) {//切换前后置摄像头
                backOrFont();
            } else if (id == R.id.iv_hang_up) {//点击挂断
                hangUp();
            } else if (id == R.id.iv_sxt) {//开关摄像头
                closeOrOpenCamera();
            } else if (id == R.id.iv_more) {//点击更多
                meetingMore();
            } else if (id == R.id.rl_root_layout) {//点击整个界面
                // A background tap restores the small window to full screen. In full screen it
                // shows or hides the bars, except while the create form is showing.
                if (isSwitchToSmall) {//小悬浮窗口可以大小边互换
                    switchWindow();
                } else {//大窗口点击整个视频会议的界面，视频操作界面与隐藏切换
                    if (!isCreateMeeting)//创建立即会议的时候，顶部和底部永不隐藏
                        toggleView(false);
                }
            }
            if (id == R.id.ll_all_silence) {//全员禁言
                allUnSpeak();
            } else if (id == R.id.ll_meeting_share) {//会议分享
                meetingShare();
            } else if (id == R.id.ll_invitation_all) {//邀请成员
                invitationMember();
            } else if (id == R.id.rl_join_meeting_title_layout) {
                managerDown();
            } else if (id == R.id.rl_down_or_top_layout) {//底部邀请和锁定会议
                bottomMeanDownOrUp();
            }
        }
    };
    /**
     * Starts false. The first toggleView(false) therefore shows the bars and schedules their hide.
     */
    private boolean controlViewShow = false;//顶部和底部控制栏是否显示
    List<InMeetingPeopleBean> personEntityList = new ArrayList<>();
    List<InMeetingPeopleBean> isInMeetingPeopleBeans = new ArrayList<>();
    List<InMeetingPeopleBean> noInMeetingPeopleBeans = new ArrayList<>();
    /**
     * True after bottomMeanDownOrUp has raised the invite and lock row; each call reverses it.
     */
    private Boolean isUp = false;

    /**
     * Only the model is created here. View, window and connector state come later from
     * openAlertWindow.
     */
    public MeetingProgressViewModel(Application application) {
        super(application);
        model = new WeiWoMeetingInProgressModel();
    }

    //开启悬浮窗
    public boolean openAlertWindow() {
        // Any exception makes the method return false. If the exception comes after addView, the
        // window is already on screen when false is returned.
        try {
            vidyoLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meeting_progress, null, false);
            // The member panel starts slid off screen. For a join, toggleView(false) shows the
            // bars and schedules their hide. For a create, toggleView(true) changes nothing
            // visible, because controlViewShow is still false and no hide is scheduled.
            meetingManagerUpOrDown(false);
            toggleView(isCreateMeeting);
            View rootView = vidyoLayoutBinding.getRoot();
            rootView.setOnKeyListener((v, keyCode, event) -> {
                Logger.e(TAG, "keyCode = " + keyCode);
                // On key-up, back removes the overlay and finishes the activity, acting on release
                // so one press does not fire twice.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {//返回键
                    windowManager.removeView(rootView);
                    ((MeetingProgressActivity) context).finish();
                    return true;
                }
                return false;
            });
            // The root must hold focus to receive the back key. In full screen no
            // FLAG_NOT_FOCUSABLE is set, so the window can take focus. switchWindow adds that flag
            // for the small window, which then gets no key events.
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            //获取WindowServiceLayoutParams的实例
            layoutParams = new WindowManager.LayoutParams();
            //设置为全屏
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            layoutParams.format = PixelFormat.TRANSLUCENT; //设置为透明
            // The overlay type is used from Android O on; earlier versions get TYPE_PHONE. Either
            // way the window is drawn over other apps, which needs the overlay permission.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // Touches on the video surface go to MyOnTouchListener, which drags the window and
            // turns short taps into the same action as a background click.
            vidyoLayoutBinding.glsurfaceview.setTouchListener(new MyOnTouchListener());
            vidyoLayoutBinding.rlRootLayout.setOnClickListener(meetingFuncClick);
            vidyoLayoutBinding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In a meeting, the title's left button shrinks the overlay. On the create
                    // form it closes the overlay and the activity.
                    if (isMeetingProgress) {//会议进行时
                        switchWindow();
                    } else {//会议开始时关闭悬浮框
                        windowManager.removeView(vidyoLayoutBinding.getRoot());
                        ((MeetingProgressActivity) context).finish();
                    }
                }
            });
            // The right button toggles the member panel. If the panel shows, it slides down;
            // otherwise the roster is fetched, and the panel slides up only when that request
            // succeeds.
            vidyoLayoutBinding.titleBar.setRightOnClickListener(view -> {
                if (isManagerShowing) {
                    meetingManagerUpOrDown(false);
                } else {
                    meetingGetParticipants(true);
                }
            });
            // The second right button switches camera and restarts the hide timer.
            vidyoLayoutBinding.titleBar.setRightTwoOnClickListener(view -> {
                toggleView(true);
                turnBackOrFont();
            });
            // Default subject shown in the create form: the user's name with a suffix, or a fixed
            // text when the name is empty. startMeeting reads whatever the field holds at tap
            // time.
            String meetingName = TextUtils.isEmpty(LocalConstants.getInstance().getWeiWoLoginInfo().getName()) ? "视频会议" : LocalConstants.getInstance().getWeiWoLoginInfo().getName() + "的视频会议";
            vidyoLayoutBinding.etMeetingName.setText(meetingName);
            vidyoLayoutBinding.startMeetingBtn.setOnClickListener(meetingFuncClick);//点击“开始会议”按钮
            vidyoLayoutBinding.topIconBottomTextMicrophone.setOnClickListener(meetingFuncClick);//麦克风开关
            vidyoLayoutBinding.topIconBottomTextSound.setOnClickListener(meetingFuncClick);//原声开关(放声/静音)
            vidyoLayoutBinding.topIconBottomTextPickUpHead.setOnClickListener(meetingFuncClick);//点击捡起头(摄像头)
            vidyoLayoutBinding.topIconBottomTextCameraBackOrFont.setOnClickListener(meetingFuncClick);//点击摄像头(前置/后置)
            vidyoLayoutBinding.ivYy.setOnClickListener(meetingFuncClick);//底部声音开关
            vidyoLayoutBinding.ivSxt.setOnClickListener(meetingFuncClick);//开关摄像头
            vidyoLayoutBinding.ivHangUp.setOnClickListener(meetingFuncClick);//点击底部挂断按钮
            vidyoLayoutBinding.ivHt.setOnClickListener(meetingFuncClick);//开关麦克风
            vidyoLayoutBinding.ivMore.setOnClickListener(meetingFuncClick);//点击更多
            vidyoLayoutBinding.rlJoinMeetingTitleLayout.setOnClickListener(meetingFuncClick);
            vidyoLayoutBinding.rlDownOrTopLayout.setOnClickListener(meetingFuncClick);
            vidyoLayoutBinding.llAllSilence.setOnClickListener(meetingFuncClick);//全员禁言
            vidyoLayoutBinding.llMeetingShare.setOnClickListener(meetingFuncClick);//会议分享
            vidyoLayoutBinding.llInvitationAll.setOnClickListener(meetingFuncClick);//邀请成员
            vidyoLayoutBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
            // Tabs start with zero counts; meetingGetParticipants rewrites both labels. Tab order
            // matters, because index 0 is read as the joined list everywhere.
            vidyoLayoutBinding.tabLayout.addTab(vidyoLayoutBinding.tabLayout.newTab().setText("已入会(0)"));
            vidyoLayoutBinding.tabLayout.addTab(vidyoLayoutBinding.tabLayout.newTab().setText("未入会(0)"));
            // The view is attached before setUIVisibleOrGone and initVidyoView, so the surface
            // gets laid out and the layout listener added in startVideoViewSizeListener fires.
            windowManager.addView(vidyoLayoutBinding.getRoot(), layoutParams);
            setUIVisibleOrGone(false);
            initVidyoView();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Joins the room as a guest. For members the display name takes the form "name(account)", the
     * same form that getInMeetingPeopleAccount, getUserByAccount and meetingGetParticipants later
     * parse back out of roster entries.
     */
    public void roomLink(String conference_id, String conference_server, String conference_key) {
        getShowProgressLiveEvent();
        if (joinMeeting != null && joinMeeting.getPin() != null && !"".equals(joinMeeting.getPin())) {
            pin = joinMeeting.getPin();
        } else {
            pin = "";
        }
        LocalConstants.getInstance().getWeiWoLoginInfo().getName();
        if (isGuest) {
            this.displayName = name;
        } else {
            this.displayName = LocalConstants.getInstance().getWeiWoLoginInfo().getName() + "(" + WeiWoUserUtils.getAccount() + ")";
        }
        // "/services" is removed from the server string, so "host/services" becomes "host". The
        // outcome arrives later on this object through onSuccess, onFailure or onDisconnected.
        // After a true return, the bars are toggled and the roster fetched 3 seconds later,
        // without opening the panel.
        if (mVidyoConnector.connectToRoomAsGuest(conference_server.replace("/services", ""), this.displayName, conference_key, pin, this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleView(false);
                    meetingGetParticipants(false);
                }
            }, 3000);
            Logger.e(TAG, "mLastSelectedCamera.getName():" + (mLastSelectedCamera == null ? null : mLastSelectedCamera.getName()));
            vidyoLayoutBinding.tvMeetingCode.setVisibility(admin ? View.VISIBLE : View.GONE);
            // meetingBean must be non-null on both the join and create paths. The invite code line
            // shows only for admins.
            vidyoLayoutBinding.tvMeetingCode.setText("会议邀请码:" + meetingBean.getInvitedCode());
            setUIVisibleOrGone(true);
        } else {
            // If the connect call is refused at once, the user sees a toast, the overlay is
            // removed if it exists, and the activity finishes.
            ToastCommon.getCommon().showShort("加入会议失败");
            if (vidyoLayoutBinding != null) {
                windowManager.removeView(vidyoLayoutBinding.getRoot());
            }
            ((MeetingProgressActivity) context).finish();
        }
    }

    /**
     * true means the meeting is running: the create form is hidden and the in-meeting bar and
     * speed label are shown; false does the reverse. The value is kept in isMeetingProgress, which
     * decides what the title's left button does.
     */
    public void setUIVisibleOrGone(boolean isHide) {
        isMeetingProgress = isHide;
        if (isHide) {//会议进行时
            vidyoLayoutBinding.titleBar.setWeiwoTitleText(meetingName);
            vidyoLayoutBinding.startMeetingBtn.setVisibility(View.GONE);
            vidyoLayoutBinding.llControlLayout1.setVisibility(View.GONE);
            vidyoLayoutBinding.etMeetingName.setVisibility(View.GONE);
            vidyoLayoutBinding.llControlLayout2.setVisibility(View.VISIBLE);
            vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
        } else {
            vidyoLayoutBinding.startMeetingBtn.setVisibility(View.VISIBLE);
            vidyoLayoutBinding.llControlLayout1.setVisibility(View.VISIBLE);
            vidyoLayoutBinding.etMeetingName.setVisibility(View.VISIBLE);
            vidyoLayoutBinding.llControlLayout2.setVisibility(View.GONE);
            vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the member panel vertically by the device's real height over 500 ms. For example, on
     * a 2340 px tall screen, opening animates from 2340 to 0 and closing from 0 to 2340.
     * isManagerShowing is set first, so the title button's next tap reverses it.
     */
    public void meetingManagerUpOrDown(boolean isExpand) {
        isManagerShowing = isExpand;
        int formX = 0;
        int toX = 0;
        if (isExpand) {//上
            formX = DisplayCommon.getCommom().getDeviceRealHeight(context);
            toX = 0;
        } else {
            formX = 0;
            toX = DisplayCommon.getCommom().getDeviceRealHeight(context);
        }
        AnimationCommon.getCommom().startTransYAnimation(vidyoLayoutBinding.rlMemberManageLayout, formX, toX, 500);
    }

    /**
     * Feeds the lists built by meetingGetParticipants into the two adapters. The adapters are
     * created once and reused; later calls only refresh the guest flag, the owner name in
     * "name(account)" form, the menu handler and the data, then pick the adapter for the selected
     * tab.
     */
    public void initMeetingManagerFragment() {
        vidyoLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (isInMeetingMemberListAdapter == null)
            isInMeetingMemberListAdapter = new WeiWoMeetingMemberListAdapter(vidyoLayoutBinding.recyclerView, R.layout.weiwo_item_meeting_member_list, admin, 10004);
        if (isNoMeetingMemberListAdapter == null)
            isNoMeetingMemberListAdapter = new WeiWoMeetingMemberListAdapter(vidyoLayoutBinding.recyclerView, R.layout.weiwo_item_meeting_member_list, admin, 10004);
        isInMeetingMemberListAdapter.setGuest(isGuest);
        isNoMeetingMemberListAdapter.setGuest(isGuest);
        isInMeetingMemberListAdapter.setOwnUserName(meetingBean.getOwnUser_name() + "(" + meetingBean.getOwnUser_account() + ")");
        isNoMeetingMemberListAdapter.setOwnUserName(meetingBean.getOwnUser_name() + "(" + meetingBean.getOwnUser_account() + ")");
        isInMeetingMemberListAdapter.setMoreMeanClick(new MyMoreMenuClick());
        isNoMeetingMemberListAdapter.setMoreMeanClick(new MyMoreMenuClick());
        isInMeetingMemberListAdapter.setData(isInMeetingPeopleBeans);
        isNoMeetingMemberListAdapter.setData(noInMeetingPeopleBeans);
        if (vidyoLayoutBinding.tabLayout.getSelectedTabPosition() == 0) {
            vidyoLayoutBinding.recyclerView.setAdapter(isInMeetingMemberListAdapter);
        } else {
            vidyoLayoutBinding.recyclerView.setAdapter(isNoMeetingMemberListAdapter);
        }
        // Only the joined adapter gets a child click listener, so mute taps are handled only in
        // the joined tab, and only for admins.
        isInMeetingMemberListAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (!admin) return;//非管理员以下操作无效
                // position indexes isInMeetingPeopleBeans directly, relying on the adapter showing
                // that list in the same order. A row with audio on gets muted; a row with audio
                // off gets unmuted.
                InMeetingPeopleBean inMeetingPeopleBean = isInMeetingPeopleBeans.get(position);
                if (childView.getId() == R.id.iv_voice) {//禁言
                    if (inMeetingPeopleBean.isAudio()) {
                        muteOnePerson(position, inMeetingPeopleBean.getParticipant_id());
                    } else {
                        cancelMuteOnePerson(position, inMeetingPeopleBean.getParticipant_id());
                    }
                }
            }
        });
    }

    /**
     * 获取已入会的成员 账号
     */
    private String getInMeetingPeopleAccount(String displayName) {
        String account = null;
        if (displayName != null) {
            // A name without "(" is returned whole. "abc(u01)" gives "abc";
            // a null name gives null.
            int index = displayName.indexOf("(");
            account = index < 0 ? displayName : displayName.substring(0, index);
        }
        return account;
    }

    public void getWaitMeeting(String userId) {
        // Finds the meeting in the user's list whose conference id matches the current one, then
        // takes it as meetingBean and its owner id as ownID. Whenever the list is non-empty the
        // fragment receives meetingBean, so with no match it receives the unchanged bean. Any
        // exception inside is caught and printed.
        model.getWaitMeeting(context, userId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject resultJson = new JSONObject(resultString);
                    if ("0".equals(resultJson.optString("code"))) {
                        JSONArray data = resultJson.optJSONArray("data");
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.optJSONObject(i);
                                MeetingBean bean = new MeetingBean(jsonObject);
                                if (meetingBean.getConference_id().equals(bean.getConference_id())) {
                                    meetingBean = bean;
                                    ownID = meetingBean.getOwnaUser_id();
                                    break;
                                }
                            }
                            weiWoMeetingManagerFragment.setMeetingBean(meetingBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    /**
     * 禁言
     */
    public void muteOnePerson(int position, String participant_id) {
        // Mutes one participant on the server. On code "0" the clicked row is marked silent and
        // the adapter refreshed. Any other code shows nothing. A missing code or a bad JSON reply
        // shows the failure toast through the catch.
        participant_ids.clear();
        participant_ids.add(participant_id);
        MeetingAudio meetingAudio = new MeetingAudio();
        meetingAudio.setParticipant_ids(participant_ids);
        meetingAudio.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        meetingAudio.setConference_id(meetingBean.getConference_id());
        model.MuteAudio(context, meetingAudio, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    Logger.e(TAG, "onReqSuccess object=" + object);
                    if ("0".equals(object.getString("code"))) {
                        ToastCommon.getCommon().showShort("禁言成功");
                        isInMeetingPeopleBeans.get(position).setAudio(false);
                        isInMeetingMemberListAdapter.setData(isInMeetingPeopleBeans);
                    }
                } catch (Exception e) {
                    ToastCommon.getCommon().showShort("禁言失败");
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort("禁言失败");
            }
        });
    }

    /**
     * 取消禁言
     */
    public void cancelMuteOnePerson(int position, String participant_id) {
        // Mirror of muteOnePerson: on code "0" the row is marked audible again, with the same
        // handling of other codes and parse errors.
        participant_ids.clear();
        participant_ids.add(participant_id);
        MeetingAudio meetingAudio = new MeetingAudio();
        meetingAudio.setParticipant_ids(participant_ids);
        meetingAudio.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        meetingAudio.setConference_id(meetingBean.getConference_id());
        model.CancelMuteAudio(context, meetingAudio, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    Logger.e(TAG, "onReqSuccess object=" + object);
                    if ("0".equals(object.getString("code"))) {
                        ToastCommon.getCommon().showShort("取消禁言成功");
                        isInMeetingPeopleBeans.get(position).setAudio(true);
                        isInMeetingMemberListAdapter.setData(isInMeetingPeopleBeans);
                    }
                } catch (Exception e) {
                    ToastCommon.getCommon().showShort("取消禁言失败");
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort("取消禁言失败");
            }
        });
    }

    /**
     * 切换全屏/小窗口
     */
    public void switchWindow() {
        // Does nothing until the overlay exists. isSwitchToSmall flips only after
        // updateViewLayout, so it always describes the layout just applied.
        if (vidyoLayoutBinding == null) return;
        if (isSwitchToSmall) {//当前小悬浮窗变大全屏
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.NO_GRAVITY;
            // Back to full screen with focus allowed again. The title and speed label return,
            // while llControlLayout2 stays as it is until toggleView or setUIVisibleOrGone changes
            // it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            vidyoLayoutBinding.titleBar.setVisibility(View.VISIBLE);
            vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
        } else {//当前全屏，缩减为小窗口
            // The small window is 540 x 960 px anchored top right. FLAG_NOT_TOUCH_MODAL lets
            // touches outside it reach the apps below, and FLAG_NOT_FOCUSABLE keeps key events
            // away from it.
            layoutParams.width = 540;
            layoutParams.height = 960;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            vidyoLayoutBinding.titleBar.setVisibility(View.GONE);
            vidyoLayoutBinding.startMeetingBtn.setVisibility(View.GONE);
            vidyoLayoutBinding.llControlLayout1.setVisibility(View.GONE);
            vidyoLayoutBinding.etMeetingName.setVisibility(View.GONE);
            vidyoLayoutBinding.llControlLayout2.setVisibility(View.GONE);
            vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(View.GONE);
        }
        windowManager.updateViewLayout(vidyoLayoutBinding.getRoot(), layoutParams);
        isSwitchToSmall = !isSwitchToSmall;//表示已经处于相反的状态了
    }

    /**
     * 麦克风
     */
    public void microphone() {
        // Restarts the hide timer, flips the mute flag, passes it to the connector as microphone
        // privacy, and swaps both mic icons (create form and in-meeting bar) so they match.
        toggleView(true);
        isCloseVoice = !isCloseVoice;
        mVidyoConnector.setMicrophonePrivacy(isCloseVoice);
        vidyoLayoutBinding.topIconBottomTextMicrophone.setTopIconSrc(isCloseVoice ? R.mipmap.icon_microphone_off : R.mipmap.icon_microphone_on);
        vidyoLayoutBinding.ivHt.setImageResource(isCloseVoice ? R.drawable.ht_off : R.drawable.ht_on);
    }

    /**
     * 声音
     */
    public void sound() {
        // Same pattern as microphone, for speaker privacy and the two speaker icons.
        toggleView(true);
        isCloseSound = !isCloseSound;
        mVidyoConnector.setSpeakerPrivacy(isCloseSound);
        vidyoLayoutBinding.topIconBottomTextSound.setTopIconSrc(isCloseSound ? R.mipmap.icon_sound_off : R.mipmap.icon_sound_on);
        vidyoLayoutBinding.ivYy.setImageResource(isCloseSound ? R.drawable.yuyin_off : R.drawable.yuyin_on);
    }

    /**
     * 挂断
     */
    public void hangUp() {
        // removeView throws for a view that is not attached, so the overlay must have been added
        // by openAlertWindow before this runs.
        windowManager.removeView(vidyoLayoutBinding.getRoot());
        ((MeetingProgressActivity) context).finish();
    }

    /**
     * 捡起摄像头
     */
    public void pickUpHead() {
        // Passes the current isPickUpHead as camera privacy before flipping it. Starting from
        // true, the first call sends true and shows the off icon; the next sends false and shows
        // the on icon. This flag is separate from isCloseCamera, which drives the bottom bar's
        // camera button.
        toggleView(true);
        mVidyoConnector.setCameraPrivacy(isPickUpHead);
        if (isPickUpHead) {
            isPickUpHead = false;
            vidyoLayoutBinding.topIconBottomTextPickUpHead.setTopIconSrc(R.mipmap.icon_pick_up_head_off);
        } else {
            isPickUpHead = true;
            vidyoLayoutBinding.topIconBottomTextPickUpHead.setTopIconSrc(R.mipmap.icon_pick_up_head_on);
        }
    }

    /**
     * 切换前后置摄像头
     */
    public void backOrFont() {
        toggleView(true);
        turnBackOrFont();
    }

    /**
     * 关闭/打开摄像头
     */
    public void closeOrOpenCamera() {
        // Flips first, then sends: the first call sends true (camera privacy on) and shows
        // sxt_off. Unlike the other bar buttons, it does not restart the hide timer.
        isCloseCamera = !isCloseCamera;
        mVidyoConnector.setCameraPrivacy(isCloseCamera);
        vidyoLayoutBinding.ivSxt.setImageResource(isCloseCamera ? R.drawable.sxt_off : R.drawable.sxt_on);
    }

    /**
     * 切换前后置摄像头
     */
    public void turnBackOrFont() {
        // Decides from the camera last reported by onLocalCameraSelected: "Front" selects
        // backCamera, and any other name selects frontCamera. The button label is set from the
        // camera before switching. mLastSelectedCamera must be non-null, and the target camera
        // must already have been reported by onLocalCameraAdded.
        isFrontCamera = mLastSelectedCamera.getName().equals("Front") ? true : false;
        vidyoLayoutBinding.topIconBottomTextCameraBackOrFont.setBottomText(isFrontCamera ? "后置" : "前置");
        if (isFrontCamera) {
            mVidyoConnector.selectLocalCamera(backCamera);
        } else {
            mVidyoConnector.selectLocalCamera(frontCamera);
        }
    }

    /**
     * 点击更多
     */
    public void meetingMore() {
        toggleView(true);
        // If the popup is open, the tap closes it and restores the icon. Otherwise a fresh popup
        // is built and the icon switches to its off state.
        if (morePopWindow != null && morePopWindow.isShowing()) {
            vidyoLayoutBinding.ivMore.setImageResource(R.drawable.ic_meeting_more);
            morePopWindow.dismiss();
        } else {
            showPopupWindow(Gravity.NO_GRAVITY);//无需指定
            vidyoLayoutBinding.ivMore.setImageResource(R.drawable.ic_meeting_more_off);
        }
    }

    private void showPopupWindow(int gravity) {
        // The popup content is re-inflated on every show, so its labels reflect the current flags.
        // It is anchored to ivMore, shifted sideways by half that button's height, and is 140 dp
        // wide.
        initMeetingMoreMeanView();
        morePopWindow = MPopupWindow.create(context)
                .setContentView(moreLayoutbinding.getRoot())
                .setAnimationStyle(R.style.PopupWindowAlphaTheme)
                .setOnDismissListener(null)
                .setTarget(vidyoLayoutBinding.ivMore)
                .setOffsetX(vidyoLayoutBinding.ivMore.getHeight() / 2)
                .setGravity(gravity)
                .setWidth(DisplayCommon.getCommom().dip2px(context, 140))
                .build();
        morePopWindow.show();
    }

    private void initMeetingMoreMeanView() {
        // Sets only labels and colors from the three flags; the click handler also swaps the
        // icons.
        moreLayoutbinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weiwo_item_meeting_more_layout, null, false);
        moreLayoutbinding.llToggleSelfView.setOnClickListener(meetingFuncClick);
        moreLayoutbinding.tvToggleSelfView.setText(setPreviewModeON ? "关闭自视" : "打开自视");
        moreLayoutbinding.tvToggleSelfView.setTextColor(setPreviewModeON ? context.getResources().getColor(R.color.meeting_button) : SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
        moreLayoutbinding.llToggleName.setOnClickListener(meetingFuncClick);
        moreLayoutbinding.tvToggleName.setText(showParticipantName ? "隐藏昵称" : "显示昵称");
        moreLayoutbinding.tvToggleName.setTextColor(showParticipantName ? context.getResources().getColor(R.color.meeting_button) : SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
        moreLayoutbinding.llNetSpeedView.setOnClickListener(meetingFuncClick);
        moreLayoutbinding.tvNetSpeedView.setText(showNetSpeed ? "智能显示网速" : "显示网速");
        moreLayoutbinding.tvNetSpeedView.setTextColor(showNetSpeed ? context.getResources().getColor(R.color.meeting_button) : SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color));
    }


    /**
     * 状态接口获取会议信息
     */
    public void meetingGetParticipants(boolean isManagerUpOrDown) {
        String conference_id;
        // Uses meetingBean's conference id when it is present and non-empty, otherwise
        // conferenceId. Only when both are null does it toast and stop.
        if (meetingBean != null && meetingBean.getConference_id() != null && !"".equals(meetingBean.getConference_id())) {
            conference_id = meetingBean.getConference_id();
        } else {
            conference_id = conferenceId;
        }
        if (conference_id == null) {
            ToastCommon.getCommon().showShort("无法获取会议唯一标识");
            return;
        }
        if (TextUtils.isEmpty(ownID)){
            // The request always carries a user id: an empty ownID becomes the string "1".
            ownID = "1";
        }
        model.meetingGetParticipants(context, ownID, conference_id, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    // With code 0 and a data array, personEntityList is rebuilt from the response.
                    // With any other code it keeps the previous roster and writes an error file,
                    // and the code below still splits and redraws from that older list.
                    if (object.optInt("code") == 0) {
                        JSONArray objects = object.optJSONArray("data");
                        if (objects != null) {
                            personEntityList.clear();
                            for (int i = 0; i < objects.length(); i++) {
                                String string = objects.getJSONObject(i).toString();
                                InMeetingPeopleBean inMeetingPeopleBean = JSON.parseObject(string, InMeetingPeopleBean.class);
                                personEntityList.add(inMeetingPeopleBean);
                            }
                        }
                    } else {
                        CrashHandler.writeNetErrorFile("获取参会人员接口->conference/get_participants:" + object.toString());
                    }
                    isInMeetingPeopleBeans.clear();
                    noInMeetingPeopleBeans.clear();
                    // isJoin "1" goes to the joined list and "0" to the not-joined list; any other
                    // value goes to neither, so the two tab counts can add up to less than the
                    // roster size.
                    for (InMeetingPeopleBean bean : personEntityList) {
                        String isJoin = bean.getIsJoin();
                        if ("1".equals(isJoin)) {
                            isInMeetingPeopleBeans.add(bean);
                            Logger.e(TAG, "meetingGetParticipants.isInMeetingPeopleBeans.size() = " + isInMeetingPeopleBeans.size());
                        } else if ("0".equals(isJoin)) {
                            noInMeetingPeopleBeans.add(bean);
                        }
                        // For admins, participantId takes the id of a row whose display name
                        // contains the user's account, a substring test: account "u01" matches
                        // "abc(u01)". A later match overwrites an earlier one, and a null result
                        // becomes "".
                        if (WeiWoUserUtils.getAccount() != null && !bean.getDisplay_name().isEmpty() && bean.getDisplay_name().contains(WeiWoUserUtils.getAccount())) {
                            if (admin) participantId = bean.getParticipant_id();
                        }
                        if (participantId == null) participantId = "";
                    }
                    // The right title icons appear only after a reply parses. With 3 joined and 2
                    // not joined, the tabs read "已入会(3)" and "未入会(2)".
                    vidyoLayoutBinding.titleBar.setWeiwoTitleRightIconIsShow(true);
                    vidyoLayoutBinding.titleBar.setWeiwoTitleRightIconTwoIsShow(true);
                    vidyoLayoutBinding.tabLayout.getTabAt(0).setText("已入会(" + isInMeetingPeopleBeans.size() + ")");
                    vidyoLayoutBinding.tabLayout.getTabAt(1).setText("未入会(" + noInMeetingPeopleBeans.size() + ")");
                    initMeetingManagerFragment();
                    // Only callers passing true open the panel. The delayed refresh in roomLink
                    // and the refreshes after camera or leave actions pass false and leave it
                    // where it is.
                    if (isManagerUpOrDown) {
                        meetingManagerUpOrDown(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    /**
     * 控制大悬浮界面顶部和底部隐藏与现实
     *
     * @param isKeep true时保持当前显示状态，只重新计时
     */
    public void toggleView(boolean isKeep) {
        // Returns early once the activity is finishing, so a hide task that fires after the
        // meeting closed does nothing. Otherwise it fades llControlLayout2, the title and the
        // invite code over 300 ms, flips controlViewShow, applies visibility, and closes the more
        // popup.
        if (((Activity) context).isFinishing()) return;
        if (!isKeep) {
            if (controlViewShow) {
                AnimationCommon.getCommom().startAlphaAnima(vidyoLayoutBinding.llControlLayout2, 1, 0, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(vidyoLayoutBinding.titleBar, 1, 0, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(vidyoLayoutBinding.tvMeetingCode, 1, 0, 1, 300);
            } else {
                AnimationCommon.getCommom().startAlphaAnima(vidyoLayoutBinding.llControlLayout2, 0, 1, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(vidyoLayoutBinding.titleBar, 0, 1, 1, 300);
                AnimationCommon.getCommom().startAlphaAnima(vidyoLayoutBinding.tvMeetingCode, 0, 1, 1, 300);
            }
            controlViewShow = !controlViewShow;
            vidyoLayoutBinding.llControlLayout2.setVisibility(controlViewShow ? View.VISIBLE : View.GONE);
            vidyoLayoutBinding.titleBar.setVisibility(controlViewShow ? View.VISIBLE : View.GONE);
            // The invite code is shown only when the user is admin and the bars are visible.
            vidyoLayoutBinding.tvMeetingCode.setVisibility((admin && controlViewShow) ? View.VISIBLE : View.GONE);
            if (morePopWindow != null) {
                vidyoLayoutBinding.ivMore.setImageResource(R.drawable.ic_meeting_more);
                morePopWindow.dismiss();
            }
        }
        // Every call cancels the pending hide, so the bars hide 5 seconds after the last
        // interaction. For example, taps at t=0 and t=3 hide them at t=8. When the bars end up
        // hidden, no new task is scheduled.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (controlViewShow) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so it moves to the UI thread
                    // before touching views.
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

    //初始化Vidyo参数
    private void initVidyoView() {
        // NetWorkSpeedUtils posts its speed readings to this handler. ConnectorPkg needs the UI
        // context and a successful initialize before a Connector can be built. If initialize
        // returns false, nothing below runs and mVidyoConnector stays null.
        handler = new MyHandler((MeetingProgressActivity) context);
        netWorkSpeedUtils = new NetWorkSpeedUtils(context, handler);
        // Provide the ConnectorPkg the application context
        ConnectorPkg.setApplicationUIContext((MeetingProgressActivity) context);
        if (ConnectorPkg.initialize()) {
            try {
                String logFileFilter = "warning info@VidyoClient info@LmiPortalSession info@LmiPortalMembership info@LmiResourceManagerUpdates info@LmiPace info@LmiIce";
                // The connector is created with no view. The surface is attached further down with
                // assignViewToCompositeRenderer, using the same style and count.
                mVidyoConnector = new Connector(null,
                        Connector.ConnectorViewStyle.VIDYO_CONNECTORVIEWSTYLE_Default,
                        7,
                        logFileFilter,
                        "",
                        0);
                // The connector takes a font file path, so the asset is first copied to internal
                // storage. A null path from a failed copy is passed on unchanged.
                String fontFile = readFontAssets(context);
                mVidyoConnector.setFontFileName(fontFile);
                Logger.e(TAG, mVidyoConnector.getVersion());
                mVidyoConnector.registerLocalSpeakerEventListener(this);
                // A failed listener registration is only logged; setup continues without those
                // callbacks.
                if (!mVidyoConnector.registerLocalCameraEventListener(this)) {
                    Logger.e(TAG, "registerLocalCameraEventListener failed");
                }
                if (!mVidyoConnector.registerNetworkInterfaceEventListener(this)) {
                    Logger.e(TAG, "registerNetworkInterfaceEventListener failed");
                }
                if (!mVidyoConnector.registerLogEventListener(this, "info@VidyoClient info@VidyoConnector warning")) {
                    Logger.e(TAG, "registerLogEventListener failed");
                }
                // Start the video after the view gets created and laid out.
                startVideoViewSizeListener();
                shareManager = new ShareManager((MeetingProgressActivity) context, mVidyoConnector);
                shareManager.setShareListener(this);
                // The surface is attached after the listeners are registered. Each
                // setAdvancedOptions call passes one JSON option straight to the connector.
                mVidyoConnector.assignViewToCompositeRenderer(vidyoLayoutBinding.glsurfaceview, Connector.ConnectorViewStyle.VIDYO_CONNECTORVIEWSTYLE_Default, 7);
                mVidyoConnector.setAdvancedOptions("{\"numPreferred\":1}");
                mVidyoConnector.setAdvancedOptions("{\"maxCropping\":75}");
                // Only the join path connects here. The create path connects from
                // sendMeetingCreateNowRequest's success handler.
                if (!isCreateMeeting) {
                    roomLink(joinMeeting.getConference_id(), joinMeeting.getConference_server(), joinMeeting.getConference_key());
                }
            } catch (Exception ex) {
                // A construction failure is printed and logged; openAlertWindow still returns
                // true, because this catch swallows the exception.
                ex.printStackTrace();
                Logger.e(TAG, "Connector Construction failed");
                Logger.e(TAG, ex.getMessage());
            }
        }
    }

    private void startVideoViewSizeListener() {
        // On every global layout of the surface, including the resizes from switchWindow, the
        // connector's view is reset from origin 0,0 to the surface's current size, for example 540
        // x 960 after shrinking. The listener writes itself into mOnGlobalLayoutListener each
        // time. If the observer is not alive, only an error is logged.
        ViewTreeObserver vto2 = vidyoLayoutBinding.glsurfaceview.getViewTreeObserver();
        if (vto2.isAlive()) {
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // vidyoConnector原点（0,0）
                    mVidyoConnector.showViewAt(vidyoLayoutBinding.glsurfaceview, 0, 0, vidyoLayoutBinding.glsurfaceview.getWidth(), vidyoLayoutBinding.glsurfaceview.getHeight());
                    mOnGlobalLayoutListener = this;
                }
            });
        } else {
            Logger.e(TAG, "ERROR in startVideoViewSizeListener! Video will not be rendered.");
        }
    }

    /**
     * 立即会议
     */
    public void startMeeting() {
        // Builds a create-now request with the current user as owner and only invited member, plus
        // max_members, pin and isLive. The local meetingBean here is a MeetingCreateBean that
        // hides the field of the same name.
        PersonEntity personEntity = new PersonEntity();
        personEntity.setId(ownID);
        personEntity.setName("本人");
        MeetingCreateBean meetingBean = new MeetingCreateBean();
        // Subject rule: trim, fall back to the resource text when empty, then drop every space, so
        // "Team Sync 1" becomes "TeamSync1". The result is also kept in meetingName for the title
        // bar.
        meetingName = vidyoLayoutBinding.etMeetingName.getText().toString().trim();
        if (TextUtils.isEmpty(meetingName)) {
            meetingName = context.getString(R.string.weiwo_temporary_meeting);
        }
        meetingName = meetingName.replace(" ", "");
        List<String> list = new ArrayList<>();
        list.add(personEntity.getId());
        meetingBean.setUser_id(ownID);
        meetingBean.setSubject(meetingName);
        meetingBean.setOwner_id(personEntity.getId());
        meetingBean.setInvited_members(list);
        meetingBean.setMax_members(max_members);
        meetingBean.setPin(pin);
        meetingBean.setIs_live(isLive);
        sendMeetingCreateNowRequest(meetingBean);
    }

    private void sendMeetingCreateNowRequest(MeetingCreateBean meetingCreateBean) {
        model.sendMeetingCreateNowRequest(context, meetingCreateBean, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    // Success is judged by StringUtils.isSuccess on the code. A creation event is
                    // posted, then a new meetingBean is built with only id, subject, invite code
                    // and the user's account. isCreateMeeting is cleared before roomLink so the
                    // bars can auto-hide.
                    if (StringUtils.isSuccess(object.optString("code"))) {
                        LiveEventBus.get("livedatabus_weiwo_creat_meeting_success").post(true);
                        meetingaCreateNowSuccessBean = JSON.parseObject(resultString, MeetingaCreateNowSuccessBean.class);
                        Logger.e(TAG, "meetingaCreateNowSuccessBean:" + meetingaCreateNowSuccessBean.toString());
                        String conference_id = meetingaCreateNowSuccessBean.getData().getConference_id();
                        String conference_server = meetingaCreateNowSuccessBean.getData().getConference_server();
                        String conference_key = meetingaCreateNowSuccessBean.getData().getConference_key();
                        meetingBean = new MeetingBean();
                        meetingBean.setConference_id(conference_id);
                        meetingBean.setSubject(meetingName);
                        meetingBean.setInvitedCode(meetingaCreateNowSuccessBean.getData().getInvitedCode());
                        meetingBean.setOwnUser_account(WeiWoUserUtils.getAccount());
                        isCreateMeeting = false;
                        roomLink(conference_id, conference_server, conference_key);
                    } else {
                        // On a failure code the server's msg goes to a dialog and the response is
                        // written to an error file.
                        getShowMeaaageDialogLiveEvent().postValue(object.getString("msg"));
                        CrashHandler.writeNetErrorFile("创建立即会议接口->conference/create_conference:" + object.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "e=" + e);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    /**
     * The only reaction to a completed connection is dismissing the progress dialog.
     */
    @Override
    public void onSuccess() {
        ((WeiWoBaseActivity) context).dismissProgressDialog();
    }

    /**
     * Maps the failure reason by its enum name to a toast. Reasons other than the three listed
     * show no toast, and only a null reason shows the generic one. The toast goes through
     * runOnUiThread, while removing the window and finishing run on the callback's own thread.
     */
    @Override
    public void onFailure(Connector.ConnectorFailReason connectorFailReason) {
        ((WeiWoBaseActivity) context).dismissProgressDialog();
        ((WeiWoBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (connectorFailReason != null) {
                    Logger.e(TAG, "连接失败:" + connectorFailReason.toString());
                    switch (connectorFailReason.toString()) {
                        case "VIDYO_CONNECTORFAILREASON_InvalidToken":
                            ToastCommon.getCommon().showShort("入会密码错误");
                            break;
                        case "VIDYO_CONNECTORFAILREASON_ConnectionFailed":
                            ToastCommon.getCommon().showShort("连接失败");
                            break;
                        case "VIDYO_CONNECTORFAILREASON_RoomLocked":
                            ToastCommon.getCommon().showShort("会议已被锁定，请联系管理员");
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastCommon.getCommon().showShort("加入会议失败");
                }
            }
        });
        if (vidyoLayoutBinding != null) {
            windowManager.removeView(vidyoLayoutBinding.getRoot());
        }
        ((MeetingProgressActivity) context).finish();
    }

    @Override
    public void onDisconnected(Connector.ConnectorDisconnectReason connectorDisconnectReason) {
        ((WeiWoBaseActivity) context).dismissProgressDialog();
        if (connectorDisconnectReason != null) {
            Logger.e(TAG, "连接断开:" + connectorDisconnectReason.toString());
        }
        // The removal is wrapped in try because hangUp or the back key may already have removed
        // the overlay, and removeView throws for a view that is not attached.
        if (vidyoLayoutBinding != null) {
            try {
                windowManager.removeView(vidyoLayoutBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((MeetingProgressActivity) context).finish();
    }

    /**
     * Registered with a filter in initVidyoView, but records are ignored.
     */
    @Override
    public void onLog(LogRecord logRecord) {

    }

    @Override
    public void onLocalCameraAdded(LocalCamera localCamera) {
        // Keeps cameras by exact name: only "Front" and "Back" are stored, and others are just
        // logged. Selecting the front camera when it appears makes it the starting camera;
        // onLocalCameraSelected then records it.
        if (localCamera != null) {
            Logger.e(TAG, "onLocalCameraAdded:" + localCamera.getName());
            if (localCamera.getName().equals("Front")) {
                frontCamera = localCamera;
                mVidyoConnector.selectLocalCamera(frontCamera);//初始状态是前置摄像头
            } else if (localCamera.getName().equals("Back")) {
                backCamera = localCamera;
            }
        }
    }

    @Override
    public void onLocalCameraRemoved(LocalCamera localCamera) {
        if (localCamera != null) {
            Logger.e(TAG, "onLocalCameraRemoved:" + localCamera.getName());
        }
    }

    @Override
    public void onLocalCameraSelected(LocalCamera localCamera) {
        // The only place mLastSelectedCamera is set; turnBackOrFont depends on it. Each selected
        // camera also gets the "自视" preview label.
        if (localCamera != null) {
            Logger.e(TAG, "onLocalCameraSelected:" + localCamera.getName());
            mLastSelectedCamera = localCamera;
            mLastSelectedCamera.setPreviewLabel("自视");
        }
    }

    @Override
    public void onLocalCameraStateUpdated(LocalCamera localCamera, Device.DeviceState deviceState) {
        if (localCamera != null) {
            Logger.e(TAG, "onLocalCameraStateUpdated:" + localCamera.getName());
        }
    }

    @Override
    public void onLocalSpeakerAdded(LocalSpeaker localSpeaker) {
        // This and the other speaker and network-interface callbacks only log; registering them
        // changes nothing else.
        if (localSpeaker != null) {
            Logger.e(TAG, "onLocalSpeakerAdded:" + localSpeaker.getName());
            Logger.e(TAG, "onLocalSpeakerAdded:" + localSpeaker.getId());
        }
    }

    @Override
    public void onLocalSpeakerRemoved(LocalSpeaker localSpeaker) {
        if (localSpeaker != null) {
            Logger.e(TAG, "onLocalSpeakerRemoved:" + localSpeaker.getName());
            Logger.e(TAG, "onLocalSpeakerRemoved:" + localSpeaker.getId());
        }
    }

    @Override
    public void onLocalSpeakerSelected(LocalSpeaker localSpeaker) {
        if (localSpeaker != null) {
            Logger.e(TAG, "onLocalSpeakerSelected:" + localSpeaker.getName());
            Logger.e(TAG, "onLocalSpeakerSelected:" + localSpeaker.getId());
        }
    }

    @Override
    public void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState deviceState) {
        if (localSpeaker != null) {
            Logger.e(TAG, "onLocalSpeakerStateUpdated:" + localSpeaker.getName());
            Logger.e(TAG, "onLocalSpeakerStateUpdated:" + localSpeaker.getId());
        }
    }

    @Override
    public void onNetworkInterfaceAdded(NetworkInterface networkInterface) {
        if (networkInterface != null) {
            Logger.e(TAG, "onNetworkInterfaceAdded: name=" + networkInterface.getName() + " address=" + networkInterface.getAddress() + " type=" + networkInterface.getType() + " family=" + networkInterface.getFamily());
        }
    }

    @Override
    public void onNetworkInterfaceRemoved(NetworkInterface networkInterface) {
        if (networkInterface != null) {
            Logger.e(TAG, "onNetworkInterfaceRemoved: name=" + networkInterface.getName() + " address=" + networkInterface.getAddress() + " type=" + networkInterface.getType() + " family=" + networkInterface.getFamily());
        }
    }

    @Override
    public void onNetworkInterfaceSelected(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceTransportType transportType) {
        if (networkInterface != null) {
            Logger.e(TAG, "onNetworkInterfaceSelected: name=" + networkInterface.getName() + " address=" + networkInterface.getAddress() + " type=" + networkInterface.getType() + " family=" + networkInterface.getFamily());
        }
    }

    @Override
    public void onNetworkInterfaceStateUpdated(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceState networkInterfaceState) {
        if (networkInterface != null) {
            Logger.e(TAG, "onNetworkInterfaceStateUpdated: name=" + networkInterface.getName() + " address=" + networkInterface.getAddress() + " type=" + networkInterface.getType() + " family=" + networkInterface.getFamily());
        }
    }

    /**
     * 开始分享屏幕
     */
    @Override
    public void onShareStarted() {
        // The flag is written directly, while the toast is posted to the UI thread.
        toggleShareWindow = true;
        ((WeiWoBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastCommon.getCommon().showShort("开始分享屏幕");
            }
        });
    }

    /**
     * 停止分享屏幕
     */
    @Override
    public void onShareStopped() {
        toggleShareWindow = false;
        ((WeiWoBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastCommon.getCommon().showShort("分享屏幕已结束");
            }
        });
    }

    /**
     * 启动屏幕共享错误
     */
    @Override
    public void onError(final String err) {
        ((WeiWoBaseActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastCommon.getCommon().showShort("无法分享屏幕:" + err);
            }
        });
    }

    /**
     * x and y hold the last raw position for computing deltas, startX and startY the down position
     * for the tap test, and isScroll records whether any move happened in the gesture.
     */
    private class MyOnTouchListener implements IVideoTouchListener {
        private int x;
        private int y;
        private boolean isMoved;
        private boolean isScroll;
        private int startX;
        private int startY;

        @Override
        public void onMove(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Down starts a gesture: the raw position is stored twice, as the last point
                    // and as the start point, and both movement flags reset.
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
                    // Deltas are taken from the previous event, not from the start. With the small
                    // window's END gravity, x counts from the right edge, so dragging 10 px right
                    // lowers x by 10, while dragging down raises y.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x - movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(vidyoLayoutBinding.getRoot(), layoutParams);
                    isScroll = true;
                    break;
                case MotionEvent.ACTION_UP:
                    int tempx = (int) event.getRawX();
                    int tempy = (int) event.getRawY();
                    // A release within 3 px of the down point on both axes is a tap: down
                    // (100,200), up (102,199) is a tap, but up (100,205) is not. A tap does the
                    // same as a background click.
                    if (Math.abs(startX - tempx) < 3 && Math.abs(startY - tempy) < 3) {
                        if (isSwitchToSmall) {//当前小悬浮窗变大全屏
                            switchWindow();
                        } else {//当前全屏，切换顶部和底部的显示
                            if (!isCreateMeeting)//创建立即会议的时候，顶部和底部永不隐藏
                                toggleView(false);
                        }
                    } else {
                        isMoved = true;
                    }
                    // After any move event the window snaps to a side, even when the release also
                    // counted as a tap.
                    if (isScroll) {
                        autoView(vidyoLayoutBinding.getRoot());
                    }
                    break;
            }
        }

        /**
         * Compares the window's center with the screen's middle. A center at or left of the middle
         * sets x to screen width minus view width, which with END gravity puts the window flush
         * left; otherwise x 0 puts it flush right. Example: screen 1080, width 540, left edge at
         * 200 gives center 470 ≤ 540, so x = 540.
         */
        private void autoView(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Logger.e(TAG, "location[0] = " + location[0]);
            Logger.e(TAG, "(ScreenUtils.getScreenWidth(context) / 2) = " + (ScreenUtils.getScreenWidth(context) / 2));
            if (location[0] + view.getWidth() / 2 <= (ScreenUtils.getScreenWidth(context) / 2)) {
                layoutParams.x = ScreenUtils.getScreenWidth(context) - view.getWidth();
            } else {
                layoutParams.x = 0;
            }
            windowManager.updateViewLayout(view, layoutParams);
        }
    }

    public class MyHandler extends Handler {
        /**
         * The activity is held through a WeakReference; handleMessage uses it to read color
         * resources.
         */
        WeakReference<MeetingProgressActivity> activity;

        MyHandler(MeetingProgressActivity base) {
            activity = new WeakReference<>(base);
        }

        @Override
        public void handleMessage(Message msg) {
            MeetingProgressActivity mActivity = activity.get();
            // Speed messages use what 1700 and carry a string such as "90 KB/s". A lower-case
            // "b/s" ending turns the label red; "KB/s" does not match it, because the check is
            // case-sensitive.
            if (msg.what == 1700) {
                String speed = msg.obj.toString();
                if (speed.endsWith("b/s")) {
                    vidyoLayoutBinding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.red));
                } else if (speed.endsWith("KB/s")) {
                    // For "KB/s" the first space-separated token must parse as an integer. Under
                    // 60 the label is red and visible, under 120 green and visible, otherwise
                    // white and visible only when showNetSpeed is on. So "45 KB/s" is red, "90
                    // KB/s" green and "300 KB/s" white. Other units only update the text.
                    String[] init = speed.split(" ");
                    int speedNum = Integer.valueOf(init[0]);
                    if (speedNum < 60) {
                        vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
                        vidyoLayoutBinding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.red));
                    } else if (speedNum < 120) {
                        vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
                        vidyoLayoutBinding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.weiwo_green_00ff00));
                    } else {
                        vidyoLayoutBinding.tvNetSpeedWatcher.setVisibility(showNetSpeed ? View.VISIBLE : View.GONE);
                        vidyoLayoutBinding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.white));
                    }
                }
                vidyoLayoutBinding.tvNetSpeedWatcher.setText(speed);
            }
        }
    }

    /**
     * Copies the "System.vyf" asset into the app's private files folder in 1 KB chunks,
     * overwriting any earlier copy, and returns its path. An IOException gives null.
     */
    public String readFontAssets(Context context) {
        FileOutputStream fos;
        try {
            InputStream istr = context.getAssets().open("System.vyf");
            if (istr != null) {
                final File file = context.getFileStreamPath("System.vyf");
                fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                int len;
                while ((len = istr.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                istr.close();
                fos.close();
                return file.getPath();
            } else {

                Logger.d(TAG, "End copySystemFontToMemory no fonts/System.vyf file");
                return null;
            }
        } catch (IOException e) {
            Logger.d(TAG, "End copySystemFontToMemory with exception");
            return null;
        }
    }

    /**
     * Only posts an event on LiveEventBus; the code observing that key closes the panel.
     */
    public void managerDown() {
        LiveEventBus.get("livedatabus_weiwo_meeting_manage_mean_down").post(true);
    }

    /**
     * 全员禁言
     * 禁言状态 1.全员禁言 0.取消全员禁言
     */
    public void allUnSpeak() {
        // muteState flips before the request, so the server gets the new state. A value other than
        // "0" or "1" is sent unchanged.
        if ("1".equals(muteState)) {//原状态为全员禁言
            muteState = "0";
        } else if ("0".equals(muteState)) {//原状态为全员解禁
            muteState = "1";
        }
        String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        model.MeetingAllMuteNet(context, meetingBean.getConference_id(), user_id, muteState, null, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                // The raw reply is toasted first and then parsed as ShareUrlBean to read ret. On
                // ret 0 the label shows the opposite action: after muting it reads "全员解禁" in red,
                // after unmuting "全员禁言" in white.
                ToastCommon.getCommon().showShort(resultString);
                ShareUrlBean shareUrlBean = JSON.parseObject(resultString, ShareUrlBean.class);

                if (shareUrlBean.getRet() == 0) {
                    if ("0".equals(muteState)) {
                        ToastCommon.getCommon().showShort("全员解禁操作成功");
                        vidyoLayoutBinding.tvMeetingSilenceTitle.setText("全员禁言");
                        vidyoLayoutBinding.tvMeetingSilenceTitle.setTextColor(context.getResources().getColor(R.color.white));
                    } else if ("1".equals(muteState)) {
                        ToastCommon.getCommon().showShort("全员禁言操作成功");
                        vidyoLayoutBinding.tvMeetingSilenceTitle.setText("全员解禁");
                        vidyoLayoutBinding.tvMeetingSilenceTitle.setTextColor(context.getResources().getColor(R.color.red));
                    }
                } else {
                    ToastCommon.getCommon().showShort("操作失败");
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    /**
     * 会议分享
     */
    public void meetingShare() {
        // The account, not the user id, is sent. The link lifetime is 1000 * 60 * 3 = 180000 ms,
        // sent as a string.
        String user_id = WeiWoUserUtils.getAccount();
        String expire_millis = String.valueOf(1000 * 60 * 3);
        model.getShareUrl(context, meetingBean.getConference_id(), user_id, expire_millis, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                // The parsed bean is kept in the field. ret 0 opens the share dialog, 3005 shows
                // the not-started toast, and any other value shows the generic failure toast.
                shareUrlBean = JSON.parseObject(resultString, ShareUrlBean.class);
                if (shareUrlBean.getRet() == 0) {
                    showShareDialog(shareUrlBean);
                } else if (shareUrlBean.getRet() == 3005) {
                    ToastCommon.getCommon().showShort("会议还未开始，请您稍后再分享！");
                } else {
                    ToastCommon.getCommon().showShort("获取分享链接失败");
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    /**
     * 邀请成员
     */
    public void invitationMember() {
        // Opens the contacts screen by route with a flag, so that screen can tell it was opened
        // for inviting.
        isAddPeople = true;
        ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                .withBoolean("WeiWoMeetingInProgressActivity_invitation_people_tag", true)
                .navigation();
    }

    /**
     * 底部会议管理向上下
     */
    public void bottomMeanDownOrUp() {
        // Moves the bottom menu by the height of the invite and lock row and turns the arrow over
        // 500 ms. Example with a 120 px row: from translation 0 it moves up to -120 with the arrow
        // turning 0 to 180, and the next tap moves -120 back to 0. Each step starts from the
        // current translation, so a tap during the animation starts from the part-way value.
        int fromY = 0;
        int toY = 0;
        int rotFrom = 0;
        int rotTo = 0;
        if (isUp) {
            fromY = (int) vidyoLayoutBinding.rlBottomMeanLayout.getTranslationY();
            toY = fromY + vidyoLayoutBinding.llBottomInvitationLockingLayout.getHeight();
            rotFrom = 180;
            rotTo = 0;
        } else {
            fromY = (int) vidyoLayoutBinding.rlBottomMeanLayout.getTranslationY();
            toY = fromY - vidyoLayoutBinding.llBottomInvitationLockingLayout.getHeight();
            rotFrom = 0;
            rotTo = 180;
        }
        AnimationCommon.getCommom().startRotateAnimation(vidyoLayoutBinding.ivDownOrTop, rotFrom, rotTo, 500, 0);
        AnimationCommon.getCommom().startTransYAnimation(vidyoLayoutBinding.rlBottomMeanLayout, fromY, toY, 500);
        isUp = !isUp;
    }

    /**
     * 移交会议
     */
    public void setOwn(View view) {
        // Needs the person that getUserByAccount loads. MyMoreMenuClick clears it first, so a tap
        // before the lookup returns shows the loading toast. The request sends ownID as the
        // current owner and the selected person's id as the new one.
        if (inMeetingPersonEntitySelect == null) {
            ToastCommon.getCommon().showShort("数据正在加载，请稍后再试");
            return;
        }
        isChangeOwn = true;
        requestSetOwn(ownID, meetingBean.getConference_id(), inMeetingPersonEntitySelect.getId());
    }

    /**
     * 账号查找联系人
     */
    public void getUserByAccount() {
        String display_name = inMeetingPeopleSelect.getDisplay_name();
        // Takes the text between the first "(" and the first ")", so "abc(u01)" gives "u01". A
        // name without both brackets has no account, and nobody is looked up.
        int start = display_name.indexOf("(");
        int end = display_name.indexOf(")");
        if (start < 0 || end < start) {
            return;
        }
        String account = display_name.substring(start + 1, end);
        model.getUser(context,
                account,
                new CallbackSucOrFail(this) {
                    @Override
                    public void success(String userString) {
                        try {
                            JSONObject jObject = new JSONObject(userString);
                            // ret 0 builds the selected person from the nested "user" JSON string;
                            // setOwn and leaveConference wait on that value. Other codes and bad
                            // JSON show the network toast.
                            int code = jObject.getInt("ret");
                            if (code == 0) {//0代表成功
                                JSONObject object = new JSONObject(jObject.getString("user"));
                                inMeetingPersonEntitySelect = new PersonEntity(object);
                            } else {
                                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                        }
                    }

                    @Override
                    public void error(String errorString) {
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                    }
                });
    }

    /* 移交操作 */
    private void requestSetOwn(String ownUserId, String conference_id, String userId) {
        model.setOwn(context, ownUserId, conference_id, userId, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int code = jsonObject.getInt("code");
                    // On code 0 the conference id is posted on the change-owner event; any other
                    // code is silent.
                    if (code == 0) {
                        LiveEventBus.get("livedatabus_weiwo_meeting_change_own_success").post(conference_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                Logger.e("requestSetOwn", "error-resultString:" + resultException);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    /**
     * 离开会议
     */
    public void leaveConference(View view) {
        // Guarded by the person lookup having finished, but the request removes
        // inMeetingPeopleSelect by its participant id, in a list of its own. On code 0 the roster
        // is refreshed without opening the panel.
        if (inMeetingPersonEntitySelect == null) {
            ToastCommon.getCommon().showShort("数据正在加载，请稍后再试");
            return;
        }
        MeetingAudio meetingAudio = new MeetingAudio();
        meetingAudio.setUser_id(ownID);
        meetingAudio.setConference_id(meetingBean.getConference_id());
        List<String> participant_ids = new ArrayList<>();
        participant_ids.add(inMeetingPeopleSelect.getParticipant_id());
        meetingAudio.setParticipant_ids(participant_ids);
        model.leaveConference(context, meetingAudio, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        meetingGetParticipants(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                Logger.e("requestSetOwn", "error-resultString:" + resultException);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultException) ? "网络信号不好，请稍后重试（101）" : resultException);
            }
        });
    }

    public void closeCamera(View view) {
        // Chooses by the selected row's video state; inMeetingPeopleSelect is used here before
        // startVideo or stopVideo check it for null.
        if (inMeetingPeopleSelect.isVideo()) {
            stopVideo();
        } else {
            startVideo();
        }
    }

    private void startVideo() {
        // isStartOrStopVideo is set before the guard. The guard returns silently unless the row is
        // joined ("1") and has a non-empty participant id. On code 0 the label switches to "关闭摄像头"
        // and the roster refreshes.
        isStartOrStopVideo = true;
        if (inMeetingPeopleSelect == null || !"1".equals(inMeetingPeopleSelect.getIsJoin()) || inMeetingPeopleSelect.getParticipant_id() == null || "".equals(inMeetingPeopleSelect.getParticipant_id())) {
            return;
        }
        List<String> participant_ids = new ArrayList<>();
        participant_ids.add(inMeetingPeopleSelect.getParticipant_id());
        model.startVideo(context, meetingBean.getConference_id(), mobile_type, participant_ids, ownID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    if (object.getInt("code") == 0) {
                        vidyoLayoutBinding.tvCloseCamera.setText("关闭摄像头");
                        ToastCommon.getCommon().showShort("打开摄像头成功");
                        meetingGetParticipants(false);
                    } else {
                        ToastCommon.getCommon().showShort("操作失败");
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("操作失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort("操作失败");
            }
        });
    }

    /**
     * 关闭摄像头
     */
    private void stopVideo() {
        // Mirror of startVideo: the same guard, and on code 0 the label switches to "打开摄像头" and
        // the roster refreshes.
        isStartOrStopVideo = true;
        if (inMeetingPeopleSelect == null || !"1".equals(inMeetingPeopleSelect.getIsJoin()) || inMeetingPeopleSelect.getParticipant_id() == null || "".equals(inMeetingPeopleSelect.getParticipant_id())) {
            return;
        }
        List<String> participant_ids = new ArrayList<>();
        participant_ids.add(inMeetingPeopleSelect.getParticipant_id());
        model.stopVideo(context, meetingBean.getConference_id(), mobile_type, participant_ids, ownID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    if (object.getInt("code") == 0) {
                        ToastCommon.getCommon().showShort("关闭摄像头成功");
                        vidyoLayoutBinding.tvCloseCamera.setText("打开摄像头");
                        meetingGetParticipants(false);
                    } else {
                        ToastCommon.getCommon().showShort("操作失败");
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("操作失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultException) {
                ToastCommon.getCommon().showShort("操作失败");
            }
        });
    }

    /**
     * 展示分享弹窗
     */
    private void showShareDialog(ShareUrlBean shareUrlBean) {
        // Confirming the ShareDialog opens the bottom channel picker with the same link data and
        // the current meetingBean.
        ShareDialog shareDialog = new ShareDialog(context, shareUrlBean, meetingBean, dialog -> {
            showBottomShareSelectDialog(shareUrlBean, meetingBean);
        });
        shareDialog.show();
    }

    public void showBottomShareSelectDialog(final ShareUrlBean shareUrlBean, final MeetingBean bean) {
        // Null inputs return silently. The message is built once into the shareMessage field and
        // used by both channels; if it comes back empty, the user gets a toast instead of the
        // picker.
        if (shareUrlBean == null || bean == null) return;
        shareMessage = buildShareMessage(shareUrlBean, bean);
        if (TextUtils.isEmpty(shareMessage)){
            ToastCommon.getCommon().showShort("会议信息获取失败");
            return;
        }
        ShareBottomSelectDialog shareBottomSelectDialog = new ShareBottomSelectDialog(context, new ShareBottomSelectDialog.OnClickListener() {
            @Override
            public void onWebChatClick(Dialog bottomPopWindow, int index) {//微信分享
                shareWechat(shareMessage);
            }

            @Override
            public void onShortLetterClick(Dialog bottomPopWindow, int index) {//短信分享
                sendSms(shareMessage);
            }
        });
        shareBottomSelectDialog.show();
    }

    private void sendSms(String shareMessage) {
        // "smsto:" with no number opens the messaging app with the text already filled in through
        // the "sms_body" extra.
        Uri smsToUri = Uri.parse("smsto:");
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", shareMessage);
        context.startActivity(mIntent);
    }

    private void shareWechat(String shareMessage) {
        //设置分享内容
        try {
            // isWeCharInstalled also creates the API object and stores it in api, which sendReq
            // uses below, so it must run first. A failure anywhere is only printed.
            if (isWeCharInstalled()) {
                //初始化一个WXTextObject对象
                WXTextObject textObj = new WXTextObject();
                textObj.text = shareMessage;
                //用WXTextObject来控制纯文字分享
                WXMediaMessage msg = new WXMediaMessage(textObj);
                msg.mediaObject = textObj;
                msg.description = shareMessage;
                msg.title = "联通网络会议分享 ";

                // The thumbnail is the start_icon image compressed to JPEG at quality 100.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                //设置缩略图
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                msg.thumbData = bytes;
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in ms gives each request its transaction id. WXSceneSession
                // sends the text to a chat rather than to the timeline.
                req.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                //调用api接口发送数据到微信
                api.sendReq(req);
            } else {
                ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isWeCharInstalled() {
        // Asks the SDK first. If it says no, scans the installed packages for "com.tencent.mm",
        // ignoring case.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        this.api = api;
        if (api.isWXAppInstalled())
            return true;
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private String buildShareMessage(ShareUrlBean shareUrlBean, MeetingBean bean) {
        // Lines in order: subject, creator if named, member count, start time, password only when
        // haspin and the pin is non-empty, the invite address, and the invite code last with no
        // trailing newline. The address is url + "?owner=" + name + "&meeting_name=" + subject +
        // "&token=" + token, with name and subject URL-encoded as UTF-8, so a subject "Team A"
        // becomes "Team+A". null comes back only from the encoding exception.
        String shareMessage = null;
        try {
            String creator = "";
            if (!TextUtils.isEmpty(bean.getCreatorUser_name())) {
                creator = "创建人：" + bean.getCreatorUser_name() + "\n";
            }
            String password = "";
            if (shareUrlBean.isHaspin() && !TextUtils.isEmpty(shareUrlBean.getPin())) {
                password = "会议密码：" + shareUrlBean.getPin() + "\n";
            }

            String code = "";
            if (!TextUtils.isEmpty(bean.getInvitedCode())) {
                code = "邀请码：" + bean.getInvitedCode();
            }

            shareMessage = "会议主题：" + bean.getSubject() + "\n" +
                    creator +
                    "会议人数：" + bean.getMax_members() + "\n" +
                    "会议时间：" + bean.getExpect_start_time() + "\n" +
                    password +
                    "邀请地址：" + shareUrlBean.getUrl() + "?owner=" + URLEncoder.encode(LocalConstants.getInstance().getWeiWoLoginInfo().getName(), "utf-8") + "&meeting_name=" + URLEncoder.encode(bean.getSubject(), "utf-8") + "&token=" + shareUrlBean.getToken() + "\n" +
                    code;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return shareMessage;
    }

    private class MyMoreMenuClick implements WeiWoMeetingMemberListAdapter.MoreMenuClick {

        @Override
        public void moreClick(InMeetingPeopleBean inMeetingPeopleBean) {
            // For a row not yet joined, looks for the invited member whose user_name equals the
            // row's display name exactly and opens that person's info screen. With no match
            // nothing happens.
            if (!inMeetingPeopleBean.getIsJoin().equals("1")) {
                for (People people : meetingBean.getInvited_members()) {
                    if (people.getUser_name().equals(inMeetingPeopleBean.getDisplay_name())) {
                        PersonEntity personEntity = new PersonEntity();
                        personEntity.setAccount(people.getUser_account());
                        personEntity.setName(people.getUser_name());
                        personEntity.setCellphone(people.getPhone());
                        personEntity.setEmail(people.getEmail());
                        personEntity.setId(people.getUser_id());
                        ARouter.getInstance()
                                .build("/contacts/WeiWoPersonInfoActivity")
                                .withSerializable("WeiWoPersonInfoActivityParam_person", personEntity)
                                .navigation();
                        return;
                    }
                }
            } else {
                inMeetingPeopleSelect = inMeetingPeopleBean;
                inMeetingPersonEntitySelect = null;
                // For a joined row, the text before "(" is compared with the owner's user name. A
                // match means the owner's own row and goes straight to the camera toggle; any
                // other row gets an operator label and a person lookup for the transfer and leave
                // actions.
                if (meetingBean.getOwnUser_name().equals(getInMeetingPeopleAccount(inMeetingPeopleBean.getDisplay_name()))) {//自建会议本人
                    closeCamera(null);
                } else {
                    String op = LocalConstants.getInstance().getWeiWoLoginInfo().getName() + "操作";
                    vidyoLayoutBinding.tvOwnControl.setText(op);
                    getUserByAccount();
                }
            }
        }
    }
}

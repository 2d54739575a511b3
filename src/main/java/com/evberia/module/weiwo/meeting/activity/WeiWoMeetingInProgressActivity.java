/*
 * Runs the in-progress video meeting screen on top of the Vidyo client connector. initData reads
 * the meeting from the launching Intent into the view model and settles the admin and guest roles.
 * initView wires the title bar, then creates the connector once, registers this activity for
 * camera, speaker, network, log and screen-share events, and joins the room unless the meeting is
 * being created. Connector callbacks close the screen on failure or disconnect, and camera
 * callbacks keep the front and back cameras in the view model for switching. A weakly held handler
 * receives network speed messages and colours the speed label, and onDestroy disconnects the
 * connector, cancels the timers and removes the layout listener.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.popupWindow.mpopupwindow.MPopupWindow;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.databinding.ItemShareSelectorBinding;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.NetWorkSpeedUtils;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingInProgressBinding;
import com.evberia.module.weiwo.meeting.listener.IVideoFrameListener;
import com.evberia.module.weiwo.meeting.share.ShareManager;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingInProgressViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.vidyo.VidyoClient.Connector.Connector;
import com.vidyo.VidyoClient.Connector.ConnectorPkg;
import com.vidyo.VidyoClient.Device.Device;
import com.vidyo.VidyoClient.Device.LocalCamera;
import com.vidyo.VidyoClient.Device.LocalSpeaker;
import com.vidyo.VidyoClient.Endpoint.LogRecord;
import com.vidyo.VidyoClient.NetworkInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

import skin.support.content.res.SkinCompatResources;

/**
 * Every connector callback below and the share manager's callbacks arrive on this activity. The
 * callbacks that show toasts post that work through runOnUiThread.
 */
public class WeiWoMeetingInProgressActivity extends WeiWoBaseActivity<WeiwoActivityMeetingInProgressBinding, WeiWoMeetingInProgressViewModel> implements Connector.IConnect
        , Connector.IRegisterLogEventListener
        , Connector.IRegisterNetworkInterfaceEventListener
        , Connector.IRegisterLocalCameraEventListener
        , Connector.IRegisterLocalSpeakerEventListener
        , ShareManager.Listener{
    private static final String TAG = "WeiWoMeetingInProgressActivity";
    /**
     * Created in initData and handed to NetWorkSpeedUtils, which sends it the speed messages;
     * onDestroy sets it back to null.
     */
    public MyHandler handler;
    private NetWorkSpeedUtils netWorkSpeedUtils;// 网速监测工具

    /**
     * Stays null until the first global layout, when the anonymous listener stores itself here so
     * onDestroy can remove it. If no layout pass ever ran, onDestroy has nothing to remove.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;

    /**
     *  共享信息类
     * */
    private ShareManager shareManager = null;

    /**
     *  权限申请相关
     * */
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    /**
     * Used both when launching the overlay settings screen and when matching the result in
     * onActivityResult, so the two values must stay equal.
     */
    private static final int OVERLAY_REQUEST_CODE = 1;

    /**
     * 设置ContentView
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_meeting_in_progress;
    }

    /**
     * ContentView 之前调用
     */
    @Override
    protected void beforeOnCreate() {
        super.beforeOnCreate();
        // The flags field is assigned rather than OR-ed, so this single value replaces every flag
        // the window held before this point.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags=0x220;

        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

    /**
     * 返回 DataBinding 中 ViewModel 的 variable id
     *
     * @return
     */
    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    /**
     * 注册 LiveData 与事件总线的监听
     */
    @Override
    public void initViewObservable() {
        // A true value starts the speed sampling, whose readings come back through the handler,
        // and shows the in-meeting controls; a false value changes nothing.
        viewModel.inMeetingSuccessLiveEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mBoolean) {
                if(mBoolean) {
                    netWorkSpeedUtils.startShowNetSpeed();// 开启获取网速
                    viewModel.setUIVisibleOrGone(true);
                }
            }
        });
        // 收起会议管理
        LiveEventBus.get("livedatabus_weiwo_meeting_manage_mean_down", boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value collapses the management panel; false leaves it as it is.
                if(aBoolean) {
                    viewModel.meetingManagerUpOrDown(false);
                }
            }
        });
        // 会议管理 添加
        LiveEventBus.get("livedatabus_weiwo_meeting_add_finish", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // The event payload must be an ArrayList, because the raw cast throws
                // ClassCastException for any other type.
                ArrayList list = (ArrayList) object;
                viewModel.weiWoMeetingManagerFragment.setPersonEntities(list);
            }
        });
        // 会议详情添加
        LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // The detail-add event feeds the same fragment setter as the management-add event,
                // so both lists end up in one place.
                ArrayList list = (ArrayList) object;
                viewModel.weiWoMeetingManagerFragment.setPersonEntities(list);
            }
        });

        // 主持人权限移交
        LiveEventBus.get("livedatabus_weiwo_meeting_change_own_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After the host role moves to someone else, the meeting is fetched again for the
                // current user so the view model's state can follow the new owner.
                viewModel.getWaitMeeting(viewModel.userId);
            }
        });
    }

    /**
     * 从 Intent 中读取会议数据
     */
    @Override
    public void initData() {
        super.initData();

        // 数据初始化
        viewModel.isCreateMeeting = getIntent().getBooleanExtra("WeiWoMeetingInProgressActivity_is_creat_meeting_key", false);
        viewModel.meetingJson = getIntent().getStringExtra("WeiWoMeetingInProgressActivity_meeting_json_key");
        // The null check below covers a bean that could not be built from the extra. In that case
        // the owner id and admin flag keep their defaults.
        viewModel.meetingBean = JSON.parseObject(viewModel.meetingJson, MeetingBean.class);
        if(viewModel.meetingBean != null) {
            if(!TextUtils.isEmpty(viewModel.meetingBean.getOwnaUser_id())) {
                viewModel.ownID = viewModel.meetingBean.getOwnaUser_id();
                // Admin rights come from matching the meeting owner id with the logged-in user id.
                // For example, owner "u1" and login "u1" give admin, while "u2" does not.
                if(viewModel.ownID.equals(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id())) {
                    viewModel.admin = true;
                }
            }
        }
        // The timer is created here so that onDestroy can cancel it together with any timerTask
        // the view model schedules on it.
        viewModel.timer = new Timer();
        viewModel.toggleView(viewModel.isCreateMeeting);
        // Creating a meeting forces admin on and guest off, whatever the owner check above
        // decided.
        if(viewModel.isCreateMeeting) {
            viewModel.admin = true;
            viewModel.isGuest = false;
        } else {
            // 选中的会议信息
            viewModel.joinMeeting = (JoinMeeting) getIntent().getSerializableExtra("WeiWoMeetingInProgressActivity_joinMeeting_key");
            // 是否是游客
            viewModel.isGuest = getIntent().getBooleanExtra("WeiWoMeetingInProgressActivity_isGuest_key", false);
            // Guests take their invite code and name from the Intent and their meeting bean from
            // LocalConstants. This replaces the bean parsed from the JSON extra.
            if(viewModel.isGuest){
                viewModel.invitedCode = getIntent().getStringExtra("WeiWoMeetingInProgressActivity_invitedCode_key");
                viewModel.name = getIntent().getStringExtra("WeiWoMeetingInProgressActivity_Name_key");
                viewModel.meetingBean = LocalConstants.getInstance().getMeetingBean();
            }
            // On the join path joinMeeting is used without a null check, so any caller that does
            // not create a meeting must pass the joinMeeting extra.
            viewModel.meetingName = viewModel.joinMeeting.getConference_name();
            viewModel.conferenceId = viewModel.joinMeeting.getConference_id();
            viewModel.expectEndTime = viewModel.joinMeeting.getExpect_end_time();
        }
        // The handler has to exist before NetWorkSpeedUtils is built, because the utility is given
        // it to post readings. The cast requires context to be this activity.
        handler = new MyHandler((WeiWoMeetingInProgressActivity) context);
        netWorkSpeedUtils = new NetWorkSpeedUtils(context, handler);
    }

    /**
     * 初始化界面控件的一些操作
     */
    @Override
    public void initView() {
        super.initView();
        // The management panel starts collapsed, and isManagerShowing then decides how the right
        // title-bar button toggles it.
        viewModel.meetingManagerUpOrDown(false);
        StatusBarUtil.setPadding(context, binding.titleBar);
        // Reads the admin flag that initData sets, so only owners and creators see the meeting
        // code.
        binding.tvMeetingCode.setVisibility(viewModel.admin?View.VISIBLE:View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕常亮

        binding.glsurfaceview.Register(new IVideoFrameListener() {
            @Override
            public void onVideoFrameClicked() {
                // Tapping the video toggles the controls only for participants who joined; a
                // creator's taps are ignored.
                if(!viewModel.isCreateMeeting) {
                    viewModel.toggleView(false);
                }
            }
        });
        // 返回
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 会议管理
        binding.titleBar.setRightOnClickListener(view -> {
            if(viewModel.isManagerShowing) {
                viewModel.meetingManagerUpOrDown(false);
            } else {
                viewModel.showMeetingManager();
            }
        });

        // 切换摄像头
        binding.titleBar.setRightTwoOnClickListener( view ->{
            // The view is toggled into its creator state before the camera is flipped between back
            // and front.
            viewModel.toggleView(true);
            viewModel.turnBackOrFont();
        });

        // Falls back to a plain title when the login name is empty; otherwise the name is
        // prefixed, so "Li" gives "Li的视频会议".
        String nameTemp = TextUtils.isEmpty(LocalConstants.getInstance().getWeiWoLoginInfo().getName())?"视频会议" : LocalConstants.getInstance().getWeiWoLoginInfo().getName() + "的视频会议";
        binding.etMeetingName.setText(nameTemp);

        // After the permission check finishes, the callback also tries to build the connector; the
        // guard at the top of initVidyoView keeps a second connector from being made.
        checkPerm(permissions, new PermissionsResultInterface() {
            @Override
            public void RequestPermissionsFinish() {
                initVidyoView();
            }
        });

        // This direct call does not wait for the permission result; when the callback above also
        // runs initVidyoView, that call returns early once the connector exists.
        initVidyoView();
        // The in-meeting controls stay hidden until inMeetingSuccessLiveEvent reports true.
        viewModel.setUIVisibleOrGone(false);

    }

    private void initVidyoView() {
        // A connector already present means setup has already run, which makes repeated calls do
        // nothing.
        if (viewModel.mVidyoConnector != null) {
            return;
        }
        // The UI context must be set before initialize; onDestroy clears it again.
        ConnectorPkg.setApplicationUIContext(this);
        // If the SDK fails to initialize, no connector is created and no video setup happens for
        // this screen.
        if (ConnectorPkg.initialize()) {
            try {
                // The connector is built with no view; the render view is attached later through
                // assignViewToCompositeRenderer.
                viewModel.mVidyoConnector = new Connector(null, Connector.ConnectorViewStyle.VIDYO_CONNECTORVIEWSTYLE_Default, 7,
                        "warning info@VidyoClient info@LmiPortalSession info@LmiPortalMembership info@LmiResourceManagerUpdates info@LmiPace info@LmiIce", "", 0);
                String fontFile;
                // readFontAssets returns null if the asset cannot be copied, and that null is
                // passed to setFontFileName unchanged.
                fontFile = readFontAssets(this);
                viewModel.mVidyoConnector.setFontFileName(fontFile);

                Logger.e(TAG, viewModel.mVidyoConnector.getVersion());

                // Unlike the registrations that follow, this one's result is not checked or
                // logged.
                viewModel.mVidyoConnector.registerLocalSpeakerEventListener(this);
                if (!viewModel.mVidyoConnector.registerLocalCameraEventListener(this)) {
                    Logger.e(TAG, "registerLocalCameraEventListener failed");
                }
                if (!viewModel.mVidyoConnector.registerNetworkInterfaceEventListener(this)) {
                    Logger.e(TAG, "registerNetworkInterfaceEventListener failed");
                }

                if (!viewModel.mVidyoConnector.registerLogEventListener(this, "info@VidyoClient info@VidyoConnector warning")) {
                    Logger.e(TAG, "registerLogEventListener failed");
                }
                // The size listener is added before the view is assigned, so the first layout pass
                // already sizes the rendered video.
                startVideoViewSizeListener();

                // The share manager works on the same connector and reports start, stop and error
                // back to this activity.
                shareManager = new ShareManager(this, viewModel.mVidyoConnector);
                shareManager.setShareListener(this);
                viewModel.mVidyoConnector.assignViewToCompositeRenderer(
                        binding.glsurfaceview,
                        Connector.ConnectorViewStyle.VIDYO_CONNECTORVIEWSTYLE_Default,
                        7);

                // Each option goes in a separate call with its own JSON string rather than being
                // merged into one object.
                viewModel.mVidyoConnector.setAdvancedOptions("{\"numPreferred\":1}");
                viewModel.mVidyoConnector.setAdvancedOptions("{\"maxCropping\":75}");

                // Only joiners connect here, using the conference id, server and key. A creator's
                // connection is left to the view model.
                if(!viewModel.isCreateMeeting) {
                    viewModel.roomLink(viewModel.joinMeeting.getConference_id(), viewModel.joinMeeting.getConference_server(), viewModel.joinMeeting.getConference_key());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "Connector Construction failed");
                Logger.e(TAG, e.getMessage());
            }
        }
    }
    /**
     * 窗口大小变化监听
     *
     */
    private void startVideoViewSizeListener() {
        ViewTreeObserver viewTreeObserver = binding.glsurfaceview.getViewTreeObserver();
        // A dead observer cannot take listeners, so in that case only an error is logged and the
        // video is never sized.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every global layout, so each resize or rotation stretches the
                    // rendered video to the view's full current width and height.
                    viewModel.mVidyoConnector.showViewAt(binding.glsurfaceview, 0, 0, binding.glsurfaceview.getWidth(), binding.glsurfaceview.getHeight());
                    // Keeps a reference to this listener so onDestroy can remove it.
                    mOnGlobalLayoutListener = this;
                }
            });
        } else {
            Logger.e(TAG, "ERROR in startVideoViewSizeListener! Video will not be rendered.");
        }
    }

    @Override
    public void onSuccess() {
        // A successful connection only hides the progress dialog; the in-meeting UI is switched on
        // through inMeetingSuccessLiveEvent.
        dismissProgressDialog();
    }

    @Override
    public void onFailure(final Connector.ConnectorFailReason connectorFailReason) {
        dismissProgressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reasons are matched by their enum name string. A locked room, a bad token and a
                // plain connection failure get their own messages, any other reason shows no
                // toast, and a null reason shows the generic failure text.
                if(connectorFailReason != null) {
                    Logger.e(TAG, "连接失败:" + connectorFailReason.toString());
                    switch (connectorFailReason.toString()) {
                        case "VIDYO_CONNECTORFAILREASON_RoomLocked":
                            ToastCommon.getCommon().showShort("会议已被锁定，请联系管理员");
                            break;
                        case "VIDYO_CONNECTORFAILREASON_InvalidToken":
                            ToastCommon.getCommon().showShort("入会密码错误");
                            break;
                        case "VIDYO_CONNECTORFAILREASON_ConnectionFailed":
                            ToastCommon.getCommon().showShort("连接失败");
                            break;
                    }
                } else {
                    ToastCommon.getCommon().showShort("加入会议失败");
                }
            }
        });
        // finish is called right away on the calling thread rather than after the posted toast, so
        // the screen closes whatever the reason was.
        this.finish();
    }

    @Override
    public void onDisconnected(Connector.ConnectorDisconnectReason connectorDisconnectReason) {
        dismissProgressDialog();
        // Every disconnect, with or without a reason, closes the screen.
        if(connectorDisconnectReason != null) {
            Logger.e(TAG, "连接断开:" + connectorDisconnectReason.toString());
        }
        this.finish();
    }

    /**
     * 摄像头监听函数
     *
     */

    @Override
    public void onLocalCameraAdded(LocalCamera localcamera) {
        if (localcamera != null) {
            Logger.e(TAG, "onLocalCameraAdded:" + localcamera.getName());
            // Cameras are matched by exact name. "Front" is stored and selected at once, "Back" is
            // only stored for later switching, and any other name is ignored.
            if(localcamera.getName().equals("Front")) {
                viewModel.frontCamera = localcamera;
                viewModel.mVidyoConnector.selectLocalCamera(localcamera);
            } else if(localcamera.getName().equals("Back")) {
                viewModel.backCamera = localcamera;
            }
        }
    }

    @Override
    public void onLocalCameraRemoved(LocalCamera localcamera) {
        if (localcamera != null) {
            Logger.e(TAG, "onLocalCameraRemoved:" + localcamera.getName());
        }
    }

    @Override
    public void onLocalCameraSelected(final LocalCamera localcamera) {
        if (localcamera != null) {
            Logger.e(TAG, "onLocalCameraSelected:" + localcamera.getName());
            // Records whichever camera is now active and labels its self-view preview.
            viewModel.mLastSelectedCamera = localcamera;
            localcamera.setPreviewLabel("自视");
        }
    }

    @Override
    public void onLocalCameraStateUpdated(LocalCamera device, Device.DeviceState state) {
        if (device != null) {
            Logger.e(TAG, "onLocalCameraStateUpdated:" + device.getName());
        }
    }

    @Override
    public void onLocalSpeakerAdded(LocalSpeaker localSpeaker) {
        // Speaker events are only logged; nothing changes the selected speaker here.
        if(localSpeaker != null) {
            Logger.e(TAG, "onLocalSpeakerAdded:" + localSpeaker.getName());
            Logger.e(TAG, "onLocalSpeakerAdded:" + localSpeaker.getId());
        }
    }

    @Override
    public void onLocalSpeakerRemoved(LocalSpeaker localSpeaker) {
        if(localSpeaker != null) {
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
    public void onLocalSpeakerStateUpdated(LocalSpeaker localSpeaker, Device.DeviceState state) {
        if (localSpeaker != null) {
            Logger.e(TAG, "onLocalSpeakerStateUpdated:" + localSpeaker.getName());
            Logger.e(TAG, "onLocalSpeakerStateUpdated:" + localSpeaker.getId());
        }
    }

    /**
     * Log records requested through registerLogEventListener end up here and are dropped.
     */
    @Override
    public void onLog(LogRecord logRecord) {

    }

    @Override
    public void onNetworkInterfaceAdded(NetworkInterface networkinterface) {
        // The network interface callbacks all log the interface details and take no further
        // action.
        if (networkinterface != null) {
            Logger.e(TAG, "onNetworkInterfaceAdded: name=" + networkinterface.getName() + " address=" + networkinterface.getAddress() + " type=" + networkinterface.getType() + " family=" + networkinterface.getFamily());
        }
    }

    @Override
    public void onNetworkInterfaceRemoved(NetworkInterface networkinterface) {
        if (networkinterface != null) {
            Logger.e(TAG, "onNetworkInterfaceRemoved: name=" + networkinterface.getName() + " address=" + networkinterface.getAddress() + " type=" + networkinterface.getType() + " family=" + networkinterface.getFamily());
        }
    }

    @Override
    public void onNetworkInterfaceSelected(NetworkInterface networkInterface, NetworkInterface.NetworkInterfaceTransportType networkInterfaceTransportType) {
        if(networkInterface != null) {
            Logger.e(TAG, "onNetworkInterfaceSelected: name=" + networkInterface.getName() + " address=" + networkInterface.getAddress() + " type=" + networkInterface.getType() + " family=" + networkInterface.getFamily());
        }
    }

    @Override
    public void onNetworkInterfaceStateUpdated(NetworkInterface networkinterface, NetworkInterface.NetworkInterfaceState state) {
        if(networkinterface != null) {
            Logger.e(TAG, "onNetworkInterfaceStateUpdated: name=" + networkinterface.getName() + " address=" + networkinterface.getAddress() + " type=" + networkinterface.getType() + " family=" + networkinterface.getFamily());
        }
    }

    /**
     * 共享监听函数
     *
     */
    @Override
    public void onShareStarted() {
        // The flag is set on the calling thread before the toast is posted to the UI thread.
        viewModel.toggleShareWindow = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastCommon.getCommon().showShort("开始分享屏幕");
            }
        });
    }

    @Override
    public void onShareStopped() {
        viewModel.toggleShareWindow = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastCommon.getCommon().showShort("分享屏幕已结束");
            }
        });
    }

    @Override
    public void onError(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message text from the share manager is appended to the toast as it is.
                ToastCommon.getCommon().showShort("无法分享屏幕:" + error);
            }
        });
    }

    /**
     * 将字体文件从资产文件夹复制到内部存储。
     *
     * @param context  活动上下文
     * @return 复制后的文件路径，失败时为 null
     */
    public String readFontAssets(Context context) {
        try {
            // Copies the bundled asset into the app's private files directory under the same name,
            // overwriting any earlier copy on each call.
            InputStream inputStream = context.getAssets().open("System.vyf");
            // Copy the contents from the inputStream to the memory
            if(inputStream != null)
            {
                File newFile = context.getFileStreamPath("System.vyf");
                FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                byte buf[] = new byte[1024];
                int len;
                // read returns -1 at end of stream; each pass writes only the len bytes just read
                // from the 1 KB buffer.
                while ((len = inputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                }
                inputStream.close();
                fileOutputStream.close();
                return newFile.getPath();
            }
            else
                Logger.d(TAG, "End copySystemFontToMemory no fonts/System.vyf file");
        } catch (IOException e) {
            // Any IOException from opening, reading or writing falls through to the null return.
            Logger.d(TAG, "End copySystemFontToMemory with exception");
        }

        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // The share manager is destroyed before the connector it uses is disconnected and its
        // devices are released.
        if(shareManager != null) {
            shareManager.destroy();
        }

        if (viewModel.mVidyoConnector != null) {
            // The connector disconnects first, then the listeners are unregistered and camera,
            // microphone and speaker are deselected by passing null.
            viewModel.mVidyoConnector.disconnect();
            viewModel.mVidyoConnector.unregisterLocalCameraEventListener();
            viewModel.mVidyoConnector.unregisterNetworkInterfaceEventListener();
            viewModel.mVidyoConnector.unregisterLogEventListener();
            viewModel.mVidyoConnector.selectLocalCamera(null);
            viewModel.mVidyoConnector.selectLocalMicrophone(null);
            viewModel.mVidyoConnector.selectLocalSpeaker(null);
        }
        // The reference is cleared even when it was already null, so later code sees no connector.
        viewModel.mVidyoConnector = null;
        if(viewModel.timer != null) {
            // Both the timer and any task scheduled on it are cancelled so no callback fires after
            // the screen is gone.
            viewModel.timer.cancel();
        }
        if(viewModel.timerTask != null) {
            viewModel.timerTask.cancel();
        }
        ConnectorPkg.setApplicationUIContext(null);
        // Removing the stored listener stops further showViewAt calls on a connector that no
        // longer exists.
        if (mOnGlobalLayoutListener != null)
            binding.glsurfaceview.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        handler = null;
        if (netWorkSpeedUtils != null) {
            // Stops the speed sampling that feeds the handler cleared just above.
            netWorkSpeedUtils.destroy();
        }
    }

    //监听网速的信息
    private class MyHandler extends Handler {
        /**
         * The activity is held weakly so a queued message does not keep a destroyed screen alive.
         * Views are still reached through the outer class's binding.
         */
        WeakReference<WeiWoMeetingInProgressActivity> activity;

        MyHandler(WeiWoMeetingInProgressActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WeiWoMeetingInProgressActivity mActivity = activity.get();
            switch (msg.what) {
                // Only messages whose what is 1700 are handled; obj carries the speed as text such
                // as "45 KB/s".
                case 1700:
                    String speed = msg.obj.toString();
                    // endsWith is case-sensitive, so "KB/s" does not match "b/s". Only bare byte
                    // rates turn the label red here, and this branch leaves its visibility
                    // unchanged.
                    if (speed.endsWith("b/s")) {
                        binding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.red));
                    } else {
                        if (speed.endsWith("KB/s")) {
                            // The number before the space must be a plain integer, because
                            // Integer.valueOf rejects anything else, such as "45.5".
                            String[] items = speed.split(" ");
                            Integer value = Integer.valueOf(items[0]);
                            // For example, "45 KB/s" is red and always shown, "90 KB/s" is green
                            // and shown, and "300 KB/s" is white and shown only when showNetSpeed
                            // is set. Units such as "MB/s" update the text but keep the previous
                            // colour.
                            if (value < 60) {
                                binding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
                                binding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.red));
                            } else if (value < 120) {
                                binding.tvNetSpeedWatcher.setVisibility(View.VISIBLE);
                                binding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.weiwo_green_00ff00));
                            } else {
                                binding.tvNetSpeedWatcher.setVisibility(viewModel.showNetSpeed ? View.VISIBLE : View.GONE);
                                binding.tvNetSpeedWatcher.setTextColor(mActivity.getResources().getColor(R.color.white));
                            }
                        }
                    }
                    // The raw speed string is always written, whichever colour branch ran.
                    binding.tvNetSpeedWatcher.setText(speed);
                    break;
            }
        }
    }

    // 启动分享界面
    public void showShareDialog() {
        //1、实例化binding的item
        ItemShareSelectorBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_share_selector, null , false);
        //2、获取到view
        View view = itemBind.getRoot();

        //3、popuwindow定位到这个view
        MPopupWindow window = MPopupWindow.create(context)
                .setContentView(view)
                .setAnimationStyle(R.style.PopupWindowScaleTheme)
                .setOnDismissListener(null)
                .setTarget(binding.rlRootLayout)
                .setGravity(7)
                .build();
        // Each call inflates a new selector view and popup anchored to the root layout, and no
        // reference to the window is kept once it is shown.
        window.show();
    }

    /**
     * 悬浮窗权限申请代码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        // Only the overlay settings request is handled here; showDialogRequest runs when
        // openAlertWindow reports false.
        if(requestCode == OVERLAY_REQUEST_CODE && !openAlertWindow()){
            showDialogRequest();
        }
    }

    private void requestSettingCanDrawOverlays() {
        // The toast shows on every call, even on releases below M where no settings screen is
        // opened.
        ToastCommon.getCommon().showShort("请打开显示悬浮窗开关!");
        int sdkInt = Build.VERSION.SDK_INT;
        // From O onward the settings screen is opened without a package URI. From M up to O the
        // package URI is added, and below M nothing is launched.
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(myIntent, OVERLAY_REQUEST_CODE);
        } else if (sdkInt >= Build.VERSION_CODES.M) {//6.0-8.0
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent,OVERLAY_REQUEST_CODE );
        }
    }

    private boolean openAlertWindow() {
        return true;
    }

    private void showDialogRequest() {
        // Builds a dialog that cannot be cancelled; its confirm button sends the user back to the
        // overlay settings screen.
        SuperDialog dialog = new SuperDialog.Builder(this)
                .setTitle("温馨提示", Color.BLACK, ScreenUtils.dp2px(this,16))
                .setMessage("请在“显示在其他应用上面”页面中找到“" + getResources().getString(R.string.app_name) + "”，并开启权限。", Color.BLACK, ScreenUtils.dp2px(this,16))
                .setWidth(0.9f)
                .setBackgroundColor(Color.WHITE)
                .setCancelable(false)
                .setPositiveButton("确定",SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color),ScreenUtils.dp2px(this,16),0, new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                        requestSettingCanDrawOverlays();
                    }
                })
                .build();
    }
}

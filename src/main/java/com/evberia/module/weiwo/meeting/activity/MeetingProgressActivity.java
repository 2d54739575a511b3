/*
 * Hosts an ongoing video meeting whose state lives on MeetingProgressViewModel. initData reads the
 * launch extras to decide creator, admin or guest, and fills the meeting fields. initView keeps
 * the screen on, shrinks its own window, and requests audio, storage and camera permissions. It
 * then keeps asking for the draw-over-other-apps permission until the view model's openAlertWindow
 * check passes. LiveEventBus observers tied to this activity's lifecycle refresh participants and
 * ownership. The home key switches to a small window. onDestroy tears down the Vidyo connector,
 * timers and listeners in a fixed order.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.home.HomeWatcherUtils;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.ActivityMeetingProgressBinding;
import com.evberia.module.weiwo.meeting.viewModel.MeetingProgressViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vidyo.VidyoClient.Connector.ConnectorPkg;

import java.util.ArrayList;
import java.util.Timer;

import skin.support.content.res.SkinCompatResources;

public class MeetingProgressActivity extends WeiWoBaseActivity<ActivityMeetingProgressBinding, MeetingProgressViewModel> {

    /**
     * Ties the overlay-settings screen to onActivityResult; results with any other code are
     * ignored there.
     */
    private static final int OVERLAY_REQUEST_CODE = 1;
    // 录音 读取 相机权限
    String permissions[] = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_progress;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        /**
         * 收起会议管理面板
         */
        LiveEventBus.get("livedatabus_weiwo_meeting_manage_mean_down", boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Only a true value collapses the management panel; false events are
                        // ignored.
                        if (aBoolean) {
                            viewModel.meetingManagerUpOrDown(false);
                        }
                    }
                });
        /**
         * 添加人员完成
         */
        LiveEventBus.get("livedatabus_weiwo_meeting_add_finish", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        // The payload is cast to a raw ArrayList unchecked, so anything else
                        // posted on this key throws ClassCastException.
                        ArrayList personEntityArrayList = (ArrayList) object;
                        viewModel.weiWoMeetingManagerFragment.setPersonEntities(personEntityArrayList);
                    }
                });
        /**
         * 会议详情页 添加人员完成
         */
        LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object object) {
                        ArrayList personEntityArrayList = (ArrayList) object;
                        // The detail-page key feeds the same fragment setter as the add-finish key
                        // above.
                        viewModel.weiWoMeetingManagerFragment.setPersonEntities(personEntityArrayList);
                    }
                });
        /**
         * 会议转让成功 重新获取当前会议信息
         */
        LiveEventBus.get("livedatabus_weiwo_meeting_change_own_success", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String o) {
                        // Reloads the meeting with the stored owner id, which is set in initData
                        // only when the parsed bean has a non-empty owner.
                        viewModel.getWaitMeeting(viewModel.ownID);
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        regToWx();

        viewModel.isCreateMeeting = getIntent().getBooleanExtra("WeiWoMeetingInProgressActivity_is_creat_meeting_key", false);
        viewModel.meetingJson = getIntent().getStringExtra("WeiWoMeetingInProgressActivity_meeting_json_key");
        // If parsing yields no bean, the guard below skips owner setup. admin becomes true here
        // only when the owner id equals the logged-in user's id.
        viewModel.meetingBean = JSON.parseObject(viewModel.meetingJson, MeetingBean.class);
        if (viewModel.meetingBean != null && !TextUtils.isEmpty(viewModel.meetingBean.getOwnaUser_id())) {
            viewModel.ownID = viewModel.meetingBean.getOwnaUser_id();
            if (viewModel.ownID.equals(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id())) {
                viewModel.admin = true;
            }
        }

        // A Timer is created for every launch; it and timerTask are cancelled in onDestroy.
        viewModel.timer = new Timer();
        // Creating a meeting forces admin and non-guest, overriding the owner check above.
        if (viewModel.isCreateMeeting) {
            viewModel.admin = true;
            viewModel.isGuest = false;
        } else {
            // Non-create launches need a JoinMeeting extra, since its name, id and expected end
            // time are read below without a null check.
            viewModel.joinMeeting = (JoinMeeting) getIntent().getSerializableExtra("WeiWoMeetingInProgressActivity_joinMeeting_key");
            viewModel.isGuest = getIntent().getBooleanExtra("WeiWoMeetingInProgressActivity_isGuest_key", false);
            if (viewModel.isGuest) {
                viewModel.invitedCode = getIntent().getStringExtra("WeiWoMeetingInProgressActivity_invitedCode_key");
                viewModel.name = getIntent().getStringExtra("WeiWoMeetingInProgressActivity_Name_key");
                // Guests replace the bean parsed from JSON with the one saved in LocalConstants.
                viewModel.meetingBean = LocalConstants.getInstance().getMeetingBean();
            }
            viewModel.meetingName = viewModel.joinMeeting.getConference_name();
            viewModel.conferenceId = viewModel.joinMeeting.getConference_id();
            viewModel.expectEndTime = viewModel.joinMeeting.getExpect_end_time();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // 必须的设置，使会议中的手机屏幕不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Shrinks this activity's own window to 1×1 pixel. The meeting view is attached through
        // viewModel.windowManager, as onBackPressed removes it from there.
        getWindow().setLayout(1, 1);
        // Once the runtime permissions finish, the overlay check runs again. The same check also
        // runs immediately below, independent of that result.
        checkPerm(permissions, new WeiWoBaseActivity.PermissionsResultInterface() {
            @Override
            public void RequestPermissionsFinish() {
                if (!viewModel.openAlertWindow()) {
                    showDialogRequest();
                }
            }
        });

        if (!viewModel.openAlertWindow()) {
            showDialogRequest();
        }

        setHomeListener(new HomeWatcherUtils.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Logger.e(TAG, "按了home键");
                // Home switches to the small window only when not already small, and never for a
                // meeting this user created.
                if (!viewModel.isSwitchToSmall && !viewModel.isCreateMeeting) {
                    viewModel.switchWindow();
                }
            }

            @Override
            public void onHomeLongPressed() {
                Logger.e(TAG, "长按了");
            }
        });
    }

    @Override
    protected void beforeOnCreate() {
        // The window flags are replaced, not OR-ed, with FLAG_NOT_TOUCH_MODAL and
        // FLAG_LAYOUT_NO_LIMITS. Touches outside the window go to windows behind it, and the
        // window may extend past the screen edges.
        super.beforeOnCreate();
        //获取当前窗口属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置属性
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from overlay settings re-checks the permission. While the check fails, the
        // non-cancelable dialog reappears, so the user is asked again until it passes.
        if (requestCode == OVERLAY_REQUEST_CODE) {
            if (!viewModel.openAlertWindow()) {
                showDialogRequest();
            }

        }
    }

    /**
     * From O on, the settings intent carries no package URI; on M through N_MR1 it targets this
     * package; below M nothing is started.
     */
    private void requestSettingCanDrawOverlays() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, OVERLAY_REQUEST_CODE);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(intent, OVERLAY_REQUEST_CODE);
        }
    }


    /**
     * The dialog cannot be dismissed by cancelling. Its only button opens this package's overlay
     * settings on M and later, does nothing below M, and its result arrives in onActivityResult.
     */
    private void showDialogRequest() {
        new SuperDialog.Builder(this)
                .setTitle("温馨提示", Color.BLACK, ScreenUtils.dp2px(this, 16))
                .setMessage("请在“显示在其他应用上面”页面中找到“" + getResources().getString(R.string.app_name) + "”，并开启权限。", Color.BLACK, ScreenUtils.dp2px(this, 16))
                .setWidth(0.9f)
                .setBackgroundColor(Color.WHITE)
                .setCancelable(false)
                .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), ScreenUtils.dp2px(this, 16), 0, new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, OVERLAY_REQUEST_CODE);
                        }
                    }
                })
                .build();

    }

    private void regToWx() {
        viewModel.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        viewModel.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onBackPressed() {
        // While the small window is active, back is swallowed entirely. Otherwise the meeting view
        // is removed from windowManager before the activity finishes.
        if (!viewModel.isSwitchToSmall) {
            if (viewModel.windowManager != null)
                viewModel.windowManager.removeView(viewModel.vidyoLayoutBinding.getRoot());
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        Logger.e(TAG, "onDestroy");
        super.onDestroy();
        dismissProgressDialog();
        if (viewModel.shareManager != null) {
            viewModel.shareManager.destroy();
        }
        // The connector is disconnected, its listeners unregistered and its camera, microphone and
        // speaker deselected before the reference is cleared.
        if (viewModel.mVidyoConnector != null) {
            viewModel.mVidyoConnector.disconnect();
            viewModel.mVidyoConnector.unregisterLocalCameraEventListener();
            viewModel.mVidyoConnector.unregisterNetworkInterfaceEventListener();
            viewModel.mVidyoConnector.unregisterLogEventListener();
            viewModel.mVidyoConnector.selectLocalCamera(null);
            viewModel.mVidyoConnector.selectLocalMicrophone(null);
            viewModel.mVidyoConnector.selectLocalSpeaker(null);
        }
        viewModel.mVidyoConnector = null;
        if (viewModel.timer != null) {
            viewModel.timer.cancel();
        }
        if (viewModel.timerTask != null) {
            viewModel.timerTask.cancel();
        }
        // Clears the UI context the connector package holds, so it no longer refers to this
        // activity.
        ConnectorPkg.setApplicationUIContext(null);
        // The layout listener is reached through vidyoLayoutBinding, so its removal must come
        // before that binding is cleared below.
        if (viewModel.mOnGlobalLayoutListener != null)
            viewModel.vidyoLayoutBinding.glsurfaceview.getViewTreeObserver().removeOnGlobalLayoutListener(viewModel.mOnGlobalLayoutListener);

        if (viewModel.vidyoLayoutBinding != null) {
            viewModel.vidyoLayoutBinding = null;
        }

        viewModel.handler = null;

        if (viewModel.netWorkSpeedUtils != null)
            viewModel.netWorkSpeedUtils.destroy();
    }


}

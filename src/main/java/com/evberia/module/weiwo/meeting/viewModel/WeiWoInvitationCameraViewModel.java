/*
 * Lists the surveillance cameras the server returns and invites one of them into a conference when
 * the user taps it. getSurveillanceCamera fetches and parses the list, and a zero code builds the
 * RecyclerView. The adapter is filled from cameraListBean's data, so a tapped position indexes
 * that data directly. A tap reads the camera's serial number and invite password: with no password
 * the invite goes out at once, and otherwise a dialog opens. conferenceId and peoples must be set
 * by the caller before any tap.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.CameraListBean;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.InviteCameraResultBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoItemInvitationCameraAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityInvitationCameraBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoInvitationCameraModel;

import java.util.List;

public class WeiWoInvitationCameraViewModel extends WeiWoBaseViewModel<WeiwoActivityInvitationCameraBinding, WeiWoInvitationCameraModel> {
    private String serialNumber;
    private String invitePassword;
    private AlertDialog inputDialog;
    /**
     * Read once when the view model is constructed.
     */
    String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    public String conferenceId;
    public WeiWoItemInvitationCameraAdapter invitationCameraadapter;
    /**
     * -1 means no camera is chosen, and any other value is the adapter position of the chosen one.
     * Only dismissing the password dialog, or a failed camera list fetch, puts it back to -1, so a
     * successful invite without a password leaves it set.
     */
    private int invitedCamera = -1;
    public List<InMeetingPeopleBean> peoples;
    CameraListBean cameraListBean;

    public WeiWoInvitationCameraViewModel(Application application) {
        super(application);
        model = new WeiWoInvitationCameraModel();
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        invitationCameraadapter = new WeiWoItemInvitationCameraAdapter(binding.recyclerview, R.layout.weiwo_item_invitation_camera);
        binding.recyclerview.setAdapter(invitationCameraadapter);
        invitationCameraadapter.setInvitationClickListener(new WeiWoItemInvitationCameraAdapter.InvitationClickListener() {
            @Override
            public void invitationClick(int postion) {
                Logger.e("WeiWoInvitationCameraViewModel", "position:" + invitationCameraadapter.getData().get(postion).toString());

                // Only a tap while nothing is chosen starts an invite. After that, a tap on the
                // same row shows a toast and a tap on any other row does nothing until
                // invitedCamera is reset.
                if (invitedCamera == -1) {
                    serialNumber = cameraListBean.getData().get(postion).getSerialNumber();
                    // checkInvitation only shows a toast and returns nothing, so the steps below
                    // run whether or not a match was found.
                    checkInvitation();//判断监控是否已经被邀请
                    invitedCamera = postion;
                    invitePassword = cameraListBean.getData().get(postion).getInvitePassword();
                    if (invitePassword.isEmpty()) {
                        inviteCameraNet(userId, conferenceId, serialNumber);
                    } else {
                        showPasswordDialog();
                    }
                } else if (postion == invitedCamera) {
                    ToastCommon.getCommon().showShort("此监控已被邀请");
                }
            }
        });
        invitationCameraadapter.setData(cameraListBean.getData());
    }

    /**
     * Shows the toast at most once, because the loop stops at the first participant whose display
     * name contains the serial number. For example, serial AB12 matches a name such as "Cam-AB12".
     * peoples must be non-null.
     */
    private void checkInvitation() {
        for (InMeetingPeopleBean peopleBean : peoples) {
            if (peopleBean.getDisplay_name().contains(serialNumber)) {
                ToastCommon.getCommon().showShort("此监控已被邀请");
                break;
            }
        }
    }

    /**
     * The builder sets only the inflated view and a dismiss listener. Closing the dialog in any
     * way sets invitedCamera back to -1, so another camera can be chosen.
     */
    private void showPasswordDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.myDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View layout = layoutInflater.inflate(R.layout.weiwo_dialog_invite_camera, null);
        alertDialog.setView(layout);
        //dialog消失监听
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                invitedCamera = -1;
            }
        });
        inputDialog = alertDialog.show();
    }

    /**
     * A zero code in the parsed reply shows success. Any other code, a reply that fails to parse,
     * or a network error shows the failure toast. The outer catch covers exceptions thrown while
     * the request is being started.
     */
    private void inviteCameraNet(String user_id, String conference_id, String invite) {
        try {
            model.inviteCameraNet(context, user_id, conference_id, invite, new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    try {

                        InviteCameraResultBean inviteCameraResultBean = JSON.parseObject(resultString, InviteCameraResultBean.class);
                        if (inviteCameraResultBean.getCode() == 0) {
                            ToastCommon.getCommon().showShort("邀请成功");
                        } else {
                            ToastCommon.getCommon().showShort("邀请失败");
                        }
                    } catch (Exception e) {
                        ToastCommon.getCommon().showShort("邀请失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    ToastCommon.getCommon().showShort("邀请失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a zero code builds the list view, so a non-zero code or a parse failure leaves no
     * adapter and resets invitedCamera. On a network error the server text is shown, or a fixed
     * retry message when that text is empty.
     */
    public void getSurveillanceCamera() {
        model.getSurveillanceCamera(context, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    cameraListBean = JSON.parseObject(resultString, CameraListBean.class);
                    if (cameraListBean.getCode() == 0) {
                        initRecyclerView();
                    } else {
                        invitedCamera=-1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    invitedCamera=-1;
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }
}

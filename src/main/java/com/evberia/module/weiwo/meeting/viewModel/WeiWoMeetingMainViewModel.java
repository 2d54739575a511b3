/*
 * Drives the meeting home screen: a marquee shows the notice from queryAllProgressResource, a
 * RecyclerView lists pending meetings from getWaitMeeting, and row button taps become join,
 * cancel, stop, refuse, detail or share actions. Each action is a model request whose callback
 * shows a toast, posts a LiveEventBus event or routes through ARouter. A listed meeting is joined
 * through joinMeetingToNet, inToMeeting, an optional PIN dialog, then
 * jumpMeetingInProgressActivity. A typed invite code goes through showJoinMeetingDialog,
 * enterMeetingByCodeNet, packDataBean, joinMeetingByUrlNet, then jumpToMeeting as a guest. Fields
 * such as isAdmin, meetingCode, nikeName, passwrod, meetingBean and the two people lists carry
 * state from a request to its callback, and regToWx must run before any WeChat share because it
 * alone creates api.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.dialog.DialogCommom;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.ConferenceInfoBean;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.JoinMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MeetingResourceBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.ShareUrlBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.MeetingCancelOrJionButton;
import com.evberia.module.weiwo.base.widget.dialog.ShareBottomSelectDialog;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoWaitMeetingAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingMainBinding;
import com.evberia.module.weiwo.meeting.databinding.WeiwoDialogJionMeetingBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingMainModel;
import com.evberia.module.weiwo.meeting.widget.ShareDialog;
import com.gongwen.marqueen.SimpleMF;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import skin.support.content.res.SkinCompatResources;

/**
 * The binding, context and TAG used throughout come from WeiWoBaseViewModel, while the constructor
 * installs a WeiWoMeetingMainModel as model, so every network call below goes through that model
 * with a CallbackSucOrFail bound to this view model.
 */
public class WeiWoMeetingMainViewModel extends WeiWoBaseViewModel<WeiwoActivityMeetingMainBinding, WeiWoMeetingMainModel> {
    /**
     * Passed both to WXAPIFactory.createWXAPI and to registerApp in regToWx, so the two calls
     * always use the same id.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 分享到微信
     */
    private static final int SHARE_WEB_CHAT_STATE = 1001;
    /**
     * 分享到短信
     */
    private static final int SHARE_SHORT_LETTER_STATE = 1002;

    /**
     * Set in getWaitMeeting to true when the fetched list has at least one meeting and to false
     * when it is empty.
     */
    public ObservableField<Boolean> showNoDateIconFiled = new ObservableField<>(false);
    /**
     * 微信分享
     */
    private IWXAPI api;
    String subject;
    /**
     * Checked with EasyPermissions in enterMeetingByCodeNet; the guest join only waits on
     * checkPerm when at least one of these three is not yet granted.
     */
    String[] permissions = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    public String notice = "智慧联通，畅享生活";
    //待参加会议列表
    WeiWoWaitMeetingAdapter weiWoWaitMeetingAdapter;
    public List<MeetingBean> meetBeanList = new ArrayList<>();
    /**
     * Read once when the view model is built, so it is the login user id at construction time and
     * is sent with the refuse, stop, cancel and join requests.
     */
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    /**
     * Sent as a string with every share-link request in getShareUrl; it is never changed in this
     * class.
     */
    String durationTime = String.valueOf(180000);
    /**
     * Written when a row's join button is tapped and read later in the joinMeetingToNet callback,
     * so the value used is whatever the field holds when the response arrives.
     */
    boolean isAdmin = false;
    /**
     * Invited members of the listed meeting being joined; inToMeeting clears and refills it before
     * each join, and it is passed to the in-progress activity as a Serializable.
     */
    private List<JoinMeetingPeopleBean> peoplesList = new ArrayList<>();
    public JoinMeeting joinMeeting;
    /**
     * Posted from getWaitMeeting's onFinish, so observers learn that the load has ended without
     * reading the response.
     */
    public SingleLiveEvent<Boolean> loadDataFinishLiveEvent = new SingleLiveEvent<>();
    //会议公告
    public MeetingResourceBean meetingResourceBean = null;

    /**
     * Holds the invite-code dialog; the dismiss icon's listener reads this field at click time,
     * which works because it is assigned before the dialog is shown.
     */
    AlertDialog dialog;
    /**
     * meetingCode, nikeName and passwrod are captured from the invite-code dialog on each join tap
     * and read later by enterMeetingByCodeNet, packDataBean and jumpToMeeting.
     */
    String meetingCode;
    String nikeName;
    String passwrod;
    /**
     * Raw list of JoinMeetingPeopleBean built by packDataBean for the invite-code path and sent by
     * jumpToMeeting; it is separate from peoplesList, which serves the listed-meeting path.
     */
    ArrayList peopleList;
    AlertDialog inputMeetingDialog;
    /**
     * Meeting returned by the invite-code lookup; joinMeetingByUrlNet reads its status for the
     * failure toast and jumpToMeeting forwards it, so it must be set by enterMeetingByCodeNet
     * first.
     */
    private MeetingBean meetingBean;
    boolean isShareUrl = true;
    public String shareMessage;
    WeiwoDialogJionMeetingBinding jionMeetingBinding;
    public WeiWoMeetingMainViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoMeetingMainModel();
    }

    /**
     * 跑马灯
     */
    public void initMarqueeView(String unicomStaff) {
        // The same notice is repeated three times, so every item the marquee flips to shows
        // identical text.
        List<String> infos = Arrays.asList(unicomStaff, unicomStaff, unicomStaff);
        SimpleMF<String> marqueeFactory = new SimpleMF<>(context);
        marqueeFactory.setData(infos);
        binding.simpleMarqueeview.setMarqueeFactory(marqueeFactory);
        binding.simpleMarqueeview.startFlipping();
        binding.simpleMarqueeview.setOnItemClickListener((view, mView, position) -> {
            // Tapping does nothing until getMarqueeData has stored a response whose resource
            // carries a non-empty URL; that URL then opens in HTMLActivityForAll with a fixed
            // title.
            if (meetingResourceBean != null && meetingResourceBean.getConferenceResource() != null &&
                    !TextUtils.isEmpty(meetingResourceBean.getConferenceResource().getUrl())) {
                Logger.e("initMarqueeView", "url:" + meetingResourceBean.getConferenceResource().getUrl());
                Intent intent = new Intent(context, HTMLActivityForAll.class);
                intent.putExtra("url", meetingResourceBean.getConferenceResource().getUrl());
                intent.putExtra("isLoadStringUrl", true);
                intent.putExtra("is_show_title", true);
                intent.putExtra("title", "会议公告");
                context.startActivity(intent);
            }
        });
    }

    public void initMeetingRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.waitMeetingRecyclerview.setLayoutManager(layoutManager);
        // The adapter is created here and reused by getWaitMeeting, so this method must run before
        // the first list load.
        weiWoWaitMeetingAdapter = new WeiWoWaitMeetingAdapter(binding.waitMeetingRecyclerview, R.layout.weiwo_item_meeting);
        weiWoWaitMeetingAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int childViewId = childView.getId();
                // The bean is taken from the adapter's data at the tapped position, so it matches
                // what the row shows.
                MeetingBean bean = weiWoWaitMeetingAdapter.getData().get(position);
                //加入会议
                if (childViewId == R.id.btn_jion_meeting) {
                    subject = bean.getSubject();
                    // True only when the owner id and the current user id are both non-empty and
                    // equal; for example, owner "u1" and user "u1" give true, and owner "" gives
                    // false.
                    isAdmin = bean != null && !TextUtils.isEmpty(bean.getOwnaUser_id()) && !TextUtils.isEmpty(userId) && bean.getOwnaUser_id().equals(userId);
                    joinMeetingToNet(userId, bean.getConference_id(), bean);
                } else if (childViewId == R.id.btn_cancel_meeting) {
                    // The cancel button's title text selects the action, so the confirm dialog and
                    // the branch taken on confirm both follow whatever text the row set on it.
                    String titleText = ((MeetingCancelOrJionButton) childView).getButtonTitleText();
                    new SuperDialog.Builder((BaseActivity) context)
                            .setTitle(titleText, Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                            .setMessage("您确定"+ titleText+"吗？", Color.GRAY, 48, new int[]{20, 0, 20, 40})
                            .setWidth(0.7f)
                            .setBackgroundColor(Color.WHITE)
                            .setNegativeButton("取消", 0xFF616161, null)
                            .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), new SuperDialog.OnClickPositiveListener() {

                                @Override
                                public void onClick(View v) {
                                    //表示创建人
                                    if (weiWoWaitMeetingAdapter.getData().get(position).getOwnaUser_id().equals(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id())) {
                                        if(titleText.equals("取消会议")){
                                            cancelMeeting(bean);
                                        }else if(titleText.equals("结束会议")){
                                            stopMeeting(bean);
                                        }
                                    } else {
                                        refuseMeeting(bean);
                                    }
                                }
                            })
                            .build();
                } else if (childViewId == R.id.share_btn) {
                    // Requests a share link first; the share dialog only appears if the response
                    // ret is 0.
                    getShareUrl(bean);
                }
                else if(childViewId == R.id.btn_meeting_details){
                    // The details screen receives the meeting as a JSON string taken from
                    // meetBeanList at the tapped position.
                    ARouter.getInstance().build("/meeting/WeiWoMeetingDetailsActivity")
                            .withString("WeiWoPersonBookListActivityParam_meeting_bean",JSON.toJSONString(meetBeanList.get(position)))
                            .navigation();
                }
            }
        });
        binding.waitMeetingRecyclerview.setAdapter(weiWoWaitMeetingAdapter);
    }


    public void showShareDialog(ShareUrlBean shareUrlBean, MeetingBean meetingBean) {
        // The ShareDialog callback opens the bottom chooser with the same link and meeting, so
        // share text is built only once the user continues from the first dialog.
        new ShareDialog(context, shareUrlBean, meetingBean, dialog -> showBottomShareSelectDialog(shareUrlBean, meetingBean)).show();
    }

    public void showBottomShareSelectDialog(ShareUrlBean shareUrlBean, MeetingBean meetingBean) {
        // Nothing happens when either bean is null; the built text is kept in shareMessage so both
        // chooser buttons send the same text.
        if(shareUrlBean != null && meetingBean != null){
            shareMessage = buildShareMessage(shareUrlBean, meetingBean);
            // buildShareMessage returns null when encoding fails, and TextUtils.isEmpty treats
            // null as empty, so that case ends here with a toast.
            if(TextUtils.isEmpty(shareMessage)){
                ToastCommon.getCommon().showShort("会议信息获取失败");
                return;
            }
            new ShareBottomSelectDialog(context, new ShareBottomSelectDialog.OnClickListener() {
                @Override
                public void onWebChatClick(Dialog dialog, int id) {
                    shareWechat(shareMessage);
                }

                @Override
                public void onShortLetterClick(Dialog dialog, int id) {
                    sendSms(shareMessage);
                }
            }).show();
        }
    }

    private void getShareUrl(MeetingBean meetingBean) {
        // Asks the server for a link using the conference id, the account from WeiWoUserUtils and
        // durationTime; the success branch picks its toast or dialog from ret.
        model.getShareUrl(context, meetingBean.getConference_id(), WeiWoUserUtils.getAccount(), durationTime, new CallbackSucOrFail(this){
            @Override
            public void onStart() {
                super.onStart();
                getDismissProgressLiveEvent().call();
            }

            @Override
            public void success(String resultString) {
                ShareUrlBean shareUrlBean = new Gson().fromJson(resultString, ShareUrlBean.class);
                if (shareUrlBean.getRet() == 0) {
                    showShareDialog(shareUrlBean,meetingBean);
                }else if (shareUrlBean.getRet() == 3005){
                    ToastCommon.getCommon().showShort("会议还未开始，请您稍后再分享！");
                }else {
                    ToastCommon.getCommon().showShort("获取分享链接失败");
                }
            }

            @Override
            public void error(String resultString) {
                // Every error handler in this class falls back to the same default message when
                // the server text is empty, and shows the server text otherwise.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().call();
            }
        });
    }

    /**
     * 得到会议公告
     */
    public void getMarqueeData() {
        model.queryAllProgressResource(context, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                // The parsed bean is stored even when ret is non-zero, so the marquee click guard
                // sees whatever this response held.
                meetingResourceBean = JSON.parseObject(resultString, MeetingResourceBean.class);
                if (meetingResourceBean.getRet() == 0) {
                    initMarqueeView(meetingResourceBean.getNitice());
                } else {
                    ToastCommon.getCommon().showShort(meetingResourceBean.getMsg());
                }
                Logger.e("queryAllProgressResource", "resultString:" + resultString);
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    private void shareWechat(String meetingInfo) {
        try {
            // api is only created in regToWx, so that method must have run before this check; any
            // exception thrown inside this block is caught and printed.
            if (isWeCharInstalled()) {
                //初始化一个 WXTextObject 对象，填写分享的文本内容
                WXTextObject textObj = new WXTextObject();
                textObj.text = meetingInfo;
                //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(textObj);
                msg.mediaObject = textObj;
                //发送文本类型的消息时，也可以不使用 WXMediaMessage-thumbData 来填充，微信会使用默认的图标来代替，但是消息卡片上显示的长度会变短，对用户体验不好。
                msg.description = meetingInfo;
                msg.title = "联通网络会议分享 ";
                // The app icon is JPEG-compressed at quality 100 into thumbData, giving the WeChat
                // card a thumbnail instead of the default icon.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                msg.thumbData = baos.toByteArray();
                //构造一个 Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  //默认分享到会话/聊天，分享到我的朋友圈：WXSceneTimeline，分享到微信收藏：WXSceneFavorite
                //调用 api 接口，发送数据到微信
                api.sendReq(req);
            } else {
                ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成邀请函
     */
    private String buildShareMessage(ShareUrlBean shareUrlBean, MeetingBean meetingBean) {
        try {
            // Optional parts are empty strings when their source is empty, so missing lines vanish
            // instead of showing an empty label.
            String meetingCreatePerson = TextUtils.isEmpty(meetingBean.getCreatorUser_name()) ? "" : "创建人：" + meetingBean.getCreatorUser_name() + "\n";
            // The PIN line appears only when haspin is true and the pin is non-empty; for example,
            // haspin true with pin "1234" adds "会议密码：1234" and a newline.
            String meetingPIN = shareUrlBean.isHaspin() && !TextUtils.isEmpty(shareUrlBean.getPin()) ? "会议密码：" + shareUrlBean.getPin() + "\n" : "";
            String meetingInviteCode = TextUtils.isEmpty(meetingBean.getInvitedCode()) ? "" : "邀请码：" + meetingBean.getInvitedCode();
            StringBuilder sb = new StringBuilder();
            // The invite URL is the server URL plus owner, meeting_name and token parameters.
            // URLEncoder turns spaces into "+" and encodes Chinese as UTF-8 bytes, so a subject of
            // "周会" becomes "%E5%91%A8%E4%BC%9A".
            sb.append("会议主题：").append(meetingBean.getSubject()).append("\n").append(meetingCreatePerson)
                    .append("会议人数：").append(meetingBean.getMax_members()).append("\n")
                    .append("会议时间：").append(meetingBean.getExpect_start_time()).append("\n").append(meetingPIN)
                    .append("邀请地址：").append(shareUrlBean.getUrl()).append("?owner=")
                    .append(URLEncoder.encode(LocalConstants.getInstance().getWeiWoLoginInfo().getName(), "utf-8"))
                    .append("&meeting_name=").append(URLEncoder.encode(meetingBean.getSubject(), "utf-8"))
                    .append("&token=").append(shareUrlBean.getToken()).append("\n").append(meetingInviteCode);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Returning null makes the caller show the "meeting info failed" toast instead of
            // sharing.
            return null;
        }
    }
    private void refuseMeeting(MeetingBean bean) {
        String conferenceId = bean.getConference_id();
        // The value 2 is passed to the model as the handling type of the invitation; success is
        // judged by a "code" field equal to "0".
        model.refuseMeeting(context, userId, conferenceId, 2, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    Logger.e(TAG, "onReqSuccess object=" + jsonObject);
                    if ("0".equals(jsonObject.optString("code"))) {
                        // Other screens listening on this key are told the invitation was refused.
                        LiveEventBus.get("livedatabus_weiwo_meeting_refuse").post(true);
                        ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_meeting_cancel_success));
                    } else {
                        // A non-zero code is not shown to the user; the raw response is written to
                        // the network error file with the endpoint name.
                        CrashHandler.writeNetErrorFile("拒绝会议接口->conference/handle_invitation:" + jsonObject.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }
        });
    }


    /**
     * 创建者正常结束会议
     */
    public void stopMeeting(MeetingBean bean) {
        String conferenceId = bean.getConference_id();
        // On code "0" this posts the same cancel event as cancelMeeting, but it does not finish
        // the screen.
        model.stopMeeting(context, userId, conferenceId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    if ("0".equals(new JSONObject(resultString).optString("code"))) {
                        LiveEventBus.get("livedatabus_weiwo_meeting_cancel").post(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }
        });
    }
    /**
     * 取消会议
     */
    public void cancelMeeting(MeetingBean meetingBean) {
        String conferenceId = meetingBean.getConference_id();
        model.cancelMeeting(context, userId, conferenceId, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    if ("0".equals(new JSONObject(resultString).optString("code"))) {
                        // Posts the cancel event and then closes this screen; any other code or a
                        // parse failure leaves the screen open with no message.
                        LiveEventBus.get("livedatabus_weiwo_meeting_cancel").post(true);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }
        });
    }

    /**
     * 发起会议
     */
    public void meetingNow(View view) {
        // Opens the in-progress screen with the create flag true, so no join bean or people list
        // is sent, unlike the join paths below.
        ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity")
                .withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", true)
                .navigation();
    }

    /**
     * 跳转至预约会议的页面
     */
    public void meetingSubscribe(View view) {
        ARouter.getInstance().build("/meeting/WeiWoMeetingSubscribeActivity")
                .navigation();
    }

    public void getWaitMeeting(String userID) {
        // Every success with code "0" replaces meetBeanList with a new list before filling it, so
        // rows from an earlier load never carry over.
        model.getWaitMeeting(context, userID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if ("0".equals(jsonObject.optString("code"))) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        meetBeanList = new ArrayList<>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // The no-data layout is hidden only when the array has entries; when
                            // the array is empty or missing, its visibility is left as it was.
                            binding.rlNoDataLayout.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.optJSONObject(i);
                                MeetingBean meetingBean = new MeetingBean(obj);
                                meetBeanList.add(meetingBean);
                                //log
                                Logger.e("WaitMeeting", "meetingBean:" + meetingBean.toString());
                                // Each meeting's invited members are logged one per line; any
                                // exception in this loop is caught by the outer handler, and the
                                // adapter is then not updated.
                                for (int p = 0; p < meetingBean.getInvited_members().size(); p++) {
                                    Logger.e("WaitMeeting", "members:" + meetingBean.getInvited_members().get(p).toString());
                                }
                            }
                        }
                        //更新适配器数据
                        showNoDateIconFiled.set(meetBeanList.size() > 0 ? true:false);
                        // The adapter gets the same list object held in meetBeanList, which the
                        // details click reads by position.
                        weiWoWaitMeetingAdapter.setData(meetBeanList);
                    } else {
                        CrashHandler.writeNetErrorFile("待参加会议接口->conference/my_invited_conferences:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Posted in onFinish rather than in success, so the signal does not depend on the
                // response code.
                loadDataFinishLiveEvent.postValue(true);
            }
        });
    }
    /***
     * 加入会议处理
     */
    private void joinMeetingToNet(String userID, String conference_id, MeetingBean meetingBean) {
        model.jionMeetingToNet(context, userID, conference_id, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject object = new JSONObject(resultString);
                    // The "data" field is read as a string and parsed again, so it may arrive as a
                    // nested object or as a JSON string.
                    JSONObject data = new JSONObject(object.optString("data"));
                    JoinMeeting bean = new JoinMeeting();
                    // The conference name and PIN flag come from the listed meeting, while the
                    // key, end time, id and server come from the join response.
                    bean.setConference_name(meetingBean.getSubject());
                    bean.setConference_key(data.optString("conference_key"));
                    bean.setExpect_end_time(data.optString("expect_end_time"));
                    bean.setConference_id(data.optString("conference_id"));
                    bean.setConference_server(data.optString("conference_server"));
                    bean.setIspin(meetingBean.isHas_pin());
                    bean.setIsAdmin(isAdmin);
                    inToMeeting(bean, meetingBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString)?"网络信号不好，请稍后重试（101）":resultString);
            }
        });
    }
    private void inToMeeting(JoinMeeting bean, MeetingBean meetingBean) {
        // Clearing first keeps members from an earlier join out of this one.
        peoplesList.clear();
        List<People> peopleList = meetingBean.getInvited_members();
        if (peopleList != null) {
            for (int i = 0; i < peopleList.size(); i++) {
                JoinMeetingPeopleBean people = new JoinMeetingPeopleBean();
                people.setUser_id(peopleList.get(i).getUser_id());
                people.setUser_name(peopleList.get(i).getUser_name());
                people.setUser_account(peopleList.get(i).getUser_account());
                people.setEmail(peopleList.get(i).getEmail());
                peoplesList.add(people);
            }
        }
        // A meeting with a PIN goes through the password dialog, which navigates itself once a PIN
        // is typed; others navigate at once.
        if (bean.ispin()) {
            showInputMeetingPasswordDialog(bean, meetingBean);
        } else {
            jumpMeetingInProgressActivity(bean, meetingBean);
        }
    }
    /***
     * 会议有密码时输入密码的dialog
     */
    public void showInputMeetingPasswordDialog(final JoinMeeting bean, MeetingBean meetingBean) {
        final View view = LayoutInflater.from(context).inflate(R.layout.weiwo_dialog_input_meeting_password, null);
        inputMeetingDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        view.findViewById(R.id.btn_next_guest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only PIN only shows a toast and leaves the dialog open,
                // so the user can retry.
                EditText etMeetingPIN = view.findViewById(R.id.et_meeting_pin);
                String pwd = etMeetingPIN.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(context, "请填入会议密码", Toast.LENGTH_SHORT).show();
                } else {
                    bean.setPin(pwd);
                    inputMeetingDialog.dismiss();
                    // The field is cleared after dismissal so that it no longer points at the
                    // closed dialog.
                    inputMeetingDialog = null;
                    jumpMeetingInProgressActivity(bean, meetingBean);
                }
            }
        });
        DialogCommom.getCommom().alertDialogShow(context, inputMeetingDialog);
    }
    private void jumpMeetingInProgressActivity(JoinMeeting bean, MeetingBean meetingBean) {
        // Uses the same route as meetingNow, but with the create flag false and the join bean,
        // member list, invite code and meeting (as a JSON string and as a Serializable) attached.
        ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity")
                .withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", false)
                .withSerializable("WeiWoMeetingInProgressActivity_joinMeeting_key", bean)
                .withSerializable("WeiWoMeetingInProgressActivity_people_key", (Serializable) peoplesList)
                .withString("WeiWoMeetingInProgressActivity_conference_id_key", bean.getConference_id())
                .withString("WeiWoMeetingInProgressActivity_invitedCode_key", meetingBean.getInvitedCode())
                .withString("WeiWoMeetingInProgressActivity_meeting_json_key", JSON.toJSONString(meetingBean))
                .withSerializable("WeiWoMeetingInProgressActivity_nowMeeting_key", meetingBean)
                .navigation();
    }
    /**
     * 检测微信是否已安装
     */
    private boolean isWeCharInstalled() {
        // The SDK check is tried first; if it says no, the installed package list is scanned for
        // "com.tencent.mm", ignoring case, and any match counts as installed.
        if (api.isWXAppInstalled()) {
            return true;
        } else {
            // 通过获取手机内安装软件列表，检测是否安装微信
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 将该app注册到微信
     */
    public void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    public void showJoinMeetingDialog(View v) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.Translucent_NoTitle);
        // A new binding and dialog are built on every call, and the dismiss listener and the click
        // handler act on the latest ones through the fields.
        jionMeetingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weiwo_dialog_jion_meeting, null, false);
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        jionMeetingBinding.ivDismiss.setOnClickListener(view -> dialog.dismiss());
        jionMeetingBinding.btnJoinMeeting.setBackgroundTintList(colorStateList);
        // The nickname starts as the login user's name, so the only required input is usually the
        // invite code.
        jionMeetingBinding.etNileName.setText(LocalConstants.getInstance().getWeiWoLoginInfo().getName());
        jionMeetingBinding.btnJoinMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meetingCode = jionMeetingBinding.etCodeContent.getText().toString().trim();
                nikeName = jionMeetingBinding.etNileName.getText().toString().trim();
                passwrod = jionMeetingBinding.etPasswordContent.getText().toString().trim();
                // The code and the nickname are both required; the password may be left empty, and
                // packDataBean then stores an empty PIN.
                if (TextUtils.isEmpty(meetingCode)) {
                    ToastCommon.getCommon().showShort("请输入邀请码！");
                    return;
                }
                if (TextUtils.isEmpty(nikeName)) {
                    ToastCommon.getCommon().showShort("请输入昵称！");
                    return;
                }

                enterMeetingByCodeNet();
            }
        });

        alertBuilder.setView(jionMeetingBinding.getRoot());
        dialog = alertBuilder.create();
        DialogCommom.getCommom().alertDialogShow(context,dialog);
    }
    public void enterMeetingByCodeNet() {
        try {
            model.enterMeetingByCodeNet(context, meetingCode, new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    Logger.e(TAG, "enterMeetingByCodeNet.success = " + resultString);
                    ConferenceInfoBean conferenceInfoBean = new Gson().fromJson(resultString, ConferenceInfoBean.class);
                    // The conference is turned into JSON with fastjson and parsed back as a
                    // MeetingBean, and the result is stored in the meetingBean field that later
                    // callbacks read.
                    meetingBean = JSON.parseObject(JSON.toJSONString(conferenceInfoBean.getConference()), MeetingBean.class);
                    if (conferenceInfoBean != null) {
                        if (conferenceInfoBean.getRet() == 0) {
                            joinMeeting = packDataBean(conferenceInfoBean);
                            // With the permissions already granted nothing is asked and the
                            // callback below never runs, so the join is sent at once.
                            if (EasyPermissions.hasPermissions(context, permissions)) {
                                // The literal "1" is passed as the user id for the guest join; the
                                // same value is used after the permission request.
                                joinMeetingByUrlNet("1", joinMeeting);
                                return;
                            }
                            ((WeiWoBaseActivity) context).checkPerm(permissions,  new WeiWoBaseActivity.PermissionsResultInterface() {
                                @Override
                                public void RequestPermissionsFinish() {
                                    joinMeetingByUrlNet("1", joinMeeting);
                                }
                            });
                        } else {
                            // A non-zero ret shows the server's message and leaves the dialog
                            // open.
                            ToastCommon.getCommon().showShort(conferenceInfoBean.getMsg());
                        }
                    }
                }

                @Override
                public void error(String resultString) {
                    ToastCommon.getCommon().showShort(resultString);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JoinMeeting packDataBean(ConferenceInfoBean conferenceInfoBean) {
        MeetingBean meetingBean = new MeetingBean();
        meetingBean.setMax_members(conferenceInfoBean.getConference().getMaxMembers());
        meetingBean.setExpect_end_time(conferenceInfoBean.getConference().getExpectEndTime());
        meetingBean.setSubject(conferenceInfoBean.getConference().getSubject());
        meetingBean.setConference_id(conferenceInfoBean.getConference().getId());
        // A trimmed MeetingBean with only max members, end time, subject and id is stored in
        // LocalConstants for use elsewhere.
        LocalConstants.getInstance().setMeetingBean(meetingBean);

        JoinMeeting bean = new JoinMeeting();
        bean.setConference_key(conferenceInfoBean.getConference().getRoomKey());
        bean.setConference_name(conferenceInfoBean.getConference().getSubject());
        bean.setExpect_end_time(conferenceInfoBean.getConference().getExpectEndTime());
        bean.setConference_id(conferenceInfoBean.getConference().getId());
        bean.setConference_server(conferenceInfoBean.getConference().getServiceURL());
        // The PIN flag is true only when the conference pin is non-null and non-empty, and the PIN
        // sent is whatever the user typed into the dialog.
        bean.setIspin(conferenceInfoBean.getConference().getPin() != null && !conferenceInfoBean.getConference().getPin().isEmpty());
        bean.setIsAdmin(false);
        bean.setPin(passwrod);

        // A new list is made on each call and holds one JoinMeetingPeopleBean per invited member;
        // jumpToMeeting sends it as the people list.
        peopleList = new ArrayList();
        for (int i = 0; i < conferenceInfoBean.getConference().getInvitedMembers().size(); i++) {
            JoinMeetingPeopleBean people = new JoinMeetingPeopleBean();
            people.setUser_id(conferenceInfoBean.getConference().getInvitedMembers().get(i).getId());
            people.setUser_name(conferenceInfoBean.getConference().getInvitedMembers().get(i).getUserName());
            people.setUser_account(conferenceInfoBean.getConference().getInvitedMembers().get(i).getUserAccount());
            people.setEmail(conferenceInfoBean.getConference().getInvitedMembers().get(i).getEmail());
            peopleList.add(people);
        }
        return bean;
    }

    public void joinMeetingByUrlNet(String userID, JoinMeeting bean) {
        try {
            model.joinMeetingByUrlNet(context, userID, bean.getConference_id(), bean.ispin(), bean.isAdmin(), bean.getConference_name(), new CallbackSucOrFail(this) {
                @Override
                public void success(String resultString) {
                    Logger.e(TAG, "joinMeetingByUrlNet.success = " + resultString);
                    try {
                        JSONObject jsonObject = new JSONObject(resultString);
                        // Code "0" leads to jumpToMeeting; otherwise the message chooses the
                        // toast.
                        if ("0".equals(jsonObject.optString("code"))) {
                            jumpToMeeting(bean);
                        } else {
                            if (jsonObject.optString("msg").equals("当前会议状态无法进行此操作")){
                                // For the "state does not allow this" message, the stored
                                // meeting's status picks the toast: 4 or 5 gives "already ended",
                                // and any other status gives "not yet started".
                                if (meetingBean.getStatus() == 4 || meetingBean.getStatus() == 5){
                                    ToastCommon.getCommon().showShort("当前会议已经结束");
                                }else {
                                    ToastCommon.getCommon().showShort("当前会议尚未开始");
                                }
                            }else {
                                ToastCommon.getCommon().showShort("加入会议失败");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String resultString) {
                    ToastCommon.getCommon().showShort(resultString);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void jumpToMeeting(JoinMeeting bean) {
        // The "mmss" pattern yields minutes and seconds only; at 14:05:37 the nickname "Tom"
        // becomes "Tom(游客0537)", which marks the user as a guest.
        SimpleDateFormat formatter = new SimpleDateFormat("mmss", Locale.CHINA);
        ARouter.getInstance().build("/meeting/WeiWoMeetingInProgressActivity")
                .withSerializable("WeiWoMeetingInProgressActivity_joinMeeting_key", bean)
                .withSerializable("WeiWoMeetingInProgressActivity_people_key", peopleList)
                .withBoolean("WeiWoMeetingInProgressActivity_is_creat_meeting_key", false)
                .withString("WeiWoMeetingInProgressActivity_Name_key", nikeName + "(游客" + formatter.format(new Date(System.currentTimeMillis())) + ")")
                .withBoolean("WeiWoMeetingInProgressActivity_isGuest_key", true)
                .withString("WeiWoMeetingInProgressActivity_conference_id_key", bean.getConference_id())
                .withSerializable("WeiWoMeetingInProgressActivity_nowMeeting_key", meetingBean)
                .navigation();
    }

    private void sendSms(String shareMessage) {
        // The "smsto:" URI has no number, so the SMS app opens with the body filled in and the
        // user picks the recipient.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", shareMessage);
        context.startActivity(intent);
    }

}

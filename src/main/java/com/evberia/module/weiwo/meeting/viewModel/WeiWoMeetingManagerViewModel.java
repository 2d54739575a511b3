/*
 * Backs the in-meeting management panel: it keeps the participant list split into joined and
 * not-joined entries, feeds each half to its own list fragment inside a tabbed pager, and slides
 * the bottom menu and the per-person control panel in and out. Buttons bound to the public click
 * methods send model requests for mute-all, lock and unlock, camera start and stop, removing a
 * participant, changing the host, inviting people and sharing. Most successful requests end in
 * meetingGetParticipants, which refetches after a delay and pushes the new lists through
 * initInMeetingPeoples and setInMeetingPeopleData to the fragments and tab titles. meetingBean
 * must be set before initTabLayout or any request, because all of them read its conference id. The
 * person-control actions also need inMeetingPeopleSelect, which is set by tapping a joined member.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.RequestGetConferencesStatusBean;
import com.evberia.module.weiwo.base.bean.ShareUrlBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.ShareBottomSelectDialog;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoMeetingMemberListAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoFragmentMeetingManagerLayoutBinding;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingMemberListFragment;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingManagerModel;
import com.evberia.module.weiwo.meeting.widget.ShareDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoMeetingManagerViewModel extends WeiWoBaseViewModel<WeiwoFragmentMeetingManagerLayoutBinding, WeiWoMeetingManagerModel> {

    public ObservableField<Boolean> isAdminField = new ObservableField<>(true);
    /**
     * True while the bottom menu is slid up; bottomMeanDownOrUp reads it to pick the direction and
     * flips it after starting the animation.
     */
    Boolean isUp = false;
    /**
     * Same role as isUp, but for the person-control panel driven by bottomIsUpPeopleMeanDownOrUp.
     */
    Boolean peopleIsUp = false;
    /**
     * Set by invitationMember and cleared by setInMeetingPeopleData, so it is true only between
     * starting an invite and the next list refresh.
     */
    Boolean isAddPeople = false;//是否添加参会成员

    public boolean isAdmin;//是否管理员
    public boolean isGuest;


    /**
     * This flag and isStartOrStopVideo are set when a host change or camera request starts, and
     * setInMeetingPeopleData clears them on the next list refresh.
     */
    boolean isChangeOwn = false;//是否设置主持人
    boolean isStartOrStopVideo = false;//是否打开或关闭摄像头
    /**
     * Holds "0" or "1". allUnSpeak flips it before sending, so the value sent is the target state,
     * and getConferencesStatus overwrites it from the server.
     */
    public String muteState = "0";//全员静音状态
    public MeetingBean meetingBean;
    /**
     * Passed unchanged into both list fragments' arguments by initTabLayout.
     */
    public String meetingJson;
    /**
     * Rebuilt from the fetched participant array on every successful refresh before being parsed
     * again by initInMeetingPeoples.
     */
    public String inMeetingPeopleJson;
    /**
     * After initInMeetingPeoples, holds the participant id of the last parsed entry that had a
     * non-empty one; entries without an id leave it unchanged.
     */
    public String participantId;
    /**
     * Only LIGHT_TYPE and DARK_TYPE are expected; initTabLayout tests for LIGHT_TYPE, while the
     * colour code in getConferencesStatus and allUnSpeak tests for DARK_TYPE.
     */
    public int type = DARK_TYPE;//背景类型
    /**
     * Created again on each isWeCharInstalled call; the WeChat share methods call that check
     * first, so api is set before sendReq uses it.
     */
    public IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final int LIGHT_TYPE = 10003;//浅色
    public static final int DARK_TYPE = 10004;//默认深色
    /**
     * The same two fragment instances are reused on every initTabLayout call and refresh; only
     * their arguments and data setters change.
     */
    public WeiWoMeetingMemberListFragment isJoinMeetingFragment = new WeiWoMeetingMemberListFragment();//已加入
    public WeiWoMeetingMemberListFragment noJoinMeetingFragment = new WeiWoMeetingMemberListFragment();//未加入
    /**
     * Filled by the meetingShare response and read later by the short-message and WeChat share
     * builders.
     */
    ShareUrlBean shareUrlBean;
    AlertDialog shareDialog;
    /**
     * Tab titles carrying the joined and not-joined counts; getPageTitle reads it, and
     * initTabLayout and initInMeetingPeoples rebuild it.
     */
    ArrayList<String> titles;
    private View shareView;
    public MyFragmentStatePagerAdapter myFragmentStatePagerAdapter;
    /**
     * Holds every parsed entry, including any whose isJoin is neither "0" nor "1"; the two lists
     * below hold only the "1" and "0" entries.
     */
    public List<InMeetingPeopleBean> inMeetingPeopleBeans = new ArrayList<>();
    public List<InMeetingPeopleBean> isInMeetingPeopleBeans = new ArrayList<>();//已加入
    public List<InMeetingPeopleBean> noInMeetingPeopleBeans = new ArrayList<>();//未加入
    /**
     * Set when a joined member is tapped and swapped for the fresh instance with the same display
     * name on each refresh, so camera state and participant id stay current.
     */
    public InMeetingPeopleBean inMeetingPeopleSelect;//当前选中的与会人员
    /**
     * Cleared on each new selection and filled asynchronously by getUserByAccount; setOwn and
     * leaveConference refuse to act while it is still null.
     */
    public PersonEntity inMeetingPersonEntitySelect;//当前选中的与会人员详情
    /**
     * This field and loginUserAccount are read once, when the view model is constructed.
     */
    String loginUserName = LocalConstants.getInstance().getWeiWoLoginInfo().getName();//分享登录用户名
    String loginUserAccount = WeiWoUserUtils.getAccount();//分享登录账号
    private static final String mobile_type = "android";
    /**
     * People entries built in step with the ids by buildAddConferenceMemberBean.
     */
    private ArrayList<People> localList;//添加到列表
    /**
     * Backing list for the pager adapter: index 0 is the joined list and index 1 the not-joined
     * list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * shareType is compared against these three codes to choose between sending the invite link,
     * the password or the invite code.
     */
    private static final int SHARE_DATA_TYPE_URL = 111;//分享地址
    private static final int SHARE_DATA_TYPE_PASSWORD = 112;//分享密码
    private static final int SHARE_DATA_TYPE_CODE = 113;//分享邀请码
    private int shareType;//分享类型
    private boolean isShareUrl;
    /**
     * True means the meeting is currently unlocked, so the next tap locks it; only a successful
     * editConferencesStatus call with a lock status flips it.
     */
    private boolean isMeetingLock = true;//是否锁定会议；true：会议解锁，false：会议锁定
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();//用户ID
    /**
     * Prepared by the lock and unlock callbacks, but written to the label only after
     * editConferencesStatus succeeds.
     */
    String meetingStateTitle = "锁定会议";
    /**
     * Together with audio_server_all_status, holds the state last sent through
     * editConferencesStatus.
     */
    String video_server_all_status;//摄像头全局状态
    String audio_server_all_status;//会议静音状态
    /**
     * Replaced by a new list on each successful refresh that contains a data array; otherwise the
     * previous list is serialized again.
     */
    List<InMeetingPeopleBean> personEntityList = new ArrayList<>();

    /**
     * Needs binding, baseFragment and the two partitioned lists to be ready. With 3 joined and 2
     * not joined entries, the tabs read "已入会(3)" and "未入会(2)". Each fragment gets the background
     * type, the JSON of its own half, meetingJson and isGuest in its arguments.
     */
    public void initTabLayout() {
        titles = new ArrayList<String>() {{
            add("已入会(" + isInMeetingPeopleBeans.size() + ")");
            add("未入会(" + noInMeetingPeopleBeans.size() + ")");
        }};
        fragments.clear();
        Bundle isJoinBundleState = new Bundle();
        Bundle noJoinBundleState = new Bundle();
        // Any type other than LIGHT_TYPE gives both fragments the dark background.
        if (LIGHT_TYPE == type) {
            isJoinBundleState.putInt("WeiWoMeetingManagerFragment_bg_type", LIGHT_TYPE);
            noJoinBundleState.putInt("WeiWoMeetingManagerFragment_bg_type", LIGHT_TYPE);
        } else {
            isJoinBundleState.putInt("WeiWoMeetingManagerFragment_bg_type", DARK_TYPE);
            noJoinBundleState.putInt("WeiWoMeetingManagerFragment_bg_type", DARK_TYPE);
        }
        isJoinBundleState.putString("WeiWoMeetingInProgressActivity_in_meeting_people_json", JSON.toJSONString(isInMeetingPeopleBeans));
        isJoinBundleState.putString("WeiWoMeetingInProgressActivity_meeting_json_key", meetingJson);
        isJoinBundleState.putBoolean("WeiWoMeetingInProgressActivity_isGuest_key", isGuest);
        noJoinBundleState.putString("WeiWoMeetingInProgressActivity_in_meeting_people_json", JSON.toJSONString(noInMeetingPeopleBeans));
        noJoinBundleState.putString("WeiWoMeetingInProgressActivity_meeting_json_key", meetingJson);
        noJoinBundleState.putBoolean("WeiWoMeetingInProgressActivity_isGuest_key", isGuest);

        final String loginUserName = LocalConstants.getInstance().getWeiWoLoginInfo().getName();//当前登录用户名
        // Label for the person-control panel: the logged-in user's name followed by "操作"
        // (operation).
        final String ownNameAction = loginUserName + "操作";
        isJoinMeetingFragment.setMoreMeanClick(new WeiWoMeetingMemberListAdapter.MoreMenuClick() {
            @Override
            public void moreClick(InMeetingPeopleBean inMeetingPeopleBean) {
                // Only joined entries open the control panel; the details of the previous
                // selection are dropped so setOwn and leaveConference wait for the new lookup.
                if (inMeetingPeopleBean.getIsJoin().equals("1")) {
                    inMeetingPeopleSelect = inMeetingPeopleBean;
                    inMeetingPersonEntitySelect = null;
                    // The variable list holds the meeting owner's user name, compared with the
                    // text before "(" in the display name. Owner "abc" with display name
                    // "abc(abc01)" matches, so the owner's own camera is toggled directly and no
                    // panel is shown.
                    String list = meetingBean.getOwnUser_name();

                    String account = getInMeetingPeopleAccount(inMeetingPeopleBean.getDisplay_name());
                    if (list.equals(account)) {
                        closeCamera(null);
                    } else {
                        binding.tvOwnControl.setText(ownNameAction);
                        getUserByAccount();//根据account查询用户详情
                        bottomIsUpPeopleMeanDownOrUp();
                    }
                }
            }
        });
        noJoinMeetingFragment.setMoreMeanClick(new WeiWoMeetingMemberListAdapter.MoreMenuClick() {
            @Override
            public void moreClick(InMeetingPeopleBean inMeetingPeopleBean) {
                // For a not-joined entry, the first invited member whose user_name equals the
                // whole display name is opened in the person-info screen; if none matches, nothing
                // happens.
                if (!inMeetingPeopleBean.getIsJoin().equals("1")) {
                    for (People invited_member : meetingBean.getInvited_members()) {
                        if (invited_member.getUser_name()
                                .equals(inMeetingPeopleBean.getDisplay_name())) {
                            PersonEntity entity = new PersonEntity();
                            entity.setAccount(invited_member.getUser_account());
                            entity.setName(invited_member.getUser_name());
                            entity.setCellphone(invited_member.getPhone());
                            entity.setEmail(invited_member.getEmail());
                            entity.setId(invited_member.getUser_id());
                            ARouter.getInstance().build("/contacts/WeiWoPersonInfoActivity")
                                    .withSerializable("WeiWoPersonInfoActivityParam_person", entity)
                                    .navigation();
                            break;
                        }
                    }
                }
            }
        });
        isJoinMeetingFragment.setArguments(isJoinBundleState);
        noJoinMeetingFragment.setArguments(noJoinBundleState);
        fragments.add(isJoinMeetingFragment);
        fragments.add(noJoinMeetingFragment);

        // A new adapter is built on the host fragment's child manager each time, so the pages are
        // nested inside that fragment.
        myFragmentStatePagerAdapter = new MyFragmentStatePagerAdapter(baseFragment.getChildFragmentManager());
        binding.viewpager.setAdapter(myFragmentStatePagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    /**
     * Serves pages from fragments and titles from titles. Because the tab layout is set up with
     * the pager, notifyDataSetChanged makes it read getPageTitle again, which is how the counts
     * refresh.
     */
    private class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        /** 页签的标题 */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * display_name is expected in the form name(account), and the text before the first "(" is
     * returned. For example, "abc(abc01)" gives "abc". A name without "(" is returned whole; a null
     * name gives null.
     */
    private String getInMeetingPeopleAccount(String display_name) {
        if (display_name != null) {
            int index = display_name.indexOf("(");
            return index < 0 ? display_name : display_name.substring(0, index);
        }
        return null;
    }

    //底部菜单栏收缩、上拉
    public void bottomMeanDownOrUpClick(View view) {
        bottomMeanDownOrUp();

    }

    /**
     * Slides rlBottomMeanLayout by the height of llBottomInvitationLockingLayout over 500 ms and
     * rotates the arrow to match. With translationY 0 and height 200, a collapsed menu moves to
     * -200 with the arrow turning 0 to 180, and the next call moves it back to 0. The target is
     * computed from the current translationY.
     */
    public void bottomMeanDownOrUp() {
        int dis = 0;
        int fromStartDegrees = 0;
        int toStartDegrees = 0;
        if (isUp) {
            dis = (int) binding.rlBottomMeanLayout.getTranslationY();
            int goal = dis + binding.llBottomInvitationLockingLayout.getHeight();
            dis = goal;
            fromStartDegrees = 180;
            toStartDegrees = 0;
        } else {
            dis = (int) binding.rlBottomMeanLayout.getTranslationY();
            int goal = dis - binding.llBottomInvitationLockingLayout.getHeight();
            dis = goal;
            fromStartDegrees = 0;
            toStartDegrees = 180;
        }
        AnimationCommon.getCommom().startRotateAnimation(binding.ivDownOrTop, fromStartDegrees, toStartDegrees, 500, 0);
        AnimationCommon.getCommom().startTransYAnimation(binding.rlBottomMeanLayout, (int) binding.rlBottomMeanLayout.getTranslationY(), dis, 500);
        isUp = !isUp;
    }

    /**
     * 查询会议摄像头、静音全局状态
     */

    public void getConferencesStatus() {
        model.getConferencesStatus(context, meetingBean.getConference_id(), userId, new CallbackEntity<String>(String.class) {
            @Override
            public void onStart() {
                super.onStart();
                getShowProgressLiveEvent().postValue(true);
            }

            @Override
            public void success(String resultString) {
                try {
                    RequestGetConferencesStatusBean shareUrlBean = JSON.parseObject(resultString, RequestGetConferencesStatusBean.class);
                    if (shareUrlBean != null) {
                        muteState = shareUrlBean.getAudio_server_all_status();
                        if (DARK_TYPE == type) {
                            binding.tvMeetingSilenceTitle
                                    .setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            binding.tvMeetingSilenceTitle
                                    .setTextColor(context.getResources().getColor(R.color.black_222222));
                        }
                        int unColor = DARK_TYPE == type ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black_222222);
                        // "0" means nobody is muted, so the button offers "全员禁言" (mute all) in the
                        // theme colour; any other value offers "全员解禁" (unmute all) in red.
                        if (muteState.equals("0")) {//全员禁言
                            binding.tvMeetingSilenceTitle.setText("全员禁言");
                            binding.tvMeetingSilenceTitle.setTextColor(unColor);
                        } else {
                            binding.tvMeetingSilenceTitle.setText("全员解禁");
                            binding.tvMeetingSilenceTitle
                                    .setTextColor(context.getResources().getColor(R.color.red));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // An empty server message falls back to a fixed "failed to get meeting status"
                // toast.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "获取会议状态失败！" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    //返回
    public void managerDown(View view) {
        // Posts true on the event-bus channel named here; this class only posts on it and never
        // reads it.
        LiveEventBus.get("livedatabus_weiwo_meeting_manage_mean_down").post(true);
    }

    //全员禁言
    public void allUnSpeak(View view) {

        // The state flips before the request, so the call sends the target state: "0" sends "1"
        // (mute all). Any other value is sent unchanged.
        if ("1".equals(muteState)) {
            muteState = "0";
        } else if ("0".equals(muteState)) {
            muteState = "1";
        }
        String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
        model.MeetingAllMuteNet(context, meetingBean.getConference_id(), user_id, muteState, null, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    ToastCommon.getCommon().showShort(resultString);
                    ShareUrlBean shareUrlBean = JSON.parseObject(resultString, ShareUrlBean.class);
                    // ret 0 means success. The new muteState is then reflected in the label and
                    // passed to editConferencesStatus with the lock and video arguments left null.
                    if (shareUrlBean.getRet() == 0) {
                        if ("0".equals(muteState)) {//全员解禁操作成功
                            ToastCommon.getCommon().showShort("全员解禁操作成功");
                            binding.tvMeetingSilenceTitle.setText("全员禁言");
                            Logger.e(TAG, "type = " + type);
                            if (DARK_TYPE == type) {
                                binding.tvMeetingSilenceTitle
                                        .setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                binding.tvMeetingSilenceTitle
                                        .setTextColor(context.getResources().getColor(R.color.black));
                            }
                        } else if ("1".equals(muteState)) {
                            ToastCommon.getCommon().showShort("全员禁言操作成功");
                            binding.tvMeetingSilenceTitle.setText("全员解禁");
                            binding.tvMeetingSilenceTitle
                                    .setTextColor(context.getResources().getColor(R.color.red));
                        }
                        audio_server_all_status = muteState;
                        editConferencesStatus(null, audio_server_all_status, null);
                    } else {
                        ToastCommon.getCommon().showShort("操作失败");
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

    //会议分享
    public void meetingShare(View view) {
        String user_id = WeiWoUserUtils.getAccount();
        // 30 * 60 * 100 evaluates to 180000 and is sent as the string "180000".
        String ttl = String.valueOf(30 * 60 * 100);
        model.getShareUrl(context, meetingBean.getConference_id(), user_id, ttl, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    shareUrlBean = JSON.parseObject(resultString, ShareUrlBean.class);
                    // ret 0 opens the share dialog, 3005 is the server's "meeting not started yet"
                    // case, and any other value gives a generic failure toast.
                    if (shareUrlBean.getRet() == 0) {
                        showShareDialog(shareUrlBean);
                    } else if (shareUrlBean.getRet() == 3005) {//会议还未开始，请您稍后再分享！
                        ToastCommon.getCommon().showShort("会议还未开始，请您稍后再分享！");
                    } else {
                        ToastCommon.getCommon().showShort("获取分享链接失败");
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

    //邀请
    public void invitationMember(View view) {
        // The current invited members are handed to the contacts screen along with the invitation
        // flag.
        isAddPeople = true;
        ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                .withBoolean("WeiWoMeetingInProgressActivity_invitation_people_tag", true)
                .withSerializable("WeiWoContactsActivityParam_is_in_meeting_key", (Serializable) meetingBean.getInvited_members())
                .navigation();
    }

    //操作会议主持人
    public void setOwn(View view) {
        // The new host's id comes from the details fetched by getUserByAccount, so this call is
        // refused until that lookup has finished.
        if (inMeetingPersonEntitySelect == null) {
            ToastCommon.getCommon().showShort("数据正在加载，请稍后再试");
            return;
        }
        isChangeOwn = true;
        String ownUser_id = inMeetingPersonEntitySelect.getId();
        String conference_id = meetingBean.getConference_id();
        requestSetOwn(userId, conference_id, ownUser_id);
    }

    //根据account查询用户详情
    public void getUserByAccount() {
        // The account is the text between the first "(" and the first ")". For example,
        // "abc(abc01)" gives "abc01". A name without both brackets has no account, and nobody is
        // looked up.
        String user = inMeetingPeopleSelect.getDisplay_name();
        int start = user.indexOf("(");
        int end = user.indexOf(")");
        if (start < 0 || end < start) {
            return;
        }
        String userName = user.substring(start + 1, end);
        // On ret 0 the "user" object in the response becomes inMeetingPersonEntitySelect. Any
        // other ret, a parse failure or a transport error shows a network toast and leaves it
        // null.
        model.getUser(context, userName, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject resultJson = new JSONObject(resultString);
                    if (resultJson.getInt("ret") == 0) {
                        JSONObject userObject = new JSONObject(resultJson.getString("user"));
                        inMeetingPersonEntitySelect = new PersonEntity(userObject);
                    } else {
                        ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_abnormal_network));
            }
        });
    }

    private void requestSetOwn(String user_id, String conference_id, String ownUser_id) {
        // The response is judged by its "code" field. On 0 the control panel is toggled, which
        // closes it after it was opened by the tap, and the conference id is posted on the
        // host-change event channel.
        model.setOwn(context, user_id, conference_id, ownUser_id, new CallbackSucOrFail() {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        bottomIsUpPeopleMeanDownOrUp();
                        LiveEventBus.get("livedatabus_weiwo_meeting_change_own_success").post(conference_id);
                    } else {
                        ToastCommon.getCommon().showShort("设置管理员失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                Logger.e("requestSetOwn", "error-resultString:" + resultString);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

        });
    }

    //与会人员控制弹窗：移出会议
    public void leaveConference(View view) {
        // The removed participant is chosen by the selected entry's participant id, sent as a
        // one-element list. A code of 0 starts the delayed list refresh.
        if (inMeetingPersonEntitySelect == null) {
            ToastCommon.getCommon().showShort("数据正在加载，请稍后再试");
            return;
        }
        MeetingAudio meetingAudio = new MeetingAudio();
        meetingAudio.setUser_id(userId);
        meetingAudio.setConference_id(meetingBean.getConference_id());
        List<String> ids = new ArrayList<>();
        ids.add(inMeetingPeopleSelect.getParticipant_id());
        meetingAudio.setParticipant_ids(ids);
        model.leaveConference(context, meetingAudio, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int userState = jsonObject.getInt("code");
                    if (userState == 0) {
                        //刷新数据
                        meetingGetParticipants();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {
                Logger.e("requestSetOwn", "error-resultString:" + resultString);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

        });
    }

    //打开或关闭摄像头
    public void closeCamera(View view) {
        // Needs inMeetingPeopleSelect to be set; the selected entry's current video state decides
        // whether the camera is stopped or started.
        if (inMeetingPeopleSelect.isVideo()) {
            stopVideo();
        } else {
            startVideo();
        }
    }

    //启动摄像头
    private void startVideo() {
        // The request goes out only for a joined entry with a non-empty participant id; otherwise
        // nothing is sent. On code 0 the button label flips and the list refresh starts.
        isStartOrStopVideo = true;
        if (inMeetingPeopleSelect != null && "1".equals(inMeetingPeopleSelect.getIsJoin())) {
            if (!(inMeetingPeopleSelect.getParticipant_id() == null || "".equals(inMeetingPeopleSelect.getParticipant_id()))) {
                List<String> ids = new ArrayList<>();
                ids.add(inMeetingPeopleSelect.getParticipant_id());
                model.startVideo(context, meetingBean.getConference_id(), mobile_type, ids, userId, new CallbackSucOrFail(this) {
                    @Override
                    public void success(String resultString) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                binding.tvCloseCamera.setText("关闭摄像头");
                                ToastCommon.getCommon().showShort("打开摄像头成功");
                                //刷新数据
                                meetingGetParticipants();
                            } else {
                                ToastCommon.getCommon().showShort("操作失败");
                            }
                        } catch (JSONException e) {
                            ToastCommon.getCommon().showShort("操作失败");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String resultString) {
                        ToastCommon.getCommon().showShort("操作失败");
                    }

                });
            }
        }
    }

    //关闭摄像头
    private void stopVideo() {
        // Mirrors startVideo, with the same join and participant-id checks, and sets the label
        // back to "打开摄像头" (open camera) on success.
        isStartOrStopVideo = true;
        if (inMeetingPeopleSelect != null && "1".equals(inMeetingPeopleSelect.getIsJoin())) {
            if (!(inMeetingPeopleSelect.getParticipant_id() == null || "".equals(inMeetingPeopleSelect.getParticipant_id()))) {
                List<String> ids = new ArrayList<>();
                ids.add(inMeetingPeopleSelect.getParticipant_id());
                model.stopVideo(context, meetingBean.getConference_id(), mobile_type, ids, userId, new CallbackSucOrFail(this) {
                    @Override
                    public void success(String resultString) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ToastCommon.getCommon().showShort("关闭摄像头成功");
                                binding.tvCloseCamera.setText("打开摄像头");
                                //刷新数据
                                meetingGetParticipants();
                            } else {
                                ToastCommon.getCommon().showShort("操作失败");
                            }
                        } catch (JSONException e) {
                            ToastCommon.getCommon().showShort("操作失败");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String resultString) {
                        ToastCommon.getCommon().showShort("操作失败");
                    }

                });
            }
        }
    }


    //显示会议分享弹窗
    private void showShareDialog(ShareUrlBean shareUrlBean) {
        // The ShareDialog's listener opens the bottom channel picker with the same share data.
        ShareDialog shareDialog = new ShareDialog(context, shareUrlBean, meetingBean, dialog -> {
            showBottomShareSelectDialog(shareUrlBean, meetingBean);
        });
        shareDialog.show();
    }

    //显示会议选择弹窗
    public void showBottomShareSelectDialog(ShareUrlBean shareUrlBean, MeetingBean meetingBean) {
        // Both arguments must be non-null; a message that could not be built ends the flow with a
        // toast.
        if (shareUrlBean != null && meetingBean != null) {
            shareMessage = buildShareMessage(shareUrlBean, meetingBean);
            if (TextUtils.isEmpty(shareMessage)) {
                ToastCommon.getCommon().showShort("会议信息获取失败");
                return;
            }
            new ShareBottomSelectDialog(context, new ShareBottomSelectDialog.OnClickListener() {
                @Override
                public void onWebChatClick(Dialog dialog, int viewId) {
                    shareWechat(shareMessage);
                }

                @Override
                public void onShortLetterClick(Dialog dialog, int viewId) {
                    sendSms(shareMessage);
                }
            }).show();

        }
    }

    /**
     * Sends the meeting text to a WeChat chat. The thumbnail is the app's start_icon mipmap
     * compressed as JPEG at quality 100, and the transaction id is the current time in
     * milliseconds. Any exception is only printed.
     */
    private void shareWechat(String shareMessage) {
        try {
            boolean isWeCharInstalled = isWeCharInstalled();
            if (isWeCharInstalled) {
                WXTextObject textObject = new WXTextObject();
                textObject.text = shareMessage;
                WXMediaMessage mediaMessage = new WXMediaMessage(textObject);
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = shareMessage;
                mediaMessage.title = "星桥网络会议分享 ";
                //设置缩略图
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                mediaMessage.thumbData = stream.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = mediaMessage;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);//向好友分享
            } else {
                ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a multi-line invitation; the creator, password and invite-code lines are left out
     * when empty, and the password only appears when haspin is set. The owner name and subject are
     * URL-encoded as UTF-8, so the subject "a b" becomes "a+b"; the token is appended without
     * encoding. null is returned only if encoding throws.
     */
    private String buildShareMessage(ShareUrlBean shareUrlBean, MeetingBean meetingBean) {
        try {
            String creator = !TextUtils.isEmpty(meetingBean.getCreatorUser_name()) ? "创建人：" + meetingBean.getCreatorUser_name() + "\n" : "";
            String hasPin = (shareUrlBean.isHaspin() && !TextUtils.isEmpty(shareUrlBean.getPin()))? "会议密码：" + shareUrlBean.getPin() + "\n" : "";
            String invitedCode = !TextUtils.isEmpty(meetingBean.getInvitedCode()) ? "邀请码：" + meetingBean.getInvitedCode() : "";
            return "会议主题：" + meetingBean.getSubject() + "\n" +
                    creator +
                    "会议人数：" + meetingBean.getMax_members() + "\n" +
                    "会议时间：" + meetingBean.getExpect_start_time() + "\n" +
                    hasPin +
                    "邀请地址：" + shareUrlBean.getUrl()
                    + "?owner=" + URLEncoder.encode(LocalConstants.getInstance().getWeiWoLoginInfo().getName(), "utf-8")
                    + "&meeting_name=" + URLEncoder.encode(meetingBean.getSubject(), "utf-8")
                    + "&token=" + shareUrlBean.getToken() + "\n" +
                    invitedCode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    //短信分享
    private void shareDataByShortMessage() {
        try {
            if (SHARE_DATA_TYPE_URL == shareType) {
                sendSms("星桥网络会议分享：" + loginUserName + "邀请您参加《" + meetingBean.getSubject() + "》，点击链接打开APP：" +
                        shareUrlBean.getUrl()
                        + "?owner=" + URLEncoder.encode(loginUserName, "utf-8")
                        + "&meeting_name=" + URLEncoder.encode(meetingBean.getSubject(), "utf-8")
                        + "&token=" + shareUrlBean.getToken());
            } else if (SHARE_DATA_TYPE_PASSWORD == shareType) {
                sendSms("星桥网络会议分享：" + loginUserAccount + "邀请您参加《" + meetingBean.getSubject() + "》，会议密码为" + shareUrlBean.getPin());
            } else if (SHARE_DATA_TYPE_CODE == shareType) {
                sendSms("星桥网络会议分享：" + loginUserAccount + "邀请您参加《" + meetingBean.getSubject() + "》，会议邀请码为" + meetingBean.getInvitedCode());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //微信分享
    private void shareDataByWechat() {
        try {
            boolean isWeCharInstalled = isWeCharInstalled();
            if (isWeCharInstalled) {
                WXMediaMessage mediaMessage = null;
                if (SHARE_DATA_TYPE_URL == shareType) {
                    String desc = shareUrlBean.getUrl()
                            + "?owner=" + URLEncoder.encode(loginUserName, "utf-8")
                            + "&meeting_name=" + URLEncoder.encode(meetingBean.getSubject(), "utf-8")
                            + "&token=" + shareUrlBean.getToken();
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    webpageObject.webpageUrl = desc;
                    mediaMessage = new WXMediaMessage(webpageObject);
                } else if (SHARE_DATA_TYPE_PASSWORD == shareType) {
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = "星桥网络会议分享：" + loginUserAccount + "邀请您参加《" + meetingBean.getSubject() + "》，会议密码为" + shareUrlBean.getPin();

                    //用WXTextObject对象初始化一个WXMediaMessage对象
                    mediaMessage = new WXMediaMessage(textObj);
                    mediaMessage.mediaObject = textObj;
                    mediaMessage.description = "星桥网络会议分享：" + loginUserAccount + "邀请您参加《" + meetingBean.getSubject() + "》，会议密码为" + shareUrlBean.getPin();
                } else if (SHARE_DATA_TYPE_CODE == shareType) {
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = "星桥网络会议分享：" + loginUserAccount + "邀请您参加《" + meetingBean.getSubject() + "》，会议邀请码为" + meetingBean.getInvitedCode();

                    mediaMessage = new WXMediaMessage(textObj);
                    mediaMessage.mediaObject = textObj;
                    mediaMessage.description = "星桥网络会议分享：" + loginUserAccount + "邀请您参加《" + meetingBean.getSubject() + "》，会议邀请码为" + meetingBean.getInvitedCode();

                }
                mediaMessage.title = "星桥网络会议分享 ";
                //设置缩略图
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.start_icon);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                mediaMessage.thumbData = stream.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = mediaMessage;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);//向好友分享
            } else {
                ToastCommon.getCommon().showShort("您没有安装微信软件,请到应用商店安装微信吧");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //判断是否存在微信软件
    public boolean isWeCharInstalled() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (api.isWXAppInstalled()) {//官方提供的判断
            return true;
        } else {
            //官方判断未通过时，再遍历已安装应用判断
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    if (packages.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Set by showBottomShareSelectDialog and read when a share channel is clicked.
     */
    public String shareMessage;

    /**
     * Splits the JSON array by isJoin: ["1","0","1"] gives 2 joined and 1 not joined, and all
     * three go into inMeetingPeopleBeans. An empty array or invalid JSON changes nothing, so the
     * old lists stay.
     */
    public void initInMeetingPeoples(String inMeetingPeopleJson) {
        try {
            JSONArray jsonArray = new JSONArray(inMeetingPeopleJson);
            if (jsonArray.length() > 0) {
                isInMeetingPeopleBeans.clear();
                noInMeetingPeopleBeans.clear();
                inMeetingPeopleBeans.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    InMeetingPeopleBean inMeetingPeopleBean = JSON.parseObject(jsonArray.get(i).toString(), InMeetingPeopleBean.class);
                    if (inMeetingPeopleBean.getParticipant_id() != null && !"".equals(inMeetingPeopleBean.getParticipant_id())) {
                        participantId = inMeetingPeopleBean.getParticipant_id();
                    }
                    if ("1".equals(inMeetingPeopleBean.getIsJoin())) {
                        //已入会
                        isInMeetingPeopleBeans.add(inMeetingPeopleBean);
                    } else if ("0".equals(inMeetingPeopleBean.getIsJoin())) {
                        //未入会
                        noInMeetingPeopleBeans.add(inMeetingPeopleBean);
                    }
                    inMeetingPeopleBeans.add(inMeetingPeopleBean);

                }

                // Sends the new halves to the fragments before the titles are rebuilt and the
                // adapter is told to redraw the tabs.
                setInMeetingPeopleData();

                titles = new ArrayList<String>() {{
                    add("已入会(" + isInMeetingPeopleBeans.size() + ")");
                    add("未入会(" + noInMeetingPeopleBeans.size() + ")");
                }};

                if (myFragmentStatePagerAdapter != null) {
                    myFragmentStatePagerAdapter.notifyDataSetChanged();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes meetingBean and each half's JSON into its fragment, then clears the pending-action
     * flags, marking that the refresh after any invite, host change or camera action has arrived.
     */
    public void setInMeetingPeopleData() {
        isJoinMeetingFragment.setMeetingBean(meetingBean);
        noJoinMeetingFragment.setMeetingBean(meetingBean);
        isJoinMeetingFragment.setInMeetingPeopleJson(JSON.toJSONString(isInMeetingPeopleBeans));
        noJoinMeetingFragment.setInMeetingPeopleJson(JSON.toJSONString(noInMeetingPeopleBeans));
        isAddPeople = false;
        isChangeOwn = false;
        isStartOrStopVideo = false;
    }


    //与会人员控制弹窗： is 状态，展开 or 收起
    public void bottomIsUpPeopleMeanDownOrUp() {
        int dis = 0;
        if (inMeetingPeopleSelect.isVideo()) {
            binding.tvCloseCamera.setText("关闭摄像头");
        } else {
            binding.tvCloseCamera.setText("打开摄像头");
        }
        if (peopleIsUp) {
            dis = (int) binding.llPeopleControlLayout.getTranslationY();
            int goal = dis + binding.llPeopleControlLayout.getHeight();
            dis = goal;
        } else {
            dis = (int) binding.llPeopleControlLayout.getTranslationY();
            int goal = dis - binding.llPeopleControlLayout.getHeight();
            dis = goal;
        }
        AnimationCommon.getCommom().startTransYAnimation(binding.llPeopleControlLayout, (int) binding.llPeopleControlLayout.getTranslationY(), dis, 500);
        peopleIsUp = !peopleIsUp;
    }


    //点击取消人员控制按钮
    public void peopleControlCancel(View view) {
        bottomIsUpPeopleMeanDownOrUp();
    }

    /**
     * 调用系统发短信的功能
     *
     * @param message 传入的短信内容
     */
    private void sendSms(String message) {
        // Opens the system messaging app with an empty "smsto:" recipient and the text in the
        // "sms_body" extra, so the user picks who to send it to.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }

    //构建添加联系人模型
    public AddConferenceMemberBean buildAddConferenceMemberBean(List<PersonEntity> personEntities) {
        // Returns null for a null or empty list. Otherwise it collects the people's ids as invited
        // members and builds matching People entries in localList.
        AddConferenceMemberBean addConferenceMemberBean = null;
        if (personEntities != null && personEntities.size() > 0) {
            addConferenceMemberBean = new AddConferenceMemberBean();

            ArrayList<String> user = new ArrayList<>();
            localList = new ArrayList<>();
            for (int i = 0; i < personEntities.size(); i++) {
                String userName = personEntities.get(i).getName();
                String user_id = personEntities.get(i).getId();
                user.add(personEntities.get(i).getId());
                MeetingBean meetingBean = new MeetingBean();
                People people = new People();
                people.setUser_name(userName);
                people.setUser_id(user_id);
                people.setUser_account(personEntities.get(i).getAccount());
                localList.add(people);
            }
            addConferenceMemberBean.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
            addConferenceMemberBean.setInvited_members(user);
            // The conference id comes from the meetingBean field; the local of the same name
            // inside the loop is out of scope here.
            addConferenceMemberBean.setConference_id(meetingBean.getConference_id());
        }
        return addConferenceMemberBean;
    }


    //添加联系人
    public void addPersonEntitiesForService(AddConferenceMemberBean addConferenceMemberBean) {
        model.addPersonEntities(context, addConferenceMemberBean, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // optString turns a numeric 0 into "0", so either form counts as success; a
                    // missing code gives "" and the failure toast.
                    String state = jsonObject.optString("code");
                    if ("0".equals(state)) {
                        ToastCommon.getCommon().showShort("邀请成功");
                        meetingGetParticipants();//请求与会人员列表，组装新数据
                    } else {
                        ToastCommon.getCommon().showShort("邀请失败");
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


    //请求与会人员列表
    public void meetingGetParticipants() {
        // Waits 2000 ms before fetching, and the request is started from the view's message queue,
        // so each call schedules its own fetch.
        binding.viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                model.meetingGetParticipants(context, userId, meetingBean.getConference_id(), new CallbackSucOrFail(WeiWoMeetingManagerViewModel.this) {
                    @Override
                    public void success(String resultString) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultString);
                            // optInt gives 0 when "code" is missing, so such a response is handled
                            // as success.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null) {
                                    personEntityList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        InMeetingPeopleBean inMeetingPeopleBean = JSON.parseObject(jsonArray.getJSONObject(i).toString(), InMeetingPeopleBean.class);
                                        personEntityList.add(inMeetingPeopleBean);
                                        // Matching is by exact display name; an entry with no
                                        // match leaves the old selected entry in place.
                                        if (inMeetingPeopleSelect != null && inMeetingPeopleSelect.getDisplay_name() != null) {
                                            if (inMeetingPeopleSelect.getDisplay_name().equals(inMeetingPeopleBean.getDisplay_name())) {
                                                inMeetingPeopleSelect = inMeetingPeopleBean;
                                            }
                                        }
                                    }
                                }
                                inMeetingPeopleJson = JSON.toJSONString(personEntityList);
                                initInMeetingPeoples(inMeetingPeopleJson);//刷新列表
                            } else {
                                // A non-zero code is only written to the network-error file; the
                                // lists and UI stay as they were.
                                CrashHandler.writeNetErrorFile("获取参会人员接口->conference/get_participants:" + jsonObject.toString());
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
        }, 2000);


    }

    /**
     * Opens the camera-invitation screen with the conference id and every parsed entry, joined or
     * not.
     */
    public void invitationCamera(View view) {
        ARouter.getInstance().build("/meeting/WeiWoInvitationCameraActivity")
                .withString("conference_id", meetingBean.getConference_id())
                .withSerializable("peoples", (Serializable) inMeetingPeopleBeans)
                .navigation();
    }

    //锁定会议
    public void lockMeetingRoom(View view) {
        // isMeetingLock true means unlocked, so the tap sends the lock request; false sends the
        // unlock request.
        if (isMeetingLock) {
            lockMeeting();
        } else {
            unLockMeeting();
        }
    }

    private void lockMeeting() {
        model.lockRoom(context, meetingBean.getConference_id(), userId, mobile_type, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");
                    // The status comes from the current flag, not from which request was sent.
                    // After a successful lock the flag is still true, so "1" is sent and the next
                    // label becomes "解锁会议" (unlock meeting).
                    if ("0".equals(code)) {
                        String lock_status = "0";

                        //编辑会议详细信息(锁定\解锁会议)
                        if (isMeetingLock) {
                            lock_status = "1";
                            meetingStateTitle = "解锁会议";
                        } else {
                            meetingStateTitle = "锁定会议";
                        }
                        editConferencesStatus(lock_status, null, null);
                    } else {
                        ToastCommon.getCommon().showShort("访问网络失败！");
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("访问网络失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort("访问网络失败！");

            }

        });
    }

    /**
     * 编辑会议详细信息(锁定\解锁会议,设置会议全局摄像头,会议全局静音)
     * 不操作的参数传null
     *
     * @param lock_status              锁定状态
     * @param audio_server_all_status  会议全局静音状态
     * @param video_server_all_status: 会议全局摄像头状态
     */
    private void editConferencesStatus(String lock_status, String audio_server_all_status, String video_server_all_status) {
        // Any null argument is sent as null, meaning that field is left alone. Success on a call
        // with a lock status updates the lock label and flips isMeetingLock; on failure the flag
        // stays, so the next tap repeats the same request.
        model.editConferencesStatus(context, meetingBean.getConference_id(), userId, mobile_type, lock_status, audio_server_all_status, video_server_all_status, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        if (!TextUtils.isEmpty(lock_status)) {//有值证明操作了全局锁定状态
                            binding.tvLockingTitle.setText(meetingStateTitle);
                            isMeetingLock = !isMeetingLock;
                        }
                        if (!TextUtils.isEmpty(audio_server_all_status)) {//有值证明操作了全局会议状态

                        }

                    } else {
                        ToastCommon.getCommon().showShort("访问网络失败！");
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("访问网络失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort("访问网络失败！");
            }
        });
    }

    //解锁会议
    private void unLockMeeting() {
        model.unLockRoom(context, meetingBean.getConference_id(), userId, mobile_type, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        // While the meeting is locked the flag is false, so a successful unlock
                        // sends "0" and prepares "锁定会议" (lock meeting) as the next label.
                        String lock_status = "0";

                        //编辑会议详细信息(锁定\解锁会议)
                        if (isMeetingLock) {
                            lock_status = "1";
                            meetingStateTitle = "解锁会议";
                        } else {
                            meetingStateTitle = "锁定会议";
                        }
                        editConferencesStatus(lock_status, null, null);
                    } else {
                        ToastCommon.getCommon().showShort("访问网络失败！");
                    }
                } catch (JSONException e) {
                    ToastCommon.getCommon().showShort("访问网络失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort("访问网络失败！");
            }

        });
    }

    /**
     * Creates the model that every network method in this class calls.
     */
    public WeiWoMeetingManagerViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoMeetingManagerModel();
    }
}

package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.dialog.DialogCommom;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AddConferenceMemberBean;
import com.evberia.module.weiwo.base.bean.JoinMeeting;
import com.evberia.module.weiwo.base.bean.JoinMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoMeetingDetailsJoinUserAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingDetailsBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingDetailsModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One meeting's details: its members (the owner of a meeting not yet over can invite more through
 * the contacts picker), joining it, and for the owner cancelling or ending it, for an invitee
 * refusing it; the owner can also open the meeting's manage screen.
 */
public class WeiWoMeetingDetailsViewModel extends WeiWoBaseViewModel<WeiwoActivityMeetingDetailsBinding, WeiWoMeetingDetailsModel> {

    public ObservableField<Boolean> isShowExpectTimeField = new ObservableField<>(false);
    public ObservableField<Boolean> isAdminField = new ObservableField<>(false);
    public ObservableField<MeetingBean> meetingObservableField = new ObservableField<>();
    public ObservableField<Boolean> isBeMeetingField = new ObservableField<>(false);
    public ObservableField<Boolean> isFinishMeetingField = new ObservableField<>(false);
    /**
     * Posted when a refreshed meeting has been taken in, so the screen redraws its labels.
     */
    public SingleLiveEvent<Boolean> initViewSingleLiveEvent = new SingleLiveEvent<>();

    public MeetingBean meetingBean;
    public boolean isAdmin;
    public boolean isFinishMeeting;
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    /**
     * The members shown, with the add entry last for an owner.
     */
    public List<People> peoples = new ArrayList<>();
    private WeiWoMeetingDetailsJoinUserAdapter joinUserAdapter;
    private AlertDialog inputMeetingDialog;

    public WeiWoMeetingDetailsViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoMeetingDetailsModel();
    }

    public void initRecyclerview() {
        peoples = new ArrayList<>();
        if (meetingBean.getInvited_members() != null) {
            peoples.addAll(meetingBean.getInvited_members());
        }
        if (isAdmin && !isFinishMeeting) {
            People add = new People();
            add.setUser_id(MeetingBean.ADD_PEOPLE_TAG);
            peoples.add(add);
        }
        binding.recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        joinUserAdapter = new WeiWoMeetingDetailsJoinUserAdapter(binding.recyclerview, R.layout.weiwo_item_meeting_details_join_user,
                LocalConstants.getInstance().getWeiWoLoginInfo().getAccount(), isAdmin);
        joinUserAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (MeetingBean.ADD_PEOPLE_TAG.equals(joinUserAdapter.getData().get(position).getUser_id())) {
                ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                        .withBoolean("WeiWoMeetingDetailsActivity_meeting_add_people_tag", true)
                        .navigation();
            }
        });
        binding.recyclerview.setAdapter(joinUserAdapter);
        joinUserAdapter.setData(peoples);
    }

    /**
     * Invites the persons picked in the contacts screen, then reloads the meeting.
     */
    public void setPersonEntities(List<PersonEntity> personEntities) {
        if (personEntities == null || personEntities.size() == 0) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (PersonEntity personEntity : personEntities) {
            ids.add(personEntity.getId());
        }
        AddConferenceMemberBean addConferenceMemberBean = new AddConferenceMemberBean();
        addConferenceMemberBean.setUser_id(userId);
        addConferenceMemberBean.setConference_id(meetingBean.getConference_id());
        addConferenceMemberBean.setInvited_members(ids);
        model.addPersonEntities(context, addConferenceMemberBean, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    if ("0".equals(new JSONObject(resultString).optString("code"))) {
                        ToastCommon.getCommon().showShort("邀请成功");
                        getWaitMeeting(userId);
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

    /**
     * Takes this meeting afresh from the user's meeting list; a meeting no longer listed stays as
     * it was.
     */
    public void getWaitMeeting(String userID) {
        model.getWaitMeeting(context, userID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    if (!"0".equals(jsonObject.optString("code")) || meetingBean == null) {
                        return;
                    }
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        MeetingBean bean = new MeetingBean(jsonArray.optJSONObject(i));
                        if (meetingBean.getConference_id().equals(bean.getConference_id())) {
                            meetingBean = bean;
                            meetingObservableField.set(bean);
                            isBeMeetingField.set(bean.getType() == 1);
                            isShowExpectTimeField.set(bean.getType() == 1);
                            initViewSingleLiveEvent.postValue(true);
                            break;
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
     * 取消会议
     */
    public void cancelMeeting(MeetingBean bean) {
        model.cancelMeeting(context, userId, bean.getConference_id(), meetingClosedCallback());
    }

    /**
     * 结束会议
     */
    public void stopMeeting(MeetingBean bean) {
        model.stopMeeting(context, userId, bean.getConference_id(), meetingClosedCallback());
    }

    /** The reply to cancelling or ending the meeting: once it succeeds, the lists hear of it and this screen closes. */
    private CallbackSucOrFail meetingClosedCallback() {
        return new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    if ("0".equals(new JSONObject(resultString).optString("code"))) {
                        LiveEventBus.get("livedatabus_weiwo_meeting_cancel").post(true);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        };
    }

    /**
     * 拒绝会议; 2 is the handling code of a refusal.
     */
    public void refuseMeeting(MeetingBean bean) {
        model.refuseMeeting(context, userId, bean.getConference_id(), 2, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    if ("0".equals(new JSONObject(resultString).optString("code"))) {
                        LiveEventBus.get("livedatabus_weiwo_meeting_refuse").post(true);
                        ToastCommon.getCommon().showShort(context.getText(R.string.weiwo_meeting_cancel_success));
                        finish();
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
     * 会议管理
     */
    public void meetingManage(View view) {
        ARouter.getInstance().build("/meeting/WeiWoMeetingManageActivity")
                .withString("WeiWoMeetingManageActivity_joinMeeting_key", JSON.toJSONString(meetingBean))
                .withBoolean("WeiWoMeetingManageActivity_isAdmin_key", isAdmin)
                .navigation();
    }

    /**
     * 加入会议: the server gives the room to join; a meeting with a pin asks for it first.
     */
    public void meetingJoin(View view) {
        model.joinMeetingToNet(context, userId, meetingBean.getConference_id(), new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject data = new JSONObject(new JSONObject(resultString).optString("data"));
                    JoinMeeting bean = new JoinMeeting();
                    bean.setConference_name(meetingBean.getSubject());
                    bean.setConference_key(data.optString("conference_key"));
                    bean.setExpect_end_time(data.optString("expect_end_time"));
                    bean.setConference_id(data.optString("conference_id"));
                    bean.setConference_server(data.optString("conference_server"));
                    bean.setIspin(meetingBean.isHas_pin());
                    bean.setIsAdmin(isAdmin);
                    if (bean.ispin()) {
                        showInputMeetingPasswordDialog(bean);
                    } else {
                        jumpMeetingInProgressActivity(bean);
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

    private void showInputMeetingPasswordDialog(final JoinMeeting bean) {
        final View view = LayoutInflater.from(context).inflate(R.layout.weiwo_dialog_input_meeting_password, null);
        inputMeetingDialog = new AlertDialog.Builder(context).setView(view).create();
        view.findViewById(R.id.btn_next_guest).setOnClickListener(v -> {
            String pwd = ((EditText) view.findViewById(R.id.et_meeting_pin)).getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(context, "请填入会议密码", Toast.LENGTH_SHORT).show();
            } else {
                bean.setPin(pwd);
                inputMeetingDialog.dismiss();
                jumpMeetingInProgressActivity(bean);
            }
        });
        DialogCommom.getCommom().alertDialogShow(context, inputMeetingDialog);
    }

    private void jumpMeetingInProgressActivity(JoinMeeting bean) {
        ArrayList<JoinMeetingPeopleBean> peoplesList = new ArrayList<>();
        if (meetingBean.getInvited_members() != null) {
            for (People people : meetingBean.getInvited_members()) {
                JoinMeetingPeopleBean joinMeetingPeopleBean = new JoinMeetingPeopleBean();
                joinMeetingPeopleBean.setUser_id(people.getUser_id());
                joinMeetingPeopleBean.setUser_name(people.getUser_name());
                joinMeetingPeopleBean.setUser_account(people.getUser_account());
                joinMeetingPeopleBean.setEmail(people.getEmail());
                peoplesList.add(joinMeetingPeopleBean);
            }
        }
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
}

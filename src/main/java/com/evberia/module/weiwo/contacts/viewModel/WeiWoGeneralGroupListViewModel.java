/*
 * Runs the contact-group list screen. getGrop loads groups into groupBeanList and the adapter. Row
 * taps and the adapter's edit button open the group editor, while the delete and one-click meeting
 * buttons each open a confirm dialog. For a one-click meeting, the user's role is queried for a
 * member limit; buildMeetingEntity turns the group into a request, and createNowMeetingNet sends
 * it. In meeting selection mode, submitData flattens the members of the adapter's groups, removes
 * duplicates, posts them on the event bus and finishes the activity.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.GroupBean;
import com.evberia.module.weiwo.base.bean.GroupPersonBean;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.bean.MeetingCreatedBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.adapter.WeiWoItemGroupAdapter;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralGroupListBinding;
import com.evberia.module.weiwo.contacts.model.WeiWoGeneralGroupListModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoGeneralGroupListViewModel extends WeiWoBaseViewModel<WeiwoActivityGeneralGroupListBinding, WeiWoGeneralGroupListModel> {

    /**
     * Controls which refresh-layout completion getGrop's onFinish calls. The starting STATUS_INIT
     * value calls neither.
     */
    public int status = 100;
    public static final int STATUS_INIT = 100;
    public static final int STATUS_LOAD = 101;
    public static final int STATUS_REFRESH = 102;
    public WeiWoItemGroupAdapter weiWoItemGroupAdapter;
    public SingleLiveEvent<Integer> selectGroupLiveEvent = new SingleLiveEvent<>();
    /**
     * Loaded groups accumulate here across getGrop calls; the list is given to the adapter both at
     * setup and after each load.
     */
    public List<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Reused by every buildMeetingEntity call and cleared first. The same list object is set on
     * the request bean.
     */
    private ArrayList<String> invitedMembers = new ArrayList<String>();
    private List<GroupPersonBean> memberList;
    public boolean isMeetingSelectPeople = false;//是否为创建会议时选择人员
    public boolean isMeetingManagerSelectPeople = false;//个人中心会议管理，新建会议时选择人员
    public boolean bottomSubmitBtnIsShow = false;//底部submit按钮显示标识

    public WeiWoGeneralGroupListViewModel(Application application) {
        super(application);
        this.model = new WeiWoGeneralGroupListModel();
    }


    /**
     * A field initializer, so it captures the user id that is logged in when this ViewModel is
     * constructed.
     */
    String user_id = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    /**
     * With 1000 per page starting at page 0, one request asks for up to 1000 groups.
     */
    public int page_size = 1000;
    public int page_number = 0;

    /**
     * The selection flags must already be set, because setSelectGroupTag reads them here.
     */
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManagerGroup = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManagerGroup);
        weiWoItemGroupAdapter = new WeiWoItemGroupAdapter(binding.recyclerview, R.layout.weiwo_item_group);
        weiWoItemGroupAdapter.setSelectGroupTag(isMeetingSelectPeople||isMeetingManagerSelectPeople);
        binding.recyclerview.setAdapter(weiWoItemGroupAdapter);
        weiWoItemGroupAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the group editor in update mode with the tapped group as a serializable
                // extra.
                ARouter.getInstance().build("/contacts/WeiwoGeneralGroupAddActivity")
                        .withSerializable("WeiwoGeneralGroupAddActivityParam_update_group", weiWoItemGroupAdapter.getData().get(position))
                        .withBoolean("WeiwoGeneralGroupAddActivityParam_is_update_for_group", true)
                        .navigation();
            }
        });

        weiWoItemGroupAdapter.setOnItemClickListener(new WeiWoItemGroupAdapter.OnItemClickListener() {
            @Override
            public void updateClick(GroupBean groupBean) {
                ARouter.getInstance().build("/contacts/WeiwoGeneralGroupAddActivity")
                        .withSerializable("WeiwoGeneralGroupAddActivityParam_update_group", groupBean)
                        .withBoolean("WeiwoGeneralGroupAddActivityParam_is_update_for_group", true).navigation();
            }

            @Override
            public void deleteClick(GroupBean groupBean) {
                // context must be a FragmentActivity. The group is deleted only through the
                // positive button; the negative button has no listener.
                new SuperDialog.Builder((FragmentActivity) context)
                        .setTitle("删除分组", Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50f))
                        .setMessage("您确认删除分组吗？", Color.GRAY, 48, new int[]{0, 0, 0, 40})
                        .setWidth(0.7f)
                        .setBackgroundColor(0xFFFFFFFF)
                        .setNegativeButton("取消", 0xFF616161, null)
                        .setPositiveButton("确定", 0xFFFDCE00,
                                new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteGroup(groupBean);
                                    }
                                })
                        .build();
            }

            @Override
            public void creatMeetingClick(GroupBean groupBean) {
                // Uses the same confirm pattern; only the positive button starts
                // oneClickCreatMeeting.
                new SuperDialog.Builder((FragmentActivity) context)
                        .setTitle("一键创会", Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50f))
                        .setMessage("您确认创建会议吗？", Color.GRAY, 48, new int[]{0, 0, 0, 40})
                        .setWidth(0.7f)
                        .setBackgroundColor(0xFFFFFFFF)
                        .setNegativeButton("取消", 0xFF616161, null)
                        .setPositiveButton("确定", 0xFFFDCE00,
                                new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        oneClickCreatMeeting(groupBean);
                                    }
                                })
                        .build();
            }
        });
        weiWoItemGroupAdapter.setData(groupBeanList);
        weiWoItemGroupAdapter.setSelectGroupLiveEvent(selectGroupLiveEvent);
    }

    /**
     * Queries the user's role first to get the meeting member limit, then builds the request and
     * sends it only if the group fits within that limit.
     */
    public void oneClickCreatMeeting(GroupBean groupBean) {
        model.queryRoles(context, user_id, new CallbackSucOrFail(this) {

            @Override
            public void success(String resultString) {

                try {
                    JSONObject responseJson = new JSONObject(resultString);
                    // optString turns a numeric code into text, so both 0 and "0" pass this check.
                    if ("0".equals(responseJson.optString("code"))) {
                        JSONObject dataObj = responseJson.optJSONObject("data");
                        if (null != dataObj) {
                            JSONObject userRoleObj = dataObj.optJSONObject("userRole");
                            // maxMembers arrives as text. A non-numeric value throws
                            // NumberFormatException, which the catch below handles.
                            int maxCount = Integer.parseInt(userRoleObj.optString("maxMembers"));
                            MeetingCreateBean meetingCreateBean = buildMeetingEntity(groupBean, maxCount);
                            // Example: 5 members with a limit of 4. buildMeetingEntity has already
                            // shown the too-many toast and returned an empty bean, so no request
                            // is sent.
                            if (groupBean.getMember_list().size() <= maxCount) {
                                createNowMeetingNet(meetingCreateBean);
                            }
                        }
                    } else {
                        // A failed role query is written to the network error file and shows no
                        // message to the user.
                        CrashHandler.writeNetErrorFile("查询管理员权限接口->conference/user/get_user_info:" + responseJson.toString());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
            }
        });


    }

    /**
     * Stores the group's members in memberList. Over the limit it only shows a toast and returns a
     * bean with nothing set. Otherwise it fills in subject, one-hour end time, owner, invitees and
     * member count.
     */
    public MeetingCreateBean buildMeetingEntity(GroupBean groupBean, int maxCount) {
        MeetingCreateBean meetingCreateBean = new MeetingCreateBean();
        memberList = groupBean.getMember_list();
        int memberListSize = groupBean.getMember_list().size();
        if (memberListSize > maxCount) {
            ToastCommon.getCommon().showShort("您选择的参会人员超过了会议最大人数");
        } else {
            String meetingName = LocalConstants.getInstance().getWeiWoLoginInfo().getName() + "的临时会议";
            String endTime;
            String createUserId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // Ends one hour (3,600,000 ms) from now; for example, at 14:20 the end time is
            // formatted as 15:20 on the same day.
            long temp = System.currentTimeMillis() + 60 * 60 * 1000;
            endTime = date.format(new Date(temp));
            invitedMembers.clear();
            for (GroupPersonBean gs : memberList) {
                String mail = gs.getUser_id();
                invitedMembers.add(mail);
            }
            // Adds the creator only if missing. Three members without the creator give 4 invitees
            // and max_members 4; if the creator is already a member, the count stays 3.
            if (!invitedMembers.contains(createUserId)) {
                invitedMembers.add(createUserId);

            }
            meetingCreateBean.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
            meetingCreateBean.setSubject(meetingName);
            meetingCreateBean.setEnd_time(endTime);
            meetingCreateBean.setOwner_id(createUserId);
            meetingCreateBean.setInvited_members(invitedMembers);
            meetingCreateBean.setMax_members(invitedMembers.size());
            meetingCreateBean.setPin("");
            meetingCreateBean.setIs_live(0);

        }
        return meetingCreateBean;
    }

    /**
     * Sends the meeting request. Only reply code 0 gives feedback (a success toast); other codes,
     * parse failures and errors are silent.
     */
    public void createNowMeetingNet(MeetingCreateBean meetingCreateBean) {
        model.creatMeeting(context, meetingCreateBean, new CallbackSucOrFail(this) {
            private JSONObject jsonObject;

            @Override
            public void success(String resultString) {
                try {
                    MeetingCreatedBean meetingCreatedBean = JSON.parseObject(resultString, MeetingCreatedBean.class);
                    if (meetingCreatedBean.getCode() == 0) {
                        ToastCommon.getCommon().showShort("创建会议成功！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
            }
        });

    }

    /**
     * 删除群组
     *
     * @param groupBean
     */
    public void deleteGroup(final GroupBean groupBean) {
        // Deletes the group on the server; after the server confirms, the list is updated through
        // a refresh rather than by removing the row locally.
        model.deleteGroup(context, user_id, groupBean.getGroup_id(), new CallbackSucOrFail(this) {

            @Override
            public void success(String resultString) {

                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String code = jsonObject.getString("code");
                    if ("0".equals(code)) {
                        // Code "0" starts the refresh layout's refresh; any other code shows a
                        // delete-failed toast.
                        binding.refreshLayout.autoRefresh();
                    } else {
                        ToastCommon.getCommon().showShort("服务器删除群组失败！");
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void error(final String resultString) {

                // An empty error text falls back to a fixed network message; otherwise the
                // server's own text is shown.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    /**
     * 群组列表查询 - 分页查询
     */
    public void getGrop() {
        // Requests one page of the user's groups and appends the results to groupBeanList before
        // giving it to the adapter.
        model.getGroup(context, user_id, page_size, page_number, new CallbackSucOrFail(this) {

            @Override
            public void success(String resultString) {

                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        List<GroupBean> groupBeanTempList = JSON.parseArray(jsonObject.getString("data"), GroupBean.class);
                        // Null or empty data shows a "no more data" toast and leaves the loaded
                        // list as it is.
                        if (groupBeanTempList == null || groupBeanTempList.size() <= 0) {
                            ToastCommon.getCommon().showShort("没有更多数据！");
                        } else {
                            // Appended to the groups already loaded, not replacing them.
                            groupBeanList.addAll(groupBeanTempList);
                            for (int i = 0; i < groupBeanList.size(); i++)
                                Logger.e("WeiWoRecentGroupViewModel", "groupBeanList----" + i + ":" + groupBeanList.toString());
                            weiWoItemGroupAdapter.setData(groupBeanList);
                        }

                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void error(String resultString) {

                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            // After the base onFinish, ends the refresh or load-more animation that matches
            // status; STATUS_INIT ends neither.
            @Override
            public void onFinish() {
                super.onFinish();
                if (STATUS_REFRESH == status) {
                    binding.refreshLayout.finishRefresh();
                } else if (STATUS_LOAD == status) {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sets the flag, then fades the submit button from alpha 0 to 1 over 300 and shows it.
     */
    public void showBottomSubmitBtn() {
        bottomSubmitBtnIsShow = true;
        AnimationCommon.getCommom().startAlphaAnima(binding.btnSubmit, 0f, 1f, 1, 300);
        binding.btnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the flag and fades out; visibility becomes GONE straight away.
     */
    public void hideBottomSubmitBtn() {
        bottomSubmitBtnIsShow = false;
        AnimationCommon.getCommom().startAlphaAnima(binding.btnSubmit, 1f, 0f, 1, 300);
        binding.btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Reads the adapter's own groupBeans, builds a PersonEntity for every member of every group,
     * then removes duplicates before posting. Casting context requires it to be a
     * WeiWoBaseActivity.
     */
    public void submitData(View v) {
        ArrayList<PersonEntity> personEntities = new ArrayList<>();
        for (int i = 0; i < weiWoItemGroupAdapter.groupBeans.size(); i++) {
            GroupBean bean = weiWoItemGroupAdapter.groupBeans.get(i);
            for (int j = 0; j < bean.getMember_list().size(); j++) {
                GroupPersonBean member = bean.getMember_list().get(j);
                PersonEntity personEntity = new PersonEntity(member.getUser_id(), member.getUser_account(), member.getUser_name(), member.getPhone(), member.getEmail(),member.getDety());
                personEntities.add(personEntity);
            }
        }
        personEntities =removeDuplicate(personEntities);
        // The meeting-creation case posts on two bus keys and the meeting-management case on one;
        // if neither flag is set, nothing is posted.
        if (isMeetingSelectPeople) {
            LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish").post(personEntities);
            LiveEventBus.get("livedatabus_weiwo_meeting_detail_add_finish").post(personEntities);
        }else if (isMeetingManagerSelectPeople){
            LiveEventBus.get("livedatabus_weiwo_meeting_add_finish").post(personEntities);
            ((WeiWoBaseActivity)context).finish();
        }

        ((WeiWoBaseActivity)context).finish();
    }

    /**
     * Keeps the first copy of each element and the original order, judged by equals through
     * contains, so [A, B, A] becomes [A, B]. Whether two PersonEntity objects for the same person
     * count as equal depends on that class's equals. Each element is checked against every kept
     * element.
     */
    public ArrayList removeDuplicate(ArrayList list){
        ArrayList result =new ArrayList(list.size());
        for( int i=0;i<list.size();i++){
            if (!result.contains(list.get(i)))
                result.add(list.get(i));
        }
        return result;
    }

}

/*
 * Shows the people in a meeting. initData copies the meeting JSON, the participant JSON, the guest
 * flag and the style type from the arguments into the view model, and works out admin status the
 * same way the manager fragment does. initView builds the list only when a menu click handler is
 * set, so setMoreMeanClick must be called before the fragment initializes. Later,
 * setInMeetingPeopleJson and setMeetingBean push fresh data into the view model, and both are
 * ignored while it is null.
 */
package com.evberia.module.weiwo.meeting.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoMeetingMemberListAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoFragmentMeetingMemberListBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingMemberListViewModel;

public class WeiWoMeetingMemberListFragment
        extends WeiWoBaseFragment<WeiwoFragmentMeetingMemberListBinding, WeiWoMeetingMemberListViewModel> {

    public WeiWoMeetingMemberListAdapter.MoreMenuClick moreMeanClick;

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_meeting_member_list;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        viewModel.meetingJson = bundle.getString("WeiWoMeetingInProgressActivity_meeting_json_key");
        viewModel.meetingBean = JSON.parseObject(viewModel.meetingJson, MeetingBean.class);
        viewModel.inMeetingPeopleJson = bundle.getString("WeiWoMeetingInProgressActivity_in_meeting_people_json");
        viewModel.isGuest = bundle.getBoolean("WeiWoMeetingInProgressActivity_isGuest_key", false);
        // Admin status here is only stored on the view model; there is no observable field to
        // update.
        viewModel.isAdmin = viewModel.meetingBean != null
                && !TextUtils.isEmpty(viewModel.meetingBean.getOwnaUser_id())
                && !TextUtils.isEmpty(viewModel.userId)
                && viewModel.meetingBean.getOwnaUser_id().equals(viewModel.userId);

        viewModel.setMeetingMemberList(viewModel.inMeetingPeopleJson);
        // The handler is handed over before initView reads it from the view model.
        viewModel.setMoreMeanClick(moreMeanClick);
        viewModel.type = bundle.getInt(WeiWoMeetingManagerFragment.BG_TYPE, 10004);
    }

    @Override
    public void initView() {
        super.initView();
        // With no handler set, the recycler view is never built.
        if (viewModel.moreMeanClick != null) {
            viewModel.initRecyclerView(viewModel.moreMeanClick);
        }
    }

    public void setMoreMeanClick(WeiWoMeetingMemberListAdapter.MoreMenuClick moreMeanClick) {
        this.moreMeanClick = moreMeanClick;
    }

    /**
     * 更新会中成员列表
     */
    public void setInMeetingPeopleJson(String inMeetingPeopleJson) {
        Logger.e(TAG, "inMeetingPeopleJson = " + inMeetingPeopleJson);
        Logger.e(TAG, "viewModel = " + viewModel);
        if (viewModel != null) {
            viewModel.inMeetingPeopleJson = inMeetingPeopleJson;
            viewModel.setMoreMeanClick(moreMeanClick);
            // The handler is handed over again before the list is rebuilt, so a handler set after
            // initialization is also used.
            viewModel.setMeetingMemberList(viewModel.inMeetingPeopleJson);
        }
    }

    /**
     * 更新MeetingBean
     */
    public void setMeetingBean(MeetingBean newMeetingBean) {
        if (viewModel != null) {
            viewModel.meetingBean = newMeetingBean;
            // Serializing the meeting again keeps meetingJson in step with meetingBean.
            viewModel.meetingJson = JSON.toJSONString(viewModel.meetingBean);
        }
    }

}

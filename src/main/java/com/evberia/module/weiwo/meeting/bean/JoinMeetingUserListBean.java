package com.evberia.module.weiwo.meeting.bean;

import com.evberia.module.weiwo.base.bean.PersonEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The persons picked for a meeting, handed to the member screen as one Serializable extra.
 */
public class JoinMeetingUserListBean implements Serializable {

    private List<PersonEntity> joinMeetingUserList;

    public List<PersonEntity> getJoinMeetingUserList() {
        return joinMeetingUserList;
    }

    public void setJoinMeetingUserList(List<PersonEntity> joinMeetingUserList) {
        this.joinMeetingUserList = joinMeetingUserList;
    }
}

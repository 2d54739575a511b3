package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会议成员音频操作、离会的请求
 */
public class MeetingAudio implements Serializable {
    private String user_id;
    private String conference_id;
    private List<String> participant_ids;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConference_id() {
        return conference_id;
    }

    public void setConference_id(String conference_id) {
        this.conference_id = conference_id;
    }

    public List<String> getParticipant_ids() {
        return participant_ids;
    }

    public void setParticipant_ids(List<String> participant_ids) {
        this.participant_ids = participant_ids;
    }
}

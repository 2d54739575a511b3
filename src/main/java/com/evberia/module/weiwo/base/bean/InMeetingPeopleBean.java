/*
 * Describes one meeting participant. It holds an id and display name, a join state and device type
 * kept as strings, and audio, video and check flags kept as booleans. It is Serializable and
 * declares no constructor, so every field stays at its Java default until a setter runs.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

public class InMeetingPeopleBean implements Serializable{

    private String participant_id;
    private String display_name;
    private String isJoin;
    private String mobileType;
    private boolean audio;
    private boolean video;
    /**
     * Accessed through isCheck and setCheck; starts false.
     */
    private boolean isCheck;


    public String getParticipant_id() {
        return participant_id;
    }

    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }


    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    /**
     * Strings print quoted and booleans bare, e.g. isJoin='1', audio=false, so a null join state
     * shows as isJoin='null'.
     */
    @Override
    public String toString() {
        return "InMeetingPeopleBean{" +
                "participant_id='" + participant_id + '\'' +
                ", display_name='" + display_name + '\'' +
                ", isJoin='" + isJoin + '\'' +
                ", mobileType='" + mobileType + '\'' +
                ", audio=" + audio +
                ", video=" + video +
                ", isCheck=" + isCheck +
                '}';
    }
}

/*
 * Holds the same seven live room fields as LivingRoomBean plus live_url and has_live_pin, and adds
 * a full-screen flag. It is filled from a JSON object through nine optString reads or one field at
 * a time through setters, and toString prints every data field. The class is Serializable. Its TAG
 * is a static constant and is not serialized, and isFullScreen is not read by the JSON
 * constructor.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class LivingRoomInfoBean implements Serializable {

    /**
     * Static and final, so unlike LivingRoomBean's TAG it belongs to the class, is left out of
     * serialization and is not printed by toString.
     */
    private static final String TAG = "LivingRoomInfoBean";


    private String conference_end_time;
    private String conference_id;
    private String conference_start_time;
    private String conference_subject;
    private String live_room;
    private String conference_description;
    private String is_living;
    private String live_url;
    /**
     * Kept as the received string rather than converted to a boolean, so callers must compare its
     * text.
     */
    private String has_live_pin;

    /**
     * Not part of the JSON input; it starts false and changes only through setFullScreen, so it
     * holds state set by callers rather than received data.
     */
    private boolean isFullScreen;

    public LivingRoomInfoBean() {

    }

    /**
     * optString turns each absent key into an empty string. A payload without live_url therefore
     * yields live_url equal to "", and toString shows live_url=''. A null argument throws
     * NullPointerException.
     */
    public LivingRoomInfoBean(JSONObject jsonObject) {
        is_living = jsonObject.optString("is_living");
        conference_end_time = jsonObject.optString("conference_end_time");
        conference_id = jsonObject.optString("conference_id");
        conference_start_time = jsonObject.optString("conference_start_time");
        conference_subject = jsonObject.optString("conference_subject");
        live_room = jsonObject.optString("live_room");
        conference_description = jsonObject.optString("conference_description");
        live_url=jsonObject.optString("live_url");
        has_live_pin=jsonObject.optString("has_live_pin");
    }

    public String getConference_end_time() {
        return conference_end_time;
    }

    public void setConference_end_time(String conference_end_time) {
        this.conference_end_time = conference_end_time;
    }

    public String getConference_id() {
        return conference_id;
    }

    public void setConference_id(String conference_id) {
        this.conference_id = conference_id;
    }

    public String getConference_start_time() {
        return conference_start_time;
    }

    public void setConference_start_time(String conference_start_time) {
        this.conference_start_time = conference_start_time;
    }

    public String getConference_subject() {
        return conference_subject;
    }

    public void setConference_subject(String conference_subject) {
        this.conference_subject = conference_subject;
    }

    public String getLive_room() {
        return live_room;
    }

    public void setLive_room(String live_room) {
        this.live_room = live_room;
    }

    public String getConference_description() {
        return conference_description;
    }

    public void setConference_description(String conference_description) {
        this.conference_description = conference_description;
    }

    public String getIs_living() {
        return is_living;
    }

    public void setIs_living(String is_living) {
        this.is_living = is_living;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getHas_live_pin() {
        return has_live_pin;
    }

    public void setHas_live_pin(String has_live_pin) {
        this.has_live_pin = has_live_pin;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    /**
     * isFullScreen prints unquoted as true or false, while every string field is quoted.
     */
    @Override
    public String toString() {
        return "LivingRoomInfoBean{" +
                "conference_end_time='" + conference_end_time + '\'' +
                ", conference_id='" + conference_id + '\'' +
                ", conference_start_time='" + conference_start_time + '\'' +
                ", conference_subject='" + conference_subject + '\'' +
                ", live_room='" + live_room + '\'' +
                ", conference_description='" + conference_description + '\'' +
                ", is_living='" + is_living + '\'' +
                ", live_url='" + live_url + '\'' +
                ", has_live_pin='" + has_live_pin + '\'' +
                ", isFullScreen=" + isFullScreen +
                '}';
    }
}

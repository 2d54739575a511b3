/*
 * Holds a conference's live room record as strings, built empty or from a JSON object whose keys
 * match the field names. The JSON constructor reads seven keys with optString, so absent keys
 * become empty strings, and setters can overwrite any field afterwards. The class is Serializable
 * and defines no toString, equals or hashCode, so instances compare by identity.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class LivingRoomBean implements Serializable {

    /**
     * An instance field rather than a static constant, so it is part of each serialized object; it
     * is not read from JSON.
     */
    private String TAG=LivingRoomBean.class.getSimpleName();
    private String conference_end_time;
    private String conference_id;
    private String conference_start_time;
    private String conference_subject;
    private String live_room;
    private String conference_description;
    /**
     * Kept as the received string rather than a boolean, so callers must compare its text.
     */
    private String is_living;

    public LivingRoomBean(){

    }
    /**
     * A null jsonObject throws NullPointerException; an empty object gives every field an empty
     * string.
     */
    public LivingRoomBean(JSONObject jsonObject) {
        is_living = jsonObject.optString("is_living");
        conference_end_time = jsonObject.optString("conference_end_time");
        conference_id = jsonObject.optString("conference_id");
        conference_start_time = jsonObject.optString("conference_start_time");
        conference_subject = jsonObject.optString("conference_subject");
        live_room = jsonObject.optString("live_room");
        conference_description = jsonObject.optString("conference_description");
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
}

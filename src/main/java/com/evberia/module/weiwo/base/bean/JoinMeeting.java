/*
 * Holds a conference's name, id, server, pin, key and expected end time as strings, plus the two
 * boolean flags isAdmin and ispin. It is Serializable and has only plain accessors, with no
 * toString, equals or JSON constructor.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

public class JoinMeeting implements Serializable {

    /**
     * Both boolean flags default to false on a new instance.
     */
    private boolean isAdmin;
    /**
     * Read through ispin() and written through setIspin. It is stored apart from pin, so nothing
     * here keeps the flag and the pin string in step.
     */
    private boolean ispin;
    private String conference_name;
    private String conference_id;
    private String conference_server;
    private String pin;
    private String expect_end_time;
    private String conference_key;

    public String getConference_key() {
        return conference_key;
    }

    public void setConference_key(String conference_key) {
        this.conference_key = conference_key;
    }

    public String getExpect_end_time() {
        return expect_end_time;
    }

    public void setExpect_end_time(String expect_end_time) {
        this.expect_end_time = expect_end_time;
    }

    public String getConference_id() {
        return conference_id;
    }

    public void setConference_id(String conference_id) {
        this.conference_id = conference_id;
    }

    public String getConference_server() {
        return conference_server;
    }

    public void setConference_server(String conference_server) {
        this.conference_server = conference_server;
    }
    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public boolean ispin() {
        return ispin;
    }

    public void setIspin(boolean ispin) {
        this.ispin = ispin;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getConference_name() {
        return conference_name;
    }

    public void setConference_name(String conference_name) {
        this.conference_name = conference_name;
    }
}

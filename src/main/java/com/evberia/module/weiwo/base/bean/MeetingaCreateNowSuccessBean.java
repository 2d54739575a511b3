/*
 * Holds the reply to creating a meeting right away: an int code plus a nested DataBean with the
 * conference key, id, expected end time, invitation code and server. It has no parsing code;
 * values arrive only through the setters, and data stays null until setData is called.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

public class MeetingaCreateNowSuccessBean implements Serializable{

    /**
     * Plain int, 0 until set; this class gives no meaning to its values.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, or data=null when it was never set.
        return "MeetingaCreateNowSuccessBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested and Serializable, so it can be created without an outer instance and is
     * serialised along with the outer bean.
     */
    public static class DataBean implements Serializable {

        private String conference_key;
        private String expect_end_time;
        private String conference_id;
        private String invitedCode;
        private String conference_server;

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

        public String getInvitedCode() {
            return invitedCode;
        }

        public void setInvitedCode(String invitedCode) {
            this.invitedCode = invitedCode;
        }

        public String getConference_server() {
            return conference_server;
        }

        public void setConference_server(String conference_server) {
            this.conference_server = conference_server;
        }

        @Override
        public String toString() {
            // Lists all five strings, each quoted, with an unset value shown as null.
            return "DataBean{" +
                    "conference_key='" + conference_key + '\'' +
                    ", expect_end_time='" + expect_end_time + '\'' +
                    ", conference_id='" + conference_id + '\'' +
                    ", invitedCode='" + invitedCode + '\'' +
                    ", conference_server='" + conference_server + '\'' +
                    '}';
        }
    }
}

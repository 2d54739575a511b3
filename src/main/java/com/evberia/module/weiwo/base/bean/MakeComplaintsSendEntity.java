/*
 * Carries the three values for sending a post: the account, the text and a unique id, all set
 * through setters with no validation.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

public class MakeComplaintsSendEntity implements Serializable{
    private String msg_account;
    private String msg_content;
    /**
     * Holds whatever string the caller sets; nothing here generates or checks it.
     */
    private String globalUniqueID;

    public String getMsg_account() {
        return msg_account;
    }

    public void setMsg_account(String msg_account) {
        this.msg_account = msg_account;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getGlobalUniqueID() {
        return globalUniqueID;
    }

    public void setGlobalUniqueID(String globalUniqueID) {
        this.globalUniqueID = globalUniqueID;
    }
}

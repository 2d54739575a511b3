package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 吐槽点赞、删除的请求
 */
public class MakeComplaintsGiveAndDelEntity implements Serializable {
    private String account;
    private String globalUniqueID;
    private String msg_id;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getGlobalUniqueID() {
        return globalUniqueID;
    }

    public void setGlobalUniqueID(String globalUniqueID) {
        this.globalUniqueID = globalUniqueID;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}

/*
 * Holds one post together with its author account, nickname, like count, content, time and two
 * like flags. It is built either empty, for filling through setters, or from a JSON object. The
 * JSON constructor fills every field except isLove, which starts false and changes only through
 * setLove; is_give is the like flag read from the server data.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class MakeComplaintsBean implements Serializable {

    /**
     * Set to the simple class name and printed first by toString; it carries no post data.
     */
    private String TAG = MakeComplaintsBean.class.getSimpleName();
    private String id;
    private String msg_account;
    private String msg_nickname;
    /**
     * 点赞数量
     */
    private String love_count;
    private String msg_content;
    private String msg_time;
    /**
     * 是否点赞
     */
    private boolean isLove;
    /**
     * 是否点赞
     */
    private int is_give;


    /**
     * Leaves every String null, is_give at 0 and isLove false until setters fill them.
     */
    public MakeComplaintsBean() {
    }


    /**
     * Uses optString and optInt, so a missing key yields an empty string or 0 instead of an
     * exception; json itself must not be null.
     */
    public MakeComplaintsBean(JSONObject json) {
        this.id = json.optString("id");
        this.msg_account = json.optString("msg_account");
        this.msg_nickname = json.optString("msg_nickname");
        this.love_count = json.optString("love_count");
        this.msg_content = json.optString("msg_content");
        this.msg_time = json.optString("msg_time");
        this.is_give = json.optInt("is_give");


    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg_account() {
        return msg_account;
    }

    public void setMsg_account(String msg_account) {
        this.msg_account = msg_account;
    }

    public String getMsg_nickname() {
        return msg_nickname;
    }

    public void setMsg_nickname(String msg_nickname) {
        this.msg_nickname = msg_nickname;
    }

    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }

    @Override
    public String toString() {
        // Lists TAG and every field for logging, with msg_account printed before id.
        return "MakeComplaintsBean{" +
                "TAG='" + TAG + '\'' +
                ", msg_account='" + msg_account + '\'' +
                ", msg_nickname='" + msg_nickname + '\'' +
                ", id='" + id + '\'' +
                ", love_count='" + love_count + '\'' +
                ", msg_content='" + msg_content + '\'' +
                ", msg_time='" + msg_time + '\'' +
                ", isLove=" + isLove +
                ", is_give=" + is_give +
                '}';
    }
}

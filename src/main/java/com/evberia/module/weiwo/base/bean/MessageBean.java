/*
 * Models one message parsed from a JSON object, including its list of receivers. While reading
 * receivers, the constructor compares each user_id with the current account from WeiWoUserUtils
 * and copies that receiver's is_read into isRead, so isRead reflects the signed-in user.
 * getPushed_date turns the stored string into a long, and getType picks a type from app_id.
 */
package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.utils.NumberUtil;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageBean implements Serializable {
    /**
     * This is the value getType returns for messages whose app_id contains B1.
     */
    public static final int TYPE_RWX = 200;
    private String TAG = MessageBean.class.getSimpleName();
    private String id;
    private String title;
    private String app_id;
    private String summary;
    private String content;
    private boolean is_top;
    private String publish_date;
    private String expired_date;
    private int status;
    private String pushed_date;
    private List<User> receiver_list;
    /**
     * Stays false unless a receiver entry matches the current account.
     */
    private boolean isRead=false;






    public MessageBean() {
    }

    public MessageBean(JSONObject json) {
        this.id = json.optString("id");
        this.title = json.optString("title");
        this.app_id = json.optString("app_id");
        this.summary = json.optString("summary");
        this.content = json.optString("content");
        this.is_top = json.optBoolean("is_top");
        this.publish_date = json.optString("publish_date");
        this.expired_date = json.optString("expired_date");
        this.status = json.optInt("status");
        this.pushed_date = json.optString("pushed_date");
        // Always a new, non-null list on the JSON path, empty when receiver_list is missing or
        // empty.
        this.receiver_list = new ArrayList<>();
        JSONArray array = json.optJSONArray("receiver_list");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // Each element must be an object; otherwise optJSONObject returns null and reading
                // from it throws.
                JSONObject object = array.optJSONObject(i);
                User user = new User();
                user.user_id = object.optString("user_id");
                user.app_user_id = object.optString("app_user_id");
                user.is_read = object.optBoolean("is_read", false);
                receiver_list.add(user);


                // optString never returns null, so calling equals on user_id is safe. If several
                // entries match, the last one decides isRead; with no match, isRead stays false.
                if (user.user_id.equals(WeiWoUserUtils.getAccount())) {
                    isRead=user.is_read;
                }

            }

        }


    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Converts the stored string through NumberUtil.parseLong, passing DateUtil.getNowTime() as
     * the second argument; the setter takes a String while this getter returns a long.
     */
    public long getPushed_date() {
        return NumberUtil.parseLong(pushed_date, DateUtil.getNowTime());
    }

    public void setPushed_date(String pushed_date) {
        this.pushed_date = pushed_date;
    }

    public List<User> getReceiver_list() {
        return receiver_list;
    }

    public void setReceiver_list(List<User> receiver_list) {
        this.receiver_list = receiver_list;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * Needs a non-null app_id, so it works after the JSON constructor, which stores at least an
     * empty string. For example, "AB1C" gives 200 and "A2" gives 0.
     */
    public int getType() {
        if (app_id.contains("B1")) {
            return TYPE_RWX;
        } else return 0;
    }




    /**
     * Inner rather than static, so each User keeps a reference to its enclosing MessageBean; this
     * is why the constructor can create it with new User().
     */
    public class User implements Serializable {
        String user_id;
        String app_user_id;
        boolean is_read;

        /**
         * Equality depends on user_id alone. The argument is cast directly, so it must be a User,
         * and this user_id must be non-null.
         */
        @Override
        public boolean equals(Object obj) {
            User u=(User) obj;
            return user_id.equals(u.user_id);
        }
    }
}

/*
 * Describes one contact, filled either by setters or in one step from a JSON object whose keys
 * match the field names, except that company_name is stored as dety. Identity for equals and
 * hashCode rests only on user_id and user_name. Beans that differ only in phone, email, account,
 * dety or status therefore count as the same contact in sets and maps. The class is Serializable,
 * and its instance TAG string is serialized along with the data fields.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class GroupPersonBean implements Serializable {
    /**
     * Not static, so each instance carries and serializes this string, and toString prints it
     * first.
     */
    private String TAG = GroupPersonBean.class.getSimpleName();
    private String phone;
    private String user_id;//联系人 id
    private String user_name;//联系人姓名

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    private String user_account;
    private String email;//邮箱
    private String dety;
    private String status;

    public GroupPersonBean() {
    }

    /**
     * optString returns an empty string when a key is absent, so a missing key leaves the field
     * empty rather than null; a null jsonObject throws NullPointerException.
     */
    public GroupPersonBean(JSONObject jsonObject) {
        phone = jsonObject.optString("phone");

        user_id = jsonObject.optString("user_id");

        user_name = jsonObject.optString("user_name");

        user_account = jsonObject.optString("user_account");

        email = jsonObject.optString("email");

        status = jsonObject.optString("status");

        dety = jsonObject.optString("company_name");

    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDety() {
        return dety;
    }

    public void setDety(String dety) {
        this.dety = dety;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GroupPersonBean that = (GroupPersonBean) o;

        // Null-safe comparison: two null user_id values match, while a null and a non-null value
        // do not.
        if (user_id != null ? !user_id.equals(that.user_id) : that.user_id != null) {
            return false;
        }
        return user_name != null ? user_name.equals(that.user_name) : that.user_name == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans hash alike. With both fields null the
        // result is 0; with only user_name null it is 31 times the hash of user_id.
        int result = user_id != null ? user_id.hashCode() : 0;
        result = 31 * result + (user_name != null ? user_name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupPersonBean{" +
                "TAG='" + TAG + '\'' +
                ", phone='" + phone + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_account='" + user_account + '\'' +
                ", email='" + email + '\'' +
                ", dety='" + dety + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}

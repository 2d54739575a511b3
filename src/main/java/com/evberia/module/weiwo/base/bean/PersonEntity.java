package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 通讯录人员。由 JSON 构造时，缺少的联系方式记为 "——"
 */
public class PersonEntity implements Serializable {
    private String id;
    private String account;
    private String name;
    private String cellphone;
    private String telephone;
    private String office;
    private String email;
    private String fax;
    private String dept;
    private String company;
    private String professional;
    private boolean check;
    private boolean inMeeting;
    private boolean meetingOwn;

    public static final String EMPTY_VALUE = "——";

    public PersonEntity() {
    }

    public PersonEntity(String id, String account, String name, String cellphone, String email, String dept) {
        this.id = id;
        this.account = account;
        this.name = name;
        this.cellphone = cellphone;
        this.email = email;
        this.dept = dept;
    }

    /**
     * 由人员接口返回的 JSON 构造
     */
    public PersonEntity(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.account = jsonObject.optString("account");
        this.name = jsonObject.optString("name");
        this.cellphone = contactValue(jsonObject, "cellphone");
        this.telephone = contactValue(jsonObject, "telephone");
        this.office = contactValue(jsonObject, "office");
        this.email = contactValue(jsonObject, "email");
        this.fax = contactValue(jsonObject, "fax");
        this.dept = jsonObject.optString("dept");
        this.company = jsonObject.optString("company");
        this.professional = jsonObject.optString("professional");
    }

    private static String contactValue(JSONObject jsonObject, String key) {
        String value = jsonObject.optString(key);
        return value.isEmpty() || "null".equals(value) ? EMPTY_VALUE : value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isInMeeting() {
        return inMeeting;
    }

    public void setInMeeting(boolean inMeeting) {
        this.inMeeting = inMeeting;
    }

    public boolean isMeetingOwn() {
        return meetingOwn;
    }

    public void setMeetingOwn(boolean meetingOwn) {
        this.meetingOwn = meetingOwn;
    }
}

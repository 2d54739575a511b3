/*
 * Holds shared session state for the module in one process-wide instance: device id, avatar cache
 * path, weather, current meeting, contact and group selections, app lists, login info, and logout
 * and skin flags. getInstance creates that instance lazily. Its field initialisers read the
 * application context from ContextUtils and ContextCommon, so both must be set up before the first
 * call. Getters return the live objects, so a caller that changes a returned list changes the
 * shared state. Most setters replace the reference, but setCommentAppList copies into the list it
 * already holds.
 */
package com.evberia.module.weiwo.base.utils;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.context.contextUtils.ContextUtils;
import com.evberia.module.weiwo.base.bean.LoginEvent;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName LocalConstants
 * @Desc 项目本地的一些全局变量，但是有些变量会随着用户操作而改变
 */
public class LocalConstants {
    private static LocalConstants localConstants;
    private String DEVICE_ID;
    /**
     * The path is built once, from the external cache dir at construction time.
     */
    private String headPath = ContextUtils.getInstance().getContext().getApplicationContext().getExternalCacheDir() + "/head/WeiWoHead.jpg"; // 用户头像的本地地址
    private String city; // 城市
    private String temperature; // 温度
    private String weather; // 天气

    private MeetingBean meetingBean; // 当前的会议信息

    private String meetingName; // 进行中的会议名称

    private int bookType = 0; // 预定会议的类型

    private ArrayList<PersonEntity> personListPeople = new ArrayList<>();

    private ArrayList<People> alreadyInMeetPeople = new ArrayList<>(); // 当前参会人员

    private ArrayList<PersonEntity> personListAdmin = new ArrayList<>(); // 通讯录的管理员

    private ArrayList<PersonEntity> personGroupPeople = new ArrayList<>(); // 选择的组人员

    private List<AppBean> commentAppList = new ArrayList<>(); // 常用应用

    private List<AppBean> appList = new ArrayList<>(); // 工作台

    /**
     * This is created eagerly, so the lazy branch in getWeiWoLoginInfo runs only after
     * setWeiWoLoginInfo(null).
     */
    private WeiWoLoginInfo weiWoLoginInfo = new WeiWoLoginInfo(ContextCommon.getCommom().getContext().getApplicationContext());

    private boolean isLogout = false;

    private boolean isApplySkin = false;

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static LocalConstants getInstance() {
        if (localConstants == null) {
            localConstants = new LocalConstants();
        }

        return localConstants;
    }

    public WeiWoLoginInfo getWeiWoLoginInfo() {
        if (weiWoLoginInfo == null) {
            weiWoLoginInfo = new WeiWoLoginInfo(ContextCommon.getCommom().getContext().getApplicationContext());
            // Restores the login from the ACache entry "loginInfo". If there is none, a fresh
            // WeiWoLoginInfo with no login data is returned. If another type is stored under that
            // key, the cast throws ClassCastException.
            LoginEvent event = (LoginEvent) ACache.get(ContextCommon.getCommom().getContext().getApplicationContext()).getAsObject("loginInfo");
            if (event != null) {
                weiWoLoginInfo.setLoginInfo(event);
            }
        }
        return weiWoLoginInfo;
    }

    public void setWeiWoLoginInfo(WeiWoLoginInfo weiWoLoginInfo) {
        this.weiWoLoginInfo = weiWoLoginInfo;
    }

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public void setDEVICE_ID(String DEVICE_ID) {
        this.DEVICE_ID = DEVICE_ID;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public ArrayList<PersonEntity> getPersonListPeople() {
        return personListPeople;
    }

    public void setPersonListPeople(ArrayList<PersonEntity> personListPeople) {
        this.personListPeople = personListPeople;
    }

    public ArrayList<People> getAlreadyInMeetPeople() {
        return alreadyInMeetPeople;
    }

    public void setAlreadyInMeetPeople(ArrayList<People> alreadyInMeetPeople) {
        this.alreadyInMeetPeople = alreadyInMeetPeople;
    }

    public ArrayList<PersonEntity> getPersonListAdmin() {
        return personListAdmin;
    }

    public void setPersonListAdmin(ArrayList<PersonEntity> personListAdmin) {
        this.personListAdmin = personListAdmin;
    }

    public MeetingBean getMeetingBean() {
        return meetingBean;
    }

    public void setMeetingBean(MeetingBean meetingBean) {
        this.meetingBean = meetingBean;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }

    public boolean isApplySkin() {
        return isApplySkin;
    }

    public void setApplySkin(boolean applySkin) {
        isApplySkin = applySkin;
    }

    public List<AppBean> getCommentAppList() {
        return commentAppList;
    }

    public void setCommentAppList(List<AppBean> commentAppList) {
        // The list is cleared and refilled in place, so references already taken from
        // getCommentAppList see the new contents. Passing the very list returned by the getter
        // clears it before addAll runs, leaving it empty.
        this.commentAppList.clear();
        this.commentAppList.addAll(commentAppList);
    }

    public ArrayList<PersonEntity> getPersonGroupPeople() {
        return personGroupPeople;
    }

    public void setPersonGroupPeople(ArrayList<PersonEntity> personGroupPeople) {
        this.personGroupPeople = personGroupPeople;
    }

    public List<AppBean> getAppList() {
        return appList;
    }

    public void setAppList(List<AppBean> appList) {
        // Unlike setCommentAppList, this stores the caller's list itself, so lists fetched earlier
        // from getAppList no longer track the current state.
        this.appList = appList;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}

/*
 * Carries the state of one home-screen block: a block id taken from the B001 to B010 constants,
 * per-block loaded and empty flags, and the list data for each kind of block. Fields for every
 * block type sit side by side, and nothing in the class ties a list to blockId, so callers decide
 * which fields apply. The app, to-do, meeting and circle lists start as empty ArrayLists. The
 * news, notice and recommended-app lists and the to-do count start null and must be null-checked.
 */
package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.ArrayList;
import java.util.List;

public class HomeUnitDataBean {

    //新闻列表
    public static final String BLOCK_ID_NEWS = "B001";
    //    通知列表
    public static final String BLOCK_ID_NOTICE = "B002";
    //    常用应用列表
    public static final String BLOCK_ID_COMMON_APP = "B003";
    //    推荐应用列表
    public static final String BLOCK_ID_RECOMMEND_APP = "B004";
    //    待办已办列表
    public static final String BLOCK_ID_WAIT_OR_DONE = "B005";
    //    直播会议
    public static final String BLOCK_ID_LIVE_MEETING = "B006";
    //    编辑常用应用
    public static final String BLOCK_ID_EIDT_UNIT = "B007";
    //	WebView处理展示
    public static final String BLOCK_ID_WEBVIEW_UNIT = "B008";
    //	能力入口
    public static final String BLOCK_ID_ABILITY_UNIT = "B009";
    //	圈子
    public static final String BLOCK_ID_CIRCLE_UNIT = "B010";
    /**
     * A plain string, so any value is accepted and comparisons must use equals against the
     * constants, e.g. BLOCK_ID_COMMON_APP is "B003".
     */
    private String blockId;
    /**
     * Each loaded flag starts false and is independent of the matching empty flag below, so a
     * block can be loaded and empty at once; callers set both.
     */
    private boolean isLoadedNewsData = false;
    private boolean isLoadedNoticeData = false;
    private boolean isLoadedCommonData = false;
    private boolean isLoadedRecommendData = false;
    private boolean isLoadedWaitOrDoneData = false;
    private boolean isLoadedLiveMeetingData = false;

    private boolean isLoadedWebvewData = false;


    /**
     * Empty flags start false, so a block reads as non-empty until a caller sets its flag.
     */
    private boolean isEmptyNewsData = false;
    private boolean isEmptyNoticeData = false;
    private boolean isEmptyCommonData = false;
    private boolean isEmptyRecommendData = false;
    private boolean isEmptyWaitOrDoneData = false;
    private boolean isEmptyLiveMeetingData = false;
    private boolean isEmptyWebviewData = false;
    private boolean isEmptyCircleData = false;
    /**
     * No initializer, so getNewsBeanList returns null until setNewsBeanList is called; noticeList
     * below behaves the same way.
     */
    List<NewsBean> newsBeanList;

    List<NewsBean> noticeList;//与新闻列表数据结构一样
    /**
     * Starts as an empty list, so getAppList returns null only if setAppList was passed null. The
     * setter replaces the list reference rather than copying into it.
     */
    List<AppBean> appList=new ArrayList<>();

    public List<AppBean> getAppList() {
        return appList;
    }

    public void setAppList(List<AppBean> appList) {
        this.appList = appList;
    }


    /**
     * Declared as ArrayList rather than List and left null until set.
     */
    ArrayList<AppBean> recommendAppBeanList;

    public ArrayList<AppBean> getRecommendAppBeanList() {
        return recommendAppBeanList;
    }

    public void setRecommendAppBeanList(ArrayList<AppBean> recommendAppBeanList) {
        this.recommendAppBeanList = recommendAppBeanList;
    }


    /**
     * Both to-do lists start empty. The count object beside them starts null and is set
     * separately, so nothing here makes its totals match these list sizes.
     */
    List<TodoBean> waitTodoBeans=new ArrayList<>();
    List<TodoBean> doneTodoBeans=new ArrayList<>();
    TodoListCountBean todoListCountBean;


    public TodoListCountBean getTodoListCountBean() {
        return todoListCountBean;
    }

    public void setTodoListCountBean(TodoListCountBean todoListCountBean) {
        this.todoListCountBean = todoListCountBean;
    }
    public List<TodoBean> getWaitTodoBeans() {
        return waitTodoBeans;
    }

    public void setWaitTodoBeans(List<TodoBean> waitTodoBeans) {
        this.waitTodoBeans = waitTodoBeans;
    }

    public List<TodoBean> getDoneTodoBeans() {
        return doneTodoBeans;
    }

    public void setDoneTodoBeans(List<TodoBean> doneTodoBeans) {
        this.doneTodoBeans = doneTodoBeans;
    }

    /**
     * Starts empty; setMeetingBeanList swaps in the caller's list, so later changes to that list
     * show up here too.
     */
    List<MeetingBean> meetingBeanList=new ArrayList<>();

    public List<MeetingBean> getMeetingBeanList() {
        return meetingBeanList;
    }

    public void setMeetingBeanList(List<MeetingBean> meetingBeanList) {
        this.meetingBeanList = meetingBeanList;
    }



    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public List<NewsBean> getNewsBeanList() {
        return newsBeanList;
    }

    public void setNewsBeanList(List<NewsBean> newsBeanList) {
        this.newsBeanList = newsBeanList;
    }

    public List<NewsBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NewsBean> noticeList) {
        this.noticeList = noticeList;
    }

    public boolean isLoadedNewsData() {
        return isLoadedNewsData;
    }

    public void setLoadedNewsData(boolean loadedNewsData) {
        isLoadedNewsData = loadedNewsData;
    }

    public boolean isLoadedNoticeData() {
        return isLoadedNoticeData;
    }

    public void setLoadedNoticeData(boolean loadedNoticeData) {
        isLoadedNoticeData = loadedNoticeData;
    }

    public boolean isLoadedCommonData() {
        return isLoadedCommonData;
    }

    public void setLoadedCommonData(boolean loadedCommonData) {
        isLoadedCommonData = loadedCommonData;
    }

    public boolean isLoadedRecommendData() {
        return isLoadedRecommendData;
    }

    public void setLoadedRecommendData(boolean loadedRecommendData) {
        isLoadedRecommendData = loadedRecommendData;
    }

    public boolean isLoadedWaitOrDoneData() {
        return isLoadedWaitOrDoneData;
    }

    public void setLoadedWaitOrDoneData(boolean loadedWaitOrDoneData) {
        isLoadedWaitOrDoneData = loadedWaitOrDoneData;
    }

    public boolean isLoadedLiveMeetingData() {
        return isLoadedLiveMeetingData;
    }

    public void setLoadedLiveMeetingData(boolean loadedLiveMeetingData) {
        isLoadedLiveMeetingData = loadedLiveMeetingData;
    }

    public boolean isEmptyNewsData() {
        return isEmptyNewsData;
    }

    public void setEmptyNewsData(boolean emptyNewsData) {
        isEmptyNewsData = emptyNewsData;
    }

    public boolean isEmptyNoticeData() {
        return isEmptyNoticeData;
    }

    public void setEmptyNoticeData(boolean emptyNoticeData) {
        isEmptyNoticeData = emptyNoticeData;
    }

    public boolean isEmptyCommonData() {
        return isEmptyCommonData;
    }

    public void setEmptyCommonData(boolean emptyCommonData) {
        isEmptyCommonData = emptyCommonData;
    }

    public boolean isEmptyRecommendData() {
        return isEmptyRecommendData;
    }

    public void setEmptyRecommendData(boolean emptyRecommendData) {
        isEmptyRecommendData = emptyRecommendData;
    }

    public boolean isEmptyWaitOrDoneData() {
        return isEmptyWaitOrDoneData;
    }

    public void setEmptyWaitOrDoneData(boolean emptyWaitOrDoneData) {
        isEmptyWaitOrDoneData = emptyWaitOrDoneData;
    }

    public boolean isEmptyLiveMeetingData() {
        return isEmptyLiveMeetingData;
    }

    public void setEmptyLiveMeetingData(boolean emptyLiveMeetingData) {
        isEmptyLiveMeetingData = emptyLiveMeetingData;
    }

    public List<RequestNewsCircleListBean.CircleGroupBean> getCircleGroupBeanArrayList() {
        return circleGroupBeanArrayList;
    }

    public void setCircleGroupBeanArrayList(List<RequestNewsCircleListBean.CircleGroupBean> circleGroupBeanArrayList) {
        this.circleGroupBeanArrayList = circleGroupBeanArrayList;
    }

    /**
     * Declared after its accessors but initialized at construction like the other field
     * initializers, so the getter returns an empty list, not null, on a fresh instance.
     */
    List<RequestNewsCircleListBean.CircleGroupBean> circleGroupBeanArrayList=new ArrayList<>();
}

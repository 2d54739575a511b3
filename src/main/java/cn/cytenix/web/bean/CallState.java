/*
 * Holds the state of one outgoing phone call: start and end flags, the dialled number, whether the
 * phone screen should open, and timestamps taken before and after the call. Callers set each field
 * through the setters. The class makes no checks of its own and keeps no other state.
 */
package cn.cytenix.web.bean;

/**
 * 外呼通话状态
 */
public class CallState {
    private boolean callOutStartFlag = false;   //外呼开始标记
    private boolean callOutEndFlag = false;     //外呼结束标记
    private String number;                      //通话电话号码
    private boolean isOpenCallPhoneView = false; //控制外呼时的状态，true打开电话界面，false不打开
    private long startTimeStamp;  //外呼前的时间戳
    private long endTimeStamp;    //外呼后的时间戳

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getNumber() {
        return number;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public boolean isCallOutEndFlag() {
        return callOutEndFlag;
    }

    public boolean isCallOutStartFlag() {
        return callOutStartFlag;
    }

    /**
     * A call counts as successful only when both the start flag and the end flag are set. Either
     * flag alone gives false, and so does the default where neither is set.
     */
    public boolean isCallSuccess() {
        return callOutEndFlag && callOutStartFlag;
    }

    public boolean isOpenCallPhoneView() {
        return isOpenCallPhoneView;
    }

    public void setCallOutEndFlag(boolean callOutEndFlag) {
        this.callOutEndFlag = callOutEndFlag;
    }

    public void setCallOutStartFlag(boolean callOutStartFlag) {
        this.callOutStartFlag = callOutStartFlag;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpenCallPhoneView(boolean openCallPhoneView) {
        isOpenCallPhoneView = openCallPhoneView;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

}

/*
 * Serializable holder for one task dispatch: task and send ids, sender and receiver details, send
 * time, notes and the list of linked resource records. It also holds three Integer flags for
 * reminder, execution and receipt. Accessors read and write the fields directly without copying,
 * so a list passed to setResList is shared with the caller. The constructor sets the three flags
 * to 0 so that they start non-null. Every other field stays null until it is set.
 */
package com.mc.resourcesv2.auto.workorder.bean;

import java.io.Serializable;
import java.util.List;

public class WorkOrderInfoBean implements Serializable {
    /**
     * A fixed stream version id; deserialization rejects data written with a different id for this
     * class.
     */
    private static final long serialVersionUID = 1L;   // 序列化版本号
    private String taskId;
    private String senderName; // 发送者名称
    private Integer senderId; // 发送者ID
    private String receiverId; // 接收者ID
    private String receiverName; // 接收者名称
    private String sendDate;   // 任务下达时间
    /**
     * Elements are WorkOrderResInfoBean records; the getter returns this same list object, so
     * changes made through it affect the bean.
     */
    private List<WorkOrderResInfoBean> resList; //任务关联的资源列表
    private String note;    // 工作流的派工信息备注
    private Integer isReminder; // 是否已催办
    private String reminderNote; // 催办备注
    private Integer isExecute; //是否立即执行
    private Integer isReceipt; //是否确认接收
    private String receiverUsername;//接收者用户名

    public String getReceiverUsername() {
        return receiverUsername;
    }

    public void setReceiverUsername(String receiverUsername) {
        this.receiverUsername = receiverUsername;
    }

    /**
     * Every instance starts with "taskSend"; it has no accessor here, but as a non-transient field
     * it is part of the serialized state.
     */
    private String resLogicName = "taskSend";
    public Integer getTaskSendId()
    {
        return taskSendId;
    }
    public void setTaskSendId(Integer taskSendId)
    {
        this.taskSendId = taskSendId;
    }
    /**
     * Declared after its accessors but initialized normally; it stays null until setTaskSendId is
     * called, unlike the flags.
     */
    private Integer taskSendId;

    public WorkOrderInfoBean()
    {
        // Only these three flags get defaults; the ids, names, dates, notes and resList remain
        // null.
        isReminder = 0;
        isExecute = 0;
        isReceipt = 0;
    }
    //get/set
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() { return receiverName; }

    public void setReceiverName(String receiverName) {this.receiverName = receiverName;}

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public List<WorkOrderResInfoBean> getResList() {
        return resList;
    }

    public void setResList(List<WorkOrderResInfoBean> resList) {
        this.resList = resList;
    }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }

    /**
     * The setters accept null, so after a set the flag getters may return null despite the
     * constructor defaults.
     */
    public Integer getIsReminder() { return isReminder; }

    public void setIsReminder(Integer isReminder) { this.isReminder = isReminder; }

    public String getReminderNote() { return reminderNote; }

    public void setReminderNote(String reminderNote) { this.reminderNote = reminderNote; }

    public Integer getIsExecute() { return isExecute; }

    public void setIsExecute(Integer isExecute) { this.isExecute = isExecute; }

    public Integer getIsReceipt() { return isReceipt; }

    public void setIsReceipt(Integer isReceipt) { this.isReceipt = isReceipt; }


}

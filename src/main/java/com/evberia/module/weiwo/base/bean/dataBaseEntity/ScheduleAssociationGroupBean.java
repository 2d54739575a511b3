package com.evberia.module.weiwo.base.bean.dataBaseEntity;

/**
 * 日程关联群（表 SCHEDULE_ASSOCIATION_GROUP_BEAN，见 greendao.gen.ScheduleAssociationGroupBeanDao）：
 * 日程 taskId 与群 jid 的对应。
 */
public class ScheduleAssociationGroupBean {
    private Long id;
    private String taskId;
    private String jid;

    public ScheduleAssociationGroupBean(Long id, String taskId, String jid) {
        this.id = id;
        this.taskId = taskId;
        this.jid = jid;
    }

    public ScheduleAssociationGroupBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}

package com.evberia.module.weiwo.base.bean.dataBaseEntity;

/**
 * 日历设置（表 CALENDAR_SETTING_BEAN，见 greendao.gen.CalendarSettingBeanDao），每个账号一条：
 * 备注名、是否公开（1 公开，0 秘密）、颜色（#rrggbb）和描述。
 */
public class CalendarSettingBean {
    private Long id;
    private String account;
    private String noteName;
    private int isPublic;
    private String color;
    private String describe;

    public CalendarSettingBean(Long id, String account, String noteName, int isPublic, String color, String describe) {
        this.id = id;
        this.account = account;
        this.noteName = noteName;
        this.isPublic = isPublic;
        this.color = color;
        this.describe = describe;
    }

    public CalendarSettingBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

package com.evberia.module.weiwo.base.bean.dataBaseEntity;

/**
 * 某年某月的日程缓存（表 SCHEDULE_MONTH_BEAN，见 greendao.gen.ScheduleMonthBeanDao）：
 * json 为该月 FindUserTaskRequestBean 的 JSON 文本。
 */
public class ScheduleMonthBean {
    private Long id;
    private int year;
    private int month;
    private String json;

    public ScheduleMonthBean(Long id, int year, int month, String json) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.json = json;
    }

    public ScheduleMonthBean(int year, int month, String json) {
        this.year = year;
        this.month = month;
        this.json = json;
    }

    public ScheduleMonthBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 月内任务接口的返回
 */
public class RequestGetTaskCountInMonthBean implements Serializable {
    private int ret;
    private List<TaskCountInMonthBean> list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<TaskCountInMonthBean> getList() {
        return list;
    }

    public void setList(List<TaskCountInMonthBean> list) {
        this.list = list;
    }

    public static class TaskCountInMonthBean implements Serializable {
        private String date;
        private String count;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}

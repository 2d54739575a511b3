package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待办筛选条件接口的返回
 */
public class RequestGetPendingScreenList implements Serializable {
    private int resultCode;
    private ListBean list;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private List<SysTypeBean> sysType;
        private List<AppTypeBean> appType;
        private List<StateBean> state;

        public List<SysTypeBean> getSysType() {
            return sysType;
        }

        public void setSysType(List<SysTypeBean> sysType) {
            this.sysType = sysType;
        }

        public List<AppTypeBean> getAppType() {
            return appType;
        }

        public void setAppType(List<AppTypeBean> appType) {
            this.appType = appType;
        }

        public List<StateBean> getState() {
            return state;
        }

        public void setState(List<StateBean> state) {
            this.state = state;
        }

        public static class SysTypeBean implements Serializable {
            private String sysId;
            private String sysName;

            public SysTypeBean() {
            }

            public SysTypeBean(String sysId, String sysName) {
                this.sysId = sysId;
                this.sysName = sysName;
            }

            public String getSysId() {
                return sysId;
            }

            public void setSysId(String sysId) {
                this.sysId = sysId;
            }

            public String getSysName() {
                return sysName;
            }

            public void setSysName(String sysName) {
                this.sysName = sysName;
            }
        }

        public static class AppTypeBean implements Serializable {
            private String appId;
            private String appName;

            public AppTypeBean() {
            }

            public AppTypeBean(String appId, String appName) {
                this.appId = appId;
                this.appName = appName;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }
        }

        public static class StateBean implements Serializable {
            private String todoKey;
            private String todoValue;

            public StateBean() {
            }

            public StateBean(String todoKey, String todoValue) {
                this.todoKey = todoKey;
                this.todoValue = todoValue;
            }

            public String getTodoKey() {
                return todoKey;
            }

            public void setTodoKey(String todoKey) {
                this.todoKey = todoKey;
            }

            public String getTodoValue() {
                return todoValue;
            }

            public void setTodoValue(String todoValue) {
                this.todoValue = todoValue;
            }
        }
    }
}

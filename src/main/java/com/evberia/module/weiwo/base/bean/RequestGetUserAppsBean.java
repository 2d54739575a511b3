package com.evberia.module.weiwo.base.bean;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户应用接口的返回，应用按三级类型分组
 */
public class RequestGetUserAppsBean implements Serializable {
    private int ret;
    private String msg;
    private List<AppGroupByLevelOne> app_list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AppGroupByLevelOne> getApp_list() {
        return app_list;
    }

    public void setApp_list(List<AppGroupByLevelOne> app_list) {
        this.app_list = app_list;
    }

    public static class AppGroupByLevelOne implements Serializable {
        private String id;
        private String name;
        private int count;
        private List<AppGroupByLevelTwo> typeList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AppGroupByLevelTwo> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<AppGroupByLevelTwo> typeList) {
            this.typeList = typeList;
        }

        public static class AppGroupByLevelTwo implements Serializable {
            private String id;
            private String name;
            private boolean indexSelect;
            private List<AppGroupByLevelThree> typeList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isIndexSelect() {
                return indexSelect;
            }

            public void setIndexSelect(boolean indexSelect) {
                this.indexSelect = indexSelect;
            }

            public List<AppGroupByLevelThree> getTypeList() {
                return typeList;
            }

            public void setTypeList(List<AppGroupByLevelThree> typeList) {
                this.typeList = typeList;
            }

            public static class AppGroupByLevelThree implements Serializable {
                private String id;
                private String name;
                private List<AppBean> appList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<AppBean> getAppList() {
                    return appList;
                }

                public void setAppList(List<AppBean> appList) {
                    this.appList = appList;
                }

                public static class AppListByLevelThree implements Serializable {
                }
            }
        }
    }
}

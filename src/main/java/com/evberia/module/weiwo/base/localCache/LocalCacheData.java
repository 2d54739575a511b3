/*
 * Process-wide in-memory cache of app lists and an app-list JSON string, reached through one
 * lazily created instance.
 */
package com.evberia.module.weiwo.base.localCache;

import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.ArrayList;
import java.util.List;

public class LocalCacheData {
    //本地缓存数据

    private static volatile LocalCacheData instance;

    //常用应用列表
    private List<AppBean> commentAppList = new ArrayList<>();
    //应用列表
    private List<AppBean> appList = new ArrayList<>();
    //应用列表json
    private String allAppListJson;

    private LocalCacheData() {
    }

    /**
     * Double-checked locking; volatile on instance makes other threads see a fully constructed
     * object.
     */
    public static LocalCacheData getInstance() {
        if (instance == null) {
            synchronized (LocalCacheData.class) {
                if (instance == null) {
                    instance = new LocalCacheData();
                }
            }
        }
        return instance;
    }

    public List<AppBean> getCommentAppList() {
        return commentAppList;
    }

    /**
     * Copies into the existing list, so a list obtained earlier from getCommentAppList shows the
     * new entries; a null argument makes addAll throw.
     */
    public void setCommentAppList(List<AppBean> commentAppList) {
        this.commentAppList.clear();
        this.commentAppList.addAll(commentAppList);
    }

    public List<AppBean> getAppList() {
        return appList;
    }

    /**
     * Unlike setCommentAppList, this stores the given reference, so earlier getAppList results
     * keep the old list.
     */
    public void setAppList(List<AppBean> appList) {
        this.appList = appList;
    }

    public String getAllAppListJson() {
        return allAppListJson;
    }

    public void setAllAppListJson(String allAppListJson) {
        this.allAppListJson = allAppListJson;
    }
}

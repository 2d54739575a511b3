package com.evberia.module.weiwo.base.greendao;

import android.content.Context;

import greendao.gen.DaoMaster;
import greendao.gen.DaoSession;

/**
 * 数据库管理（单例）：init 记下 Context，第一次 getDaoSession 时打开 greenDAO 数据库 weiwo.db
 * 并建表，之后各 DaoUtils 共用同一个 DaoSession。
 */
public class DaoManager {
    private static final String DB_NAME = "weiwo.db";
    private static volatile DaoManager manager;

    private Context context;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}

/*
 * Keeps a single shared helper for calendar setting rows, built on the greenDAO session that
 * DaoManager holds. The first getInstance call creates it and initialises DaoManager with that
 * call's Context. Later callers get the same object whatever Context they pass. The batch insert,
 * update, delete and delete-all methods turn any exception into false. The single insert and the
 * four queries pass exceptions on to the caller.
 */
package com.evberia.module.weiwo.base.greendao.daoutils;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.CalendarSettingBean;
import com.evberia.module.weiwo.base.greendao.DaoManager;

import greendao.gen.CalendarSettingBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class CalendarSettingBeanDaoUtils {
	private static final String TAG = CalendarSettingBeanDaoUtils.class.getSimpleName();
	Context context;
	private DaoManager mManager;
	/**
	 * volatile makes a completed constructor visible to threads that read the field outside the
	 * synchronized block in getInstance.
	 */
	private static volatile CalendarSettingBeanDaoUtils instance;

	private CalendarSettingBeanDaoUtils(Context context) {
		this.context = context;
		mManager = DaoManager.getInstance();
		mManager.init(context);
	}

	public static CalendarSettingBeanDaoUtils getInstance(Context context) {
		// Double-checked locking: only the first caller pays for the lock. The inner test keeps
		// racing threads from building a second instance.
		if (instance == null) {
			synchronized (CalendarSettingBeanDaoUtils.class) {
				if (instance == null) {
					instance = new CalendarSettingBeanDaoUtils(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 完成记录的插入，如果表中含有主键，则会主键冲突
	 *
	 * @param calendarSettingBean
	 * @return
	 */
	public boolean insertCalendarSettingBean(CalendarSettingBean calendarSettingBean) {
		boolean flag = false;
		// The only false result is an insert that returns -1 as its row id. A thrown exception is
		// not caught here, so a failed insert may surface as an exception instead of false.
		flag = mManager.getDaoSession().getCalendarSettingBeanDao().insert(calendarSettingBean) == -1 ? false : true;
		Logger.i(TAG, "insert Meizi :" + flag + "-->" + calendarSettingBean.toString());
		return flag;
	}

	/**
	 * 插入多条数据
	 *
	 * @param calendarSettingBeanList
	 * @return
	 */
	public boolean insertMultCalendarSettingBean(final List<CalendarSettingBean> calendarSettingBeanList) {
		boolean flag = false;
		try {
			// All rows go in one transaction. A failure part way rolls back the rows already
			// written, and the method returns false. A row whose key already exists is replaced,
			// not rejected.
			mManager.getDaoSession().runInTx(new Runnable() {
				@Override
				public void run() {
					for (CalendarSettingBean calendarSettingBean : calendarSettingBeanList) {
						mManager.getDaoSession().insertOrReplace(calendarSettingBean);
						//插入操作，如果已存在，则更新
					}
				}
			});
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * 修改一条数据
	 *
	 * @param calendarSettingBean
	 * @return
	 */
	public boolean updateCalendarSettingBean(CalendarSettingBean calendarSettingBean) {
		boolean flag = false;
		try {
			// Returns true once update finishes without throwing. It does not check how many rows
			// changed.
			mManager.getDaoSession().update(calendarSettingBean);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * 删除单条记录
	 *
	 * @param calendarSettingBean
	 * @return
	 */
	public boolean deleteCalendarSettingBean(CalendarSettingBean calendarSettingBean) {
		boolean flag = false;
		try {
			mManager.getDaoSession().delete(calendarSettingBean);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * 删除所有记录
	 *
	 * @return
	 */
	public boolean deleteAll() {
		boolean flag = false;
		try {
			mManager.getDaoSession().deleteAll(CalendarSettingBean.class);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * 查询所有记录
	 *
	 * @return
	 */
	public List<CalendarSettingBean> queryAllCalendarSettingBean() {
		// Loads every row of the table, or an empty list when it has none.
		return mManager.getDaoSession().loadAll(CalendarSettingBean.class);
	}

	/**
	 * 根据主键id查询记录
	 *
	 * @param key
	 * @return
	 */
	public CalendarSettingBean queryCalendarSettingBeanById(long key) {
		// Returns null when no row has this primary key.
		return mManager.getDaoSession().load(CalendarSettingBean.class, key);
	}

	/**
	 * 使用sql语句查询数据
	 *
	 * @param where
	 * @param params
	 * @return
	 */
	public List<CalendarSettingBean> queryCalendarSettingBeanByNativeSql(String where, String[] params) {
		// The where text is placed right after greenDAO's select-all statement, so it needs its
		// own WHERE keyword. Its ? marks take params in order.
		return mManager.getDaoSession().queryRaw(CalendarSettingBean.class, where, params);
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @param account
	 * @return
	 */
	public List<CalendarSettingBean> queryCalendarSettingBeanByQueryBuilder(String account) {
		QueryBuilder<CalendarSettingBean> queryBuilder = mManager.getDaoSession().queryBuilder(CalendarSettingBean.class);
		// Returns every row whose Account equals the argument. That can be several rows, or an
		// empty list.
		return queryBuilder.where(CalendarSettingBeanDao.Properties.Account.eq(account)).list();
	}
}

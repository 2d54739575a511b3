/*
 * Gives one shared helper for month-level schedule rows on top of DaoManager's greenDAO session.
 * The first getInstance call creates it and initialises DaoManager with that Context. Later calls
 * get the same helper whatever they pass. Besides insert, update and delete, it reads rows by year
 * alone or by year and month. The batch insert, update and delete methods swallow exceptions and
 * return false. The single insert lets them reach the caller.
 */
package com.evberia.module.weiwo.base.greendao.daoutils;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleMonthBean;
import com.evberia.module.weiwo.base.greendao.DaoManager;

import greendao.gen.ScheduleMonthBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class ScheduleMonthBeanDaoUtils {
	private static final String TAG = ScheduleMonthBeanDaoUtils.class.getSimpleName();
	Context context;
	private DaoManager mManager;
	/**
	 * volatile is what makes the double-checked read in getInstance see a fully built helper.
	 */
	private static volatile ScheduleMonthBeanDaoUtils instance;

	private ScheduleMonthBeanDaoUtils(Context context) {
		this.context = context;
		mManager = DaoManager.getInstance();
		mManager.init(context);
	}

	public static ScheduleMonthBeanDaoUtils getInstance(Context context) {
		// The second null test inside the lock keeps threads that raced past the first test from
		// each making a helper.
		if (instance == null) {
			synchronized (ScheduleMonthBeanDaoUtils.class) {
				if (instance == null) {
					instance = new ScheduleMonthBeanDaoUtils(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 完成记录的插入，如果表中含有主键，则会主键冲突
	 *
	 * @param scheduleMonthBean
	 * @return
	 */
	public boolean insertScheduleMonthBean(ScheduleMonthBean scheduleMonthBean) {
		boolean flag = false;
		// false comes only from a -1 row id. An insert that throws is not caught, so its exception
		// goes up to the caller.
		flag = mManager.getDaoSession().getScheduleMonthBeanDao().insert(scheduleMonthBean) == -1 ? false : true;
		Logger.i(TAG, "insert Meizi :" + flag + "-->" + scheduleMonthBean.toString());
		return flag;
	}

	/**
	 * 插入多条数据
	 *
	 * @param scheduleMonthBeans
	 * @return
	 */
	public boolean insertMultScheduleMonthBean(final List<ScheduleMonthBean> scheduleMonthBeans) {
		boolean flag = false;
		try {
			// The whole list is written in one transaction. One failing row undoes the rest, and
			// the catch returns false. Existing keys are overwritten, not rejected.
			mManager.getDaoSession().runInTx(new Runnable() {
				@Override
				public void run() {
					for (ScheduleMonthBean scheduleMonthBean : scheduleMonthBeans) {
						mManager.getDaoSession().insertOrReplace(scheduleMonthBean);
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
	 * @param scheduleMonthBean
	 * @return
	 */
	public boolean updateScheduleMonthBean(ScheduleMonthBean scheduleMonthBean) {
		boolean flag = false;
		try {
			// Reports true whenever update does not throw, even if no stored row matched.
			mManager.getDaoSession().update(scheduleMonthBean);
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
	 * @param scheduleMonthBean
	 * @return
	 */
	public boolean deleteScheduleMonthBean(ScheduleMonthBean scheduleMonthBean) {
		boolean flag = false;
		try {
			mManager.getDaoSession().delete(scheduleMonthBean);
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
			mManager.getDaoSession().deleteAll(ScheduleMonthBean.class);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @return
	 */
	public List<ScheduleMonthBean> queryScheduleMonthBeanByQueryBuilder(int year) {
		QueryBuilder<ScheduleMonthBean> queryBuilder = mManager.getDaoSession().queryBuilder(ScheduleMonthBean.class);
		// Returns every row for the given year, across all its months.
		return queryBuilder.where(ScheduleMonthBeanDao.Properties.Year.eq(year)).list();
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @param year  年
	 * @param month 月
	 * @return 指定日期的日程
	 */
	public List<ScheduleMonthBean> queryScheduleMonthBeanByQueryBuilder(int year, int month) {
		QueryBuilder<ScheduleMonthBean> queryBuilder = mManager.getDaoSession().queryBuilder(ScheduleMonthBean.class);
		// where joins both conditions with AND, so a row must match the year and the month to be
		// returned.
		return queryBuilder.where(ScheduleMonthBeanDao.Properties.Year.eq(year), ScheduleMonthBeanDao.Properties.Month.eq(month)).list();
	}
}

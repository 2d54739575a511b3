/*
 * Gives one shared helper for the rows that link a schedule to a group, using the greenDAO session
 * from DaoManager. getInstance builds the helper on its first call and initialises DaoManager with
 * that call's Context. Later Context arguments have no effect. Rows can be found by primary key,
 * by Id through a query builder, by TaskId or by Jid, or through raw SQL. The batch insert, update
 * and delete methods report failure as false instead of throwing.
 */
package com.evberia.module.weiwo.base.greendao.daoutils;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.ScheduleAssociationGroupBean;
import com.evberia.module.weiwo.base.greendao.DaoManager;

import greendao.gen.ScheduleAssociationGroupBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Description: 日程关联群相关操作
 */
public class ScheduleAssociationGroupBeanDaoUtils {
	private static final String TAG = ScheduleAssociationGroupBeanDaoUtils.class.getSimpleName();
	private DaoManager mManager;
	/**
	 * volatile lets the unsynchronized read in getInstance safely skip the lock once the instance
	 * exists.
	 */
	private static volatile ScheduleAssociationGroupBeanDaoUtils instance;

	private ScheduleAssociationGroupBeanDaoUtils(Context context) {
		mManager = DaoManager.getInstance();
		mManager.init(context);
	}

	public static ScheduleAssociationGroupBeanDaoUtils getInstance(Context context) {
		// The null test is repeated inside the lock so two threads that both saw null do not each
		// create a helper.
		if (instance == null) {
			synchronized (ScheduleAssociationGroupBeanDaoUtils.class) {
				if (instance == null) {
					instance = new ScheduleAssociationGroupBeanDaoUtils(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 完成记录的插入，如果表中含有主键，则会主键冲突
	 *
	 * @param scheduleAssociationGroupBean
	 * @return
	 */
	public boolean insertScheduleAssociationGroupBean(ScheduleAssociationGroupBean scheduleAssociationGroupBean) {
		boolean flag = false;
		// -1 as the returned row id gives false. Other failures come back as exceptions from
		// insert, since nothing here catches them.
		flag = mManager.getDaoSession().getScheduleAssociationGroupBeanDao().insert(scheduleAssociationGroupBean) == -1 ? false : true;
		Logger.i(TAG, "insert Meizi :" + flag + "-->" + scheduleAssociationGroupBean.toString());
		return flag;
	}

	/**
	 * 插入多条数据
	 *
	 * @param meiziList
	 * @return
	 */
	public boolean insertMultScheduleAssociationGroupBean(final List<ScheduleAssociationGroupBean> meiziList) {
		boolean flag = false;
		try {
			// The loop runs inside one transaction. If any insertOrReplace throws, the transaction
			// is not marked successful, so none of the list's rows are kept. The exception then
			// reaches the catch below, and the method returns false. A row with a key already in
			// the table replaces the stored one.
			mManager.getDaoSession().runInTx(new Runnable() {
				@Override
				public void run() {
					for (ScheduleAssociationGroupBean meizi : meiziList) {
						mManager.getDaoSession().insertOrReplace(meizi);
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
	 * @param scheduleAssociationGroupBean
	 * @return
	 */
	public boolean updateScheduleAssociationGroupBean(ScheduleAssociationGroupBean scheduleAssociationGroupBean) {
		boolean flag = false;
		try {
			// true only means update did not throw. A row that is not in the table is not reported
			// as a failure here.
			mManager.getDaoSession().update(scheduleAssociationGroupBean);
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
	 * @param scheduleAssociationGroupBean
	 * @return
	 */
	public boolean deleteScheduleAssociationGroupBean(ScheduleAssociationGroupBean scheduleAssociationGroupBean) {
		boolean flag = false;
		try {
			// Same rule as update: the result is false only when delete throws.
			mManager.getDaoSession().delete(scheduleAssociationGroupBean);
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
			mManager.getDaoSession().deleteAll(ScheduleAssociationGroupBean.class);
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
	public List<ScheduleAssociationGroupBean> queryAllScheduleAssociationGroupBean() {
		return mManager.getDaoSession().loadAll(ScheduleAssociationGroupBean.class);
	}

	/**
	 * 根据主键id查询记录
	 *
	 * @param key
	 * @return
	 */
	public ScheduleAssociationGroupBean queryScheduleAssociationGroupBeanById(long key) {
		// Returns the single row with this primary key, or null when there is none.
		return mManager.getDaoSession().load(ScheduleAssociationGroupBean.class, key);
	}

	/**
	 * 使用sql语句查询数据
	 *
	 * @param where
	 * @param params
	 * @return
	 */
	public List<ScheduleAssociationGroupBean> queryScheduleAssociationGroupBeanByNativeSql(String where, String[] params) {
		// greenDAO puts where straight after its select-all statement, so it must start with
		// WHERE. Each ? is filled from params in order.
		return mManager.getDaoSession().queryRaw(ScheduleAssociationGroupBean.class, where, params);
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @return
	 */
	public List<ScheduleAssociationGroupBean> queryScheduleAssociationGroupBeanByQueryBuilderById(long id) {
		QueryBuilder<ScheduleAssociationGroupBean> queryBuilder = mManager.getDaoSession().queryBuilder(ScheduleAssociationGroupBean.class);
		// Filters on Id through a query builder. Unlike the load above, it always returns a list,
		// which is empty when nothing matches.
		return queryBuilder.where(ScheduleAssociationGroupBeanDao.Properties.Id.eq(id)).list();
	}

	/**
	 * 使用queryBuilder进行查询指定唯一id的日程
	 *
	 * @param taskId
	 * @return
	 */
	public List<ScheduleAssociationGroupBean> queryScheduleAssociationGroupBeanByQueryBuilderByTaskId(String taskId) {
		QueryBuilder<ScheduleAssociationGroupBean> queryBuilder = mManager.getDaoSession().queryBuilder(ScheduleAssociationGroupBean.class);
		// Returns every row whose TaskId equals taskId. The list is empty if none do.
		return queryBuilder.where(ScheduleAssociationGroupBeanDao.Properties.TaskId.eq(taskId)).list();
	}

	/**
	 * 使用queryBuilder按jid进行查询
	 *
	 * @param jid
	 * @return
	 */
	public List<ScheduleAssociationGroupBean> queryScheduleAssociationGroupBeanByQueryBuilderByJid(String jid) {
		QueryBuilder<ScheduleAssociationGroupBean> queryBuilder = mManager.getDaoSession().queryBuilder(ScheduleAssociationGroupBean.class);
		// Returns every row whose Jid equals jid, so one group can yield many linked schedules.
		return queryBuilder.where(ScheduleAssociationGroupBeanDao.Properties.Jid.eq(jid)).list();
	}

}

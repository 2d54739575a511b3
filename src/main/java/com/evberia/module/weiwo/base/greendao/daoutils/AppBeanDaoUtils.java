/*
 * Gives the app one shared object that inserts, updates, deletes and queries AppBean rows through
 * the greenDAO session held by DaoManager. The first getInstance call builds that object and
 * passes its Context to DaoManager.init. Later Context arguments are ignored. Every method asks
 * the manager for the session again. The batch insert, update and delete methods catch any
 * exception and return false. The single insert and the queries let exceptions reach the caller.
 */
package com.evberia.module.weiwo.base.greendao.daoutils;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.greendao.DaoManager;

import greendao.gen.AppBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class AppBeanDaoUtils {
	private static final String TAG = AppBeanDaoUtils.class.getSimpleName();
	Context context;
	private DaoManager mManager;
	/**
	 * Marked volatile so the first unsynchronized null test in getInstance never sees a partly
	 * built instance made by another thread.
	 */
	private static volatile AppBeanDaoUtils instance;

	private AppBeanDaoUtils(Context context){
		this.context = context;
		mManager = DaoManager.getInstance();
		mManager.init(context);
	}
	public static AppBeanDaoUtils getInstance(Context context){
		// The second null test inside the lock stops two threads that both passed the first test
		// from each building an instance.
		if (instance == null){
			synchronized (AppBeanDaoUtils.class){
				if (instance == null){
					instance = new AppBeanDaoUtils(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 完成记录的插入，如果表中含有主键，则会主键冲突
	 *
	 * @param appBean
	 * @return
	 */
	public boolean insertAppBean(AppBean appBean) {
		boolean flag = false;
		// Returns false only when greenDAO gives -1 as the new row id. An exception thrown by
		// insert is not caught here.
		flag = mManager.getDaoSession().getAppBeanDao().insert(appBean) == -1 ? false : true;
		Logger.i(TAG, "insert Meizi :" + flag + "-->" + appBean.toString());
		return flag;
	}

	/**
	 * 插入多条数据
	 *
	 * @param appBeanList
	 * @return
	 */
	public boolean insertMultAppBean(final List<AppBean> appBeanList) {
		boolean flag = false;
		try {
			// runInTx runs the loop as one transaction. If any row throws, the transaction is not
			// marked successful, so no row from the list is kept, and the catch below returns
			// false. insertOrReplace overwrites a row that has the same key instead of failing. An
			// empty list returns true.
			mManager.getDaoSession().runInTx(new Runnable() {
				@Override
				public void run() {
					for (AppBean appBean : appBeanList) {
						mManager.getDaoSession().insertOrReplace(appBean);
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
	 * @param appBean
	 * @return
	 */
	public boolean updateAppBean(AppBean appBean) {
		boolean flag = false;
		try {
			mManager.getDaoSession().update(appBean);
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
	 * @param appBean
	 * @return
	 */
	public boolean deleteAppBean(AppBean appBean) {
		boolean flag = false;
		try {
			mManager.getDaoSession().delete(appBean);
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
			mManager.getDaoSession().deleteAll(AppBean.class);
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
	public List<AppBean> queryAllAppBean() {
		// Returns every row. An empty table gives an empty list.
		return mManager.getDaoSession().loadAll(AppBean.class);
	}

	/**
	 * 根据主键id查询记录
	 *
	 * @param key
	 * @return
	 */
	public AppBean queryAppBeanById(long key) {
		// Looks the row up by primary key and returns null when no row has that key.
		return mManager.getDaoSession().load(AppBean.class, key);
	}

	/**
	 * 使用sql语句查询数据
	 *
	 * @param where
	 * @param params
	 * @return
	 */
	public List<AppBean> queryAppBeanByNativeSql(String where, String[] params) {
		// greenDAO appends where straight after its select-all statement, so it must begin with
		// the WHERE keyword or a join. Each ? in it is bound in order from params.
		return mManager.getDaoSession().queryRaw(AppBean.class, where, params);
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @return
	 */
	public List<AppBean> queryAppBeanByQueryBuilder(long id) {
		QueryBuilder<AppBean> queryBuilder = mManager.getDaoSession().queryBuilder(AppBean.class);
		// Compares App_id with a number. The String overload below compares the same column with
		// text.
		return queryBuilder.where(AppBeanDao.Properties.App_id.eq(id)).list();
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @param key
	 * @return
	 */
	public List<AppBean> queryAppBeanByQueryBuilder(String key) {
		QueryBuilder<AppBean> queryBuilder = mManager.getDaoSession().queryBuilder(AppBean.class);
		return queryBuilder.where(AppBeanDao.Properties.App_id.eq(key)).list();
	}
}

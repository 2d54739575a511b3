/*
 * Stores, finds and removes search records through a single shared helper that uses DaoManager's
 * greenDAO session. The first getInstance call creates the helper and initialises DaoManager with
 * that Context. Later Context arguments are ignored. Records can be found by primary key, by Id,
 * by Search_key or by Search_value. The batch insert, update and delete methods return false when
 * an exception is thrown. The single insert and the queries do not catch exceptions.
 */
package com.evberia.module.weiwo.base.greendao.daoutils;

import android.content.Context;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.greendao.DaoManager;
import com.evberia.module.weiwo.base.greendao.bean.SearchKey;

import greendao.gen.SearchKeyDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Description: 搜索记录的CRUD操作
 */
public class SearchKeyDaoUtils {
	private static final String TAG = SearchKeyDaoUtils.class.getSimpleName();
	private DaoManager mManager;
	/**
	 * volatile so getInstance's lock-free first read never returns a partly constructed helper.
	 */
	private static volatile SearchKeyDaoUtils instance;

	private SearchKeyDaoUtils(Context context) {
		mManager = DaoManager.getInstance();
		mManager.init(context);
	}

	public static SearchKeyDaoUtils getInstance(Context context) {
		// The lock and second null test make sure only one helper is ever built, even if threads
		// call at once.
		if (instance == null) {
			synchronized (SearchKeyDaoUtils.class) {
				if (instance == null) {
					instance = new SearchKeyDaoUtils(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 完成记录的插入，如果表中含有主键，则会主键冲突
	 *
	 * @param searchKey
	 * @return
	 */
	public boolean insertSearchKey(SearchKey searchKey) {
		boolean flag = false;
		// Returns false only if greenDAO gives -1 as the row id. An exception from insert is not
		// caught and reaches the caller.
		flag = mManager.getDaoSession().getSearchKeyDao().insert(searchKey) == -1 ? false : true;
		Logger.i(TAG, "insert Meizi :" + flag + "-->" + searchKey.toString());
		return flag;
	}

	/**
	 * 插入多条数据
	 *
	 * @param meiziList
	 * @return
	 */
	public boolean insertMultSearchKey(final List<SearchKey> meiziList) {
		boolean flag = false;
		try {
			// One transaction covers the whole list. If any row throws, none are kept and the
			// method returns false. insertOrReplace overwrites a record with the same key.
			mManager.getDaoSession().runInTx(new Runnable() {
				@Override
				public void run() {
					for (SearchKey meizi : meiziList) {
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
	 * @param searchKey
	 * @return
	 */
	public boolean updateSearchKey(SearchKey searchKey) {
		boolean flag = false;
		try {
			mManager.getDaoSession().update(searchKey);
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
	 * @param meizi
	 * @return
	 */
	public boolean deleteSearchKey(SearchKey meizi) {
		boolean flag = false;
		try {
			mManager.getDaoSession().delete(meizi);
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
			mManager.getDaoSession().deleteAll(SearchKey.class);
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
	public List<SearchKey> queryAllSearchKey() {
		return mManager.getDaoSession().loadAll(SearchKey.class);
	}

	/**
	 * 根据主键id查询记录
	 *
	 * @param key
	 * @return
	 */
	public SearchKey querySearchKeyById(long key) {
		// Returns null when no record has this primary key.
		return mManager.getDaoSession().load(SearchKey.class, key);
	}

	/**
	 * 根据key查询记录
	 *
	 * @param key
	 * @return
	 */
	public SearchKey queryByKey(String key) {
		QueryBuilder<SearchKey> queryBuilder = mManager.getDaoSession().queryBuilder(SearchKey.class);
		// limit(1) keeps the query to at most one row, so unique returns one matching record, or
		// null when none match, even when several records share this key. Use
		// querySearchKeyByQueryBuilder(String) to get all of them.
		return queryBuilder.where(SearchKeyDao.Properties.Search_key.eq(key)).limit(1).unique();
	}

	/**
	 * 使用sql语句查询数据
	 *
	 * @param where
	 * @param params
	 * @return
	 */
	public List<SearchKey> querySearchKeyByNativeSql(String where, String[] params) {
		// The where text follows greenDAO's select-all statement directly, so it must begin with
		// WHERE. The ? marks are bound from params in order.
		return mManager.getDaoSession().queryRaw(SearchKey.class, where, params);
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @return
	 */
	public List<SearchKey> querySearchKeyByQueryBuilder(long id) {
		QueryBuilder<SearchKey> queryBuilder = mManager.getDaoSession().queryBuilder(SearchKey.class);
		// Returns a list, empty when no record has this Id, where querySearchKeyById returns one
		// record or null.
		return queryBuilder.where(SearchKeyDao.Properties.Id.eq(id)).list();
	}

	/**
	 * 使用queryBuilder进行查询
	 *
	 * @param key
	 * @return
	 */
	public List<SearchKey> querySearchKeyByQueryBuilder(String key) {
		QueryBuilder<SearchKey> queryBuilder = mManager.getDaoSession().queryBuilder(SearchKey.class);
		// Unlike queryByKey, this returns every record whose Search_key matches, not just one.
		return queryBuilder.where(SearchKeyDao.Properties.Search_key.eq(key)).list();
	}

	/**
	 * 根据value查询记录
	 *
	 * @param value
	 * @return
	 */
	public List<SearchKey> querySearchValeByQueryBuilder(String value) {
		QueryBuilder<SearchKey> queryBuilder = mManager.getDaoSession().queryBuilder(SearchKey.class);
		// Compares Search_value for exact equality and returns every matching record, or an empty
		// list.
		return queryBuilder.where(SearchKeyDao.Properties.Search_value.eq(value)).list();
	}
}

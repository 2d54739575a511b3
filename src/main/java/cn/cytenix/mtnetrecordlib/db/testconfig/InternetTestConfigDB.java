/*
 * Keeps the websites for internet dial tests in one SQLite table. Each row holds an id, name,
 * category, URL, image, a selected flag, a custom flag and a display order. A singleton exposes
 * synchronized methods that open the shared db field through openDB, run their statements, and
 * mostly release it with closeDB. Reads turn rows into InternetConfig beans through
 * InternetConfig.createByCursor, returning either flat lists or lists grouped by category.
 * Selection is a 0/1 integer that the update methods set and the selected-site queries filter on.
 */
package cn.cytenix.mtnetrecordlib.db.testconfig;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.AppLogger;

import cn.cytenix.mtnetrecordlib.bean.testconfig.InternetConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

// 互联网拨测
public class InternetTestConfigDB {
	private static InternetTestConfigDB instance;
	/**
	 * The connection shared by all methods; null means closed, which both openDB and closeDB rely
	 * on.
	 */
	private SQLiteDatabase db;
	
	
	/**
	 * Closes the cursor only if it is still open, because createBeanByIds may already have closed
	 * it, then closes and nulls the database.
	 */
	private void closeDB(Cursor c){
		if(c != null && !c.isClosed()){
			c.close();
		}
		if(db != null && db.isOpen()){
			db.close();
			db = null;
		}
	}
	
	public static InternetTestConfigDB getInstance() {
		if(instance == null){
			synchronized (InternetTestConfigDB.class) {
				if(instance == null){
					instance = new InternetTestConfigDB();			
				}
			}
		}
		return instance;
	}

	private void openDB(Context context){
		if(db == null){
			TestConfigOpenHelper dbHelper = new TestConfigOpenHelper(context);
			db = dbHelper.getWritableDatabase();
		}
	}
	
	/**
	 * Looks up each id in turn and adds a bean for every id that has a row, keeping the order of
	 * websiteIds. Ids with no row are skipped. An exception stops the loop, and whatever was
	 * collected so far is returned.
	 */
	public synchronized List<InternetConfig> createBeanByIds(Context context, List<String> websiteIds){
		List<InternetConfig> list =new ArrayList<InternetConfig>();
		Cursor c = null;
		String sql;
		try {
			openDB(context);
			for (int i = 0; i < websiteIds.size(); i++) {
				sql = String.format(Locale.getDefault(),"select * from %s where %s = ?","table_testconfig_internettest",
						"id"
						);
				c = db.rawQuery(sql, new String[]{websiteIds.get(i)});
				if(c != null && c.getCount() > 0 && c.moveToFirst()){
					// 存在
					list.add(InternetConfig.createByCursor(c));
					c.close();
				}
			}
		
		} catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);
		}	
		finally {
			closeDB(c);
		}
		return list;
	}
	
	/**
	 * With resetToDefault, every row is deleted. Otherwise only rows outside the '自定义' category
	 * are deleted, which keeps the sites added by insertCustomWebSite. Returns false if the
	 * statement throws.
	 */
	public synchronized boolean deleteConfig(Context context, boolean resetToDefault) {
		String sql = null;
		if(resetToDefault){
			sql = String.format(Locale.getDefault(),"delete from %s",
					"table_testconfig_internettest");
		}else{
			sql = String.format(Locale.getDefault(),"delete from %s where %s != '自定义'",
					"table_testconfig_internettest",
					"website_category"
					);
		}
		
		try {						
			openDB(context);
			db.execSQL(sql);				
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);		
			return false;
		}
		return true;
	}
	
	public synchronized boolean deleteWebSite(Context context, String siteId){
		String sql = String.format(Locale.getDefault(),"delete from %s where %s = ?",
				"table_testconfig_internettest",
				"id"
				);
		openDB(context);
		try {	
			db.execSQL(sql, new Object[]{siteId});
			
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getSimpleName(), "", e);
			return false;
		}
		finally {
			closeDB(null);
		}		
		return true;
	}
	
	/**
	 * Groups every site by website_category. Rows arrive sorted by website_order and LinkedHashMap
	 * keeps insertion order, so categories appear in the order of their lowest-ordered site. For
	 * example, orders 1 (A), 2 (B), 3 (A) give A:[1,3], B:[2].
	 */
	public synchronized Map<String, List<InternetConfig>> getAllWebSite(Context context){
		LinkedHashMap< String, List<InternetConfig>> internetMap = new LinkedHashMap<>();
		String sql = String.format(Locale.getDefault(),"select * from %s order by %s",
				"table_testconfig_internettest",
				"website_order"
				);
		Cursor cursor = null; 
		try {	
			openDB(context);
			cursor = db.rawQuery(sql, null);
			if(cursor != null){
				while (cursor.moveToNext()) {
					String tmpCategory = cursor.getString(cursor.getColumnIndex("website_category"));
					if(internetMap.get(tmpCategory) == null){
						internetMap.put(tmpCategory, new ArrayList<InternetConfig>());
					}
					internetMap.get(tmpCategory).add(InternetConfig.createByCursor(cursor));
				}	
			}	
			// Once the query succeeds the '自定义' key is present even when it has no sites, so
			// callers get an empty group for it.
			if(!internetMap.containsKey("自定义")){
				internetMap.put("自定义", new ArrayList<InternetConfig>());
			}
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);
		}
		finally {
			closeDB(cursor);
		}
		return internetMap;
	}
	
	/*
	 * 获得已经设定为选定状态的互联网拨测列表：类别---网站1-网站2-...
	 */
	public synchronized Map<String, List<InternetConfig>> getAllWebSiteSelectedGroupCategory(Context context){
		// Uses the same grouping as getAllWebSite but only for rows with website_select = 1, and
		// it adds no empty '自定义' group.
		LinkedHashMap< String, List<InternetConfig>> internetMap = new LinkedHashMap<>();
		String sql = String.format(Locale.getDefault(),"select * from %s where %s = 1 order by %s",
				"table_testconfig_internettest",
				"website_select",
				"website_order"
				);
		Cursor cursor = null; 
		try {	
			openDB(context);
			cursor = db.rawQuery(sql, null);
			if(cursor != null){
				while (cursor.moveToNext()) {
					String tmpCategory = cursor.getString(cursor.getColumnIndex("website_category"));
					if(internetMap.get(tmpCategory) == null){
						internetMap.put(tmpCategory, new ArrayList<InternetConfig>());
					}
					internetMap.get(tmpCategory).add(InternetConfig.createByCursor(cursor));
				}	
			}
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);
		}
		finally {
			closeDB(cursor);
		}
		return internetMap;
	}
	
	/**
	 * 获得已经设定为选定状态的互联网拨测列表
	 */
	public synchronized List<InternetConfig> getAllWebSiteSelectedList(Context context){
		// Returns selected rows only, as a flat list in website_order order.
		List<InternetConfig> internetList = new ArrayList<>();
		String sql = String.format(Locale.getDefault(),"select * from %s where %s = 1 order by %s",
				"table_testconfig_internettest",
				"website_select",
				"website_order"
				);
		Cursor cursor = null; 
		try {	
			openDB(context);
			cursor = db.rawQuery(sql, null);
			if(cursor != null){
				while (cursor.moveToNext()) {
					internetList.add(InternetConfig.createByCursor(cursor));
				}	
			}
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);
		}
		finally {
			closeDB(cursor);
		}
		return internetList;
	}
	
	/**
	 * Creates a selected site in the '自定义' category, placed after the current highest
	 * website_order: if the top order is 7, the new row gets 8. The id is the current time in
	 * milliseconds, an underscore, and a random number from 0 to 999. When the table has no rows
	 * or the query throws, nothing is inserted and null is returned.
	 */
	public synchronized String insertCustomWebSite(Context context,String webSiteName,String webSiteUrl){
		
		String id = null;
		String sql = String.format(Locale.getDefault(),"select %s from %s order by %s desc",
				"website_order","table_testconfig_internettest","website_order"
				);
		openDB(context);
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, null);
			if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()){
				int max_order = cursor.getInt(cursor.getColumnIndex("website_order"));
				InternetConfig conf = new InternetConfig();
				conf.setId(System.currentTimeMillis()+"_"+new Random().nextInt(1000));
				conf.setName(webSiteName);
				conf.setCategory("自定义");
				conf.setUrl(webSiteUrl);
				conf.setImg("");
				conf.setSelect(1);
				conf.setOrder(max_order + 1);
				conf.setCustom(0);
				insertWebSite(context, conf);
				id = conf.getId();
			}
			
		} 
		catch (Exception e) {
			AppLogger.exception(getClass().getSimpleName(), "", e);
		}
		finally {
			closeDB(cursor);
		}
		return id;
	}
	
	/**
	 * Inserts the beans one at a time in list order. Because id is unique, a duplicate id throws,
	 * which stops at that bean and returns false; beans inserted before it stay in the table.
	 */
	public synchronized boolean insertWebSite(Context context, List<InternetConfig> internetConfigs){
		
		try {						
			openDB(context);
			for(int i = 0; i < internetConfigs.size(); i++){
				InternetConfig internetConfig = internetConfigs.get(i);
				// Only the three integer columns are formatted into the SQL text, using Locale.US
				// so the digits are ASCII. For select 1, custom 0 and order 8 this yields
				// values(?,?,?,?,?,1,0,8). The five placeholders bind the text columns in table
				// column order.
				String sql = String.format(Locale.US,"insert into %s values(?,?,?,?,?,%d,%d,%d)",
						"table_testconfig_internettest",
						internetConfig.getSelect(),
						internetConfig.getCustom(),internetConfig.getOrder()
						);
				db.execSQL(sql, new Object[]{internetConfig.getId(),internetConfig.getName(),internetConfig.getCategory(),
						internetConfig.getUrl(),internetConfig.getImg()});				
			}
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);			
			return false;
		}
		return true;
	}
	
	
	/**
	 * Returns true only when a row with this id exists and its website_select is 1. A missing id
	 * and a failed query both give false.
	 */
	public synchronized boolean querySelectStatus(Context context, String id){
		String sql = String.format("select %s from %s where %s = ?",
				"website_select",
				"table_testconfig_internettest",
				"id");
		
		Cursor cursor = null;
		try {	
			openDB(context);
			cursor = db.rawQuery(sql, new String[]{id});
			if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()){
				int select = cursor.getInt(cursor.getColumnIndex("website_select"));
				return select == 1;
			}
			return false;
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);
			return false;
		}
		finally {
			closeDB(cursor);
		}
		
	}
	
	/**
	 * Clears the selection flag on every row and reports no result.
	 */
	public synchronized void resetAllSelectStatus0(Context context){
		String sql = String.format(Locale.US,"update %s set %s = %d",
				"table_testconfig_internettest",
				"website_select", 0
				);
		openDB(context);
		try {	
			db.execSQL(sql);			
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getSimpleName(), "", e);			
		}
		finally {
			closeDB(null);
		}	
	}
	
	// 设置网站的选择状态
	public synchronized void setWebSiteSelect(Context context, String category, String siteName, String siteUrl, boolean select){
		// Matches rows by category, name and URL together rather than by id, so every row equal on
		// all three is updated.
		String sql = String.format(Locale.US,"update %s set %s = %d where %s = ? and %s = ? and %s = ?",
				"table_testconfig_internettest",
				"website_select",select?1:0,
				"website_category",
				"website_name",
				"website_url"
				);
		openDB(context);
		try {
			db.execSQL(sql, new Object[]{category, siteName, siteUrl});
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getSimpleName(), "", e);
		}
		finally {
			closeDB(null);
		}
	}
	
	/**
	 * Sets the flag for a single id. An id with no row still returns true, because the update
	 * simply changes nothing.
	 */
	public synchronized boolean updateSelectStatus(Context context, String id, boolean select){
		String sql = String.format(Locale.US,"update %s set %s = %d where %s = ?",
				"table_testconfig_internettest",
				"website_select",select?1:0,
				"id"
				);
		try {
			openDB(context);
			db.execSQL(sql, new Object[]{id});				
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);			
			return false;
		}
		finally {
			closeDB(null);
		}
		return true;
	}
	/**
	 * Returns true when a full select yields no rows. It returns false when rows exist, and also
	 * when the query throws.
	 */
	public synchronized boolean isEmpty(Context context){
		boolean isEmpty = false;
		String sql = String.format(Locale.getDefault(),"select * from %s",
				"table_testconfig_internettest"
				);
		Cursor c = null;
		try {						
			openDB(context);
			c = db.rawQuery(sql, null);
			if(c == null || c.getCount() <= 0 ){
				isEmpty = true;
			}
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);	
			return false;
		}
		finally {
			closeDB(c);
		}
		return isEmpty;
	}
	/**
	 * A single-row form of the list insert with the same column layout. A duplicate id violates
	 * the unique constraint on id, which is logged and returns false.
	 */
	public synchronized boolean insertWebSite(Context context,InternetConfig internetConfig){
		try {						
			String sql = String.format(Locale.US,"insert into %s values(?,?,?,?,?,%d,%d,%d)",
					"table_testconfig_internettest",
					internetConfig.getSelect(),
					internetConfig.getCustom(),internetConfig.getOrder()
					);
			openDB(context);
			db.execSQL(sql, new Object[]{internetConfig.getId(),internetConfig.getName(),internetConfig.getCategory(),
					internetConfig.getUrl(),internetConfig.getImg()});				
		}
		catch (Exception e) {
			AppLogger.exception(getClass().getName(), "", e);			
			return false;
		}
		finally {
			closeDB(null);
		}
		return true;
	}
	
	
}

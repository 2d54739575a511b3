/*
 * Holds one website entry in memory, without LitePal persistence. An entry can be filled from a
 * database cursor row whose columns carry a website_ prefix (id excepted), or created with a
 * generated id and random show and lock flags. toJson exports it under different key names for the
 * consumer.
 */
package cn.cytenix.mtnetrecordlib.bean;

import android.database.Cursor;

import app.core.AppLogger;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSiteBean {
    private String id = "";              //网站id
    private String name = "";
    private String category = "";
    private String url = "";
    private String img = "";
    /**
     * Exported by toJson under the key "disabled".
     */
    private int lock = 0;
    private int select = 0;      //是否被选择
    private int show = 0;      //是否显示
    private int custom = 0;      //是否自定义网站
    private int order = 0;      //顺序


    /**
     * The cursor must already be positioned on a row, and every named column must exist, because
     * getColumnIndex returns -1 for a missing column. All ten fields are copied, including order.
     */
    public static WebSiteBean createByCursor(Cursor cursor) {
        WebSiteBean bean = new WebSiteBean();
        bean.setId(cursor.getString(cursor.getColumnIndex("id")));
        bean.setName(cursor.getString(cursor.getColumnIndex("website_name")));
        bean.setCategory(cursor.getString(cursor.getColumnIndex("website_category")));
        bean.setUrl(cursor.getString(cursor.getColumnIndex("website_url")));
        bean.setImg(cursor.getString(cursor.getColumnIndex("website_img")));
        bean.setLock(cursor.getInt(cursor.getColumnIndex("website_lock")));
        bean.setSelect(cursor.getInt(cursor.getColumnIndex("website_select")));
        bean.setShow(cursor.getInt(cursor.getColumnIndex("website_show")));
        bean.setCustom(cursor.getInt(cursor.getColumnIndex("website_custom")));
        bean.setOrder(cursor.getInt(cursor.getColumnIndex("website_order")));
        return bean;
    }

    /**
     * The id joins the current time in milliseconds with a random number from 0 to 9999, for
     * example "12345_678". A collision is unlikely but not ruled out.
     */
    public static WebSiteBean getDefaultBean(String name, String category, String url) {
        WebSiteBean bean = new WebSiteBean();
        bean.setId(System.currentTimeMillis() + "_" + new Random().nextInt(10000));
        bean.setName(name);
        bean.setCategory(category);
        bean.setUrl(url);
        // The image key is a fixed value, so every default entry shares the same image.
        bean.setImg("baidu");
        // show and lock are each set to 0 or 1 at random, while select, custom and order keep
        // their default of 0.
        bean.setShow(new Random().nextInt(2));
        bean.setLock(new Random().nextInt(2));
        return bean;
    }

    public String getCategory() {
        return category;
    }

    public int getCustom() {
        return custom;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLock() {
        return lock;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getSelect() {
        return select;
    }

    public int getShow() {
        return show;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Renames fields for output: img becomes normalUrl, lock becomes disabled and select becomes
     * selected. order is not exported. If put fails, the error is logged and a partly filled
     * object is returned instead of being thrown.
     */
    public JSONObject toJson() {
        JSONObject jOb = new JSONObject();
        try {
            jOb.put("normalUrl", getImg());
            jOb.put("name", getName());
            jOb.put("url", getUrl());
            jOb.put("disabled", getLock());
            jOb.put("selected", getSelect());
            jOb.put("id", getId());
            jOb.put("show", getShow());
            jOb.put("custom", getCustom());
            jOb.put("category", getCategory());
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
        return jOb;
    }
}

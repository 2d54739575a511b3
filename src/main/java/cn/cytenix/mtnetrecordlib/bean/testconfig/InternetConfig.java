/*
 * Describes one website entry: id, name, icon, address, category, a selection flag, a custom flag
 * and a display order. createByCursor builds an entry from the current row of a database cursor by
 * column name, createDevConfig builds a bare entry from a name and address, and toJson turns an
 * entry into a JSONObject whose keys partly differ from the field names. The select and custom
 * flags are stored as ints, 1 or 0, as the field comments state.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

import android.database.Cursor;

import app.core.AppLogger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetConfig implements Serializable {
    private String id;

    private String name;
    /** 图标图片 */
    private String img;
    /** 网址 */
    private String url;
    /** 分类名称 */
    private String category;
    /** 是否被选中, 1表示选中, 0表示未选中 */
    private int select = 0;
    /** 是否是自定义, 1表示自定义添加, 0表示非自定义 */
    private int custom = 0;
    /** 顺序 */
    private int order;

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

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getSelect() {
        return select;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static InternetConfig createDevConfig(String name, String url) {
        // Only name and url are set; id, img and category stay null, and select, custom and order
        // stay 0.
        InternetConfig wi = new InternetConfig();
        wi.setName(name);
        wi.setUrl(url);
        return wi;
    }

    public static InternetConfig createByCursor(Cursor cursor) {
        // Reads the row the cursor currently points at, so the caller must move it there first;
        // every named column must be present in the query, because getColumnIndex returns -1 for a
        // missing one.
        InternetConfig wi = new InternetConfig();
        wi.setId(cursor.getString(cursor.getColumnIndex("id")));
        wi.setName(cursor.getString(cursor.getColumnIndex("website_name")));
        wi.setCategory(cursor.getString(cursor.getColumnIndex("website_category")));
        wi.setUrl(cursor.getString(cursor.getColumnIndex("website_url")));
        wi.setImg(cursor.getString(cursor.getColumnIndex("website_img")));
        // The selection and custom columns are read as ints and kept as the 1 or 0 flags without
        // conversion.
        wi.setSelect(cursor.getInt(cursor.getColumnIndex("website_select")));
        wi.setCustom(cursor.getInt(cursor.getColumnIndex("website_custom")));
        wi.setOrder(cursor.getInt(cursor.getColumnIndex("website_order")));
        return wi;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            // The icon goes under "normalUrl" and select under "selected", so readers of this JSON
            // must use those keys. The org.json put removes the key for a null value, so unset
            // fields, such as id or category from createDevConfig, are absent from the output
            // rather than null.
            jo.put("normalUrl", this.getImg());
            jo.put("name", this.getName());
            jo.put("url", this.getUrl());
            jo.put("selected", this.getSelect());
            jo.put("id", this.getId());
            jo.put("custom", this.getCustom());
            jo.put("category", this.getCategory());
        } catch (JSONException e) {
            // A failure is logged, and the object is returned with whatever keys were added before
            // it.
            AppLogger.exception(this.getClass().getName(), "", e);
        }
        return jo;
    }
}

package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 通讯录组织
 */
public class DeptEntity implements Serializable {
    private String id;
    private String name;
    private String level;
    private boolean parent;
    private boolean leaf;

    public DeptEntity() {
    }

    /**
     * 由组织接口返回的 JSON 构造
     */
    public DeptEntity(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.name = jsonObject.optString("name");
        this.level = jsonObject.optString("level");
        this.parent = jsonObject.optBoolean("parent");
        this.leaf = jsonObject.optBoolean("leaf");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }
}

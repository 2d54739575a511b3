/*
 * Holds two integer counters for a to-do list, filled from a JSON object, from two values or
 * through setters, with a toString that prints both counters.
 */
package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class TodoListCountBean implements Serializable {

    private int ybCount;
    private int dbCount;

    public TodoListCountBean() {
    }

    public TodoListCountBean(int ybCount, int dbCount) {
        this.ybCount = ybCount;
        this.dbCount = dbCount;
    }

    /**
     * optInt returns 0 for a missing or non-numeric key, so an empty JSON object gives both
     * counters as 0.
     */
    public TodoListCountBean(JSONObject jsonObject) {
        this.ybCount = jsonObject.optInt("ybCount");
        this.dbCount = jsonObject.optInt("dbCount");
    }

    public int getYbCount() {
        return ybCount;
    }

    public void setYbCount(int ybCount) {
        this.ybCount = ybCount;
    }

    public int getDbCount() {
        return dbCount;
    }

    public void setDbCount(int dbCount) {
        this.dbCount = dbCount;
    }

    @Override
    public String toString() {
        return "TodoListCountBean{" +
                "ybCount=" + ybCount +
                ", dbCount=" + dbCount +
                '}';
    }
}

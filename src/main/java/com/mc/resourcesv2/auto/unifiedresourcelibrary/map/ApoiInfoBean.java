/*
 * Holds one resource mark record as a plain serializable bean: text identifiers and labels, a
 * numeric distance, start and end coordinates, a center point and a color, plus two child lists of
 * the same type so records can nest. Each accessor reads or writes its field directly, with no
 * validation or conversion. Coordinates are kept as strings, so any parsing into numbers is left
 * to the code that reads them.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源详细信息
 */
public class ApoiInfoBean implements Serializable {
    /**
     * Fixed serial version, so records serialized before a field is added still load, while
     * changing an existing field's type makes loading fail.
     */
    private static final long serialVersionUID = 1L;

    private String dataJson;
    private String taskId;
    private String markId;
    private String markResId;
    private String markName;
    private String markLabel;
    private String markContent;
    private String tag;
    /**
     * Boxed, so it stays null until set; unboxing getDistance() into a primitive double then
     * throws NullPointerException.
     */
    private Double distance;
    private String markResType;
    private String markSLon;
    private String markSLat;
    private String markELon;
    private String markELat;

    /**
     * Package-private, so classes in this package can read or replace the list without the
     * accessors; it starts empty rather than null, so callers can add items at once.
     */
    List<ApoiInfoBean> list_d = new ArrayList<>();
    /**
     * Follows the same rules as list_d; each child is a full record that may hold its own
     * children, so the two lists can form a tree of any depth.
     */
    List<ApoiInfoBean> list_x = new ArrayList<>();

    private String centerLon;
    private String centerLat;
    private String color;

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getMarkResId() {
        return markResId;
    }

    public void setMarkResId(String markResId) {
        this.markResId = markResId;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getMarkLabel() {
        return markLabel;
    }

    public void setMarkLabel(String markLabel) {
        this.markLabel = markLabel;
    }

    public String getMarkContent() {
        return markContent;
    }

    public void setMarkContent(String markContent) {
        this.markContent = markContent;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getMarkResType() {
        return markResType;
    }

    public void setMarkResType(String markResType) {
        this.markResType = markResType;
    }

    public String getMarkSLon() {
        return markSLon;
    }

    public void setMarkSLon(String markSLon) {
        this.markSLon = markSLon;
    }

    public String getMarkSLat() {
        return markSLat;
    }

    public void setMarkSLat(String markSLat) {
        this.markSLat = markSLat;
    }

    public String getMarkELon() {
        return markELon;
    }

    public void setMarkELon(String markELon) {
        this.markELon = markELon;
    }

    public String getMarkELat() {
        return markELat;
    }

    public void setMarkELat(String markELat) {
        this.markELat = markELat;
    }

    public List<ApoiInfoBean> getList_d() {
        return list_d;
    }

    /**
     * The given list replaces the initial empty one by reference, so a null argument makes
     * getList_d return null and later changes made by the caller show through; serialization
     * succeeds only if the list and its items are serializable.
     */
    public void setList_d(List<ApoiInfoBean> list_d) {
        this.list_d = list_d;
    }

    public List<ApoiInfoBean> getList_x() {
        return list_x;
    }

    public void setList_x(List<ApoiInfoBean> list_x) {
        this.list_x = list_x;
    }

    public String getCenterLon() {
        return centerLon;
    }

    public void setCenterLon(String centerLon) {
        this.centerLon = centerLon;
    }

    public String getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}

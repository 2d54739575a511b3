/*
 * Pairs an integer icon id with a title string for an app entry, built either empty or through the
 * two-argument constructor.
 */
package com.evberia.module.weiwo.base.bean;

public class CommonAppBean {
    int topIconId;
    String OftenAppTitle;

    public CommonAppBean() {
    }

    public CommonAppBean(int topIconId, String oftenAppTitle) {
        this.topIconId = topIconId;
        OftenAppTitle = oftenAppTitle;
    }

    public int getTopIconId() {
        return topIconId;
    }

    public void setTopIconId(int topIconId) {
        this.topIconId = topIconId;
    }

    public String getOftenAppTitle() {
        return OftenAppTitle;
    }

    public void setOftenAppTitle(String oftenAppTitle) {
        OftenAppTitle = oftenAppTitle;
    }

    /**
     * Prints both fields under the label OftenAppBean with the title in single quotes, e.g.
     * OftenAppBean{topIconId=3, OftenAppTitle='Mail'}.
     */
    @Override
    public String toString() {
        return "OftenAppBean{" +
                "topIconId=" + topIconId +
                ", OftenAppTitle='" + OftenAppTitle + '\'' +
                '}';
    }
}

/*
 * Two ways of showing a tapped marker's details.
 */
package cn.cytenix.basemaplib.bean;

public enum OnClickMarkerShowStyle {
    POPWINDOW, CARDVIEW
}

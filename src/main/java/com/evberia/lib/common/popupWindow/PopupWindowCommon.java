package com.evberia.lib.common.popupWindow;

/**
 * @Title: PopupWindowCommon
 */
public class PopupWindowCommon {
}

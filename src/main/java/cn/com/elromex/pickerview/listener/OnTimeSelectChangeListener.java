/*
 * Callback that receives the newly selected Date when the time selection changes.
 */
package cn.com.elromex.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}

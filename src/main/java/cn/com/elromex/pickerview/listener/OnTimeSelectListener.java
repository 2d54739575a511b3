/*
 * Callback that receives the selected Date together with a View.
 */
package cn.com.elromex.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

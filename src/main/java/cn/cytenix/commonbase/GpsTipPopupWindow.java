/*
 * Full-screen popup that asks the user to turn on location: OK opens the system location settings,
 * and cancel closes the host activity. The constructor builds and wires the whole view from a
 * shared dialog layout but does not show it; the caller must do that.
 */
package cn.cytenix.commonbase;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ActivityTransitions;
import cn.cytenix.ui.ToastHelper;

public class GpsTipPopupWindow extends PopupWindow {
	
	public GpsTipPopupWindow(Activity activity) {
		super(activity);
		
		// The popup fills the parent in both directions, and since it is neither focusable nor
		// outside-touchable, touches go only to its own content.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable());
		setFocusable(false);
		setOutsideTouchable(false);
		
		// The layout is a general dialog; the title, description and button labels are filled in
		// here.
		View contentView = View.inflate(activity, R.layout.mt_commonbase_gps_popwindow, null);
		
		// 隐藏不用的布局
		contentView.findViewById(R.id.view_line1).setVisibility(View.GONE);
		contentView.findViewById(R.id.btn_custom).setVisibility(View.GONE);
		
		TextView tv_des = (TextView) contentView.findViewById(R.id.tv_des);
		((TextView)contentView.findViewById(R.id.tv_title)).setText(activity.getString(R.string.mt_commonbase_gps_tip_title));
		tv_des.setText(activity.getString(R.string.mt_commonbase_gps_tip));
		tv_des.setVisibility(View.VISIBLE);
		contentView.findViewById(R.id.rl_content).setVisibility(View.GONE);
			
		Button ok = (Button)contentView.findViewById(R.id.btn_ok);
		Button cancel = (Button)contentView.findViewById(R.id.btn_cancel);
		
		ok.setText(activity.getString(R.string.mt_commonbase_gps_ok));
		cancel.setText(activity.getString(R.string.mt_commonbase_gps_cancel));

		// 确定按钮按键事件
		ok.setOnClickListener(v -> {
			// 转到手机设置界面，用户设置GPS
			Intent intent = new Intent();
			// This is the value of the system's location source settings action.
			intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
			// NEW_TASK lets the settings screen start even though the popup holds the activity
			// only as a plain reference.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				activity.startActivity(intent);
				ActivityTransitions.applyPushLeft(activity);

			} catch (ActivityNotFoundException ex) {
				// Raised when no activity handles the action on this device; the user then sees a
				// failure message.
				ToastHelper.showToast(activity,activity.getString(R.string.mt_commonbase_gps_setting_open_fail));
			}
		});
		
		// 防止点击popwindow关闭
		contentView.setOnClickListener(v -> {
		});
		// Cancel closes the host activity, not just the popup.
		cancel.setOnClickListener(v -> ActivityTransitions.finishWithPushRight(activity));
		
		setContentView(contentView);
	}
}

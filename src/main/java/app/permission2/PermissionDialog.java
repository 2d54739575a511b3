/*
 * A themed dialog whose constructor sizes and animates the window. onCreate builds the content
 * once from public fields: button texts, background, layout, dismiss behaviour and an optional
 * message view made by setMessage. Those fields and setMessage therefore only take effect if set
 * before the dialog is first shown. Button clicks dismiss the dialog as configured, then forward
 * the clicked view to the DialogButtonListener.
 */
package app.permission2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.ScreenUtil2;

import app.core.AppLogger;
import app.core.DensityUtil2;
import app.core.ValueConverter;

/**
 * 自定义的提示信息弹出框对象
 * 支持自定义按钮文字
 * 支持自定义背景
 * 支持可滚动的弹出框内容
 */
public class PermissionDialog extends Dialog {

	public Context context;

	public PermissionDialog(Context context, boolean fullScreen) {
		super(context, R.style.mt_permission_dialog);// 构建Dialog时指定匹配的主题
		this.context = context;
		this.fullScreen = fullScreen;
		setCancelable(true);// 允许用户取消对话框

		// 设定Dialog的动画样式
		Window window = this.getWindow();
		// Without a window, all sizing and animation setup is skipped.
		if (window == null)
			return;
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 背景变暗

		if (fullScreen)
			window.getDecorView().setPadding(0, 0, 0, 0);// 内容贴边

		window.setWindowAnimations(R.style.mt_permission_mystyle);
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		DisplayMetrics dm = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int sh = dm.heightPixels;
		// 获取失败时使用默认高度
		int barHeight = DensityUtil2.dip2px(this.getContext(), 20);
		try {
			barHeight = ScreenUtil2.getStatusBarHeight(context);
		} catch (Exception ex) {
			AppLogger.error("awen", ex.getMessage());
		}
		// Leaves 100dp free below the status bar. On a 1920px-high screen with a 60px status bar
		// and density 3, the height is 1920 - 60 - 300 = 1560px.
		layoutParams.height = sh - barHeight - DensityUtil2.dip2px(this.getContext(), 100);
		// Full-screen mode replaces that height with a full-width, content-height window anchored
		// to the bottom.
		if (fullScreen) {
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.gravity = Gravity.BOTTOM;
		}
		this.getWindow().setAttributes(layoutParams);
	}

	/**
	 * 设置弹出框内容(不带样式)
	 */
	public void setMessage(String textContent) {
		// Only creates the view; onCreate adds it, so calling this after the dialog is first shown
		// has no visible effect.
		messageView = new TextView(this.context);
		messageView.setTextColor(this.getContext().getResources().getColor(R.color.mt_permission_normalcolor));
		messageView.setText(ValueConverter.toStringSafe(textContent));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	}

	public TextView messageView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain the ids looked up below; only view_line_bottom is null-checked.
		this.setContentView(this.layoutRes);

		TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
		RelativeLayout rlContent = (RelativeLayout) this.findViewById(R.id.rl_content);
		contentText = (TextView) this.findViewById(R.id.tv_des);
		// In full-screen mode, clears the side margins of the LinearLayout that holds tv_des. This
		// assumes that layout sits in a FrameLayout, and a failed cast is only logged.
		if (fullScreen && contentText.getParent() != null && contentText.getParent() instanceof LinearLayout) {
			try {
				//去除左右外边距
				LinearLayout layout = (LinearLayout) contentText.getParent();
				FrameLayout.LayoutParams paramss = (FrameLayout.LayoutParams) layout.getLayoutParams();
				paramss.leftMargin = 0;
				paramss.rightMargin = 0;
			} catch (Exception ex) {
				AppLogger.error("awen", ex.getMessage());
			}
		}

		// -1 keeps the layout's own background.
		if (this.backgroundRes != -1)
			rlContent.setBackgroundResource(this.backgroundRes);

		View lineView = this.findViewById(R.id.view_line1);
		View lineViewBottom = this.findViewById(R.id.view_line_bottom);
		okButton = (Button) this.findViewById(R.id.btn_ok);
		cancelButton = (Button) this.findViewById(R.id.btn_cancel);
		LinearLayout llButtons = (LinearLayout) this.findViewById(R.id.ll_btn);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before calling the listener, unless dismissOnOk is false, which keeps
				// the dialog open on confirm.
				if (dismissOnOk)
					PermissionDialog.this.dismiss();

				if (listener != null) {
					listener.onConfirm(v);
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel always dismisses, regardless of dismissOnOk.
				PermissionDialog.this.dismiss();

				if (listener != null) {
					listener.onCancel(v);
				}
			}
		});

		// tv_des is always hidden; message text is shown only through messageView.
		contentText.setVisibility(View.GONE);

		//按钮文字
		if (okText != null)
			okButton.setText(okText);
		else
			okButton.setVisibility(View.GONE);

		if (cancelText != null)
			cancelButton.setText(cancelText);
		else
			cancelButton.setVisibility(View.GONE);


		//两个按钮文字不为空时
		if (okText != null && cancelText != null) {
			lineView.setVisibility(View.VISIBLE);
		} else
			lineView.setVisibility(View.GONE);

		//两个按钮文字都为空时，隐藏
		if (okText == null && cancelText == null) {
			llButtons.setVisibility(View.GONE);
			if (lineViewBottom != null)
				lineViewBottom.setVisibility(View.GONE);
		} else {
			if (lineViewBottom != null)
				lineViewBottom.setVisibility(View.VISIBLE);
			llButtons.setVisibility(View.VISIBLE);
		}

		//内容
		if (messageView != null) {
			// Wrapping the message in a ScrollView lets long text scroll inside the window height
			// set in the constructor.
			ScrollView svContent = new ScrollView(this.context);
			svContent.setFadingEdgeLength(0);//去除边缘渐隐效果

			ViewGroup.LayoutParams layoutParamss = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			svContent.addView(messageView, layoutParamss);
			rlContent.addView(svContent, new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT)));
		}

	}

	public TextView contentText;
	public Button okButton, cancelButton;

	public String okText = null;
	public String cancelText = null;
	/**
	 * -1 is the sentinel for no custom background.
	 */
	public int backgroundRes = -1;
	public boolean fullScreen = false;
	public boolean dismissOnOk = true;
	public int layoutRes = R.layout.mt_permission_dialogview;


	/**
	 * Optional; with no listener, clicks only dismiss as configured.
	 */
	public DialogButtonListener listener = null;
	public void setDialogViewClickButtonListener(DialogButtonListener value) {
		this.listener = value;
	}

}

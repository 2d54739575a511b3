/*
 * Resizes the activity's first content child on each global layout where the visible height
 * changes. A drop of more than a quarter of the root height sizes the child to the visible part.
 * Otherwise the height is the root height minus a value from FileUtilsHelper, and the status bar
 * height is added back when that value exceeds a fixed share of the root.
 */
package app.files;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.core.AppLogger;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.ScreenUtil2;

public class NavBarLayoutFixer {
	/**
	 * The constructor never sets this, yet the listener reads it, so it must be assigned before
	 * the first layout pass.
	 */
	public static Activity activity;
	public View contentView; // 根视图
	public int lastBottom; // 上次可视区域高度
	public FrameLayout.LayoutParams layoutParams;

	public NavBarLayoutFixer(Activity ac) {
		FrameLayout content = (FrameLayout) ac.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				contentView.getWindowVisibleDisplayFrame(rect);
				// 判断是否为全面屏
				boolean isFullScreen = activity.getResources().getBoolean(R.bool.mt_web_is_full_screen);
				int visibleHeight;
				// The full-screen resource decides whether the frame top is subtracted.
				if (isFullScreen) {
					visibleHeight = rect.bottom;
				} else {
					visibleHeight = rect.bottom - rect.top;
				}
				if (visibleHeight != lastBottom) {
					int allHeight = contentView.getRootView().getHeight();
					int keyboardHeight = allHeight - visibleHeight;
					// Example: root 2000 and visible 1200 give 800, which is above 500, so the
					// height becomes 1200.
					if (keyboardHeight > allHeight / 4) {
						layoutParams.height = allHeight - keyboardHeight;
					}
					else {
						//比例判断
						float proportion = FileUtilsHelper.getKeyboardHeight(activity) * 1.0f / allHeight;
						AppLogger.debug("uidev", "导航栏高度 / 全屏高度 比例： " + proportion);
						// Example with root 1800: a value of 90 gives 0.05 and a height of 1710,
						// while 120 gives about 0.067 and a height of 1680 plus the status bar.
						if (proportion < 0.05556f) {
							layoutParams.height = allHeight - FileUtilsHelper.getKeyboardHeight(activity);
						} else{
							layoutParams.height = allHeight - FileUtilsHelper.getKeyboardHeight(activity) + ScreenUtil2.getStatusBarHeight(activity);
						}
					}
					contentView.requestLayout();
					lastBottom = visibleHeight;
				}
			}
		});
		layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}
}

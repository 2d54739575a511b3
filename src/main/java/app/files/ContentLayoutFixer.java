/*
 * Pins a view's layout height to the bottom edge of the window's visible frame. It re-measures on
 * every global layout and requests a new layout only when that edge moves.
 */
package app.files;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ContentLayoutFixer {
	public ViewGroup.LayoutParams layoutParams;  // 与 contentView 关联的布局参数
	public View contentView;        // 根视图
	/**
	 * Starts at 0, so the first layout pass always applies a height.
	 */
	public int lastBottom; // 上次可视区域底部
	
	public ContentLayoutFixer(View content) {
		if (content != null) {
			contentView = content;
			contentView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							Rect rect = new Rect();
							// 获取可视区域大小
							contentView.getWindowVisibleDisplayFrame(rect);
							int visibleHeight = rect.bottom;
							//比较 contentView 显示区域
							if (visibleHeight != lastBottom) {
								// 锁定 contentView 高度为当前可视高度
								layoutParams.height = visibleHeight;
								// 重新绘制并更新布局
								contentView.requestLayout();
								lastBottom = visibleHeight;
							}
						}
					});
			// The listener reads this only on a later layout pass, after this assignment; a null
			// view leaves both fields null and registers nothing.
			layoutParams = contentView.getLayoutParams();
		}
	}
}

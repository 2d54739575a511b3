/*
 * Toggles a floating window owned by VoiceService between a minimized layout and a full layout.
 * Each click flips the button's selected state and rewrites the service's shared layoutParams. It
 * then shows or hides the content, CGI and hands-free views and rescales the chart height. Last,
 * it pushes the params to the window manager for floatView.
 */
package app.worker;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import cn.cytenix.util.test.VoiceService;

public class MinimizeClickListener implements View.OnClickListener {
	public final ImageButton button;
	public final VoiceService service;

	public MinimizeClickListener(VoiceService service, ImageButton button) {
		this.service = service;
		this.button = button;
	}

	public void onClick(View v) {
		this.button.setSelected(!this.button.isSelected());

		// Minimized means half the screen width, pinned at the top-left corner, with the chart
		// height halved; the height in layoutParams is left as it was.
		if (this.button.isSelected()) {
			this.service.layoutParams.width = this.service.screenWidth / 2;
			this.service.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			this.service.layoutParams.x = 0;
			this.service.layoutParams.y = 0;
			this.service.contentView.setVisibility(View.GONE);
			this.service.cgiView.setVisibility(View.GONE);
			this.service.chartView.getLayoutParams().height =
					this.service.chartView.getLayoutParams().height / 2;
			if (this.service.handsFreeButton != null) {
				this.service.handsFreeButton.setVisibility(View.GONE);
			}
			this.service.windowManager.updateViewLayout(
					this.service.floatView, this.service.layoutParams);
			return;
		}

		// Restoring sets both dimensions to WRAP_CONTENT, centers the window and doubles the chart
		// height back.
		this.service.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		this.service.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.service.layoutParams.gravity = Gravity.CENTER;
		this.service.contentView.setVisibility(View.VISIBLE);
		this.service.cgiView.setVisibility(View.VISIBLE);
		this.service.chartView.getLayoutParams().height =
				this.service.chartView.getLayoutParams().height * 2;
		if (this.service.handsFreeButton != null) {
			this.service.handsFreeButton.setVisibility(View.VISIBLE);
		}
		this.service.windowManager.updateViewLayout(
				this.service.floatView, this.service.layoutParams);
	}
}

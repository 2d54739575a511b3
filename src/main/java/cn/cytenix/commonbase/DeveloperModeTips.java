/*
 * Shows a tip over the given activity by adding an inflated layout directly to its WindowManager
 * as a semi-transparent window at the top center. A boolean resource decides whether a long press
 * hides it.
 */
package cn.cytenix.commonbase;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.cytenix.dubhe.R;

public class DeveloperModeTips {
    public static void showDeveloperModeTips(Activity activity) {
        boolean enableLongClickClose = activity.getResources().getBoolean(R.bool.commonbase_enable_develop_mode_view_tips_long_click_close);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // FLAG_NOT_FOCUSABLE lets key input reach the activity underneath, and
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // This alpha applies to the whole window, content included.
        wmParams.alpha = 0.8f;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.mt_commonbase_layout_developermode_tips, null);
        if (enableLongClickClose) {
            view.setOnLongClickListener(v -> {
                // A long press only sets the view to GONE; the view stays attached to the window
                // manager.
                view.setVisibility(View.GONE);
                return true;
            });
        }
        // Each call adds a separate view, so calling this twice shows two tips.
        windowManager.addView(view, wmParams);
    }
}

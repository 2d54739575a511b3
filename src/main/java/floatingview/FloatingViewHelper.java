/*
 * Builds a floating view for an activity. The concrete class is named by a string resource and
 * created by reflection. It is then given a window manager, handler, screen size and window layout
 * before being added to the activity's window. Its starting position comes from the shared
 * FloatingViewConfig when position recording is on, and otherwise from the view's appearRight
 * choice. A click posts a FloatingViewClickEvent carrying the activity and view on the default
 * EventBus. On any creation failure the error is logged and null is returned.
 */
package floatingview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import codeversion.CodeVersionHelper;

import cn.cytenix.commonbase.floatingview.FloatingView;
import cn.cytenix.commonbase.floatingview.FloatingViewClickEvent;
import cn.cytenix.dubhe.R;

import app.core.DensityUtil2;
import app.core.AppLogger;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

public class FloatingViewHelper {

    /**
     * 创建悬浮球
     */
    public static FloatingView createFloatingView(Activity activity) {

        FloatingView floatingView=null;
        try {
            // The resource value is passed through CodeVersionHelper.resolveClassName before
            // lookup; the class must have a public constructor taking a single Context, which
            // receives the activity.
            Class<?> clazz = Class.forName(CodeVersionHelper.resolveClassName(activity, activity.getResources().getString(R.string.commonbase_floatingviewclass)));
            Class[] paramTypes = {Context.class};
            Constructor<?> cons = clazz.getConstructor(paramTypes);
            Object[] actualParams={activity};
            floatingView = (FloatingView)cons.newInstance(actualParams);
        } catch (Exception e) {
            AppLogger.error("jdoe","FloatingView的类名(R.string.commonbase_floatingviewclass)配置错误,请检查该类是否正确,并且继承FloatingView"+ Log.getStackTraceString(e));
            floatingView=null;
        }

        if(floatingView!=null) {
            floatingView.setActivity(activity);
            floatingView.windowManager = (WindowManager) floatingView.activity.getSystemService(
                    activity.WINDOW_SERVICE);

            floatingView.handler = new Handler();

            //获得屏幕的宽度
            floatingView.screenWidth = floatingView.windowManager.getDefaultDisplay().getWidth();
            floatingView.screenHeight = floatingView.windowManager.getDefaultDisplay().getHeight();

            //设置LayoutParams
            floatingView.layoutParams = new WindowManager.LayoutParams();
            // 类型（应用窗口）
            floatingView.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            floatingView.layoutParams.format = PixelFormat.RGBA_8888;
            floatingView.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // 不获取焦点且不受屏幕边界限制
            floatingView.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            // 指定透明度
            floatingView.layoutParams.alpha = floatingView.alphaStart;

            // 宽高均为View自适应大小
            floatingView.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            floatingView.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            if (FloatingViewConfig.getInstance().isRecordPosition()) { // 判断是否记录窗口位置
                floatingView.layoutParams.x = FloatingViewConfig.getInstance().getFloatingViewX();
                floatingView.layoutParams.y = FloatingViewConfig.getInstance().getFloatingViewY();
            } else {
                if (floatingView.appearRight) { // 判断新窗口出现的位置
                    // Width here is WRAP_CONTENT, which is -2. With a 1920-pixel screen height, y
                    // = (1920 + 2) / 10 * 9 = 192 * 9 = 1728, and x = screenWidth + 2; the integer
                    // division runs before the multiply.
                    floatingView.layoutParams.y = (floatingView.screenHeight - floatingView.layoutParams.width) / 10 * 9; // 竖排靠下显示,显示在窗口十分之九的位置
                    floatingView.layoutParams.x = floatingView.screenWidth - floatingView.layoutParams.width; // 横排靠右显示
                } else { // 窗口左侧
                    // x is left at its LayoutParams default of 0; for a height of 1920, y = 1922
                    // >> 1 = 961.
                    floatingView.layoutParams.y = (floatingView.screenHeight - floatingView.layoutParams.width) >> 1; // 竖排居中显示
                }
            }

            // 显示自定义View
            floatingView.windowManager.addView(floatingView, floatingView.layoutParams);
            // 获得最小滑动距离
            floatingView.touchSlop = DensityUtil2.dpToPx(floatingView.getContext(), 20.0F);
            floatingView.refreshTips();
            //默认先隐藏到屏幕边缘中
            floatingView.tipsView.setVisibility(View.INVISIBLE);
            floatingView.hide();

            // floatingView is assigned more than once, so the lambda needs this final copy to
            // capture it.
            final FloatingView clickedView=floatingView;
            floatingView.setOnClickListener((view) -> {
                FloatingViewClickEvent event = new FloatingViewClickEvent();
                event.setActivity(activity);
                event.setView(clickedView);
                EventBus.getDefault().post(event);

            });

            floatingView.show();
        }

        return floatingView;
    }
}

/*
 * A WebView subclass that swallows clicks and touches, so a page can be shown but not used.
 */
package cn.cytenix.mtnetrecordlib.component.websitetest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TWebView extends WebView {
    public TWebView(Context context, AttributeSet attr) {
        super(context, attr);
    }
    public TWebView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
    public TWebView(Context context) {
        super(context);
    }
    // 重写这个方法，屏蔽WebView的点击事件
    @Override
    public boolean performClick(){
        // Returns true to report the click as handled without running any click listener.
        return true;
    }
    // 重写这个方法，屏蔽WebView的触摸
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch before WebView sees it, so scrolling and link taps
        // never happen.
        return true;
    }
}

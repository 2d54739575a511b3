/*
 * Shows a full-width popup menu with two text items and a translucent dark mask window beneath it.
 * Both show methods first add the mask through WindowManager, using the anchor's window token, and
 * only then show the popup; dismiss removes the mask before closing the popup. Both items share
 * the one click listener passed in, so that listener has to tell them apart by view id.
 */
package cn.com.evberia.wifianalyzer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordezo.ftth.lib.R;

/**
 * 弹出更多菜单
 */
public class PopWinMore extends PopupWindow {
    /**
     * The Activity passed in; it is also used to create the mask view.
     */
    protected Context context;
    private View contentView;
    private WindowManager windowManager;
    /**
     * Null whenever no mask is attached; removeMask relies on this so that a second removal does
     * nothing.
     */
    private View maskView;

    public PopWinMore(final Activity context, View.OnClickListener listener) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the popup sets its own width and height below.
        contentView = inflater.inflate(R.layout.popwin_more, null);
        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with the background drawable set below, lets a touch outside the popup dismiss
        // it, which goes through the overridden dismiss and so removes the mask too.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x3CFFFFFF);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimTools);

        TextView tvOne = contentView.findViewById(R.id.tv_one);
        TextView tvTwo = contentView.findViewById(R.id.tv_two);

        tvOne.setOnClickListener(listener);
        tvTwo.setOnClickListener(listener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Adding the mask first places its window under the popup; the anchor's token ties the
        // mask to the same window.
        addMask(anchor.getWindowToken());
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        addMask(parent.getWindowToken());
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Builds a full-screen translucent panel window for the mask; a panel window needs the token
     * of the window it belongs to.
     */
    private void addMask(IBinder token) {
        //遮罩层控制
        WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams();
        layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutparams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutparams.format = PixelFormat.TRANSLUCENT;
        //添加到当前界面，位置在popupwindow的下面
        layoutparams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutparams.token = token;
        //实例化要添加的子View
        maskView = new View(context);
        maskView.setBackgroundColor(0x7F000000);
        maskView.setFitsSystemWindows(false);
        //设置按键监听
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //当点击返回键的时候执行
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMask();
                    return true;
                }
                return false;
            }
        });

        windowManager.addView(maskView, layoutparams);

    }

    private void removeMask() {
        if (maskView != null) {
            // Removes the view synchronously, then clears the reference to mark that no mask is
            // attached.
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    @Override
    public void dismiss() {
        // The mask is removed first, whether the popup is closed by code, by an outside touch or
        // by back.
        removeMask();
        super.dismiss();
    }
}

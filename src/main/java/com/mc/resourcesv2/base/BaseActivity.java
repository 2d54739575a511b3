/*
 * Base Activity for the app's screens. onCreate picks a blue or red theme from
 * ApplicationValue.isOperation, drops the window title and hides the soft keyboard on any
 * touch-down. Subclasses call setSdkTitle after setContentView to wire the title, back, close and
 * menu views that their layout provides. The class also manages two loading dialogs: a lazily
 * created one shown directly, and a sync one whose show and hide calls are posted to the main
 * thread. getJurisdiction turns a three-digit permission string into button visibility flags.
 * Small helpers show toasts and widen a view's touch area through a TouchDelegate.
 */
package com.mc.resourcesv2.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvibex.oss2.HomeActivity;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.view.LoadingDialog;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.HashMap;

public abstract class BaseActivity extends Activity {
    protected String baseTitleState = "";
    public Button main;
    /**
     * Never assigned in this class; setTitleText does nothing until a subclass sets it.
     */
    public TextView title;

    /**
     * loadingDialog is created once and reused; loadingSyncDialog is replaced on every sync show
     * and nulled on dismiss.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog loadingSyncDialog;


    //是否有哪些按钮
    public boolean isViInsertButton = false;
    /**
     * Written only by getJurisdiction; all three stay false until it runs.
     */
    public boolean isViUpdateButton = false;
    public boolean isViDeleteButton = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The theme is applied before any content view exists, so subclass layouts inflate with
        // it.
        if (ApplicationValue.isOperation) {
            setTheme(R.style.titlebarstyleblue);
        } else {
            setTheme(R.style.titlebarstylered);
        }
        // Must run before the content is set, i.e. before a subclass calls setContentView after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        keyboardDismiss();
    }

    /**
     * 设置标题
     */
    public void setSdkTitle(String title)
    {
        // Each view is looked up and null-checked, so layouts without some title views work;
        // called before setContentView, every lookup is null and nothing happens.
        if (findViewById(R.id.sdk_title) != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(title);
        }
        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeSdk();
                }
            });
        }
        if (findViewById(R.id.sdk_menu) != null)
        {
            findViewById(R.id.sdk_menu).setOnClickListener(new View.OnClickListener() {
                // In this overload the menu button gets an empty listener, so taps on it do
                // nothing.
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * 设置标题
     */
    public void setSdkTitle(String title,View.OnClickListener onClickListener)
    {
        if (findViewById(R.id.sdk_title) != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(title);
        }
        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeSdk();
                }
            });
        }
        if (findViewById(R.id.sdk_menu) != null)
        {
            // Same as the one-argument form except that the menu button uses the caller's
            // listener.
            findViewById(R.id.sdk_menu).setOnClickListener(onClickListener);
        }
    }

    /** 设置标题
     *
     * @param title
     * @param onClickListener
     * @param onClickListener1
     */
    public void setSdkTitle(String title,View.OnClickListener onClickListener,View.OnClickListener onClickListener1)
    {
        if (findViewById(R.id.sdk_title) != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(title);
        }
        if (findViewById(R.id.sdk_back) != null) {
            // Here back runs the caller's first listener instead of finish, and the menu runs the
            // second.
            findViewById(R.id.sdk_back).setOnClickListener(onClickListener);
        }
        if (findViewById(R.id.sdk_close) != null) {
            findViewById(R.id.sdk_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeSdk();
                }
            });
        }
        if (findViewById(R.id.sdk_menu) != null)
        {
            findViewById(R.id.sdk_menu).setOnClickListener(onClickListener1);
        }
    }

    /** 设置标题
     *
     * @param title
     * @param onClickListener
     * @param onClickListener1
     * @param onClickListener2
     */
    public void setSdkTitle(String title,View.OnClickListener onClickListener,View.OnClickListener onClickListener1,View.OnClickListener onClickListener2)
    {
        if (findViewById(R.id.sdk_title) != null) {
            ((TextView) findViewById(R.id.sdk_title)).setText(title);
        }
        if (findViewById(R.id.sdk_back) != null) {
            findViewById(R.id.sdk_back).setOnClickListener(onClickListener);
        }
        if (findViewById(R.id.sdk_close) != null) {
            // Argument order differs from the view order: the second listener goes to the menu and
            // the third to the close button.
            findViewById(R.id.sdk_close).setOnClickListener(onClickListener2);
        }
        if (findViewById(R.id.sdk_menu) != null)
        {
            findViewById(R.id.sdk_menu).setOnClickListener(onClickListener1);
        }
    }

    /**
     * 关闭Sdk
     */
    public void closeSdk()
    {
        Intent mainIntent = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, the activities above it are finished rather than
        // a new copy being stacked.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(mainIntent, 100);
    }

    /** 显示弹窗
     *
     * @param view
     */
    public void showPopupDialog(View view,String text,View.OnClickListener listener)
    {
        HashMap<String, Object> map = new HashMap<>();
        // The dialog gets a single menu entry whose "text" key holds the given text.
        map.put("text", text);
        PopupDialog dialog = new PopupDialog(this).setListener((popupWindow,text1)->
        {
            // The popup is dismissed first, then the caller's listener runs with a null view
            // argument.
            popupWindow.dismiss();
            if (listener != null)
            {
                listener.onClick(null);
            }
        });
        dialog.addMenu(map);
        dialog.showAsDropDown(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回功能
     */
    public void back_onc(View view) {
        finish();
    }

    /**
     * 第一次进入加载数据
     */
    public void init_VIEW() {

    }

    /**
     * 隐藏菜单栏
     */
    public void setRightView() {

    }

    /**
     * 设置顶部栏位右下角图标样式
     */

    public void setRightDownView() {

    }


    protected void setTitleText(int resId) {
        if (title != null) {
            title.setText(resId);
        }
    }

    protected void setTitleText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * 加载对话框
     */
    protected void showDialog()
    {
        // Repeated calls reuse the same dialog instead of stacking new ones.
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(this, "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载对话框
     */
    protected void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示或隐藏加载提示框
     */
    protected void showSyncDialog(boolean Showsl)
    {
        // Callable from any thread, because both branches only post work to the main looper.
        if (true == Showsl)
        {
            // Each call is posted to the main thread, so show and hide run in the order they
            // were requested.
            new Handler(Looper.getMainLooper()).post(()->showSyncDialog());
        }
        else
        {
            new Handler(Looper.getMainLooper()).post(()->dismissSyncDialog());
        }
    }

    /**
     * 显示加载提示框
     */
    private synchronized void showSyncDialog()
    {
        // Dismissing first ensures a repeated show replaces the earlier dialog, so at most one
        // sync dialog is visible.
        dismissSyncDialog();
        loadingSyncDialog = new LoadingDialog(this, "加载中...");
        loadingSyncDialog.show();
    }

    /**
     * 关闭加载提示框
     */
    private synchronized void dismissSyncDialog()
    {
        if (null != loadingSyncDialog)
        {
            loadingSyncDialog.dismiss();
            // Cleared so that a second dismiss does nothing.
            loadingSyncDialog = null;
        }
    }

    /**
     * 关闭键盘事件
     */
    protected void keyboardDismiss() {
        // The decor view's listener fires only for touches that child views do not consume.
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // Returning false below leaves the event unconsumed; on ACTION_UP the
                        // decor view's own click handling is triggered.
                        v.performClick();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Any view attached to the window can be passed; only its window token is used.
     */
    protected void hideSoftInputFromWindow(View v) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
        }

    }


    /**
     * 根据资源名称获取功能是否有哪些按钮
     * @param name
     */
    public void getJurisdiction(String name,boolean isupdate)
    {
        //用户编码为0时不显示任何按钮
        if(ApplicationValue.userCode.equals("0"))
        {
            isViInsertButton=false;
            isViUpdateButton=false;
            isViDeleteButton=false;
            return;
        }

        //根据map取出名称的权限值后，前面三位编码的值，再根据其来设置
        String result="000";
        // With no map, or no entry for name, result stays "000" and all three flags end false.
        if (ApplicationValue.tyk_qx_map!=null&& ApplicationValue.tyk_qx_map.get(name)!=null)
        {
            // The stored value's text must have at least three characters, or the substring calls
            // below throw.
            result=ApplicationValue.tyk_qx_map.get(name).toString();
        }
        //第一位表示是否有插入的权限
        isViInsertButton=result.substring(0,1).equals("1");
        //是否有删除的权限
        isViDeleteButton=result.substring(1,2).equals("1");
        //是否有修改的权限
        isViUpdateButton=result.substring(2,3).equals("1");
        //只要修改或者插入有一个值为1，那么就可以设置成可修改的编辑页面，修改或者插入两个都为0时，那么就是查看的
        if (isViUpdateButton==false&&isViInsertButton==false){
            isViUpdateButton=false;
        }else {
            // Update is enabled when either the insert or the update digit is set, e.g. "100"
            // gives true here.
            isViUpdateButton=true;
        }
        //是否要将页面当做是插入   or   修改  页面处理，有插入权限但无修改权限时不可修改
        if (isupdate==true)
        {
            // In update mode the raw update digit decides again: "100" with isupdate true ends
            // with update false, while "101" keeps it true.
            if (isViInsertButton==true && !result.substring(2,3).equals("1"))
                isViUpdateButton=false;
        }
    }

    //自定义Toast短提示
    public void showToast(String text)
    {
        // Toast.LENGTH_SHORT here and LENGTH_LONG below are the only difference between the two
        // helpers.
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }
    //自定义Toast长提示
    public void showLongToast(String text)
    {
        Toast.makeText(this,text,Toast.LENGTH_LONG).show();
    }



    /***
     * 用于增大ImageButton的可触摸的面积 上下左右
     */
    public void addDefaultScreenArea(final View parent, int top, int bottom, int left, int right) {

        ((View) parent.getParent()).post(new Runnable() {
            public void run() {

                // Runs once the containing view processes its queue, after layout, so the hit rect
                // reflects the view's laid-out position.
                Rect bounds = new Rect();

                parent.setEnabled(true);

                // Bounds are in the coordinates of the view's parent, the same space the
                // TouchDelegate is given in.
                parent.getHitRect(bounds);//获取原始控件位置

                // Margins are added outward in pixels, e.g. a hit rect with top 100 and bottom 150
                // and both margins 20 becomes 80 to 170.
                bounds.top -= top;//增大上边边距
                bounds.bottom += bottom;//增大下边边距
                bounds.left -= left;//增大左边边距
                bounds.right += right;//增大右边边距

                TouchDelegate touchDelegate = new TouchDelegate(bounds, parent);

                // A view holds a single TouchDelegate, so calling this for a second child of the
                // same container replaces the first one's enlargement.
                if (View.class.isInstance(parent.getParent())) {
                    ((View) parent.getParent()).setTouchDelegate(touchDelegate);//设置可点击时区大小
                }

            }
        });
    }

    /***
     * 用于增大ImageButton的可触摸的面积
     */
    public void addDefaultScreenArea(final View parent, double p) {

        // Each fractional margin is truncated toward zero, e.g. 12.7 becomes 12 px on every side.
        addDefaultScreenArea(parent, (int) p, (int) p, (int) p, (int) p);
    }

    /***
     * 用于增大ImageButton的可触摸的面积
     */
    public void addDefaultScreenArea(final View parent, int p) {

        // Applies the same pixel margin to all four sides.
        addDefaultScreenArea(parent, p, p, p, p);
    }


}

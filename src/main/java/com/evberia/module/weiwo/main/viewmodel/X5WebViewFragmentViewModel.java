/*
 * Handles the header actions for the fragment that hosts the X5 web view: an event that opens the
 * personal centre, a routed jump to the voice assistant, and a drop-down menu.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentTencentX5WebviewBinding;
import com.evberia.module.weiwo.main.model.X5WebViewFragmentModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

public class X5WebViewFragmentViewModel extends WeiWoBaseViewModel<WeiwoFragmentTencentX5WebviewBinding, X5WebViewFragmentModel> {

    public TopRightMenu mTopRightMenu;

    public X5WebViewFragmentViewModel(Application application) {
        super(application);
        model = new X5WebViewFragmentModel();
    }

    /**
     * 跳转到个人中心
     *
     * @param view
     */
    public void showMine(View view) {
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    /**
     * 跳转到语音助手页面
     *
     * @param view
     */
    public void jumpVoiceMain(View view) {
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity")
                .navigation();
    }

    /**
     * 添加top扩展菜单menu
     *
     * @param view
     */

    public void showTopRightMenu(View view) {

        // mTopRightMenu is not created in this class, so it must be assigned before this runs or
        // the call throws. The menu appears below the view, 285 pixels to the left.
        mTopRightMenu.showAsDropDown(view, -285, 0);
    }
}

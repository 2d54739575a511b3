/*
 * Handles the header actions of the manage fragment. The avatar tap posts an event, the voice
 * button opens a routed activity, and the menu button shows a drop-down menu.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentManageBinding;
import com.evberia.module.weiwo.main.model.WeiWoManageModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

public class WeiWoManageViewModel extends WeiWoBaseViewModel<WeiwoFragmentManageBinding, WeiWoManageModel> {

    public String weather;

    public String city;
    public String temperature;

    public TopRightMenu mTopRightMenu;

    public WeiWoManageViewModel(Application application) {
        super(application);
    }

    /**
     * 跳转到个人中心
     *
     * @param view
     */
    public void showMine(View view) {
        // Posts true on the livedatabus_weiwo_show_mine key; an observer of that key carries out
        // the switch to the personal centre.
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
        // A new menu is built on every tap from the context, which must be a WeiWoBaseActivity or
        // the cast throws. It is shown below the view, shifted 285 pixels to the left.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(view, -285, 0);
    }
}

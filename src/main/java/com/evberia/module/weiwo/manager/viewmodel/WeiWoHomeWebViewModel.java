/*
 * Click handlers for the home web page, bound through WeiwoFragmentHomeWebBinding. One handler
 * posts a true event on a LiveEventBus key, one opens a screen by ARouter path, and one builds and
 * shows the top right drop-down menu. None of them read the clicked view except the menu handler,
 * which anchors the popup to it.
 */
package com.evberia.module.weiwo.manager.viewmodel;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentHomeWebBinding;
import com.evberia.module.weiwo.manager.model.WeiWoHomeWebModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

/**
 * 首页
 */
public class WeiWoHomeWebViewModel extends WeiWoBaseViewModel<WeiwoFragmentHomeWebBinding, WeiWoHomeWebModel> {
    /**
     * Replaced with a new menu on every showTopRightMenu call; stays null until the first call.
     */
    public TopRightMenu mTopRightMenu;

    public WeiWoHomeWebViewModel(Application application) {
        super(application);
    }

    public void showMine(View view){
        // Any observer registered under this exact key string receives true; a typo on either side
        // silently breaks the link.
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }


    public void jumpVoiceMain(View view){
        // The path must match a route registered with ARouter, or navigation finds no target.
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
    }

    public void showTopRightMenu(View view) {
        // Throws ClassCastException when the inherited context is not a WeiWoBaseActivity, so this
        // view model must be created from such an activity.
        mTopRightMenu = TopMeanUtils.getMainTopMean(((WeiWoBaseActivity) context));
        // Passes an x offset of -100 and a y offset of 0, shifting the menu 100 units left of the
        // anchor's left edge.
        mTopRightMenu.showAsDropDown(view, -100, 0);
    }
}

/*
 * Click handlers for the mine web page. showMine posts true on the same LiveEventBus key the home
 * page uses. jumpVoiceMain opens the same ARouter path. showTopRightMenu builds a fresh top right
 * menu from the hosting activity and shows it under the clicked view.
 */
package com.evberia.module.weiwo.manager.viewmodel;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentMineWebBinding;
import com.evberia.module.weiwo.manager.model.WeiWoMineWebModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

/**
 * 我
 */
public class WeiWoMineWebViewModel extends WeiWoBaseViewModel<WeiwoFragmentMineWebBinding, WeiWoMineWebModel> {
    /**
     * Replaced on every showTopRightMenu call; null until the first one.
     */
    public TopRightMenu mTopRightMenu;

    public WeiWoMineWebViewModel(Application application) {
        super(application);
    }

    public void showMine(View view){
        // Same key string as the home page handler, so observers cannot tell which page sent the
        // event.
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }


    public void jumpVoiceMain(View view){
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
    }

    public void showTopRightMenu(View view) {
        // The inherited context must be a WeiWoBaseActivity, or the cast throws
        // ClassCastException.
        mTopRightMenu = TopMeanUtils.getMainTopMean(((WeiWoBaseActivity) context));
        // The -100 x offset moves the menu left of the anchor; the y offset of 0 keeps it directly
        // below.
        mTopRightMenu.showAsDropDown(view, -100, 0);
    }
}

/*
 * Backs a screen's click handlers: one posts an event asking for the mine page, one opens the
 * voice main screen through ARouter, and one drops down the top-right menu, alongside the cached
 * login info and weather, city and temperature strings.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentInnovateBinding;
import com.evberia.module.weiwo.main.model.WeiWoInnovateModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

public class WeiWoInnovateViewModel extends WeiWoBaseViewModel<WeiwoFragmentInnovateBinding, WeiWoInnovateModel> {
    public WeiWoInnovateViewModel(@NonNull Application application) {
        super(application);


    }

    public void showMine(View view) {
        // Posts true under the key "livedatabus_weiwo_show_mine"; observers of that key on
        // LiveEventBus react to it.
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    /**
     * Read once, when the view model is created.
     */
    public WeiWoLoginInfo weiWologinInfo = LocalConstants.getInstance().getWeiWoLoginInfo();//微窝用户缓存信息
    public String weather;
    public String city;
    public String temperature;
    public TopRightMenu mTopRightMenu;

    public void jumpVoiceMain(View view) {
        ARouter.getInstance().build("/voice/WeiWoVoiceMainActivity").navigation();
    }

    /**
     * 显示菜单栏
     *
     * @param view
     */
    public void showTopRightMenu(View view) {
        // context must be a WeiWoBaseActivity or the cast throws ClassCastException; the menu is
        // rebuilt on each call and shown below the anchor with an x offset of -100.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        mTopRightMenu.showAsDropDown(view, -100, 0);
    }
}

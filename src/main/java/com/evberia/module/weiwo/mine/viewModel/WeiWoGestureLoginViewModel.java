/*
 * Backs the gesture-login screen: the switch button checks a per-account flag in shared
 * preferences and opens the gesture setup screen only if a gesture password was set, otherwise it
 * shows a toast.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityGestureLoginBinding;
import com.evberia.module.weiwo.mine.model.WeiWoGestureLoginModel;

/**
 * @Description : 手势登录页面的ViewModel
 */
public class WeiWoGestureLoginViewModel extends WeiWoBaseViewModel<WeiwoActivityGestureLoginBinding, WeiWoGestureLoginModel> {
    public boolean selectTrue = false;
    public String handPass = null;
    public String account;
    public WeiWoGestureLoginViewModel(Application application) {
        super(application);
        account= WeiWoUserUtils.getAccount();

    }

    /**
     * 切换手势密码按钮点击事件
     *
     * @param view
     */
    public void chengeGestureLogin(View view) {
        String au = "share";
        // The flag lives in the "share" preference file under "isHandP" plus the account read in
        // the constructor, so each account keeps its own setting; the read also updates
        // selectTrue.
        selectTrue = SPCommon.getCommon(au).getBoolean("isHandP"+account);
        if (selectTrue) {
            // Opens the setup screen with this tag passed as an int extra.
            ARouter.getInstance().build("/mine/GestureSetActivity").withInt("GestureSetActivity_change_or_set_tag", 1332)
                    .navigation();
        } else {
            ToastCommon.getCommon().showShort("未设置手势密码！");
        }
    }

    public void faceLogin(View view) {
        //人脸登录
    }
}

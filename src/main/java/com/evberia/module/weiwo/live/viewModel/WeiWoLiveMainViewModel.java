/*
 * Click handlers for the live home page's entry buttons. Four of them (in progress, advance
 * notice, replay and start) are gated on the result flag, and when it is false they show only a
 * login-failure toast. The meeting and mine handlers ignore the flag and show a toast naming their
 * section.
 */
package com.evberia.module.weiwo.live.viewModel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLiveMainBinding;
import com.evberia.module.weiwo.live.model.WeiWoLiveMainModel;

public class WeiWoLiveMainViewModel extends WeiWoBaseViewModel<WeiwoActivityLiveMainBinding, WeiWoLiveMainModel> {
    //用于判断登录
    private boolean result;

    public WeiWoLiveMainViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 直播进行中
     **/
    public void liveBroadcastInProgress(View view) {
        // A false flag means the user is treated as not logged in, and the toast is the handler's
        // only effect.
        if (!result) {
            ToastCommon.getCommon().showShort("页面打开失败，可能是未登录账号或账号已失效。");
        }
    }

    /**
     * 会议直播
     **/
    public void liveMeeting(View view) {
        // Shows only a toast naming the section, with no login check.
        ToastCommon.getCommon().showShort("会议直播");
    }

    /**
     * 直播预告
     **/
    public void liveAdvance(View view) {
        if (!result) {
            ToastCommon.getCommon().showShort("页面打开失败，可能是未登录账号或账号已失效。");
        }
    }


    /**
     * 直播回放
     **/
    public void liveBack(View view) {
        if (!result) {
            ToastCommon.getCommon().showShort("页面打开失败，可能是未登录账号或账号已失效。");
        }
    }

    /**
     * 开启直播
     **/
    public void liveStart(View view) {
        if (!result) {
            ToastCommon.getCommon().showShort("页面打开失败，可能是未登录账号或账号已失效。");
        }
    }

    /**
     * 我的
     **/
    public void liveMine(View view) {
        ToastCommon.getCommon().showShort("我的");
    }
}

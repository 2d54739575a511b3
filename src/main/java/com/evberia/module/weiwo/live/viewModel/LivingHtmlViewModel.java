/*
 * Holds per-screen state for the living-room page bound to WeiwoActivityLivingHtmlBinding: a
 * full-screen flag, a start time, a URL and the room info bean. The constructor only attaches an
 * empty LivingHtmlModel.
 */
package com.evberia.module.weiwo.live.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.LivingRoomInfoBean;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLivingHtmlBinding;
import com.evberia.module.weiwo.live.model.LivingHtmlModel;

public class LivingHtmlViewModel extends WeiWoBaseViewModel<WeiwoActivityLivingHtmlBinding, LivingHtmlModel> {

    public boolean fullScreen;                  //是否全屏
    public long startTime;                      //开始直播时间
    /**
     * Public and never set here; no method in this class reads or writes url, fullScreen,
     * startTime or livingRoomInfoBean.
     */
    public String url;
    public LivingRoomInfoBean livingRoomInfoBean;

    public LivingHtmlViewModel(@NonNull Application application) {
        super(application);
        model = new LivingHtmlModel();
    }

}

package com.evberia.module.weiwo.base.utils;

import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;

/**
 * 当前登录用户的信息，取自 LocalConstants 里的登录信息
 */
public class WeiWoUserUtils {

    /**
     * @return 登录账号，未登录时为 null
     */
    public static String getAccount() {
        WeiWoLoginInfo loginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    /**
     * @return 登录用户 id，未登录时为 null
     */
    public static String getUserId() {
        WeiWoLoginInfo loginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        return loginInfo == null ? null : loginInfo.getUser_id();
    }
}

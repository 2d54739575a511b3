/*
 * Returns SPUtils instances typed as SPInterface: the default one, or the one SPUtils returns for
 * a given user id.
 */
package com.evberia.lib.common.sp;

import com.evberia.lib.common.sp.spUtils.SPUtils;

public class SPCommon {

    public static SPInterface getCommon () {
        return SPUtils.getInstance();
    }

    public static SPInterface getCommon (String userId) {
        return SPUtils.getInstance(userId);
    }

}

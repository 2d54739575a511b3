/*
 * Hands out the shared DisplayUtils singleton typed as DisplayInterface.
 */
package com.evberia.lib.common.screen;

import com.evberia.lib.common.screen.displayUtils.DisplayUtils;

public class DisplayCommon {

    public static DisplayInterface getCommom () {
        return DisplayUtils.getInstance();
    }
}

/*
 * Returns the StringUtils singleton typed as StringInterface.
 */
package com.evberia.lib.common.string;

import com.evberia.lib.common.string.stringUtils.StringUtils;

public class StringCommon {
    public static StringInterface getCommom () {
        return StringUtils.getInstance();
    }
}

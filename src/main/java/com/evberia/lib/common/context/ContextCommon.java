/*
 * Returns ContextUtils.getInstance() as the ContextInterface that callers use for context helpers.
 */
package com.evberia.lib.common.context;

import com.evberia.lib.common.context.contextUtils.ContextUtils;

public class ContextCommon {

    public static ContextInterface getCommom(){
        return ContextUtils.getInstance();
    }
}

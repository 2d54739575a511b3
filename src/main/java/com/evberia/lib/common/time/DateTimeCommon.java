/*
 * Exposes ToolDateTime.getInstance() typed as DateTimeInterface, so callers use the date helpers
 * without naming the implementation.
 */
package com.evberia.lib.common.time;

import com.evberia.lib.common.time.toolDateTime.ToolDateTime;

public class DateTimeCommon {
    public static DateTimeInterface getCommom() {
        return ToolDateTime.getInstance();
    }
}

package org.xutils.common.util;

import android.content.res.Resources;

/**
 * Stand-in for xUtils3: dp to pixel conversion with the screen's density.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

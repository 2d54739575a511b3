package com.mc.resourcesv2.auto.generatorplan;

import android.content.Context;

import com.mc.resourcesv2.utils.ValueUtil;

/**
 * Unit conversions for the map and panel screens; dp2px is ValueUtil's.
 */
public class ConvertUtils {

    public static int dp2px(Context context, float dp) {
        return ValueUtil.dp2px(context, dp);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

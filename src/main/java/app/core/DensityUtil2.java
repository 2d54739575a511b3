package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels with the display density.
 */
public class DensityUtil2 {
    /**
     * Density of the device's display, pixels per dp.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}

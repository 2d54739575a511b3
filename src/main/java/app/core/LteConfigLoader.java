/*
 * Reads LTE display settings through Loader.loadClass. Each method names a method on
 * ILteSpecialTypeConfigUtil in the utils library. The two queries turn the returned object into a
 * boolean, defaulting to false, and initLteConfig ignores the result.
 */
package app.core;

import android.content.Context;

import cn.cytenix.loader.Loader;
import cn.cytenix.util.UtilsLibLoader;

public class LteConfigLoader {

    public static boolean isHuaweiLteSnrDontNeed() {
        // Unlike the other two calls, this one passes a null Context.
        Object obj = Loader.loadClass(null, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ILteSpecialTypeConfigUtil", "huaweiLteSnrDontNeedByTen", null);
        return ValueConverter.toBoolean(obj, false);
    }

    public static boolean is23GLayoutShown(Context ctx) {
        Object obj = Loader.loadClass(ctx, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ILteSpecialTypeConfigUtil", "isShow23GLayout", null);

        return ValueConverter.toBoolean(obj, false);
    }

    public static void initLteConfig(Context ctx) {
        Loader.loadClass(ctx, UtilsLibLoader.utilsLibName, "cn.cytenix.encutils.ILteSpecialTypeConfigUtil", "initConfig", null);
    }
}

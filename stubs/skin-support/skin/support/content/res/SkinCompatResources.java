/*
 * Stand-in for Android-skin-support: skin resource lookup. With no skins loaded, every lookup
 * passes straight through to the app's own resources and theme; calls without a context use the
 * running application.
 */
package skin.support.content.res;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public int getColor(int resId) {
        return getColor(application(), resId);
    }

    public ColorStateList getColorStateList(int resId) {
        return getColorStateList(application(), resId);
    }

    public Drawable getDrawable(int resId) {
        return getDrawable(application(), resId);
    }

    /** The skin's replacement for resId; 0 because no skin is loaded. */
    public int getTargetResId(Context context, int resId) {
        return 0;
    }

    private static Context application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}

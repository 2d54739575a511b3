// Stand-in for the operator one-tap login SDK (com.sdk): SDK settings, read from the
// "sdk_settings" preferences (the default when a setting is not there).
package com.sdk.settings;

import android.content.Context;

public class SettingsUtil {
    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences("sdk_settings", Context.MODE_PRIVATE).getInt(key, defValue);
    }
}

// Stand-in for the operator one-tap login SDK (com.sdk): helpers. The stand-in keeps no sign-in
// cache (see CacheManager), so there is nothing to clear.
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    public static void clearCache(Context context) {
    }
}

/*
 * Implements NetworkConfig from an Android Context. The short constructor supplies 5000 and 20000
 * as the default timeouts.
 */
package network;

import android.content.Context;

public class AppContextTimeouts implements NetworkConfig {

    public AppContextTimeouts(Context appContext) {
        this(appContext, 5000, 20000);
    }

    // 超时参数目前未被使用，这里只取一次应用上下文
    public AppContextTimeouts(Context appContext, int defaultConnectTimeout, int defaultReadTimeout) {
        appContext = appContext.getApplicationContext();
    }
}

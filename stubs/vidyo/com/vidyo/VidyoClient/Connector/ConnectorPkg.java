// Stand-in for the Vidyo.io client SDK: the package set-up. There is no media engine to load here,
// so initialising always succeeds and the UI context is not needed.
package com.vidyo.VidyoClient.Connector;

import android.content.Context;

public class ConnectorPkg {
    public static void setApplicationUIContext(Context context) {
    }

    public static boolean initialize() {
        return true;
    }
}

// Stand-in for zxing-lite: the scanner's camera. No camera is opened here, so it gives no preview
// frames and has no torch to switch.
package com.google.zxinglite.client.android.camera;

import android.content.Context;

public class CameraManager {
    public CameraManager(Context context) {
    }

    /** Switches the torch on or off (there is none here). */
    public void flashHandler() {
    }
}

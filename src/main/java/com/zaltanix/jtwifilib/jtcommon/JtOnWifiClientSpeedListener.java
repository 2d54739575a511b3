package com.zaltanix.jtwifilib.jtcommon;

import com.zaltanix.jtwifilib.jtcommon.model.JtSpeedParams;

/**
 * Wi-Fi speed test events (XWIFI.start), delivered on the test's own thread; each does nothing
 * unless overridden.
 */
public class JtOnWifiClientSpeedListener {

    /**
     * The test could not run or was cut off.
     */
    public void filed(String message) {
    }

    /**
     * One sample: the speed now and the maximum, minimum and average so far (Mbit/s), with the KB
     * received so far.
     */
    public void onWifiSpeed(float speed, int sumKB, String max, String min, String anverage) {
    }

    /**
     * The test has ended with this result.
     */
    public void success(JtSpeedParams jtSpeedParams) {
    }
}

package app.collect2;

import com.baidu.location.BDLocation;

import java.util.Map;

import app.voicetest.WifiLocator;

/**
 * Base of the collect servers (NetworkTestManager, MTNRBaseCellCollectServer and the tests built
 * on it). It declares the steps a server may fill in; each does nothing here.
 */
public abstract class CollectServerBase {

    /**
     * Preparation before collecting starts.
     */
    public void prepare() {
    }

    /**
     * Runs the server's own test once collecting has started.
     */
    public void performTest() {
    }

    /**
     * A new Baidu location fix.
     */
    public void onLocation(BDLocation location) {
    }

    /**
     * New Wi-Fi readings of the server's WifiLocator.
     */
    public void onWifiInfo(WifiLocator wifiInfo) {
    }

    /**
     * Adds the running speed test's current speed to a record's extra parameters.
     */
    public void putSpeedParams(Map<String, Object> extra) {
    }
}

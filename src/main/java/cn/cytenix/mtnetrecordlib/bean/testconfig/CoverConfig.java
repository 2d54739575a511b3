/*
 * Serializable holder for four integer coverage-test settings (display refresh, collection
 * frequency, signal valid length, shown location inaccuracy), with plain getters and setters and
 * no validation.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

import java.io.Serializable;

public class CoverConfig implements Serializable {
    /** 界面显示频率 */
    private int interfaceRefreshFreq;
    /** 采集频率 */
    private int collectFreq;
    /** 信号有效长度 */
    private int signalValidLength;
    /** 界面显示定位偏差 */
    private int showLocationInaccuracy;
    public int getCollectFreq() {
        return collectFreq;
    }
    public int getInterfaceRefreshFreq() {
        return interfaceRefreshFreq;
    }
    public int getShowLocationInaccuracy() {
        return showLocationInaccuracy;
    }
    public int getSignalValidLength() {
        return signalValidLength;
    }
    public void setCollectFreq(int collectFreq) {
        this.collectFreq = collectFreq;
    }
    public void setInterfaceRefreshFreq(int interfaceRefreshFreq) {
        this.interfaceRefreshFreq = interfaceRefreshFreq;
    }
    public void setShowLocationInaccuracy(int showLocationInaccuracy) {
        this.showLocationInaccuracy = showLocationInaccuracy;
    }
    public void setSignalValidLength(int signalValidLength) {
        this.signalValidLength = signalValidLength;
    }
    /**
     * All four parameters are ints in the order refresh, collect, valid length, inaccuracy;
     * swapping two arguments still compiles, so callers must keep this order.
     */
    public CoverConfig(int interfaceRefreshFreq, int collectFreq, int signalValidLength, int showLocationInaccuracy) {
        this.interfaceRefreshFreq = interfaceRefreshFreq;
        this.collectFreq = collectFreq;
        this.signalValidLength = signalValidLength;
        this.showLocationInaccuracy = showLocationInaccuracy;
    }

    /**
     * Leaves every field at 0; callers fill the values through the setters.
     */
    public CoverConfig() {

    }


}

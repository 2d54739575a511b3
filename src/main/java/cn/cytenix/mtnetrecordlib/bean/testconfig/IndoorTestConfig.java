/*
 * Lazily created singleton holding the indoor collection interval in seconds together with its
 * allowed range, plus a flag for showing the centre point in area tests. An accepted setFrequency
 * also pushes the interval, converted to milliseconds, into CollectConfig's collect interval and
 * refresh time; that setter is the only link between the two configs.
 */
package cn.cytenix.mtnetrecordlib.bean.testconfig;

public class IndoorTestConfig {
    private static IndoorTestConfig instance;
    /** 采集间隔(秒)及其上下限 */
    private float frequency = 0.5f, maxFrequency = 2f, minFrequency = 0.1f;
    /** 连片测试时是否显示中心点 */
    private boolean isManualTestShowMiddlePoint = false;

    public static IndoorTestConfig getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null)
            instance = new IndoorTestConfig();
        return instance;
    }

    public float getFrequency() {
        return frequency;
    }

    public float getMaxFrequency() {
        return maxFrequency;
    }

    public float getMinFrequency() {
        return minFrequency;
    }

    /**
     * 连片测试时是否显示中心点,默认为false
     */
    public boolean isShowManualTestMiddlePoint() {
        return isManualTestShowMiddlePoint;
    }

    public IndoorTestConfig setFrequency(float frequency) {
        // Bounds are inclusive, so 0.1 and 2 are accepted; out-of-range values, and NaN since both
        // comparisons are false, are ignored without error and leave both this object and
        // CollectConfig unchanged.
        if (!(frequency <= maxFrequency && frequency >= minFrequency))
            return this;
        this.frequency = frequency;
        // Converts seconds to milliseconds with truncation: 0.5 becomes 500 and 1.25 becomes 1250,
        // written to both CollectConfig values.
        CollectConfig.getInstance().setCollectTimeInterval((int) (frequency * 1000)).setCollectRefreshTime((int) (frequency * 1000));
        return this;
    }

    public void setManualTestShowMiddlePoint(boolean isManualTestShowMiddlePoint) {
        this.isManualTestShowMiddlePoint = isManualTestShowMiddlePoint;
    }

    public IndoorTestConfig setMaxFrequency(float maxFrequency) {
        // The current frequency is not rechecked, so it can lie outside the new range until the
        // next setFrequency call.
        this.maxFrequency = maxFrequency;
        return this;
    }

    public IndoorTestConfig setMinFrequency(float minFrequency) {
        this.minFrequency = minFrequency;
        return this;
    }
}

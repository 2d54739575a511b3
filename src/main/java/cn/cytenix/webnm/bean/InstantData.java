/*
 * Mutable holder for one progress snapshot of a running test: current size, current and average
 * speed, network type, delay, elapsed time, progress, timestamp and test type. Setters fill it in,
 * and generalDataMap packs six of those fields into a map with fixed keys. Delay, timestamp and
 * test type stay out of the map and are reached only through their getters.
 */
package cn.cytenix.webnm.bean;

import android.util.ArrayMap;

import java.util.Map;

public class InstantData {

    private long curSize;

    private long speed;
    private long averSpeed;
    private String networkType;
    private int delay;
    //持续时长
    private int time = 0;
    private int progress;
    private long timeStamp;
    private String testType = "";

    /**
     * Builds a new ArrayMap on each call, boxing the numbers: progress 40 becomes an Integer 40
     * and speed 1024 becomes a Long 1024. networkType is null in the map if it was never set.
     */
    public Map<String, Object> generalDataMap() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("currentSize", curSize);
        map.put("progress", progress);
        map.put("currentSpeed", speed);
        map.put("averSpeed", averSpeed);
        map.put("currentDuration", time);
        map.put("networkType", networkType);
        return map;
    }

    public long getAverSpeed() {
        return averSpeed;
    }

    public float getCurSize() {
        return curSize;
    }

    public int getDelay() {
        return delay;
    }

    public String getNetworkType() {
        return networkType;
    }

    public float getProgress() {
        return progress;
    }

    public long getSpeed() {
        return speed;
    }

    public String getTestType() {
        return testType;
    }

    public int getTime() {
        return time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setAverSpeed(long averSpeed) {
        this.averSpeed = averSpeed;
    }

    public void setCurSize(long curSize) {
        this.curSize = curSize;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}

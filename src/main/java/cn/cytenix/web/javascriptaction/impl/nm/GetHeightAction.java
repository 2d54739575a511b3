/*
 * Streams an altitude estimate derived from the barometric pressure sensor to the web page. The
 * "start" and "stop" actions toggle isStart and register or unregister the listener. Each pressure
 * reading is converted to a height and added to a small sliding window. The window's average is
 * sent after every event. If the device has no pressure sensor, a single response carries "无" in
 * place of a number.
 */
package cn.cytenix.web.javascriptaction.impl.nm;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;

import java.util.ArrayList;
import java.util.List;

import web.hybrid.HybridResponse;

import app.files.FileUtilsHelper;

import org.json.JSONObject;

/**
 * 获取海拔高度
 */
public class GetHeightAction extends MtJavaScriptAction {

    /**
     * Gates the listener so events after "stop" or onDestroy send nothing.
     */
    private boolean isStart = false;

    private SensorManager mPressureSensorManager;

    private Sensor mPressureSensor;

    /**
     * Sliding window of recent heights, filled by the listener and read by getRecentAvgAltitude.
     */
    private List<Float> altitudes = new ArrayList<>();

    private SensorEventListener pressureSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if(!isStart){
                return;
            }
            // 检查传感器类型是否为压力传感器
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {

                // Trims before adding, so the window holds at most 11 values: 11 entries drop to
                // 10, and the new reading brings it back to 11.
                if(altitudes.size() > 10){
                    altitudes.remove(0);
                }
                float altitudeInMeters;
                double pressureInPa = event.values[0];
                //如果值大于9999，说明单位为Pa，换算为hPa
                if (pressureInPa > 9999) {
                    // Readings above 9999 are taken as Pa and scaled to hPa: 101325 becomes
                    // 1013.25.
                    pressureInPa = pressureInPa / 100;
                }
                //通过压力值计算海拔高度
                double seaLevelPressureInPa = 1013.25; // 海平面标准气压，单位：hPa
                // The reference pressure is 1013.25 hPa. A reading equal to it gives 0, and lower
                // pressure gives a positive height. The magnitude comes from the 4.433E07 factor.
                altitudeInMeters = (float) (4.433E07 * (1 - Math.pow(pressureInPa / seaLevelPressureInPa, 0.00019029495718363463)));
                altitudes.add(altitudeInMeters);
            }
            // Placed outside the type check, so any event from this listener sends the current
            // average, which is 0 while the window is empty.
            float avgHeight = getRecentAvgAltitude();
            HybridResponse mRes = buildWebResponseMessageForH5();
            mRes.putData("height", avgHeight);
            AppLogger.info(TAG, " , 海拔：" + avgHeight);
            callMtJavaScriptOnUiThread(mRes); //主线程中回调
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            AppLogger.debug(TAG, "pressureSensorEventListener onAccuracyChanged");

        }
    };

    /**
     * The manager and sensor are cached after the first lookup.
     */
    private void registerSensor(){
        // 初始化气压传感器
        if (mPressureSensorManager == null) {
            mPressureSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (mPressureSensor == null) {
            mPressureSensor = mPressureSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        }
        // 注册监听器
        mPressureSensorManager.registerListener(pressureSensorEventListener, mPressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // The null check happens after registration, and an absent sensor produces the text reply
        // instead of a height.
        if (mPressureSensor == null) {
            // 气压传感器不可用
            sendErrorResultToWeb("无");
        }
    }

    /**
     * Uses the same "height" key as normal readings, but with a string value.
     */
    private void sendErrorResultToWeb(String errorStr) {
        HybridResponse mRes = buildWebResponseMessageForH5();
        mRes.putData("height", errorStr);
        AppLogger.info(TAG, " , 海拔：" + errorStr);
        callMtJavaScriptOnUiThread(mRes); //主线程中回调
    }

    private void unregisterSensor() {
        if (mPressureSensorManager == null) {
            return;
        }
        try {
            mPressureSensorManager.unregisterListener(pressureSensorEventListener, mPressureSensor);
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }

    /**
     * Averages a snapshot copy of the window. For readings 10, 12 and 14 it returns 12; an empty
     * window gives 0.
     */
    public float getRecentAvgAltitude() {
        List<Float> recentAltitudes = new ArrayList<>();
        recentAltitudes.addAll(altitudes);
        float sum = 0;
        for (int i = 0; i < recentAltitudes.size(); i++) {
            sum += recentAltitudes.get(i);
        }
        return recentAltitudes.isEmpty() ? 0 : sum / recentAltitudes.size();
    }

    @Override
    public String getMethodName() {
        return "getHeight";
    }

    @Override
    public void onDestroy() {
        // isStart is cleared before unregistering so any event still being delivered sends
        // nothing.
        isStart = false;
        unregisterSensor();
        super.onDestroy();
    }

    @Override
    public void run() {

        JSONObject jRecordJson = getRequestParam().params;
        String action = jRecordJson.optString("action");

        // Any other action value is ignored without a response.
        if ("start".equals(action)) {
            isStart = true;
            registerSensor();
        } else if ("stop".equals(action)) {
            isStart = false;
            unregisterSensor();
        }
    }
}

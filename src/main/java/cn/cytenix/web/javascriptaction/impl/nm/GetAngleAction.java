/*
 * Streams the phone's azimuth and a shifted pitch angle to the web page from the orientation
 * sensor. The "start" action sets isStart and registers the listener, and "stop" clears it and
 * unregisters; onDestroy also unregisters. Every sensor event received while started sends its own
 * response, so the web receives a continuous series of callbacks rather than a single answer.
 */
package cn.cytenix.web.javascriptaction.impl.nm;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.AppLogger;

import web.hybrid.HybridResponse;

import app.files.FileUtilsHelper;

import org.json.JSONObject;

/**
 * 获取手机方位角和下倾角
 *
 */
public class GetAngleAction extends MtJavaScriptAction {

    /**
     * Checked in the listener so events that arrive after "stop" are dropped even before
     * unregistration takes effect.
     */
    private boolean isStart = false;
    private SensorManager sensorManager;
    private Sensor mOrientationSensor;

    /**
     * Kept as one final instance, because unregisterListener must receive the same object that was
     * registered.
     */
    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if(!isStart){
                return;
            }
            if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
                return;
            }
            float angle = event.values[SensorManager.DATA_X]; //方位角
            float tiltAngle = event.values[SensorManager.DATA_Y]; //下倾角
            //  -180° < pitch < 180°,-90° < roll < 90°
            tiltAngle += 90; //将值偏移90度
            // Pitch is shifted by 90° and wrapped back into −180..180. For example −45 becomes 45,
            // and 120 becomes 210, which wraps to −150.
            if(tiltAngle < -180){
                tiltAngle += 360;
            }else if(tiltAngle > 180){
                tiltAngle -= 360;
            }

            // Each event produces one response with both angles.
            HybridResponse mRes = buildWebResponseMessageForH5();
            mRes.putData("directionAngle", angle);
            mRes.putData("downwardAngle", tiltAngle);
            AppLogger.info(TAG, hashCode() + ",方位角：" + angle
                   + ",下倾角：" + tiltAngle);
            callMtJavaScriptOnUiThread(mRes);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            AppLogger.debug(TAG, "onAccuracyChanged");
        }
    };

    private void registerSensor() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (mOrientationSensor == null) {
            mOrientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        // The manager and sensor are looked up once and reused; each "start" registers again at UI
        // rate.
        sensorManager.registerListener(sensorEventListener, mOrientationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    private void unregisterSensor() {
        if (sensorManager == null) {
            return;
        }
        try {
            // Exceptions here are only logged, so stopping or destroying never fails the action.
            sensorManager.unregisterListener(sensorEventListener, mOrientationSensor);
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no further events reach the web.
        unregisterSensor();
    }

    @Override
    public String getMethodName() {
        return "getAngle";
    }

    @Override
    public void run() {
        JSONObject jRecordJson = getRequestParam().params;
        String action = jRecordJson.optString("action");

        if ("start".equals(action)) {
            isStart = true;
            registerSensor();
        } else if ("stop".equals(action)) {
            isStart = false;
            unregisterSensor();
        }
    }
}

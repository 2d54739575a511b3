/*
 * Uploads the device position every 30 seconds for as long as the service exists. A repeating
 * countdown started in onCreate calls sendLocation each time it finishes and then restarts itself,
 * and onDestroy cancels it. Bound clients reach the instance through the binder and set the work
 * order id and mark type, which each upload reads at send time.
 */
package com.mc.resourcesv2.auto.scene.three.stare.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadLocationService extends Service {
    private CountDownTimer timer;
    private String workOrderId;
    private String markType;

    @Override
    public IBinder onBind(Intent intent) {
        return new UploadLocationBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only onFinish matters because the 1-second ticks do nothing, so this acts as a 30-second
        // repeating timer.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                sendLocation();
                // Restarting from onFinish is what makes the upload repeat; without it only one
                // upload would happen.
                timer.start();
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    public class UploadLocationBinder extends Binder {
        public UploadLocationService getService() {
            return UploadLocationService.this;
        }
    }

    private void sendLocation() {
        // The request body is a list holding a single record built from the current fields and
        // location.
        ArrayList<HashMap<String, Object>> param = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("markOrderId", workOrderId);
        map.put("markType", markType);
        map.put("insTime", TimeUtils.getTodayNowTime());
        map.put("lon", App.getLocation().longitude);
        map.put("lat", App.getLocation().latitude);
        param.add(map);

        HttpUtils.post("http://203.0.113.12:8951/increase-passive-res-manage/", "router/upload", param);
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }
}

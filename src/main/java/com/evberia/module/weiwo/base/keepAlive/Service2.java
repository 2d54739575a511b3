/*
 * Started-only service that moves itself to the foreground on each start and returns null from
 * onBind.
 */
package com.evberia.module.weiwo.base.keepAlive;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class Service2 extends Service {

    NotificationManager manager;
    Notification notification;
    private final static int NOTIFY_ID = 100;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        // Promotes the service to the foreground under notification id 100 on every start command.
        startForeground(NOTIFY_ID, notification);
        // Not sticky: if the system kills the service, it is not recreated until a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    private void showNotification() {

    }


}

package cn.cytenix.util.test;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.core.AppLogger;
import app.worker.FtpListener;
import ftp.FtpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Service that keeps the FTP clients in use. onBind hands out the same LocalBinder on every call.
 */
public class FtpTestService extends Service {

    public class LocalBinder extends Binder {
    }

    public Vector<FtpClient> ftpClients;
    public LocalBinder binder;
    public boolean isFinishDown = true;
    Vector<Long> sizeVector = new Vector<>();
    List<Double> rsrqList = new ArrayList<>();
    List<Integer> rsrqIntervalList = new ArrayList<>();
    List<Long> secondTimeList = new ArrayList<>();
    List<Long> downloadSizeList = new ArrayList<>();
    /**
     * Bounded to 20 entries and static, so it is shared by every instance.
     */
    public static LinkedBlockingQueue<String> callQueueList = new LinkedBlockingQueue<>(20);

    static AtomicInteger totalRsrp = new AtomicInteger();
    static AtomicInteger totalCnt = new AtomicInteger();

    public void addOnFtpListener(FtpListener ftpListener) {
    }

    @Override
    public void onCreate() {
        AppLogger.info("jdoe", "FtpTestService onCreate>>>>");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY: if the process is killed, the system recreates the service and calls this
        // again with a null intent.
        return Service.START_STICKY;
    }

    /**
     * The flag is set before disconnecting. Disconnect and stopSelf sit in separate tries so a
     * failure in one does not skip the other.
     */
    @Override
    public void onDestroy() {
        try {
            AppLogger.info("jdoe", "stopTest:" + "isFinishDown:" + isFinishDown);
            isFinishDown = true;
            disconnectAllFtp();
        } catch (Exception e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
        try {
            stopSelf();
        } catch (Exception e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Set in the constructor so ftpClients and binder are non-null before any lifecycle callback.
     */
    public FtpTestService() {
        ftpClients = new Vector<>();
        binder = new LocalBinder();
    }

    /**
     * Only clients that are connected and logged in get disconnect; others are just logged. If a
     * disconnect throws, clear is skipped and every client stays in the list.
     */
    public final void disconnectAllFtp() {
        AppLogger.info("jdoe", "retrieveFtpClient");
        try {
            for (int i = 0; i < ftpClients.size(); i++) {
                if (ftpClients.get(i) != null && ftpClients.get(i).isConnected() && ftpClients.get(i).isLoggedIn()) {
                    ftpClients.get(i).disconnect();
                    AppLogger.info("jdoe", "完成断开ftp连接" + i);
                } else {
                    AppLogger.info("jdoe", "该ftp已断开" + i);
                }
            }
            ftpClients.clear();
        } catch (Exception e) {
            AppLogger.error("jdoe", Log.getStackTraceString(e));
        }
    }

}

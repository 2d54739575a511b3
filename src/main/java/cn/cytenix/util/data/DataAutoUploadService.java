package cn.cytenix.util.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import cn.cytenix.util.TelephonyInfo;
import cn.cytenix.util.ScreenUtil2;

import app.core.AppLogger;

public class DataAutoUploadService extends Service{

    public static final int UPLOADTYPE_WIFI=0;

    public int networkType=0;//上传方式

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public TelephonyManager telephonyManager=null;

    public PhoneStateListener phoneStateListener=new PhoneStateListener() {

        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
            AppLogger.info("awen", "=====================onDataConnectionStateChanged============"+DataAutoUploadService.class.getName());
            checkUpload();
            super.onDataConnectionStateChanged(state, networkType);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            AppLogger.info("awen", "=====================onSignalStrengthsChanged============"+DataAutoUploadService.class.getName());

            if(lastStartTime==-1 ||
                    SystemClock.elapsedRealtime()-lastStartTime>=5*60*1000){
                checkUpload();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("anwe", "DataAutoUploadService 启动");

        // 取得相关系统服务
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 监听信号强度和数据连接状态
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    public long lastStartTime=-1;
    public final void checkUpload(){
        AppLogger.info("awen", "=====================checkUpload============"+DataAutoUploadService.class.getName());
        if(TelephonyInfo.getNetworkType(this).equals("WIFI")){
            startUpload();
        }else if(networkType==1){ // 1: 非WIFI时也上传
            startUpload();
        }else{
            if(ScreenUtil2.isServiceRunning(this, CheckforuploadService.class.getName())){
                AppLogger.error("awen","停止数据上传服务");
                Intent intent=new Intent(this,CheckforuploadService.class);
                stopService(intent);
            }
        }
    }

    public final void startUpload(){
        if(!ScreenUtil2.isServiceRunning(this, CheckforuploadService.class.getName())){
            AppLogger.error("awen","启动数据上传服务");
            Intent intent=new Intent(this,CheckforuploadService.class);
            lastStartTime=SystemClock.elapsedRealtime();
            startService(intent);
        }
    }

    @Override
    public void onDestroy() {
        AppLogger.info("anwe", "DataAutoUploadService 停止");
        if(telephonyManager!=null && phoneStateListener!=null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null && intent.hasExtra("NETWORKTYPE")){
            networkType=intent.getIntExtra("NETWORKTYPE", UPLOADTYPE_WIFI);
        }
        AppLogger.info("awen", "上传方式:"+networkType);
        checkUpload();
        return Service.START_NOT_STICKY;
    }

}

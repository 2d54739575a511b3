/*
 * Started service that, on creation, runs loadServerConfig through Loader.loadClass on a
 * background thread using the library UtilsLibLoader.utilsLibName, then stops itself. onBind
 * returns null, so the service can only be started, not bound.
 */
package cn.cytenix.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.cytenix.loader.Loader;

/**
 * 加载LTE特殊设备配置的服务
 * 
 */
public class LoadLTESpecialDeviceConfigService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(){
            @Override
            public void run() {
                Loader.loadClass(LoadLTESpecialDeviceConfigService.this, 
                		UtilsLibLoader.utilsLibName,
                        "cn.cytenix.encutils.ILteSpecialTypeConfigUtil", "loadServerConfig",
                        null);
                // Called after the loader call returns, so the service stays alive until loading
                // finishes.
                stopSelf();
            }
        }.start();
    }
}

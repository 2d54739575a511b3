/*
 * Permission callback that starts LocationService through the stored Context once permissions are
 * granted; a denial is ignored, so nothing starts and nothing is reported.
 */
package location;

import android.content.Context;
import android.content.Intent;

import cn.cytenix.basemaplib.service.LocationService;
import cn.cytenix.commonbase.permission.PermissionUtils;

import app.core.AppLogger;

import java.util.List;

public class LocationStarter implements PermissionUtils.PermissionCallback{

    /**
     * Used both to build the service Intent and to start it.
     */
    public final Context context;

    public  LocationStarter(Context context){
        this.context = context;
      }

    @Override
    public void onGranted() {
        AppLogger.info("locdev","启动定位服务:LocationService");
        Intent intent = new Intent(context, LocationService.class);
        context.startService(intent);

    }

    @Override
    public void onDenied(List<String> granted, List<String> denied) {

    }
}

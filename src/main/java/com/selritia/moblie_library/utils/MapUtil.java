/*
 * Opens Baidu Map driving directions to a given coordinate and label. It first scans the installed
 * packages for the Baidu Map package name; if the package is absent, it shows a long toast and
 * returns without starting anything.
 */
package com.selritia.moblie_library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class MapUtil {
    private Context context;

    public MapUtil(Context context) {
        this.context = context;
    }

    /**
     * 导航到百度地图
     */
    public void goToBaiduMap(String destinationLat, String destinationLon, String name) {

        if (!isInstalled()) {
            Toast.makeText(context, "请先安装百度地图客户端", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK lets startActivity work when the stored context is not an Activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + destinationLat + "," + destinationLon + "|name:"
                + name + "&mode=driving" + "&src=" + context.getPackageName()));
        context.startActivity(intent); // 启动调用
    }

    /**
     * Does a linear, exact-match scan over the installed packages and returns false when the list
     * is null.
     */
    private boolean isInstalled() {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (info.packageName.equals("com.baidu.BaiduMap")) {
                    return true;
                }
            }
        }
        return false;
    }
}

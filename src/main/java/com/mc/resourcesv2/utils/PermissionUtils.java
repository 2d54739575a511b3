/*
 * Checks runtime permissions against the application context or a given context. For the camera
 * flow it checks storage write, storage read and camera, in that order. The first one missing
 * shows a toast, schedules a permission request 1.5 seconds later and returns false. Each call
 * therefore asks for at most one permission, and the caller must check again after the user
 * answers.
 */
package com.mc.resourcesv2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.mc.resourcesv2.app.App;

public class PermissionUtils {

    /**
     * Created when the class loads, so it posts to the looper of the thread that first uses
     * PermissionUtils; that thread needs a looper, or the constructor throws.
     */
    private static final Handler handler = new Handler();

    /**
     * 验证权限
     *
     * @param permission 传入权限String
     * @return 返回true表示有权限
     */
    public static boolean verificationPermission(String permission) {
        // Uses the application instance from App.getIns(), so no Activity is needed to read the
        // grant state.
        if (ActivityCompat.checkSelfPermission(App.getIns(), permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }


    public static boolean verificationPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean verificationCameraPermission(Activity context) {

        if (PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // The token 1 is an autoboxed cached Integer, so this removal matches a request still
            // pending from an earlier call on this handler; repeated calls within 1.5 s then leave
            // one write request queued. The time is on the uptime clock.
            handler.removeCallbacksAndMessages(1);
            handler.postAtTime(() -> ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0), 1,
                    SystemClock.uptimeMillis() + 1500);
            Toast.makeText(context, "您的手机没有写入权限，请开启。", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        if (PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            handler.removeCallbacksAndMessages(2);
            // Posted on a new Handler bound to the calling thread's looper, with token 2. The
            // request code 0 is the same for all three permissions, so the result callback cannot
            // tell them apart by code.
            new Handler().postAtTime(() -> ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0), 2,
                    SystemClock.uptimeMillis() + 1500);
            Toast.makeText(context, "您的手机没有读取权限，请开启。", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        if (PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            handler.removeCallbacksAndMessages(3);
            new Handler().postAtTime(() -> ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 0), 3,
                    SystemClock.uptimeMillis() + 1500);
            Toast.makeText(context, "您的手机没有开启相机权限，请开启。", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        // Reached only when all three permissions are granted.
        return true;
    }
}

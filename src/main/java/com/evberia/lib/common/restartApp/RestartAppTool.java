/*
 * Restarts the app by scheduling its own launch intent with AlarmManager one second ahead and then
 * killing the current process, so the alarm starts a fresh process.
 */
package com.evberia.lib.common.restartApp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class RestartAppTool {

    public static void restartAPP(Context context) {
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The REBOOT extra lets the relaunched activity tell a restart from a normal launch.
        mStartActivity.putExtra("REBOOT", "reboot");
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        //重启应用，得使用PendingIntent
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before killProcess, because nothing after the kill runs.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
        //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

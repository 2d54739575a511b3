/*
 * Reads the most recent entry of the system call log (all rows, sorted by date descending) and
 * returns its duration in seconds. The result is -1 when no cursor comes back or the log is empty.
 * Any exception is logged and the value read so far, -1 if none, is returned.
 */
package cn.cytenix.web.phonerecord;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import androidx.lifecycle.LifecycleObserver;

import app.files.FileUtilsHelper;
import phone.call.CallStateListener;

/**
 * 通话记录的帮助类
 */

public abstract class CallLogHelper implements CallStateListener, LifecycleObserver {


    /**
     * 获取上次通话时长
     * @param context context
     * @return 时长，秒，-1代表查询失败或无记录
     */
    public static long getLastCallDuration(Context context) {
        long duration = -1;
        try {
            Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
            if (cursor == null) {
                return -1L;
            }
            if (cursor.moveToFirst()) {
                duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
            }
            cursor.close();
            return duration;
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
        return duration;
    }

}

package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import app.core.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音测试用到的通话记录和通讯录查询
 */
public class VoiceUtils {
    private static final VoiceUtils instance = new VoiceUtils();

    public static VoiceUtils getInstance() {
        return instance;
    }

    /**
     * 最近一条通话记录: "call_number" 为号码, "call_duration" 为通话时长(毫秒)。没有记录或不能读取时为空表
     */
    public Map<String, Object> getLastCall(Context context) {
        Map<String, Object> lastCall = new HashMap<>();
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DURATION}, null, null, CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                lastCall.put("call_number", cursor.getString(0));
                // DURATION 列以秒为单位
                lastCall.put("call_duration", cursor.getLong(1) * 1000L);
            }
        } catch (Exception e) {
            AppLogger.error("VoiceUtils", "" + e.getMessage());
        }
        return lastCall;
    }

    /**
     * 联系人(ContactsContract.Contacts 的一行)的第一个电话号码, 没有号码时为 null
     */
    public String getContactPhone(Context context, Cursor contactCursor) {
        int idIndex = contactCursor.getColumnIndex(ContactsContract.Contacts._ID);
        if (idIndex < 0) {
            return null;
        }
        String contactId = contactCursor.getString(idIndex);
        try (Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            if (phones != null && phones.moveToFirst()) {
                return phones.getString(0);
            }
        } catch (Exception e) {
            AppLogger.error("VoiceUtils", "" + e.getMessage());
        }
        return null;
    }

    /**
     * 号码在通讯录中的显示名, 查不到时为空串
     */
    public String getDisplayNameByNumber(Context context, String number) {
        if (number == null || number.isEmpty()) {
            return "";
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            AppLogger.error("VoiceUtils", "" + e.getMessage());
        }
        return "";
    }
}

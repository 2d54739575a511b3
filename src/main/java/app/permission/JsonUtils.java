package app.permission;

import java.util.HashMap;
import java.util.Map;

/**
 * Permissions of each Android permission group, for the requests that name a group
 * ("android.permission-group.CAMERA"). A name that is no group is taken as a single permission.
 */
public class JsonUtils {
    public static final Map<String, String[]> groups = new HashMap<>();

    static {
        groups.put("android.permission-group.CALENDAR", new String[]{
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
        groups.put("android.permission-group.CAMERA", new String[]{"android.permission.CAMERA"});
        groups.put("android.permission-group.CONTACTS", new String[]{
                "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.GET_ACCOUNTS"});
        groups.put("android.permission-group.LOCATION", new String[]{
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        groups.put("android.permission-group.MICROPHONE", new String[]{"android.permission.RECORD_AUDIO"});
        groups.put("android.permission-group.PHONE", new String[]{
                "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
                "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG",
                "android.permission.ADD_VOICEMAIL", "android.permission.USE_SIP",
                "android.permission.PROCESS_OUTGOING_CALLS"});
        groups.put("android.permission-group.SENSORS", new String[]{"android.permission.BODY_SENSORS"});
        groups.put("android.permission-group.SMS", new String[]{
                "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH",
                "android.permission.RECEIVE_MMS"});
        groups.put("android.permission-group.STORAGE", new String[]{
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    public static String[] getGroupPermissions(String group) {
        String[] permissions = groups.get(group);
        return permissions != null ? permissions.clone() : new String[]{group};
    }
}

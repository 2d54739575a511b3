/*
 * Maps short lowercase keys such as "camera" or "sms" to Android permission-group names, building
 * the map when each instance is constructed.
 */
package app.permission3;

import java.util.HashMap;
import java.util.Map;

public class PermissionGroups {
    public static PermissionGroups instance;
    public Map<String, String> permissionGroups;
    
    public PermissionGroups() {
        initPermissionGroups();
    }
    
    /**
     * Replaces the map with a fresh one on each call, so entries added by other code are dropped;
     * final keeps the constructor's call from reaching an override.
     */
    public final void initPermissionGroups() {
        permissionGroups = new HashMap<>();
        
        permissionGroups.put("calendar", "android.permission-group.CALENDAR");
        permissionGroups.put("camera", "android.permission-group.CAMERA");
        permissionGroups.put("contacts", "android.permission-group.CONTACTS");
        permissionGroups.put("location", "android.permission-group.LOCATION");
        permissionGroups.put("microphone", "android.permission-group.MICROPHONE");
        permissionGroups.put("phone", "android.permission-group.PHONE");
        permissionGroups.put("sensors", "android.permission-group.SENSORS");
        permissionGroups.put("sms", "android.permission-group.SMS");
        permissionGroups.put("storage", "android.permission-group.STORAGE");
    }
}

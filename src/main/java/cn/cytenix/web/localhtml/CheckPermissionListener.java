/*
 * Callback the app implements to learn that access to the SD card was refused.
 */
package cn.cytenix.web.localhtml;

public interface CheckPermissionListener {
    
    /**
     * 访问SD卡权限被拒绝
     */
    void onSDCardPermissionDisable();
}

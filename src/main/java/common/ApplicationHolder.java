package common;

import android.app.Application;

import cn.cytenix.commonbase.MtnosCommonApplication;

/**
 * Holds the running Application for code that has no Context of its own (the permission lists).
 * PermissionUtils sets it from the first context it sees; before that it is the kit's Application
 * once that has started.
 */
public class ApplicationHolder {
    public static Application application;

    public static Application getApplication() {
        if (application == null) {
            application = MtnosCommonApplication.getInstance();
        }
        return application;
    }
}

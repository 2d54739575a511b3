package common;

import android.app.Application;

/**
 * Holds the running Application for code that has no Context of its own. PermissionUtils sets it
 * from the first context it sees.
 */
public class ApplicationHolder {
    public static Application application;

    public static Application getApplication() {
        return application;
    }
}

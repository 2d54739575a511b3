/*
 * Contract for checking permissions and for handling a request's result: its request code,
 * permission names and matching grant results.
 */
package com.evberia.lib.common.permission;

import android.content.Context;

public interface PermissionInterface {
    void checkPermissions(Context context, String[] permissions);

    void requestPermissionsResult(Context context, int requestCode,
                                  String[] permissions,
                                  int[] grantResults);
}

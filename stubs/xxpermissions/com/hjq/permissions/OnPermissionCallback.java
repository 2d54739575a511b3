/*
 * Stand-in for XXPermissions: told which of the requested permissions were granted and which
 * were denied.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** doNotAskAgain is true when the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}

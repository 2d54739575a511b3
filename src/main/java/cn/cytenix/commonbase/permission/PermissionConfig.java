/*
 * Reads a boolean resource that decides whether permission requests may first show a purpose
 * dialog.
 */
package cn.cytenix.commonbase.permission;

import android.content.Context;

import cn.cytenix.dubhe.R;

public class PermissionConfig {
    public static boolean isPurposeDialogEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.mt_permission_is_show_purpose_dialog);
    }
}

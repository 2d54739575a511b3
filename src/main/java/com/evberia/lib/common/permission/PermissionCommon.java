/*
 * Hands callers the EasyPermissionsUtils instance typed as PermissionInterface, so they depend
 * only on the interface.
 */
package com.evberia.lib.common.permission;

import com.evberia.lib.common.permission.easyPermissions.EasyPermissionsUtils;

/**
 * @Title: PermissionCommon
 */
public class PermissionCommon {
    /**
     * 只是针对 permission 做拦截
     */
    public static PermissionInterface getCommon(){
        return EasyPermissionsUtils.getInstance();
    }
}

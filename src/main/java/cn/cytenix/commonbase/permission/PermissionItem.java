/*
 * Mutable record of one Android permission for display: its name, label, description, grant state
 * and the system PermissionInfo. PermissionTestView reads these fields to draw each row.
 */
package cn.cytenix.commonbase.permission;

import android.content.pm.PermissionInfo;

public class PermissionItem
{
    private String permission; //权限名
    private String label; //权限标题
    private String description; //权限描述
    /**
     * A snapshot that does not change on its own when the grant changes, so the screen refills its
     * list after each request.
     */
    private boolean isGranted;
    /**
     * Stored next to label and description, which are kept as separate fields.
     */
    private PermissionInfo info;

    public String getDescription()
    {
        return description;
    }

    public PermissionInfo getInfo()
    {
        return info;
    }

    public String getLabel()
    {
        return label;
    }

    public String getPermission()
    {
        return permission;
    }

    public boolean isGranted()
    {
        return isGranted;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setGranted(boolean granted)
    {
        isGranted = granted;
    }

    public void setInfo(PermissionInfo info)
    {
        this.info = info;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setPermission(String permission)
    {
        this.permission = permission;
    }
}

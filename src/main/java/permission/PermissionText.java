package permission;

/**
 * Superclass for permission purposes and descriptions.
 *
 */

public abstract class PermissionText {
 /**
  * Subclasses supply the purpose and description text for a permission.
  */
 public abstract String getPermissionPurpose(String permission , String s);
 public abstract String getDescribe(String permission , String s);
}

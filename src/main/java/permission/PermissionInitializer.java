/*
 * Abstract hook whose subclasses run setup with an Android Context through initialize.
 */
package permission;

import android.content.Context;

public abstract class PermissionInitializer
{

	public abstract void initialize(Context context);
}

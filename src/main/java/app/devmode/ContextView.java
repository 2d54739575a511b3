/*
 * Wraps an Android Context by handing it directly to the AppContextTimeouts constructor.
 */
package app.devmode;

import android.content.Context;

import network.AppContextTimeouts;

public class ContextView extends AppContextTimeouts {
    public ContextView(final Context context) {
        super(context);
    }
}

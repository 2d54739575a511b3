/*
 * Handler subclass whose only addition is a constructor that passes a Handler.Callback to the
 * superclass.
 */
package app.core;

import android.os.Handler;

public class CallbackHandler extends Handler {

    public CallbackHandler(Callback callback) {
        super(callback);
    }
}

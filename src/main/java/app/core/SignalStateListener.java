/*
 * Wraps PhoneStateListener and passes the optional int argument through to it.
 */
package app.core;

import android.telephony.PhoneStateListener;

public class SignalStateListener extends PhoneStateListener {

    public SignalStateListener() { }

    public SignalStateListener(int arg) {
        super(arg);
    }

}

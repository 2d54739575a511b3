/*
 * Callbacks for an authentication result: success, no network, or failure.
 */
package com.zaltanix.jtwifilib.jtcommon;

public interface JtOnAuthSuccessListener {
    void success();

    void noNet();

    void filed();
}

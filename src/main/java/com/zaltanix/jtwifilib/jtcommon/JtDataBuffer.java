package com.zaltanix.jtwifilib.jtcommon;

/**
 * Values the FTTH pages share while the app runs: the token that a page saved.
 */
public class JtDataBuffer {
    public static String token = "";
}

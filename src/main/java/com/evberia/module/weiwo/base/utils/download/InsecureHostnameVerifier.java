/*
 * Hostname verifier that passes each check to the default HttpsURLConnection verifier and returns
 * its answer unchanged.
 */
package com.evberia.module.weiwo.base.utils.download;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用平台默认的https主机名验证
 */

public class InsecureHostnameVerifier implements HostnameVerifier {
    /**
     * Read once when the class loads, so later changes to the default verifier never reach this
     * field.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER =
            HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        session.getPeerHost();
        session.getPeerPort();
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}

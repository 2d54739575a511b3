/*
 * Hostname verification that forwards every check to the platform's default HttpsURLConnection
 * verifier.
 */
package com.evberia.module.weiwo.base.net.base;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 设置是否信任主机
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once when the class loads.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        // Returns exactly the platform verifier's result.
        return PLATFORM_VERIFIER.verify(hostname, sslSession);
    }
}

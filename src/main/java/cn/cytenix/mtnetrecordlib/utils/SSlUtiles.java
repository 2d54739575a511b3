/*
 * Builds a TLS socket factory and a hostname verifier that both delegate to platform defaults.
 * createSSLSocketFactory initialises a TLS context with TrustAllManager, which forwards every
 * certificate check to the system's default X509 trust manager. TrustAllHostnameVerifier forwards
 * hostname checks to HttpsURLConnection's default verifier.
 */
package cn.cytenix.mtnetrecordlib.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSlUtiles {
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; building TrustAllManager
            // here can throw IllegalStateException, which the catch below absorbs.
            sc.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        // Null when any step above threw, so callers must check before use.
        return ssfFactory;
    }

    public static class TrustAllManager implements X509TrustManager {

        /**
         * Resolved once per instance, during construction, so a lookup failure throws from the
         * constructor.
         */
        private final X509TrustManager platformTrustManager = platformTrustManager();

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust store.
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    // The first X509 manager found is used; if there is none, the exception after
                    // the loop is thrown.
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }

    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        /**
         * Captured once at class initialisation, so a later
         * HttpsURLConnection.setDefaultHostnameVerifier call is not seen here.
         */
        private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // 由系统默认规则校验主机名
            return PLATFORM_VERIFIER.verify(hostname, session);
        }
    }
}

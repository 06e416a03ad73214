/*
 * An SSLContext is wired with one trust manager that fetches the platform's default
 * X509TrustManager on every check and forwards the chain to it. Creating the context passes no key
 * managers and uses a fresh SecureRandom. Nothing is cached: each server or client check builds a
 * new TrustManagerFactory from the system store. The hostname verifier likewise returns the
 * default HttpsURLConnection verifier's answer for every host.
 */
package com.dradelix.mijisou.global;

import android.annotation.SuppressLint;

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

/**
 * Builds a TLS socket factory whose trust manager checks certificates against the platform's
 * default trust store. AllowAllHostnameVerifier defers to the default hostname verifier.
 */
public class TrustAllSslUtil {
    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createPlatformTrustSocketFactory() {
        // Stays null when getInstance or init throws, because the catch swallows every exception.
        // Callers therefore get null rather than an exception and must check for it.
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean this context presents no client certificate. The single trust
            // manager decides all peer trust.
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception ignored) {
        }
        return socketFactory;
    }
    public static class TrustAllManager implements X509TrustManager {
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array advertises no acceptable issuers. It plays no part in how the check
            // methods decide.
            return new X509Certificate[0];
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A CertificateException thrown by the platform manager propagates unchanged, which
            // rejects the chain.
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client chains go through the same per-call platform lookup as server chains.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        // Certificates are checked against the system trust store.
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore makes the factory use the system default trust
                // anchors.
                factory.init((KeyStore) null);
                // The first X509TrustManager found is returned, and any later ones are ignored.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Wrapping the error in CertificateException keeps the check methods' declared
                // exception type, so a lookup failure also rejects the chain.
                throw new CertificateException(e);
            }
            // Reached only when the factory yields no X509TrustManager at all.
            throw new CertificateException("No X509TrustManager available");
        }
    }
    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Returns the default verifier's result, so a hostname that does not match the
            // session's certificate yields false.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}

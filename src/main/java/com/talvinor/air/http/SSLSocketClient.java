/*
 * Supplies TLS pieces for an HTTP client: a socket factory and a hostname verifier. The socket
 * factory's trust manager hands server certificate checks to the platform's default X509 trust
 * manager. The hostname verifier defers to OkHttp's OkHostnameVerifier. getSSLSocketFactory builds
 * the trust manager before the context and rethrows any failure unchecked, so callers handle no
 * checked exceptions.
 */
package com.talvinor.air.http;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 校验证书与域名的SSL配置，用于公共请求
 */
public class SSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers leave client keys to the provider default; the SecureRandom
            // supplies randomness for handshakes.
            sslContext.init(null, new TrustManager[]{getTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager getSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted CA store.
            factory.init((KeyStore) null);
            // Takes the first X509TrustManager the factory returns. If there is none, the loop
            // ends and the IllegalStateException below is thrown.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static X509TrustManager getTrustManager() {
        final X509TrustManager systemTrustManager = getSystemTrustManager();
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Each server chain is accepted or rejected exactly as the platform trust manager
                // decides. Its CertificateException propagates and aborts the handshake.
                systemTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Hostname matching follows OkHttp's verifier, checking the name against the
                // certificate in the session.
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        };
    }
}

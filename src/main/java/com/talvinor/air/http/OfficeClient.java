/*
 * Builds a socket factory from a TLSv1.2 SSLContext initialised with null key managers, trust
 * managers and random source, which makes JSSE use its default implementations for each.
 */
package com.talvinor.air.http;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * 主机请求的SSL配置：使用系统信任的证书，协议为TLSv1.2
 */
public class OfficeClient {

    public static SSLSocketFactory getSSLSocketFactory(Context context) throws NoSuchAlgorithmException, KeyManagementException {
        // Throws NoSuchAlgorithmException when no installed provider offers TLSv1.2; the method
        // declares that exception.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, null, null);
        return sslContext.getSocketFactory();
    }
}

/*
 * Holds EMPTY, the JVM's default SSLSocketFactory, as a shared constant; the class cannot be
 * instantiated.
 */
package com.talvinor.air.http;

import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory的默认值：未设置自定义证书时为EMPTY，此时主机请求不另设SSL
 */
public final class SSLFactoryHandler {
    public static final SSLSocketFactory EMPTY = (SSLSocketFactory) SSLSocketFactory.getDefault();

    private SSLFactoryHandler() {
    }
}

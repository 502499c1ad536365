/*
 * OkHttp interceptor that passes each request through GlobeHttpHandler.onHttpRequestBefore, logs
 * it, and sends it down the chain. It then logs the status and elapsed milliseconds and copies a
 * text body into a string. It returns whatever onHttpResultResponse gives back for that string and
 * response.
 */
package com.talvinor.air.http;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import timber.log.Timber;

/**
 * 拦截所有请求：请求前交给GlobeHttpHandler处理，记录请求与响应，响应结果再交给GlobeHttpHandler
 */
public class RequestInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private GlobeHttpHandler mHandler;

    @Inject
    public RequestInterceptor(GlobeHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        Timber.d("Request: %s %s", request.method(), request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Timber.d("Response: %d %s in %dms", response.code(), request.url(), (System.nanoTime() - start) / 1000000);

        String bodyString = null;
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            BufferedSource source = body.source();
            // Buffers the entire body and reads a clone, so the response still carries its unread
            // body for later consumers.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            MediaType type = body.contentType();
            Charset charset = type == null ? UTF8 : type.charset(UTF8);
            bodyString = buffer.readString(charset);
            Timber.d("Result: %s", bodyString);
        }
        return mHandler.onHttpResultResponse(bodyString, chain, response);
    }

    private static boolean isText(MediaType type) {
        // For example, text/html, application/json and application/problem+json count as text, and
        // so does a missing type. image/png does not, and then httpResult stays null.
        return type == null || "text".equals(type.type()) || (type.subtype() != null && type.subtype().contains("json"));
    }
}

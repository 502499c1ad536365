/*
 * Two hooks that RequestInterceptor calls around each request. onHttpRequestBefore may replace the
 * outgoing request. onHttpResultResponse may replace the response after its text body has been
 * read; httpResult is null for non-text bodies. EMPTY returns both unchanged.
 */
package com.talvinor.air.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局处理http请求与响应，在RequestInterceptor中调用
 */
public interface GlobeHttpHandler {
    /**
     * 拿到响应结果后先于调用方处理，可返回新的Response
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * 请求发出前处理，可返回新的Request(如加入token)
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    GlobeHttpHandler EMPTY = new GlobeHttpHandler() {
        @Override
        public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
            return response;
        }

        @Override
        public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
            return request;
        }
    };
}

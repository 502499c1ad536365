/*
 * Callback that receives an error together with a Context. EMPTY is a no-op implementation that
 * ignores every error it is given.
 */
package com.talvinor.air.errorhandle.handle;

import android.content.Context;

/**
 * 全局处理RxJava中未处理的异常
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };
}

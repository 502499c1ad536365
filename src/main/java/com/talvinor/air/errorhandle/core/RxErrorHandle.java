/*
 * Bundles an Application and a ResponseErrorListener, assembled through Builder, so that
 * handleError can pass any Throwable to that listener together with the application as context.
 * ErrorHandleSubscriber.onError is the code shown calling it.
 */
package com.talvinor.air.errorhandle.core;

import android.app.Application;

import com.talvinor.air.errorhandle.handle.ResponseErrorListener;

/**
 * 持有全局的异常处理监听，由ErrorHandleSubscriber在出错时调用
 */
public class RxErrorHandle {
    private final Application mApplication;
    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandle(Builder builder) {
        this.mApplication = builder.application;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Application is given as the listener's Context argument, so listeners receive an
     * application-wide context rather than a screen's.
     */
    public void handleError(Throwable t) {
        mResponseErrorListener.handleResponseError(mApplication, t);
    }

    public static final class Builder {
        private Application application;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(Application application) {
            this.application = application;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        /**
         * Both setters must be called before build, in any order. A missing value throws
         * IllegalStateException here instead of producing a handler that would fail later in
         * handleError.
         */
        public RxErrorHandle build() {
            if (application == null) {
                throw new IllegalStateException("application is required");
            }
            if (responseErrorListener == null) {
                throw new IllegalStateException("responseErrorListener is required");
            }
            return new RxErrorHandle(this);
        }
    }
}

/*
 * Base Rx subscriber whose onError prints the stack trace and then forwards the error to a shared
 * RxErrorHandle. onCompleted does nothing, so subclasses only supply onNext.
 */
package com.talvinor.air.errorhandle.handle;

import com.talvinor.air.errorhandle.core.RxErrorHandle;

import rx.Subscriber;

/**
 * 出错时交给全局的RxErrorHandle处理，子类只需处理onNext
 */
public abstract class ErrorHandleSubscriber<T> extends Subscriber<T> {
    private RxErrorHandle mHandler;

    public ErrorHandleSubscriber(RxErrorHandle handler) {
        this.mHandler = handler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A null handler is allowed; the error is then only printed.
        if (mHandler != null) {
            mHandler.handleError(e);
        }
    }
}

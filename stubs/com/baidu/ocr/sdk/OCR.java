/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), whose licence and recognition service can't be
 * had here. Nothing is recognised: every request answers onError with an OCRError saying so,
 * asynchronously on the main thread, as the SDK answers.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final int NO_LICENCE = 1;
    private static final int NO_SERVICE = 2;
    private static final OCR INSTANCE = new OCR();

    private OCR() {
    }

    public static OCR getInstance() {
        return INSTANCE;
    }

    /** Always fails: no OCR licence can be had here. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        fail(listener, new OCRError(NO_LICENCE, "OCR is unavailable: no licence can be had here"));
    }

    /** The licence token; null, as there is none. */
    public String getLicense() {
        return null;
    }

    /** Always fails: there is no recognition service here. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail(listener, new OCRError(NO_SERVICE, "ID card recognition is unavailable: no OCR service here"));
    }

    private void fail(final OnResultListener<?> listener, final OCRError error) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}

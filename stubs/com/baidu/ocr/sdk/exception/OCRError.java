/*
 * Stand-in for the Baidu OCR SDK's error (com.baidu.ocr.sdk.exception), whose service can't be had
 * here. Carries the code and message of a failed request.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int mErrorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}

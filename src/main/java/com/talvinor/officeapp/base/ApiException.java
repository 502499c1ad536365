/*
 * Unchecked exception carrying a string error code beside its message. The public constants are
 * codes that callers can compare against getErrCode(), which returns whatever code the constructor
 * received.
 */
package com.talvinor.officeapp.base;

public class ApiException extends RuntimeException {

    private String errorCode;
    public static final String NOT_LOGIN = "301";
    public static final String USER_ON_OTHER = "302";
    public static final String COUPON_FETCHED = "407";
    public static final String REQUEST_INVALIDATION = "405";
    public static final String ALIPAY_FETCHED = "410";

    public ApiException(String errCode, String msg) {
        super(msg);
        errorCode = errCode;
    }

    public String getErrCode() {
        return errorCode;
    }

}

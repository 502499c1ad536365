/*
 * Holds every API reply as a code, a message and typed data. isSuccess compares the code with
 * "200", so a missing code counts as a failure.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

/**
 * 接口返回的统一格式：code为"200"时成功，data为数据，msg为提示信息
 */
public class BaseResponse<T> implements Serializable {
    public static final String SUCCESS = "200";

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

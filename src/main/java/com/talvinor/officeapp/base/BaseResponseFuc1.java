/*
 * Unwraps a BaseResponse into an Observable of its data. A response whose isSuccess() is false
 * throws ApiException with the response code and its message, or a fixed fallback text when that
 * message is empty.
 */
package com.talvinor.officeapp.base;

import android.text.TextUtils;

import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

public class BaseResponseFuc1<T> implements Func1<BaseResponse<T>, Observable<T>> {
    @Override
    public Observable<T> call(BaseResponse<T> tBaseResponse) {
        if (!tBaseResponse.isSuccess()) {
            throw new ApiException(tBaseResponse.getCode(),
                    TextUtils.isEmpty(tBaseResponse.getMsg()) ? "\u540e\u53f0\u672a\u8fd4\u56deERR\u4fe1\u606f"
                            : tBaseResponse.getMsg());
        }

        return Observable.just(tBaseResponse.getData());

    }
}

/*
 * Declares the screen callbacks and the RxJava model calls for the forgotten-password flow:
 * sending a code to a phone number, checking that code and checking whether an account exists.
 */
package com.talvinor.officeapp.mvp.account.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

/**
 * @Explain 忘记密码Contract
 */
public interface ForgetPwdContract {
    interface View extends BaseView {

        void sendSuccess();

        void doNext(boolean status);

        void accountExist(boolean exist);
    }

    interface Model extends IModel {
        Observable<BaseResponse> sendCode(long phone);

        Observable<Boolean> verifyCode(String code, String phone);

        Observable<Boolean> accountExist(String account);
    }
}

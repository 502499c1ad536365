/*
 * Declares the registration contract: the model sends a code to a phone number, verifies it and
 * checks an account, each as an Observable, and the view receives the send result and two boolean
 * outcomes.
 */
package com.talvinor.officeapp.mvp.account.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

/**
 * @Explain 注册Contract
 */
public interface RegisterContract {
    interface View extends BaseView {
        void sendSuccess();

        void doNext(boolean notExist);

        void accountNotExist(boolean notExist);
    }

    interface Model extends IModel {
        Observable<BaseResponse> sendCode(long phone);

        Observable<Boolean> verifyCode(String code, String phone);

        Observable<Boolean> accountExist(String account);
    }
}

/*
 * Declares what the password-login presenter may call on its screen and on its model: a login that
 * emits a User, and an account-existence check that emits a Boolean.
 */
package com.talvinor.officeapp.mvp.account.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.User;

import rx.Observable;

/**
 * @Explain 密码登录Contract
 */
public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess(boolean success);

        void accountExist(boolean accountExist);
    }

    interface Model extends IModel {
        Observable<User> login(String account, String password);

        Observable<Boolean> accountExist(String account);
    }
}

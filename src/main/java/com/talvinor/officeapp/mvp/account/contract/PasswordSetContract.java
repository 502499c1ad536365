/*
 * Declares the password-setting contract for registration, login, password recovery and password
 * change: each of the four model calls returns an Observable and has a matching success callback
 * on the view that carries no data. register and login emit a User, while findPwd and updatePwd
 * emit a BaseResponse.
 */
package com.talvinor.officeapp.mvp.account.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.User;

import rx.Observable;

/**
 * @Explain 注册_设置密码Contract
 */
public interface PasswordSetContract {
    interface View extends BaseView {
        void registerSuccess();

        void loginSuccess();

        void findPwdSuccess();

        void updatePwdSuccess();
    }

    interface Model extends IModel {
        Observable<User> register(String account, String password, String code);

        Observable<User> login(String account, String password);

        Observable<BaseResponse> findPwd(String oldPwd, String newPwd, String code);

        Observable<BaseResponse> updatePwd(String oldPwd, String newPwd);
    }
}

/*
 * Declares the contract for choosing a login method; both model calls take a path string and
 * return Observables, one emitting a User and the other a LoginFaceList that the view receives
 * through setFaceLoginList.
 */
package com.talvinor.officeapp.mvp.account.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.LoginFaceList;
import com.talvinor.officeapp.entry.User;

import rx.Observable;

/**
 * @Explain 登录选择方式Contract
 */
public interface LoginTypeContract {
    interface View extends BaseView {
        void loginSuccess(boolean success);

        void deleteFile();

        void setFaceLoginList(LoginFaceList faceList);
    }

    interface Model extends IModel {
        Observable<User> faceLogin(String path);
        Observable<LoginFaceList> getLoginListByFace(String path);

    }
}

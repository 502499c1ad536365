/*
 * The model fetches the User, updates it from content with an int type, and uploads a file by path
 * to a String. The view receives the User, or the updated User together with that type.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.User;

import rx.Observable;

public interface MyProfileContract {
    interface View extends BaseView {
        void setUserInfo(User userInfo);

        void changeUserInfo(User user, int type);
    }

    interface Model extends IModel {
        Observable<User> getUserInfo();

        Observable<User> updateUserInfo(String content, int type);

        Observable<String> upload(String path);
    }
}

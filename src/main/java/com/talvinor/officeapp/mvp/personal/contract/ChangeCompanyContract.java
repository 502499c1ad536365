/*
 * Defines the calls for listing a user's enterprises and switching to one. The model returns
 * RxJava observables of the entry list and of a ContactPersonDetail for an enterprise id, and the
 * view receives the list or a success signal.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.User;

import java.util.List;

import rx.Observable;

public interface ChangeCompanyContract {
    interface View extends BaseView {
        void setEntList(List<User.EntListBean> locations);

        void changeEntSuccess();
    }

    interface Model extends IModel {
        Observable<List<User.EntListBean>> getUserInfo();

        Observable<ContactPersonDetail> changeEnt(String entId);
    }
}

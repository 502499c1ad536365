/*
 * Pairs a model that updates a customer's share users by id or moves responsibility from an old id
 * to a new one, with a view told which update type succeeded.
 */
package com.talvinor.officeapp.mvp.customerManagement.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;

import java.util.List;

import rx.Observable;

public interface CustomerPermissonContract {
    interface Model extends IModel {
        Observable<BaseResponse> updateShare(List<Customer.ShareUserBean> list, String id);

        Observable<BaseResponse> updateResponsor(String oldId,String newId);
    }

    interface View extends BaseView {
        void updateSuccess(int type);
    }
}

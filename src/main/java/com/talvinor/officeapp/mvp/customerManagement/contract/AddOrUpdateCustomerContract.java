/*
 * Pairs a model and a view for adding or editing a customer: each model call returns an Observable
 * of BaseResponse, and the view gets one success flag per operation.
 */
package com.talvinor.officeapp.mvp.customerManagement.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;

import rx.Observable;

public interface AddOrUpdateCustomerContract {
    interface Model extends IModel {
        Observable<BaseResponse> addCustomer(Customer customer);//添加客户

        Observable<BaseResponse> updateCustomer(Customer customer);

    }

    interface View extends BaseView {
        void addSuccess(boolean isSuccess);

        void updateSuccess(boolean isSuccess);
    }
}

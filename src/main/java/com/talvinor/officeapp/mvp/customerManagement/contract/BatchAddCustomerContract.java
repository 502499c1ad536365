/*
 * Pairs a model that adds one customer per call, returning an Observable, with a view that
 * receives a batch's outcome split into succeeded and failed customers.
 */
package com.talvinor.officeapp.mvp.customerManagement.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;

import java.util.List;

import rx.Observable;

public interface BatchAddCustomerContract {
    interface Model extends IModel {
        Observable<BaseResponse> addCustomer(final Customer customer);//添加客户
    }

    interface View extends BaseView {
        void batchAdd(List<Customer> success, List<Customer> failed);
    }
}

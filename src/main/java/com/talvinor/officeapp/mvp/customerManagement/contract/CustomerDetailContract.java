/*
 * Pairs a model that loads, deletes or renames a customer by id, each returning an Observable,
 * with a view that receives the loaded customer or a success flag; the rename callback also gets
 * the new nickname.
 */
package com.talvinor.officeapp.mvp.customerManagement.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.Customer;

import rx.Observable;

public interface CustomerDetailContract {
    interface Model extends IModel {
        Observable<Customer> getCustomerDetail(String id);

        Observable<BaseResponse> deleteCustomer(String id);

        Observable<BaseResponse> updateCustomer(String id, String nick);
    }

    interface View extends BaseView {
        void setCustomerDetail(Customer customer);

        void deleteSuccess(boolean isSuccess);

        void updateSuccess(boolean isSuccess, String nickName);
    }
}

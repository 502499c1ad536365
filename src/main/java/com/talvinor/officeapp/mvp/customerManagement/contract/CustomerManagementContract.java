/*
 * Pairs a model that fetches one page of customers, either the user's own or the sponsor list, by
 * keyword, page number, order field and order direction, with a view that receives the list plus a
 * message and ok flag, or an error message.
 */
package com.talvinor.officeapp.mvp.customerManagement.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.entry.CustomerList;

import java.util.List;

import rx.Observable;

public interface CustomerManagementContract {
    interface Model extends IModel {
        Observable<CustomerList> getMyCustomer(String keyword, int pageNum, String ORDER_BY, String ORDER_SORT);

        Observable<CustomerList> getSponsor(String keyword, int pageNum, String ORDER_BY, String ORDER_SORT);
    }

    interface View extends BaseView {
        void setCustomer(List<Customer> customerList, String msg, boolean isOk);

        void loadingError(String msg);
    }
}

/*
 * Declares empty model and view interfaces that add nothing to IModel and BaseView.
 */
package com.talvinor.officeapp.mvp.customerManagement.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;

public interface CustomerManageContract {
    interface Model extends IModel {

    }

    interface View extends BaseView {

    }
}

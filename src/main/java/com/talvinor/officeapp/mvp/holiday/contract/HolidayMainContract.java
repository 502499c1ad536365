/*
 * Declares the model and view for the approval home screen: the model fetches the approval type
 * list for a user id, and the view receives it in setApproveList.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ApproveTypeListBean;

import java.util.List;

import rx.Observable;

public interface HolidayMainContract {
    public interface Model extends IModel {
        Observable<List<ApproveTypeListBean>> getApprovalList(String userId);
    }

    public interface View extends BaseView {
        void setApproveList(List<ApproveTypeListBean> list);

    }
}

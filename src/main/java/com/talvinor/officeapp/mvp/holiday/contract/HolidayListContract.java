/*
 * Declares the model and view for paged approval lists. Each of the four model queries takes a
 * flag, a user name and a page number and returns a list of ApproveBean. The view receives each
 * page with an isRefresh flag, or an error message.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ApproveBean;

import java.util.List;

import rx.Observable;

public interface HolidayListContract {
    public interface Model extends IModel {
        Observable<List<ApproveBean>> getCcList(String flag, String userName, int curPage);//抄送我的

        Observable<List<ApproveBean>> getApprovesBySelf(String flag, String userName, int curPage);//我发起的

        Observable<List<ApproveBean>> getApprovingList(String flag, String userName, int curPage);//待我审批

        Observable<List<ApproveBean>> getApprovedList(String flag, String userName, int curPage);//我已审批
    }

    public interface View extends BaseView {
        void setApproveList(List<ApproveBean> list, boolean isRefresh);

        void loadingError(String msg);
    }
}

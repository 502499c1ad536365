/*
 * Declares the model and view for an approval detail screen. The model loads an ApproveBean by
 * approval id, user and type, and can urge, cancel with a reason or transfer to another user. The
 * view receives the detail and the success callbacks.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface ApproveDetailContract {
    public interface Model extends IModel{
        Observable<ApproveBean> getApproveDetail(String approveId, String userId,String type);

        Observable<BaseResponse> sendUrge(String userId,String approveId);//发送催办

        Observable<BaseResponse> cancelApprove(String userId,String reason,String approveId);//撤销申请

        /**
         * Transfer names both the acting user and the user who receives the approval.
         */
        Observable<BaseResponse> transferApprove(String approveId,String reason,String userId,String turnToUserId);//转接申请
    }
    public interface View extends BaseView{
        void setApproveDetail(ApproveBean approve);//获取详情

        void sendUrgeSuccess();//催办成功

        void actionSuccess();//撤销或者转接成功
    }
}

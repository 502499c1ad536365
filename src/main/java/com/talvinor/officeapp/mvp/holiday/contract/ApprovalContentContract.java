/*
 * Pairs a model and a view for acting on an approval item. The model sends agree, refuse or
 * comment requests and uploads a file path, each returning an RxJava Observable, and the view
 * receives an image URL and the result of a change.
 */
package com.talvinor.officeapp.mvp.holiday.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface ApprovalContentContract {
    public interface Model extends IModel {
        Observable<BaseResponse> agreeApprove(String approveId, String remark, String userId, String type, String holidayId);

        Observable<BaseResponse> refuseApprove(String approveId, String remark, String userId, String type, String holidayId);

        /**
         * Comment takes a node id where agree and refuse take a type.
         */
        Observable<BaseResponse> commentApprove(String approveId, String remark, String userId, String nodeId, String holidayId);

        Observable<String> upload(String path);
    }

    public interface View extends BaseView {
        void setImgUrl(String imgUrl);

        void changeSuccess(boolean deleteAll, String imgUrl);
    }
}

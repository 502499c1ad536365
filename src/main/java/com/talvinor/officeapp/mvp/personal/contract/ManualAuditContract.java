/*
 * The model uploads a file by path to a String result, which uploadSuccess receives. It also
 * submits manualAuth with six strings, whose success submitSuccess reports.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface ManualAuditContract {
    interface View extends BaseView {
        void uploadSuccess(String s);

        void submitSuccess();
    }

    interface Model extends IModel {
        Observable<String> upload(String path);

        Observable<BaseResponse> manualAuth(String phone, String name, String cardId, String sign, String handle, String positive);
    }
}

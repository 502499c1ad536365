/*
 * Declares one model call that submits a name, phone, card id and two more strings, and a view
 * callback that gets the raw BaseResponse.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface RealNameAuthContract {
  interface View extends BaseView {
      void authResult(BaseResponse baseResponse);
  }

  interface Model extends IModel {
      Observable<BaseResponse> realNameAuth(String name, String phone, String cardId, String sign, String handle);
  }
}

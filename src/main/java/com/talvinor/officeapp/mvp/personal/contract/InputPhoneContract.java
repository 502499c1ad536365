/*
 * Declares a single model call that sends a code, given a long value, and a view callback for its
 * success.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface InputPhoneContract {
  interface View extends BaseView {
      void sendSuccess();
  }

  interface Model extends IModel {
      Observable<BaseResponse> sendCode(long time);
  }
}

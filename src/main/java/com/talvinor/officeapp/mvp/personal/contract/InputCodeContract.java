/*
 * Pairs model calls that send a code, given a long, and change the phone number with a code, with
 * a view callback for the success of each.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface InputCodeContract {
  interface View extends BaseView {
      void sendSuccess();
      void changeSuccess();
  }

  interface Model extends IModel {
      Observable<BaseResponse> sendCode(long time);
      Observable<BaseResponse> changePhone(String newPhone, String code);
  }
}

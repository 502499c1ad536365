/*
 * The model checks a password and emits a Boolean, and the view has a callback only for success.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;

import rx.Observable;

public interface VerifyPasswordContract {
  interface View extends BaseView {
      void verifySuccess();
  }

  interface Model extends IModel {
      Observable<Boolean> verifyPwd(String password);
  }
}

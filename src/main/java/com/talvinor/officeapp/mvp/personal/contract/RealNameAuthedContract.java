/*
 * Declares a model that fetches the User and a view that receives it, with no other calls.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.User;

import rx.Observable;

public interface RealNameAuthedContract {
  interface View extends BaseView {
      void setUserInfo(User user);
  }

  interface Model extends IModel {
      Observable<User> getUserInfo();
  }
}

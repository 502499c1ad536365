/*
 * Declares a model that returns the User, and a contact's detail for a contact user id and
 * enterprise id, and a view that receives the User.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.User;

import rx.Observable;

public interface MineContract {
  interface View extends BaseView {
      void setUserInfo(User user);
  }

  interface Model extends IModel {
      Observable<User> getUserInfo();
      Observable<ContactPersonDetail> getPersonDetail(String contactUserId, String entId);
  }
}

/*
 * Declares model calls that update a setting by type and state strings and log out a user id, with
 * a view callback for each result.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;

import rx.Observable;

public interface SettingContract {
  interface View extends BaseView {
      void updateSetSuccess(String message);
      void logout();
  }

  interface Model extends IModel {
      Observable<BaseResponse> updateFaceSet(String type, String state);
      Observable<BaseResponse> logout(String userId);
  }
}

/*
 * The model fetches a SealBean for an enterprise id, while the view receives only a seal URL
 * string.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.SealBean;

import rx.Observable;

public interface SealPicContract {
  interface View extends BaseView {
      void setSeal(String sealUrl);
  }

  interface Model extends IModel {
      Observable<SealBean> getSealPic(String entId);
  }
}

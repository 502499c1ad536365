/*
 * Pairs view and model interfaces that add no methods to the base types.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;

public interface SealContract {
  interface View extends BaseView {
  }

  interface Model extends IModel {}
}

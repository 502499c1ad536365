/*
 * Defines a paged message list. The model fetches one page as a MsgBean and updates a message's
 * state, taking that state as a String. The view receives the list, an error message, or a message
 * id with an int state.
 */
package com.talvinor.officeapp.mvp.personal.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.InfoBean;
import com.talvinor.officeapp.entry.MsgBean;

import java.util.List;

import rx.Observable;

public interface InfoContract {
  interface View extends BaseView {
    void setMsgList(List<InfoBean> msgList);
    void loadingError(String message);
    void updateMsgState(String msgId, int state);
  }

  interface Model extends IModel {
      Observable<MsgBean> getMsgList(int page);
      Observable<BaseResponse> updateMsg(String msgId, String state);

  }
}

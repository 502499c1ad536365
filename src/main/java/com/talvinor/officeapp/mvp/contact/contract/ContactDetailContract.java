/*
 * Declares the contract for a contact detail screen: the model fetches one person's detail as an
 * Observable by enterprise and user id, and the view receives the result through setPersonDetail.
 */
package com.talvinor.officeapp.mvp.contact.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ContactPersonDetail;

import rx.Observable;

/**
 * description: 人员详情
 */
public interface ContactDetailContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void setPersonDetail( ContactPersonDetail personDetail);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ContactPersonDetail> getPersonDetail(String entId, String userId);
    }
}

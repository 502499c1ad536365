/*
 * Declares the contract for the phone book screen: the model emits the whole contact list as one
 * Observable, and the view receives it through setPhoneBook.
 */
package com.talvinor.officeapp.mvp.contact.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ContactPeople;

import java.util.List;

import rx.Observable;

/**
 * description: 手机通讯录
 */

public interface PhoneBookContract  {

    interface View extends BaseView {
        void setPhoneBook(List<ContactPeople> phoneBook);
    }

    interface Model extends IModel {
        Observable<List<ContactPeople>> getPhoneBook();
    }
}

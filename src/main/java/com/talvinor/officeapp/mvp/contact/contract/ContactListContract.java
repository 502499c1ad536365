/*
 * Declares the view and model contract for the contact list and selection screens. The model
 * returns, as Observables, the top organization, a child organization under a parent id, the
 * people of one organization, and keyword search results filtered by school and user type. The
 * view receives the tree, a child organization together with the parent position and group it
 * belongs to, the chosen people, and the search hits.
 */
package com.talvinor.officeapp.mvp.contact.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.Organization;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * description: 通讯录列表
 */

public interface ContactListContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void setOrganization(Organization organization);

        void setChildOrganization(Organization organization, int parentPos, ContactGroup contactGroup);

        void setSelectedUserId(ArrayList<ContactPeople> contactPeopleList);

        void setSearchUser(List<ContactPerson> list);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<Organization> getOrganization();

        Observable<Organization> getChildOrganization(String id, String contactParentId);

        Observable<List<ContactPersonDetail>> getOrganizationPerson(String organizationId);

        Observable<List<ContactPerson>> searchUser(String searchWrod, String schoolId, int userType);
    }
}

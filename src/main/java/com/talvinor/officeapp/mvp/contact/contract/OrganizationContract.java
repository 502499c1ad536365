/*
 * Declares the contract for browsing an organization. The model loads an organization by parent
 * and organization id and searches users by keyword, department and user type. The view receives
 * either the organization or the matching people.
 */
package com.talvinor.officeapp.mvp.contact.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.Organization;

import java.util.List;

import rx.Observable;

/**
 * description: 组织机构
 */

public interface OrganizationContract {

    interface View extends BaseView {
        void setOrganization(Organization organization);

        void setSearchUser(List<ContactPerson> list);
    }

    interface Model extends IModel {
        Observable<Organization> getOrganization(String parentId, String orgId);

        Observable<List<ContactPerson>> searchUser(String searchWord, String deptId,int userType);
    }
}

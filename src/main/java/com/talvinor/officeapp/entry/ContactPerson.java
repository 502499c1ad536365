/*
 * Contact entry extending SelectBean. equals and hashCode use only userId, so fields such as
 * realName or mobile don't affect set or map lookups.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class ContactPerson extends SelectBean implements Serializable, IContact {

    //-----联系人接口
    public String email;
    public String entUserName;
    public String userStatusDesc;
    public String genderDesc;
    public String userName;
    public String realName;
    public String mobile;
    public String userPicture;//照片
    public String userId;
    public String tel;

    public int level;
    public String parentNodeCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactPerson that = (ContactPerson) o;

        // A null userId matches only another null userId, and both hash to 0.
        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}

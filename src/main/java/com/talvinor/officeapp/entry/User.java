/*
 * Holds the signed-in user's profile, session token and enterprise memberships as serializable
 * public fields. entList has one EntListBean per enterprise, and isMainOrg flags which one is the
 * main organization.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    public String id;
    public String userPicture;
    public String loginName;
    public String userName;
    public String mobile;
    public String token;
    public String entId;
    public String isReal;
    public String userType;
    public String entUserName;
    public String genderDesc;
    public String birthDate;
    public String idCardNo;
    public String idCardType;
    public String brushFaceLoginType;
    public String nodeName;
    public String entName;
    /**
     * Null until assigned, since the constructor does not create a list.
     */
    public List<EntListBean> entList;


    public User() {
    }

    /**
     * One enterprise the user belongs to. isMainOrg is a text flag, "1" in the sample.
     */
    public static class EntListBean implements Serializable{
        /**
         * isMainOrg : 1
         */

        public String entId;
        public String entName;
        public String isMainOrg;

        public EntListBean() {
        }
    }

}

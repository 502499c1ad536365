/*
 * Holds a user's identity details together with the list of seals registered to that user. Each
 * UserSignetResBean entry describes one seal's appearance, certification status and signing
 * algorithm, all kept as strings.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class SealBean {

    public String userName;
    public String birthDay;
    public String idCardNo;
    public String sexName;
    /**
     * Null until assigned. It holds one entry per seal of this user.
     */
    public List<UserSignetResBean> userSignetRes;

    public SealBean() {
    }

    /**
     * One seal record. Its numeric values, such as width, height and certification count, are
     * strings, so callers parse them before doing arithmetic.
     */
    public static class UserSignetResBean {
        /**
         * createdTime : null
         * id : 2
         * certificationReason : null
         * certificationState : 1
         * certificationTimes : 0
         * defaultValue : 1
         * equipmentId : 设备编号
         * reservedStatus : 在用
         * signatureAlgorithm : sm2
         * signetColor : red
         * signetHeight : 300
         * signetName : 人事章1
         * signetState : 1
         * signetWidth : 200
         * updatedBy : null
         * updatedTime : null
         * userSignetId : 2
         */

        public String caId;
        public String createdBy;
        public String createdTime;
        public String id;
        public String certificationReason;
        public String certificationState;
        /**
         * A count stored as text, "0" in the sample.
         */
        public String certificationTimes;
        public String defaultValue;
        public String equipmentId;
        public String reservedStatus;
        /**
         * Names the algorithm as text, "sm2" in the sample, and nothing here checks it.
         */
        public String signatureAlgorithm;
        public String signetColor;
        /**
         * Height and width are text, "300" and "200" in the sample, and no unit is recorded here.
         */
        public String signetHeight;
        public String signetId;
        public String signetModelIcon;
        public String signetName;
        public String signetState;
        public String signetWidth;
        public String updatedBy;
        public String updatedTime;
        public String userId;
        public String userSignetId;

        public UserSignetResBean() {
        }

    }
}

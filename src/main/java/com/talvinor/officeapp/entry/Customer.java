/*
 * Customer record extending SelectBean and implementing Serializable, with contact, company and
 * sharing fields. shareUser and personAccess both hold ShareUserBean lists; the class keeps them
 * apart and initializes neither. Customer declares no equals or hashCode of its own.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class Customer extends SelectBean implements Serializable {

    public String accountId;           //账户ID
    public String no;                  //编号
    public String realName;          //联系人
    public String mobile;           //手机号
    public String companyName;         //公司名称
    public String tel;                 //电话
    public String createdBy;           //创建人
    public String reviewStatus;        //审核状态
    public String entId;               //企业ID
    public String email;               //邮箱
    public String address;             //地址
    public String accountUser;         //创建人
    public String accountPic;          //头像

    public String personId;           //联系人ID
    public String remark;             //备注
    public String shareTo;            //共享给
    public String departmentName;
    public String createdUser;        //责任人
    public String positionName;
    public String userPic;

    public List<ShareUserBean> shareUser;   //被分享人对象
    public List<ShareUserBean> personAccess;   //被分享人对象

    /**
     * Sets only realName and mobile, so ids, status and both lists stay null.
     */
    public Customer(String realName, String mobile) {
        this.realName = realName;
        this.mobile = mobile;
    }

    /**
     * Explicit no-argument constructor, needed because declaring the two-argument one removes
     * Java's implicit default.
     */
    public Customer() {

    }

    /**
     * ShareUserBean has only a four-argument constructor, so userId, remark, nodeId and userCount
     * stay null unless assigned later.
     */
    public static class ShareUserBean implements Serializable {
        public String type; // 分享人类型
        public String userId;    // 分享人id
        public String name;     // 分享人姓名/部门名称
        public String createdBy;     // 操作人
        public String remark;   //跟进内容
        public String nodeId;
        public String userCount;//部门人数
        public String   personId;

        /**
         * Argument order is personId, type, name, createdBy, which differs from the field order
         * above.
         */
        public ShareUserBean(String personId, String type, String name, String createdBy) {
            this.personId = personId;
            this.type = type;
            this.name = name;
            this.createdBy = createdBy;
        }
    }
}

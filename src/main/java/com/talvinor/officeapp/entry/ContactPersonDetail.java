/*
 * Full profile of one contact as public strings, with nodeList giving each department's enterprise
 * id, name and id. No constructor is declared, so every field starts null.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class ContactPersonDetail {

    public String maritalStatus; // 婚姻状况
    public String updatedTime;
    public String position; //职务
    public String idCardTypeDesc;
    public String maritalStatusDesc;
    public String isAcceptMsg;// 是否接收系统信息
    public String nodeName; //主部门名称
    public String userPicture; // 照片
    public String eid;
    public String userStatusDesc;
    public String loginName;
    public String passwordErrorCount;
    public String address; //家庭详细住址
    public String salt;
    public String loginIp; //登录时的ip
    public String idCardType; // 证件类型
    public String createdTime;
    public String userType; // 用户类型
    public String userTypeDesc;
    /**
     * Coded values such as genderType, userStatus, userType and idCardType sit next to their *Desc
     * text fields. The class does nothing to keep each pair consistent.
     */
    public String genderType;//性别
    public String userId; // 用户id
    public String password;
    public String tel; // 固定电话 座机
    public String entUserName; //企业名
    public String idCardNo; // 身份证号码
    public String isInit;
    public String mobile; // 联系电话 手机
    public String deadLineTime;
    public String loginTime;
    public String realName;
    public String userName; // 昵称
    public String email; // 邮箱账号
    public String genderTypeDesc; // 性别描述
    public String userStatus; //用户状态
    /**
     * Not initialized, so it is null, not empty, until assigned.
     */
    public List<NodeListBean> nodeList; // 部门列表

    public static class NodeListBean {

        public String entId; // 企业id
        public String nodeName; // 部门名
        public String nodeId; // 部门id
    }
}

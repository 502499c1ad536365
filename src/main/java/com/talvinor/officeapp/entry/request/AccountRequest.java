package com.talvinor.officeapp.entry.request;

import java.io.Serializable;

/**
 * Serializable, so renaming or retyping a field changes its serialized form. The snake_case
 * country_mobile_prefix_id is kept as written.
 */
public class AccountRequest implements Serializable {

    public String userType; // 1,客户2,员工
    public String userCatagory; // 用户类型(查看员工时 1,主企业员工2,企业物美员工)
    public String userId; // 员工id
    public String password; // 用户名密码
    public String oldPassword; // 老用户名密码
    public String mobileOrLoginName; // 客户手机号
    public String loginName; // 客户登录名
    public String surePassword; // 用户确认密码
    public String customerId; // 客户ID
    public String imageCodeCaptcha; // 图形验证码
    public String captcha; // 验证码
    public String captchaType; // 验证码类型
    public String mobileOrEmail; // 客户手机号
    public String voteUserId; // 投票用户id
    public String projectId; // 上传项目ID
    public String sysCode; // 系统标示
    public String lastLoginIp; // 非必要 登录的ip地址
    public String country_mobile_prefix_id; // 必要 手机号前缀归属的国家id

    public AccountRequest() {
    }

    /**
     * Sets only the vote user id and leaves every other field null.
     */
    public AccountRequest(String voteUserId) {
        this.voteUserId = voteUserId;
    }
}

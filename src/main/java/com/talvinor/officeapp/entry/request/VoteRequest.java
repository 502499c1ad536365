/*
 * Builds a vote creation request on top of the shared vote fields: title, description, options and
 * settings held as string flags. The flags start at "0", the deadline mode at "1" and the option
 * list empty, so a request built with the no-argument constructor already has values for
 * multi-select, anonymity, comments, deadline mode and sponsor visibility.
 */
package com.talvinor.officeapp.entry.request;

import java.util.ArrayList;
import java.util.List;

public class VoteRequest extends BaseVoteRequest {
    public String voteEntId;

    /**
     * 投票内容
     */
    public List<VoteOptionalReqBean> voteOptionalReq = new ArrayList<>();

    /**
     * 投票主题
     */
    public String voteTitle;
    /**
     * 投票可选项的值
     */
    public String voteOptional;
    /**
     * 投票描述内容
     */
    public String voteContent;
    /**
     * 是否可多选,0=否
     */
    public String isVoteMultiSelect = "0";
    /**
     * 是否匿名,0=否
     */
    public String isVoteAnonymous = "0";
    /**
     * 投票评论设置,0=否
     */
    public String voteCommentSet = "0";
    /**
     * 投票截止时间
     */
    public String voteDeadlines;
    /**
     * 投票截止时间模式,2=固定时间，1=显示天
     */
    public String voteDeadlinesModel = "1";
    /**
     * 投票发起人能否查看明细,1=不能
     */
    public String sponsorVisible = "0";
    public String token;
    public String createdTime;
    public String createdBy;

    public VoteRequest() {
    }

    public static class VoteOptionalReqBean {

        /**
         * 投票选项数据
         */
        public String voteOptionalValue;

        /**
         * 投票选项地址
         */
        public String voteOptionalAddress;

        public VoteOptionalReqBean() {
        }

        /**
         * Note the parameter order: address first, then the option value.
         */
        public VoteOptionalReqBean(String address, String voteOption) {
            voteOptionalAddress = address;
            voteOptionalValue = voteOption;
        }
    }
}

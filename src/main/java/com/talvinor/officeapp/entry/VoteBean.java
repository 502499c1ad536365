/*
 * Holds a vote with its options, comments, sponsors and target organizations in serializable
 * fields. The two nested request beans define equality so that duplicates can be found in lists
 * and sets. Sponsors match by user id alone, while organizations must match on both id and name.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class VoteBean implements Serializable {


    /**
     * commentNum : 0
     * createdTime : null
     * haveVoteNum : 1
     * id : 188
     * state : 1
     * updatedBy : null
     * updatedTime : null
     * userState : 1
     * voteContent : 1234554321
     * voteDeadlines : 2020-06-26 18:00:00
     * voteOptional : 2
     * voteParticipantsModel : 2
     * voteStateName : 已参与
     * votePageView : 127
     * voteCommentSet : 1
     * voteTitle : 11
     * voteSum : 1
     * voteDeadlinesModel : 3
     * voteOrganizationReqList : []
     * isVoteAnonymous :
     * isVoteMultiSelect : 1
     * userName : null
     * userHeadPic : null
     * userType : 2
     * limit : 14
     * timestamp : 2020/6/26/14:51:13
     * order :
     * offset : 0
     */

    public String commentNum;
    /**
     * Counts and states such as commentNum, haveVoteNum and state are strings, so callers parse
     * them before comparing them as numbers.
     */
    public String createdBy;
    public String createdTime;
    public String haveVoteNum;
    public String id;
    public String state;
    public String updatedBy;
    public String updatedTime;
    public String userState;
    public String voteContent;
    public String voteDeadlines;
    public String voteEntId;
    public String voteOptional;
    public String voteParticipantsModel;
    public String voteResult;
    public String voteStateName;
    /**
     * 投票状态: "1" 进行中, "2" 已结束(到期), "3" 已关闭(发起人提前结束)
     */
    public String voteState;
    public String votePageView;
    public String voteCommentSet;
    public String voteTitle;
    public String voteSum;
    public String voteDeadlinesModel;
    public String sponsorVisible;
    public String notVoteNum;
    public String userId;
    public String isVoteAnonymous;
    public String isVoteMultiSelect;
    public String userName;
    public String userHeadPic;
    public String userType;
    public String v;
    public String openid;
    public String limit;
    public String timestamp;
    public String order;
    public String secret;
    public String offset;
    public String token;
    /**
     * These four lists stay null until assigned, because no initializer creates them.
     */
    public List<VoteOptionsBean> voteOptionalReq;
    public List<VoteComment> voteCommentResList;
    public List<VoteSponserUserReqListBean> voteSponserUserReqList;
    public List<VoteOrganizationReqListBean> voteOrganizationReqList;

    /**
     * One sponsor user. Two entries count as equal when voteUserId matches, whatever voteUserName
     * holds.
     */
    public static class VoteSponserUserReqListBean implements Serializable{
        public VoteSponserUserReqListBean() {
        }

        public VoteSponserUserReqListBean(String voteUserId, String voteUserName) {
            this.voteUserId = voteUserId;
            this.voteUserName = voteUserName;
        }


        /**
         * Compares only voteUserId, so ("7","A") equals ("7","B"), and a HashSet keeps just one of
         * them. Two null ids also count as equal, and the getClass test means a subclass instance
         * never equals a base instance.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            VoteSponserUserReqListBean that = (VoteSponserUserReqListBean) o;

            return voteUserId != null ? voteUserId.equals(that.voteUserId) : that.voteUserId == null;
        }

        /**
         * Agrees with equals by hashing only voteUserId, giving 0 when it is null, so equal
         * sponsors always land in the same hash bucket.
         */
        @Override
        public int hashCode() {
            return voteUserId != null ? voteUserId.hashCode() : 0;
        }


        public String voteUserId;
        public String voteUserName;
    }

    /**
     * One target organization. Equality needs both voteOrganizationId and voteOrganizationName to
     * match, and two nulls count as a match.
     */
    public static class VoteOrganizationReqListBean implements Serializable{

        public VoteOrganizationReqListBean(String voteOrganizationId, String voteOrganizationName) {
            this.voteOrganizationId = voteOrganizationId;
            this.voteOrganizationName = voteOrganizationName;
        }

        public VoteOrganizationReqListBean() {
        }

        /**
         * Checks the id first and then the name. ("1","A") and ("1","B") are therefore not equal,
         * while ("1",null) equals ("1",null).
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            VoteOrganizationReqListBean that = (VoteOrganizationReqListBean) o;

            if (voteOrganizationId != null ? !voteOrganizationId.equals(that.voteOrganizationId) : that.voteOrganizationId != null)
                return false;
            return voteOrganizationName != null ? voteOrganizationName.equals(that.voteOrganizationName) : that.voteOrganizationName == null;
        }

        /**
         * Combines both fields as 31 times the id's hash plus the name's hash, with a null field
         * counting as 0. Both fields null gives 0.
         */
        @Override
        public int hashCode() {
            int result = voteOrganizationId != null ? voteOrganizationId.hashCode() : 0;
            result = 31 * result + (voteOrganizationName != null ? voteOrganizationName.hashCode() : 0);
            return result;
        }


        public String voteOrganizationId;
        public String voteOrganizationName;
    }
}

package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.AnonymityType;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteComments;
import com.talvinor.officeapp.entry.VotePermission;
import com.talvinor.officeapp.entry.VoteSetting;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Vote endpoints, all POST with a caller-built String body, including getAnonymityType, whose
 * parameter is named id. voteJudge returns a boxed Boolean, so unboxing a missing value throws a
 * NullPointerException; test for null first. voteOption posts to insertVoteAnd and is typed to
 * return a VoteBean, while addVote posts to insertVote and returns only the envelope. As in the
 * other services, the Observables are cold, so resubscribing after an error resends writes such as
 * voteOption, addVote, addComment, deleteComment and updateVoteState.
 */
public interface VoteService {
    /**
     * 检查当前用户是否有投票权限
     *
     * @param requestBody
     * @return
     */
    @POST("vote/checkAuthority")
    Observable<BaseResponse<VotePermission>> votePermission(@Body String requestBody);

    /**
     * 判断本次投票是否投过
     *
     * @param requestBody
     * @return
     */
    @POST("vote/judge")
    Observable<BaseResponse<Boolean>> voteJudge(@Body String requestBody);

    /**
     * 新增投票
     *
     * @param requestBody
     * @return
     */
    @POST("vote/insertVoteAnd")
    Observable<BaseResponse<VoteBean>> voteOption(@Body String requestBody);

    /**
     * 发起投票
     *
     * @param requestBody
     * @return
     */
    @POST("vote/insertVote")
    Observable<BaseResponse> addVote(@Body String requestBody);

    /**
     * 获取已投票列表
     *
     * @param requestBody
     * @return
     */
    @POST("vote/findVoteAlready")
    Observable<BaseResponse<List<VoteBean>>> getVoted(@Body String requestBody);

    /**
     * 获取待投票列表
     *
     * @param requestBody
     * @return
     */
    @POST("vote/findVoteWait")
    Observable<BaseResponse<List<VoteBean>>> getWaitedVote(@Body String requestBody);

    /**
     * 获取我发起的投票列表
     *
     * @param requestBody
     * @return
     */
    @POST("vote/findVoteSponsor")
    Observable<BaseResponse<List<VoteBean>>> getSponsorVote(@Body String requestBody);

    /**
     * 获取投票的发起人
     *
     * @param requestBody
     * @return
     */
    @POST("vote/findVoteUser")
    Observable<BaseResponse<VoteBean>> getVoteSponsor(@Body String requestBody);

    /**
     * 编辑投票发起人
     *
     * @param requestBody
     * @return
     */
    @POST("vote/createdRedactVoteUser")
    Observable<BaseResponse> updateVoteSponsor(@Body String requestBody);

    /**
     * 获取主持人选投票的详情
     *
     * @param requestBody
     * @return
     */
    @POST("vote/findVoteAndVoteOptional")
    Observable<BaseResponse<VoteBean>> getVoteDetail(@Body String requestBody);

    /**
     * 获取投票设置
     *
     * @param requestBody
     * @return
     */
    @POST("vote/findSetVote")
    Observable<BaseResponse<List<VoteSetting>>> getVoteSetting(@Body String requestBody);

    /**
     * 获取匿名类型
     *
     * @param id
     * @return
     */
    @POST("vote/findAnonymity")
    Observable<BaseResponse<List<AnonymityType>>> getAnonymityType(@Body String id);

    /**
     * 结束投票
     *
     * @param requestBody
     * @return
     */
    @POST("vote/updateVoteState")
    Observable<BaseResponse> updateVoteState(@Body String requestBody);

    /**
     * 公布或取消投票结果
     *
     * @param requestBody
     * @return
     */
    @POST("vote/affirmOrCancellation")
    Observable<BaseResponse> updateVoteResult(@Body String requestBody);

    /**
     * 新增评论
     *
     * @param requestBody
     * @return
     */
    @POST("vote/insertComment")
    Observable<BaseResponse> addComment(@Body String requestBody);

    /**
     * 删除评论
     *
     * @param requestBody
     * @return
     */
    @POST("vote/deleteComment")
    Observable<BaseResponse> deleteComment(@Body String requestBody);

    /**
     * 根据投票ID，查询头像跟用户名称
     *
     * @param requestBody
     * @return
     */
    @POST("vote/showComment")
    Observable<BaseResponse<VoteComments>> getComments(@Body String requestBody);
}

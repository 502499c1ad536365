/*
 * Contract for the vote detail screen. The Model returns Observables to load a vote by vote and
 * user id, run voteJudge, submit options, update a result or option, and add, delete or list
 * comments. The View receives the VoteBean, the judge and close flags, a confirm flag with an int
 * error code, and refreshed VoteComments.
 */
package com.talvinor.officeapp.mvp.vote.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteComments;
import com.talvinor.officeapp.entry.request.VoteOptionsRequest;

import rx.Observable;

public interface VoteDetailContract {
    interface View extends BaseView {
        void setVoteDetail(VoteBean voteBean);

        void  voteJudge(boolean judge);

        void voteClose(boolean isSuccess);

        void voteResult(boolean isConfirm, int errorCode);

        void refreshComments(VoteComments voteComments);
    }

    interface Model extends IModel {

        Observable<VoteBean> getVoteDetail(String voteId, String userId);

        Observable<Boolean> voteJudge(String voteId);

        /**
         * Unlike the update methods below, which emit only a BaseResponse, this emits a full
         * VoteBean, so the caller gets vote data back from submitting options.
         */
        Observable<VoteBean> voteOption(VoteOptionsRequest optionsRequest);

        Observable<BaseResponse> updateVoteResult(String voteId, String annex,  String optionId);

        Observable<BaseResponse> updateVoteOption(String voteId,  String optionId);

        Observable<BaseResponse>  deleteVoteComment(String commentId);

        /**
         * All five values are plain Strings, so argument order is the only thing that tells the
         * author's id and name apart from the reply target.
         */
        Observable<BaseResponse> addVoteComment(String voteId, String comment, String userId, String userName, String replyTo);

        Observable<VoteComments> getComments(String voteId);
    }
}

/*
 * Contract for paged vote lists. Each of the three Model queries takes an int page and emits a
 * List of VoteBean. The View gets either that list with an isRefresh flag, or an error message
 * string.
 */
package com.talvinor.officeapp.mvp.vote.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.VoteBean;

import java.util.List;

import rx.Observable;

public interface VoteListContract {
    interface View extends BaseView {
        void setVotes(List<VoteBean> votes, boolean isRefresh);

        void loadingError(String errorMsg);
    }

    interface Model extends IModel {
        Observable<List<VoteBean>> getVoted(int page);
        Observable<List<VoteBean>> getWaitedVote(int page);
        Observable<List<VoteBean>> getSponsorVote(int page);
    }
}

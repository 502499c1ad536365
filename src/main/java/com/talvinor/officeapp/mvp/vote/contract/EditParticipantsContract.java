/*
 * Pairs a View and Model for editing a vote's sponsor data. The Model loads a VoteBean by vote id
 * and sends a BaseVoteRequest update. The View is handed the loaded VoteBean and, separately, a
 * boolean for whether the update went through.
 */
package com.talvinor.officeapp.mvp.vote.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.request.BaseVoteRequest;

import rx.Observable;

public interface EditParticipantsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends BaseView {
        void setVoteSponsor(VoteBean voteBean);

        void updateSuccess(boolean success);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<VoteBean> getVoteSponsor(String voteId);

        Observable<BaseResponse> updateVoteSponsor(BaseVoteRequest request);
    }
}

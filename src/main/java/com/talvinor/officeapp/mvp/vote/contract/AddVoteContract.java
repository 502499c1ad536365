/*
 * Declares the View and Model halves of the add-vote screen. The Model exposes RxJava Observables
 * to upload a file by path, submit a VoteRequest, and fetch the VoteSetting and AnonymityType
 * lists. The View receives those two lists, an image URL string and a killSelf call.
 */
package com.talvinor.officeapp.mvp.vote.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.AnonymityType;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.VoteSetting;
import com.talvinor.officeapp.entry.request.VoteRequest;

import java.util.List;

import rx.Observable;

public interface AddVoteContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends BaseView {

        void setVoteSetting(List<VoteSetting> checkList);

        void setAnonymityType(List<AnonymityType> checkList);

        void setImgUrl(String imgUrl);

        void killSelf();
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * Takes a local file path and emits a single String. Only the Observable type is fixed
         * here; the meaning of the emitted value belongs to the implementation.
         */
        Observable<String> upload(String filePath);

        Observable<BaseResponse> addVote(VoteRequest request);
        Observable<List<VoteSetting>> getVoteSetting();

        Observable<List<AnonymityType>> getAnonymityType();
    }
}

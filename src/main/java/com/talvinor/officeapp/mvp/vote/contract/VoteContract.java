/*
 * Lets a presenter fetch a VotePermission from the Model and pass the outcome to the View as the
 * single boolean of hasVotePermission.
 */
package com.talvinor.officeapp.mvp.vote.contract;

import com.talvinor.air.mvp.BaseView;
import com.talvinor.air.mvp.IModel;
import com.talvinor.officeapp.entry.VotePermission;

import rx.Observable;

public interface VoteContract {
    interface Model extends IModel {


        Observable<VotePermission> votePermission();
    }

    interface View extends BaseView {

        void hasVotePermission(boolean hasRole);
    }
}

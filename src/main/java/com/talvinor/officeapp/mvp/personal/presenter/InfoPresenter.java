/*
 * Loads and updates the user's messages for a fragment-scoped view. getMsgList fetches one page
 * and hands its elements to the view, or reports a load error to the view. updateMsg sends a new
 * state for one message and always tells the view to show that state at the given position,
 * whether the request succeeded or failed. onDestroy drops the injected references, so requests
 * should not be started after it.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.MsgBean;
import com.talvinor.officeapp.mvp.personal.contract.InfoContract;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class InfoPresenter extends BasePresenter<InfoContract.Model, InfoContract.View> {
    /**
     * Set by the members injector after construction, so these are null inside the constructor.
     */
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public InfoPresenter(InfoContract.Model model, InfoContract.View rootView) {
        super(model, rootView);
    }


    public void getMsgList(int pageNum) {
        // pageNum is passed to the model unchanged; no paging state is kept here, so the caller
        // tracks which page comes next.
        mModel.getMsgList(pageNum)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MsgBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // only API errors go to the shared error handler
                        if (e instanceof ApiException) {
                            super.onError(e);
                        }
                        // Runs for every error type, so a non-API failure still shows this message
                        // even though the shared handler never sees it.
                        mRootView.loadingError("发生了错误哦~");
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        mRootView.setMsgList(msgBean.elements);
                    }
                });
    }


    /**
     * position is not sent to the server; it is carried only so the view can update the matching
     * row.
     */
    public void updateMsg(String id, final String msgState, final int position) {
        // Timber.e logs at error level on each call, not only on failure.
        Timber.e("更新消息状态");
        mModel.updateMsg(id, msgState)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.updateMsgState(msgState,position);
                    }

                    // Overriding onError without calling super keeps failures from the shared
                    // error handler, and the view gets the same update as on success, so the shown
                    // state changes even when the server did not accept it.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.updateMsgState(msgState,position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter stops holding the application and shared
        // helpers after the fragment is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

/*
 * Loads one page of approval records for a list fragment. A numeric type picks the model query,
 * and the view is told whether the page replaces or extends its list. Requests use
 * RxUtils.applyNoProgressSchedulers rather than the applySchedulers used by the other presenters
 * here. Every failure ends in one fixed on-screen message. HolidayListPresenter_MembersInjector
 * sets the injected fields after construction, and onDestroy clears them.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 审批列表
 */
@FragmentScope
public class HolidayListPresenter extends BasePresenter<HolidayListContract.Model, HolidayListContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HolidayListPresenter(HolidayListContract.Model model, HolidayListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * @param type
     *      0 已批  1 待审  2 抄送  3 发起人
     */
    public void getApproveList(int type,String entId,String userId,final int pageNum){
        // Starts as null, so an unknown type such as 4 or -1 subscribes to nothing, and the view
        // gets neither data nor an error.
        Observable<List<ApproveBean>> listObservable = null;
        switch (type){
            case 0:
                listObservable = mModel.getApprovedList(entId,userId,pageNum);
                break;
            case 1:
                listObservable = mModel.getApprovingList(entId,userId,pageNum);
                break;
            case 2:
                listObservable = mModel.getCcList(entId,userId,pageNum);
                break;
            case 3:
                listObservable = mModel.getApprovesBySelf(entId,userId,pageNum);
                break;
            default:
                break;
        }
        if(listObservable!=null){
            listObservable.compose(RxUtils.applyNoProgressSchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<ApproveBean>>(mErrorHandler) {

                        @Override
                        public void onNext(List<ApproveBean> approveBeen) {
                            // Page 1 tells the view to replace its list and any other page number
                            // tells it to append. For example, pageNum 3 gives
                            // setApproveList(list, false). pageNum is final so the anonymous
                            // subscriber can read it.
                            if (pageNum == 1) {
                                //新数据
                                mRootView.setApproveList(approveBeen,true);
                            } else {
                                //更多数据
                                mRootView.setApproveList(approveBeen,false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an ApiException is passed up to the shared error handler. Every
                            // error, API or not, then shows the same fixed message through
                            // loadingError.
                            if(e instanceof ApiException){
                                super.onError(e);
                            }

                            mRootView.loadingError("发生了错误哦~");
                        }
                    });
        }

    }



}

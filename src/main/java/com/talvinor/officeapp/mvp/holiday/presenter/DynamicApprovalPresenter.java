/*
 * Drives an approval-submission screen. Each public method asks the model for an Observable,
 * composes it with RxUtils.applySchedulers bound to the view, and subscribes with an
 * ErrorHandleSubscriber built on mErrorHandler. A success hands the result to one view callback,
 * and failures go to that shared error handler rather than to the view.
 * DynamicApprovalPresenter_MembersInjector fills the four injected fields after the constructor
 * returns, so they are still null inside the constructor. onDestroy clears them, so a call made
 * after it would pass a null handler to the new subscriber.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.ApproveFlowBean;
import com.talvinor.officeapp.entry.ApproveReq;
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DynamicApprovalPresenter extends BasePresenter<DynamicApprovalContract.Model, DynamicApprovalContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DynamicApprovalPresenter(DynamicApprovalContract.Model model, DynamicApprovalContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Nothing is cached or transformed: each call runs a new request, and the ApproveFlowBean
     * reaches setApproveFlowBean as delivered.
     */
    public void getApproveAndUi(String approveId, String entId, String userId) {
        mModel.getApproveAndUi(approveId, entId, userId)
                .compose(RxUtils.<ApproveFlowBean>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ApproveFlowBean>(mErrorHandler) {
                    @Override
                    public void onNext(ApproveFlowBean data) {
                        mRootView.setApproveFlowBean(data);
                    }
                });
    }


    /**
     * Fetches through the model's getNodeList and passes on only the detail's nodeList field. The
     * other fields of ContactPersonDetail are not used here.
     */
    public void getPersonDetail(String userId,String entId) {
        mModel.getNodeList(userId,entId)
                .compose(RxUtils.<ContactPersonDetail>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ContactPersonDetail>(mErrorHandler) {
                    @Override
                    public void onNext(ContactPersonDetail data) {
                        mRootView.setNodeList(data.nodeList);
                    }
                });

    }

    public void insertApprove(String approveId, String entId, String createdBy,
                              List<ApproveReq> userApproveDetailsReqList, List<String> userApprIdList, List<String> userApproveCcReqList, String nodeId) {
        mModel.insertApprove(approveId, entId, createdBy, userApproveDetailsReqList, userApprIdList, userApproveCcReqList, nodeId)
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a response whose isSuccess is true counts as done. A response that
                        // reports failure becomes an ApiException carrying the server's code and
                        // message, sent through this subscriber's own onError, so business
                        // failures reach the same error handler as transport errors.
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            mRootView.addSuccess();
                        }else{
                          onError(new ApiException(baseResponse.getCode(),baseResponse.getMsg()));
                        }
                    }
                });
    }

    /**
     * The returned list goes to setApproveList whole, with no paging or merging with earlier
     * results.
     */
    public void getApproveAndCcByNodeId(String approveId, String entId, String userId,String node){
        mModel.getApproveAndCcByNodeId(approveId, entId, userId,node)
              .compose(RxUtils.<List<ApproveWorkListBean>>applySchedulers(mRootView))
               .subscribe(new ErrorHandleSubscriber<List<ApproveWorkListBean>>(mErrorHandler) {
                   @Override
                   public void onNext(List<ApproveWorkListBean> approveWorkListBeen) {
                      mRootView.setApproveList(approveWorkListBeen);
                   }
               });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers already created keep the handler they were given at construction. Clearing
        // the field here does not change requests still in flight; it only drops this presenter's
        // references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

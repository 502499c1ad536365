/*
 * Connects the attendance screen to the model. Each public method calls the matching model
 * Observable, applies RxUtils.applySchedulers with the root view, subscribes with an
 * ErrorHandleSubscriber built on the injected error handler, and passes the result to one view
 * callback. On failure, getAttendanceRecord also calls the view with null, while the other methods
 * override only onNext. Requests are not serialised, so overlapping calls can deliver results in
 * any order. onDestroy nulls the injected fields, so a method called after it would hand its
 * subscriber a null error handler.
 */
package com.talvinor.officeapp.mvp.attendance.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.AttendanceBean;
import com.talvinor.officeapp.entry.AttendanceRecord;
import com.talvinor.officeapp.entry.AttendanceState;
import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AttendancePresenter extends BasePresenter<AttendanceContract.Model, AttendanceContract.View> {

    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AttendancePresenter(AttendanceContract.Model model, AttendanceContract.View rootView) {
        super(model, rootView);
    }

    public void getAttendanceRecord(String time, String entId){
        mModel.getAttendanceRecord(time, entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AttendanceRecord>(mErrorHandler) {
                    @Override
                    public void onNext(AttendanceRecord attendanceRecord) {
                        // The record is passed on exactly as the model emits it, after
                        // BaseResponseFuc1 has produced it.
                        mRootView.setAttendanceRecord(attendanceRecord);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the shared error handling. The extra
                        // setAttendanceRecord(null) means the view must accept null as "no record
                        // loaded".
                        super.onError(e);
                        mRootView.setAttendanceRecord(null);
                    }
                });
    }

    public void checkAddress(String address, String attendanceName, String entId){
        mModel.checkAddress(address, attendanceName, entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AttendanceState>(mErrorHandler) {
                    @Override
                    public void onNext(AttendanceState attendanceState) {
                        mRootView.setAttendanceState(attendanceState);
                    }
                });
    }

    public void addAttendance(String checkType, String checkinTime, String checkinAddress, String imgId, String remark, String entId){
        mModel.addAttendance(checkType, checkinTime, checkinAddress, imgId, remark, entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AttendanceBean>(mErrorHandler) {
                    @Override
                    public void onNext(AttendanceBean attendanceBean) {
                        // checkType is captured from the method argument and passed back alongside
                        // the response, so the view knows which kind of check this result belongs
                        // to.
                        mRootView.setAttendance(attendanceBean, checkType);
                    }
                });
    }

    public void updateAttendance(String id, String checkType, String checkinTime, String checkinAddress, String imgId, String remark, String entId){
        mModel.updateAttendance(id, checkType, checkinTime, checkinAddress, imgId, remark, entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AttendanceBean>(mErrorHandler) {
                    @Override
                    public void onNext(AttendanceBean attendanceBean) {
                        mRootView.setAttendance(attendanceBean, checkType);
                    }
                });
    }

    /**
     * isWorking is never sent to the server. It is only carried through to setApproveList, letting
     * the view tell which request a list answers.
     */
    public void getApproveList(String entId, final boolean isWorking){
        mModel.getApprovalList(entId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ApproveTypeListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ApproveTypeListBean> approveTypeListBeen) {
                        mRootView.setApproveList(approveTypeListBeen, isWorking);
                    }
                });
    }

    public void upload(String path){
        mModel.upload(path)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        // Receives the single string that the model's upload chain emits once the
                        // server response has gone through BaseResponseFuc1.
                        mRootView.setImgUrl(url);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected collaborators are dropped only after the base class has done its own
        // teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

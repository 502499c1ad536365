/*
 * Drives the calendar screen: it loads which days of a month have schedule entries, loads the
 * entries for one chosen day, refreshes the logged-in user's profile and requests an access token.
 * Picking a day through getScheduleByDate also starts the month query, but only when that day's
 * month differs from the last one asked, kept in currentMonth. getUserInfo merges the fetched user
 * into the user stored on the application, filling in the enterprise when none is set, before the
 * view receives the result.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;

@ActivityScope
public class ScheduleCalendarPresenter extends BasePresenter<ScheduleCalendarContract.Model, ScheduleCalendarContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ScheduleCalendarPresenter(ScheduleCalendarContract.Model model, ScheduleCalendarContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取指定月份中日程信息的日期
     *
     * @param _month 月份字符串 "yyyy-MM"
     */
    public void getScheduleDateByMonth(String _month) {
        // A failure here goes only to the shared error handler; setDate is not called, so the
        // view's marked days stay as they were.
        mModel.getScheduleDateByMonth(_month)
                .compose(RxUtils.applyNoProgressSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Long>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Long> dates) {
                        mRootView.setDate(dates);
                    }
                });
    }

    public void getToken() {
        Timber.e("调用了几次");
        mModel.getAccessToken()
                .compose(RxUtils.applyNoProgressSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });

    }

    public void getUserInfo() {
        // Taken into a local before subscribing, so the callback uses this reference even after
        // onDestroy sets mApplication to null.
        ShuiGeApplication app = (ShuiGeApplication) mApplication;
        mModel.getUserInfo().compose(RxUtils.applyNoProgressSchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User newUser) {
                        // A user must already be stored. It is updated field by field rather than
                        // replaced, so fields not copied below, such as token, keep their values.
                        User user = app.getUserInfo();
                        user.mobile = newUser.mobile;
                        user.birthDate = newUser.birthDate;
                        user.userPicture = newUser.userPicture;
                        user.genderDesc = newUser.genderDesc;
                        user.userName = newUser.userName;
                        user.isReal = newUser.isReal;
                        user.brushFaceLoginType = newUser.brushFaceLoginType;
                        // The enterprise is set only when the fetched list is non-empty and the
                        // stored user lacks an id or a name, so an existing choice is never
                        // overwritten. Example: with no entId stored and one enterprise in the
                        // list, that one is taken; with three, the one whose isMainOrg is "1" is
                        // taken, and if none is flagged the fields stay as they were.
                        if (newUser.entList != null && newUser.entList.size() > 0) {
                            if (TextUtils.isEmpty(user.entId) || TextUtils.isEmpty(user.entName)) {
                                if (newUser.entList.size() == 1) {
                                    user.entId = newUser.entList.get(0).entId;
                                    user.entName = newUser.entList.get(0).entName;
                                } else {
                                    User.EntListBean ent = getCurrentEnt(newUser.entList);
                                    if (ent != null) {
                                        user.entId = ent.entId;
                                        user.entName = ent.entName;
                                    }
                                }
                            }
                        }
                        // Called on every emission, even when no field changed, with the same
                        // object getUserInfo returned.
                        app.setUserInfo(user);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        // The view gets the fetched user, not the merged one, because doOnNext
                        // does not change the item passed down.
                        mRootView.setUserInfo(user);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    // 获取主企业
    private User.EntListBean getCurrentEnt(List<User.EntListBean> lis) {
        // Linear scan that returns the first entry whose isMainOrg is exactly "1", or null when
        // none matches, which the caller treats as no change.
        for (User.EntListBean ent : lis) {
            if (TextUtils.equals(ent.isMainOrg, "1")) {
                return ent;
            }
        }
        return null;
    }

    /**
     * Last month key sent to getScheduleDateByMonth, in "yyyy-MM" form; it starts null, so the
     * first day picked always starts a month query.
     */
    private String currentMonth;

    /**
     * 获取指定日期中的日程信息
     */
    public void getScheduleByDate(final Date date) {

        // Example: picking the 5th and then the 20th of one month queries that month once; picking
        // a day in the next month queries again.
        String month = TimeUtils.date2String(date, "yyyy-MM");
        if (!TextUtils.equals(month, currentMonth)) {
            currentMonth = month;
            getScheduleDateByMonth(currentMonth);
        }

        // The day query uses TimeUtils' default format, not the "yyyy-MM" month key above.
        final String dateStr = TimeUtils.date2String(date);
        // The view changes its Date in place when another day is picked, so a copy is kept.
        final Date askedDate = new Date(date.getTime());
        mModel.getScheduleEvents(dateStr).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ScheduleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ScheduleBean> scheduleBeans) {
                        // The copied day goes back with the results, so the view learns which day
                        // they belong to.
                        mRootView.setScheduleEvents(scheduleBeans, askedDate);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the error handler runs, the view still gets a call for that day,
                        // with null in place of the list.
                        mRootView.setScheduleEvents(null, askedDate);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared after the base teardown; getUserInfo callbacks already subscribed use
        // their own captured reference instead.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

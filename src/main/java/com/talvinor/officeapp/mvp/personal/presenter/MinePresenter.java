/*
 * Loads the profile for the personal page and keeps the application's cached user in step with it.
 * getUserInfo fetches the user and merges selected fields into the cached copy before the
 * subscriber sees it. It then shows the merged copy and may chain into getPersonDetail to fill the
 * enterprise user name. Both requests read and rewrite the same cached user held by the
 * application. The injected Application is cast to ShuiGeApplication, so the presenter only works
 * with that application class.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.contract.MineContract;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;

@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        // The Application is cast once here, and the callbacks capture this local rather than the
        // field. They therefore keep their reference even after onDestroy nulls mApplication.
        ShuiGeApplication application = (ShuiGeApplication) mApplication;
        // doOnNext runs before the subscriber's onNext for the same item. That order is why onNext
        // can read the already merged user back from the application.
        mModel.getUserInfo().compose(RxUtils.applySchedulers(mRootView)).doOnNext(new Action1<User>() {
            @Override
            public void call(User user) {
                // Assumes the application already holds a user. Only the fields below are
                // overwritten, so id, entUserName and any enterprise already chosen keep their
                // cached values.
                User userInfo = application.getUserInfo();
                userInfo.mobile = user.mobile;
                userInfo.birthDate = user.birthDate;
                userInfo.userPicture = user.userPicture;
                userInfo.genderDesc = user.genderDesc;
                userInfo.userName = user.userName;
                userInfo.isReal = user.isReal;
                userInfo.brushFaceLoginType = user.brushFaceLoginType;

                List<User.EntListBean> entList = user.entList;
                // An enterprise is picked only when the server sent at least one and the cache
                // lacks either its id or its name. A single entry is taken as is. With several,
                // the entry whose isMainOrg is "1" wins: of three entries where only the second is
                // marked, the second is chosen. If none is marked, the cached values stay
                // unchanged.
                if (entList!=null && entList.size()>0 && (TextUtils.isEmpty(userInfo.entId)||TextUtils.isEmpty(userInfo.entName))) {
                    if (entList.size() == 1) {
                        userInfo.entId = entList.get(0).entId;
                        userInfo.entName = entList.get(0).entName;
                    }else {
                        User.EntListBean listBean = getCurrentEnt(entList);
                        if (listBean!=null){
                            userInfo.entId = listBean.entId;
                            userInfo.entName = listBean.entName;
                        }
                    }
                }

                // Writes the merged object back, so later reads, including the one in onNext, see
                // the update.
                application.setUserInfo(userInfo);
            }
        }).subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
            @Override
            public void onNext(User user) {
                User userInfo = application.getUserInfo();
                // The view receives the merged cached user, not the raw server response.
                mRootView.setUserInfo(userInfo);
                // The follow-up request runs only when an enterprise is known but its user name is
                // still empty. Once entUserName is filled, later loads skip it.
                if (TextUtils.isEmpty(userInfo.entUserName) && !TextUtils.isEmpty(userInfo.entId)){
                    getPersonDetail(userInfo.id,userInfo.entId);
                }
            }

            // Overridden with an empty body, so a failed profile load is dropped. Neither the
            // error handler nor the view hears about it.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Copies the enterprise user name onto the cached user. The view is not refreshed here, so the
     * name only shows after a later getUserInfo passes the cached user to setUserInfo.
     */
    public void getPersonDetail(String userId,String entId) {
        ShuiGeApplication application = (ShuiGeApplication) mApplication;
        mModel.getPersonDetail(userId,entId).compose(RxUtils.applySchedulers(mRootView)).doOnNext(new Action1<ContactPersonDetail>() {
            @Override
            public void call(ContactPersonDetail personDetail) {
                User userInfo = application.getUserInfo();
                userInfo.entUserName = personDetail.entUserName;
                application.setUserInfo(userInfo);
            }
        }).subscribe(new ErrorHandleSubscriber<ContactPersonDetail>(mErrorHandler) {
            @Override
            public void onNext(ContactPersonDetail personDetail) {
                // Only logs the name. onError is not overridden here, so failures go to
                // ErrorHandleSubscriber's own handling.
                Timber.e("air"+personDetail.entUserName);
            }
        });
    }

    // Returns the enterprise marked as the main organisation, or null if none is.
    private User.EntListBean getCurrentEnt(List<User.EntListBean> entList) {
        // The first marked entry in list order wins. TextUtils.equals accepts a null isMainOrg and
        // treats it as not matching.
        for (User.EntListBean entListBean : entList) {
            if (TextUtils.equals(entListBean.isMainOrg, "1")) {
                return entListBean;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, and only then are the injected fields cleared. Requests
        // started after this point hand a null error handler to their subscriber.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}

/*
 * Runs face-based login. getLoginListByFace sends a face image to the model and shows the returned
 * list; the view then deletes its file whether the request ended in completion or in error.
 * faceLogin logs in with a face token and stores the session the same way password login does. The
 * error handling for the same exact message is also the same.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ErrorHandleSubscriber;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.DataHelper;
import com.talvinor.air.utils.RxUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.LoginFaceList;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;

import javax.inject.Inject;

import rx.functions.Action1;

@ActivityScope
public class LoginTypePresenter extends BasePresenter<LoginTypeContract.Model, LoginTypeContract.View> {
    @Inject
    RxErrorHandle mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginTypePresenter(LoginTypeContract.Model model, LoginTypeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * loginName comes from the caller, not the response. It is saved to preferences under the key
     * "phone" and written into user.loginName, which replaces any value the server sent.
     */
    public void faceLogin(String faceToken, final String loginName) {
        mModel.faceLogin(faceToken)
                .compose(RxUtils.applySchedulers(mRootView))
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        DataHelper.putStringSF(mApplication, "phone", loginName);
                        // 存入内存中
                        user.loginName = loginName;
                        ((ShuiGeApplication)mApplication).setUserInfo(user);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<User>(mErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        mRootView.loginSuccess(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only this exact ApiException message becomes loginSuccess(false). Any
                        // other error, or a null message, goes to the default handler.
                        if(t instanceof ApiException && TextUtils.equals(t.getMessage(), "用户密码错误！")){
                            mRootView.loginSuccess(false);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    public void getLoginListByFace(String faceImg) {
        mModel.getLoginListByFace(faceImg)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginFaceList>(mErrorHandler) {
                    @Override
                    public void onNext(LoginFaceList list) {
                        mRootView.setFaceLoginList(list);
                    }

                    // deleteFile runs on normal completion. An error ends the stream without
                    // onCompleted, so onError deletes the file as well.
                    @Override
                    public void onCompleted() {
                        mRootView.deleteFile();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The file is deleted before the default error handling runs.
                        mRootView.deleteFile();
                        super.onError(t);
                    }
                });
    }

    /**
     * After this, mApplication is null, so a faceLogin result that arrives later would fail in
     * doOnNext.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}

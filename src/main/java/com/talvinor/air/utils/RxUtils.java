package com.talvinor.air.utils;

import com.talvinor.air.mvp.BaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Rx 线程切换：在 io 线程订阅，在主线程观察
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * 订阅时（主线程）显示 loading，结束后隐藏
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(final BaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                view.hideLoading();
                            }
                        });
            }
        };
    }

    /**
     * 同上，但不显示 loading
     */
    public static <T> Observable.Transformer<T, T> applyNoProgressSchedulers(BaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

/*
 * Transformers that move an Observable's subscription to the io scheduler and deliver results on
 * the Android main thread. They end the stream with the screen's lifecycle when the view supports
 * it. applySchedulers also shows and hides the view's loading indicator around the request. bindTo
 * chooses the lifecycle binding by the view's runtime type.
 */
package com.talvinor.air.utils;

import com.talvinor.air.mvp.BaseView;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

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
                // Order matters. In RxJava 1 the subscribeOn farthest downstream decides where
                // subscription starts, so doOnSubscribe, and thus showLoading, runs on the main
                // thread. The inner subscribeOn(io) then moves the source itself to io.
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.<T>bindTo(view))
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
    public static <T> Observable.Transformer<T, T> applyNoProgressSchedulers(final BaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.<T>bindTo(view));
            }
        };
    }

    /**
     * 请求随界面结束：Activity 销毁或 Fragment 的视图销毁时停止，其他 view 不绑定
     */
    private static <T> Observable.Transformer<T, T> bindTo(BaseView view) {
        if (view instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY);
        }
        if (view instanceof RxFragment) {
            return ((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        }
        // Any other BaseView gets a pass-through transformer, so its requests are not cut off by
        // lifecycle events.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable;
            }
        };
    }
}

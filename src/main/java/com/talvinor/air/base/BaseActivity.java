/*
 * Runs the shared onCreate sequence for activities. The layout from getLayoutId is set before
 * ButterKnife binds views, then the activity registers with EventBus and the subclass injects its
 * presenter, so initView and initData can use both the views and mPresenter. onDestroy undoes
 * these steps and tells the presenter to release.
 */
package com.talvinor.air.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.talvinor.air.mvp.BasePresenter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity的基类：设置布局，绑定视图，注册事件总线，注入Presenter，再初始化视图与数据
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must run before initView, since a subclass reading mPresenter there would otherwise see
        // null.
        componentInject();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinder.EMPTY is what ButterKnife returns when it has nothing to bind, so there is
        // nothing to unbind.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
        this.mUnbinder = null;
    }

    protected abstract int getLayoutId();

    /**
     * 依赖注入，在initView之前调用
     */
    protected abstract void componentInject();

    protected abstract void initView();

    protected abstract void initData();
}

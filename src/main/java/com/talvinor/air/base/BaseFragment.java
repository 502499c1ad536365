/*
 * Runs the shared fragment setup in step with the host's lifecycle. The view is inflated from
 * getLayoutResId and bound in onCreateView, then in onActivityCreated the fragment registers with
 * EventBus, injects its presenter and calls initView and initData. Teardown is split across three
 * callbacks: view bindings and EventBus go in onDestroyView, the presenter in onDestroy, and the
 * host reference in onDetach.
 */
package com.talvinor.air.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.mvp.BasePresenter;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment的基类：创建视图并绑定，注册事件总线，注入Presenter，再初始化视图与数据
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected final String TAG = this.getClass().getSimpleName();

    @Inject
    protected P mPresenter;

    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the attaching context to be an Activity; the field is reset to null in
        // onDetach.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout params, and the fragment
        // manager adds the view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here pairs with the unregister in onDestroyView, so each created view
        // registers once and unregisters once.
        EventBus.getDefault().register(this);
        componentInject();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    protected abstract int getLayoutResId();

    /**
     * 依赖注入，在initView之前调用
     */
    protected abstract void componentInject();

    protected abstract void initView();

    /**
     * An optional hook with an empty default, unlike initView, which every subclass must supply.
     */
    protected void initData() {
    }
}

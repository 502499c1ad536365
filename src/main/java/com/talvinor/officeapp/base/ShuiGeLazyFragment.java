/*
 * Delays a fragment's first data load until its view exists and the fragment is visible to the
 * user, as reported through setUserVisibleHint by a pager. onActivityCreated and
 * setUserVisibleHint(true) both call lazyLoad, so whichever happens second triggers loadLazyData,
 * once per view. onDestroyView resets both flags, so a recreated view loads again.
 */
package com.talvinor.officeapp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;

import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.CharacterHandler;

/**
 * 懒加载的Fragment：视图已创建且对用户可见时，调用一次loadLazyData
 */
public abstract class ShuiGeLazyFragment<P extends BasePresenter> extends ShuiGeFragment<P> {
    protected InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000)};

    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // isLoaded is set before loadLazyData runs, so a call made from inside loadLazyData cannot
        // start it a second time.
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadLazyData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    protected void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected abstract void loadLazyData();
}

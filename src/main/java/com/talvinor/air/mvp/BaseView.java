/*
 * View contract; RxUtils.applySchedulers calls showLoading and hideLoading around requests.
 */
package com.talvinor.air.mvp;

/**
 * 所有View的接口：加载进度与提示信息
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);
}

/*
 * Presenter base holding a model and a view. onDestroy forwards to the model first and then clears
 * both, so a second call finds null and does nothing.
 */
package com.talvinor.air.mvp;

/**
 * Presenter的基类，持有Model与View
 */
public class BasePresenter<M extends IModel, V extends BaseView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}

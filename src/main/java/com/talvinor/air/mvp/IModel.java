/*
 * Model contract; BasePresenter.onDestroy invokes onDestroy, and BaseModel implements it.
 */
package com.talvinor.air.mvp;

/**
 * 所有Model的接口
 */
public interface IModel {
    void onDestroy();
}

/*
 * Base for view holders: construction creates the view, binds its annotated fields and tags the
 * view with the holder, and bindData() later fills it with one item.
 */
package com.talvinor.air.base;

import android.view.View;

import com.talvinor.air.utils.KnifeUtil;

/**
 * 说明：Holder的基类。
 *      构造时通过 initHolderView() 创建view，绑定view，并把自身设为view的tag。
 *      子类需要实现：initHolderView() 和 bindData()。
 */
public abstract class BaseHolder<T> {

    public View holderView;

    public BaseHolder() {
        // This runs from the superclass constructor, so a subclass's own fields and constructor
        // body are not yet initialized when initHolderView() executes.
        holderView = initHolderView();

        KnifeUtil.bindTarget(this, holderView);//绑定视图
        holderView.setTag(this);

    }

    /**
     * 获取view
     */
    public View getHolderView() {
        return holderView;
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    public abstract void bindData(T data);

    /**
     * 初始化view的时候的操作
     */
    public abstract View initHolderView();


}

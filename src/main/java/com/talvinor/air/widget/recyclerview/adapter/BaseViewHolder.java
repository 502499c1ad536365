/*
 * ViewHolder base for RecyclerArrayAdapter rows: subclasses bind in setData(), and every setter
 * finds its view through getView(), which caches findViewById results per id, then returns this
 * for chaining. The two URL setters load through Glide with the item view's context, one adding
 * GlideCircleTransform.
 */
package com.talvinor.air.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;

/**
 * 说明：RecyclerArrayAdapter 使用的 ViewHolder。
 *      子类重写 setData() 绑定数据；getView() 带缓存，setXxx() 方法可链式调用。
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * 指向自身，方便匿名子类里链式调用
     */
    protected final BaseViewHolder<T> holder;

    /**
     * Cache keyed by view id; a missing id stores null, which reads back as a miss, so it is
     * searched again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        holder = this;
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        // Inflates against parent to get its layout params but does not attach, since RecyclerView
        // attaches item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * 绑定数据，默认不做任何事
     *
     * @param data     数据
     * @param position 数据下标(不含header)
     */
    public void setData(T data, int position) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 根据id获取view，找到后缓存
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        // Each id is searched under itemView once; the cast is unchecked, so requesting the wrong
        // view type throws ClassCastException in the caller, and a missing id yields null, making
        // the setters throw NullPointerException.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder<T> setText(@IdRes int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder<T> setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public BaseViewHolder<T> setVisible(@IdRes int viewId, boolean visible) {
        // false gives GONE, which frees the space; use the int overload for INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * @param visibility View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public BaseViewHolder<T> setVisible(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder<T> setEnable(@IdRes int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    /**
     * 背景资源，颜色或drawable都可以
     */
    public BaseViewHolder<T> setBackgroundColorRes(@IdRes int viewId, int backgroundRes) {
        // Expects a resource id, not a packed color int.
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder<T> setImageResource(@IdRes int viewId, @DrawableRes int imageRes) {
        ImageView iv = getView(viewId);
        iv.setImageResource(imageRes);
        return this;
    }

    public BaseViewHolder<T> setImageDrawableRes(@IdRes int viewId, @DrawableRes int drawableRes) {
        ImageView iv = getView(viewId);
        // Resolves the drawable through ContextCompat with the item view's context before setting
        // it.
        iv.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
        return this;
    }

    /**
     * 用Glide加载网络图片
     */
    public BaseViewHolder<T> setImageUrl(@IdRes int viewId, String url) {
        ImageView iv = getView(viewId);
        // into() on a recycled ImageView replaces the request it held before, so an image
        // requested for an earlier row is not delivered into this one.
        Glide.with(getContext()).load(url).crossFade().into(iv);
        return this;
    }

    /**
     * 用Glide加载网络图片并裁成圆形
     */
    public BaseViewHolder<T> setCircleImageUrl(@IdRes int viewId, String url) {
        ImageView iv = getView(viewId);
        Context context = getContext();
        // A new transform is made per call, but its class-name id gives all of them one cache key.
        Glide.with(context).load(url).transform(new GlideCircleTransform(context)).crossFade().into(iv);
        return this;
    }
}

/*
 * Callback posted on the main thread when the adapter's footer asks for another page.
 */
package com.talvinor.air.widget.recyclerview.adapter;

/**
 * 列表滑到底部、需要加载下一页时回调
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

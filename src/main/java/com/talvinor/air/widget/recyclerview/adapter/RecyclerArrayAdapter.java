/*
 * Adapter that lays out positions as header views, then data rows from mObjects, then one optional
 * load-more footer, turning adapter positions into data indexes by subtracting the header count.
 * Data methods hold mLock around the list and notify outside it, and each change also rebinds the
 * footer so its views follow the data. Load-more is a state machine: setMore enters READY, a bound
 * or attached footer moves READY to LOADING and posts onLoadMore, addAll moves to READY or
 * NO_MORE, and pauseMore and resumeMore switch between PAUSE and READY.
 */
package com.talvinor.air.widget.recyclerview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 说明：列表适配器的基类。
 *      数据在 mObjects 中，前面可以加 header(ItemView)，setMore() 后末尾有一个加载更多的 footer。
 *      子类需要实现：OnCreateViewHolder()，多种布局时重写 getViewType()。
 *      除 getItemCount() 外，对外的 position 都是数据下标(不含header)。
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * header 视图
     */
    public interface ItemView {
        /**
         * Called when RecyclerView creates a holder for this header's type; the view gets
         * MATCH_PARENT by WRAP_CONTENT params if it has none.
         */
        View onCreateView(ViewGroup parent);

        /**
         * Called on every bind of this header's position with the view its holder holds.
         */
        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    /**
     * Reserved view types: subclass getViewType values must avoid -999 and the header range from
     * -1000 downward.
     */
    private static final int TYPE_FOOTER = -999;
    private static final int TYPE_HEADER_START = -1000;
    /**
     * A non-null payload marks the footer update as partial, so the default item animator rebinds
     * the same footer holder instead of cross-fading a new one.
     */
    private static final Object PAYLOAD_FOOTER = new Object();

    // 加载更多的状态
    private static final int MORE_NONE = 0;     // 没有调用 setMore
    private static final int MORE_READY = 1;    // footer 出现时触发加载
    private static final int MORE_LOADING = 2;  // 已触发，等数据回来
    private static final int MORE_PAUSE = 3;    // 暂停(出错)，点击footer重试
    private static final int MORE_NO_MORE = 4;  // 没有更多了

    /**
     * The constructor keeps the caller's list itself, so changes made to it directly bypass the
     * notify calls.
     */
    protected List<T> mObjects;
    protected Context mContext;

    /**
     * Guards reads and writes of mObjects; notify calls run after it is released.
     */
    private final Object mLock = new Object();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<ItemView> headers = new ArrayList<>();
    /**
     * Parallel to headers: the entry at index i is the view type of header i.
     */
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * Decremented on each addHeader and never reset, so types are not reused after
     * removeAllHeader.
     */
    private int nextHeaderType = TYPE_HEADER_START;

    private int moreLayoutRes;
    private OnLoadMoreListener moreListener;
    private int moreState = MORE_NONE;

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mContext = context;
        // A null list is replaced with an empty one.
        mObjects = objects != null ? objects : new ArrayList<T>();
    }

    /**
     * 创建数据项的 ViewHolder
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 数据项的布局类型，position 为数据下标
     */
    public int getViewType(int position) {
        return 0;
    }

    // ---------------------------------- 数据 ----------------------------------

    public void add(T object) {
        int pos;
        synchronized (mLock) {
            mObjects.add(object);
            pos = mObjects.size() - 1;
        }
        // Adapter position is data index plus header count: with 2 headers and 3 existing items,
        // the new item is at index 3 and notified at 5.
        notifyItemInserted(headers.size() + pos);
        notifyFooter();
    }

    /**
     * 追加一页数据：非空时重新允许加载更多，空列表表示没有更多了
     */
    public void addAll(Collection<? extends T> collection) {
        int start;
        // A null or empty collection counts as zero items.
        int count = collection == null ? 0 : collection.size();
        synchronized (mLock) {
            start = mObjects.size();
            if (count > 0) {
                mObjects.addAll(collection);
            }
        }
        if (count > 0) {
            notifyItemRangeInserted(headers.size() + start, count);
        }
        // Only while load-more is enabled: a non-empty page re-arms loading, while an empty page
        // switches to NO_MORE, whose footer rebind hides both footer views.
        if (moreState != MORE_NONE) {
            moreState = count > 0 ? MORE_READY : MORE_NO_MORE;
        }
        notifyFooter();
    }

    public void insert(T object, int index) {
        synchronized (mLock) {
            // An index outside 0 to size throws IndexOutOfBoundsException before any notify.
            mObjects.add(index, object);
        }
        notifyItemInserted(headers.size() + index);
        notifyFooter();
    }

    public void insertAll(Collection<? extends T> collection, int index) {
        int count = collection == null ? 0 : collection.size();
        // An empty insert returns before notifying and leaves the footer as it was.
        if (count == 0) {
            return;
        }
        synchronized (mLock) {
            mObjects.addAll(index, collection);
        }
        notifyItemRangeInserted(headers.size() + index, count);
        notifyFooter();
    }

    public void remove(T object) {
        int index;
        synchronized (mLock) {
            // Removes only the first element equal by equals(); an absent object changes and
            // notifies nothing.
            index = mObjects.indexOf(object);
            if (index >= 0) {
                mObjects.remove(index);
            }
        }
        if (index >= 0) {
            notifyItemRemoved(headers.size() + index);
            notifyFooter();
        }
    }

    public void remove(int position) {
        synchronized (mLock) {
            // position is a data index; out of range throws before the notify.
            mObjects.remove(position);
        }
        notifyItemRemoved(headers.size() + position);
        notifyFooter();
    }

    /**
     * 按下标删除(数据类型为Integer时避免与 remove(T) 混淆)
     */
    public void removePos(int position) {
        remove(position);
    }

    public void clear() {
        synchronized (mLock) {
            mObjects.clear();
        }
        // Rebinds everything but leaves moreState alone, so an enabled footer stays in the count
        // while bindFooter hides its views for lack of data.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        synchronized (mLock) {
            return mObjects.get(position);
        }
    }

    /**
     * @return 数据的拷贝
     */
    public List<T> getAllData() {
        synchronized (mLock) {
            return new ArrayList<>(mObjects);
        }
    }

    /**
     * @return 数据个数(不含header/footer)
     */
    public int getCount() {
        synchronized (mLock) {
            return mObjects.size();
        }
    }

    public int getPosition(T item) {
        synchronized (mLock) {
            return mObjects.indexOf(item);
        }
    }

    // ---------------------------------- header ----------------------------------

    public void addHeader(ItemView view) {
        // A null header is ignored.
        if (view == null) {
            return;
        }
        headers.add(view);
        // Types run -1000, -1001 and so on, in the order headers are added.
        headerTypes.add(nextHeaderType--);
        // The new header sits at the end of the header block, just before the first data row.
        notifyItemInserted(headers.size() - 1);
    }

    public void removeAllHeader() {
        int count = headers.size();
        if (count == 0) {
            return;
        }
        headers.clear();
        headerTypes.clear();
        // Headers fill positions 0 to count-1, so that whole range is reported removed.
        notifyItemRangeRemoved(0, count);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---------------------------------- 加载更多 ----------------------------------

    /**
     * 开启加载更多：列表滑到底部(footer出现)时回调一次 listener，直到下一次 addAll()
     *
     * @param res 加载中 footer 的布局
     */
    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        // hadFooter decides the notification: an existing footer only needs a rebind, while a
        // first call inserts it after the last data row.
        boolean hadFooter = hasFooter();
        // A new layout reaches only footer holders created after this, since FooterViewHolder
        // inflates moreView once in its constructor.
        moreLayoutRes = res;
        moreListener = listener;
        moreState = MORE_READY;
        if (hadFooter) {
            notifyFooter();
        } else {
            notifyItemInserted(getFooterPosition());
        }
    }

    /**
     * 暂停加载更多(一般在加载出错时)，footer 显示重试，点击后恢复
     */
    public void pauseMore() {
        if (moreState == MORE_NONE) {
            return;
        }
        moreState = MORE_PAUSE;
        notifyFooter();
    }

    /**
     * 恢复加载更多
     */
    public void resumeMore() {
        if (moreState == MORE_NONE) {
            return;
        }
        // When the footer is next bound, tryLoadMore fires another load from this READY state.
        moreState = MORE_READY;
        notifyFooter();
    }

    private boolean hasFooter() {
        return moreState != MORE_NONE;
    }

    private int getFooterPosition() {
        // Index just past the last data row: 1 header and 10 items put the footer at 11.
        return headers.size() + getCount();
    }

    private void notifyFooter() {
        if (hasFooter()) {
            notifyItemChanged(getFooterPosition(), PAYLOAD_FOOTER);
        }
    }

    /**
     * footer 出现时调用：可加载且有数据时触发一次加载
     */
    private void tryLoadMore() {
        // Loads only from READY with a listener and at least one item, so an empty list never asks
        // for more; the first page must arrive through addAll.
        if (moreState != MORE_READY || moreListener == null || getCount() == 0) {
            return;
        }
        // Moving to LOADING before posting keeps repeated binds and attaches from posting again.
        moreState = MORE_LOADING;
        // 不在 RecyclerView 布局过程中回调，避免回调里修改数据
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rechecked because pauseMore, resumeMore or addAll may change the state before
                // the post runs.
                if (moreState == MORE_LOADING && moreListener != null) {
                    moreListener.onLoadMore();
                }
            }
        });
    }

    private void bindFooter(FooterViewHolder footer) {
        // With data, READY or LOADING shows moreView and PAUSE shows errorView; NO_MORE or an
        // empty list hides both.
        boolean hasData = getCount() > 0;
        boolean loading = moreState == MORE_READY || moreState == MORE_LOADING;
        footer.moreView.setVisibility(hasData && loading ? View.VISIBLE : View.GONE);
        footer.errorView.setVisibility(hasData && moreState == MORE_PAUSE ? View.VISIBLE : View.GONE);
        tryLoadMore();
    }

    /**
     * footer：加载中(setMore的布局)、出错重试两种视图，没有更多或没有数据时都隐藏
     */
    private static class FooterViewHolder extends BaseViewHolder<Object> {
        final View moreView;
        final View errorView;

        FooterViewHolder(ViewGroup parent, @LayoutRes int moreLayoutRes, View.OnClickListener retryListener) {
            // One FrameLayout holds both views; bindFooter only toggles their visibility.
            super(new FrameLayout(parent.getContext()));
            FrameLayout container = (FrameLayout) itemView;
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Context context = parent.getContext();
            // Zero means no layout was given, so a default text view is used.
            if (moreLayoutRes != 0) {
                moreView = LayoutInflater.from(context).inflate(moreLayoutRes, container, false);
            } else {
                moreView = createTextView(context, "正在加载...");
            }
            errorView = createTextView(context, "加载失败，点击重试");
            errorView.setOnClickListener(retryListener);
            container.addView(moreView);
            container.addView(errorView);
        }

        private static TextView createTextView(Context context, String text) {
            TextView tv = new TextView(context);
            // 12 dp truncated toward zero: density 1.5 gives 18 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setText(text);
            tv.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return tv;
        }
    }

    // ---------------------------------- 点击 ----------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    // ---------------------------------- RecyclerView.Adapter ----------------------------------

    @Override
    public int getItemCount() {
        // The footer adds one row whenever load-more is enabled, even with no data.
        return headers.size() + getCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = headers.size();
        // Headers are checked first, then the footer, so the position equal to header count plus
        // data count is never treated as data.
        if (position < headerCount) {
            return headerTypes.get(position);
        }
        if (hasFooter() && position == getFooterPosition()) {
            return TYPE_FOOTER;
        }
        return getViewType(position - headerCount);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(parent, moreLayoutRes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resumeMore();
                }
            });
        }
        // Other types are matched against header types; anything unmatched goes to the subclass.
        int headerIndex = headerTypes.indexOf(viewType);
        if (headerIndex >= 0) {
            View view = headers.get(headerIndex).onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder<Object>(view);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int headerCount = headers.size();
        if (position < headerCount) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        // The footer is recognised by holder class, not by position.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        // 先设置点击事件，子类在 setData 里设置的会覆盖它
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputed at click time because rows shift after inserts and removals; a
                    // negative or too-large value, such as NO_POSITION minus the header count, is
                    // ignored.
                    int pos = holder.getAdapterPosition() - headers.size();
                    if (mItemClickListener != null && pos >= 0 && pos < getCount()) {
                        mItemClickListener.onItemClick(pos);
                    }
                }
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition() - headers.size();
                    // Returns false when no callback handles it, leaving the long press
                    // unconsumed.
                    return mItemLongClickListener != null && pos >= 0 && pos < getCount()
                            && mItemLongClickListener.onItemLongClick(pos);
                }
            });
        }
        // setData gets the data index: adapter position 4 with 2 headers is item 2.
        int dataPosition = position - headerCount;
        holder.setData(getItem(dataPosition), dataPosition);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 缓存里的 footer 重新出现时不一定会 rebind
        if (holder instanceof FooterViewHolder) {
            // tryLoadMore does nothing unless the state is READY with a listener and data.
            tryLoadMore();
        }
    }
}

/*
 * Shows the user's messages as a paged pull-to-refresh list, asking the presenter for pages and
 * taking the replies in setMsgList or loadingError. The flags isRefresh and isLoadMore keep a
 * swipe refresh and a load-more apart, and pageNum holds the next page to ask for. Tapping,
 * long-pressing and the clear button all go through updateMsg, whose answer comes back in
 * updateMsgState to remove a row, or to mark it and open the screen for its message type. A "msg"
 * event-bus post reloads from page 1, and waits while a load-more is out.
 */
package com.talvinor.officeapp.mvp.personal.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.air.widget.recyclerview.adapter.OnLoadMoreListener;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.InfoBean;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity;
import com.talvinor.officeapp.mvp.meeting.activity.MyMeetingActivity;
import com.talvinor.officeapp.mvp.personal.activity.InfoDetailActivity;
import com.talvinor.officeapp.mvp.personal.adapter.InfoAdapter;
import com.talvinor.officeapp.mvp.personal.contract.InfoContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerInfoComponent;
import com.talvinor.officeapp.mvp.personal.di.module.InfoModule;
import com.talvinor.officeapp.mvp.personal.presenter.InfoPresenter;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity;
import com.talvinor.officeapp.mvp.vote.activity.VoteDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * @describe: 消息Fragment
 */
public class InfoFragment extends ShuiGeLazyFragment<InfoPresenter> implements InfoContract.View {

    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    private InfoAdapter mAdapter;

    /**
     * Starts true so onLoadMore does nothing until the first page has arrived; setMsgList and
     * loadingError clear it.
     */
    private boolean isRefresh = true;
    /**
     * True while a next-page request is out; setMsgList and loadingError clear it.
     */
    private boolean isLoadMore;
    /** Set when a "msg" event arrives during a load-more; the refresh runs once that reply is in. */
    private boolean isRefreshPending;
    /**
     * Next page to request: a refresh reply resets it to 1 and then adds one, so the first
     * load-more asks for page 2 and each later reply adds one more.
     */
    private int pageNum = 1;

    public static InfoFragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mAdapter = new InfoAdapter(mApp);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                Timber.e("长按了");
                showTipDialog(position);
                return true;
            }
        });
        // 加载更多
        mAdapter.setMore(R.layout.common_more_view, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignored while a refresh is out, so a next page cannot be appended to a list the
                // refresh reply is about to clear.
                if (!isRefresh) {
                    isLoadMore = true;
                    mPresenter.getMsgList(pageNum);
                }
            }
        });
        //刷新
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load-more is out; the spinner then stays until that load-more
                // reply stops it in setMsgList or loadingError.
                if (!isLoadMore) {
                    isRefresh = true;
                    pageNum = 1;
                    mPresenter.getMsgList(pageNum);
                }
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                InfoBean item = mAdapter.getItem(position);
                // A message in state "1" is first sent to the presenter as state "2", and
                // updateMsgState opens its screen once that reply is in; messages in any other
                // state open at once.
                if (TextUtils.equals(item.msgState, "1")) {
                    mPresenter.updateMsg(item.messageId, "2", position);
                } else {
                    startActivityByType(item);
                }
            }
        });
    }


    /*延迟加载的方法*/
    @Override
    protected void loadLazyData() {
        // Same reset as a swipe refresh, also clearing isLoadMore, so the first page is always
        // loaded through the refresh branch of setMsgList.
        isRefresh = true;
        isLoadMore = false;
        pageNum = 1;
        mPresenter.getMsgList(pageNum);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter with this fragment as the view held by InfoModule; every mPresenter
        // call in this class depends on it.
        DaggerInfoComponent
                .builder()
                .appComponent(appComponent)
                .infoModule(new InfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @OnClick(R.id.tv_clear)
    public void onViewClicked() {
        // Each reply removes the row at the position it names, so every request names the first
        // row: n replies empty the list whatever order they come back in.
        for (InfoBean item : mAdapter.getAllData()) {
            mPresenter.updateMsg(item.messageId, "3", 0);
        }
    }

    @Override
    public void setMsgList(List<InfoBean> msgList) {
        // Stops the swipe spinner for refresh and load-more replies alike.
        mRecyclerView.setRefreshing(false);
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        if (msgList != null) {
            // A refresh reply replaces the rows and a load-more reply appends them; e.g. a refresh
            // of 10 leaves 10 rows and pageNum 2, then a load-more of 10 gives 20 rows and pageNum
            // 3.
            if (isRefresh) {
                isRefresh = false;
                pageNum = 1;
                mAdapter.clear();
            } else {
                isLoadMore = false;
            }
            pageNum += 1;
            mAdapter.addAll(msgList);
            mAdapter.notifyDataSetChanged();
        }
        // Runs after isLoadMore has been cleared, so the deferred newMsg call takes its refresh
        // path instead of deferring again.
        runPendingRefresh();
    }

    private void runPendingRefresh() {
        if (isRefreshPending) {
            isRefreshPending = false;
            newMsg(true);
        }
    }

    @Override
    public void loadingError(String msg) {
        // Clears both flags so the next swipe or load-more is not blocked by the failed request.
        isLoadMore = false;
        isRefresh = false;
        if (mAdapter.getCount() < 1) {
            mAdapter.clear();
        }
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipViewAndDelayClose(msg);
        runPendingRefresh();
    }

    /**
     * The position is the one the request was sent with; "3" removes that row, "2" updates the
     * item in place, redraws it and opens its screen, and any other state changes nothing.
     */
    @Override
    public void updateMsgState(String msgState, int position) {
        if (TextUtils.equals(msgState, "3")) {//删除成功
            mAdapter.remove(position);
        } else if (TextUtils.equals(msgState, "2")) {
            InfoBean item = mAdapter.getItem(position);
            item.msgState = "2";
            mAdapter.notifyItemChanged(position);
            startActivityByType(item);
        }
    }

    private void startActivityByType(InfoBean item) {
        // With a messageParmeter, the type picks the screen and its ids go along as extras, and an
        // unknown type opens nothing; without one, the whole item goes to InfoDetailActivity as an
        // extra.
        if (item.messageParmeter != null)
            switch (item.messageParmeter.type) {
                case "1"://考勤
                    Intent attendIntent = new Intent(mApp, AttendanceActivity.class);
                    attendIntent.putExtra("ent_id", item.messageParmeter.entId);
                    UiUtils.startActivity(attendIntent);
                    break;
                case "2"://会议
                    Intent intent = new Intent(mApp, MyMeetingActivity.class);
                    intent.putExtra("meeting_id", item.messageParmeter.id);
                    intent.putExtra("ent_id", item.messageParmeter.entId);
                    UiUtils.startActivity(intent);
                    break;
                case "3"://假期
                    Intent holidayIntent = new Intent(mApp, ApproveDetailActivity.class);
                    holidayIntent.putExtra("holiday_id", item.messageParmeter.id);
                    holidayIntent.putExtra("holiday_type", item.messageParmeter.holidayType);
                    holidayIntent.putExtra("ent_id", item.messageParmeter.entId);
                    UiUtils.startActivity(holidayIntent);
                    break;
                case "4"://投票
                    Intent in = new Intent(mApp, VoteDetailActivity.class);
                    in.putExtra("vote", item.messageParmeter.id);
                    in.putExtra("ent_id", item.messageParmeter.entId);
                    UiUtils.startActivity(in);
                    break;
                case "5"://日程
                    Intent i = new Intent(mApp, ScheduleDetailActivity.class);
                    i.putExtra("calendar_id", item.messageParmeter.id);
                    i.putExtra("ent_id", item.messageParmeter.entId);
                    UiUtils.startActivity(i);
                    break;
                default:
                    break;
            }
        else {
            Intent detailIntent = new Intent(mApp, InfoDetailActivity.class);
            detailIntent.putExtra("info", item);
            UiUtils.startActivity(detailIntent);
        }
    }

    /*通知来消息*/
    @Subscriber(tag = "msg")
    public void newMsg(boolean flag) {
        Timber.e("收到消息了，刷新页面");
        // A "msg" event reloads from page 1 through the refresh path. During a load-more it
        // waits for that reply, so the two replies cannot be taken for each other.
        if (isLoadMore) {
            isRefreshPending = true;
            return;
        }
        isRefresh = true;
        pageNum = 1;
        mPresenter.getMsgList(pageNum);
    }

    /*长按删除消息*/
    private void showTipDialog(int pos) {
        // The id is read when the dialog opens, so confirming acts on the message pressed even if
        // rows have moved meanwhile.
        final String messageId = mAdapter.getItem(pos).messageId;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setMessage("是否删除");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The message pressed is looked up by id, as a refresh may have moved its row.
                // On success, updateMsgState removes that row.
                List<InfoBean> all = mAdapter.getAllData();
                // If the message is no longer in the list, the loop finds no match and no delete
                // request is sent.
                for (int i = 0; i < all.size(); i++) {
                    if (TextUtils.equals(all.get(i).messageId, messageId)) {
                        mPresenter.updateMsg(messageId, "3", i);
                        return;
                    }
                }
            }
        });
        // A null listener lets the Cancel button just close the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


}

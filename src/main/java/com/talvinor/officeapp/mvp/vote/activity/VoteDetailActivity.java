/*
 * Shows one vote's details, its options and its comments, and lets the user vote, comment or act
 * on the vote. initData reads the vote id and enterprise id from the Intent, and every onResume
 * asks the presenter for the vote. The presenter calls back setVoteDetail, which stores the bean
 * and works out isOriginator, isCanSeeResult and comment anonymity; these flags then decide which
 * buttons, menu items and list modes appear. User actions go to the presenter, whose results come
 * back through voteClose, voteResult, voteJudge and refreshComments. Event-bus subscribers open
 * the reply dialog or confirm a deletion.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.CommentEvent;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteComment;
import com.talvinor.officeapp.entry.VoteComments;
import com.talvinor.officeapp.entry.VoteOptionsBean;
import com.talvinor.officeapp.entry.request.VoteOptionsRequest;
import com.talvinor.officeapp.mvp.vote.adapter.VoteCommentAdapter;
import com.talvinor.officeapp.mvp.vote.adapter.VoteOptionsAdapter;
import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;
import com.talvinor.officeapp.mvp.vote.di.component.DaggerVoteDetailComponent;
import com.talvinor.officeapp.mvp.vote.di.module.VoteDetailModule;
import com.talvinor.officeapp.mvp.vote.presenter.VoteDetailPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;
import com.talvinor.officeapp.widget.dialog.AddCommentDialog;
import com.talvinor.officeapp.widget.dialog.CustomOperationDialog;

import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class VoteDetailActivity extends ShuiGeActivity<VoteDetailPresenter> implements VoteDetailContract.View {


    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_vote_nick)
    TextView tvVoteNick;
    @BindView(R.id.tv_vote_name)
    TextView tvVoteName;
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @BindView(R.id.tv_vote_status)
    TextView tvVoteStatus;
    @BindView(R.id.tv_vote_time)
    TextView tvVoteTime;
    @BindView(R.id.iv_proceed)
    ImageView ivProceed;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_voted_num)
    TextView tvVotedNum;
    @BindView(R.id.tv_more_options)
    TextView tvMoreOptions;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_comment)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * Options list adapter; setVoteDetail sets its selection mode, voted state and result
     * visibility before each refill.
     */
    private VoteOptionsAdapter mAdapter;
    private CustomOperationDialog operationDialog;
    /**
     * Kept from onCreateOptionsMenu so setVoteDetail can clear the operation item for users who
     * may not use it.
     */
    private Menu menu;
    /**
     * Read from the String extra "vote". Intents this screen sends out put a whole VoteBean under
     * that same key.
     */
    private String voteId;
    private VoteCommentAdapter mCommentAdapter;
    private AddCommentDialog addCommentDialog;
    /**
     * Null until the first setVoteDetail call, so click handlers check it before they use it.
     */
    private VoteBean mVoteBean;
    /**
     * Set in setVoteDetail from sponsorVisible, voteResult, state and voteState; it decides
     * whether tapping an option opens the results screen.
     */
    private boolean isCanSeeResult;
    private boolean isOriginator;
    /**
     * Set by the voteCommentSet switch; it is used both for the comment rows and for the name
     * shown when replying.
     */
    private boolean isCommentAnonymous;
    /**
     * Enterprise id from the "ent_id" extra, or the current user's entId when that extra is empty;
     * it is passed on every presenter call that needs it.
     */
    private String entId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects
        // mPresenter, which every later presenter call relies on.
        DaggerVoteDetailComponent.builder()
                .appComponent(appComponent)
                .voteDetailModule(new VoteDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    public void initView() {
        // Both lists and the single reusable comment dialog are created once here; later loads
        // only refill them.
        initRecylerView();
        initCommentDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.item_operation:
                // The operation dialog needs mVoteBean.voteState, so it opens only for the
                // originator and only after a load has finished.
                if (isOriginator && mVoteBean != null) {
                    showOperationDialog();
                }
                break;
        }
        // Other items, such as the toolbar home button, still reach the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_operation, menu);
        // Returning true makes the inflated menu show. setVoteDetail may clear it later.
        return true;
    }

    private void showOperationDialog() {
        // The dialog variant depends on voteState: "1" gives variant 0 and any other state gives
        // variant 1. For example, a vote with voteState "3" opens variant 1.
        operationDialog = CustomOperationDialog.newInstance(TextUtils.equals(mVoteBean.voteState, "1") ? 0 : 1);
        operationDialog.setViewClickListener(new CustomOperationDialog.OnViewClickListener() {

            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                        // Closing is answered through voteClose(boolean), and edit eligibility
                        // through voteJudge(boolean).
                        mPresenter.updateVoteState(voteId,entId);
                        break;
                    case R.id.tv_edit:
                        mPresenter.voteJudge(voteId);
                        break;
                    case R.id.tv_copy:
                        // Copy opens AddVoteActivity with the current bean and finishes this
                        // screen, so Back does not come back here.
                        Intent in = new Intent(VoteDetailActivity.this, AddVoteActivity.class);
                        in.putExtra("vote", mVoteBean);
                        UiUtils.startActivity(in);
                        finish();
                        break;
                }
            }
        });
        // The isAdded check stops a second show of the same fragment when the menu is tapped
        // quickly.
        if (operationDialog != null && !operationDialog.isAdded()) {
            operationDialog.show(getSupportFragmentManager(), "operationDialog");
        }
    }

    private void initRecylerView() {
        // Option rows are separated by a 16dp white divider, which is also drawn after the last
        // row.
        DividerDecoration itemDecoration = new DividerDecoration(Color.WHITE, (int) DeviceUtils
                .dpToPixel(mApp, 16), 0, 0);
        itemDecoration.setDrawLastItem(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        mAdapter = new VoteOptionsAdapter(mApp, false);
        mAdapter.setUserId(mApp.getUserInfo().id);
        mRecyclerView.setAdapter(mAdapter);

        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        // Comment rows use a 0.5dp divider in the divide colour, with none after the last row.
        DividerDecoration itemCommentDecoration = new DividerDecoration(getResources().getColor(R.color.divide), (int) DeviceUtils
                .dpToPixel(mApp, 0.5f), 0, 0);
        itemCommentDecoration.setDrawLastItem(false);
        mCommentRecyclerView.addItemDecoration(itemCommentDecoration);
        mCommentAdapter = new VoteCommentAdapter(mApp);
        mCommentRecyclerView.setAdapter(mCommentAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap toggles the selection only while state is "未投票". Once that no longer
                // holds, the tap opens VoteParticularActivity if isCanSeeResult is set, and shows
                // a no-permission toast if it is not.
                if (!TextUtils.equals(mVoteBean.state, "未投票")) {
                    if (isCanSeeResult) {
                        Intent intent = new Intent(VoteDetailActivity.this, VoteParticularActivity.class);
                        intent.putExtra("vote", mVoteBean);
                        UiUtils.startActivity(intent);
                    }else {
                        ToastUtils.showToast(mApp,"您没有权限查看结果");
                    }
                }else {
                    mAdapter.setSelected(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        voteId = getIntent().getStringExtra("vote");
        entId = getIntent().getStringExtra("ent_id");
        // When ent_id is missing or empty, the user's own entId is used, so entId is never left
        // empty on a path where the user info has one.
        if (TextUtils.isEmpty(entId)) {
            entId = mApp.getUserInfo().entId;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the edit, copy or
        // results screens; nothing is requested without an id.
        if (!TextUtils.isEmpty(voteId)) {
            mPresenter.getVoteDetail(voteId, entId);
        }
    }

    @Override
    public void showLoading() {
        // One progress dialog is created lazily and reused; the isShowing checks avoid a double
        // show or a dismiss of a hidden dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.vote_detail);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.bt_cancellation, R.id.bt_submit, R.id.bt_sure, R.id.tv_add_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancellation maps to type 0 and confirmation to type 1. Both go through the confirm
            // dialog first, and the same type returns in voteResult.
            case R.id.bt_cancellation:
                if (mVoteBean != null) {
                    showCancelOrSureDialog(0);
                }
                break;
            case R.id.bt_sure:
                if (mVoteBean != null) {
                    showCancelOrSureDialog(1);
                }
                break;
            case R.id.bt_submit:
                if (mVoteBean != null) {
                    // The request carries the vote id, the current user id, entId and one
                    // OptionIdBean for each option selected in mAdapter; the outcome comes back
                    // through the presenter.
                    VoteOptionsRequest request = new VoteOptionsRequest();
                    request.voteId = mVoteBean.id;
                    request.voteUserId = mApp.getUserInfo().id;
                    request.entId = entId;
                    for (VoteOptionsBean bean : mAdapter.getSelected()) {
                        request.voteOptionalIdList.add(new VoteOptionsRequest.OptionIdBean(bean.id));
                    }
                    mPresenter.voteOption(request);
                }
                break;
            case R.id.tv_add_comment:
                if (mVoteBean != null) {
                    // voteCommentSet "0" blocks new comments. Every other value opens the dialog
                    // as a top-level comment.
                    if (TextUtils.equals(mVoteBean.voteCommentSet, "0")) {
                        ToastUtils.showToast(mApp, "该投票暂不允许评论");
                    } else {
                        if (addCommentDialog != null && !addCommentDialog.isAdded()) {
                            addCommentDialog.show(getSupportFragmentManager(), "earlyLeave");
                            // A false flag and null reply fields mark a new top-level comment; the
                            // reply path in addComment passes true and the target's details.
                            addCommentDialog.setArguments(false, null, null, null);
                        }
                    }
                }
                break;
        }
    }

    private void initCommentDialog() {
        addCommentDialog = AddCommentDialog.newInstance();
        addCommentDialog.setViewClickListener(new AddCommentDialog.OnViewClickListener() {
            @Override
            public void onViewClick(View v, String content, String userId, String pid) {
                // Empty text is rejected locally. pid and userId come from the dialog and stay
                // null for top-level comments; the result arrives in refreshComments.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(mApp, "请输入评论内容");
                } else {
                    mPresenter.addComment(voteId, content, mApp.getUserInfo().id, pid, userId);
                }
            }
        });
    }

    /**
     * type 0 is cancellation and any other value is confirmation; it selects the message and
     * button label, and type is passed unchanged to updateResult.
     */
    public void showCancelOrSureDialog(final int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(VoteDetailActivity.this);
        dialog.setTitle(R.string.attention);
        dialog.setMessage(type == 0 ? getString(R.string.vote_cancellation_notice) : getString(R.string.vote_sure_notice));
        dialog.setPositiveButton(type == 0 ? getString(R.string.cancellation) : getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.updateResult(mVoteBean.id, type, entId);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void setVoteDetail(VoteBean voteBean) {
        if (voteBean != null) {
            mVoteBean = voteBean;
            // The current user is the originator only when their id equals createdBy; this flag
            // gates the menu, the operation row and some comment visibility.
            isOriginator = TextUtils.equals(mApp.getUserInfo().id, voteBean.createdBy);
            // With sponsorVisible "1", only the originator sees results. Otherwise results are
            // visible to the originator, to anyone with state "已投票" when voteResult is "1", and to
            // anyone when voteResult is "2" and voteState is not "1". For example, voteResult "2"
            // with voteState "2" lets a non-originator see results.
            if (TextUtils.equals(mVoteBean.sponsorVisible, "1")) {
                isCanSeeResult = isOriginator;
            } else {
                isCanSeeResult = isOriginator || (TextUtils.equals(mVoteBean.voteResult, "1") && TextUtils.equals(mVoteBean.state, "已投票")) || (TextUtils.equals(mVoteBean.voteResult, "2")) && !TextUtils.equals(mVoteBean.voteState, "1");
            }
            // Non-originators lose the operation item, so onOptionsItemSelected never receives it
            // from them.
            if (!isOriginator) {
                menu.clear();
            }
            tvVoteTitle.setText(voteBean.voteTitle);
            // Only isVoteAnonymous "0" shows the non-anonymous label; any other value, null
            // included, shows anonymous.
            tvVoteStatus.setText(TextUtils.equals(voteBean.isVoteAnonymous, "0") ? getString(R.string.un_anonymous_vote) : getString(R.string.anonymous_vote));
            tvVoteTime.setText(getString(R.string.dead_line_colon) + voteBean.voteDeadlines);
            // voteState "1" shows the in-progress image; every other state shows the ended image.
            ivProceed.setImageResource(TextUtils.equals(voteBean.voteState, "1") ? R.drawable.pic_goon_n : R.drawable.pic_endup_n);
            tvContent.setText(voteBean.voteContent);
            // Without a head picture, a nickname built from userName stands in for the avatar.
            // Otherwise the picture path is appended to the file URL and loaded circle-cropped.
            if (TextUtils.isEmpty(voteBean.userHeadPic)) {
                visible(tvVoteNick);
                gone(ivHead);
                tvVoteNick.setText(ShuiGeUtil.getNick(voteBean.userName));
            } else {
                visible(ivHead);
                gone(tvVoteNick);
                ImageLoader imageLoader = mApp.getAppComponent().imageLoader();
                imageLoader.loadImage(mApp, GlideImageConfig
                        .builder()
                        .url(ShuiGeApplication.getFileUrl() + voteBean.userHeadPic)
                        .transformation(new GlideCircleTransform(mApp))
                        .imageView(ivHead)
                        .build());
            }
            tvVoteName.setText(voteBean.userName);
            tvVotedNum.setText(getString(R.string.voted) + voteBean.haveVoteNum + getString(R.string.people) + "  " + getString(R.string.unvoted) + voteBean.notVoteNum + getString(R.string.people));
            // Multi-select shows the range "1-N" with N in red, where N is voteOptional, for
            // example 1-3 when voteOptional is "3".
            if (!TextUtils.equals(voteBean.isVoteMultiSelect, "1")) {
                tvMoreOptions.setText(R.string.single_options);
            } else {
                tvMoreOptions.setText(Html.fromHtml("选择<font color='#F80000'>1-" + voteBean.voteOptional + "</font>项"));
            }
            // This branch covers users with no confirm/cancel outcome, where userState is empty or
            // "-1". The else branch shows that outcome.
            if (TextUtils.isEmpty(voteBean.userState) || TextUtils.equals(voteBean.userState, "-1")) {
                // In an open vote (voteState "1") the submit button is enabled only before voting;
                // after voting it is disabled and shows the state text.
                if (TextUtils.equals(voteBean.voteState, "1")) {
                    visible(btSubmit);
                    gone(llOperation);
                    if (TextUtils.equals(voteBean.state, "未投票")) {
                        btSubmit.setEnabled(true);
                        btSubmit.setText(R.string.submit);
                    } else {
                        btSubmit.setEnabled(false);
                        btSubmit.setText(voteBean.state);
                    }
                }else if (TextUtils.equals(voteBean.voteState, "3")) {
                    visible(btSubmit);
                    gone(llOperation);
                    btSubmit.setEnabled(false);
                    if (TextUtils.equals(voteBean.state, "未投票") || TextUtils.isEmpty(voteBean.state)) {
                        btSubmit.setText("未投票");
                    }else {
                        btSubmit.setText(voteBean.state);
                    }
                }else {
                    // For other vote states, the originator gets the confirm/cancel operation row,
                    // while others see a disabled button reading vote_finish for voteState "2" and
                    // vote_close otherwise.
                    if (isOriginator) {
                        if (TextUtils.isEmpty(voteBean.userState) || TextUtils.equals(voteBean.userState, "-1")) {
                            if (TextUtils.equals(voteBean.userState, "2")) {
                                visible(btSubmit);
                                gone(llOperation);
                                btSubmit.setEnabled(false);
                                btSubmit.setText("已结束");
                            } else {
                                gone(btSubmit);
                                visible(llOperation);
                            }
                        }else {
                            if (TextUtils.equals(voteBean.userState, "1")) {
                                btSubmit.setText(R.string.sured);
                                ivSure.setVisibility(View.VISIBLE);
                            }else {
                                btSubmit.setText("已作废");
                            }
                        }
                    } else {
                        visible(btSubmit);
                        gone(llOperation);
                        btSubmit.setEnabled(false);
                        btSubmit.setText(TextUtils.equals(voteBean.voteState, "2") ? R.string.vote_finish : R.string.vote_close);
                    }
                }
            } else {
                // userState "1" shows confirmed text and icon, "0" shows canceled, and "2" shows
                // ended with the icon hidden. Any other value leaves the disabled button with its
                // earlier text.
                llOperation.setVisibility(View.GONE);
                btSubmit.setVisibility(View.VISIBLE);
                btSubmit.setEnabled(false);
                ivSure.setVisibility(View.VISIBLE);
                if (TextUtils.equals(voteBean.userState, "1")) {
                    btSubmit.setText(R.string.sured);
                    ivSure.setImageResource(R.drawable.icon_confirm);
                } else if (TextUtils.equals(voteBean.userState, "0")) {
                    btSubmit.setText(R.string.canceled);
                    ivSure.setImageResource(R.drawable.icon_cancle);
                }else if (TextUtils.equals(voteBean.userState, "2")) {
                    gone(ivSure);
                    visible(btSubmit);
                    gone(llOperation);
                    btSubmit.setEnabled(false);
                    btSubmit.setText("已结束");
                }
            }
            // Once a vote has voteState "2", the originator loses the operation menu too.
            if (TextUtils.equals(voteBean.voteState,"2") && isOriginator) {
                menu.clear();
            }
            // Options stay selectable only while the vote is open and unvoted. Multi-select
            // switches the adapter to mode 2, capped at voteOptional parsed through
            // ShuiGeUtil.getInt.
            if (TextUtils.equals(voteBean.voteState, "1") && TextUtils.equals(voteBean.state, "未投票")) {
                mAdapter.setVoted(false);
                if (TextUtils.equals(voteBean.isVoteMultiSelect, "1")) {
                    mAdapter.setSelectMode(2);
                    mAdapter.setMaxOptions(ShuiGeUtil.getInt(voteBean.voteOptional, false));
                }
            } else {
                mAdapter.setVoted(true);
            }
            mAdapter.setCanSeeResult(isCanSeeResult);
            // The flags are set before clear and addAll so the refilled rows render with the
            // current mode.
            mAdapter.setVoteNum(ShuiGeUtil.getInt(voteBean.haveVoteNum, true));
            mAdapter.clear();
            mAdapter.addAll(voteBean.voteOptionalReq);
            mAdapter.notifyDataSetChanged();
            mCommentAdapter.setUserId(mApp.getUserInfo().id);
            Timber.e("用户id" + mApp.getUserInfo().id);
            // Comments refresh only when the list is present. voteCommentSet "1" shows names, "2"
            // hides them from everyone but the originator, "3" hides them from everyone, and "4"
            // shows the list only to the originator. Any other value leaves the adapter as it was.
            if (voteBean.voteCommentResList != null) {
                tvCommentNum.setText(voteBean.commentNum);
                switch (voteBean.voteCommentSet) {
                    case "1":
                        isCommentAnonymous = false;
                        notifyCommentAdapter(voteBean.voteCommentResList);
                        break;
                    case "2":
                        if (isOriginator) {
                            isCommentAnonymous = false;
                        } else {
                            isCommentAnonymous = true;
                        }
                        notifyCommentAdapter(voteBean.voteCommentResList);
                        break;
                    case "3":
                        isCommentAnonymous = true;
                        notifyCommentAdapter(voteBean.voteCommentResList);
                        break;
                    case "4":
                        if (isOriginator) {
                            notifyCommentAdapter(voteBean.voteCommentResList);
                        }
                        break;
                }
            }
        }
    }

    private void notifyCommentAdapter(List<VoteComment> voteCommentResList) {
        // The anonymity flag is set before the refill so the new rows use it.
        mCommentAdapter.setAnonymous(isCommentAnonymous);
        mCommentAdapter.clear();
        mCommentAdapter.addAll(voteCommentResList);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void voteClose(boolean success) {
        // On success the bean is marked closed ("3") locally instead of being reloaded, which
        // keeps the operation dialog variant consistent until the next onResume reload.
        if (success) {
            ivProceed.setImageResource(R.drawable.pic_endup_n);
            btSubmit.setEnabled(false);
            btSubmit.setText(R.string.vote_close);
            mVoteBean.voteState = "3";
        }
    }

    @Override
    public void voteResult(boolean success, int type) {
        if (success) {
            llOperation.setVisibility(View.GONE);
            btSubmit.setVisibility(View.VISIBLE);
            btSubmit.setEnabled(false);
            if (type == 1) {
                btSubmit.setText(R.string.sured);
                ivSure.setVisibility(View.VISIBLE);
                ivSure.setImageResource(R.drawable.icon_confirm);
            } else {
                btSubmit.setText(R.string.canceled);
                ivSure.setVisibility(View.VISIBLE);
                ivSure.setImageResource(R.drawable.icon_cancle);
            }
        }
    }


    @Override
    public void voteJudge(boolean success) {
        // Only a successful check opens participant editing; a failure shows a toast saying the
        // vote has started.
        if (success) {
            Intent intent = new Intent(VoteDetailActivity.this, EditParticipantsActivity.class);
            intent.putExtra("vote", mVoteBean);
            UiUtils.startActivity(intent);
        } else {
            ToastUtils.showToast(mApp, "投票已开始，无法再次编辑联系人");
        }
    }


    @Override
    public void refreshComments(VoteComments voteComments) {
        // A successful add or delete lands here, so the open dialog is dismissed. The list is
        // refreshed under the same "4" rule as setVoteDetail, and the anonymity flag is left
        // unchanged.
        if (addCommentDialog != null) {
            addCommentDialog.dismiss();
        }
        tvCommentNum.setText(voteComments.commentNum);
        if (TextUtils.equals(mVoteBean.voteCommentSet, "4") && isOriginator) {
            notifyCommentAdapter(voteComments.voteCommentResList);
        } else if (!TextUtils.equals(mVoteBean.voteCommentSet, "4")) {
            notifyCommentAdapter(voteComments.voteCommentResList);
        }
    }

    /**
     * A "comment" event opens the dialog as a reply. The shown name becomes "匿名" when comments are
     * anonymous, and createdBy and id come back as userId and pid in the dialog listener.
     */
    @Subscriber(tag = "comment")
    public void addComment(CommentEvent commentEvent) {
        if (commentEvent != null && addCommentDialog != null && !addCommentDialog.isAdded()) {
            addCommentDialog.show(getSupportFragmentManager(), "earlyLeave");
            addCommentDialog.setArguments(true, isCommentAnonymous?"匿名":commentEvent.createdByName, commentEvent.createdBy, commentEvent.id);
        }
    }

    /**
     * A "comment_delete" event carries a comment id. The non-cancelable dialog deletes it only on
     * the positive button, and an empty id is ignored.
     */
    @Subscriber(tag = "comment_delete")
    public void deleteComment(final String id) {
        if (!TextUtils.isEmpty(id)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(VoteDetailActivity.this);
            builder.setCancelable(false);
            builder.setTitle("删除提示");
            builder.setMessage("删除评论时会将回复内容一起删除。\n是否确定删除这条评论");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.deleteComment(id, voteId);
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }
}

/*
 * Shows one leave request's details, its approval timeline and its CC list, and offers the
 * bottom-bar actions that fit the launch mode and the request's state. The request either arrives
 * serialized in the launching intent or is fetched by the presenter from an id, and both paths end
 * in setHolidayDetail, which fills every view and chooses the button labels. Taps are routed by
 * those button labels, so the text that setHolidayDetail and remindSuccess write decides which
 * presenter call a tap makes. The presenter reports back through setHolidayDetail, remindSuccess
 * and changeSuccess, and a 30-second timer re-enables the reminder button after each successful
 * reminder.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.mvp.holiday.adapter.CCDetailAdapter;
import com.talvinor.officeapp.mvp.holiday.adapter.HolidayApprovalAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerApprovalComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalModule;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ApprovalActivity extends ShuiGeActivity<ApprovalPresenter> implements ApprovalContract.View {

    private HolidayApprovalAdapter mAdapter;
    /**
     * Launch mode read from the "holiday_type" extra, -1 when absent; setHolidayDetail handles
     * only 0 to 3, and any other value leaves the bottom bar as the layout defines it.
     */
    private int type;
    /**
     * First progress entry whose approverState is "1", set by getApprover; stays null when no
     * entry matches, and a later call to getApprover does not clear an earlier value.
     */
    private HolidayBean.HolidayProgessResBean mApprover;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_approval_code)
    TextView tvApprovalCode;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_holiday_type)
    TextView tvHolidayType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_holiday_length)
    TextView tvHolidayLength;
    @BindView(R.id.tv_holiday_reason)
    TextView tvHolidayReason;
    @BindView(R.id.rv_cc)
    RecyclerView rvCC;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.view_divide)
    View viewDivide;

    private CCDetailAdapter mCCAdapter;
    /**
     * Enterprise id from the intent, or the current user's entId when the extra is empty; sent
     * with both the detail fetch and the status change.
     */
    private String entId;
    private HolidayBean mHoliday;
    private String mHolidayId;
    /**
     * Created in initView, started by remindSuccess and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApprovalComponent.Builder builder = DaggerApprovalComponent.builder()
                .appComponent(appComponent)
                .approvalModule(new ApprovalModule(this));
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void initView() {
        mHoliday = (HolidayBean) getIntent().getSerializableExtra("holiday");
        mHolidayId = getIntent().getStringExtra("holiday_id");
        type = getIntent().getIntExtra("holiday_type", -1);
        entId = getIntent().getStringExtra("ent_id");
        if (TextUtils.isEmpty(entId)) {
            entId = mApp.getUserInfo().entId;
        }
        // A passed-in bean wins; the id is used only when no bean was passed. If neither extra is
        // present, nothing is loaded.
        if (mHoliday != null) {
            setHolidayDetail(mHoliday);
        } else if (!TextUtils.isEmpty(mHolidayId)) {
            mPresenter.getHolidayDetail(mHolidayId, entId);
        }

        // 30 000 ms in 1 000 ms ticks; onTick does nothing, so only onFinish matters: it turns the
        // disabled "已催办" button back into an enabled "催办" button.
        mCountDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                tvAgree.setEnabled(true);
                tvAgree.setText("催办");
            }
        };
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
    protected void initToolBar() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setHolidayDetail(HolidayBean holidayBean) {
        // Stored before anything else because getApprover and isApproved read mHoliday, not the
        // argument.
        mHoliday = holidayBean;
        getApprover();
        // Modes 0 and 2 hide the bar. Mode 1 shows "同意"/"拒绝" only when the request is "待审批" and
        // the current user is the pending approver. Mode 3 shows the applicant's own actions.
        switch (type) {
            case 0:
                gone(llBottom);
                break;
            case 1:
                if (TextUtils.equals(holidayBean.holidayState, "待审批")) {
                    if (TextUtils.equals(mApp.getUserInfo().id, mApprover.approverUserId)) {
                        visible(llBottom);
                        tvAgree.setText("同意");
                        tvRefuse.setText("拒绝");
                    } else {
                        gone(llBottom);
                    }
                } else {
                    gone(llBottom);
                }
                break;
            case 2:
                gone(llBottom);
                break;
            case 3:
                visible(llBottom);
                // Finished requests offer only "复制发起". Pending ones offer "催办", plus "撤销" only
                // while no progress entry has approverState "2".
                if (TextUtils.equals(holidayBean.holidayState, "已同意") ||
                        TextUtils.equals(holidayBean.holidayState, "已撤销") ||
                        TextUtils.equals(holidayBean.holidayState, "已拒绝")) {
                    gone(tvAgree, viewDivide);
                    tvRefuse.setText("复制发起");
                } else {
                    if (isApproved()) {
                        gone(tvRefuse, viewDivide);
                        tvAgree.setText("催办");
                    } else {
                        tvAgree.setText("催办");
                        tvRefuse.setText("撤销");
                    }
                }

                break;
        }
        // A pending request shows "等待我审批" to its pending approver and the approver's name to
        // everyone else. The other three states get fixed text and colours, and any other state
        // leaves tvStatus unchanged.
        if (TextUtils.equals(holidayBean.holidayState, "待审批") && mApprover != null) {
            tvStatus.setTextColor(getResources().getColor(R.color.common_orange));
            if (TextUtils.equals(mApprover.approverUserId, mApp.getUserInfo().id)) {
                tvStatus.setText("等待我审批");
            } else {
                tvStatus.setText("等待" + mApprover.approverUserName + "审批");
            }

        } else if (TextUtils.equals(holidayBean.holidayState, "已同意")) {
            tvStatus.setText("已同意");
            tvStatus.setTextColor(getResources().getColor(R.color.common_green));
        } else if (TextUtils.equals(holidayBean.holidayState, "已撤销")) {
            tvStatus.setText("已撤销");
            tvStatus.setTextColor(getResources().getColor(R.color.color99));
        } else if (TextUtils.equals(holidayBean.holidayState, "已拒绝")) {
            tvStatus.setText("已拒绝");
            tvStatus.setTextColor(getResources().getColor(R.color.common_red));
        }
        mCommonToolbarTitle.setText(String.format(getString(R.string.holiday_apply_from), holidayBean.userName));
        tvName.setText(holidayBean.userName);
        ImageLoader imageLoader = mApp.getAppComponent().imageLoader();
        // With no userPic, a text nickname built from the user's name replaces the picture;
        // otherwise the image is loaded from the file base URL plus userPic, cropped to a circle.
        if (TextUtils.isEmpty(holidayBean.userPic)) {
            visible(tvNick);
            gone(ivImg);
            tvNick.setText(ShuiGeUtil.getNick(holidayBean.userName));
        } else {
            gone(tvNick);
            visible(ivImg);
            imageLoader.loadImage(mApp,
                    GlideImageConfig.builder()
                            .url(ShuiGeApplication.getFileUrl() + holidayBean.userPic)
                            .transformation(new GlideCircleTransform(mApp))
                            .imageView(ivImg)
                            .build());
        }

        // The timeline always starts with a synthetic "发起申请" row built from the creation data.
        // After it come either the server's progress entries or, for a revoked request, one
        // synthetic "已撤销" row stamped with updatedTime, so a revoked request shows exactly two
        // rows.
        List<HolidayBean.HolidayProgessResBean> approvalList = new ArrayList<>();
        approvalList.add(new HolidayBean.HolidayProgessResBean(
                holidayBean.createdBy,
                holidayBean.userName,
                holidayBean.createdTime,
                "发起申请",
                holidayBean.userPic));
        if (!TextUtils.equals(holidayBean.holidayState, "已撤销")) {
            approvalList.addAll(holidayBean.holidayProgessRes);
        } else {
            approvalList.add(new HolidayBean.HolidayProgessResBean(
                    holidayBean.createdBy,
                    holidayBean.userName,
                    holidayBean.updatedTime,
                    "已撤销",
                    holidayBean.userPic));
        }
        // Adapters and layout managers are rebuilt on every call, so a repeated setHolidayDetail
        // replaces both lists instead of appending. The CC list is a five-column grid.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mAdapter = new HolidayApprovalAdapter(mApp, approvalList, mApp.getUserInfo());
        mRecyclerView.setAdapter(mAdapter);
        mCCAdapter = new CCDetailAdapter(mApp, holidayBean.holidayCcRes, mApp.getUserInfo());
        rvCC.setLayoutManager(new GridLayoutManager(mApp, 5));
        rvCC.setAdapter(mCCAdapter);

        tvApprovalCode.setText(holidayBean.id);
        tvDepartment.setText(holidayBean.nodeName);
        tvHolidayType.setText(holidayBean.holidaytypeName);
        // Start and end times are reformatted by TimeUtils into a year-month-day pattern.
        tvStartTime.setText(TimeUtils.string2String(holidayBean.holidayStartTime, "yyyy年MM月dd日"));
        tvEndTime.setText(TimeUtils.string2String(holidayBean.holidayEndTime, "yyyy年MM月dd日"));
        tvHolidayLength.setText(holidayBean.holidayLength);
        tvHolidayReason.setText(holidayBean.holidayReason);
    }

    @Override
    public void remindSuccess() {
        ToastUtils.showToast(mApp, "催办成功");
        // While the label is "已催办", onViewClicked matches neither "同意" nor "催办", so taps do
        // nothing until the timer's onFinish restores the button.
        tvAgree.setEnabled(false);
        tvAgree.setText("已催办");
        mCountDownTimer.start();
    }

    //判断是否已有单据已审批
    private boolean isApproved() {
        // Stops at the first entry with approverState "2" and returns true; an empty progress list
        // gives false.
        boolean approved = false;
        for (int i = 0; i < mHoliday.holidayProgessRes.size(); i++) {
            HolidayBean.HolidayProgessResBean holidayProgessResBean = mHoliday.holidayProgessRes.get(i);
            if (TextUtils.equals(holidayProgessResBean.approverState, "2")) {
                approved = true;
                break;
            }
        }
        return approved;
    }

    private void getApprover() {
        // The first entry with state "1" wins.
        for (int i = 0; i < mHoliday.holidayProgessRes.size(); i++) {
            HolidayBean.HolidayProgessResBean holidayProgessResBean = mHoliday.holidayProgessRes.get(i);
            if (TextUtils.equals(holidayProgessResBean.approverState, "1")) {
                mApprover = holidayProgessResBean;
                break;
            }
        }
    }

    @OnClick({R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        // Dispatch compares the visible label, not the request state. Changing a label string in
        // setHolidayDetail or remindSuccess means changing the matching comparison here too.
        switch (view.getId()) {
            case R.id.tv_agree:
                if (TextUtils.equals(tvAgree.getText().toString().trim(), "同意")){
                    if (mApprover != null) {
                    }
                } else if (TextUtils.equals(tvAgree.getText().toString().trim(),"催办")) {
                    mPresenter.remindHoliday(mHoliday.id);
                }
                break;
            case R.id.tv_refuse:
                Timber.e(tvRefuse.getText().toString().trim());
                if (TextUtils.equals(tvRefuse.getText().toString().trim(),"拒绝")) {
                    if (mApprover != null) {
                    }
                } else if (TextUtils.equals(tvRefuse.getText().toString().trim(),"撤销")){
                    showDialog();
                } else if(TextUtils.equals(tvRefuse.getText().toString().trim(),"复制发起")) {
                    // "复制发起" opens HolidayActivity with the current request in the "holiday"
                    // extra, then closes this screen.
                    Intent in = new Intent(this, HolidayActivity.class);
                    in.putExtra("holiday", mHoliday);
                    UiUtils.startActivity(in);
                    finish();
                }
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        builder.setMessage("你确定要撤销申请吗?");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Revocation sends the pending approver's progress record with status code "4", an
                // empty fifth argument and entId; the presenter then reports back through
                // changeSuccess.
                mPresenter.changeHolidayStatus(mApprover.id, mApprover.holidayId, mApprover.approverUserId,mApprover.approverUserName,"","4", entId);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);

        builder.show();
    }

    @Override
    public void changeSuccess() {
        // Called by the presenter after a status change succeeds; closing returns to the previous
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first keeps a pending onFinish from touching views of a destroyed activity.
        mCountDownTimer.cancel();
        mCountDownTimer = null;
    }
}

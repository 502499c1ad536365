/*
 * Shows one schedule entry's title, start and end, note and reminder, and offers edit and delete.
 * The entry arrives either as a ScheduleBean in the "schedule" extra or, given a "calendar_id"
 * extra, is loaded by the presenter, which calls back setSchedule. entId comes from the "ent_id"
 * extra or else from the user info and is sent with both the load and the delete. setSchedule
 * builds the edit and delete popup unless the entry's type is "2". Delete goes through a confirm
 * dialog, and deleteSuccess closes the screen when it works.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;
import com.talvinor.officeapp.mvp.schedule.di.component.DaggerScheduleDetailComponent;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleDetailModule;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleDetailPresenter;
import com.talvinor.officeapp.widget.CustomPopWindow;

import timber.log.Timber;

/**
 * Description :日程详情
 */
public class ScheduleDetailActivity extends ShuiGeActivity<ScheduleDetailPresenter> implements ScheduleDetailContract.View {
    /**
     * Id from the "calendar_id" extra, used only when no bean was passed.
     */
    private String id;
    private ScheduleBean event;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_note)
    TextView tvNote;
    private CustomPopWindow mPop;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    /**
     * Sent with both getScheduleById and deletSchedule.
     */
    private String entId;
    @Override
    public void initView() {
        event = (ScheduleBean) getIntent().getSerializableExtra("schedule");
        id = getIntent().getStringExtra("calendar_id");
        entId = getIntent().getStringExtra("ent_id");
        // An empty or missing "ent_id" extra falls back to the logged-in user's entId.
        if(TextUtils.isEmpty(entId)){
            entId = mApp.getUserInfo().entId;
        }
        // A passed bean wins; the presenter is asked only when there is no bean and the id is
        // non-empty; with neither, the fields stay blank.
        if(event!=null){
            setSchedule(event);
        }else if(!TextUtils.isEmpty(id)){
            mPresenter.getScheduleById(id,entId);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScheduleDetailComponent
                .builder()
                .appComponent(appComponent)
                .scheduleDetailModule(new ScheduleDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.iv_all)
    public void onViewClicked() {
        // mPop stays null for type "2" entries, so the icon then does nothing; a popup already
        // showing is not shown again.
        if(mPop!=null&&!mPop.getPopupWindow().isShowing()){
            int[] location = new int[2];
            ivAll.getLocationOnScreen(location);
            // Example: icon at x 900 and 60 wide with a 300-wide popup gives x 900 - 150 - 30 =
            // 720; y sits just below the icon.
            mPop.showAtLocation(ivAll, Gravity.NO_GRAVITY, location[0] - mPop.getWidth()/2 - ivAll.getWidth()/2
                    , location[1] + ivAll.getHeight());
        }
    }
    private void initStartPop() {
        // Not focusable but outside-touchable, so a tap outside the popup closes it.
        mPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_calendar_process)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        //修改日程
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mApp, NewOrUpdateScheduleActivity.class);
                // The current entry is passed on so the edit screen can prefill it.
                intent.putExtra("schedule",event);
                UiUtils.startActivity(intent);
                mPop.dissmiss();
            }
        });
        //删除日程
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerDialog();
                mPop.dissmiss();
            }
        });
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.schedule);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }
    /**
     * 删除日程对话框
     */
    private void showCustomerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        builder.setTitle(R.string.delete_schedule);
        builder.setMessage(R.string.is_sure_delete_schedule);
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes by the entry's calendarRes.id; the result arrives in deleteSuccess.
                mPresenter.deletSchedule(event.calendarRes.id,entId);
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


    @Override
    public void deleteSuccess(boolean isSuccess) {
        // The screen closes only on success; the toast is shown in both cases.
        if(isSuccess){
            finish();
        }
        ToastUtils.showToast(mApp, isSuccess?"删除成功":"删除失败");
    }

    @Override
    public void setSchedule(ScheduleBean bean) {
        // A null bean leaves the screen unchanged; a non-null one also replaces event, which edit
        // and delete use.
        if(bean!=null){
            this.event = bean;
            if(!TextUtils.isEmpty(bean.calendarRes.carlendarRemind)){
                // Reminder codes "0" to "6" are turned into a display text; an empty code or any
                // other value leaves tvRemind as it was.
                switch(bean.calendarRes.carlendarRemind){
                    case "0":
                        tvRemind.setText("不提醒");
                        break;
                    case "1":
                        tvRemind.setText("日程开始时");
                        break;
                    case "2":
                        tvRemind.setText("提前5分钟");
                        break;
                    case "3":
                        tvRemind.setText("提前15分钟");
                        break;
                    case "4":
                        tvRemind.setText("提前30分钟");
                        break;
                    case "5":
                        tvRemind.setText("提前1小时");
                        break;
                    case "6":
                        tvRemind.setText("提前1天");
                        break;
                }
            }
            // Type "2" hides the edit/delete icon and builds no popup; any other type builds it.
            if(TextUtils.equals(bean.type,"2")){
                gone(ivAll);
            }else{
                Timber.e("两字");
                initStartPop();
            }
            Timber.e(bean.calendarRes.carlendarNote);
            tvNote.setText(bean.calendarRes.carlendarNote);
            tvTitle.setText(bean.calendarRes.carlendarContent);
            // Start and end strings are reformatted into year, month, day, weekday, AM/PM marker
            // and hour:minute.
            tvStart.setText(TimeUtils.string2String(bean.calendarRes.carlendarStart,"yyyy年MM月dd日 EEE a H:mm"));
            tvEnd.setText(TimeUtils.string2String(bean.calendarRes.carlendarEnd,"yyyy年MM月dd日 EEE a H:mm"));


        }
    }
}

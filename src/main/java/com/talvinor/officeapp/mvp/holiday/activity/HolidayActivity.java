/*
 * Lets the user fill in and submit a leave request, either a new one or an edit of the HolidayBean
 * passed in the "holiday" intent extra. Dagger injects a presenter; initData asks it for leave
 * types and, for a new request, for the default approver and cc workflow, and the answers come
 * back through handleHolidayTypes and handleHolidaySetting. One shared date picker fills either
 * the start or the end date, depending on two flags set by the row clicks, and derives the day
 * count. Approvers and cc people are held twice: once in the adapters for display and once in
 * mApproverList and mCcList for submission. The two copies are kept index-aligned and are updated
 * from event-bus messages sent after people or group members are picked.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.ConstUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.entry.HolidaySetting;
import com.talvinor.officeapp.entry.HolidayType;
import com.talvinor.officeapp.entry.RoleEvent;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.entry.request.HolidayRequest.HolidayWorkflowApproverResBean;
import com.talvinor.officeapp.entry.request.HolidayRequest.HolidayWorkflowCcResBean;
import com.talvinor.officeapp.mvp.holiday.adapter.ApprovalAdapter;
import com.talvinor.officeapp.mvp.holiday.adapter.CCAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerHolidayComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayModule;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayPresenter;
import com.talvinor.officeapp.widget.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Registers itself as the TextWatcher of all five input views so that afterTextChanged can decide
 * whether the submit button is enabled.
 */
public class HolidayActivity extends ShuiGeActivity<HolidayPresenter> implements HolidayContract.View, TextWatcher {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_holiday_start)
    LinearLayout llHolidayStart;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_holiday_end)
    LinearLayout llHolidayEnd;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_holiday_type)
    LinearLayout llHolidayType;
    @BindView(R.id.et_length)
    EditText etLength;
    @BindView(R.id.ll_holiday_length)
    LinearLayout llHolidayLength;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_cc)
    RecyclerView rvCC;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_approval)
    RecyclerView rvApproval;

    /**
     * Non-null only in edit mode; initData uses it to choose between prefilling the form and
     * fetching the default workflow.
     */
    private HolidayBean mHoliday;//编辑模式有值
    private CCAdapter mCCAdapter;
    private ApprovalAdapter mApprovalAdapter;
    private List<HolidayType> mHolidayTypes;
    /**
     * A single picker serves both date rows; isTimeStart and isTimeEnd tell its callback which
     * date it is setting.
     */
    private TimePickerView pvTime;
    /**
     * Starts at the time the activity is created and is reset to the current time when a picked
     * date is rejected; its millis are what submit sends.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();
    /**
     * Set by onViewClicked just before the picker is shown, and only one of the two is true at a
     * time.
     */
    private boolean isTimeStart;
    private boolean isTimeEnd;
    /**
     * Must be set before submit is accepted, since its id is sent with the request.
     */
    private HolidayType mSelectedHolidayType;
    /**
     * These lists, not the adapters, are what submit sends, so every add or change must reach
     * both, at the same index.
     */
    private List<HolidayWorkflowCcResBean> mCcList = new ArrayList<>();
    private List<HolidayWorkflowApproverResBean> mApproverList = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHolidayComponent
                .builder()
                .appComponent(appComponent)
                .holidayModule(new HolidayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday;
    }

    @Override
    public void initView() {
        // Must run before any row click, because onViewClicked calls pvTime without a null check.
        initCalendarWheel();
        tvType.addTextChangedListener(this);
        tvStartTime.addTextChangedListener(this);
        tvEndTime.addTextChangedListener(this);
        etLength.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        etLength.setFilters(filters);
        // The reason field rejects emoji through CharacterHandler.emojiFilter and is capped at 100
        // characters.
        InputFilter[] filters = {CharacterHandler.emojiFilter,new InputFilter.LengthFilter(100)};
        etContent.setFilters(filters);
        mApprovalAdapter = new ApprovalAdapter(mApp);
        mApprovalAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HolidayWorkflowApproverResBean item = mApprovalAdapter.getItem(position);
                // A holidayUserType of "1" marks an entry that stands for a group. Tapping it
                // opens GroupRoleActivity with the item, the list kind (1 for approver) and the
                // position, and these come back in a RoleEvent handled by setCcPeople. Taps on
                // other entries do nothing.
                if (TextUtils.equals(item.holidayUserType, "1")) {//进入选择人员界面
                    Intent intent = new Intent(HolidayActivity.this, GroupRoleActivity.class);
                    intent.putExtra("contact_people", item);
                    intent.putExtra("holiday_type", 1);
                    intent.putExtra("position", position);
                    UiUtils.startActivity(intent);
                }
            }
        });
        // Lays the avatars out five per row.
        rvApproval.setLayoutManager(new WrapContentGridLayoutManager(mApp, 5));
        rvApproval.setAdapter(mApprovalAdapter);

        mCCAdapter = new CCAdapter(mApp);
        mCCAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HolidayWorkflowCcResBean item = mCCAdapter.getItem(position);
                // The same group rule as for approvers, but it passes list kind 2 so that
                // setCcPeople updates the cc list.
                if (TextUtils.equals(item.holidayUserType, "1")) {
                    //进入人员界面
                    Intent intent = new Intent(HolidayActivity.this, GroupRoleActivity.class);
                    intent.putExtra("contact_people", item);
                    intent.putExtra("holiday_type", 2);
                    intent.putExtra("position", position);
                    UiUtils.startActivity(intent);
                }
            }
        });
        rvCC.setLayoutManager(new WrapContentGridLayoutManager(mApp, 5));
        rvCC.setAdapter(mCCAdapter);
    }


    @Override
    public void initData() {
        // Prefetches the types with false so that handleHolidayTypes only caches them and opens no
        // dialog.
        mPresenter.getHolidayType(false);

        mHoliday = (HolidayBean) getIntent().getSerializableExtra("holiday");
        if (mHoliday != null) {//是修改模式
            // In edit mode the calendars are filled from the stored strings, so the picker opens
            // at those dates and submit sends them unless the user changes them.
            mStartCalendar.setTime(TimeUtils.string2Date(mHoliday.holidayStartTime));
            mEndCalendar.setTime(TimeUtils.string2Date(mHoliday.holidayEndTime));

            tvStartTime.setEnabled(true);
            tvStartTime.setText(TimeUtils.string2String(mHoliday.holidayStartTime, "yyyy-MM-dd"));
            tvEndTime.setEnabled(true);
            tvEndTime.setText(TimeUtils.string2String(mHoliday.holidayEndTime, "yyyy-MM-dd"));
            tvType.setEnabled(true);
            tvType.setText(mHoliday.holidaytypeName);
            mSelectedHolidayType = new HolidayType(mHoliday.holidayType, mHoliday.holidaytypeName);//修改模式
            etLength.setEnabled(true);
            // The stored length carries a "天" suffix, which is stripped so that the numeric field
            // holds only the number.
            etLength.setText(mHoliday.holidayLength.replace("天", ""));
            etContent.setText(mHoliday.holidayReason);
            if (mHoliday.holidayCcRes != null) {
                for (HolidayBean.HolidayCcResBean resBean : mHoliday.holidayCcRes) {
                    mCcList.add(new HolidayWorkflowCcResBean(resBean.ccUserName, resBean.ccUserId,resBean.userPic));
                }
                // Here the very same bean objects go into both mCcList and the adapter, so a later
                // edit by position touches one shared object.
                mCCAdapter.addAll(mCcList);
            }
            mCCAdapter.notifyDataSetChanged();

            if (mHoliday.holidayProgessRes != null) {
                for (HolidayBean.HolidayProgessResBean bean : mHoliday.holidayProgessRes) {
                    mApproverList.add(new HolidayWorkflowApproverResBean(bean.approverUserName, bean.approverUserId,bean.userPic));
                }
                mApprovalAdapter.addAll(mApproverList);
            }
            mApprovalAdapter.notifyDataSetChanged();
        } else {//是新增模式
            // New mode fetches the default approvers and cc people for the current user's
            // enterprise id and user id.
            mPresenter.getHolidaySetting(mApp.getUserInfo().entId, mApp.getUserInfo().id);
        }

    }

    private void initCalendarWheel() {
        // The picker range runs from now to 2100-12-31 23:59, where month 11 is December because
        // Calendar months are zero-based. Past dates therefore cannot be picked.
        Calendar rangeEndCalendar = Calendar.getInstance();
        rangeEndCalendar.set(2100, 11, 31, 23, 59);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The start is forced to 00:00 and the end to 23:59, so a one-day leave with the
                // same start and end date passes the start-not-after-end check.
                if (isTimeStart) {
                    date.setHours(0);
                    date.setMinutes(0);
                    mStartCalendar.setTime(date);
                    // The start is rejected only once an end date has been chosen, because until
                    // then mEndCalendar still holds the creation time and the comparison means
                    // nothing.
                    if (mStartCalendar.getTime().getTime() > mEndCalendar.getTime().getTime()//开始时间大于结束时间
                            && !TextUtils.equals(tvEndTime.getText(), "请选择")) {
                        ToastUtils.showToast(mApp, R.string.starttime_bigger);

                        // On rejection the calendar goes back to the current time, the row shows
                        // the choose text again, and the length is cleared and locked until both
                        // dates are valid.
                        mStartCalendar.setTime(new Date());
                        tvStartTime.setText(R.string.choose);

                        etLength.setText("");
                        etLength.setEnabled(false);
                        tvStartTime.setEnabled(false);
                        return;
                    }
                    tvStartTime.setEnabled(true);
                    tvStartTime.setText(TimeUtils.date2String(mStartCalendar.getTime(),"yyyy-MM-dd"));
                    if (!TextUtils.equals(tvStartTime.getText(), "请选择") && !TextUtils.equals(tvEndTime.getText(), "请选择")) {
                        etLength.setEnabled(true);
                        // The length counts both end days, so it is the day span plus one. For
                        // example, if getTimeSpan reports 2 for the 1st at 00:00 to the 3rd at
                        // 23:59, the field shows 3.
                        etLength.setText((TimeUtils.getTimeSpan(mStartCalendar.getTime(), mEndCalendar.getTime(), ConstUtils.TimeUnit.DAY)+1)+"");
                    }
                } else if (isTimeEnd) {
                    date.setHours(23);
                    date.setMinutes(59);
                    mEndCalendar.setTime(date);
                    // The end is always checked. If no start was picked, mStartCalendar holds the
                    // creation time, and any end on or after today at 23:59 still passes.
                    if (mStartCalendar.getTime().getTime() > mEndCalendar.getTime().getTime()) {//开始时间大于结束时间
                        ToastUtils.showToast(mApp,  R.string.endtime_smaller);

                        mEndCalendar.setTime(new Date());
                        tvEndTime.setText(R.string.choose);

                        etLength.setText("");
                        etLength.setEnabled(false);
                        tvEndTime.setEnabled(false);
                        return;
                    }
                    tvEndTime.setEnabled(true);
                    tvEndTime.setText(TimeUtils.date2String(mEndCalendar.getTime(),"yyyy-MM-dd"));
                    if (!TextUtils.equals(tvStartTime.getText(), "请选择") && !TextUtils.equals(tvEndTime.getText(), "请选择")) {
                        etLength.setEnabled(true);
                        etLength.setText((TimeUtils.getTimeSpan(mStartCalendar.getTime(), mEndCalendar.getTime(), ConstUtils.TimeUnit.DAY)+1)+"");
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setRangDate(Calendar.getInstance(), rangeEndCalendar)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.holiday);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void handleHolidayTypes(List<HolidayType> holidayTypes, boolean isClickGot) {
        // Caches the list. isClickGot is true only when the type row was tapped before any list
        // had loaded, and in that case the dialog opens as soon as the types arrive.
        mHolidayTypes = holidayTypes;
        if (isClickGot && mHolidayTypes != null) {
            showChooseTypeDialog();
        }
    }

    private void showChooseTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The labels are built in list order, so the index the dialog returns can be used directly
        // on mHolidayTypes.
        String[] types = new String[mHolidayTypes.size()];
        for (int i = 0; i < mHolidayTypes.size(); i++) {
            types[i] = mHolidayTypes.get(i).ruleName;
        }
        // Passing -1 means no item starts out checked, even if a type was chosen earlier.
        builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectedHolidayType = mHolidayTypes.get(which);
                tvType.setText(mSelectedHolidayType.ruleName);
                tvType.setEnabled(true);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void handleSubmitHoliday(boolean success) {
        // A false result leaves the screen open with the user's input intact.
        if (success) {
            ToastUtils.showToast(mApp, "添加成功");
            finish();
        }
    }

    @Override
    public void handleHolidaySetting(HolidaySetting holidaySetting) {
        if (holidaySetting != null) {
            List<HolidayWorkflowApproverResBean> approverResBeans = new ArrayList<>();
            if (holidaySetting.holidayWorkflowApproverRes != null) {
                for (HolidayWorkflowApproverResBean bean : holidaySetting.holidayWorkflowApproverRes) {
                    // For a group entry, the group name is kept in groupName and the shown id and
                    // name are replaced by the group's first member. An empty group keeps its own
                    // id and name.
                    if (TextUtils.equals(bean.holidayUserType, "1")) {
                        bean.groupName = bean.holidayWorkflowApproverName;
                        if (bean.holidayWorkflowApproverRes != null && bean.holidayWorkflowApproverRes.size() > 0) {
                            HolidayWorkflowApproverResBean resBean = bean.holidayWorkflowApproverRes.get(0);
                            bean.holidayWorkflowApproverId = resBean.holidayWorkflowApproverId;
                            bean.holidayWorkflowApproverName = resBean.holidayWorkflowApproverName;
                        }
                    }
                    // mApproverList gets a fresh bean with just the name, id and picture, while
                    // the adapter gets the original bean. Both are appended in the same loop, so
                    // their positions match, and setCcPeople relies on that.
                    mApproverList.add(new HolidayWorkflowApproverResBean(bean.holidayWorkflowApproverName,bean.holidayWorkflowApproverId,bean.userPic));
                    approverResBeans.add(bean);
                }
            }
            Timber.e("默认审批人："+new Gson().toJson(mApproverList));
            mApprovalAdapter.addAll(approverResBeans);
            mApprovalAdapter.notifyDataSetChanged();

            List<HolidayWorkflowCcResBean> ccResBeans = new ArrayList<>();
            if (holidaySetting.holidayWorkflowCcRes != null) {
                for (HolidayWorkflowCcResBean bean : holidaySetting.holidayWorkflowCcRes) {
                    if (TextUtils.equals(bean.holidayUserType, "1")) {
                        bean.groupName = bean.holidayWorkflowCcValue;
                        if (bean.holidayWorkflowCcResList != null && bean.holidayWorkflowCcResList.size() > 0) {
                            HolidayWorkflowCcResBean resBean = bean.holidayWorkflowCcResList.get(0);
                            bean.holidayWorkflowCcId = resBean.holidayWorkflowCcId;
                            bean.holidayWorkflowCcValue = resBean.holidayWorkflowCcValue;
                        }
                    }
                    // The cc mirror of the approver loop: a fresh bean goes to mCcList and the
                    // original to the adapter, at the same index.
                    mCcList.add(new HolidayWorkflowCcResBean(bean.holidayWorkflowCcValue,bean.holidayWorkflowCcId,bean.userPic));
                    ccResBeans.add(bean);
                }
            }
            Timber.e("默认抄送人："+new Gson().toJson(mCcList));
            mCCAdapter.addAll(ccResBeans);
            mCCAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.ll_holiday_start, R.id.ll_holiday_end, R.id.ll_holiday_type, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_holiday_start:
                isTimeEnd = false;
                isTimeStart = true;
                // The picker opens at the currently held date rather than at today.
                pvTime.setDate(mStartCalendar);
                pvTime.show();
                break;
            case R.id.ll_holiday_end:
                isTimeEnd = true;
                isTimeStart = false;
                pvTime.setDate(mEndCalendar);
                pvTime.show();
                break;
            case R.id.ll_holiday_type:
                // If the types have not loaded yet, they are fetched with true, so
                // handleHolidayTypes opens the dialog once they arrive.
                if (mHolidayTypes == null) {
                    mPresenter.getHolidayType(true);
                    return;
                }
                showChooseTypeDialog();
                break;
            case R.id.tv_submit:
                if (mSelectedHolidayType == null) {
                    ToastUtils.showToast(mApp, "请选择请假类型");
                    return;
                }
                // At least one approver is required. The cc list may be empty.
                if (mApproverList == null || mApproverList.size() == 0) {
                    ToastUtils.showToast(mApp, "请选择审批人");
                    return;
                }

                // Sends the start and end as epoch millis, the length string as typed, the trimmed
                // reason, the type id and both backing lists.
                mPresenter.submitHoliday(mStartCalendar.getTime().getTime(), mEndCalendar.getTime().getTime(), etLength.getText().toString(),
                        etContent.getText().toString().trim(), mSelectedHolidayType.id, mCcList, mApproverList);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is enabled only when all five fields are non-empty after trimming. Only emptiness
        // is tested, so the choose text in a date row counts as filled.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())
                || TextUtils.isEmpty(tvType.getText().toString().trim())
                || TextUtils.isEmpty(tvEndTime.getText().toString().trim())
                || TextUtils.isEmpty(tvStartTime.getText().toString().trim())
                || TextUtils.isEmpty(etLength.getText().toString().trim())) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * Posted by the people picker. A type of 1 adds an approver and a type of 2 adds a cc person,
     * and each is appended to both the list and the adapter.
     */
    @Subscriber(tag = "contact_people")
    public void setResponsePeople(SelectPeople people) {
        if (people.type == 1) {//审批人
            // A person whose id is already in the list is skipped; the helper shows the toast.
            if (mApproverList != null && !isContainsApprover(people)) {
                HolidayWorkflowApproverResBean approverResBean = new HolidayWorkflowApproverResBean(people.contactPeople.name, people.contactPeople.id,people.contactPeople.imgUrl);
                mApproverList.add(approverResBean);
                // The adapter and the list both append the new entry at the end.
                mApprovalAdapter.insert(approverResBean, mApprovalAdapter.getAllData().size());
                // Because the same object is inserted at the end of both, the list and adapter
                // indices stay aligned.
                mApprovalAdapter.notifyDataSetChanged();
            }
        } else if (people.type == 2) {//抄送人
            // The duplicate check for cc people is done by id against mCcList.
            if (!isContainsCC(people)) {
                HolidayWorkflowCcResBean ccResBean = new HolidayWorkflowCcResBean(people.contactPeople.name, people.contactPeople.id,people.contactPeople.imgUrl);
                mCcList.add(ccResBean);
                mCCAdapter.insert(ccResBean, mCCAdapter.getAllData().size());
                mCCAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A linear scan by id that shows a toast as a side effect on the first match and stops there.
     */
    private boolean isContainsApprover(SelectPeople selectPeople) {
        boolean result = false;
        for (HolidayWorkflowApproverResBean resBean : mApproverList) {
            if (TextUtils.equals(resBean.holidayWorkflowApproverId, selectPeople.contactPeople.id)) {
                ToastUtils.showToast(mApp, "已经添加过该审批人了");
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Works the same way as isContainsApprover, but checks cc ids against mCcList.
     */
    private boolean isContainsCC(SelectPeople selectPeople) {
        boolean result = false;
        for (HolidayWorkflowCcResBean resBean : mCcList) {
            if (TextUtils.equals(resBean.holidayWorkflowCcId, selectPeople.contactPeople.id)) {
                ToastUtils.showToast(mApp, "已经添加过该抄送人了");
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Posted by GroupRoleActivity after a group member is chosen. The position is the one put in
     * the intent by the item click, and -1 is ignored.
     */
    @Subscriber(tag = "contact_role")
    public void setCcPeople(RoleEvent event) {
        if (event != null) {
            ContactPeople people = event.contactPeople;
            if (event.type == 1 && event.position != -1) {//审批人
                // Both the adapter item and the list entry are written, because in new mode they
                // are separate objects.
                mApprovalAdapter.getItem(event.position).holidayWorkflowApproverName = people.name;
                mApprovalAdapter.getItem(event.position).holidayWorkflowApproverId = people.id;
                mApprovalAdapter.getItem(event.position).userPic = people.imgUrl;
                mApprovalAdapter.notifyItemChanged(event.position);

                mApproverList.get(event.position).holidayWorkflowApproverName = people.name;
                mApproverList.get(event.position).holidayWorkflowApproverId = people.id;
                mApproverList.get(event.position).userPic = people.imgUrl;
                Timber.e("修改："+new Gson().toJson(mApproverList));
            } else if (event.type == 2 && event.position != -1) {//抄送人
                // The cc branch writes the name, id and picture into both copies at the same
                // position, for the same reason.
                mCCAdapter.getItem(event.position).holidayWorkflowCcValue = people.name;
                mCCAdapter.getItem(event.position).holidayWorkflowCcId = people.id;
                mCCAdapter.getItem(event.position).userPic = people.imgUrl;
                mCCAdapter.notifyItemChanged(event.position);

                mCcList.get(event.position).holidayWorkflowCcValue = people.name;
                mCcList.get(event.position).holidayWorkflowCcId = people.id;
                mCcList.get(event.position).userPic = people.imgUrl;
                Timber.e("修改抄送人："+new Gson().toJson(mCcList));
            }
        }
    }

}

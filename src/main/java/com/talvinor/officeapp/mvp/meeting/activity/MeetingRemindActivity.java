/*
 * Screen for choosing a reminder, with two modes picked by the "mark" extra. With no mark (meeting
 * mode) it shows a confirm button and a repeat-reminder section, loads meeting reminders, and
 * returns a result only when tv_sure is tapped. With a mark (schedule mode) it loads schedule
 * reminders, and tapping a reminder or the no-reminder row returns at once. Both modes use result
 * code 100002. In meeting mode, the repeat interval must stay strictly below the chosen reminder
 * value.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.MeetingRemind;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingRemindAdapter;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingRepeatAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerMeetingRemindComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingRemindModule;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingRemindPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.SwitchButton;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MeetingRemindActivity extends ShuiGeActivity<MeetingRemindPresenter> implements MeetingRemindContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_unremind)
    LinearLayout llUnRemind;
    private MeetingRemindAdapter mAdapter;
    /**
     * The no-reminder entry supplied by the presenter; it is set, and its row shown, only when the
     * presenter passes one.
     */
    private MeetingRemind mUnRemind;

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;

    @BindView(R.id.rv_repeat)
    RecyclerView rvRepeat;
    private MeetingRepeatAdapter mRepeatAdapter;

    @BindView(R.id.sv_repeat)
    SwitchButton svRepeat;

    @BindView(R.id.rl_repeat)
    RelativeLayout rlRepeat;


    /**
     * A null or empty value selects meeting mode, and anything else selects schedule mode.
     */
    private String mark;
    /**
     * Taken from the "position" extra and -1 when absent. A value of 0 preselects no reminder, and
     * a value of n above 0 selects list item n-1, which mirrors the position+1 sent back as
     * remind_id.
     */
    private int presetPosition;

    @BindView(R.id.tv_unremind)
    TextView tvUnRemind;
    private boolean isUnRemindSelect;//标示不提醒是否被选中

    //重复提醒Id
    private String repeatRemindId = "193";


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMeetingRemindComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .meetingRemindModule(new MeetingRemindModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_remind;
    }

    @Override
    public void initView() {
        mAdapter = new MeetingRemindAdapter(mApp);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        // A 0.5 dp divider between items, with none drawn after the last one.
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.divide), (int) DeviceUtils.dpToPixel(mApp, 0.5f), 0, 0);
        decoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(decoration);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A list choice and the no-reminder row are mutually exclusive, so picking an item
                // clears the no-reminder mark.
                mAdapter.setSelected(position);
                unRemindSelect(false);
                if (!TextUtils.isEmpty(mark)) {
                    Intent intent = new Intent();
                    intent.putExtra("remind_id", position + 1);//默认的Id从1开始
                    intent.putExtra("remind", (Serializable) mAdapter.getItem(position));
                    setResult(100002, intent);
                    finish();
                } else {
                     // In meeting mode a new reminder can conflict with the repeat interval
                     // already chosen. For example, reminder "15" with repeat "15" gives 15 <= 15,
                     // so the repeat choice is cleared and reset to "193".
                     String str = mRepeatAdapter.getSelectedValue();
                    if (!TextUtils.isEmpty(str) && ShuiGeUtil.getInt(mAdapter.getItem(position).ruleValue, true) <= ShuiGeUtil.getInt(str, true)) {
                        ToastUtils.showToast(mApp, "重复提醒时间必须小于会议提醒时间，请重新设置");
                        repeatRemindId="193";
                        mRepeatAdapter.unSelect();
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        mark = getIntent().getStringExtra("mark");
        presetPosition = getIntent().getIntExtra("position", -1);
        // This overwrites the field's default. If the extra is absent the value is null, which
        // does not equal "193", so the switch starts checked and getPosition finds no match,
        // leaving no repeat item selected.
        repeatRemindId = getIntent().getStringExtra("repeat_id");

        if (TextUtils.isEmpty(mark)) {
            // mRepeatAdapter only exists in meeting mode. The other paths that use it
            // (unRemindSelect, the item click) first check that mark is empty.
            initRepeatAdapter();
            visible(tvSure, llRepeat);
            if (TextUtils.equals(repeatRemindId, "193")) {
                svRepeat.setChecked(false);
                gone(rvRepeat);
            } else {
                svRepeat.setChecked(true);
                visible(rvRepeat);
                int position=getPosition(mRepeatAdapter.getAllData(), repeatRemindId);
                if(position!=-1){
                    mRepeatAdapter.setSelected(position);
                }
            }
            mCommonToolbarTitle.setText("会前提醒");
            mPresenter.getMeetingRemind();
        } else {
            gone(tvSure, llRepeat);
            mCommonToolbarTitle.setText("提醒");
            mPresenter.getScheduleRemind();
        }


    }

    /**
     * 获取要选择的重复提醒的位置position
     */
    public int getPosition(List<MeetingRemind> list, String type) {
        // A linear scan that returns the first index whose id equals type, or -1 when none does.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(type, list.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    private void initRepeatAdapter() {
        List<MeetingRemind> list = new ArrayList<>();
        // Four fixed choices. The third argument is the interval that gets compared against the
        // reminder value, and it matches the minutes in each label.
        list.add(new MeetingRemind("每隔5分钟", "194", "5"));
        list.add(new MeetingRemind("每隔15分钟", "195", "15"));
        list.add(new MeetingRemind("每隔30分钟", "196", "30"));
        list.add(new MeetingRemind("每隔1小时", "197", "60"));
        mRepeatAdapter = new MeetingRepeatAdapter(mApp, list);

        // The same divider as the main list, except that 8 dp is passed for the last two
        // arguments.
        DividerDecoration decoration = new DividerDecoration(ContextCompat.getColor(mApp, R.color.divide), (int) DeviceUtils.dpToPixel(mApp, 0.5f),
                (int) DeviceUtils.dpToPixel(mApp, 8), (int) DeviceUtils.dpToPixel(mApp, 8));
        decoration.setDrawLastItem(false);
        rvRepeat.addItemDecoration(decoration);


        rvRepeat.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rvRepeat.setAdapter(mRepeatAdapter);
        mRepeatAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Logs the clicked interval next to the current reminder value. A click is
                // rejected when the interval is not below the reminder: for instance, 30 against a
                // reminder of 15 shows the toast and resets the repeat to "193".
                Timber.e(mRepeatAdapter.getItem(position).ruleValue+"==="+mAdapter.getSelectedValue());
                //当点击的时间大于等于会议提醒时间，则不能选中
                if (ShuiGeUtil.getInt(mRepeatAdapter.getItem(position).ruleValue, true) >= ShuiGeUtil.getInt(mAdapter.getSelectedValue(), true))
                {
                    ToastUtils.showToast(mApp, "重复提醒时间必须小于会议提醒时间");
                    repeatRemindId="193";
                    mRepeatAdapter.unSelect();
                }else{

                    // An accepted click stores the item's id, which tv_sure later sends as
                    // repeat_id.
                    mRepeatAdapter.setSelected(position);
                    repeatRemindId=mRepeatAdapter.getItem(position).id;
                }

            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.meeting_remind);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setMeetingRemindType(List<MeetingRemind> list, MeetingRemind mUnRemind) {
        try {
            if (mUnRemind != null) {
                this.mUnRemind = mUnRemind;
                visible(llUnRemind);
                tvUnRemind.setText(mUnRemind.ruleName);
            }
            mAdapter.addAll(list);
            // Preselection runs after addAll, so presetPosition - 1 points into the items just
            // added.
            if (presetPosition == 0) {
                unRemindSelect(true);
            } else if (presetPosition > 0) {
                mAdapter.setSelected(presetPosition - 1);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Timber.e(e);
        }

    }


    /**
     * Updates the selected look of the no-reminder row. In meeting mode, selecting it also turns
     * repeat off, since there is then no reminder value for the interval to stay below.
     */
    private void unRemindSelect(boolean isSelect) {

        if (isSelect) {
            isUnRemindSelect = true;
            tvUnRemind.setTextColor(getResources().getColor(R.color.common_blue));
            visible(ivSelect);

            if (TextUtils.isEmpty(mark) && svRepeat.isChecked()) {

                gone(rvRepeat);
                svRepeat.setChecked(false);
                mRepeatAdapter.unSelect();
                repeatRemindId="193";
            }
        } else {
            isUnRemindSelect = false;
            tvUnRemind.setTextColor(getResources().getColor(R.color.color33));
            gone(ivSelect);
        }
    }

    /**
     * Single click handler for the no-reminder row, the repeat switch and the confirm button.
     */
    @OnClick({R.id.ll_unremind, R.id.sv_repeat, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_unremind:
                unRemindSelect(true);
                // Clears any list selection so that only the no-reminder choice remains.
                mAdapter.unSelect();
                if (!TextUtils.isEmpty(mark)) {
                    Intent intent = new Intent();
                    // In schedule mode, 0 means no reminder, in line with list items being sent as
                    // position + 1.
                    intent.putExtra("remind_id", 0);
                    setResult(100002, intent);
                    finish();
                }
                break;
            case R.id.sv_repeat:

                // Repeat cannot be toggled while no reminder is chosen; returning here leaves the
                // switch unchanged.
                if (isUnRemindSelect) {
                    ToastUtils.showToast(mApp, "该会议已设置为不提醒");
                    return;
                }

                // The switch state is flipped here by hand. Turning it off also clears the chosen
                // interval and resets the id to "193".
                if (svRepeat.isChecked()) {
                    svRepeat.setChecked(false);
                    gone(rvRepeat);
                    mRepeatAdapter.unSelect();
                    repeatRemindId="193";
                } else {
                    svRepeat.setChecked(true);
                    visible(rvRepeat);
                }
                break;

            case R.id.tv_sure:
                int selectPosition = mAdapter.getSelectedPosition();

                // With nothing selected, the screen closes without setting a result. With 不提醒
                // selected, its own entry (id "20") is sent.
                MeetingRemind chosen = selectPosition != -1 ? mAdapter.getItem(selectPosition) : isUnRemindSelect ? mUnRemind : null;
                if (chosen != null) {
                    Intent intent = new Intent();
                    // Meeting mode sends the entry's own id string, whereas schedule mode sends an
                    // int position, so the caller must read remind_id according to the mode.
                    // repeat_id is "193" whenever repeat is off.
                    intent.putExtra("remind_id", chosen.id);
                    intent.putExtra("remind", (Serializable) chosen);
                    intent.putExtra("repeat_id", repeatRemindId);
                    setResult(100002, intent);
                }
                finish();
                break;
        }
    }


}

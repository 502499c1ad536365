/*
 * Home tab that shows the user's current company and opens the attendance, approval, meeting, vote
 * and customer screens. It reuses the Mine component, so its presenter is a MinePresenter, and
 * setUserInfo is the View callback that writes the company label. The label is first filled in
 * initView from the user cached on mApp. After that, the presenter is asked for fresh user info
 * when lazy data loads and on every resume after the first.
 */
package com.talvinor.officeapp.mvp.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;
import com.talvinor.officeapp.mvp.meeting.activity.MeetingActivity;
import com.talvinor.officeapp.mvp.personal.contract.MineContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerMineComponent;
import com.talvinor.officeapp.mvp.personal.di.module.MineModule;
import com.talvinor.officeapp.mvp.personal.presenter.MinePresenter;
import com.talvinor.officeapp.mvp.vote.activity.VoteActivity;

/**
 * 首页：当前企业，以及考勤、审批、会议、投票、客户管理的入口
 */
public class HomeFragment extends ShuiGeLazyFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * No arguments are stored, so the fragment needs no Bundle to rebuild itself.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment in as the MineContract.View and injects mPresenter. Both
        // appComponent and mineModule must be set, or build() throws IllegalStateException. Each
        // call builds a new component, so each fragment instance gets its own presenter.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The cached user may be null. In that case the label is left unchanged until setUserInfo
        // runs.
        User user = mApp.getUserInfo();
        if (user != null) {
            setUserInfo(user);
        }
    }

    /**
     * 刷新用户信息，同时确定当前企业(各模块按它取数据)
     */
    @Override
    protected void loadLazyData() {
        mPresenter.getUserInfo();
    }

    /**
     * Starts false. The first onResume therefore skips the request and sets the flag, and every
     * later resume asks the presenter again.
     */
    private boolean isFirstResume;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) mPresenter.getUserInfo(); // back from a screen opened meanwhile: the company may have changed
        isFirstResume = true;
    }

    @Override
    public void setUserInfo(User user) {
        // TextUtils.isEmpty treats null and "" alike, so a user with no company name shows the
        // fallback text instead of a blank label.
        tvCompany.setText(TextUtils.isEmpty(user.entName) ? "您暂未加入企业" : user.entName);
    }

    /**
     * This screen has no loading indicator, so presenter calls to show or hide loading do nothing.
     */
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

    @OnClick({R.id.ll_attendance, R.id.ll_approval, R.id.ll_meeting, R.id.ll_vote, R.id.ll_customer})
    public void onViewClicked(View view) {
        // Only these five ids are bound by @OnClick, so the switch needs no default branch; each
        // case opens exactly one screen.
        switch (view.getId()) {
            case R.id.ll_attendance: // 考勤打卡
                UiUtils.startActivity(AttendanceActivity.class);
                break;
            case R.id.ll_approval: // 审批
                UiUtils.startActivity(HolidayMainActivity.class);
                break;
            case R.id.ll_meeting: // 会议
                UiUtils.startActivity(MeetingActivity.class);
                break;
            case R.id.ll_vote: // 投票
                UiUtils.startActivity(VoteActivity.class);
                break;
            case R.id.ll_customer: // 客户管理
                UiUtils.startActivity(CustomerManageActivity.class);
                break;
        }
    }
}

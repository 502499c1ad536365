/*
 * Approval home screen with four HolidayListFragment pages in a tabbed pager and a floating button
 * that asks the presenter for the enterprise's approval types. setupActivityComponent builds the
 * Dagger component, and inject(this) supplies mPresenter. initView builds the fragment list before
 * creating the pager adapter, then links the tabs to the pager. The presenter answers through
 * setApproveList, which shows a single-choice dialog. The chosen type opens either
 * AttendanceActivity or DynamicApprovalActivity.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.holiday.adapter.HolidayPageAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerHolidayMainComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayMainModule;
import com.talvinor.officeapp.mvp.holiday.fragment.HolidayListFragment;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayMainPresenter;
import com.talvinor.officeapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HolidayMainActivity extends ShuiGeActivity<HolidayMainPresenter> implements HolidayMainContract.View {

    @BindView(R.id.tl_holiday)
    TabLayout tlHoliday;
    @BindView(R.id.vp_holiday)
    ViewPager vpHoliday;

    /**
     * Pages for the pager in tab order; filled by initFragments and handed to HolidayPageAdapter.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHolidayMainComponent.builder()
                .appComponent(appComponent)
                .holidayMainModule(new HolidayMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_main;
    }

    @Override
    public void initView() {
        initFragments();
        // initFragments must run first, or fragments is still null when the adapter is created.
        vpHoliday.setAdapter(new HolidayPageAdapter(getSupportFragmentManager(), fragments));
        // The tabs take their count and titles from the pager's adapter, so this call has to come
        // after setAdapter.
        tlHoliday.setupWithViewPager(vpHoliday);
        ViewUtils.showTabTextAdapteIndicator(tlHoliday, mApp);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Tab order follows these lines, giving newInstance arguments 3, 1, 2, 0 from left to
        // right; reordering the lines reorders the tabs.
        fragments.add(HolidayListFragment.newInstance(3));
        fragments.add(HolidayListFragment.newInstance(1));
        fragments.add(HolidayListFragment.newInstance(2));
        fragments.add(HolidayListFragment.newInstance(0));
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
        mCommonToolbarTitle.setText("审批");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        User user = mApp.getUserInfo();
        // The presenter is called only for a logged-in user with a non-empty entId; a missing user
        // or an empty entId shows a toast saying the user has not joined an enterprise.
        if (user != null && !TextUtils.isEmpty(user.entId))
            mPresenter.getApproveList(user.entId);
        else ToastUtils.showToast(mApp, "您尚未加入企业");
    }

    @Override
    public void setApproveList(List<ApproveTypeListBean> approveList) {
        // A null or empty list shows a toast instead of an empty dialog.
        if (approveList != null && approveList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String[] types = new String[approveList.size()];
            for (int i = 0; i < approveList.size(); i++) {
                types[i] = approveList.get(i).approveName;
            }
            // -1 leaves no item preselected; a tap acts and dismisses the dialog at once, so there
            // is no confirm button.
            builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which indexes approveList directly, because types was filled from it in the
                    // same order.
                    ApproveTypeListBean approveListBean = approveList.get(which);
                    Timber.e(approveListBean.approveName);
                    // Any type whose name contains "补卡" opens AttendanceActivity without the bean;
                    // every other type passes the selected bean as the extra "approve".
                    if (approveListBean.approveName.contains("补卡")) {
                        UiUtils.startActivity(AttendanceActivity.class);
                    } else {
                        Intent intent = new Intent(HolidayMainActivity.this, DynamicApprovalActivity.class);
                        intent.putExtra("approve", approveListBean);
                        UiUtils.startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            ToastUtils.showToast(mApp, "该公司暂未设置相关审批，请联系后台客服");
        }
    }
}

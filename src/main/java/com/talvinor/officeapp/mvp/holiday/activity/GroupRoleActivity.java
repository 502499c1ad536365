/*
 * Lets the user pick one person from a holiday-workflow approver group or CC group passed in
 * through the launching Intent, then hands the choice back and closes. initView reads the group
 * type and slot position, flattens the group's nested members into ContactPeople and shows them in
 * a list. Tapping a row posts a RoleEvent tagged "contact_role" on the default EventBus, carrying
 * the chosen person, the type and the position, then finishes.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import butterknife.BindView;

import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.RoleEvent;
import com.talvinor.officeapp.entry.request.HolidayRequest;
import com.talvinor.officeapp.mvp.holiday.adapter.GroupRoleAdapter;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GroupRoleActivity extends ShuiGeActivity {
    @BindView(R.id.rv_role)
    EasyRecyclerView rvRole;
    private GroupRoleAdapter mAdapter;
    /**
     * Selects which bean is read from the Intent: 1 means an approver group, 2 a CC group, and any
     * other value, including the -1 default, leaves the list empty.
     */
    private int type = -1;
    /**
     * Taken from the Intent and returned unchanged in RoleEvent, so the receiver can tell which
     * slot the pick belongs to.
     */
    private int position = -1;
    private HolidayRequest.HolidayWorkflowApproverResBean mResBean;
    private HolidayRequest.HolidayWorkflowCcResBean mCCResBean;
    private List<ContactPeople> peopleList = new ArrayList<>();

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_role;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("holiday_type", -1);
        position = getIntent().getIntExtra("position", -1);
        if (type == 1) {
            // The caller must store an approver bean under "contact_people" when holiday_type is
            // 1; a different bean type would fail this cast.
            mResBean = (HolidayRequest.HolidayWorkflowApproverResBean) getIntent().getSerializableExtra("contact_people");
            mCommonToolbarTitle.setText("请选择" + (mResBean != null ? mResBean.groupName : ""));
            if (mResBean != null && mResBean.holidayWorkflowApproverRes != null) {
                for (HolidayRequest.HolidayWorkflowApproverResBean bean : mResBean.holidayWorkflowApproverRes) {
                    // Each nested approver becomes a ContactPeople built from its name, picture
                    // and id; the last field is always empty.
                    peopleList.add(new ContactPeople(bean.holidayWorkflowApproverName, bean.userPic, bean.holidayWorkflowApproverId, ""));
                }
            }

        } else if (type == 2) {
            mCCResBean = (HolidayRequest.HolidayWorkflowCcResBean) getIntent().getSerializableExtra("contact_people");
            mCommonToolbarTitle.setText("请选择" + (mCCResBean != null ? mCCResBean.groupName : ""));
            if (mCCResBean != null && mCCResBean.holidayWorkflowCcResList != null) {
                for (HolidayRequest.HolidayWorkflowCcResBean bean : mCCResBean.holidayWorkflowCcResList) {
                    peopleList.add(new ContactPeople(bean.holidayWorkflowCcValue, bean.userPic, bean.holidayWorkflowCcId, ""));
                }
            }
        }
        // peopleList is filled before the adapter is built, so the list shows every member from
        // the start.
        mAdapter = new GroupRoleAdapter(mApp, peopleList);
        rvRole.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        rvRole.setAdapterWithProgress(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Subscribers must register for the "contact_role" tag to receive the pick.
                EventBus.getDefault().post(new RoleEvent(mAdapter.getItem(pos), type, position), "contact_role");
                finish();
            }
        });
    }


    @Override
    protected void initData() {

    }

}

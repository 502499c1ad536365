/*
 * Lets the user pick one person from an approver group or a copy-to group passed in the launching
 * Intent, then reports the choice over EventBus and closes. initView reads holiday_type and
 * position from the Intent. It turns the group's members into ContactPeople for GroupRoleAdapter.
 * A tap posts a RoleEvent tagged "contact_role" with the chosen person, plus type and position
 * passed back exactly as received.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import butterknife.BindView;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.RoleEvent;
import com.talvinor.officeapp.mvp.holiday.adapter.GroupRoleAdapter;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class WorkGroupRoleActivity extends ShuiGeActivity {

    @BindView(R.id.rv_role)
    EasyRecyclerView rvRole;
    private GroupRoleAdapter mAdapter;
    private ApproveWorkListBean.WorkflowSetApproverResListBean mResBean;
    private ApproveWorkListBean.WorkflowSetCcResListBean mCCResBean;
    /**
     * type selects how contact_people is read: 1 for an approver group, 2 for a copy-to group, and
     * any other value, including the -1 default, leaves the list empty.
     */
    private int type = -1, position = -1;
    /**
     * Backing list for the adapter; filled in initView before the adapter is created.
     */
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
            mResBean = (ApproveWorkListBean.WorkflowSetApproverResListBean) getIntent().getSerializableExtra("contact_people");
            mCommonToolbarTitle.setText("请选择" + mResBean.groupName);
            if (mResBean != null && mResBean.workflowSetApproverResList != null) {
                for (ApproveWorkListBean.WorkflowSetApproverResListBean bean : mResBean.workflowSetApproverResList) {
                    // Each member becomes a ContactPeople built from its value, picture and id in
                    // that order, with an empty fourth argument.
                    peopleList.add(new ContactPeople(bean.workflowApproverValue, bean.workflowApproverPic, bean.workflowApproverId, ""));
                }
            }
        } else if (type == 2) {
            mCCResBean = (ApproveWorkListBean.WorkflowSetCcResListBean) getIntent().getSerializableExtra("contact_people");
            mCommonToolbarTitle.setText("请选择" + mCCResBean.groupName);
            if (mCCResBean != null && mCCResBean.workflowSetCcResList != null) {
                for (ApproveWorkListBean.WorkflowSetCcResListBean bean : mCCResBean.workflowSetCcResList) {
                    // Copy-to members map the same way as approvers, using the Cc fields.
                    peopleList.add(new ContactPeople(bean.workflowCcValue, bean.workflowCcPic, bean.workflowCcId, ""));
                }
            }
        }
        mAdapter = new GroupRoleAdapter(mApp, peopleList);
        rvRole.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        // Divider sizes are given in dp and converted to pixels for the current device.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.divide),
                (int) DeviceUtils.dpToPixel(mApp, 0.5f),
                (int) DeviceUtils.dpToPixel(mApp, 15),
                (int) DeviceUtils.dpToPixel(mApp, 15));
        // The last row gets no divider below it.
        itemDecoration.setDrawLastItem(false);
        rvRole.addItemDecoration(itemDecoration);
        rvRole.setAdapterWithProgress(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the adapter's data, which is peopleList. finish then closes this
                // screen, so the user makes exactly one pick per launch.
                EventBus.getDefault().post(new RoleEvent(mAdapter.getItem(pos), type, position), "contact_role");
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}

/*
 * Lets the user pick people for one meeting role, chosen by the "select_type" extra: 3 is the
 * minutes recorder, 4 the attendees plus a CC list, and 5 the host. initView fills a main
 * PeopleSelectAdapter and a CC adapter from intent extras. Tapping the add rows opens
 * MoreChoiceActivity, and picks come back through the EventBus subscribers tagged
 * "contact_people", "contact_people_list" and "contact_cc_list". The confirm button posts the main
 * selection under "meeting_people" and, for type 4, the CC selection under "meeting_cc", then
 * finishes. The selected people and group collections on mApp are shared with the picker and are
 * cleared here on entry.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.entry.SelectPeopleList;
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity;
import com.talvinor.officeapp.mvp.meeting.adapter.PeopleSelectAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerAddMeetingPersonComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingPersonModule;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingPersonPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class AddMeetingPersonActivity extends ShuiGeActivity<AddMeetingPersonPresenter> implements AddMeetingPersonContract.View {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_add_desc)
    TextView tvAddDesc;
    @BindView(R.id.tv_meeting_desc)
    TextView tvMeetingDesc;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_only_desc)
    TextView tvOnlyDesc;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.view_divide)
    View divide;
    @BindView(R.id.rl_cc)
    RelativeLayout rlCC;
    @BindView(R.id.tv_cc_desc)
    TextView tvCcDesc;
    @BindView(R.id.cb_all_cc)
    CheckBox cbAllCc;
    @BindView(R.id.ll_all_cc)
    LinearLayout llAllCc;
    @BindView(R.id.view_divide_cc)
    View viewDivideCc;
    @BindView(R.id.rv_cc)
    RecyclerView rvCc;
    /**
     * Holds the main list of people. mCCAdapter holds the CC list, whose views are hidden for
     * types 3 and 5.
     */
    private PeopleSelectAdapter mAdapter;
    /**
     * Single person passed in as "select_person"; it is placed at row 0 and selected.
     */
    private ContactPeople contactPeople;
    private List<ContactPeople> mPeopleList;
    private List<ContactPeople> mCCList;
    private PeopleSelectAdapter mCCAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddMeetingPersonComponent
                .builder()
                .appComponent(appComponent)
                .addMeetingPersonModule(new AddMeetingPersonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meeting_person;
    }

    @Override
    public void initView() {
        // Empties the shared selections so picks from an earlier screen do not carry into this
        // one.
        mApp.getSelectedPeople().clear();
        mApp.getSelectedGroup().clear();
        // The type drives titles, hints, visible sections, select mode and the toast on empty
        // confirm. -1 means no extra was given, and the add rows then do nothing.
        type = getIntent().getIntExtra("select_type", -1);
        contactPeople = (ContactPeople) getIntent().getSerializableExtra("select_person");
        //选择传递过来的人
        mPeopleList = (List<ContactPeople>) getIntent().getSerializableExtra("select_group");
        mCCList = (List<ContactPeople>) getIntent().getSerializableExtra("select_cc");
        // Types 3 and 5 hide the select-all row and the whole CC section. Type 4 keeps them and
        // hides only the single-choice hint.
        if (type == 3) {
            mCommonToolbarTitle.setText("会议纪要记录人");
            tvMeetingDesc.setText("已选择的会议纪要记录人");
            tvAddDesc.setText("添加会议纪要记录人");
            tvOnlyDesc.setText("只能选择一个会议纪要记录人");
            gone(llAllSelect, divide, rlCC, tvCcDesc, llAllCc, viewDivideCc, rvCc);
        } else if (type == 4) {
            mCommonToolbarTitle.setText("参会人");
            tvMeetingDesc.setText("已选择的接收人");
            tvAddDesc.setText("添加参会人");
            gone(tvOnlyDesc);
        } else if (type == 5) {
            gone(llAllSelect, divide, rlCC, tvCcDesc, llAllCc, viewDivideCc, rvCc);
            mCommonToolbarTitle.setText("会议主持人");
            tvMeetingDesc.setText("已选择的会议主持人");
            tvAddDesc.setText("添加会议主持人");
            tvOnlyDesc.setText("只能选择一个会议主持人");
        }
        mAdapter = new PeopleSelectAdapter(mApp);
        mCCAdapter = new PeopleSelectAdapter(mApp);
        // Only type 4 puts both adapters into select mode 2; the other types keep the adapter's
        // default mode.
        if (type == 4) {
            mAdapter.setSelectMode(2);
            mCCAdapter.setSelectMode(2);
        }
        // If both a person and a group are passed, the group is appended after the person, and
        // setAllSelect then selects every row, including row 0.
        if (contactPeople != null) {
            mAdapter.add(contactPeople);
            mAdapter.setSelected(0);
        }
        if (mPeopleList != null) {
            // The passed group is also copied into the shared selection, so a later picker launch
            // sees it.
            mApp.getSelectedPeople().addAll(mPeopleList);
            cbAll.setChecked(true);
            mAdapter.addAll(mPeopleList);
            mAdapter.setAllSelect(true);
        }
        // For attendees the button shows the row count. Every row was just selected, so this
        // equals the selection; 3 rows give "确定(3)".
        if (type==4&&mAdapter.getAllData().size() > 0) {
            tvSure.setText("确定(" + mAdapter.getAllData().size() + ")");
        }
        // With no CC list the CC rows stay hidden until setCcPeople receives a non-empty list.
        if (mCCList != null && mCCList.size() > 0) {
            cbAllCc.setChecked(true);
            mCCAdapter.addAll(mCCList);
            mCCAdapter.setAllSelect(true);
        } else {
            gone(llAllCc, viewDivideCc, rvCc);
        }
        // After each tap, the select-all box mirrors isAllSelect. The confirm button is disabled
        // when nothing is selected; otherwise it is enabled and, for type 4, shows the selected
        // count.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAdapter.setSelected(position);
                cbAll.setChecked(mAdapter.isAllSelect());
                List<ContactPeople> peopleList = mAdapter.getSelected();
                if (peopleList.size() == 0) {
                    tvSure.setEnabled(false);
                    tvSure.setText("确定");
                } else {
                    tvSure.setEnabled(true);
                    tvSure.setText("确定");
                    if(type==4&&peopleList.size() > 0){
                        tvSure.setText("确定(" + peopleList.size() + ")");
                    }
                }
            }
        });
        // CC taps only sync the CC select-all box; they never change the confirm button.
        mCCAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCCAdapter.setSelected(position);
                cbAllCc.setChecked(mCCAdapter.isAllSelect());
            }
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));

        mRecyclerView.setAdapter(mAdapter);
        rvCc.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        rvCc.setAdapter(mCCAdapter);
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

    /**
     * Read by the click and subscriber handlers after initView sets it from the intent.
     */
    public int type = -1;

    @OnClick({R.id.tv_sure, R.id.rl_add, R.id.rl_cc, R.id.cb_all, R.id.cb_all_cc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // Unchecking disables confirm. Checking enables it, and for type 4 the label shows
                // the total row count, which equals the selection once everything is selected.
                mAdapter.setAllSelect(cbAll.isChecked());
                if (!cbAll.isChecked()) {
                    tvSure.setEnabled(false);
                    tvSure.setText("确定");
                }else{
                    tvSure.setEnabled(true);
                    tvSure.setText("确定");
                    if(type==4&&mAdapter.getAllData().size() > 0){
                        tvSure.setText("确定(" + mAdapter.getAllData().size() + ")");
                    }
                }
                break;
            case R.id.cb_all_cc:
                mCCAdapter.setAllSelect(cbAllCc.isChecked());
                break;

            case R.id.rl_add:
                if (type == -1) return;
                // For attendees the shared selection is refilled with the current main picks
                // before the picker opens. Other types open it with the shared state left as
                // initView set it.
                if (type == 4) {
                    mApp.getSelectedPeople().clear();
                    mApp.getSelectedGroup().clear();
                    mApp.getSelectedPeople().addAll(mAdapter.getSelected());
                    Intent intent1 = new Intent(this, MoreChoiceActivity.class);
                    intent1.putExtra("select_type", type);
                    UiUtils.startActivity(intent1);
                } else {
                    Intent intent = new Intent(this, MoreChoiceActivity.class);
                    intent.putExtra("select_type", type);
                    UiUtils.startActivity(intent);
                }
                break;
            case R.id.rl_cc:
                if (type == -1) return;
                // The CC picker always opens with select_type 6. Only type 4 first seeds the
                // shared selection with the current CC picks.
                if (type == 4) {
                    mApp.getSelectedPeople().clear();
                    mApp.getSelectedGroup().clear();
                    mApp.getSelectedPeople().addAll(mCCAdapter.getSelected());
                }
                Intent intent3 = new Intent(this, MoreChoiceActivity.class);
                intent3.putExtra("select_type", 6);
                UiUtils.startActivity(intent3);
                break;
            case R.id.tv_sure:
                // Confirm needs at least one main pick. With none, a toast names the missing role:
                // 3 asks for the recorder, 4 for participants, and any other type for the host.
                if (mAdapter.getSelected().size() > 0) {
                    EventBus.getDefault().post(new SelectPeopleList(type, mAdapter.getSelected()), "meeting_people");
                    if (type == 4) {
                        // The CC picks are posted as a bare list, and only for attendees.
                        EventBus.getDefault().post(mCCAdapter.getSelected(), "meeting_cc");
                    }
                    finish();
                } else {
                    ToastUtils.showToast(mApp, type == 3 ? "请选择会议纪要记录人" : type == 4 ? "请选择参与人" : "请选择主持人");
                }
                break;
        }
    }

    @Subscriber(tag = "contact_people")
    public void setResponsePeople(SelectPeople people) {
        Timber.e(new Gson().toJson(people));
        if (people.type == 3 || people.type == 5) {
            if (people.contactPeople != null) {
                if (!isContainsPeople(people)) {
                    //添加
                    mAdapter.add(people.contactPeople);
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.setSelected(mAdapter.getPosition(people.contactPeople));
            }
        }
    }

    /**
     * Matches by id with TextUtils.equals, so two null ids count as equal. The caller has already
     * checked that selectPeople.contactPeople is not null.
     */
    private boolean isContainsPeople(SelectPeople selectPeople) {
        for (ContactPeople people : mAdapter.getAllData()) {
            if (TextUtils.equals(people.id, selectPeople.contactPeople.id)) {
                return true;
            }
        }
        return false;
    }

    @Subscriber(tag = "contact_people_list")
    public void setResponsePeople(List<ContactPeople> contactPeople) {
        Timber.e("选中几人：" + contactPeople.size());
        mAdapter.clear();
        mAdapter.addAll(ShuiGeUtil.removeDuplicate(contactPeople));
        mAdapter.setAllSelect(true);
        if (contactPeople.size() > 0) {
            cbAll.setChecked(true);
            tvSure.setEnabled(true);
            tvSure.setText("确定");
            if (type == 4) {
                // The count shown comes from the incoming list's size, taken before
                // de-duplication.
                tvSure.setText("确定(" + contactPeople.size() + ")");
            }
        }
    }

    /**
     * Returns a new list of the people whose type equals the given type, in input order; an empty
     * input gives an empty list.
     */
    private List<ContactPeople> getPeople(List<ContactPeople> allData, int type) {
        List<ContactPeople> customs = new ArrayList<>();
        for (ContactPeople people : allData) {
            if (people.type == type) {
                customs.add(people);
            }
        }
        return customs;
    }

    @Subscriber(tag = "contact_cc_list")
    public void setCcPeople(List<ContactPeople> contactPeople) {
        if (contactPeople != null && contactPeople.size() > 0) {
            cbAllCc.setChecked(true);
            visible(llAllCc, viewDivideCc, rvCc);
        } else {
            gone(llAllCc, viewDivideCc, rvCc);
        }
        mCCAdapter.clear();
        mCCAdapter.addAll(ShuiGeUtil.removeDuplicate(contactPeople));
        mCCAdapter.setAllSelect(true);
    }
}

/*
 * Shows one level of the enterprise organization at a time for picking a single person, with a
 * breadcrumb row of the departments above it. Opening a department starts a new instance of this
 * activity, carrying the select type, the department and the breadcrumb so far. initData then
 * loads that department's children, or the whole organization at the top. Tapping a breadcrumb
 * entry asks the app manager to kill SingleSelectActivity and starts a new one at that level.
 * Picking a person posts a SelectPeople event tagged contact_people and kills this screen along
 * with MoreChoiceActivity.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.entry.SelectBean;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.mvp.contact.adpter.OrgAdapter;
import com.talvinor.officeapp.mvp.contact.adpter.SingleSelectAdapter;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerContactListComponent;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;
import com.talvinor.officeapp.widget.FlowLayoutManager;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SingleSelectActivity extends ShuiGeActivity<ContactListPresenter> implements ContactListContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_org)
    RecyclerView rvOrg;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Holds select_type, or -1 if absent. It only chooses the title, and is passed on unchanged to
     * every screen opened from here and to the SelectPeople event.
     */
    private int type;

    private SingleSelectAdapter mAdapter;

    private OrgAdapter mOrgAdapter;
    /**
     * The department this screen shows, or null at the top level. It decides whether loading and
     * searching are scoped to a department.
     */
    public ContactGroup contactGroup;
    /**
     * The breadcrumb path, ending with this screen's department. Its first entry is the enterprise
     * root, built from the user info when no list is passed in.
     */
    private List<ContactGroup> groups;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContactListComponent
                .builder()
                .appComponent(appComponent)
                .contactListModule(new ContactListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_select;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("select_type", -1);
        contactGroup = (ContactGroup) getIntent().getSerializableExtra("contact_group");
        groups = (List<ContactGroup>) getIntent().getSerializableExtra("contact_group_list");
        // Example: opening department B from a screen whose breadcrumb is [root, A] passes [root,
        // A] and B, so this screen shows [root, A, B]. At the top level the list holds just the
        // root.
        if (groups == null) {
            groups = new ArrayList<>();

            groups.add(new ContactGroup(mApp.getUserInfo().entName, mApp.getUserInfo().entId));
        }
        if (contactGroup != null) {
            groups.add(contactGroup);
        }
        // Types 3, 4 and 5 share one title; 0 and every other value use the default.
        switch (type) {
            case 0:
                mCommonToolbarTitle.setText("联系人");
                break;
            case 3:
            case 4:
            case 5:
                mCommonToolbarTitle.setText("选择接收人");
                break;
            default:
                mCommonToolbarTitle.setText("联系人");
                break;
        }
        gone(rlBottom);
        initPeopleList();
        initOrgList();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Inside a department, clearing the text reloads that department, and other text
                // searches within its nodeId with a last argument of 1. At the top level, clearing
                // reloads the whole organization, and searching uses the enterprise id with 0.
                if (contactGroup != null) {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        mPresenter.getChildOrganization(contactGroup, 0);

                    } else {
                        mPresenter.searchUser(contactGroup.nodeId, s.toString().trim(), 1);
                    }
                } else {
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        mPresenter.getOrganization();
                    } else {
                        mPresenter.searchUser(mApp.getUserInfo().entId, s.toString().trim(), 0);
                    }
                }
            }
        });
        etSearch.setFilters(filters);

    }

    private void initOrgList() {
        // The breadcrumb adapter is built on the same groups list and laid out with
        // FlowLayoutManager.
        mOrgAdapter = new OrgAdapter(mApp, groups);
        mOrgAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 点击最后一级（当前部门）不做处理
                if (position != mOrgAdapter.getAllData().size() - 1) {
                    // For a middle entry at position p, the new screen gets entry p as its
                    // department and entries 0 to p-1 as its breadcrumb, then completes the
                    // breadcrumb by appending p. Example: tapping A (position 1) in [root, A, B,
                    // C] passes A and [root], which gives [root, A]. The app manager is asked to
                    // kill SingleSelectActivity before the new one starts.
                    if (position != 0) {
                        List<ContactGroup> contactGroups = new ArrayList<>();
                        for (int i = 0; i < position; i++) {
                            contactGroups.add(groups.get(i));
                        }
                        mApp.getAppManager().killActivity(SingleSelectActivity.class);
                        Intent intent = new Intent(SingleSelectActivity.this, SingleSelectActivity.class);
                        intent.putExtra("select_type", type);
                        intent.putExtra("contact_group", (Serializable) mOrgAdapter.getItem(position));
                        intent.putExtra("contact_group_list", (ArrayList<ContactGroup>) contactGroups);
                        UiUtils.startActivity(intent);
                    } else {
                        // Tapping the root reopens the top level with the current select_type,
                        // and passes no breadcrumb. The new screen rebuilds the
                        // breadcrumb from the user info.
                        if (position == 0 && mOrgAdapter.getAllData().size() > 1) {
                            mApp.getAppManager().killActivity(SingleSelectActivity.class);
                            Intent intent = new Intent(mApp, SingleSelectActivity.class);
                            intent.putExtra("select_type", type);
                            UiUtils.startActivity(intent);
                        }
                    }
                }
            }
        });
        rvOrg.setLayoutManager(new FlowLayoutManager());
        rvOrg.setAdapter(mOrgAdapter);
    }

    /**
     * A tap on a department opens a deeper screen and passes the current breadcrumb, which the new
     * screen extends; nothing is killed on this path.
     */
    private void initPeopleList() {
        mAdapter = new SingleSelectAdapter(mApp);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ISelect item = mAdapter.getItem(position);
                if (item instanceof ContactGroup) {
                    ContactGroup contactGroup = (ContactGroup) item;
                    Intent intent = new Intent(SingleSelectActivity.this, SingleSelectActivity.class);
                    intent.putExtra("select_type", type);
                    intent.putExtra("contact_group", contactGroup);
                    intent.putExtra("contact_group_list", (ArrayList<ContactGroup>) groups);
                    UiUtils.startActivity(intent);
                } else if (item instanceof ContactPerson) {
                    // Picking a person ends the search. The choice goes out as an EventBus post
                    // tagged contact_people, carrying the type and the person's name, picture and
                    // id. Then MoreChoiceActivity and SingleSelectActivity are killed through the
                    // app manager; no activity result is set.
                    ContactPerson item1 = (ContactPerson) item;
                    EventBus.getDefault().post(new SelectPeople(type, new ContactPeople(item1.entUserName, item1.userPicture, item1.userId, "")), "contact_people");
                    mApp.getAppManager().killActivity(MoreChoiceActivity.class);
                    mApp.getAppManager().killActivity(SingleSelectActivity.class);

                }
            }
        });
    }


    @Override
    protected void initToolBar() {

    }


    @Override
    public void initData() {
        // Loads the top level, or this screen's department with position 0, which
        // setChildOrganization does not use.
        if (contactGroup == null)
            mPresenter.getOrganization();
        else mPresenter.getChildOrganization(contactGroup, 0);

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * The children replace the whole list instead of being inserted below a row, so position and
     * group go unused. Groups come first, followed by a SelectBean entry, then people. A null
     * response leaves the list empty.
     */
    @Override
    public void setChildOrganization(Organization organization, int position, ContactGroup group) {
        List<ISelect> contacts = new ArrayList<>();
        mAdapter.clear();
        if (organization != null) {
            if (organization.org != null && organization.org.size() > 0) {
                contacts.addAll(organization.org);
                contacts.add(new SelectBean());
            }
            if (organization.user != null && organization.user.size() > 0) {
                contacts.addAll(organization.user);
            }
        }
        mAdapter.addAll(contacts);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Follows the same ordering and null handling as setChildOrganization, applied to the top
     * level.
     */
    @Override
    public void setOrganization(Organization organization) {
        List<ISelect> contacts = new ArrayList<>();
        mAdapter.clear();
        if (organization != null) {
            if (organization.org != null && organization.org.size() > 0) {
                contacts.addAll(organization.org);
                contacts.add(new SelectBean());
            }
            if (organization.user != null && organization.user.size() > 0) {
                contacts.addAll(organization.user);
            }
        }
        mAdapter.addAll(contacts);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty; a pick in this screen finishes through the EventBus post instead.
     */
    @Override
    public void setSelectedUserId(ArrayList<ContactPeople> accountRequests) {

    }

    /**
     * Search results replace the list; this screen keeps no selection state to restore on them.
     */
    @Override
    public void setSearchUser(List<ContactPerson> searchUsers) {
        mAdapter.clear();
        mAdapter.addAll(searchUsers);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}

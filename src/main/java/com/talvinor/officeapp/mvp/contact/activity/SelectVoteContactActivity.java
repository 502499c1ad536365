/*
 * Lets the user pick departments (mode 0) or people (mode 1) for a vote from the enterprise
 * organization tree, and hands the choice back to the calling screen. initView reads the mode and
 * any earlier picks from the intent, then sets up the list, expand and search listeners. initData
 * asks the presenter for the top level. The presenter answers through setOrganization,
 * setChildOrganization and setSearchUser, and each of these marks items already in mDepartments or
 * mSponsors as selected. In mode 0, submit finishes with the selected groups; in mode 1, it passes
 * the selection to the presenter's getSelectUserId, and setSelectedUserId finishes with the people
 * it receives.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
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
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.mvp.contact.adpter.SelectContactAdapter;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerContactListComponent;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the contact-list view contract, so the injected ContactListPresenter can push
 * organization data, search results and chosen user ids back into this screen.
 */
public class SelectVoteContactActivity extends ShuiGeActivity<ContactListPresenter> implements ContactListContract.View {


    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.rv_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    /**
     * Read from the select_mode extra in initView and stays -1 if the extra is absent. Then
     * neither the title nor the panel visibility is set, people are never listed, and submit takes
     * the department path, because any value other than 1 does.
     */
    private int selectMode = -1;
    /**
     * Comes from is_person_all_select. In mode 1 it marks every top-level group selected and
     * checks the select-all box when the tree first loads.
     */
    private boolean isAllPersonSelect;
    private SelectContactAdapter mAdapter;
    /**
     * Departments and sponsors chosen earlier, passed in by the caller. Groups match on nodeId
     * against voteOrganizationId, and people match on userId against voteUserId.
     */
    List<VoteBean.VoteOrganizationReqListBean> mDepartments;
    List<VoteBean.VoteSponserUserReqListBean> mSponsors;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this activity as the contract view,
        // then injects the presenter into mPresenter.
        DaggerContactListComponent
                .builder()
                .appComponent(appComponent)
                .contactListModule(new ContactListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vote_contact;
    }

    @Override
    public void initView() {
        selectMode = getIntent().getIntExtra("select_mode", -1);//0部门选择 1人员选择
        mSponsors = (List<VoteBean.VoteSponserUserReqListBean>) getIntent().getSerializableExtra("select_person");
        mDepartments = (List<VoteBean.VoteOrganizationReqListBean>) getIntent().getSerializableExtra("select_group");
        isAllPersonSelect = getIntent().getBooleanExtra("is_person_all_select", false);
        // Null extras become empty lists here, so the click listener can add to and remove from
        // these lists without checks.
        if (mDepartments == null) {
            mDepartments = new ArrayList<>();
        }
        if (mSponsors == null) {
            mSponsors = new ArrayList<>();
        }
        // Mode 0 shows llContact and hides the search frame; mode 1 hides llContact and shows
        // search.
        if (selectMode == 0) {
            mCommonToolbarTitle.setText(R.string.department_select);
            visible(llContact);
            gone(flSearch);
        } else if (selectMode == 1) {
            mCommonToolbarTitle.setText(R.string.person_select);
            gone(llContact);
            visible(flSearch);
        }
        mAdapter = new SelectContactAdapter(mApp);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        mRecyclerView.setAdapter(mAdapter);
        // A click first lets the adapter update the item's selection, then syncs the select-all
        // box with the adapter. Only persons are tracked in mSponsors: a newly selected person is
        // appended, and a deselected one is removed with List.remove, which matches on the bean's
        // equals. Group clicks change neither list here.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAdapter.setSelected(position);
                cbAll.setChecked(mAdapter.isAllSelect());
                ISelect item = mAdapter.getItem(position);
                if (item instanceof ContactPerson) {
                    VoteBean.VoteSponserUserReqListBean bean = new VoteBean.VoteSponserUserReqListBean(((ContactPerson) item).userId, ((ContactPerson) item).entUserName);
                    if (item.isSelected()) {
                        mSponsors.add(bean);
                    } else {
                        mSponsors.remove(bean);
                    }
                }
            }
        });
        // Tapping a group's expand control works in one of two ways. A collapsed group asks the
        // presenter for its children, which arrive in setChildOrganization, where isExpand is set.
        // An expanded group collapses at once: the flag is cleared and removeChild is called with
        // the group's nodeId.
        mAdapter.setOnViewClickListener(new SelectContactAdapter.OnViewClickListener() {
            @Override
            public void onClick(ContactGroup item, int position, View v) {
                Timber.e("是否展开" + item.isExpand);
                if (!item.isExpand) {
                    mPresenter.getChildOrganization(item, position);
                } else {
                    item.isExpand = false;
                    mAdapter.removeChild(item.nodeId);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box unchecks select-all and reloads the top level. Any other text,
            // trimmed, searches users across the signed-in user's enterprise (entId) with a last
            // argument of 0. Every edit triggers a request.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    cbAll.setChecked(false);
                    mPresenter.getOrganization();
                } else {
                    mPresenter.searchUser(mApp.getUserInfo().entId, s.toString().trim(), 0);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats Done, Send, or a hardware Enter key-down as submit. Requiring ACTION_DOWN
                // keeps the key-up of the same press from searching a second time. Returning
                // isEnter consumes only those events.
                final boolean isEnter = actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEND || (event != null && (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()));

                if (isEnter) {
                    ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String name = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        mPresenter.searchUser(mApp.getUserInfo().entId, name, 0);
                    }
                }
                return isEnter;
            }
        });
        etSearch.setFilters(filters);
    }

    @Override
    protected void initToolBar() {

    }


    @Override
    public void initData() {
        // Only the top level is loaded at start; deeper levels load on demand through the expand
        // control.
        mPresenter.getOrganization();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * Inserts a group's children right after its row. Example: for a group at position 3 and level
     * 1, the children go in from position 4 with level 2, and parentNodeCode set to the group's
     * nodeId. Each child group inherits the parent's selection, and in mode 0 it is also selected
     * if its nodeId is in mDepartments. If the response or its org list is null, nothing changes
     * and isExpand stays false.
     */
    @Override
    public void setChildOrganization(Organization organization, int position, ContactGroup group) {
        if (organization != null && organization.org != null) {
            group.isExpand = true;
            for (ContactGroup contactGroup : organization.org) {
                contactGroup.level = group.level + 1;
                contactGroup.parentNodeCode = group.nodeId;
                contactGroup.setSelected(group.isSelected());
                if (mDepartments != null && selectMode == 0) {
                    for (int j = 0; j < mDepartments.size(); j++) {
                        if (TextUtils.equals(contactGroup.nodeId, mDepartments.get(j).voteOrganizationId)) {
                            contactGroup.setSelected(true);
                            break;
                        }
                    }
                }
                Timber.e(group.nodeId);
            }
            List<ISelect> iSelects = new ArrayList<>();
            iSelects.addAll(organization.org);
            // People are added only in mode 1. Each one inherits the parent's selection, or is
            // selected when its userId is already in mSponsors. In the inserted block, sub-groups
            // come first, then people.
            if (selectMode == 1 && organization.user != null) {
                for (ContactPerson contactPerson : organization.user) {
                    contactPerson.setSelected(group.isSelected());
                    //选中已选的发起人
                    if (mSponsors != null) {
                        for (int j = 0; j < mSponsors.size(); j++) {
                            if (TextUtils.equals(contactPerson.userId, mSponsors.get(j).voteUserId)) {
                                contactPerson.setSelected(true);
                                break;
                            }
                        }
                    }
                    contactPerson.level = group.level + 1;
                    contactPerson.parentNodeCode = group.nodeId;
                }
                iSelects.addAll(organization.user);
            }
            mAdapter.insertAll(iSelects, position + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole list with the top level: groups first, then a SelectBean(true) entry,
     * then people (in mode 1 only). Preselection matches the same ids as setChildOrganization,
     * except that in mode 1 with isAllPersonSelect every top group is marked.
     */
    @Override
    public void setOrganization(Organization organization) {
        List<ISelect> contacts = new ArrayList<>();
        mAdapter.clear();
        //组织机构部门
        if (organization.org != null && organization.org.size() > 0) {
            if (mDepartments != null && selectMode == 0) {
                for (int i = 0; i < organization.org.size(); i++) {
                    ContactGroup contactGroup = organization.org.get(i);
                    for (int j = 0; j < mDepartments.size(); j++) {
                        if (TextUtils.equals(contactGroup.nodeId, mDepartments.get(j).voteOrganizationId)) {
                            contactGroup.setSelected(true);
                            break;
                        }
                    }
                }
            } else if (isAllPersonSelect && selectMode == 1) {
                for (int i = 0; i < organization.org.size(); i++) {
                    ContactGroup contactGroup = organization.org.get(i);
                    contactGroup.setSelected(true);
                }
            }
            contacts.addAll(organization.org);
            // The SelectBean goes in only when there are groups, so a level without groups has no
            // such entry.
            contacts.add(new SelectBean(true));
        }
        if (organization.user != null && organization.user.size() > 0 && selectMode == 1) {
            //人员选择时选中已选的发起人
            if (mSponsors != null) {
                for (int i = 0; i < organization.user.size(); i++) {
                    ContactPerson contactPerson = organization.user.get(i);
                    for (int j = 0; j < mSponsors.size(); j++) {
                        if (TextUtils.equals(contactPerson.userId, mSponsors.get(j).voteUserId)) {
                            contactPerson.setSelected(true);
                            break;
                        }
                    }
                }
            }
            contacts.addAll(organization.user);
        }
        mAdapter.addAll(contacts);
        mAdapter.notifyDataSetChanged();
        // Either condition checks the select-all box; this method never unchecks it.
        if (mAdapter.isAllSelect()) {
            cbAll.setChecked(true);
        }
        if (isAllPersonSelect && selectMode == 1) {
            cbAll.setChecked(true);
        }
    }

    /**
     * Finishes with the given people under contact_id, plus the select-all state under
     * is_person_all_select. That is the same key initView reads it from.
     */
    @Override
    public void setSelectedUserId(ArrayList<ContactPeople> accountRequests) {
        Intent intent = new Intent();
        intent.putExtra("contact_id", accountRequests);
        intent.putExtra("is_person_all_select", cbAll.isChecked());//是否全选状态
        setResult(100003, intent);
        finish();
    }

    /**
     * Search results replace the tree entirely; results already in mSponsors come back selected.
     */
    @Override
    public void setSearchUser(List<ContactPerson> searchUsers) {
        mAdapter.clear();
        //选中已选的发起人
        if (mSponsors != null) {
            for (ContactPerson contactPerson : searchUsers) {
                for (int j = 0; j < mSponsors.size(); j++) {
                    if (TextUtils.equals(contactPerson.userId, mSponsors.get(j).voteUserId)) {
                        contactPerson.setSelected(true);
                        break;
                    }
                }
            }
        }
        mAdapter.addAll(searchUsers);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Submit needs at least one selected item; otherwise it shows a toast. Mode 1 hands the
     * selection to the presenter's getSelectUserId. Any other mode keeps only the selected
     * ContactGroups, each rebuilt from its name and id alone, and finishes with them under
     * contact_group. It uses result code 100003, the same code setSelectedUserId uses.
     */
    @OnClick({R.id.bt_submit, R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                if (mAdapter.getSelected().size() > 0) {
                    if (selectMode == 1) {
                        mPresenter.getSelectUserId(mAdapter.getSelected());
                    } else {
                        ArrayList<ContactGroup> list = new ArrayList<>();
                        for (ISelect i : mAdapter.getSelected()) {
                            if (i instanceof ContactGroup) {
                                list.add(new ContactGroup(((ContactGroup) i).nodeName, ((ContactGroup) i).nodeId));
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("contact_group", list);
                        setResult(100003, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(mApp, "请选择");
                }

                break;
            case R.id.cb_all:
                // The box is read after its own click has toggled it, so the adapter receives the
                // new checked state.
                mAdapter.setAllSelect(cbAll.isChecked());
                break;
            default:
                break;
        }
    }


}

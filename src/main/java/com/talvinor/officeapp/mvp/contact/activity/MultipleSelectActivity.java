/*
 * Lets the user pick several contacts by walking down an organization tree, with one instance of
 * this screen per level. The breadcrumb list groups travels between screens in the intent, and the
 * screen's own group, when it has one, is appended as the last crumb. Picks are kept in the
 * app-wide selected-group and selected-people collections, so they outlive each instance. Every
 * list the presenter delivers through setOrganization, setChildOrganization or setSearchUser is
 * checked against those collections to mark rows. Confirming calls the presenter, and
 * setSelectedUserId posts the resulting people on EventBus and closes the picker screens.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.talvinor.officeapp.mvp.contact.adpter.MultipleSelectAdapter;
import com.talvinor.officeapp.mvp.contact.adpter.OrgAdapter;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerContactListComponent;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.FlowLayoutManager;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class MultipleSelectActivity extends ShuiGeActivity<ContactListPresenter> implements ContactListContract.View {

    @BindView(R.id.rv_contact)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_org)
    RecyclerView rvOrg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private MultipleSelectAdapter mAdapter;

    private OrgAdapter mOrgAdapter;

    /**
     * Breadcrumb path shown in rvOrg. The first entry is the enterprise, and below the top level
     * the last entry is contactGroup.
     */
    private List<ContactGroup> groups;

    /**
     * Picker mode from the select_type extra, -1 when absent, and forwarded to every deeper
     * screen. With 1, confirming posts an empty list; with 6, the result is posted under the cc
     * tag.
     */
    private int type;


    /**
     * Group whose members this instance lists. It is null at the top level, which switches loading
     * and searching to the enterprise-wide presenter calls.
     */
    public ContactGroup contactGroup;

    /**
     * Child groups and people from the last child-organization response, used to swap between
     * storing the whole group and storing each item. Each list is replaced only when the response
     * holds entries.
     */
    public List<ContactGroup> childGroups;

    public List<ContactPerson> childPeoples;


    /**
     * True while contactGroup is stored as one whole group in the selected set. It starts from the
     * parent row's selected state, passed as is_select.
     */
    private boolean isAllSelect;
    private boolean isNextClick;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects its
        // members, including mPresenter.
        DaggerContactListComponent.builder()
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

        type = getIntent().getIntExtra("select_type",-1);
        contactGroup = (ContactGroup) getIntent().getSerializableExtra("contact_group");
        isAllSelect = getIntent().getBooleanExtra("is_select",false);
        groups = (List<ContactGroup>) getIntent().getSerializableExtra("contact_group_list");

        mCommonToolbarTitle.setText("联系人");

        // At the top level no path is passed, so the path starts from the signed-in user's
        // enterprise.
        if (groups == null){
            groups = new ArrayList<>();
            groups.add(new ContactGroup(mApp.getUserInfo().entName,mApp.getUserInfo().entId));
        }

        // Appending here makes the current group the last crumb, which the breadcrumb click
        // handler depends on.
        if (contactGroup != null){
            groups.add(contactGroup);
        }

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

                // Blank text reloads the full listing. Other text searches inside the current
                // group with last argument 1, or across the enterprise with 0.
                if (contactGroup != null){

                    if (TextUtils.isEmpty(s.toString().trim())){
                        mPresenter.getChildOrganization(contactGroup,0);
                    }else {
                        mPresenter.searchUser(contactGroup.nodeId,s.toString().trim(),1);
                    }
                }else {
                    if (TextUtils.isEmpty(s.toString().trim())){
                        mPresenter.getOrganization();
                    }else {
                        mPresenter.searchUser(mApp.getUserInfo().entId,s.toString().trim(),0);
                    }
                }

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, send or an Enter key-down hides the keyboard and runs an enterprise-wide
                // search. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {


                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    String name = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)){
                        mPresenter.searchUser(mApp.getUserInfo().entId,name,0);
                    }

                    return true;
                }
                return false;
            }
        });

        etSearch.setFilters(filters);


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
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so picks made in deeper screens show as checked when the user
        // comes back.
        if (contactGroup == null){
            mPresenter.getOrganization();
        }else {

            mPresenter.getChildOrganization(contactGroup,0);
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp,message);
    }



    /**
     * Sets up the contact list. Tapping a row toggles and records it, and a group row's view click
     * opens a deeper instance of this screen.
     */
    private void initPeopleList() {

        mAdapter = new MultipleSelectAdapter(mApp);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // The adapter updates the tapped row first, so
                                                // isAllSelect() and saveSelected below see its new
                                                // state.
                                                mAdapter.setSelected(position);
                                                ISelect iSelect = mAdapter.getItem(position);

                                                if (contactGroup != null){

                                                    // When every row is checked and no search text is
                                                    // active, the group itself is stored and its
                                                    // individually stored children are dropped. The
                                                    // count then comes once from the group's userCount
                                                    // instead of item by item.
                                                    if (mAdapter.isAllSelect() && TextUtils.isEmpty(etSearch.getText().toString().trim())){
                                                        Timber.e("全部被选中了");
                                                        mApp.getSelectedGroup().add(contactGroup);
                                                        if (childGroups != null){
                                                            for (ContactGroup bean:childGroups){
                                                                mApp.getSelectedGroup().remove(bean);
                                                            }
                                                        }

                                                        if (childPeoples != null ){
                                                            for (ContactPerson bean:childPeoples){
                                                                // The removal uses a freshly built ContactPeople, so
                                                                // it matches by ContactPeople equality, not
                                                                // identity.
                                                                mApp.getSelectedPeople().remove(new ContactPeople(bean.entUserName,bean.userPicture,bean.userId,""));
                                                            }
                                                        }

                                                        isAllSelect = true;

                                                    }else {
                                                        Timber.e("没有被全部选中");
                                                        // Once any row is unchecked, the group stops being
                                                        // stored as a whole.
                                                        mApp.getSelectedGroup().remove(contactGroup);


                                                        // Leaving a fully selected group expands it back
                                                        // into its children before the tapped row is
                                                        // handled. Example: a group of three people is
                                                        // stored as one entry; unchecking one removes the
                                                        // group, adds all three people, and then
                                                        // saveSelected drops the unchecked one, leaving two.
                                                        if (isAllSelect){
                                                            Timber.e("全部选中后的下一次点击");

                                                            if (childGroups != null){
                                                                mApp.getSelectedGroup().addAll(childGroups);
                                                            }

                                                            if (childPeoples != null ){
                                                                Timber.e("添加所有人员");
                                                                for (ContactPerson bean:childPeoples){
                                                                    mApp.getSelectedPeople().add(new ContactPeople(bean.entUserName,bean.userPicture,bean.userId,""));
                                                                }
                                                            }
                                                        }

                                                        isAllSelect = false;
                                                        saveSelected(iSelect);
                                                    }
                                                }else {
                                                    saveSelected(iSelect);
                                                }
                                                setNum();

                                            }
                                        }
        );

        mAdapter.setOnViewClickListener(new MultipleSelectAdapter.OnViewClickListener(){

            @Override
            public void onClick(ContactGroup item, int position,View v) {
                // The child screen receives this screen's path and appends item itself in
                // initView. is_select carries whether item is already stored as a whole group.
                Intent intent = new Intent(MultipleSelectActivity.this,MultipleSelectActivity.class);
                intent.putExtra("select_type",type);
                intent.putExtra("contact_group",item);
                intent.putExtra("is_select",item.isSelected());
                intent.putExtra("contact_group_list",(ArrayList<ContactGroup>)groups);
                UiUtils.startActivity(intent);
            }
        });


    }

    /**
     * Builds the breadcrumb bar. Tapping the last crumb, which is the current screen, does
     * nothing.
     */
    private void initOrgList() {
        mOrgAdapter = new OrgAdapter(mApp,groups);

        mOrgAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (position != mOrgAdapter.getAllData().size() - 1){

                    if (position != 0){
                        // A middle crumb rebuilds the screen at that group. Example: with path
                        // [enterprise, A, B] on screen B, tapping position 1 passes A with path
                        // [enterprise], and the new screen appends A to get [enterprise, A].
                        List<ContactGroup> contactGroups = new ArrayList<>();

                        for (int i = 0; i < position; i++){
                            contactGroups.add(groups.get(i));
                        }

                        // Closes every instance of this screen and opens one for the tapped group,
                        // with the crumbs before it as its path.
                        mApp.getAppManager().killActivity(MultipleSelectActivity.class);
                        Intent intent = new Intent(MultipleSelectActivity.this,MultipleSelectActivity.class);
                        intent.putExtra("select_type",type);
                        intent.putExtra("contact_group",(Serializable) mOrgAdapter.getItem(position));
                        intent.putExtra("contact_group_list",(ArrayList<ContactGroup>) contactGroups);
                        UiUtils.startActivity(intent);
                    }else if (position == 0 && mOrgAdapter.getAllData().size() > 1){
                        mApp.getAppManager().killActivity(MultipleSelectActivity.class);
                        Intent intent = new Intent(mApp,MultipleSelectActivity.class);
                        intent.putExtra("select_type",type);

                        UiUtils.startActivity(intent);

                    }

                }



            }
        });
        rvOrg.setLayoutManager(new FlowLayoutManager());
        rvOrg.setAdapter(mOrgAdapter);

    }

    /**
     * Fills the list with a group's children, checked against the app-wide selections. Child
     * groups come first, then a SelectBean row built with true, then people.
     */
    @Override
    public void setChildOrganization(Organization organization, int position, ContactGroup group) {

        List<ISelect> contacts = new ArrayList<>();

        mAdapter.clear();
        if (organization != null) {
            if (organization.org != null && organization.org.size() > 0) {

                childGroups = organization.org;

                for (ContactGroup contactGroup : organization.org) {
                    for (ContactGroup contactGroup1 : mApp.getSelectedGroup()) {
                        if (TextUtils.equals(contactGroup.nodeId, contactGroup1.nodeId)) {
                            contactGroup.setSelected(true);
                            break;
                        }
                    }
                }
                contacts.addAll(organization.org);
                contacts.add(new SelectBean(true));
            }
            if (organization.user != null && organization.user.size() > 0) {
                childPeoples = organization.user;
                for (ContactPerson person : organization.user) {
                    for (ContactPeople people : mApp.getSelectedPeople()) {
                        if (TextUtils.equals(people.id, person.userId)) {
                            Timber.e("设置选中" + person.realName);
                            person.setSelected(true);
                            break;
                        }
                    }
                }
                contacts.addAll(organization.user);
            }
        }
        mAdapter.addAll(contacts);

        // When the whole group is stored, every row is shown checked regardless of the individual
        // matches above.
        if (isAllSelect){
            mAdapter.setAllSelect();
        }

        mAdapter.notifyDataSetChanged();

        setNum();

    }

    /**
     * Works like setChildOrganization for the top level, except that the SelectBean row uses the
     * no-argument constructor and childGroups and childPeoples stay unchanged.
     */
    @Override
    public void setOrganization(Organization organization) {

        List<ISelect> contacts = new ArrayList<>();

        mAdapter.clear();
        if (organization != null) {
            if (organization.org != null && organization.org.size() > 0) {
                for (ContactGroup contactGroup : organization.org) {
                    for (ContactGroup contactGroup1 : mApp.getSelectedGroup()) {
                        if (TextUtils.equals(contactGroup.nodeId, contactGroup1.nodeId)) {
                            contactGroup.setSelected(true);
                            break;
                        }
                    }
                }
                contacts.addAll(organization.org);
                contacts.add(new SelectBean());
            }
            if (organization.user != null && organization.user.size() > 0) {
                for (ContactPerson person : organization.user) {
                    for (ContactPeople people : mApp.getSelectedPeople()) {
                        if (TextUtils.equals(people.id, person.userId)) {
                            Timber.e("设置选中" + person.entUserName);
                            person.setSelected(true);
                            break;
                        }
                    }
                }
                contacts.addAll(organization.user);
            }
        }
        mAdapter.addAll(contacts);
        mAdapter.notifyDataSetChanged();

        setNum();
    }




    /**
     * Copies one row's checked state into the app-wide selections. Groups are stored as they are,
     * people as a new ContactPeople with an empty last argument, and other ISelect kinds are
     * ignored.
     */
    private void saveSelected(ISelect iSelect) {
        if (iSelect instanceof ContactGroup) {
            ContactGroup group = (ContactGroup) iSelect;
            if (group.isSelected()) {
                mApp.getSelectedGroup().add(group);
            } else {
                mApp.getSelectedGroup().remove(group);
            }
        } else {
            if (iSelect instanceof ContactPerson) {
                ContactPerson person = (ContactPerson) iSelect;

                ContactPeople p = new ContactPeople(person.entUserName,
                        person.userPicture,
                        person.userId,
                        "");
                if (person.isSelected()) {
                    Timber.e("添加人员");
                    mApp.getSelectedPeople().add(p);
                } else {
                    Timber.e("移除人员");
                    mApp.getSelectedPeople().remove(p);
                }
            }
        }
    }


    /**
     * Shows the total as stored people plus the member counts of stored groups. Example: two
     * stored people and one stored group with userCount 5 give 7.
     */
    private void setNum() {

        int num = 0;

        num = mApp.getSelectedPeople().size() + getNum(mApp.getSelectedGroup());

        tvSelectNum.setText("已选择"+num+"人");
        tvNext.setText("确定");

    }



    /**
     * Removes duplicates from the people list. The list is posted under contact_cc_list when type
     * is 6 and under contact_people_list otherwise, and then both picker screen classes are closed
     * through the app manager.
     */
    @Override
    public void setSelectedUserId(ArrayList<ContactPeople> accountRequests) {
        List<ContactPeople> people = ShuiGeUtil.removeDuplicate(accountRequests);
        if (type != 6) {

           EventBus.getDefault().post(people,"contact_people_list");

        }else {

            EventBus.getDefault().post(people,"contact_cc_list");

        }
        mApp.getAppManager().killActivity(MoreChoiceActivity.class);
        mApp.getAppManager().killActivity(MultipleSelectActivity.class);
    }


    /**
     * Shows search hits as people only, checked when their userId is among the stored people. The
     * selection count is not refreshed here.
     */
    @Override
    public void setSearchUser(List<ContactPerson> searchUsers) {

        mAdapter.clear();
        for (ContactPerson person : searchUsers) {
            for (ContactPeople people : mApp.getSelectedPeople()) {
                if (TextUtils.equals(people.id, person.userId)) {
                    person.setSelected(true);
                    break;
                }
            }
        }
        mAdapter.addAll(searchUsers);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Sums userCount over the given groups, parsed by ShuiGeUtil.getInt. An empty set gives 0.
     */
    public int getNum(LinkedHashSet<ContactGroup> contactGroups){

        int num = 0;

        for (ContactGroup group:contactGroups){
            num += ShuiGeUtil.getInt(group.userCount,true);
        }

        return num;
    }






    /**
     * Confirm button. Type 1 posts an empty list under contact_people_list and closes this screen
     * without calling the presenter. Every other type calls getSelectPeople on the presenter.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {

        if (type != 1){
            mPresenter.getSelectPeople();

        }else {
          Timber.e("xxxxxx");

            List<ContactPeople> people = new ArrayList<>();

            EventBus.getDefault().post(people,"contact_people_list");
            mApp.getAppManager().killActivity(MultipleSelectActivity.class);
        }
    }


}

/*
 * Shows one level of the company directory: a breadcrumb row of the groups walked so far, and
 * below it the current group's subgroups and people. initView rebuilds the breadcrumb from the
 * intent extras and appends the opened group. Opening a subgroup starts another instance of this
 * activity with the longer trail, and a breadcrumb click reopens the screen at that level.
 * initData asks the presenter for the group's contents, which come back through setOrganization,
 * while the search box switches between that listing and the results given to setSearchUser.
 * setupActivityComponent injects the presenter before these callbacks use mPresenter.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.IContact;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.mvp.contact.adpter.InternalContactAdapter;
import com.talvinor.officeapp.mvp.contact.adpter.OrgAdapter;
import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerOrganizationComponent;
import com.talvinor.officeapp.mvp.contact.di.module.OrganizationModule;
import com.talvinor.officeapp.mvp.contact.presenter.OrganizationPresenter;
import com.talvinor.officeapp.widget.FlowLayoutManager;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends ShuiGeActivity<OrganizationPresenter> implements OrganizationContract.View {


    @BindView(R.id.rv_org)
    RecyclerView rvOrg;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Lower list; holds subgroups and ContactPerson rows, or only search results after a search.
     */
    private InternalContactAdapter mAdapter;
    /**
     * Breadcrumb adapter, backed by groups.
     */
    private OrgAdapter mOrgAdapter;
    /**
     * Group whose contents this screen lists. It is null when the intent carries none, and then
     * nothing is fetched and live search does nothing.
     */
    private ContactGroup mContactGroup;
    /**
     * Breadcrumb trail, with the root first and the current group last once initView appends it;
     * passed on to child screens.
     */
    private List<ContactGroup> groups;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrganizationComponent
                .builder()
                .appComponent(appComponent)
                .organizationModule(new OrganizationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }

    @Override
    public void initView() {
        // Both extras are optional. The list extra is the parent screen's trail, without the group
        // being opened.
        mContactGroup = (ContactGroup) getIntent().getSerializableExtra("contact_group");
        groups = (List<ContactGroup>) getIntent().getSerializableExtra("contact_group_list");
        // With no trail given, the root is a group made from the logged-in user's enterprise name
        // and id.
        if(groups==null){
            groups = new ArrayList<>();
            groups.add(new ContactGroup(mApp.getUserInfo().entName,mApp.getUserInfo().entId));
        }
        // The opened group is appended so that it becomes the last breadcrumb.
        if(mContactGroup!=null)groups.add(mContactGroup);

        mOrgAdapter = new OrgAdapter(mApp,groups);
        mOrgAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 is the root: tapping it closes OrganizationActivity through the app
                // manager instead of opening a new screen.
                if(position==0){
                    mApp.getAppManager().killActivity(OrganizationActivity.class);
                }else{
                    // The last item is the current group, so tapping it does nothing. For an
                    // earlier item the trail is cut to the entries before it, and a new screen
                    // opens on that item, which appends it again. With the trail [root, A, B, C],
                    // tapping index 2 passes [root, A] and B, giving [root, A, B].
                    if(position!=mOrgAdapter.getAllData().size()-1){
                        List<ContactGroup> contactGroups = new ArrayList<>();
                        for (int i=0;i<position;i++){
                            contactGroups.add(groups.get(i));
                        }
                        // OrganizationActivity is closed through the app manager before the new
                        // one starts, so the deeper level is not left behind it.
                        mApp.getAppManager().killActivity(OrganizationActivity.class);
                        Intent intent = new Intent(OrganizationActivity.this,OrganizationActivity.class);
                        intent.putExtra("contact_group",mOrgAdapter.getItem(position));
                        intent.putExtra("contact_group_list",(ArrayList<ContactGroup>)contactGroups);
                        UiUtils.startActivity(intent);
                    }
                }

            }
        });
        rvOrg.setLayoutManager(new FlowLayoutManager());
        rvOrg.setAdapter(mOrgAdapter);

        mAdapter = new InternalContactAdapter(mApp);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        // Divider in the divide colour; setDrawLastItem(false) leaves the last row without one.
        DividerDecoration itemDecoration = new DividerDecoration(
                getResources().getColor(R.color.divide),
                (int) DeviceUtils.dpToPixel(mApp, 0.5f),
                (int) DeviceUtils.dpToPixel(mApp, 15),
                (int) DeviceUtils.dpToPixel(mApp, 15));
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A person opens the detail screen by user id. A group opens a nested
                // OrganizationActivity with the full current trail, which the new screen extends
                // with that group. Any other item, such as the anonymous entry added in
                // setOrganization, is ignored.
                IContact contact = mAdapter.getItem(position);
                if(contact instanceof ContactPerson){
                    Intent intent = new Intent(OrganizationActivity.this,ContactDetailActivity.class);
                    intent.putExtra("contact_id",((ContactPerson)contact).userId);
                    UiUtils.startActivity(intent);
                }else if (contact instanceof ContactGroup){
                    Intent intent = new Intent(OrganizationActivity.this,OrganizationActivity.class);
                    intent.putExtra("contact_group",(ContactGroup)contact);
                    intent.putExtra("contact_group_list",(ArrayList<ContactGroup>)groups);
                    UiUtils.startActivity(intent);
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

            @Override
            public void afterTextChanged(Editable s) {
                // Live search runs only inside a group. Clearing the text reloads the group
                // listing; other text is trimmed and searched under the group's nodeId, with 1 as
                // the last argument.
                if(mContactGroup!=null){
                    if(TextUtils.isEmpty(s.toString().trim())){
                        mPresenter.getOrganization(mContactGroup.nodeCode,mContactGroup.nodeId);
                    }else {
                        //模糊搜索
                        mPresenter.searchUser(mContactGroup.nodeId,s.toString().trim(),1);
                    }
                }

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Send, or a hardware Enter key-down hides the keyboard. A non-empty key is
                // then searched under the enterprise id with 0 as the last argument, unlike the
                // per-group live search. Returning true consumes the action; other actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String key =etSearch.getText().toString().trim();
                    if(!TextUtils.isEmpty(key)){
                        //模糊搜索
                        mPresenter.searchUser(mApp.getUserInfo().entId,key,0);
                    }

                    return true;
                }
                return false;
            }
        });

        // filters is inherited from the base activity and becomes this field's input filter set.
        etSearch.setFilters(filters);

    }

    @Override
    public void initData() {
        // Only a screen opened on a group loads its contents; a root-only screen stays empty until
        // an Enter search.
        if(mContactGroup!=null)mPresenter.getOrganization(mContactGroup.nodeCode,mContactGroup.nodeId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        // The title is always the enterprise name, whatever group is shown.
        mCommonToolbarTitle.setText(mApp.getUserInfo().entName);
    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setOrganization(Organization organization) {
        // Rebuilds the list as subgroups first, then one anonymous IContact with no members (only
        // when subgroups exist), then people. Null or empty parts are skipped, so an empty
        // organization just clears the list.
        List<IContact> contacts = new ArrayList<>();
        mAdapter.clear();
        if(organization.org!=null&&organization.org.size()>0){
            contacts.addAll(organization.org);
            contacts.add(new IContact() {
            });
        }
        if(organization.user!=null&&organization.user.size()>0){
            contacts.addAll(organization.user);
        }
        mAdapter.addAll(contacts);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchUser(List<ContactPerson> searchUsers) {
        // Search results replace the current listing entirely.
        mAdapter.clear();
        mAdapter.addAll(searchUsers);
        mAdapter.notifyDataSetChanged();
    }
}

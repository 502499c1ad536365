/*
 * Drives the contacts tab: it lists the enterprise's groups and people in one RecyclerView, swaps
 * that list for search results as the user types, and opens detail or organization screens on tap.
 * Data comes back from the presenter through setOrganization (groups, then people) or
 * setSearchUser (matching people), and each of these clears the adapter and refills it.
 * loadLazyData triggers the first organization load, and clearing the search box triggers it
 * again. Two header rows open the phone book and customer management screens.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.IContact;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.mvp.contact.adpter.InternalContactAdapter;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerContactListComponent;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule;
import com.talvinor.officeapp.mvp.contact.fragment.PhoneBookActivity;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表
 */
public class ContactListFragment extends ShuiGeLazyFragment<ContactListPresenter>
        implements ContactListContract.View {

        @BindView(R.id.ll_phone_book)
        LinearLayout llPhoneBook;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_customer)
        LinearLayout llCustomer;
        @BindView(R.id.tv_customer_num)
        TextView tvCustomerNum;
        @BindView(R.id.et_search)
        EditText etSearch;

        /**
         * Holds the mixed IContact list; setOrganization and setSearchUser each replace its whole
         * content.
         */
        private InternalContactAdapter mAdapter;

        /**
         * Takes no arguments; all data is loaded later through the presenter.
         */
        public static ContactListFragment newInstance() {
                ContactListFragment fragment = new ContactListFragment();
                return fragment;
        }

        @Override
        protected int getLayoutResId() {
                return R.layout.fragment_contact_list;
        }

        @Override
        protected void initView() {
                tvTitle.setText(R.string.contact_book);
                mAdapter = new InternalContactAdapter(mApp);
                mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
                // The divider colour comes from R.color.divide; the 0.5dp and two 15dp values are
                // converted by DeviceUtils.dpToPixel and cast to int, which drops any fraction.
                DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.divide), (int) DeviceUtils.dpToPixel(mApp, 0.5f), (int) DeviceUtils.dpToPixel(mApp, 15f), (int) DeviceUtils.dpToPixel(mApp, 15f));
                itemDecoration.setDrawLastItem(false);
                mRecyclerView.addItemDecoration(itemDecoration);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                                // Rows are dispatched by runtime type. The blank marker row added
                                // in setOrganization is neither type, so tapping it does nothing.
                                IContact contact = mAdapter.getItem(position);
                                if (contact instanceof ContactPerson) {
                                        Intent intent = new Intent(mActivity, ContactDetailActivity.class);
                                        // ContactDetailActivity reads this id under the same
                                        // "contact_id" key and skips loading when it is empty.
                                        intent.putExtra("contact_id", ((ContactPerson) contact).userId);
                                        UiUtils.startActivity(intent);
                                } else if (contact instanceof ContactGroup) {
                                        Intent intent = new Intent(mActivity, OrganizationActivity.class);
                                        // The group object itself travels as an extra, which
                                        // compiles only if ContactGroup is Parcelable or
                                        // Serializable.
                                        intent.putExtra("contact_group", (ContactGroup) contact);
                                        UiUtils.startActivity(intent);
                                }
                        }
                });

                // Every edit fires a request, so typing a word sends one request for each change
                // to the text.
                etSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                                // Because the text is trimmed, a box holding only spaces counts as
                                // empty and restores the full organization list instead of
                                // searching.
                                if (TextUtils.isEmpty(s.toString().trim())) {
                                        mPresenter.getOrganization();
                                } else {
                                        // Searches the current user's enterprise, identified by
                                        // entId, for the trimmed text.
                                        mPresenter.searchUser(mApp.getUserInfo().entId, s.toString().trim(), 0);
                                }
                        }
                });

                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                boolean flag = false;
                                // && binds tighter than ||, so the Enter case forms one group: a
                                // non-null event that is an Enter key-down. IME search or done
                                // match whatever the event is.
                                if (actionId == EditorInfo.IME_ACTION_SEARCH
                                        || actionId == EditorInfo.IME_ACTION_DONE
                                        || event != null
                                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        // The soft keyboard is hidden before the search starts.
                                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                        String name = etSearch.getText().toString().trim();
                                        // Empty text after trimming sends no request, but the
                                        // action is still consumed.
                                        if (!TextUtils.isEmpty(name)) {
                                                mPresenter.searchUser(mApp.getUserInfo().entId, name, 0);
                                        }
                                        // Returning true marks the action as handled. Other
                                        // actions, including Enter key-up, return false and fall
                                        // through to default handling.
                                        flag = true;
                                }
                                return flag;
                        }
                });

                etSearch.setFilters(filters);
        }

        @Override
        protected void loadLazyData() {
                // The company name is the logged-in user's entName, set again each time lazy data
                // loads.
                tvCompanyName.setText(mApp.getUserInfo().entName);
                // This is the same request the search box sends when it is cleared, so both end in
                // setOrganization.
                mPresenter.getOrganization();
        }

        @Override
        protected void setupFragmentComponent(AppComponent appComponent) {
                DaggerContactListComponent
                        .builder()
                        .appComponent(appComponent)
                        .contactListModule(new ContactListModule(this))
                        .build()
                        .inject(this);
        }

        /**
         * This screen shows no loading indicator, so both calls are ignored.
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

        @OnClick({R.id.ll_phone_book, R.id.ll_customer})
        public void onViewClicked(View view) {
                // Each header row opens its screen directly, with no extras.
                switch (view.getId()) {
                        case R.id.ll_phone_book:
                                UiUtils.startActivity(PhoneBookActivity.class);
                                break;
                        case R.id.ll_customer:
                                UiUtils.startActivity(CustomerManageActivity.class);
                                break;
                }
        }

        @Override
        public void setOrganization(Organization mOrganization) {
                // Result order is all groups, then one blank IContact marker if there is at least
                // one group, then all people. With 2 groups and 3 people the adapter gets 6 rows
                // (g, g, marker, p, p, p); with no groups it gets just the 3 people.
                List<IContact> contacts = new ArrayList<>();
                mAdapter.clear();
                // Null and empty lists are both skipped, but mOrganization itself must be
                // non-null.
                if (mOrganization.org != null && mOrganization.org.size() > 0) {
                        contacts.addAll(mOrganization.org);
                        // An empty anonymous IContact entry placed between groups and people; the
                        // click handler ignores it.
                        contacts.add(new IContact() {

                        });
                }
                if (mOrganization.user != null && mOrganization.user.size() > 0) {
                        contacts.addAll(mOrganization.user);
                }
                mAdapter.addAll(contacts);
                mAdapter.notifyDataSetChanged();
        }

        /**
         * Empty here; tapping a group opens OrganizationActivity instead of expanding it in place.
         */
        @Override
        public void setChildOrganization(Organization organization, int position, ContactGroup group) {

        }

        /**
         * Empty here; this list does not track selected people.
         */
        @Override
        public void setSelectedUserId(ArrayList<ContactPeople> accountRequests) {

        }

        @Override
        public void setSearchUser(List<ContactPerson> searchUsers) {
                // Search results replace both the groups and the marker, so only matching people
                // remain until the box is cleared.
                mAdapter.clear();
                mAdapter.addAll(searchUsers);
                mAdapter.notifyDataSetChanged();
        }
}

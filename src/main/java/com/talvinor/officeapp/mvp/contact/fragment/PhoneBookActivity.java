/*
 * Shows a searchable, letter-indexed contacts list and opens a CustomPhoneDialog for a tapped
 * contact. setupActivityComponent builds the Dagger component, which injects the presenter and
 * registers this activity as its view. initData requests the contacts permission. onResume asks
 * the presenter for the phone book whenever that permission is held, and the presenter returns the
 * data through setPhoneBook. The full list is kept in contactPeopleList so the search box can
 * filter it and refill the adapter.
 */
package com.talvinor.officeapp.mvp.contact.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.mvp.contact.PinyinComparator;
import com.talvinor.officeapp.mvp.contact.adpter.PhoneBookAdapter;
import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerPhoneBookComponent;
import com.talvinor.officeapp.mvp.contact.di.module.PhoneBookModule;
import com.talvinor.officeapp.mvp.contact.presenter.PhoneBookPresenter;
import com.talvinor.officeapp.utils.PinyinUtils;
import com.talvinor.officeapp.widget.SlideBar;
import com.talvinor.officeapp.widget.dialog.CustomPhoneDialog;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class PhoneBookActivity extends ShuiGeActivity<PhoneBookPresenter> implements PhoneBookContract.View {

    @BindView(R.id.slidebar)
    SlideBar slidebar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    /**
     * Unfiltered list from the last setPhoneBook call; it stays null until the presenter delivers
     * data, and filterData does nothing until then.
     */
    private List<ContactPeople> contactPeopleList;
    private PhoneBookAdapter mAdapter;
    private RxPermissions rxPermissions;

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.phone_book);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPhoneBookComponent.builder()
                .appComponent(appComponent)
                .phoneBookModule(new PhoneBookModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_book;
    }

    @Override
    protected void initView() {
        // Declared final so the slide-bar listener below can scroll this same manager.
        final LinearLayoutManager manager = new LinearLayoutManager(mApp);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new PhoneBookAdapter(mApp);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // The divider uses the divide color, with sizes of 0.5dp and 15dp converted to pixels and
        // truncated to int.
        mRecyclerView.setItemDecoration(getResources().getColor(R.color.divide),(int)DeviceUtils.dpToPixel(mApp, 0.5f), (int)DeviceUtils.dpToPixel(mApp, 15.0f), (int)DeviceUtils.dpToPixel(mApp, 15f));
        mAdapter.setOnViewClickListener(new PhoneBookAdapter.OnViewClickListener() {
            @Override
            public void onClick(ContactPeople item, int position, View v) {
                // Each tap creates a new dialog for the tapped contact, shown under the tag
                // phoneDialog.
                CustomPhoneDialog phoneDialog = CustomPhoneDialog.newInstance(item, false);
                if (phoneDialog != null && !phoneDialog.isAdded()) {
                    phoneDialog.show(getSupportFragmentManager(), "phoneDialog");
                }
            }
        });
        slidebar.setTextView(tvLetter);
        slidebar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; a result of -1 is
                // treated as no matching position and leaves the list where it is, otherwise
                // offset 0 puts that item at the top.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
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
                // Filtering runs after every edit, including deletion back to an empty box, which
                // restores the full list.
                filterData(s.toString());
            }
        });
        etSearch.setFilters(filters);
    }


    @Override
    protected void initData() {
        // onResume reads rxPermissions, so it must already be set here; requestEach emits a
        // Permission result, and bindToLifecycle ties the subscription to the activity lifecycle.
        rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .compose(this.<Permission>bindToLifecycle())
                .subscribe(new Action1<Permission>() {
                    @Override public void call(Permission permission) {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Timber.e("用户同意该权限");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Timber.e("用户询问该权限");
                        } else {
                            // Only the denied-with-never-ask-again case shows the settings dialog,
                            // because the system prompt no longer appears in that case.
                            Timber.e("用户不再询问该权限");
                            showDeniedDialog();
                        }
                    }
                });
    }

    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("通讯录权限");
        dialog.setMessage("【通讯录权限】允许程序访问通讯录信息");
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Opens this app's details page in system settings, where the user can grant the
                // permission by hand; the package URI selects the app.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showToast(mApp, "没有通讯录权限");
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a permission granted in settings takes effect when the user
        // returns.
        if (rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            Timber.e("获取通讯录");
            mPresenter.getPhoneBook();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setPhoneBook(List<ContactPeople> contactPeopleList) {
        // Stores the unfiltered list for later searches, then replaces the adapter's contents with
        // it.
        this.contactPeopleList = contactPeopleList;
        mAdapter.clear();
        mAdapter.addAll(contactPeopleList);
    }

    //搜索结果key
    private void filterData(String filterStr) {
        // A name matches when it contains the text as typed, or when its first-letter spelling
        // from PinyinUtils starts with the text as given, in lower case or in upper case; for
        // example, if getFirstSpell returns "ZS", then typed "zs" matches through the lower-case
        // check.
        if (contactPeopleList != null) {
            List<ContactPeople> filterList = new ArrayList<>();
            if (TextUtils.isEmpty(filterStr)) {
                // Empty text shows the full list unsorted, in the order setPhoneBook received it.
                filterList = contactPeopleList;
            } else {
                filterList.clear();
                for (ContactPeople sortModel : contactPeopleList) {
                    String name = sortModel.name;
                    boolean isSearch = name.indexOf(filterStr.toString()) != -1
                            || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString());
                    if (isSearch) {
                        filterList.add(sortModel);
                    }
                }
                // Matches are sorted with PinyinComparator; the empty-text branch above skips this
                // sort.
                Collections.sort(filterList, new PinyinComparator());
            }
            //mAdapter仅负责管理数据的变更
            mAdapter.clear();
            mAdapter.addAll(filterList);
        }
    }
}

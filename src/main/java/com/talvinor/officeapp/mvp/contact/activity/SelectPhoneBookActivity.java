/*
 * Lets the user pick entries from the device contacts, in single or multiple mode as set by the
 * multiple extra. initData requests READ_CONTACTS and shows a dialog leading to app settings when
 * the request is refused for good. onResume loads the phone book through the presenter whenever
 * the permission is held, and setPhoneBook fills the list and resets the counters. Typing filters
 * the kept list by name or initials, the letter bar jumps to a section, and each selection change
 * updates the count and the confirm button. That button hands the selection back to the caller, or
 * on to batch customer adding.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.mvp.contact.PinyinComparator;
import com.talvinor.officeapp.mvp.contact.adpter.SelectPhoneBookAdapter;
import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerPhoneBookComponent;
import com.talvinor.officeapp.mvp.contact.di.module.PhoneBookModule;
import com.talvinor.officeapp.mvp.contact.presenter.PhoneBookPresenter;
import com.talvinor.officeapp.mvp.customerManagement.activity.BatchAddCustomerActivity;
import com.talvinor.officeapp.utils.PinyinUtils;
import com.talvinor.officeapp.widget.SlideBar;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class SelectPhoneBookActivity extends ShuiGeActivity<PhoneBookPresenter>
        implements PhoneBookContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.slidebar)
    SlideBar slidebar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private SelectPhoneBookAdapter mAdapter;
    /**
     * Full list from the last setPhoneBook; filterData reads it. It stays null until then, so
     * typing before the first load does nothing.
     */
    private List<ContactPeople> contactPeopleList;
    /**
     * Created in initData and read in onResume, so initData must have run before the first
     * onResume.
     */
    private RxPermissions rxPermissions;
    /**
     * Read from the multiple extra; it sets the adapter's select mode and where the confirm button
     * sends the selection.
     */
    private boolean isMultiple = false;

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.phone_book);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPhoneBookComponent //如找不到该类,请编译一下项目
                .builder()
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
        // Makes the bottom bar with the counter and the confirm button visible.
        visible(rlBottom);
        isMultiple = getIntent().getBooleanExtra("multiple",false);
        final LinearLayoutManager manager = new LinearLayoutManager(mApp);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SelectPhoneBookAdapter(mApp);
        // Adapter mode 2 is for multiple selection, 1 for single.
        mAdapter.setSelectMode(isMultiple ?  2 :1);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setItemDecoration(
                getResources().getColor(R.color.divide),
                (int) DeviceUtils.dpToPixel(mApp, 0.5f),
                (int) DeviceUtils.dpToPixel(mApp, 15),
                (int) DeviceUtils.dpToPixel(mApp, 15));

        mAdapter.setOnViewClickListener(new SelectPhoneBookAdapter.OnViewClickListener() {
            @Override
            public void onClick(ContactPeople item, int position, View view) {
                // The counter shows the selected count. The confirm button shows selected over
                // current rows, so 3 chosen out of 40 reads (3/40), and it is enabled only when at
                // least one row is selected. The total is the adapter's current rows, so it
                // shrinks while a filter is active.
                List<ContactPeople> list = mAdapter.getSelected();
                tvSelectNum.setText("已选择"+list.size()+"人");
                tvNext.setText("确定("+list.size()+"/"+mAdapter.getAllData().size()+")");
                if(list.size()>0){
                    tvNext.setEnabled(true);
                }else {
                    tvNext.setEnabled(false);
                }
            }
        });


        slidebar.setTextView(tvLetter);
        slidebar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first character of the touched letter. -1 means no row in that
                // section and leaves the list in place; otherwise that row is scrolled to the top.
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
                // Every edit refilters from the full list.
                filterData(s.toString());
            }
        });

        // filters is inherited from the base activity and becomes this field's input filter set.
        etSearch.setFilters(filters);
    }

    @Override
    protected void initData() {

        // requestEach emits one result for the single permission, and the subscription is tied to
        // the activity lifecycle. A grant or an askable denial only logs; a denial with no further
        // asking opens the settings dialog.
        rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .compose(this.<Permission>bindToLifecycle())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Timber.e("用户同意该权限");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Timber.e("用户询问该权限");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Timber.e("用户不再询问该权限");
                            showDeniedDialog();
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from settings with the permission now granted
        // loads the contacts. Each later resume reloads them too, which resets the list and the
        // counters.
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
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setPhoneBook(List<ContactPeople> list) {
        // Kept as the unfiltered source for filterData; the counters reset to zero selected over
        // the new total.
        this.contactPeopleList = list;
        mAdapter.clear();
        mAdapter.addAll(list);
        tvSelectNum.setText("已选择0人");
        tvNext.setText("确定(0/"+mAdapter.getAllData().size()+")");
    }

    /**
     * 根据筛选条件过滤数据
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Nothing loaded yet, so there is nothing to filter.
        if (contactPeopleList == null) {
            return;
        }
        List<ContactPeople> filterList = new ArrayList<>();
        // Empty text restores the full list in its loaded order, unsorted.
        if (TextUtils.isEmpty(filterStr)) {
            filterList = contactPeopleList;
        } else {
            filterList.clear();
            for (ContactPeople sortModel : contactPeopleList) {
                String name = sortModel.name;
                // A row matches if its name contains the text, or if its initials from
                // PinyinUtils.getFirstSpell start with the text as given, lower-cased or
                // upper-cased. The text itself is never case-folded, so mixed-case input matches
                // only initials with exactly that casing. Matches are then sorted with
                // PinyinComparator.
                if (name.indexOf(filterStr.toString()) != -1
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        ) {
                    filterList.add(sortModel);
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterList, new PinyinComparator());
        }
        // The adapter is refilled while contactPeopleList stays unchanged.
        mAdapter.clear();
        mAdapter.addAll(filterList);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {

        // Single mode returns the selection to the caller under the customer key with result code
        // 233 and closes. Multiple mode instead starts BatchAddCustomerActivity with the same
        // extra and closes this screen.
        if(!isMultiple){
            Intent i = new Intent();
            i.putExtra("customer", mAdapter.getSelected());
            setResult(233, i);
            finish();
        }else{
            Intent intent = new Intent(this,BatchAddCustomerActivity.class);
            intent.putExtra("customer", mAdapter.getSelected());
           UiUtils.startActivity(intent);
            finish();
        }

    }

    /**
     * Shown only after a denial with no further asking. Its settings button opens this app's
     * details page, built from a package URI, in a new task; its cancel button only shows a toast.
     */
    private void showDeniedDialog() {
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(this);
        dialog.setTitle("通讯录权限");
        dialog.setMessage("【通讯录权限】允许程序访问通讯录信息");
        dialog.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri =
                                Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showToast(mApp, "没有通讯录权限");
                    }
                });
        dialog.show();
    }
}

/*
 * Lists the companies the user belongs to and switches which one is the main company. initData
 * asks the presenter for the list, and the list arrives in setEntList. Tapping a non-main row
 * records its position in selectPosition and asks the presenter to switch, and changeEntSuccess
 * then uses that position to move the main mark. A row is the main company when its isMainOrg
 * equals "1". showLoading and hideLoading manage a single shared progress dialog.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.adapter.CompanyAdapter;
import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerChangeCompanyComponent;
import com.talvinor.officeapp.mvp.personal.di.module.ChangeCompanyModule;
import com.talvinor.officeapp.mvp.personal.presenter.ChangeCompanyPresenter;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 切换企业
 */
public class ChangeCompanyActivity extends ShuiGeActivity<ChangeCompanyPresenter> implements ChangeCompanyContract.View {

    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private CompanyAdapter mAdapter;
    /**
     * -1 means no switch has been requested yet, and changeEntSuccess does nothing while the field
     * holds it.
     */
    private int selectPosition = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeCompanyComponent
            .builder()
            .appComponent(appComponent)
            .changeCompanyModule(new ChangeCompanyModule(this))
            .build()
            .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_company;
    }

    @Override
    public void initView() {
        mAdapter = new CompanyAdapter(mApp);
        rvCompany.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        rvCompany.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // only switch when the clicked company is not already the main one
                if (!TextUtils.equals(mAdapter.getItem(position).isMainOrg, "1")) {
                    selectPosition = position;
                    // The position is stored before the request so that the success callback knows
                    // which row to mark.
                    mPresenter.changeEnt(mAdapter.getItem(position).entId, mAdapter.getItem(position).entName);
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getEntList();
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and then reused, and the isShowing check keeps
        // overlapping loads from showing it twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("切换企业");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setEntList(List<User.EntListBean> list) {
        if (list != null && list.size() > 0) {
            // When there is only one company it is marked as main locally, so it cannot be tapped
            // to switch.
            if (list.size() == 1) {
                list.get(0).isMainOrg = "1";
            }
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null or empty list leaves the adapter empty and shows the not-joined message
            // instead.
            tvDesc.setText("您暂未加入企业");
        }
    }

    @Override
    public void changeEntSuccess() {
        if (selectPosition != -1) {
            List<User.EntListBean> datas = mAdapter.getAllData();
            // Every row is cleared first so that exactly one row ends up marked "1". For example,
            // rows [1,0,0] with selectPosition 2 become [0,0,1].
            for (User.EntListBean b : datas) {
                b.isMainOrg = "0";
            }

            mAdapter.getItem(selectPosition).isMainOrg = "1";
            mAdapter.notifyDataSetChanged();
        }
    }
}

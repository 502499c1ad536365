/*
 * Lets the user pick where a recipient comes from: company contacts or customers. The select_type
 * extra read in initView decides everything. With no extra the value is -1 and both choices do
 * nothing; otherwise the type is forwarded to the next screen. For contacts, types 4 and 6 open
 * MultipleSelectActivity and any other type opens SingleSelectActivity; customers always go to
 * CustomerManageActivity.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerMoreChoiceComponent;
import com.talvinor.officeapp.mvp.contact.di.module.MoreChoiceModule;
import com.talvinor.officeapp.mvp.contact.presenter.MoreChoicePresenter;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;

/**
 * 选择接收人
 */
public class MoreChoiceActivity extends ShuiGeActivity<MoreChoicePresenter> implements MoreChoiceContract.View {

        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.ll_choice)
        LinearLayout llChoice;
        /**
         * -1 means no select_type extra was given. The field is public, so other code can read or
         * change it.
         */
        public int type = -1;

        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
                DaggerMoreChoiceComponent
                        .builder()
                        .appComponent(appComponent)
                        .moreChoiceModule(new MoreChoiceModule(this))
                        .build()
                        .inject(this);
        }

        @Override
        protected int getLayoutId() {
                return R.layout.activity_more_choice;
        }

        @Override
        public void initView() {
                tvCompanyName.setText(mApp.getUserInfo().entName);
                // The default of -1 keeps the sentinel when the extra is missing.
                type = getIntent().getIntExtra("select_type", -1);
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
                mCommonToolbarTitle.setText("选择接收人");
        }

        @Override
        public void showMessage(String message) {
                Preconditions.checkNotNull(message);
                ToastUtils.showToast(mApp, message);
        }

        /**
         * ll_choice is bound here but has no case in the switch, so tapping it does nothing.
         */
        @OnClick({R.id.ll_choice, R.id.tv_contact, R.id.tv_customer})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.tv_contact:
                                if (type != -1) {
                                        // 多选
                                        if (type == 4 || type == 6) {
                                                Intent intent = new Intent(this, MultipleSelectActivity.class);
                                                intent.putExtra("select_type", type);
                                                UiUtils.startActivity(intent);
                                        } else {
                                                Intent intent = new Intent(this, SingleSelectActivity.class);
                                                intent.putExtra("select_type", type);
                                                UiUtils.startActivity(intent);
                                        }
                                }
                                break;
                        case R.id.tv_customer:
                                if (type != -1) {
                                        // Customer picking ignores the single/multiple split and
                                        // always forwards the type.
                                        Intent intent = new Intent(this, CustomerManageActivity.class);
                                        intent.putExtra("select_type", type);
                                        UiUtils.startActivity(intent);
                                }
                                break;
                }
        }

}

/*
 * Shows one contact's details. The id arrives as the "contact_id" intent extra, and initData asks
 * the presenter for that person within the current user's entId. The presenter answers through
 * setPersonDetail, which fills the views and keeps the result. The phone icon uses that kept
 * result to open a call dialog for the person. Dagger supplies the presenter, and the image loader
 * is fetched from the app component.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;
import com.talvinor.officeapp.mvp.contact.di.component.DaggerContactDetailComponent;
import com.talvinor.officeapp.mvp.contact.di.module.ContactDetailModule;
import com.talvinor.officeapp.mvp.contact.presenter.ContactDetailPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.dialog.CustomPhoneDialog;

/**
 * 通讯录详情页面
 */
public class ContactDetailActivity extends ShuiGeActivity<ContactDetailPresenter> implements ContactDetailContract.View {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_department)
        TextView tvDepartment;
        @BindView(R.id.tv_email)
        TextView tvEmail;
        @BindView(R.id.tv_job_position)
        TextView tvJobPosition;
        @BindView(R.id.tv_nick)
        TextView tvNick;

        /**
         * Contact id taken from the intent; when the extra is missing or empty, no request is made
         * and the page stays unfilled.
         */
        private String userId;
        /**
         * Created on the first phone click and reused for later clicks.
         */
        private CustomPhoneDialog phoneDialog;
        /**
         * Last detail passed to setPersonDetail; it stays null until then, and while it is null
         * the phone icon does nothing.
         */
        private ContactPersonDetail mPersonDetail;
        private ImageLoader imageLoader;


        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
                DaggerContactDetailComponent.builder()
                        .appComponent(appComponent)
                        .contactDetailModule(new ContactDetailModule(this))
                        .build()
                        .inject(this);
        }

        @Override
        protected int getLayoutId() {
                return R.layout.activity_contact_detail;
        }

        @Override
        public void initView() {
                // setPersonDetail uses this loader for the avatar, so it must be set before a
                // detail with a picture arrives.
                imageLoader = mApp.getAppComponent().imageLoader();
        }

        @Override
        public void initData() {
                // Same key that ContactListFragment uses for the tapped person's userId.
                userId = getIntent().getStringExtra("contact_id");
                if (!TextUtils.isEmpty(userId))
                        mPresenter.getPersonDetail(userId, mApp.getUserInfo().entId);
        }

        @Override
        public void showLoading() {
                // Stored in progressDialog so that hideLoading can dismiss it.
                progressDialog = new ProgressDialog(this);
                progressDialog.show();
        }

        @Override
        public void hideLoading() {
                // The null check covers hideLoading running before any showLoading; isShowing
                // avoids dismissing a dialog that is already closed.
                if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
        }

        @Override
        protected void initToolBar() {
                mCommonToolbar.setBackgroundColor(Color.WHITE);
                mCommonToolbar.setNavigationIcon(R.drawable.nav_back);
                mCommonToolbarTitle.setText(getString(R.string.detail));
                mCommonToolbarTitle.setTextColor(Color.BLACK);
        }

        @Override
        public void showMessage(String message) {
                // A null message throws here instead of reaching the toast.
                Preconditions.checkNotNull(message);
                ToastUtils.showToast(mApp, message);
        }

        @OnClick(R.id.iv_phone)
        public void onViewClicked() {
                // Nothing happens until a detail has loaded.
                if (mPersonDetail != null) {
                        ContactPeople contactPeople = new ContactPeople(mPersonDetail.userName);
                        // The mobile number is preferred; tel is used when mobile is null or
                        // empty, the same choice setPersonDetail shows on screen.
                        contactPeople.phone = TextUtils.isEmpty(mPersonDetail.mobile) ? mPersonDetail.tel : mPersonDetail.mobile;
                        if (phoneDialog == null)
                                phoneDialog = CustomPhoneDialog.newInstance(contactPeople, true);
                        // isAdded keeps a second tap from showing the same dialog fragment again
                        // while it is still attached.
                        if (phoneDialog != null && !phoneDialog.isAdded()) {
                                phoneDialog.show(getSupportFragmentManager(), "phoneDialog");
                        }
                }
        }

        @Override
        public void setPersonDetail(ContactPersonDetail personDetail) {
                mPersonDetail = personDetail;
                // With no picture path, a text avatar built by ShuiGeUtil.getNick from entUserName
                // replaces the image view; otherwise the image is shown and the text is hidden.
                if (TextUtils.isEmpty(personDetail.userPicture)) {
                        visible(tvNick);
                        gone(ivImg);
                        tvNick.setText(ShuiGeUtil.getNick(personDetail.entUserName));
                } else {
                        gone(tvNick);
                        visible(ivImg);
                        imageLoader.loadImage(mApp, GlideImageConfig
                                .builder()
                                .url(ShuiGeApplication.getFileUrl() + personDetail.userPicture)
                                .transformation(new GlideCircleTransform(mApp))
                                .imageView(ivImg)
                                .build());
                }
                tvName.setText(personDetail.entUserName);
                tvPhoneNumber.setText(TextUtils.isEmpty(personDetail.mobile) ? personDetail.tel : personDetail.mobile);
                tvDepartment.setText(personDetail.nodeName);
                tvEmail.setText(personDetail.email);
                tvJobPosition.setText(personDetail.position);
        }
}

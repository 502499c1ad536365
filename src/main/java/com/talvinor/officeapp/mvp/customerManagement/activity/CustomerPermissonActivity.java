/*
 * Shows who is responsible for a customer and whom it is shared with, and lets the customer's
 * account holder change either. initData reads the Customer extra, draws the avatar as a picture
 * or a nickname badge, and builds the share text; getShare also seeds the application-wide
 * selected group and people lists from the existing shares. Tapping a row opens the single or
 * multiple selector. Each choice comes back through one of the two @Subscriber methods, which call
 * the presenter, and updateSuccess redraws the changed part: type 0 for the responsible person,
 * any other value for the share text.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;
import com.talvinor.officeapp.mvp.customerManagement.di.component.DaggerCustomerPermissonComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerPermissonModule;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerPermissonPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.NoDoubleTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CustomerPermissonActivity extends ShuiGeActivity<CustomerPermissonPresenter> implements CustomerPermissonContract.View {

    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_share)
    NoDoubleTextView tvShare;
    private Customer customer;
    /**
     * Holds the newly chosen responsible person. It starts empty and is filled by the
     * contact_people subscriber, so updateSuccess can draw it once the update succeeds.
     */
    private ContactPeople responsePeople = new ContactPeople();
    /**
     * The share entries last sent to the presenter; null until the contact_people_list subscriber
     * builds it, and updateSuccess redraws the share text from it.
     */
    private List<Customer.ShareUserBean> shareUserBeans;
    private ImageLoader imageLoader;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCustomerPermissonComponent.builder()
                .appComponent(appComponent)
                .customerPermissonModule(new CustomerPermissonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_permisson;
    }

    @Override
    public void initView() {
        imageLoader = mApp.getAppComponent().imageLoader();
        // These shared selections are emptied so that getShare and the selectors append to fresh
        // lists rather than to choices left from an earlier screen.
        mApp.getSelectedGroup().clear();
        mApp.getSelectedPeople().clear();
        mApp.getOrgPeople().clear();
    }

    @Override
    public void initData() {
        customer = (Customer) getIntent().getSerializableExtra("customer");
        if (customer != null) {
            // With no picture path, a nickname badge derived from the account name replaces the
            // circular image, which would otherwise load from the file server URL followed by the
            // path.
            if (TextUtils.isEmpty(customer.accountPic)) {
                visible(tvNick);
                gone(ivImg);
                tvNick.setText(ShuiGeUtil.getNick(customer.accountUser));
            } else {
                visible(ivImg);
                gone(tvNick);
                imageLoader.loadImage(mApp, GlideImageConfig
                        .builder()
                        .url(ShuiGeApplication.getFileUrl() + customer.accountPic)
                        .transformation(new GlideCircleTransform(mApp))
                        .imageView(ivImg)
                        .build());
            }
            tvName.setText(customer.accountUser);
            tvShare.setText(getShare(customer.shareUser));
        }
    }

    /**
     * Joins the share names with single spaces and, as a side effect, adds each entry to the
     * selected lists. Type "0" becomes a ContactGroup with its node id and user count, type "1"
     * becomes a ContactPeople with its user id, and any other type only adds its name. Names A, B,
     * C give "A B C"; null or empty input gives "".
     */
    private String getShare(List<Customer.ShareUserBean> shareUserBeans) {
        StringBuilder sb = new StringBuilder();
        if (shareUserBeans != null) {
            for (int i = 0; i < shareUserBeans.size(); i++) {
                Customer.ShareUserBean shareUserBean = shareUserBeans.get(i);
                if (TextUtils.equals(shareUserBean.type, "0")) {
                    ContactGroup group = new ContactGroup(shareUserBean.name, shareUserBean.nodeId);
                    group.userCount = shareUserBean.userCount;
                    mApp.getSelectedGroup().add(group);
                } else if (TextUtils.equals(shareUserBean.type, "1")) {
                    mApp.getSelectedPeople().add(new ContactPeople(shareUserBean.name, shareUserBean.userId));
                }
                sb.append(shareUserBean.name);
                if (i != shareUserBeans.size() - 1) {
                    sb.append(" ");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("修改权限");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp,message);
    }

    @OnClick({R.id.rl_response, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_response:
                // Only the customer's account holder may make changes: if the current user id
                // differs from customer.accountId, a toast appears and no selector opens. When no
                // customer is loaded, the check is skipped.
                if (customer != null && !TextUtils.equals(mApp.getUserInfo().id, customer.accountId)) {
                    ToastUtils.showToast(mApp, "您没有修改权限");
                    return;
                }
                Intent intent = new Intent(mApp, SingleSelectActivity.class);
                intent.putExtra("select_type", 0);
                UiUtils.startActivity(intent);
                break;
            case R.id.rl_share:
                if (customer != null && !TextUtils.equals(mApp.getUserInfo().id, customer.accountId)) {
                    ToastUtils.showToast(mApp, "您没有修改权限");
                    return;
                }
                Intent in = new Intent(this, MultipleSelectActivity.class);
                in.putExtra("select_type", 1);
                UiUtils.startActivity(in);
                break;
        }
    }

    @Override
    public void updateSuccess(int type) {
        // Type 0 redraws the avatar and name from responsePeople, using the same
        // picture-or-nickname rule as initData; any other type redraws the share text from
        // shareUserBeans.
        if (type == 0) {
            ToastUtils.showToast(mApp, "修改负责人成功");
            if (TextUtils.isEmpty(responsePeople.imgUrl)) {
                visible(tvNick);
                gone(ivImg);
                tvNick.setText(ShuiGeUtil.getNick(responsePeople.name));
            } else {
                visible(ivImg);
                gone(tvNick);
                imageLoader.loadImage(mApp,GlideImageConfig
                        .builder()
                        .url(ShuiGeApplication.getFileUrl() + responsePeople.imgUrl)
                        .transformation(new GlideCircleTransform(mApp))
                        .imageView(ivImg)
                        .build());
            }
            tvName.setText(responsePeople.name);
        } else {
            tvShare.setText(getShare(shareUserBeans));
        }
    }

    /**
     * Receives the person picked in the single selector. The nickname and name are shown at once,
     * before the update call, and responsePeople keeps the id, name and picture path so
     * updateSuccess can use them.
     */
    @Subscriber(tag = "contact_people")
    public void setResponsePeople(SelectPeople people) {
        tvNick.setText(ShuiGeUtil.getNick(people.contactPeople.name));
        tvName.setText(people.contactPeople.name);
        responsePeople.id = people.contactPeople.id;
        responsePeople.name = people.contactPeople.name;
        responsePeople.imgUrl = people.contactPeople.imgUrl;
        mPresenter.updateResponor(customer.personId, responsePeople.id);
    }

    /**
     * Builds share entries from the application-wide selected lists: people first as type "1" with
     * their user id, then groups as type "0" with their node id. Each entry carries the customer's
     * personId and the current user's id.
     */
    @Subscriber(tag = "contact_people_list")
    public void setResponsePeople(List<ContactPeople> contactPeople) {
        shareUserBeans = new ArrayList<>();
        for (ContactPeople people : mApp.getSelectedPeople()) {
            Customer.ShareUserBean bean = new Customer.ShareUserBean(customer.personId, "1", people.name, mApp.getUserInfo().id);
            bean.userId = people.id;
            shareUserBeans.add(bean);
        }
        for (ContactGroup group : mApp.getSelectedGroup()) {
            Customer.ShareUserBean bean = new Customer.ShareUserBean(customer.personId, "0", group.nodeName, mApp.getUserInfo().id);
            bean.nodeId = group.nodeId;
            shareUserBeans.add(bean);
        }
        // The list is stored in shareUserBeans before the presenter call so updateSuccess can
        // render it.
        mPresenter.updateShare(shareUserBeans, customer.personId);
    }
}

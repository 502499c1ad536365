/*
 * Shows the signed-in user's profile: avatar, or text from ShuiGeUtil.getNick when there is no
 * picture, then name, company, phone and verification badge, and opens related screens on tap.
 * initView fills the views at once from the user cached in mApp, while loadLazyData and every
 * later resume ask the presenter, whose answer arrives in setUserInfo. setUserInfo relies on
 * imageLoader, which initView sets.
 */
package com.talvinor.officeapp.mvp.personal.fragment;

import android.content.Intent;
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
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.personal.activity.ChangeCompanyActivity;
import com.talvinor.officeapp.mvp.personal.activity.MyProfileActivity;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthActivity;
import com.talvinor.officeapp.mvp.personal.activity.SettingActivity;
import com.talvinor.officeapp.mvp.personal.contract.MineContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerMineComponent;
import com.talvinor.officeapp.mvp.personal.di.module.MineModule;
import com.talvinor.officeapp.mvp.personal.presenter.MinePresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;

public class MineFragment extends ShuiGeLazyFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_unauth)
    TextView tvUnAuth;


    /**
     * Taken from the app component in initView; setUserInfo uses it whenever the user has a
     * picture.
     */
    private ImageLoader imageLoader;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        mPresenter.getUserInfo();
    }

    /**
     * False on the first onResume, so that resume sends no request; set true afterwards, so each
     * later resume refetches the user.
     */
    private boolean isFirstResume;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) mPresenter.getUserInfo(); // back from a screen opened here: name, company or verification may have changed
        isFirstResume = true;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Must come before setUserInfo, which needs the loader to draw the avatar.
        imageLoader = mApp.getAppComponent().imageLoader();
        User user = mApp.getUserInfo();
        // With no cached user the views keep their layout defaults until the presenter answers.
        if (user != null) {
            setUserInfo(user);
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
    public void setUserInfo(User user) {
        // A null or empty picture shows the nickname text in place of the image; otherwise the
        // image is loaded from the file base URL joined with userPicture and cropped to a circle.
        if (TextUtils.isEmpty(user.userPicture)) {
            visible(tvNick);
            gone(ivImg);
            tvNick.setText(ShuiGeUtil.getNick(user.userName));
        } else {
            gone(tvNick);
            visible(ivImg);
            imageLoader.loadImage(mApp, GlideImageConfig
                    .builder()
                    .url(ShuiGeApplication.getFileUrl() + user.userPicture)
                    .transformation(new GlideCircleTransform(mApp))
                    .imageView(ivImg)
                    .build());
        }

        tvCompany.setText(user.entName);
        tvName.setText(user.userName);
        tvPhone.setText(user.mobile);
        // TextUtils.equals treats null as unequal, so any value but "1", including null, shows
        // tvUnAuth, which opens RealNameAuthActivity when tapped.
        if (TextUtils.equals(user.isReal, "1")) {
            visible(tvAuth);
            gone(tvUnAuth);
        } else {
            gone(tvAuth);
            visible(tvUnAuth);
        }

    }

    @OnClick({R.id.iv_img, R.id.tv_unauth, R.id.rl_profile, R.id.rl_change_company, R.id.rl_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // The image view is only visible when the user has a picture; the stored
                // userPicture goes to BigImageActivity as a one-item list opened at index 0.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(mApp.getUserInfo().userPicture);
                Intent in = new Intent(mApp, BigImageActivity.class);
                in.putExtra("image_urls", urls);
                in.putExtra("image_index", 0);
                UiUtils.startActivity(in);
                break;
            case R.id.tv_unauth: //实名认证
                UiUtils.startActivity(RealNameAuthActivity.class);
                break;
            case R.id.rl_profile: //个人信息
                UiUtils.startActivity(MyProfileActivity.class);
                break;
            // Opens ChangeCompanyActivity; on return, onResume refetches the user, so a new
            // entName shows in tvCompany.
            case R.id.rl_change_company: // 切换企业
                UiUtils.startActivity(ChangeCompanyActivity.class);
                break;
            case R.id.rl_setting: // 设置
                UiUtils.startActivity(SettingActivity.class);
                break;
        }
    }


}

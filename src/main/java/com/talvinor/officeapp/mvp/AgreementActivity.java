/*
 * Static screen showing the activity_agreement layout under a fixed toolbar title. It injects
 * nothing and loads no data, so all content comes from the layout.
 */
package com.talvinor.officeapp.mvp;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;

public class AgreementActivity  extends ShuiGeActivity {
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("用户注册协议");
    }
}

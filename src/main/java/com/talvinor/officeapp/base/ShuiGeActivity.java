/*
 * Base for the app's activities that fills BaseActivity's componentInject hook. It caches the
 * application, sets up a shared toolbar when the layout has one, calls initToolBar, and passes the
 * AppComponent to setupActivityComponent so the subclass can inject itself. Subclasses also get an
 * up button that finishes the activity, an optional location client that passes non-null results
 * to locationSuccess, view visibility helpers and a standard set of input filters. onDestroy stops
 * the location client and dismisses a progress dialog that is still showing.
 */
package com.talvinor.officeapp.base;

import android.app.ProgressDialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.talvinor.air.base.BaseActivity;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.di.component.AppComponent;

/**
 * 应用内Activity的基类：通用标题栏、加载框、输入过滤、定位，以及依赖注入
 */
public abstract class ShuiGeActivity<P extends BasePresenter> extends BaseActivity<P> {

    /**
     * Set in componentInject and cleared in onDestroy, so it is null before injection and after
     * destruction.
     */
    protected ShuiGeApplication mApp;
    protected Toolbar mCommonToolbar;
    /**
     * Stays null when the layout has no toolbar or no toolbar_title view.
     */
    protected TextView mCommonToolbarTitle;
    /**
     * Subclasses create and show it. onDestroy dismisses it only while it is showing, so the
     * dialog window is not left attached to a finished activity.
     */
    protected ProgressDialog progressDialog;
    /**
     * 输入框通用过滤：去掉表情，限制长度
     */
    protected InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000)};
    protected LocationClient mLocationClient;

    /**
     * 先设置标题栏，再注入，之后BaseActivity调用initView与initData
     */
    @Override
    protected void componentInject() {
        mApp = (ShuiGeApplication) getApplication();
        mCommonToolbar = (Toolbar) findViewById(R.id.toolbar);
        // If the layout lacks R.id.toolbar, all toolbar setup is skipped and initToolBar must
        // handle a null mCommonToolbar.
        if (mCommonToolbar != null) {
            mCommonToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
            setSupportActionBar(mCommonToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The built-in title is hidden so the custom toolbar_title view can show the
                // title. The home button appears as an up arrow, which onOptionsItemSelected
                // handles.
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        initToolBar();
        // Runs last, so the subclass injection already sees mApp and the toolbar fields set.
        setupActivityComponent(mApp.getAppComponent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity rather than opening a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 创建定位客户端，定位结果交给locationSuccess；由子类在需要时start
     */
    protected void initLocation() {
        // Uses the application context so the client does not hold a reference to this activity.
        // Subclasses still have to start the client themselves.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Null results are dropped, so locationSuccess only ever receives a non-null
                // location.
                if (bdLocation != null) {
                    locationSuccess(bdLocation);
                }
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to use the location.
     */
    protected void locationSuccess(BDLocation bdLocation) {
    }

    protected void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Non-null only if initLocation was called.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Cleared after the base teardown, so code that runs later must not rely on mApp.
        this.mApp = null;
    }

    protected abstract void initToolBar();

    protected abstract void setupActivityComponent(AppComponent appComponent);
}

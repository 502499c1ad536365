/*
 * Sets up the app when it starts: it picks the API base URL, builds the AppComponent from the base
 * modules plus the service and cache modules, and starts the push SDK with GeTuiIntentService as
 * its message handler. It also holds state the whole app reaches: the instance as a Context, the
 * base URL used for file links, the logged-in user, and four ordered sets that selection screens
 * share. onCreate must run before getContext, getFileUrl or getAppComponent return useful values.
 * errorMessage turns request errors into the toast text shown by the error listener.
 */
package com.talvinor.officeapp.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.igexin.sdk.PushManager;
import com.talvinor.air.base.BaseApplication;
import com.talvinor.air.dagger.module.GlobeConfigModule;
import com.talvinor.air.errorhandle.handle.ResponseErrorListener;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.di.component.DaggerAppComponent;
import com.talvinor.officeapp.di.module.CacheModule;
import com.talvinor.officeapp.di.module.ServiceModule;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.service.GeTuiIntentService;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 应用入口：建立AppComponent，保存登录的用户，以及各选择页面共用的已选人员、部门与客户
 */
public class ShuiGeApplication extends BaseApplication {
    /**
     * 接口地址的设置；运行时可由系统属性覆盖(测试与示例指向本机的替身服务)
     */
    public static final String BASE_URL_PROPERTY = "officeapp.base_url";

    /**
     * Static and set in onCreate, so getContext and getFileUrl work without a reference to the
     * application.
     */
    private static ShuiGeApplication sInstance;
    private static String sBaseUrl;

    private AppComponent mAppComponent;
    private User mUser;
    /**
     * The getters return these fields themselves, so every screen that adds or removes through
     * them changes the same set. LinkedHashSet drops an element equal to one already present and
     * keeps insertion order.
     */
    private final LinkedHashSet<ContactPeople> mSelectedPeople = new LinkedHashSet<>();
    private final LinkedHashSet<ContactGroup> mSelectedGroup = new LinkedHashSet<>();
    private final LinkedHashSet<ContactPeople> mCustomers = new LinkedHashSet<>();
    private final LinkedHashSet<ContactPeople> mOrgPeople = new LinkedHashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // A value set in the system property wins; otherwise the base_url string resource is used.
        // This must come before the component is built, because getGlobeConfigModule reads
        // sBaseUrl.
        sBaseUrl = System.getProperty(BASE_URL_PROPERTY, getString(R.string.base_url));
        mAppComponent = DaggerAppComponent.builder()
                .appModule(getAppModule())
                .apiModule(getApiModule())
                .imageModule(getImageModule())
                .globeConfigModule(getGlobeConfigModule())
                .serviceModule(new ServiceModule())
                .cacheModule(new CacheModule())
                .build();
        // The push SDK is initialized first, then told to deliver its messages to
        // GeTuiIntentService.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
    }

    private GlobeConfigModule getGlobeConfigModule() {
        return GlobeConfigModule.builder()
                .baseUrl(sBaseUrl)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // Any request error that reaches this listener shows as a toast with
                        // errorMessage's text.
                        ToastUtils.showToast(context, errorMessage(t));
                    }
                })
                .build();
    }

    /**
     * 请求出错时提示用户的信息
     */
    static String errorMessage(Throwable t) {
        // Order matters: SocketTimeoutException is an IOException, so it is tested before
        // IOException or a timeout would get the general network message. An ApiException with an
        // empty message goes on to the later checks and normally ends at the unknown-error text.
        // An HttpException with code 500 gives the server-error text with 500 in parentheses.
        if (t instanceof ApiException && !TextUtils.isEmpty(t.getMessage())) {
            return t.getMessage();
        } else if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (t instanceof IOException) {
            return "网络连接失败，请检查网络";
        } else if (t instanceof HttpException) {
            return "服务器错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }

    /**
     * 图片等文件的下载地址：接口地址下的 file/download/binary/，其后接文件id
     */
    public static String getFileUrl() {
        // Plain concatenation with no separator, so the configured URL must end with a slash, and
        // callers append the file id. Before onCreate, sBaseUrl is null and the result starts with
        // the text null.
        return sBaseUrl + "file/download/binary/";
    }

    public static Context getContext() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Null until setUserInfo is called.
     */
    public User getUserInfo() {
        return mUser;
    }

    public void setUserInfo(User user) {
        this.mUser = user;
    }

    public LinkedHashSet<ContactPeople> getSelectedPeople() {
        return mSelectedPeople;
    }

    public LinkedHashSet<ContactGroup> getSelectedGroup() {
        return mSelectedGroup;
    }

    public LinkedHashSet<ContactPeople> getCustomers() {
        return mCustomers;
    }

    public LinkedHashSet<ContactPeople> getOrgPeople() {
        return mOrgPeople;
    }
}

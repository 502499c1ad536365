/*
 * Dagger singleton component interface listing the app-wide objects that other code can pull out:
 * the application, the database, API and cache managers, the error handler, two OkHttp clients,
 * the image loader, Gson and AppManager, all wired from the listed modules.
 */
package com.talvinor.officeapp.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.module.ApiModule;
import com.talvinor.air.dagger.module.AppModule;
import com.talvinor.air.dagger.module.GlobeConfigModule;
import com.talvinor.air.dagger.module.ImageModule;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.module.CacheModule;
import com.talvinor.officeapp.di.module.DBModule;
import com.talvinor.officeapp.di.module.ServiceModule;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.model.db.DbManager;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {GlobeConfigModule.class, AppModule.class, ApiModule.class, ImageModule.class, CacheModule.class,
        ServiceModule.class, DBModule.class})
public interface AppComponent {
    Application mApplication();
    DbManager dbManager();
    ApiManager apiManager();
    CacheManager cacheManager();
    RxErrorHandle rxErrorHandler();
    // Both OkHttpClient accessors share one type, so the Named qualifiers "Host" and "Public" tell
    // Dagger which binding each one returns.
    @Named("Host")
    OkHttpClient okHttpClient();
    @Named("Public")
    OkHttpClient publicOkHttpClient();
    ImageLoader imageLoader();
    Gson gson();
    AppManager appManager();

}

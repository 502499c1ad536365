/*
 * Fetches calendar data: the entries for one date, the days of a month that have entries, the
 * current user's profile, and an access token from an external OAuth endpoint. The date and month
 * queries send JSON strings that include the user's entId. Those two calls and the profile call
 * flatMap their responses through BaseResponseFuc1 into the typed result each method declares. The
 * token call returns the raw BaseResponse. Every method except the token call reads the user from
 * mApplication, so it needs member injection to have run and onDestroy not yet called.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description:查询日历数据
 */
@ActivityScope
public class ScheduleCalendarModel extends BaseModel<ApiManager, CacheManager> implements ScheduleCalendarContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScheduleCalendarModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * date is sent unchanged as currentTime; nothing here parses or checks it, so it must already
     * be in the format the server expects.
     */
    @Override
    public Observable<List<ScheduleBean>> getScheduleEvents(String date) {
        Map<String, String> map = new HashMap<>();
        map.put("currentTime", date);
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);

        return mApiManager.getScheduleService().getScheduleByDate(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<ScheduleBean>>());
    }

    /**
     * The month is sent as appointedDate. The result is a list of Long values taken straight from
     * the response, and no conversion to calendar days happens here.
     */
    @Override
    public Observable<List<Long>> getScheduleDateByMonth(String appointedDate) {
        Map<String, String> map = new HashMap<>();
        map.put("appointedDate", appointedDate);
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);
        return mApiManager.getScheduleService().getScheduleDateByMonth(new Gson().toJson(map)).flatMap(new BaseResponseFuc1<List<Long>>());
    }

    /**
     * Uses the id of the user cached in the application, not a parameter, so this always fetches
     * the signed-in user's own profile.
     */
    @Override
    public Observable<User> getUserInfo() {
        return mApiManager.getAccountService().getUserInfo(((ShuiGeApplication) mApplication).getUserInfo().id).flatMap(new BaseResponseFuc1<User>());
    }

    /**
     * Requests a token with the client_credentials grant. The full token URL is passed in each
     * call rather than taken from the service's base address. The response is not passed through
     * BaseResponseFuc1.
     */
    @Override
    public Observable<BaseResponse> getAccessToken() {
        Map<String, String> maps = new HashMap<>();
        maps.put("grant_type", "client_credentials");
        maps.put("client_id", "YOUR_CLIENT_ID");
        maps.put("client_secret", "YOUR_CLIENT_SECRET");
        return mApiManager.getPublicService().getAccessToken("https://aip.baidubce.com/oauth/2.0/token", maps);
    }
}

/*
 * Builds JSON request bodies for creating and editing a calendar entry, sends them through the
 * schedule service from the API manager, and returns the raw BaseResponse Observable without
 * unwrapping it. Both calls read the enterprise id from the logged-in user held by mApplication.
 * That field is set by member injection after construction and cleared by onDestroy, so the
 * request methods only work between those two points. Create sends the six entry fields as a flat
 * map. Update nests the same six fields in a CalendarResBean under calendarRes, next to the entry
 * id and a type flag.
 */
package com.talvinor.officeapp.mvp.schedule.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description:对日程的新建与修改操作
 */
@ActivityScope
public class NewOrUpdateScheduleModel extends BaseModel<ApiManager, CacheManager> implements NewOrUpdateScheduleContract.Model {

    @Inject
    Gson mGson;
    /**
     * Both request builders cast this to ShuiGeApplication to reach the current user's entId; any
     * other Application subclass fails there with ClassCastException.
     */
    @Inject
    Application mApplication;

    @Inject
    public NewOrUpdateScheduleModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Drops the injected references once the owning screen is finished; a request method called
     * after this throws NullPointerException on mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> addSchedule(String carlendarContent, String carlendarNote, String carlendarEnd, String carlendarStart, String carlendarRemind, String isThroughout) {

        // Keys go out spelled exactly as here, including "carlendar". The map becomes one JSON
        // object string, such as
        // {"carlendarContent":"Meeting","isThroughout":"0",...,"entId":"..."}; key order follows
        // HashMap iteration and is not fixed. A default Gson leaves out null values, so a null
        // argument drops its key from the body.
        Map<String, String> map = new HashMap<>();
        map.put("carlendarContent", carlendarContent);
        map.put("carlendarNote", carlendarNote);
        map.put("carlendarEnd", carlendarEnd);
        map.put("carlendarStart", carlendarStart);
        map.put("carlendarRemind", carlendarRemind);
        map.put("isThroughout", isThroughout);
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);

        return mApiManager.getScheduleService().addSchedule(new Gson().toJson(map));
    }

    /**
     * 修改一个日程，请求中 type 固定为 1，日程内容放在 calendarRes 中
     */
    @Override
    public Observable<BaseResponse> updateSchedule(String carlendarContent, String carlendarNote, String carlendarEnd, String carlendarStart, String carlendarRemind, String isThroughout,
                                                   String id) {

        // Values are typed Object so the nested bean serialises as a JSON object rather than a
        // quoted string. Every update carries type "1" and the entry id under calendarId.
        Map<String, Object> map = new HashMap<>();
        map.put("calendarId", id);
        map.put("type", "1");
        map.put("entId", ((ShuiGeApplication) mApplication).getUserInfo().entId);

        // The bean fields reuse the names of the add keys, so the server gets the same field
        // names, nested one level down under calendarRes.
        ScheduleBean.CalendarResBean calendarResBean = new ScheduleBean.CalendarResBean();
        calendarResBean.carlendarContent = carlendarContent;
        calendarResBean.carlendarRemind = carlendarRemind;
        calendarResBean.carlendarStart = carlendarStart;
        calendarResBean.carlendarEnd = carlendarEnd;
        calendarResBean.isThroughout = isThroughout;
        calendarResBean.carlendarNote = carlendarNote;
        map.put("calendarRes", calendarResBean);


        return mApiManager.getScheduleService().updateSchedule(new Gson().toJson(map));
    }

}

package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.ApiException;
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.ApproveListBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * One instance per fragment scope, built by its factory, which runs the constructor and only then
 * sets mGson and mApplication.
 */
@FragmentScope
public class HolidayListModel extends BaseModel<ApiManager, CacheManager> implements HolidayListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HolidayListModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    /**
     * Clears the injected references so the Application is no longer held by this model; the list
     * methods build requests without these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Lists records with the user under the "userId" key. The page argument is written unchanged
     * into "offset" as text, and the limit is always 20. Page 3 gives a body like
     * {"userId":"u","entId":"e","offset":"3","limit":"20"}, with key order following HashMap
     * iteration. The body is serialised by a fresh Gson, not by the injected one.
     */
    @Override
    public Observable<List<ApproveBean>> getApprovedList(String entId, String userId, final int page) {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("entId",entId);
        map.put("offset",page+"");
        map.put("limit","20");
        return mApiManager.getHolidayService()
                .getApprovedList(new Gson().toJson(map))
                .flatMap(new Func1<BaseResponse<ApproveListBean>, Observable<List<ApproveBean>>>() {
                    @Override
                    public Observable<List<ApproveBean>> call(BaseResponse<ApproveListBean> listBaseResponse) {
                        // An ApiException thrown inside the flatMap function reaches subscribers
                        // as onError. It carries the response code and the server message, or a
                        // fixed fallback text when the message is null or empty.
                        if (!listBaseResponse.isSuccess()) {
                            throw new ApiException(listBaseResponse.getCode(), TextUtils.isEmpty(listBaseResponse.getMsg()) ? "未知错误，请咨询客服" : listBaseResponse.getMsg());
                        }
                        // Emits the whole elements list as one item. A null data body throws here
                        // and also arrives as onError.
                        return Observable.just(listBaseResponse.getData().elements);
                    }
                });

    }

    /**
     * Same body shape as getApprovedList, except that the user is sent under "createdBy" instead
     * of "userId"; the response is handled the same way.
     */
    @Override
    public Observable<List<ApproveBean>> getApprovesBySelf(String entId, String userId, int page) {
        Map<String,String> map = new HashMap<>();
        map.put("createdBy",userId);
        map.put("entId",entId);
        map.put("offset",page+"");
        map.put("limit","20");
        return mApiManager.getHolidayService()
                .getApprovesBySelf(new Gson().toJson(map))
                .flatMap(new Func1<BaseResponse<ApproveListBean>, Observable<List<ApproveBean>>>() {
                    @Override
                    public Observable<List<ApproveBean>> call(BaseResponse<ApproveListBean> listBaseResponse) {
                        if (!listBaseResponse.isSuccess()) {
                            throw new ApiException(listBaseResponse.getCode(), TextUtils.isEmpty(listBaseResponse.getMsg()) ? "未知错误，请咨询客服" : listBaseResponse.getMsg());
                        }
                        return Observable.just(listBaseResponse.getData().elements);
                    }
                });
    }

    /**
     * Same body keys and response handling as getApprovedList, sent through getApprovingList.
     */
    @Override
    public Observable<List<ApproveBean>> getApprovingList(String entId, String userId, int page) {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("entId",entId);
        map.put("offset",page+"");
        map.put("limit","20");
        return mApiManager.getHolidayService()
                .getApprovingList(new Gson().toJson(map))
                .flatMap(new Func1<BaseResponse<ApproveListBean>, Observable<List<ApproveBean>>>() {
                    @Override
                    public Observable<List<ApproveBean>> call(BaseResponse<ApproveListBean> listBaseResponse) {
                        if (!listBaseResponse.isSuccess()) {
                            throw new ApiException(listBaseResponse.getCode(), TextUtils.isEmpty(listBaseResponse.getMsg()) ? "未知错误，请咨询客服" : listBaseResponse.getMsg());
                        }
                        return Observable.just(listBaseResponse.getData().elements);
                    }
                });
    }

    /**
     * Same body keys and response handling as getApprovedList, sent through getCcList.
     */
    @Override
    public Observable<List<ApproveBean>> getCcList(String entId, String userId, final int page) {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("entId",entId);
        map.put("offset",page+"");
        map.put("limit","20");
        return mApiManager.getHolidayService()
                .getCcList(new Gson().toJson(map))
                .flatMap(new Func1<BaseResponse<ApproveListBean>, Observable<List<ApproveBean>>>() {
                    @Override
                    public Observable<List<ApproveBean>> call(BaseResponse<ApproveListBean> listBaseResponse) {
                        if (!listBaseResponse.isSuccess()) {
                            throw new ApiException(listBaseResponse.getCode(), TextUtils.isEmpty(listBaseResponse.getMsg()) ? "未知错误，请咨询客服" : listBaseResponse.getMsg());
                        }
                        return Observable.just(listBaseResponse.getData().elements);
                    }
                });
    }
}

/*
 * Message-list data source for a fragment-scoped screen. getMsgList sends a paged query for
 * messages addressed to the signed-in user. updateMsg sends a new state for one message by id.
 * Both build a small string map, serialise it to JSON and pass it to the account service. Only
 * getMsgList unwraps its reply through BaseResponseFuc1; updateMsg returns the BaseResponse as
 * received.
 */
package com.talvinor.officeapp.mvp.personal.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.MsgBean;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.contract.InfoContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@FragmentScope
public class InfoModel extends BaseModel<ApiManager, CacheManager> implements InfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public InfoModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MsgBean> getMsgList(int offset) {
        Map<String, String> map = new HashMap<>();
        ShuiGeApplication application = (ShuiGeApplication) mApplication;
        // The receiver is the user's mobile number, falling back to the login name when mobile is
        // null or empty, since TextUtils.isEmpty covers both.
        map.put("receiver", TextUtils.isEmpty(application.getUserInfo().mobile) ? application.getUserInfo().loginName : application.getUserInfo().mobile);
        map.put("selectType", "1");
        // Every value is sent as a string. For example, offset 40 becomes "40", and the page size
        // is fixed at "20".
        map.put("offset", "" + offset);
        map.put("limit", "20");
        return mApiManager.getAccountService().getMsgList(new Gson().toJson(map)).flatMap(new BaseResponseFuc1());
    }

    @Override
    public Observable<BaseResponse> updateMsg(String id, String state) {
        // Only msgState goes in the body; the message id is passed to the service as a separate
        // argument.
        Map<String, String> map = new HashMap<>();
        map.put("msgState", state);
        return mApiManager.getAccountService().updateMsg(id, new Gson().toJson(map));
    }
}

/*
 * Builds the requests for the server-defined approval flow. Each method puts its arguments into a
 * map, turns the map into one JSON string with a new Gson, and passes that string to either the
 * holiday service or the account service of the mApiManager inherited from BaseModel. The three
 * read methods flatMap the service reply through BaseResponseFuc1, so callers get the body type
 * and not the wrapper. insertApprove returns the BaseResponse as it arrives. Apart from the two
 * injected fields, which onDestroy clears, the model keeps no state between calls.
 */
package com.talvinor.officeapp.mvp.holiday.model;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.air.mvp.BaseModel;
import com.talvinor.officeapp.base.BaseResponseFuc1;
import com.talvinor.officeapp.entry.ApproveFlowBean;
import com.talvinor.officeapp.entry.ApproveReq;
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The server-defined approval form: its controls and default approvers/CC, the approvers/CC of
 * another department, the user's departments, and the submission. approveId here is the approval
 * type's id.
 */
@ActivityScope
public class DynamicApprovalModel extends BaseModel<ApiManager, CacheManager> implements DynamicApprovalContract.Model {
    /**
     * Set by field injection after the constructor has returned, so it is null inside the
     * constructor and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only hands both managers to BaseModel; the mApiManager that every request method uses is
     * stored there.
     */
    @Inject
    public DynamicApprovalModel(ApiManager apiManager, CacheManager cacheManager) {
        super(apiManager, cacheManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the two injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ApproveFlowBean> getApproveAndUi(String approveId, String entId, String userId) {
        // A HashMap keeps no key order, so the key order in the JSON is not fixed. A null argument
        // is still put in the map, but Gson by default leaves null-valued entries out of its
        // output.
        Map<String, String> map = new HashMap<>();
        map.put("approveId", approveId);
        map.put("entId", entId);
        map.put("userId", userId);
        // The JSON string is the service call's only argument. Each reply then goes through
        // BaseResponseFuc1, which maps it to an Observable of ApproveFlowBean.
        return mApiManager.getHolidayService()
                .getApproveAndUi(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<ApproveFlowBean>());
    }

    @Override
    public Observable<List<ApproveWorkListBean>> getApproveAndCcByNodeId(String approveId, String entId, String userId, String nodeId) {
        // Same keys as getApproveAndUi plus nodeId, so the only difference in the request is the
        // chosen department; the reply is unwrapped to a list.
        Map<String, String> map = new HashMap<>();
        map.put("approveId", approveId);
        map.put("entId", entId);
        map.put("userId", userId);
        map.put("nodeId", nodeId);
        return mApiManager.getHolidayService()
                .getApproveAndCcByNodeId(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<List<ApproveWorkListBean>>());
    }

    /**
     * The user's detail from the organisation, whose nodeList holds the departments.
     */
    @Override
    public Observable<ContactPersonDetail> getNodeList(String userId, String entId) {
        // Unlike the other methods, this one goes to the account service and sends only userId and
        // entId.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("entId", entId);
        return mApiManager.getAccountService()
                .getPersonDetail(new Gson().toJson(map))
                .flatMap(new BaseResponseFuc1<ContactPersonDetail>());
    }

    /**
     * The keys follow the presenter's parameter names. The raw reply is returned; the presenter
     * checks its success.
     */
    @Override
    public Observable<BaseResponse> insertApprove(String approveId, String entId, String createdBy,
                                                  List<ApproveReq> userApproveDetailsReqList, List<String> userApprIdList,
                                                  List<String> userApproveCcReqList, String nodeId) {
        // The value type is Object so that the lists serialise as JSON arrays; for example
        // userApprIdList ["a","b"] becomes "userApprIdList":["a","b"], and each ApproveReq becomes
        // a nested object built from its fields.
        Map<String, Object> map = new HashMap<>();
        map.put("approveId", approveId);
        map.put("entId", entId);
        map.put("createdBy", createdBy);
        map.put("userApproveDetailsReqList", userApproveDetailsReqList);
        map.put("userApprIdList", userApprIdList);
        map.put("userApproveCcReqList", userApproveCcReqList);
        map.put("nodeId", nodeId);
        // There is no BaseResponseFuc1 step here, so a rejected submission still arrives as a
        // normal emission and shows failure only through its own fields.
        return mApiManager.getHolidayService().insertApprove(new Gson().toJson(map));
    }
}

/*
 * Sends a form-encoded POST to a URL supplied by the caller, which replaces the base URL. Each map
 * entry becomes one form field, and Retrofit rejects null keys or values.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface PublicService {
    /**
     * 请求获取accessToken
     *
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> getAccessToken(@Url String url,@FieldMap Map<String, String> map);
}

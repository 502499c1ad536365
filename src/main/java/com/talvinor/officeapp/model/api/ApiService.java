/*
 * Uploads one file as a multipart POST; the emitted BaseResponse carries a String result from the
 * server.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.BaseResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 通用api
 */
public interface ApiService {
    @Multipart
    @POST("file/upload/multipart")
    Observable<BaseResponse<String>> upload(@Part MultipartBody.Part part);
}

/*
 * Declares the account, contact, customer and message endpoints as Retrofit methods that return
 * RxJava Observables emitting a BaseResponse wrapper. Request bodies are taken as ready-made
 * strings, so callers serialize their request objects themselves before calling. Path and query
 * values are placed into relative URLs resolved against the client's base URL, and with Retrofit's
 * RxJava adapter no request is sent until the Observable is subscribed.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.entry.ContactPersonDetail;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.entry.CustomerList;
import com.talvinor.officeapp.entry.LoginFaceList;
import com.talvinor.officeapp.entry.MsgBean;
import com.talvinor.officeapp.entry.Organization;
import com.talvinor.officeapp.entry.SealBean;
import com.talvinor.officeapp.entry.SearchUserBean;
import com.talvinor.officeapp.entry.User;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountService {

    /**
     * Sends the login body and emits the resulting User on success.
     */
    @POST("login")
    Observable<BaseResponse<User>> login(@Body String request);

    /**
     * Logout is a GET carrying the token as a query parameter, not in a header or body.
     */
    @GET("logOut")
    Observable<BaseResponse> logout(@Query("token") String token);

    /**
     * Phone and code both travel as path segments, which Retrofit URL-encodes; the emitted Boolean
     * reports whether the code matched.
     */
    @GET("regist/verificationcode/check/{phone}/{code}")
    Observable<BaseResponse<Boolean>> verifyCode(@Path("phone") String phone, @Path("code") String code);

    /**
     * Argument order matters: nodeCode fills the first path segment and nodeId the second.
     */
    @GET("organization/address/{nodeCode}/{nodeId}")
    Observable<BaseResponse<Organization>> getOrganization(@Path("nodeCode") String nodeCode, @Path("nodeId") String nodeId);

    @GET("organization/address/init/{nodeId}")
    Observable<BaseResponse<Organization>> getCompanyContact(@Path("nodeId") String nodeId);

    /**
     * Unlike getUserInfo, this lookup sends a POST body and emits a ContactPersonDetail instead of
     * a User.
     */
    @POST("organization/user/findOne")
    Observable<BaseResponse<ContactPersonDetail>> getPersonDetail(@Body String request);

    /**
     * 获取用户信息
     */
    @GET("organization/user/findOne/{userId}")
    Observable<BaseResponse<User>> getUserInfo(@Path("userId") String userId);

    /**
     * PUT with the user id in the path and the changed fields in the body; emits the updated User.
     */
    @PUT("organization/user/{userId}")
    Observable<BaseResponse<User>> updateUserInfo(@Path("userId") String userId, @Body String request);

    /**
     * The argument named vote_user_id fills the userId placeholder; only the annotation value
     * decides which segment it binds to.
     */
    @GET("userSignet/info/{userId}")
    Observable<BaseResponse<SealBean>> getSealPic(@Path("userId") String vote_user_id);

    @POST("message/retrieveMessages")
    Observable<BaseResponse<MsgBean>> getMsgList(@Body String request);

    /*改变电话*/
    @PUT("editAccount/{userId}")
    Observable<BaseResponse> changePhone(@Path("userId") String userId, @Body String request);

    /*改变密码*/
    @POST("regist/modifyPwd/{userId}")
    Observable<BaseResponse> updatePwd(@Path("userId") String userId, @Body String request);

    /**
     * 注册:
     */
    @POST("regist/regist")
    Observable<BaseResponse<User>> register(@Body String request);

    /**
     * 找回密码:
     */
    @POST("regist/retrievepassword")
    Observable<BaseResponse> findPwd(@Body String request);

    /**
     * Updates one message, chosen by its id in the path, with the PUT body.
     */
    @PUT("message/{id}")
    Observable<BaseResponse> updateMsg(@Path("id") String id, @Body String request);

    @POST("person/findAll/personsByManagerId")
    Observable<BaseResponse<CustomerList>> getMyCustomer(@Body String request);

    @POST("person/findAll/share")
    Observable<BaseResponse<CustomerList>> getSponsor(@Body String request);

    /**
     * Returns a bare BaseResponse with no typed data, unlike the other findAll calls that emit a
     * CustomerList.
     */
    @POST("person/findAll/access")
    Observable<BaseResponse> updateShare(@Body String request);

    /**
     * Both ids go in the path and no body is sent; the personId segment receives the keyId
     * argument.
     */
    @POST("person/update/manager/{personId}/{userId}")
    Observable<BaseResponse> updateResponsor(@Path("personId") String keyId, @Path("userId") String userId);

    @POST("person/person/create")
    Observable<BaseResponse> addCustomer(@Body String v);

    /**
     * 查看客户详情
     */
    @GET("person/{personId}")
    Observable<BaseResponse<Customer>> getCustomerDetail(@Path("personId") String personId);


    /**
     * 删除客户详情
     */
    @DELETE("person/delete/{personId}")
    Observable<BaseResponse> deleteCustomer(@Path("personId") String personId);

    /**
     * 修改客户信息
     */
    @PATCH("person/patch/{personId}")
    Observable<BaseResponse> updateCustomer(@Path("personId") String personId, @Body String body);

    @POST("user/createPersonalRealNameAuthentication")
    Observable<BaseResponse> realNameAuth(@Body String params);


    /**
     * 验证密码是否正确
     */
    @POST("verifyOriginalPassword")
    Observable<BaseResponse<Boolean>> verifyPwd(@Body String body);

    @POST("user/brushFaceLogin")
    Observable<BaseResponse<LoginFaceList>> getLoginListByFace(@Body String params);

    /**
     * Face login puts the token in the path of a POST with no body.
     */
    @POST("login/{token}")
    Observable<BaseResponse<User>> faceLogin(@Path("token") String token);

    /**
     * The user id goes in a userId header here, unlike the other user calls that put it in the
     * path.
     */
    @POST("user/brushFaceLoginSet/{setType}")
    Observable<BaseResponse> updateFaceSet(@Header("userId") String userId, @Path("setType") String setType);

    /**
     * 查看企业内部人员
     */
    @GET("organization/user/getAllUsersByNodeId/{nodeId}")
    Observable<BaseResponse<List<ContactPersonDetail>>> getOrganizationUser(@Path("nodeId") String nodeId);

    /**
     * 通用搜索
     */
    @POST("organization/user/page/findUsersByInput")
    Observable<BaseResponse<SearchUserBean>> searchUser(@Body String request);

    /**
     * 设置主企业
     */
    @POST("organization/organization/userRela/main")
    Observable<BaseResponse<ContactPersonDetail>> setEnt(@Body String userId);

    /**
     * 发送验证码
     */
    @POST("notice/sendVerCode")
    Observable<BaseResponse> sendCode(@Body String param);
    /**
     * 查看账号是否存在
     */
    @POST("account/exists")
    Observable<BaseResponse<Boolean>> accountExist(@Body String param);
}

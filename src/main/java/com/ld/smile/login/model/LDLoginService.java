/*
 * Retrofit interface for the user account endpoints. Each method POSTs a caller-built okhttp
 * RequestBody to a relative path under user/ and returns a Call. The Retrofit converter parses the
 * response into an LDResult wrapping that endpoint's payload type. Every method sends the header
 * sdk_version:1.0.8, matching LDLoginVersion.BUILD. Nothing is sent until the caller runs execute
 * or enqueue on the returned Call. The base URL comes from the Retrofit instance that builds the
 * implementation.
 */
package com.ld.smile.login.model;

import com.ld.smile.bean.LDResult;
import com.ld.smile.login.LDCheckEmailInfo;
import com.ld.smile.login.LDUploadAuth;
import com.ld.smile.login.LDUser;
import com.ld.smile.login.LDUserInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LDLoginService {

    @Headers({"sdk_version:1.0.8"})
    @POST("user/login")
    @NotNull
    Call<LDResult<LDUser>> userLogin(@Body @NotNull RequestBody body);

    /**
     * Endpoints typed LDResult<Object> have no bean payload, so callers act only on the wrapper's
     * outcome.
     */
    @Headers({"sdk_version:1.0.8"})
    @POST("user/updateUser")
    @NotNull
    Call<LDResult<Object>> updateUser(@Body @NotNull RequestBody body);

    /**
     * The path ends in V2 but the method name does not; renaming the method leaves the requested
     * path unchanged.
     */
    @Headers({"sdk_version:1.0.8"})
    @POST("user/genLogUploadAuthV2")
    @NotNull
    Call<LDResult<LDUploadAuth>> genLogUploadAuth(@Body @NotNull RequestBody body);

    /**
     * The annotation order differs from the other methods here; Retrofit reads annotations the
     * same in any order.
     */
    @POST("user/genProfileImgUploadAuth")
    @Headers({"sdk_version:1.0.8"})
    @NotNull
    Call<LDResult<LDUploadAuth>> genProfileImgUploadAuth(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/checkEmailAccount")
    @NotNull
    Call<LDResult<LDCheckEmailInfo>> checkEmailAccount(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/sendEmail")
    @NotNull
    Call<LDResult<Object>> sendEmail(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/changeEmail")
    @NotNull
    Call<LDResult<Object>> changeEmail(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/verifyEmailVerifyCode")
    @NotNull
    Call<LDResult<Object>> verifyEmailVerifyCode(@Body @NotNull RequestBody body);

    /**
     * One of the few calls here returning a bean payload, parsed into LDUserInfo.
     */
    @Headers({"sdk_version:1.0.8"})
    @POST("user/getUserInfo")
    @NotNull
    Call<LDResult<LDUserInfo>> getUserInfo(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/updateUserBasicInfo")
    @NotNull
    Call<LDResult<Object>> updateUserBasicInfo(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/cancelOut")
    @NotNull
    Call<LDResult<Object>> cancelOut(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/logout")
    @NotNull
    Call<LDResult<Object>> logout(@Body @NotNull RequestBody body);

    /**
     * The payload is a plain list of strings rather than a bean type.
     */
    @Headers({"sdk_version:1.0.8"})
    @POST("user/getBindTypes")
    @NotNull
    Call<LDResult<List<String>>> getBindTypes(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/bindUser")
    @NotNull
    Call<LDResult<Object>> bindUser(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/sendSms")
    @NotNull
    Call<LDResult<Object>> sendSms(@Body @NotNull RequestBody body);
}

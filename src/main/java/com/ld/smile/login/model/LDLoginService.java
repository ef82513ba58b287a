package com.ld.smile.login.model;

import com.ld.smile.bean.LDResult;
import com.ld.smile.login.LDCheckEmailInfo;
import com.ld.smile.login.LDUploadAuth;
import com.ld.smile.login.LDUser;
import com.ld.smile.login.LDUserInfo;

import f6.l_2;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for user operations. Each takes a prebuilt RequestBody and returns a Call of
 * LDResult.
 */
public interface LDLoginService {

    /**
     * Every method here sends sdk_version 1.0.8, matching LDLoginVersion.BUILD, so a version bump
     * means editing every header.
     */
    @Headers({"sdk_version:1.0.8"})
    @POST("user/login")
    @l_2
    Call<LDResult<LDUser>> userLogin(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/updateUser")
    @l_2
    Call<LDResult<Object>> updateUser(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/genLogUploadAuthV2")
    @l_2
    Call<LDResult<LDUploadAuth>> genLogUploadAuth(@Body @l_2 RequestBody body);

    /**
     * The annotation order differs from the other methods, but Retrofit reads both annotations
     * either way.
     */
    @POST("user/genProfileImgUploadAuth")
    @Headers({"sdk_version:1.0.8"})
    @l_2
    Call<LDResult<LDUploadAuth>> genProfileImgUploadAuth(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/checkEmailAccount")
    @l_2
    Call<LDResult<LDCheckEmailInfo>> checkEmailAccount(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/sendEmail")
    @l_2
    Call<LDResult<Object>> sendEmail(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/changeEmail")
    @l_2
    Call<LDResult<Object>> changeEmail(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/verifyEmailVerifyCode")
    @l_2
    Call<LDResult<Object>> verifyEmailVerifyCode(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/getUserInfo")
    @l_2
    Call<LDResult<LDUserInfo>> getUserInfo(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/updateUserBasicInfo")
    @l_2
    Call<LDResult<Object>> updateUserBasicInfo(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/cancelOut")
    @l_2
    Call<LDResult<Object>> cancelOut(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/logout")
    @l_2
    Call<LDResult<Object>> logout(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/getBindTypes")
    @l_2
    Call<LDResult<List<String>>> getBindTypes(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/bindUser")
    @l_2
    Call<LDResult<Object>> bindUser(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.8"})
    @POST("user/sendSms")
    @l_2
    Call<LDResult<Object>> sendSms(@Body @l_2 RequestBody body);
}

/*
 * Retrofit interface for SDK setup calls. Each posts a RequestBody to a path under sdk/ and sends
 * sdk_version 1.0.18, unlike the login service's 1.0.8.
 */
package com.ld.smile.model;

import com.ld.smile.bean.CaptchaBean;
import com.ld.smile.bean.InitBean;
import com.ld.smile.bean.LDResult;

import org.jetbrains.annotations.NotNull;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LDBaseService {

    /**
     * Only initSdk adds the SKIP_SID:0 header alongside the version header.
     */
    @Headers({"SKIP_SID:0", "sdk_version:1.0.18"})
    @POST("sdk/initSdk")
    @NotNull
    Call<LDResult<InitBean>> initSdk(@Body @NotNull RequestBody body);

    @Headers({"sdk_version:1.0.18"})
    @POST("sdk/refreshCaptcha")
    @NotNull
    Call<LDResult<CaptchaBean>> refreshCaptcha(@Body @NotNull RequestBody body);
}

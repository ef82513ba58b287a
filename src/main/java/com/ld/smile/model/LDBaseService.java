package com.ld.smile.model;

import com.ld.smile.bean.CaptchaBean;
import com.ld.smile.bean.InitBean;
import com.ld.smile.bean.LDResult;

import f6.l_2;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LDBaseService {

    /**
     * Only initSdk sends SKIP_SID:0. Its sdk_version of 1.0.18 differs from the 1.0.8 sent by
     * LDLoginService.
     */
    @Headers({"SKIP_SID:0", "sdk_version:1.0.18"})
    @POST("sdk/initSdk")
    @l_2
    Call<LDResult<InitBean>> initSdk(@Body @l_2 RequestBody body);

    @Headers({"sdk_version:1.0.18"})
    @POST("sdk/refreshCaptcha")
    @l_2
    Call<LDResult<CaptchaBean>> refreshCaptcha(@Body @l_2 RequestBody body);
}

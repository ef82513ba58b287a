/*
 * Declares the backend endpoints the payment flow calls, as Retrofit annotations. Each method
 * posts a caller-built OkHttp RequestBody to a relative path and returns an unexecuted Call whose
 * response body is wrapped in LDResult. Nothing is sent when a method is invoked; the caller must
 * run the Call with execute or enqueue. Every endpoint carries the same fixed sdk_version header,
 * so changing it means editing all six annotations.
 */
package com.ld.smile.pay.model;

import com.ld.smile.bean.LDResult;
import com.ld.smile.pay.LDChannelQueryInfo;
import com.ld.smile.pay.LDExchangeInfo;
import com.ld.smile.pay.LDGradeProductInfo;
import com.ld.smile.pay.LDGradeQueryInfo;
import com.ld.smile.pay.LDNotifyInfo;
import com.ld.smile.pay.LDOrderInfo;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation at runtime from these annotations. Because the paths have
 * no leading slash, they resolve relative to the configured base URL, including any path segment
 * that URL ends with. The channel query deserializes into a map keyed by string rather than a
 * list.
 */
public interface LDPayService {
    /**
     * 调用后台商品及等级查询接口
     *
     * @param requestBody 请求体
     * @return 返回查询商品及等级的相关信息
     */
    @Headers("sdk_version:1.1.2")
    @NonNull
    @POST("client/pay/grades/query")
    Call<LDResult<List<LDGradeQueryInfo>>> queryGrades(@Body @NonNull RequestBody requestBody);

    /**
     * 调用后台App内商品及等级查询
     *
     * @param reqBody 请求体
     * @return 返回查询App内商品等级的相关信息
     */
    @Headers("sdk_version:1.1.2")
    @NonNull
    @POST("client/pay/grades/app-product")
    Call<LDResult<List<LDGradeProductInfo>>> queryGradesByProductId(@Body @NonNull RequestBody reqBody);

    /**
     * 调用后台支付渠道查询接口，获取当前订单可使用渠道
     *
     * @param requestBody 请求体
     * @return 返回渠道查询的相关信息
     */
    @Headers("sdk_version:1.1.2")
    @NonNull
    @POST("client/pay/channels/query")
    Call<LDResult<Map<String, LDChannelQueryInfo>>> queryChannels(@Body @NonNull RequestBody requestBody);

    /**
     * 调用后台SDK支付接口
     *
     * @param requestBody 请求体
     * @return 返回支付相关信息
     */
    @Headers("sdk_version:1.1.2")
    @NonNull
    @POST("client/pay/order/init-page")
    Call<LDResult<LDOrderInfo>> initPage(@Body @NonNull RequestBody requestBody);

    /**
     * 兑换查询接口
     *
     * @param reqBody 请求体
     * @return 兑换结果
     */
    @Headers("sdk_version:1.1.2")
    @NonNull
    @POST("client/pay/exchange/query")
    Call<LDResult<LDExchangeInfo>> exchange(@Body @NonNull RequestBody reqBody);

    /**
     * Google支付信息通知接口
     *
     * @param body 请求体
     * @return 支付信息通知结果
     */
    @Headers("sdk_version:1.1.2")
    @NonNull
    @POST("client/pay/google-pay/notify")
    Call<LDResult<LDNotifyInfo>> notify(@Body @NonNull RequestBody body);
}

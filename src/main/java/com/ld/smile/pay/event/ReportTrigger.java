/*
 * Lists the points in a purchase flow at which an event is reported. Each constant pairs a
 * snake_case key with a human-readable description, and only the key is exposed to callers.
 */
package com.ld.smile.pay.event;

import androidx.annotation.NonNull;

/**
 * 上报触发时机
 */
public enum ReportTrigger {

    /**
     * 当单个商品详情页向用户展示时触发
     */
    GOODS_DISPLAY("goods_display", "当单个商品详情页向用户展示时触发"),
    /**
     * 用户点击下单后触发
     */
    ORDER_CHECKOUT("order_checkout", "用户点击下单后触发"),
    /**
     * 发起支付时触发
     */
    PAY_REQUEST("pay_request", "发起支付时触发"),
    /**
     * 收到支付回调时
     */
    PAY_CALLBACK("pay_callback", "收到支付回调时"),
    /**
     * 向后台提交验单请求之后触发
     */
    PAY_NOTIFY("pay_notify", "向后台提交验单请求之后触发"),
    /**
     * 向Apple或Google请求关单或消费订单时上报
     */
    ORDER_CONSUME("order_consume", "向Apple或Google请求关单或消费订单时上报"),
    /**
     * 当检测到掉单需补发订单时
     */
    ORDER_REISSUE("order_reissue", "当检测到掉单需补发订单时");

    @NonNull
    private final String key;
    @NonNull
    private final String description;

    ReportTrigger(String key, String description) {
        this.key = key;
        this.description = description;
    }

    /**
     * Returns the identifier given at construction. For example, PAY_REQUEST yields "pay_request"
     * and ORDER_REISSUE yields "order_reissue".
     */
    @NonNull
    public final String getKey() {
        return key;
    }
}

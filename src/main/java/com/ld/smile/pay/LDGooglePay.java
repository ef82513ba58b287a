/*
 * Static facade for Google Play purchases built on the billing client types. Each method forwards
 * its arguments unchanged, either to one shared LDGooglePayHandler or to that handler's static
 * listener methods. Per-call results return through the LDCallback or LDPayCallback the caller
 * passes in. Listeners added through addListener are registered separately from those per-call
 * callbacks.
 */
package com.ld.smile.pay;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.ld.smile.internal.LDCallback;
import com.ld.smile.pay.internal.LDGooglePayHandler;

import java.util.List;

public class LDGooglePay {

    /**
     * Fetched once when the class initializes; every non-listener method below delegates to this
     * same handler object.
     */
    private static final LDGooglePayHandler payHandler = LDGooglePayHandler.getInstance();

    /**
     * 初始化
     */
    public static void init(Context application) {
        // Convenience overload that passes a null callback, which the two-argument form marks as
        // allowed.
        init(application, null);
    }

    /**
     * 初始化
     */
    public static void init(@NonNull Context application, @Nullable LDCallback<Boolean> callback) {
        payHandler.init(application, callback);
    }

    /**
     * 启动支付
     *
     * @param activityContext 可展示在该activity上
     * @param purchaseInfo    支付所需数据
     * @param callback        回调
     */
    public static void startPay(@NonNull ComponentActivity activityContext, @NonNull LDPayInfo purchaseInfo, @NonNull LDPayCallback callback) {
        // Takes a ComponentActivity rather than a plain Activity. The outcome arrives on the
        // LDPayCallback as a PayType and optional object, or as an LDException.
        payHandler.startPay(activityContext, purchaseInfo, callback);
    }

    /**
     * 监听相关事件
     */
    public static void addListener(LDPayListener listener) {
        // Calls a static handler method rather than going through payHandler, so registration is
        // class-level.
        LDGooglePayHandler.addListener(listener);
    }

    /**
     * 取消监听相关事件
     */
    public static void removeListener(LDPayListener listener) {
        // Counterpart to addListener, also static on the handler.
        LDGooglePayHandler.removeListener(listener);
    }

    /**
     * 查询SKU的详细信息
     *
     * @param productList 要查询的商品信息
     * @param callback    回调
     */
    public static void queryProductDetails(@NonNull ProductType productType, @NonNull List<String> productList, @Nullable LDCallback<List<ProductDetails>> callback) {
        // Yields ProductDetails, while querySkuDetails takes the same arguments and yields the
        // older SkuDetails type.
        payHandler.queryProductDetails(productType, productList, callback);
    }

    /**
     * 查询Sku的详细信息
     * return a list of SkuDetails
     *
     * @param callback 回调
     */
    public static void querySkuDetails(@NonNull ProductType productType, @NonNull List<String> braincoinsIds, @Nullable LDCallback<List<SkuDetails>> callback) {
        payHandler.querySkuDetails(productType, braincoinsIds, callback);
    }

    /**
     * 查询用户购买记录的信息
     * return a list of PurchaseHistoryRecord
     *
     * @param callback 回调
     */
    public static void queryPurchaseHistoryAsync(@NonNull ProductType productType, @Nullable LDCallback<List<PurchaseHistoryRecord>> callback) {
        payHandler.queryPurchaseHistoryAsync(productType, callback);
    }

    /**
     * 显示内购提示
     *
     * @param callback 回调
     */
    public static void showInAppMessage(@NonNull Activity activity, @Nullable LDCallback<String> callback) {
        // Takes a plain Activity, unlike startPay, and reports a String through its callback.
        payHandler.showInAppMessage(activity, callback);
    }

    /**
     * 查询用户在应用范围内的购买情况
     *
     * @param callback 回调
     */
    public static void queryPurchasesAsync(@NonNull ProductType productType, @Nullable LDCallback<List<Purchase>> callback) {
        payHandler.queryPurchasesAsync(productType, callback);
    }

    /**
     * 修复用户订单
     *
     * @param callback 回调
     */
    public static void repairOrder(@NonNull ProductType productType, @Nullable LDCallback<List<Purchase>> callback) {
        // Shares the List<Purchase> callback type with queryPurchasesAsync; what repairing does is
        // decided inside the handler.
        payHandler.repairOrder(productType, callback);
    }

}

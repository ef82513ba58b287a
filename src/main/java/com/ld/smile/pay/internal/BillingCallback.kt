/*
 * Lets a listener override only the results or payment steps it needs. LDGooglePayHandler's
 * StateDispatcher forwards payment steps to these methods, and its query methods pass one-method
 * objects of this type to the helper.
 */
package com.ld.smile.pay.internal

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.ProductType

/** Hears the billing results and the steps of each payment; every method does nothing by default. */
interface BillingCallback {
    /**
     * productDetailsList is non-null here, while the sku and history lists may be null; answer
     * passes either kind through unchanged.
     */
    fun onProductDetailsResult(billingResult: BillingResult, productTypes: ProductType, productDetailsList: List<ProductDetails>) {}
    fun onSkuDetailsResult(billingResult: BillingResult, productTypes: ProductType, skuDetailsList: List<SkuDetails>?) {}
    fun onInAppMessageResult(inAppMessageResult: InAppMessageResult) {}
    fun onPurchaseHistoryResult(billingResult: BillingResult, purchaseHistoryList: List<PurchaseHistoryRecord>?) {}
    fun onPurchasesResult(result: BillingResult, productTypes: ProductType, purchases: List<Purchase>) {}
    fun onConnectionChecked(e: LDException?) {}
    fun onReleased() {}
    /**
     * StateDispatcher calls this from onPayError, and only when the LDPayInfo is not null.
     */
    fun onPayRequest(payInfo: LDPayInfo, error: LDException?) {}
    fun onPayCallback(payInfo: LDPayInfo?, purchase: Purchase?, exception: LDException?) {}
    fun onPayNotify(payInfo: LDPayInfo, purchase: Purchase, notifyInfo: LDNotifyInfo?, exception: LDException?) {}
    fun onRepairOrder(storeInfo: LDSaveInfo) {}
    /**
     * Reached through StateDispatcher.onRepairNotifyResult; the notice and the error are both
     * nullable.
     */
    fun onRepairNotify(storeInfo: LDSaveInfo, notifyInfo: LDNotifyInfo?, exception: LDException?) {}
}

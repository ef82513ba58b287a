/*
 * Builds Android Bundles of payment tracking fields for each stage of a purchase: order request,
 * pre-pay checkout, billing result, server verification, reissue of a stored order and server
 * re-upload of a stored order. Each public builder maps its inputs onto the private buildBundle,
 * and all but the reissue builder then add a stage-specific success flag that is true when no
 * error was passed. buildBundle reads the user ids kept by setUserIds, so those ids must be set
 * before a builder runs, or the bundle carries whichever ids were set last.
 */
package com.ld.smile.pay.event

import android.os.Bundle
import androidx.core.os.bundleOf
import com.android.billingclient.api.Purchase
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayEvent
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDSaveInfo

abstract class PayTrackBase {
    /**
     * Written under app_uid in every bundle, as an empty string while null.
     */
    private var appUserId: String? = null
    /**
     * Written under platform_uid only when non-null, so setting it to null drops the key.
     */
    private var platformUserId: String? = null

    fun setUserIds(appUserId: String?, platformUserId: String?) {
        this.appUserId = appUserId
        this.platformUserId = platformUserId
    }

    /**
     * 校验请求响应数据（创建订单）
     */
    fun buildRequestBundle(payInfo: LDPayInfo, error: LDException?): Bundle {
        // At the request stage, quantity is fixed at 1 and no purchase token or remark exists yet.
        // A missing appProductId becomes an empty string, so app_goods_id is still written.
        val bundle = buildBundle(
            payInfo.appProductId ?: "",
            payInfo.platformProductId,
            payInfo.appOrderId,
            payInfo.orderId,
            1,
            payInfo.productId,
            payInfo.basePlanId,
            null,
            error?.code,
            error?.message,
            null
        )
        bundle.putBoolean("request_success", error == null)
        return bundle
    }

    /**
     * 支付前校验事件监听
     * @param event 事件
     * @return 结果
     */
    fun buildEventBundle(event: LDPayEvent): Bundle {
        // The detail joins message and cause. For example, message "timeout" with a cause gives
        // "timeout: " followed by the cause's string. A null message writes no detail, even when a
        // cause exists.
        val bundle = buildBundle(
            event.appGoodsId,
            event.platformGoodsId,
            event.appOrderId,
            event.platformOrderId,
            event.goodsQuality,
            null,
            null,
            null,
            event.error?.code,
            event.error?.message?.let {
                if (event.error?.cause != null) {
                    it + ": " + event.error?.cause.toString()
                } else it
            },
            event.remark
        )
        bundle.putBoolean("checkout_success", event.error == null)
        return bundle
    }

    /**
     * 支付结果回调
     * @param payInfo 支付参数
     * @param purchase 支付响应结果
     * @param exception 异常
     */
    fun buildCallbackBundle(
        payInfo: LDPayInfo?,
        purchase: Purchase?,
        exception: LDException?
    ): Bundle {
        // Quantity falls back to 1 when there is no purchase. Only the first product of the
        // purchase is reported, and the purchase token becomes transaction_id. Unlike the checkout
        // and notify builders, the cause is not appended to the detail.
        val bundle = buildBundle(
            payInfo?.appProductId ?: "",
            payInfo?.platformProductId,
            payInfo?.appOrderId,
            payInfo?.orderId,
            purchase?.quantity ?: 1,
            if (purchase == null || purchase.products.isEmpty()) {
                null
            } else {
                purchase.products[0]
            },
            payInfo?.basePlanId,
            purchase?.purchaseToken,
            exception?.code,
            exception?.message,
            null
        )
        bundle.putBoolean("pay_success", exception == null)
        return bundle
    }

    /**
     * 服务端支付信息校验
     * @param payInfo 支付参数
     * @param purchase 支付结果
     * @param notifyInfo 服务器格式化支付数据
     * @param exception 异常
     */
    fun buildNotifyBundle(
        payInfo: LDPayInfo?,
        purchase: Purchase?,
        notifyInfo: LDNotifyInfo?,
        exception: LDException?
    ): Bundle {
        // The server's notifyInfo goes into remark only on failure, and only when it is non-null,
        // so a successful verification carries no remark.
        val bundle = buildBundle(
            payInfo?.appProductId ?: "",
            payInfo?.platformProductId,
            payInfo?.appOrderId,
            payInfo?.orderId,
            purchase?.quantity ?: 1,
            if (purchase == null || purchase.products.isEmpty()) {
                null
            } else {
                purchase.products[0]
            },
            payInfo?.basePlanId,
            purchase?.purchaseToken,
            exception?.code,
            exception?.message?.let {
                if (exception?.cause != null) {
                    it + ": " + exception.cause.toString()
                } else it
            },
            if (exception != null && notifyInfo != null) {
                notifyInfo.toString()
            } else {
                null
            }
        )
        bundle.putBoolean("notify_success", exception == null)
        return bundle
    }

    /**
     * 订单补单信息
     * @param storeInfo 保存支付结果
     */
    fun buildReissueBundle(storeInfo: LDSaveInfo): Bundle {
        // A reissue comes from a stored result alone, so no app-side goods or order ids are
        // written and no success flag is added.
        return buildBundle(
            null,
            null,
            null,
            storeInfo.orderId,
            1,
            storeInfo.productId,
            storeInfo.basePlanId,
            storeInfo.purchaseToken,
            null,
            null,
            null
        )
    }

    /**
     * 服务端支付信息补传
     * @param storeInfo 保存的支付结果
     * @param notifyInfo 服务端返回支付数据
     * @param exception 异常
     */
    fun buildRepairBundle(
        storeInfo: LDSaveInfo,
        notifyInfo: LDNotifyInfo?,
        exception: LDException?
    ): Bundle {
        // Mirrors buildNotifyBundle, but takes its fields from the stored record and has no
        // app-side ids. It writes the same notify_success key.
        val bundle = buildBundle(
            null,
            null,
            null,
            storeInfo.orderId,
            1,
            storeInfo.productId,
            storeInfo.basePlanId,
            storeInfo.purchaseToken,
            exception?.code,
            exception?.message?.let {
                if (exception?.cause != null) {
                    it + ": " + exception.cause.toString()
                } else it
            },
            if (exception != null && notifyInfo != null) {
                notifyInfo.toString()
            } else {
                null
            }

        )
        bundle.putBoolean("notify_success", exception == null)
        return bundle
    }

    /**
     * The parameter names differ from the keys they fill: cpsOrderId goes to platform_order_id and
     * transactionId to transaction_id. Each optional value is left out of the bundle when null
     * rather than stored as null.
     */
    private fun buildBundle(
        appGoodsId: String?,
        platformProductId: String?,
        appOrderId: String?,
        cpsOrderId: String?,
        quantity: Int?,
        ipaGoodsId: String?,
        ipaBasePlanId: String?,
        transactionId: String?,
        failureReasonsCode: Int?,
        failureReasonsDetail: String?,
        remark: String?
    ): Bundle {
        // These five keys are present in every bundle, and a null quantity is reported as 1.
        val bundle = bundleOf(
            "app_uid" to (appUserId ?: ""),
            "goods_quantity" to (quantity ?: 1),
            "pay_channel" to "GOOGLEPAY",
            "pay_type" to "130",
            "pay_sdk_version" to "1.1.2"
        )
        platformUserId?.let {
            bundle.putString("platform_uid", it)
        }
        appGoodsId?.let {
            bundle.putString("app_goods_id", it)
        }
        platformProductId?.let {
            bundle.putString("platform_goods_id", it)
        }
        appOrderId?.let {
            bundle.putString("app_order_id", it)
        }
        cpsOrderId?.let {
            bundle.putString("platform_order_id", it)
        }
        ipaGoodsId?.let {
            bundle.putString("ipa_goods_id", it)
        }
        ipaBasePlanId?.let {
            bundle.putString("ipa_base_plan_id", it)
        }
        transactionId?.let {
            bundle.putString("transaction_id", it)
        }
        failureReasonsCode?.let {
            bundle.putInt("failure_reasons_code", it)
        }
        failureReasonsDetail?.let {
            bundle.putString("failure_reasons_detail", it)
        }
        remark?.let {
            bundle.putString("remark", it)
        }
        return bundle
    }


}

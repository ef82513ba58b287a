package com.ld.smile.pay

/** The pay channels: Google Play billing, or none (a payment that only logs). */
enum class PayType(val code: Int) {
    GOOGLE(1), NONE(0)
}

/**
 * Play product types: value is the billing library's product type, code is what a saved order
 * (LDSaveInfo.productType) keeps.
 */
enum class ProductType(val value: String, val code: Int) {
    INAPP_CONSUME("inapp", 1), INAPP_NON_CONSUME("inapp", 2), SUBS("subs", 3);

    companion object {
        @JvmStatic
        fun parse(code: Int?): ProductType? = values().firstOrNull { it.code == code }
    }
}

/** Answer codes of the pay centre's google-pay/notify that end its retries. */
enum class PayErrorCode(val code: Int) {
    ERROR_CODE_ALREADY_PAY(4001),
    ERROR_CODE_ORDER_ERROR(4002),
    ERROR_CODE_ORDER_STATUS_ERROR(4003),
    ERROR_CODE_SUBS_PARAM_ERROR(4004)
}

/** The pay SDK's version, sent with each purchase's account id. */
object LDPay {
    @JvmStatic
    fun getSdkVersion(): String = LDPayVersion.BUILD
}

/** Told when the Play billing connection is set up (error null) or fails, and when it drops. */
interface LDPayListener {
    fun onConnection(e: com.ld.smile.internal.LDException?)
    fun onDisconnected()
}

/*
 * Holds what one purchase needs: four required values set at construction, and optional fields
 * filled by the builders' chained setters. Each builder makes its LDPayInfo at construction and
 * copies productId into platformProductId. build() hands back that same object, so a setter called
 * after build still changes it, and two builds give one instance. Both subscription builders fix
 * productType to SUBS, and ProductSubsBuilder also sets the old purchase token and the replacement
 * mode.
 */
package com.ld.smile.pay

/**
 * What one payment needs. The builders set the fields for a consumable or one-off product
 * (DefaultBuilder) and for subscriptions (OneProductSubsBuilder, ProductSubsBuilder).
 */
class LDPayInfo(
    @JvmField var userId: String,
    @JvmField var orderId: String,
    @JvmField var productId: String,
    @JvmField var productType: ProductType
) {
    @JvmField var platformUserId: String? = null
    @JvmField var basePlanId: String? = null
    /**
     * Both flags default to true, and a builder leaves them true unless it is told otherwise.
     */
    @JvmField var callNotify: Boolean = true
    @JvmField var useQueryProductDetails: Boolean = true
    /**
     * The old token and the replacement mode stay null unless ProductSubsBuilder, or the setters
     * below, set them.
     */
    @JvmField var oldPurchaseToken: String? = null
    @JvmField var replacementMode: Int? = null
    @JvmField var externalTransactionId: String? = null
    @JvmField var amount: String? = null
    @JvmField var payCurrency: String? = null
    @JvmField var appProductId: String? = null
    @JvmField var platformProductId: String? = null
    @JvmField var appOrderId: String? = null

    /**
     * These setters return this, so they chain on an info that has already been built.
     */
    fun setOldPurchaseToken(token: String?) = apply { oldPurchaseToken = token }
    fun setReplacementMode(mode: Int?) = apply { replacementMode = mode }

    /**
     * Leaves out the amount, the currency, the old token and the app and platform ids.
     */
    override fun toString() = "LDPayInfo(userId=$userId, orderId=$orderId, productId=$productId, " +
            "productType=$productType, basePlanId=$basePlanId, callNotify=$callNotify)"

    open class DefaultBuilder(userId: String, orderId: String, productId: String, productType: ProductType) {
        /**
         * platformProductId starts equal to productId, and no builder setter changes it
         * afterwards.
         */
        protected val info = LDPayInfo(userId, orderId, productId, productType).apply { platformProductId = productId }

        fun setUseQueryProductDetails(use: Boolean) = apply { info.useQueryProductDetails = use }
        fun setPlatformUserId(id: String?) = apply { info.platformUserId = id }
        fun setAppProductId(id: String?) = apply { info.appProductId = id }
        fun setAppOrderId(id: String?) = apply { info.appOrderId = id }
        fun setBasePlanId(id: String?) = apply { info.basePlanId = id }
        fun setCallNotify(call: Boolean) = apply { info.callNotify = call }
        /**
         * Sets amount and currency together, so passing null for one of them clears that field.
         */
        fun setAmount(amount: String?, currency: String?) = apply { info.amount = amount; info.payCurrency = currency }
        fun build(): LDPayInfo = info
    }

    /** A subscription to one product, on the plan that setBasePlanId names. */
    class OneProductSubsBuilder(userId: String, orderId: String, productId: String) :
        DefaultBuilder(userId, orderId, productId, ProductType.SUBS)

    /** A subscription that may replace another (setOldPurchaseToken, setReplacementMode). */
    class ProductSubsBuilder(userId: String, orderId: String, productId: String) :
        DefaultBuilder(userId, orderId, productId, ProductType.SUBS) {
        fun setOldPurchaseToken(token: String?) = apply { info.oldPurchaseToken = token }
        fun setReplacementMode(mode: Int?) = apply { info.replacementMode = mode }
    }
}

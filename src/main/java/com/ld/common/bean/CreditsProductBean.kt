package com.ld.common.bean

data class CreditsProductBean(
    val amount: Long,
    val cornerMark: String?,
    val otherProductId: String,
    val pointsCount: Int,
    val pointsProductId: Int,
    val productName: String,
) {
    // Falls back to the amount (in cents) formatted as dollars when no price text is set
    var formattedPrice: String? = ""
        get() = if (field.isNullOrBlank()) {
            // Amount 1999 gives "$19.99"; the default locale may render the decimal as a comma.
            String.format("\$%.2f", amount / 100.0f)
        } else field

    var isCheck = false
}

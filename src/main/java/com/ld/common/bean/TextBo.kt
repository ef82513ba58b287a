/*
 * Holds a sub-page's text content in two parallel sections, discount and original price, each with
 * content text, a product id and an optional ProdBo.
 */
package com.ld.common.bean

data class TextBo(
    val textId: Int,
    val subPageId: Int,
    val discount: String,
    val discountContent: String,
    val discountProductId: Int,
    val discountProdBo: ProdBo?,
    val discountTitle: String,
    val interestContents: List<String>,
    val originalPriceContent: String,
    val originalPriceProdBo: ProdBo?,
    val originalPriceProductId: Int,
    val textType: Int
)

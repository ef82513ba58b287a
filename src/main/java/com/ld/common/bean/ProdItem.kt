/*
 * Wraps a ProdBo with an optional related ProdBo, plus mutable selection state and hour, minute
 * and second text.
 */
package com.ld.common.bean

data class ProdItem(
    val isSelect: Int,
    val prodBo: ProdBo,
    val relateProdBo: ProdBo?,
) {
    var isChecked: Boolean = false
    var hours: String? = "0"
    var minute: String? = "0"
    var second: String? = "0"
}

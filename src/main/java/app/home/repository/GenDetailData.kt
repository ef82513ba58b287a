/*
 * Holds one state of a paged MaterialGenBean list with its loading flags; the list itself is
 * private and read through getItems.
 */
package app.home.repository

import com.ld.common.bean.MaterialGenBean

data class GenDetailData(
    val request:Boolean = false,
    val isFirst: Boolean = true,
    val refresh: Boolean = false,
    val noMore: Boolean = false,
    private val data: List<MaterialGenBean> = arrayListOf()
){
    fun getItems(): List<MaterialGenBean> {
        return data
    }
}

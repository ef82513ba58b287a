/*
 * Template paging state; loading defaults to true until the first response arrives.
 */
package home

import com.ld.common.bean.MaterialBean

data class TemplateData(
    val templates: List<MaterialBean> = ArrayList(),
    val noMoreData: Boolean = false,
    val refresh: Boolean = false,
    val loading: Boolean = true,
    val requestCount: Int = 0,
)

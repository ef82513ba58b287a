/*
 * Immutable home-screen state of list items, tabs and paging flags; loading has no default.
 */
package home

import com.obroto.main.entity.TopTabData

data class HomeSubject(
    val data: List<Any> = ArrayList(),
    val topTabData: List<TopTabData> = emptyList(),
    val noMore: Boolean = false,
    val loading: Boolean,
    val isRefresh: Boolean = true,
    val requestCount: Int = 0,
)

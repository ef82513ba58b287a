package trend

import com.ld.common.bean.NoticeBos

/**
 * Generation notices on the Trend tab: the first three (`headNotices`), the ones shown
 * (`visibleNotices`), whether the list is expanded and whether there is more to expand.
 */
data class NoticeState(
    val isExpanded: Boolean = false,
    val headNotices: List<NoticeBos> = emptyList(),
    val visibleNotices: List<NoticeBos> = emptyList(),
    val hasMore: Boolean = false
)

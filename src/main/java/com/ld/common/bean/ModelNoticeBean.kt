package com.ld.common.bean

/**
 * The home screen's generation notices.
 */
data class ModelNoticeBean(
    val homeNoticeBos: List<NoticeBos>
)

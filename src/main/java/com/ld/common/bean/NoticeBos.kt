package com.ld.common.bean

/**
 * Every field is non-null, and noticeId is the only text identifier.
 */
data class NoticeBos(
    val noticeId: String,   //消息id
    val expectFinishTime: Long,   //预计生成完成时间
    val expireSec: Long,   //过期时间
    val expectFinishSec: Long,   //预计生成完成时间
    val msgUrl: String,   //消息通知内容
    val status: Int,   //消息状态
    val type: Int,   //消息来源
)

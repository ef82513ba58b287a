package com.ld.common.bean

/**
 * The server's answer to an STS request; null credentials mean none were granted.
 */
data class AliYunStsResult(
    val aliyunStsBo: AliYunStsBo?
)

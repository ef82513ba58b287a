package com.ld.common.bean

/**
 * The state of one generation: its id, status and, once finished, its output.
 */
data class InferResultBean(
    val id: Int,
    val status: Int,
    val outputObj: OutputObj?
)

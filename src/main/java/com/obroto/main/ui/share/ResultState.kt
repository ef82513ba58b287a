/*
 * Models a generation result as idle, cancelled, failed, needing an ad of a given type, or
 * carrying material data.
 */
package com.obroto.main.ui.share

import com.ld.common.bean.MaterialGenBean

sealed interface ResultState {
    object Idle : ResultState

    object Cancelled : ResultState

    object Failure : ResultState

    data class WatchAd(val type: String) : ResultState

    data class InferResult(val data: MaterialGenBean? = null) : ResultState
}

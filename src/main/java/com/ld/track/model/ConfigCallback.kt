/*
 * Adapts a ResultListener to the ResultCallback type that the network call expects, passing data
 * and response through unchanged and dropping them when the listener is null.
 */
package com.ld.track.model

import com.ld.track.LDEventConfig
import com.ld.track.network.ApiResponse2
import com.ld.track.network.ResultCallback
import com.ld.track.network.ResultListener

internal class ConfigCallback(private val callback: ResultListener<List<LDEventConfig>>?) : ResultCallback<List<LDEventConfig>>() {
    override fun onResult(data: List<LDEventConfig>?, response: ApiResponse2?) {
        callback?.onResult(data, response)
    }
}

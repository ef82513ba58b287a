// Stand-in for the push SDK's settings (TPNS, not served): keeps the flags it is given.
package com.tencent.android.tpush

import android.content.Context

object XGPushConfig {
    var debug = false
        private set
    var otherPush = false
        private set

    @JvmStatic
    fun enableDebug(context: Context, enabled: Boolean) {
        debug = enabled
    }

    @JvmStatic
    fun enableOtherPush(context: Context, enabled: Boolean) {
        otherPush = enabled
    }
}

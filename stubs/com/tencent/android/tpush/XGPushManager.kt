// Stand-in for the push SDK's manager (TPNS, served by no registry here). This device has no push
// service: registration and account calls answer failure through their callbacks.
package com.tencent.android.tpush

import android.content.Context

object XGPushManager {
    const val NO_SERVICE = -1

    enum class AccountType(val value: Int) { UNKNOWN(0), CUSTOM(1), IMEI(2) }

    class AccountInfo(val accountType: Int, val account: String)

    @JvmStatic
    fun registerPush(context: Context, callback: XGIOperateCallback) = fail(callback)

    @JvmStatic
    fun unregisterPush(context: Context, callback: XGIOperateCallback) = fail(callback)

    @JvmStatic
    fun upsertAccounts(context: Context, accounts: List<AccountInfo>, callback: XGIOperateCallback) = fail(callback)

    @JvmStatic
    fun delAccounts(context: Context, accountTypes: Set<Int>, callback: XGIOperateCallback) = fail(callback)

    private fun fail(callback: XGIOperateCallback) = callback.onFail("", NO_SERVICE, "no push service on this device")
}

/*
 * Wraps the push SDK behind PushService: initPush configures and registers the device,
 * upsertAccount binds a user id, and delAccounts and unregisterPush remove account bindings and
 * the registration. initPush uses the given context or falls back to the application, the other
 * calls always use the application, and each call passes a callback that only logs or reports the
 * result.
 */
package app.push

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

object PushManager : PushService {
    override fun delAccounts() {
        val callback = DelAccountsCallback()
        // Both custom and IMEI account types go in one set, so a single call removes bindings of
        // both kinds.
        val accounts: MutableSet<Int> = HashSet()
        accounts.add(XGPushManager.AccountType.CUSTOM.value)
        accounts.add(XGPushManager.AccountType.IMEI.value)
        XGPushManager.delAccounts(Utils.getApp(), accounts, callback)
    }

    override fun upsertAccount(userId: String) {
        val accountInfo =
            XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.value, userId)
        XGPushManager.upsertAccounts(
            Utils.getApp(),
            listOf(accountInfo),
            UpsertCallback()
        )
    }

    override fun unregisterPush() {
        XGPushManager.unregisterPush(Utils.getApp(), UnregisterCallback())
    }

    fun initPush(context: Context?) {
        val ctx = context ?: Utils.getApp()
        XGPushConfig.enableDebug(ctx, false)
        // Turns on other push channels besides the SDK's own before the device registers.
        XGPushConfig.enableOtherPush(ctx, true)
        XGPushManager.registerPush(ctx, RegisterCallback())
    }
}

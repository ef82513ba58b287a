// Stand-in for the push SDK's manager (TPNS, served by no registry here), in memory: registering
// hands back a device token, accounts are kept per type, and a message the push service sends
// (deliverTextMessage / deliverNotification, the server's side) reaches the app's receiver.
package com.tencent.android.tpush

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.UUID

object XGPushManager {
    enum class AccountType(val value: Int) { UNKNOWN(0), CUSTOM(1), IMEI(2) }

    class AccountInfo(val accountType: Int, val account: String)

    private const val CHANNEL = "xg_push"

    /** The device token while registered, else null. */
    var token: String? = null
        private set

    /** The bound accounts by type. */
    val accounts = mutableMapOf<Int, String>()

    @JvmStatic
    fun registerPush(context: Context, callback: XGIOperateCallback) {
        val t = token ?: UUID.randomUUID().toString().replace("-", "").also { token = it }
        callback.onSuccess(t, 0)
    }

    @JvmStatic
    fun unregisterPush(context: Context, callback: XGIOperateCallback) {
        token = null
        accounts.clear()
        callback.onSuccess("", 0)
    }

    @JvmStatic
    fun upsertAccounts(context: Context, accounts: List<AccountInfo>, callback: XGIOperateCallback) {
        if (token == null) return callback.onFail("", NOT_REGISTERED, "push not registered")
        accounts.forEach { this.accounts[it.accountType] = it.account }
        callback.onSuccess("", 0)
    }

    @JvmStatic
    fun delAccounts(context: Context, accountTypes: Set<Int>, callback: XGIOperateCallback) {
        accountTypes.forEach { accounts.remove(it) }
        callback.onSuccess("", 0)
    }

    /** A pass-through message arrives: the app's receiver gets onTextMessage. */
    fun deliverTextMessage(context: Context, title: String, content: String, customContent: String = "") =
        context.sendBroadcast(XGPushBaseReceiver.intent(context, XGPushBaseReceiver.ACTION_MESSAGE, title, content, customContent, null))

    /**
     * A notification arrives and shows; a tap reports the click to the app's receiver, which then
     * opens [intentUri] (the message's "open a page" action) in the app.
     */
    fun deliverNotification(context: Context, title: String, content: String, intentUri: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        val id = (System.nanoTime() and 0xfffffff).toInt()
        val click = XGPushBaseReceiver.intent(context, XGPushBaseReceiver.ACTION_CLICK, title, content, "", intentUri)
        manager.notify(id, NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title).setContentText(content).setAutoCancel(true)
            .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_IMMUTABLE))
            .build())
        context.sendBroadcast(XGPushBaseReceiver.intent(context, XGPushBaseReceiver.ACTION_SHOWN, title, content, "", intentUri))
    }

    private const val NOT_REGISTERED = -1
}

/*
 * Routes payments and Play queries through one GooglePayHelper, with each call held behind a
 * shared connection step. whenConnected creates the helper's client once, then either runs the
 * task at once when ready or queues it, starting at most one connect. The connection object drains
 * that queue with the result. Query methods wrap their helper call in a one-method BillingCallback
 * and turn its BillingResult into an LDCallback answer through answer. Payment steps go from the
 * helper into StateDispatcher, which passes them to the static callbacks list, while connection
 * changes go to the static listeners list.
 */
package com.ld.smile.pay.internal

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayCallback
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDPayListener
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.ProductType
import com.ld.smile.pay.event.PayTracker
import com.ld.smile.pay.validation.PayValidator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs Play billing for LDGooglePay: one GooglePayHelper over one BillingClient. Each call waits
 * for the connection (started on init or on the first call); a failed connection answers the
 * call with its error. Each payment step is told to the BillingCallbacks (PayTracker) and the
 * connection to the LDPayListeners.
 */
class LDGooglePayHandler {

    /**
     * The steps the helper reports for a payment. StateDispatcher is the object handed to the
     * helper, and it forwards onPurchasesUpdated and onLaunchResult to no one.
     */
    interface PayStateListener : BillingCallback {
        fun onPayError(info: LDPayInfo?, e: LDException?)
        fun onPurchaseError(info: LDPayInfo?, purchase: Purchase?, e: LDException?)
        fun onRepairNotifyResult(info: LDSaveInfo, data: LDNotifyInfo?, e: LDException?)
        fun onPurchasesUpdated(info: LDPayInfo?, purchases: List<Purchase>?, e: LDException?)
        fun onLaunchResult(info: LDPayInfo, details: Any?, e: LDException?)
    }

    /**
     * One object carries both the connection events and the billing callbacks; the connection
     * object below overrides only onConnection and onDisconnected.
     */
    interface ConnectionListener : LDPayListener, BillingCallback
    /**
     * These add no methods of their own; showInAppMessage and queryPurchaseHistoryAsync pass
     * anonymous objects of these types.
     */
    interface InAppMessageListener : BillingCallback
    interface PurchaseHistoryListener : BillingCallback

    /**
     * Every payment step the helper reports reaches the shared callbacks list through this
     * StateDispatcher.
     */
    private val helper = GooglePayHelper(StateDispatcher())
    /**
     * The application context the client was made with; once it is non-null, initClient is never
     * called again.
     */
    private var client: Context? = null
    /**
     * True only after a connection with no error, and only until a disconnect or a failed connect.
     */
    private var ready = false
    /**
     * Stops a second connect from starting while one is still under way.
     */
    private var connecting = false
    /**
     * Tasks waiting for the connect in progress; each one is run once with its result.
     */
    private val pending = mutableListOf<(LDException?) -> Unit>()

    private val connection = object : ConnectionListener {
        override fun onConnection(e: LDException?) {
            ready = e == null
            connecting = false
            // The queue is copied and cleared before the tasks run, and ready is already set. On
            // success, a task that calls whenConnected again runs at once. On failure, the same
            // call is queued anew and, since connecting is false, it starts a new connect.
            val tasks = pending.toList()
            pending.clear()
            tasks.forEach { it(e) }
            // Tasks hear the result before the registered listeners do.
            listeners.forEach { it.onConnection(e) }
        }

        override fun onDisconnected() {
            // Queued tasks are kept; the next whenConnected call starts a new connect, and they
            // run on its result.
            ready = false
            connecting = false
            listeners.forEach { it.onDisconnected() }
        }
    }

    /**
     * callback gets true with a null error once connected, or false with the connection error.
     */
    fun init(context: Context, callback: LDCallback<Boolean>?) {
        whenConnected(context) { e -> callback?.done(e == null, e) }
        // Orders whose notice failed before go to the pay centre again; that needs no billing.
        helper.queryCacheOrders()
    }

    private fun whenConnected(context: Context?, task: (LDException?) -> Unit) {
        if (client == null) {
            // A null context, as most queries pass, falls back to LDSdk.app; a non-null one gives
            // only its application context, so no activity is kept.
            val app = context?.applicationContext ?: LDSdk.app
            helper.initClient(app)
            client = app
        }
        // Already connected: the task runs now, on the caller's thread, with no error.
        if (ready) return task(null)
        pending += task
        // Example: three queries made before the connect finishes queue three tasks but call
        // helper.connect only once; all three run when onConnection fires.
        if (!connecting) {
            connecting = true
            helper.connect(connection)
        }
    }

    fun startPay(activity: ComponentActivity, info: LDPayInfo, callback: LDPayCallback) {
        // When the check returns false, this returns at once without starting or waiting for a
        // connection.
        if (!PayValidator.checkGoogleAvailable(activity, callback)) return
        whenConnected(activity) { e ->
            if (e != null) callback.onError(e) else helper.startPay(activity, info, callback)
        }
    }

    fun release() = helper.release()

    /**
     * A connection error goes straight to callback with null data; otherwise the helper's result
     * goes through answer. The ?: Unit keeps the lambda's value Unit when callback is null.
     */
    fun queryProductDetails(type: ProductType, products: List<String>, callback: LDCallback<List<ProductDetails>>?) =
        whenConnected(null) { e ->
            if (e != null) return@whenConnected callback?.done(null, e) ?: Unit
            helper.queryProductDetails(type, products, object : BillingCallback {
                override fun onProductDetailsResult(billingResult: BillingResult, productTypes: ProductType, productDetailsList: List<ProductDetails>) =
                    answer(billingResult, productDetailsList, callback)
            })
        }

    fun querySkuDetails(type: ProductType, products: List<String>, callback: LDCallback<List<SkuDetails>>?) =
        whenConnected(null) { e ->
            if (e != null) return@whenConnected callback?.done(null, e) ?: Unit
            helper.querySkuDetails(type, products, object : BillingCallback {
                override fun onSkuDetailsResult(billingResult: BillingResult, productTypes: ProductType, skuDetailsList: List<SkuDetails>?) =
                    answer(billingResult, skuDetailsList, callback)
            })
        }

    fun queryPurchaseHistoryAsync(type: ProductType, callback: LDCallback<List<PurchaseHistoryRecord>>?) =
        whenConnected(null) { e ->
            if (e != null) return@whenConnected callback?.done(null, e) ?: Unit
            helper.queryPurchaseHistory(type, object : PurchaseHistoryListener {
                override fun onPurchaseHistoryResult(billingResult: BillingResult, purchaseHistoryList: List<PurchaseHistoryRecord>?) =
                    answer(billingResult, purchaseHistoryList, callback)
            })
        }

    /**
     * Unlike the other queries, this passes the activity, so on a first call the client's context
     * comes from that activity's application.
     */
    fun showInAppMessage(activity: Activity, callback: LDCallback<String>?) =
        whenConnected(activity) { e ->
            if (e != null) return@whenConnected callback?.done(null, e) ?: Unit
            helper.showInAppMessage(activity, object : InAppMessageListener {
                override fun onInAppMessageResult(inAppMessageResult: InAppMessageResult) {
                    // Answers with the result's purchase token and never with an error; only a
                    // failed connection reaches callback as an error.
                    callback?.done(inAppMessageResult.purchaseToken, null)
                }
            })
        }

    fun queryPurchasesAsync(type: ProductType, callback: LDCallback<List<Purchase>>?) =
        whenConnected(null) { e ->
            if (e != null) return@whenConnected callback?.done(null, e) ?: Unit
            helper.queryPurchases(type, object : BillingCallback {
                override fun onPurchasesResult(result: BillingResult, productTypes: ProductType, purchases: List<Purchase>) =
                    answer(result, purchases, callback)
            })
        }

    fun repairOrder(type: ProductType, callback: LDCallback<List<Purchase>>?) =
        whenConnected(null) { e ->
            if (e != null) callback?.done(null, e) else helper.repairOrders(type, callback)
        }

    /**
     * Only BillingResponseCode.OK yields data. Any other code, such as a user cancel, gives null
     * data and an LDException built from the code and the billing library's debug message.
     */
    private fun <T> answer(result: BillingResult, data: T?, callback: LDCallback<T>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) callback?.done(data, null)
        else callback?.done(null, LDException(result.responseCode, result.debugMessage))
    }

    /** Hands each payment step on to the registered BillingCallbacks. */
    private class StateDispatcher : PayStateListener {
        override fun onPayError(info: LDPayInfo?, e: LDException?) {
            // A step with no LDPayInfo is dropped, because onPayRequest needs a non-null one.
            info?.let { callbacks.forEach { c -> c.onPayRequest(it, e) } }
        }

        override fun onPurchaseError(info: LDPayInfo?, purchase: Purchase?, e: LDException?) =
            callbacks.forEach { it.onPayCallback(info, purchase, e) }

        override fun onPayNotify(payInfo: LDPayInfo, purchase: Purchase, notifyInfo: LDNotifyInfo?, exception: LDException?) =
            callbacks.forEach { it.onPayNotify(payInfo, purchase, notifyInfo, exception) }

        override fun onRepairOrder(storeInfo: LDSaveInfo) = callbacks.forEach { it.onRepairOrder(storeInfo) }

        override fun onRepairNotifyResult(info: LDSaveInfo, data: LDNotifyInfo?, e: LDException?) =
            callbacks.forEach { it.onRepairNotify(info, data, e) }

        /**
         * These two steps reach no callback.
         */
        override fun onPurchasesUpdated(info: LDPayInfo?, purchases: List<Purchase>?, e: LDException?) {}

        override fun onLaunchResult(info: LDPayInfo, details: Any?, e: LDException?) {}
    }

    companion object {
        /**
         * addIfAbsent keeps a listener from being told twice. The copy-on-write list lets forEach
         * run while listeners are added or removed.
         */
        private val listeners = CopyOnWriteArrayList<LDPayListener>()

        /** Pay analytics hear every payment. */
        private val callbacks = CopyOnWriteArrayList<BillingCallback>(listOf(PayTracker()))

        @Volatile
        private var instance: LDGooglePayHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LDGooglePayHandler = instance ?: LDGooglePayHandler().also { instance = it }

        @JvmStatic
        fun addListener(listener: LDPayListener) {
            listeners.addIfAbsent(listener)
        }

        @JvmStatic
        fun removeListener(listener: LDPayListener) {
            listeners.remove(listener)
        }
    }
}

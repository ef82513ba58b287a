/*
 * Holds the SDK's process-wide state: the application, the session id, a shared cached thread pool
 * and the base-server API model. init posts channel and device fields to the base service. A
 * non-empty sid is kept in memory, in the cache and through the config's storage action. Every
 * outcome calls back on the main thread. getSid prefers the memory copy and falls back to the
 * cache, which only exists once init has set the application.
 */
package com.ld.smile

import android.app.Application
import android.os.Bundle
import com.ld.smile.bean.InitBean
import com.ld.smile.cache.LDCache
import com.ld.smile.internal.LDApiCallback
import com.ld.smile.internal.LDException
import com.ld.smile.internal.LDInitCallback
import com.ld.smile.model.LDBaseService
import com.ld.smile.net.LDApiModel
import com.ld.smile.util.LDDeviceUtils
import com.ld.smile.util.LDLog
import com.ld.smile.util.LDUtil
import com.ld.smile.util.LogFileUtils
import com.ld.smile.util.runMain
import com.ld.smile.util.toRequestBody
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's entry: init keeps the application, starts the trackers and asks the base server
 * (sdk/initSdk) for this device's session id, which SID login needs. Set the config with
 * LDApi.setConfig first.
 */
object LDSdk {

    /**
     * Null until init; isInitialized and getApp both depend on it.
     */
    private var application: Application? = null

    /**
     * Written from the network callback thread and read from others.
     */
    @Volatile
    private var sid: String? = null

    /**
     * The pool is only created on the first getExecutor call.
     */
    private val sdkExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private val baseModel = object : LDApiModel<LDBaseService>() {
        override val apiClass = LDBaseService::class.java
    }

    @JvmStatic
    @JvmOverloads
    fun init(app: Application, callback: LDInitCallback? = null) {
        // Activity watching is registered only on the first init; later calls just replace the
        // application.
        if (application == null) LDUtil.watchActivities(app)
        application = app
        LDApi.getInstance().initTrack(app)
        val body = mutableMapOf(
            "appId" to LDApi.getInstance().appId,
            "mainChannelId" to LDApi.getInstance().channelId,
            "subChannelId" to LDApi.getInstance().subChannelId,
            "phoneBrand" to LDDeviceUtils.brand,
            "phoneModel" to LDDeviceUtils.model,
            "languageCode" to LDDeviceUtils.currentLocal,
            "timeZone" to LDDeviceUtils.timeZone,
            "mid" to LDDeviceUtils.getDeviceId()
        )
        // subAppId is sent only when it is configured.
        LDApi.getInstance().subAppId?.let { body["subAppId"] = it }
        baseModel.loginApiService.initSdk(body.toRequestBody()).enqueue(object : LDApiCallback<InitBean>() {
            override fun done(o: Any?, e: LDException?) {
                val newSid = (o as InitBean?)?.sid
                // A null answer or an empty sid both count as failure.
                if (!newSid.isNullOrEmpty()) {
                    sid = newSid
                    // getSid reads this entry back with a Long.MAX_VALUE timeout, so it does not
                    // expire.
                    LDCache.getInstance()?.save(LDConst.KEY_SID, newSid)
                    LDApi.config?.storageSidAction?.invoke(newSid)
                } else {
                    LDLog.e("LDSdk -> init failed: $e")
                }
                // On failure, getSid() may still return a sid cached by an earlier run. A 200
                // answer with an empty sid reports a null error.
                runMain { callback?.onInitialized(getSid(), if (newSid.isNullOrEmpty()) e else null) }
            }
        })
    }

    @JvmStatic
    fun isInitialized() = application != null

    @JvmStatic
    fun getApp(): Application = application ?: throw LDException("Call LDSdk.init in Application first")

    /**
     * The same lookup as getApp, exposed to Java as requireApp; it throws before init.
     */
    @get:JvmName("requireApp")
    val app: Application get() = getApp()

    /** This device's session id: the one from the last init, else the one cached before. */
    @JvmStatic
    fun getSid(): String? = sid ?: LDCache.getInstance()?.load(LDConst.KEY_SID, Long.MAX_VALUE, String::class.java)

    @JvmStatic
    fun getExecutor(): ExecutorService = sdkExecutor

    /**
     * Passes an empty string as the second argument.
     */
    @JvmStatic
    fun trackEvent(eventName: String, params: Bundle) = LDApi.getInstance().trackEvent(eventName, "", params)

    /** Today's SDK log file, null when nothing was written. */
    @JvmStatic
    fun getLogFile(): File? = LogFileUtils.instance?.file?.takeIf { it.isFile }
}

package com.ld.smile

import android.content.Context
import android.os.Bundle
import com.ld.smile.cache.LDCache
import com.ld.smile.cache.LDFileCache
import com.ld.smile.internal.DefaultServiceAvailable
import com.ld.smile.internal.IServicesAvailable
import com.ld.smile.internal.LDException
import com.ld.smile.track.ITrack
import com.ld.smile.util.LDLog
import okhttp3.EventListener
import okhttp3.Interceptor

class LDApi private constructor() {


    /**
     * Read from config on every access; falls back to an empty list, so tracking calls do nothing
     * before setConfig.
     */
    private val tracks: List<ITrack>
        get() = config?.tracks ?: ArrayList()

    /**
     * Throws LDException when config is unset or has no app id, so config must be set before first
     * access.
     */
    val appId: String
        get() = config?.appId ?: throw LDException("Set by calling LDConfig.Builder().setAppId "
                + " in Application attachBaseContext()")

    val appSecretKey: String
        get() = config?.appSecretKey ?: throw LDException("Set by calling LDConfig.Builder().setAppSecretKey "
                + " in Application attachBaseContext()")


    fun usePurePwd(): Boolean = config?.usePurePwd == true

    /**
     * 请求接口的成功代码200
     */
    val successCode: Int
        get() = 200

    /**
     * 渠道号
     */
    val channelId: String
        get() = config?.channelId ?: throw LDException("Set by calling LDConfig.Builder().setChannelId"
                + " in Application")

    /**
     * 子渠道号
     */
    val subChannelId: String
        get() = config?.subChannelId ?: throw LDException("Set by calling LDConfig.Builder().setSubChannelId"
                + " in Application")

    val subAppId: String?
        get() = config?.subAppId


    val eventListener: EventListener?
        get() = config?.eventListener


    val debugLogEnable: Boolean
        /**
         * 是否输出log
         */
        get() = config?.debugLogEnabled == true


    val isTestMode: Boolean
        get() = config?.isTestMode == true


    /**
     * 缓存实现，未配置时使用LDFileCache
     */
    fun getLDCache(): LDCache = config?.ldCache ?: LDFileCache()

    /**
     * The user centre's address: the setting app.server.url when this machine sets one, else the
     * production or test host.
     */
    val baseHost: String
        get() = System.getProperty(LDConst.SERVER_URL_PROPERTY)
            ?: if (isTestMode) LDConst.DEFAULT_BASE_TEST_HOST else LDConst.DEFAULT_BASE_HOST

    val interceptors: List<Interceptor>?
        get() = config?.interceptors

    /**
     * 可以替换使用实现 IServicesAvailable
     */
    val servicesAvailable: IServicesAvailable
        get() = config?.servicesAvailable ?: DefaultServiceAvailable()


    val googleClientId: String
        /**
         * 获取GoogleClientId
         *
         * @return GoogleClientId
         */
        get() = config?.googleClientId ?: throw LDException("Set by calling LDConfig.Builder().setGoogleClientId "
                + " in Application attachBaseContext()")


    val lineChannelId: String
        get() = config?.lineChannelId ?: throw LDException("Set by calling LDConfig.Builder().setLineChannelId "
                + " in Application attachBaseContext()")



    /**
     * An init failure is discarded and stops the trackers after it from being initialised.
     */
    fun initTrack(context: Context) {
        runCatching {
            tracks.forEach {
                it.init(context)
            }
        }
    }

    /**
     * Each tracker gets tokenName or tokenCode depending on isTrackTokenName; if that key is
     * empty, the tracker is skipped. The first exception stops the remaining trackers and is only
     * logged.
     */
    fun trackEvent(tokenName: String, tokenCode: String, params: Bundle? = Bundle()) {
        LDLog.e("trackEvent-> tokenName: $tokenName , tokenCode = $tokenCode,tracks = ${tracks.size}")
        runCatching {
            tracks.forEach {
                if(it.isTrackTokenName() && tokenName.isNotEmpty()){
                    it.trackEvent(tokenName,params)
                }else if (!it.isTrackTokenName() && tokenCode.isNotEmpty()){
                    it.trackEvent(tokenCode,params)
                }
            }
        }.onFailure {
            LDLog.e("trackEvent fail: $it")
        }
    }

    /**
     * Same routing as trackEvent; amount and currency are passed through unchanged.
     */
    fun trackPayEvent(tokenName: String, tokenCode: String, amount: Double, currency: String?) {
        LDLog.e("trackPayEvent-> tokenName: $tokenName , tokenCode = $tokenCode,tracks = ${tracks.size}")
        runCatching {
                tracks.forEach {
                    if(it.isTrackTokenName() && tokenName.isNotEmpty()){
                        it.trackPayEvent(tokenName, amount, currency)
                    }else if (!it.isTrackTokenName() && tokenCode.isNotEmpty()){
                        it.trackPayEvent(tokenCode, amount, currency)
                    }
                }
        }.onFailure {
            LDLog.e("trackPayEvent fail: $it")
        }
    }

    companion object {
        @Volatile
        private lateinit var INSTANCE: LDApi

        @JvmStatic
        @Synchronized
        fun getInstance(): LDApi {
            // @Synchronized makes the check and the assignment one step, so only one instance is
            // ever created.
            if (!::INSTANCE.isInitialized) {
                INSTANCE = LDApi()
            }
            return INSTANCE
        }

        @get:JvmName("requireInstance")
        val instance: LDApi
            get() = getInstance()

        /**
         * Shared by all callers; the getters read it on each access, so a later setConfig changes
         * what the existing instance returns.
         */
        @JvmField
        var config: LDConfig? = null


        @JvmStatic
        fun setConfig(config: LDConfig) {
            Companion.config = config
        }
    }
}

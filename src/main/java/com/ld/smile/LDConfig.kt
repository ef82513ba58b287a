/*
 * Holds the SDK's settings: app and channel identifiers, login client ids, a cache, a
 * service-availability check, callbacks for account and token events, analytics tracks, and OkHttp
 * interceptors plus an event listener. Callers set values on the mutable Builder through chainable
 * setters. build() then hands the Builder to the LDConfig constructor, which reads each field once
 * into a read-only property. While that happens, tracks() appends an LDMiddleTrack to the track
 * list, so it sits after every track the caller added. Builder(config) goes the other way: it
 * seeds a new Builder from an existing config so that a changed copy can be built.
 */
package com.ld.smile

import com.ld.smile.bean.CoolingOffBean
import com.ld.smile.cache.LDCache
import com.ld.smile.internal.IServicesAvailable
import com.ld.smile.track.ITrack
import com.ld.smile.track.LDMiddleTrack
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.internal.toImmutableList

/**
 * Open so it can be subclassed. Each property is read from the builder only at construction, so
 * setter calls made on the Builder afterwards do not reach an already built config.
 */
open class LDConfig(
    builder: Builder
) {
    /**
     * Gives a config with every setting at its default: null ids and callbacks, false flags, no
     * interceptors, and a track list holding just the LDMiddleTrack.
     */
    constructor() : this(Builder())

    class Builder {
        internal var appId: String? = null
        internal var subAppId: String? = null
        internal var appSecretKey: String? = null
        internal var channelId: String? = null
        internal var subChannelId: String? = null
        internal var googleClientId: String? = null
        internal var lineChannelId: String? = null
        internal var ldCache: LDCache? = null
        // These flags start as false. Their setters take non-null Booleans, even though the type
        // allows null.
        internal var debugLogEnabled: Boolean? = false
        internal var isTestMode: Boolean? = false
        internal var usePurePwd: Boolean? = false
        // Private, unlike the other fields, so the config reads it only through tracks(), which
        // appends the LDMiddleTrack.
        private val tracks = mutableListOf<ITrack>()
        internal val interceptors = mutableListOf<Interceptor>()
        internal var servicesAvailable: IServicesAvailable? = null
        internal var eventListener: EventListener? = null

        // 账号解冻Action
        internal var accountUnfreezingAction: ((String) -> Unit)? = null

        // 账号冷静期Action
        internal var accountInCoolingOffPeriodAction: ((CoolingOffBean) -> Unit)? = null

        internal var storageSidAction: ((String) -> Unit)? = null

        // Token过期Action
        internal var tokenExpiredAction: (() -> Unit)? = null

        constructor()
        // Copies the identity, channel, cache, availability, listener, track and interceptor
        // settings. The LDMiddleTrack added when that config was built is left out, since
        // build() adds it again.
        constructor(config: LDConfig) : this() {
            appId = config.appId
            subAppId = config.subAppId
            appSecretKey = config.appSecretKey
            channelId = config.channelId
            subChannelId = config.subChannelId
            debugLogEnabled = config.debugLogEnabled
            isTestMode = config.isTestMode
            usePurePwd = config.usePurePwd
            accountUnfreezingAction = config.accountUnfreezingAction
            accountInCoolingOffPeriodAction = config.accountInCoolingOffPeriodAction
            storageSidAction = config.storageSidAction
            tokenExpiredAction = config.tokenExpiredAction
            googleClientId = config.googleClientId
            lineChannelId = config.lineChannelId
            ldCache = config.ldCache
            servicesAvailable = config.servicesAvailable
            // For example, a config built from tracks [A, B] holds [A, B, LDMiddleTrack]. This
            // copies [A, B], and the next build() again yields [A, B, LDMiddleTrack].
            tracks.addAll(config.tracks.dropLast(1))
            interceptors.addAll(config.interceptors)
            eventListener = config.eventListener
        }

        // Every setter returns this same Builder for chaining. Some use apply and others return
        // this explicitly, with the same effect.
        fun addInterceptor(interceptor: Interceptor): Builder = apply {
            interceptors.add(interceptor)
        }

        fun addTrack(track: ITrack) = apply {
            tracks.add(track)
        }

        // Appends the whole list in its order, with no check for duplicates, so a track added
        // twice is kept twice.
        fun addTrackGroup(list: List<ITrack>) = apply {
            tracks.addAll(list)
        }

        // Each call builds a new config from the current state, and each call appends another
        // LDMiddleTrack to this builder's list. So calling build() twice on one builder holding
        // [A] yields [A, LDMiddleTrack] and then [A, LDMiddleTrack, LDMiddleTrack].
        fun build(): LDConfig {
            return LDConfig(this)
        }

        fun eventListener(eventListener: EventListener): Builder {
            this.eventListener = eventListener
            return this
        }

        fun setAccountInCoolingOffPeriodAction(action: ((CoolingOffBean) -> Unit)?): Builder =
            apply {
                this.accountInCoolingOffPeriodAction = action
            }

        fun setAccountUnfreezingAction(action: ((String) -> Unit)?): Builder = apply {
            this.accountUnfreezingAction = action
        }

        fun setAppId(appId: String) = apply {
            this.appId = appId
        }

        fun setAppSecretKey(appSecretKey: String) = apply {
            this.appSecretKey = appSecretKey
        }

        fun setChannelId(channelId: String) = apply {
            this.channelId = channelId
        }

        fun setDebugLogEnabled(debugLogEnabled: Boolean): Builder {
            this.debugLogEnabled = debugLogEnabled
            return this
        }

        fun setGoogleClientId(googleClientId: String) = apply {
            this.googleClientId = googleClientId
        }

        fun setLDCache(ldCache: LDCache) = apply {
            this.ldCache = ldCache
        }

        fun setLineChannelId(lineChannelId: String) = apply {
            this.lineChannelId = lineChannelId
        }

        fun setServicesAvailable(servicesAvailable: IServicesAvailable): Builder {
            this.servicesAvailable = servicesAvailable
            return this
        }

        fun setStorageSidAction(action: ((String) -> Unit)?): Builder = apply {
            this.storageSidAction = action
        }

        fun setSubAppId(subAppId: String) = apply {
            this.subAppId = subAppId
        }

        fun setSubChannelId(subChannelId: String) = apply {
            this.subChannelId = subChannelId
        }

        fun setTestModel(isTestMode: Boolean): Builder {
            this.isTestMode = isTestMode
            return this
        }

        fun setTokenExpiredAction(action: (() -> Unit)?): Builder = apply {
            this.tokenExpiredAction = action
        }

        fun setUsePurePwd(usePurePwd: Boolean): Builder {
            this.usePurePwd = usePurePwd
            return this
        }

        // Changes and returns this builder's own list rather than a new one. addTrack here is the
        // Builder method, so the LDMiddleTrack lands at the end, after every track added so far.
        fun tracks(): MutableList<ITrack> {
            return tracks.apply {
                addTrack(LDMiddleTrack())
            }
        }
    }

    /**
     * JvmName lets Java callers read each property below as config.appId() instead of getAppId().
     */
    @get:JvmName("appId")
    val appId: String? = builder.appId

    @get:JvmName("subAppId")
    val subAppId: String? = builder.subAppId

    @get:JvmName("appSecretKey")
    val appSecretKey: String? = builder.appSecretKey

    @get:JvmName("channelId")
    val channelId: String? = builder.channelId

    @get:JvmName("subChannelId")
    val subChannelId: String? = builder.subChannelId

    @get:JvmName("debugLogEnabled")
    val debugLogEnabled: Boolean? = builder.debugLogEnabled

    // 是否测试模式
    @get:JvmName("isTestMode")
    val isTestMode: Boolean? = builder.isTestMode

    // 是否使用纯密码模式
    @get:JvmName("usePurePwd")
    val usePurePwd: Boolean? = builder.usePurePwd

    @get:JvmName("googleClientId")
    val googleClientId: String? = builder.googleClientId

    @get:JvmName("lineChannelId")
    val lineChannelId: String? = builder.lineChannelId

    @get:JvmName("ldCache")
    val ldCache: LDCache? = builder.ldCache

    @get:JvmName("servicesAvailable")
    val servicesAvailable: IServicesAvailable? = builder.servicesAvailable

    // 账号解冻Action
    @get:JvmName("accountUnfreezingAction")
    val accountUnfreezingAction: ((String) -> Unit)? = builder.accountUnfreezingAction

    @get:JvmName("storageSidAction")
    val storageSidAction: ((String) -> Unit)? = builder.storageSidAction

    // Token过期Action
    @get:JvmName("tokenExpiredAction")
    val tokenExpiredAction: (() -> Unit)? = builder.tokenExpiredAction

    // 账号冷静期Action
    @get:JvmName("accountInCoolingOffPeriodAction")
    val accountInCoolingOffPeriodAction: ((CoolingOffBean) -> Unit)? =
        builder.accountInCoolingOffPeriodAction

    /**
     * Calling tracks() here is the step that inserts the LDMiddleTrack. The result is exposed
     * read-only, so a built config's tracks cannot be extended.
     */
    @get:JvmName("tracks")
    val tracks = builder.tracks().toImmutableList()

    /**
     * Taken straight from the builder, so unlike tracks no extra entry is added. Interceptors keep
     * the order in which they were added.
     */
    @get:JvmName("interceptors")
    val interceptors = builder.interceptors.toImmutableList()

    @get:JvmName("eventListener")
    val eventListener = builder.eventListener
}

/*
 * Holds the signed-in user's state and connects login, Google Play subscription purchases and
 * device-id reporting. The single instance loads the cached user info and any cached unbound
 * orders when it is first created. login picks a path: without Google services it logs in by SID;
 * otherwise it sets up billing, repairs orders, and turns subscription purchases into a server
 * login token, falling back to SID or auto login. Every login result goes to LoginActionCallback,
 * which loads user info into userStateFlow and the preferences, binds cached unacknowledged orders
 * and reports tracking ids. Orders that still need binding sit in localPurchases and, when
 * persisted, in LDCache under UNBIND_ORDER_KEY.
 */
package com.ld.common

import android.content.Context
import com.adjust.sdk.Adjust
import com.android.billingclient.api.Purchase
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import app.nav.NavigatorHolder
import com.ld.common.bean.UserInfo
import com.ld.common.bean.UserPoint
import app.ext.inject
import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.NetworkError
import com.ld.smile.LDApi
import com.ld.smile.cache.LDCache
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.ld.smile.login.LDLoginResult
import com.ld.smile.login.LDUser
import com.ld.smile.login.LoginMode
import com.ld.smile.pay.LDGooglePay
import com.ld.smile.pay.ProductType
import com.ld.smile.util.LDLog
import com.tencent.bugly.crashreport.CrashReport
import app.common.AnalyticsTracker
import app.common.PreferenceDef
import app.common.PreferenceManager
import com.ld.common.bean.HomeConfig
import kotlinx.coroutines.flow.Flow
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.toast.ToastHelper
import app.net.asResponse
import app.net.onCatch
import app.net.toJson
import app.push.PushManager
import app.home.repository.HomeRepository
import app.home.repository.PayRepository

/**
 * The private constructor means every caller goes through getInstance, so the state flow, the
 * coroutine scope and the cached orders exist once per process.
 */
class UserManager private constructor() {

    companion object {
        private const val UNBIND_ORDER_KEY = "KEY_UNBIND_ORDER_LIST"
        private const val LAUNCH_COUNT_KEY = "KEY_LAUNCH_COUNT"

        @Volatile
        private var instance: UserManager? = null

        /**
         * Double-checked locking on the volatile field. The new object is stored only after the
         * cached user info and orders are loaded, so another thread never sees it half set up.
         */
        fun getInstance(): UserManager = instance ?: synchronized(this) {
            instance ?: UserManager().also {
                it.fetchUserInfo()
                // you should try restore order
                it.restoreUnbindOrders()
                instance = it
            }
        }
    }

    private val accountRepository: HomeRepository by inject()
    private val orderRepository: PayRepository by inject()
    /**
     * SupervisorJob keeps one failing coroutine (a user-info fetch, a report or a restore) from
     * cancelling the others started on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.dispatcher())

    /**
     * Kept only in memory. It changes only through incrementPurchaseCount and starts at 0 in each
     * process.
     */
    var purchaseCount = 0
        private set
    /**
     * This is the one source for login and VIP state. isLoggedIn, isVip, accountIdString and the
     * other getters all read its current value.
     */
    private val userStateFlow = MutableStateFlow(UserState())
    val userStateReadOnly = userStateFlow.asStateFlow()
    /**
     * The JvmName avoids a JVM signature clash with getAccountIdString() below. With no user, the
     * nullable toString gives the text "null", not an empty string.
     */
    @get:JvmName("accountIdStringValue")
    val accountIdString
        get() = userStateReadOnly.value.userInfo?.accountId.toString()

    fun getAccountIdString() = accountIdString

    /**
     * Starts of the app, counted by login and kept across starts.
     */
    val launchCount: Int
        get() = PreferenceManager.prefs.getInt2(LAUNCH_COUNT_KEY, 0)

    /**
     * Material detail pages opened in this process.
     */
    var materialDetailOpenCount = 0
        private set

    /**
     * Counts in memory only, so the count goes back to 0 when the process restarts.
     */
    fun onOpenMaterialDetail() {
        materialDetailOpenCount++
    }

    fun getHomeConfigFlow(): Flow<HomeConfig> = accountRepository.getHomeConfig().asResponse()

    // 会员产品Id
    val otherProductId
        get() = userStateReadOnly.value.userInfo?.otherProductId

    // 会员到期时间
    val vipExpireTime
        get() = userStateReadOnly.value.userInfo?.vipExpireTime ?: ""

    /**
     * 从本地缓存读取用户信息
     */
    private fun fetchUserInfo() {
        // The state is written only when a cached user exists. Otherwise the default UserState
        // stays, and isLoggedIn is false until a login completes.
        val userInfo = PreferenceDef.localUserInfo
        if (userInfo != null) {
            userStateFlow.update {
                it.copy(userInfo = userInfo)
            }
        }
    }

    // 未绑定的订单
    var localPurchases: List<Purchase>? = null
        private set

    /**
     * 恢复未绑定的订单
     */
    private fun restoreUnbindOrders(): Boolean {
        // The TypeToken gives the generic list type the cache needs to rebuild Purchase objects.
        val purchasesListType = object : TypeToken<List<Purchase?>?>() {}.type
        // The safe cast turns a missing cache or a value of another type into null, which counts
        // as nothing to restore.
        val localData = LDCache.getInstance()
            ?.loadList(UNBIND_ORDER_KEY, Long.MAX_VALUE, purchasesListType) as? List<Purchase>

        return if (!localData.isNullOrEmpty()) {
            // The orders are kept in memory only (priority false), because they were just read
            // from the cache and do not need to be written back.
            saveLocalPurchases(localData, false)
            true
        } else {
            false
        }
    }

    // 恢复订阅结果事件
    private val eventFlow = MutableSharedFlow<RestoreResult>()
    val events = eventFlow.asSharedFlow()

    fun observeState() = events

    /**
     * As with accountIdString, the JvmName keeps this getter from clashing with the isLoggedIn()
     * function.
     */
    @get:JvmName("isLoggedInValue")
    val isLoggedIn get() = null != userStateReadOnly.value.userInfo
    @get:JvmName("isVipValue")
    val isVip: Boolean get() = userStateReadOnly.value.userInfo?.isVip() == true

    fun isLoggedIn() = isLoggedIn
    fun isVip() = isVip

    // 登录完成，用户信息已就绪
    fun isReady() = isLoggedIn
    /**
     * isAdFree and isDownloadNumHidden follow VIP status and nothing else.
     */
    fun isAdFree() = isVip
    fun isDownloadNumHidden() = isVip
    val isVipProbation: Boolean get() = userStateReadOnly.value.userInfo?.isVipProbation() == true

    // 有google服务时根据google支付订单登录，否则使用SID登录
    fun login(context: Context) {
        // The count goes up before any login path runs, so failed or repeated login calls are
        // counted too.
        PreferenceManager.prefs.putValue(LAUNCH_COUNT_KEY, launchCount + 1)
        val servicesAvailable = LDApi.getInstance().servicesAvailable
        if (!servicesAvailable.isGoogleAvailable(context)) {
            LDLog.e("UserManager -> no google service, use loginBySID...")
            // The callback is silent only when no user is signed in. A silent success posts
            // LOGIN_SUCCESS; otherwise the callback moves the navigator on.
            return LDUser.loginRegisterBySID(
                LoginActionCallback(isSilent = LDUser.getCurrentUser() == null), "", false
            )
        }

        initGooglePay(context) { purchase ->
            // 根据google 支付订单状态回调登录
            if (null == LDUser.getCurrentUser()) {
                LDLog.e("UserManager -> user not login")
                // The server-token attempt and its SID fallback share this one silent callback.
                val cb = LoginActionCallback(true)
                if (!purchase.isNullOrEmpty()) {
                    scope.launch(Dispatchers.IO) {
                        LDLog.e("UserManager -> start getServerLoginToken：${purchase.size}")
                        // The subscription purchases are exchanged for a server login token. If
                        // that request fails, SID login still gives the user an account.
                        accountRepository.restorePurchases(purchase).onCatch { e ->
                            LDLog.e("UserManager -> getServerLoginToken fail：$e，use loginBySID...")
                            LDUser.loginRegisterBySID(cb, "", false)
                        }.collect {
                            LDLog.e("UserManager -> loginByServerToken：$it")
                            LDUser.loginByServerToken(it.loginToken, cb, false)
                        }
                    }
                } else {
                    LDLog.e("UserManager -> use loginBySID...")
                    LDUser.loginRegisterBySID(
                        cb, "", false
                    )
                }
            } else {
                // A user who is already signed in re-authenticates with a non-silent callback, so
                // success calls NavigatorHolder.instance.next().
                LDLog.e("UserManager -> use loginByAuto")
                LDUser.loginByAuto(LoginActionCallback(), "", false)
            }
        }
    }

    // other login
    fun loginByType(
        type: LoginMode, result: LDLoginResult, cb: ((UserInfo?, ApiException?) -> Unit)? = null
    ) {
        val currentUser = LDUser.getCurrentUser()
        // The current user's uid and token are passed along when someone is signed in, and null
        // otherwise.
        LDUser.loginRegisterByThird(
            type,
            result.token ?: "",
            LoginActionCallback(callback = cb),
            currentUser?.uid,
            currentUser?.token,
            "",
            false
        )
    }

    fun logout(callback: (() -> Unit)? = null) {
        // Local data is cleared and the callback runs whether or not logout reports an error.
        LDUser.logout { e ->
            if (e != null) {
                LDLog.e("UserManager -> logout failed: $e")
            }
            clearLocalUserData()
            callback?.invoke()
        }
    }

    // 初始化google支付并修复未完成的订单
    private fun initGooglePay(context: Context, onResult: ((List<Purchase>?) -> Unit)?) {
        LDGooglePay.init(context) { isReady, e ->
            LDLog.e("UserManager -> google play init :$isReady,$e")
            // The comparison treats a null isReady the same as false.
            if (true == isReady) {
                // Consumable in-app orders are repaired with no callback, so only subscription
                // results decide the login path.
                LDGooglePay.repairOrder(ProductType.INAPP_CONSUME, null)
                LDGooglePay.repairOrder(ProductType.SUBS) { purchases, exception ->
                    if (exception == null && !purchases.isNullOrEmpty()) {
                        // Only unacknowledged subscriptions are persisted for binding. If there
                        // are none, the earlier cache is left as it is. onResult still gets the
                        // full list: with 3 purchases of which 1 is unacknowledged, 1 is saved and
                        // 3 are passed on.
                        purchases.filter { !it.isAcknowledged }
                            .takeIf { it.isNotEmpty() }
                            ?.run { saveLocalPurchasesAndFlag(this) }
                        onResult?.invoke(purchases)
                    } else {
                        onResult?.invoke(null)
                    }
                }
            } else {
                onResult?.invoke(null)
            }
        }
    }

    /**
     * The upload runs on scope without blocking the caller. Arguments left at their defaults reach
     * the repository as empty strings.
     */
    fun reportUserData(
        googleAdId: String = "",
        adId: String = "",
        firebaseAppInstanceId: String = "",
        deviceToken: String = ""
    ) {
        scope.launch {
            // 上报设备信息
            accountRepository.updateDeviceIdentity(
                googleAdId, adId, firebaseAppInstanceId, deviceToken
            )
                .flowOn(Dispatchers.IO)
                .catch {

                }.retry(3L) {
                    // The retry predicate waits one second and then always answers true, with at
                    // most 3 retries.
                    true.also {
                        delay(1000)
                    }
                }.collect()
        }
    }


    /**
     * Both restorePurchases and clearUserSession just call restorePurchase.
     */
    fun restorePurchases() = restorePurchase()

    fun clearUserSession() = restorePurchase()

    // 恢复订阅
    fun restorePurchase() {
        // Outcomes: purchases found go to the server; an empty list shows the no-item toast; a
        // null list with an error shows the retry toast; a null list with no error shows nothing.
        LDGooglePay.queryPurchasesAsync(ProductType.SUBS, object : LDCallback<List<Purchase>> {
            override fun done(purchases: List<Purchase>?, e: LDException?) {
                purchases?.run {
                    if (isNotEmpty()) {
                        scope.launch(Dispatchers.IO) {
                            // 先调用订阅恢复的接口获取登录token，然后再走登录流程
                            accountRepository.restorePurchases(this@run).onCatch { ae ->
                                if (ae.code == NetworkError.ERROR_RESTORE_PURCHASE_NOT_EXISTS.code) {
                                    ToastHelper.showToast(StringUtils.getString(R.string.restore_no_item))
                                } else {
                                    ToastHelper.showError(ae.msg)
                                }
                            }.collect { r ->
                                if (LDUser.getUserId() != r.userId) {
                                    // The token belongs to a different account, so the app signs
                                    // in as that account. The callback is not silent, so success
                                    // also moves the navigator on.
                                    LDUser.loginByServerToken(
                                        r.loginToken,
                                        LoginActionCallback(isSilent = false) { info, error ->
                                            if (info != null) {
                                                if (info.isVip()) {
                                                    // emit suspends, so it runs in its own coroutine.
                                                    // The SharedFlow has no replay, so only collectors
                                                    // active at that moment receive RestoreSuccess.
                                                    scope.launch {
                                                        eventFlow.emit(RestoreResult.RestoreSuccess)
                                                    }
                                                    ToastHelper.showToast(
                                                        StringUtils.getString(
                                                            R.string.restore_success
                                                        )
                                                    )
                                                } else {
                                                    ToastHelper.showToast(
                                                        StringUtils.getString(
                                                            R.string.restore_no_item
                                                        )
                                                    )
                                                }
                                            } else if (error != null) {
                                                ToastHelper.showToast(error.msg)
                                            }
                                        },
                                        false,
                                    )
                                } else {
                                    // The same account is already signed in, so the toast depends
                                    // on the cached VIP flag and no new login happens.
                                    if (isVip) {
                                        ToastHelper.showToast(
                                            StringUtils.getString(R.string.restore_success)
                                        )
                                    } else {
                                        ToastHelper.showToast(
                                            StringUtils.getString(R.string.restore_no_item)
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        ToastHelper.showToast(StringUtils.getString(R.string.restore_no_item))
                    }
                } ?: also {
                    // This runs only when purchases is null.
                    if (e != null) ToastHelper.showToast(
                        StringUtils.getString(R.string.subscription_restored_retry)
                    )
                }
            }
        })
    }

    // 发送google id
    private fun reportGoogleId() {
        scope.launch(Dispatchers.IO) {
            // The advertising id is fetched only when the cached value is blank, and then cached.
            // The lookup blocks, which is why it runs on the IO dispatcher and not the main
            // thread.
            var googleAdId = PreferenceDef.googleAdId
            if (googleAdId.isBlank()) {
                googleAdId = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp()).id ?: ""
                PreferenceDef.googleAdId = googleAdId
            }
            FirebaseAnalytics.getInstance(Utils.getApp()).appInstanceId.addOnSuccessListener { fid ->
                if (fid == null) return@addOnSuccessListener
                LogUtils.i("UserManager -> firebaseAppInstanceId：$fid, googleAdId：$googleAdId\"")
                val adid = Adjust.getAdid()
                // The device token is left at its empty default here.
                reportUserData(googleAdId, adid ?: "", fid)
            }
        }
    }

    /**
     * 保存未绑定的订单
     * @param purchases 订单列表
     * @param priority 是否同时写入本地缓存
     */
    fun saveLocalPurchases(purchases: List<Purchase>?, priority: Boolean) {
        // The in-memory list is always replaced. priority only decides whether the cache is
        // written too: a null or empty list removes the key, and anything else overwrites it.
        localPurchases = purchases
        if (priority) {
            if (purchases.isNullOrEmpty()) {
                LDCache.getInstance()?.clear(UNBIND_ORDER_KEY)
            } else {
                LDCache.getInstance()?.saveList(UNBIND_ORDER_KEY, purchases)
            }
        }
    }

    private fun saveLocalPurchasesAndFlag(purchases: List<Purchase>?) {
        saveLocalPurchases(purchases, true)
    }

    /**
     * A null clears both the in-memory state and the cached user info, which is how logout and
     * cancellation sign the user out locally.
     */
    fun updateUserInfo(info: UserInfo?) {
        userStateFlow.update {
            it.copy(userInfo = info)
        }
        PreferenceDef.localUserInfo = info
    }

    fun setUserInfo(info: UserInfo?) = updateUserInfo(info)

    fun incrementPurchaseCount() {
        purchaseCount++
    }

    /**
     * 上报tracking user id
     */
    private fun setTrackingUserId() {
        AnalyticsTracker.trackAdjustEvent("ks5lzt")
        // With no user id, only the Adjust event is sent. The push, crash-report and AppLovin ids
        // stay unchanged.
        val userId = LDUser.getUserId()
        if (null != userId) {
            // 注册推送账户
            PushManager.upsertAccount(userId)
            CrashReport.setUserId(userId)
            AppLovinSdk.getInstance(Utils.getApp()).settings.userIdentifier = userId
        }
    }

    /**
     * This runs after each successful user-info load, so orders restored from the cache or found
     * during billing setup are bound to the account that just signed in.
     */
    private fun bindLocalOrderList() {
        if (!localPurchases.isNullOrEmpty()) {
            LDLog.e("UserManager -> bindLocalOrderList: local list: $localPurchases")
            bindUnacknowledgedOrders(localPurchases!!)
        } else {
            LDLog.e("UserManager -> bindLocalOrderList: local list is null")
        }
    }

    /**
     * 绑定未确认并且未绑定的订单
     * @param purchases List<Purchase>
     */
    private fun bindUnacknowledgedOrders(purchases: List<Purchase>) {
        // Acknowledged purchases are skipped. The in-memory list is not changed here.
        purchases.filter { it.isAcknowledged.not() }.forEach { p ->
            LDLog.e("UserManager -> bindUnAcknowledgeOrders flatMapConcat：$p")
            orderRepository.bindOrder(p.purchaseToken, p.orderId ?: "")
        }
    }

    /**
     * Push accounts are removed before the user info is cleared.
     */
    private fun clearLocalUserData() {
        PushManager.delAccounts()
        PushManager.unregisterPush()
        updateUserInfo(null)
    }

    // 注销, 0 success
    fun cancelAccount(callback: (Int?, String) -> Unit) {
        // The callback gets 0 and an empty message on success, or the LDException code and message
        // on failure. The Adjust event is tracked in both cases.
        LDUser.cancelOut({ e ->
            AnalyticsTracker.trackAdjustEvent("ixe36y")
            if (null != e) {
                LDLog.e("UserManager -> cancelAccount failed: $e")
                callback.invoke(e.code, e.message ?: "")
            } else {
                clearLocalUserData()
                callback.invoke(0, "")
            }
        }, "")
    }

    fun deleteLocalOrder(purchaseToken: String) {
        // The list is rebuilt from unacknowledged orders only, then the token is removed and the
        // result is persisted. For example, from [A unacked, B acked, C unacked], deleting C saves
        // [A], and B is dropped too. If the token is not found, the list is still rewritten
        // without acknowledged orders.
        localPurchases?.filter { it.isAcknowledged.not() }?.toMutableList()?.run {
            // With no unacknowledged orders, the method returns without touching the cache.
            if (isEmpty()) return
            LDLog.e("deleteLocalOrder 之前：${size} - ${this.toJson()}")
            removeIf {
                it.purchaseToken == purchaseToken
            }
            saveLocalPurchasesAndFlag(this)
            LDLog.e("deleteLocalOrder 之后：${localPurchases?.size} - ${localPurchases.toJson()}")
        }
    }

    /**
     * Shared result handler for every login path. isSilent picks between posting LOGIN_SUCCESS and
     * advancing the navigator. A callback, when given, replaces the failure toasts.
     */
    inner class LoginActionCallback(
        private val isSilent: Boolean = false,
        private val callback: ((UserInfo?, ApiException?) -> Unit)? = null
    ) : LDCallback<LDUser> {
        override fun done(user: LDUser?, e: LDException?) {
            if (null == user) {
                LDLog.e("UserManager -> login failed ：$e")
                if (callback == null) {
                    ToastHelper.showToast("login failed ：$e")
                }
                // A null LDException becomes an ApiException with code -1 and an empty message.
                callback?.invoke(null, ApiException(e?.errorCode ?: -1, e?.message ?: ""))
            } else {
                LDLog.e("UserManager -> login success：$user")
                // Tracking ids are set as soon as the SDK user exists, before the user-info
                // request.
                setTrackingUserId()
                scope.launch {
                    // Every value the user-info flow emits updates the state, the preferences and
                    // the callback again.
                    accountRepository.observeUserInfo().flowOn(Dispatchers.IO)
                        .catch { error ->
                            LDLog.e("UserManager -> getUserInfo failed：${error.message}")
                            if (callback == null) {
                                ToastHelper.showToast("getUserInfo failed ：${error.message}")
                            }
                            // Only an ApiException reaches the callback. Other errors are only
                            // logged, plus a toast when there is no callback.
                            if (error is ApiException) callback?.invoke(null, error)
                        }
                        .collect {
                            AnalyticsTracker.setUserId2(it.userInfoBo.userId)
                            // User info and points are stored together, and the info is also
                            // cached so fetchUserInfo can restore it in the next process.
                            userStateFlow.update { s ->
                                s.copy(userInfo = it.userInfoBo, userPoint = it.userPointsBo)
                            }
                            PreferenceDef.localUserInfo = it.userInfoBo
                            // 登录成功后绑定本地的订单
                            bindLocalOrderList()
                            // The caller is told before the navigation or event below runs.
                            callback?.invoke(it.userInfoBo, null)

                            // 收到登录成功事件信号
                            if (isSilent) LiveEventBus.get<Boolean>("LOGIN_SUCCESS").post(true)
                            // A returning user's sign-in moves the start screen on itself.
                            else NavigatorHolder.instance.next()
                            // The first-login event fires only when the server reports exactly 1.
                            if (it.isFirstLogin == 1) {
                                AnalyticsTracker.trackAdjustEvent("ipk5v9")
                            }
                            // 上报首次打开
                            if (PreferenceDef.firstOpen) {
                                AnalyticsTracker.trackAdjustEvent("17n5uu")
                                // The flag is cleared right away, so the first-open event fires
                                // only while the preference stays true.
                                PreferenceDef.firstOpen = false
                            }
                            LDLog.e("UserManager -> getUserInfo success: $it")
                            // 上报google id
                            reportGoogleId()
                        }
                }
            }
        }
    }

    /**
     * The state is updated only through copy inside update, which replaces the whole value so
     * StateFlow collectors see the change.
     */
    data class UserState(
        var userInfo: UserInfo? = null, val userPoint: UserPoint? = null
    )
}

/**
 * Reports the push token with the ids kept on this device (the advertising id and Adjust's id).
 */
fun UserManager.reportUserDataWithDefaults(thirdToken: String) =
    reportUserData(PreferenceDef.googleAdId, Adjust.getAdid() ?: "", "", thirdToken)

package com.ld.common

import android.content.Context
import app.common.PreferenceManager
import app.home.repository.startBackend
import app.toast.latestToastText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ld.common.bean.UserInfo
import com.ld.smile.LDApi
import com.ld.smile.LDConfig
import com.ld.smile.internal.IServicesAvailable
import com.ld.smile.login.LDUser
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.ProductType
import com.ld.smile.pay.cache.OrderCache
import com.ld.smile.startSdk
import com.ld.track.LDEventConfig
import com.ld.track.task.CoreHelper
import com.obroto.main.ui.idleUntil
import localserver.CollectorRoutes
import localserver.SdkPayRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PreferenceManager.init(app)
        startBackend()
        startSdk()
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        var found: T? = null
        idleUntil { value().also { found = it } != null }
        return found!!
    }

    /** The app's user once the backend, asked with the SDK user's headers, has answered it. */
    private fun appUser(): UserInfo = waitFor {
        UserManager.getInstance().userStateReadOnly.value.userInfo?.takeIf { it.userId.isNotEmpty() && it.userId == LDUser.getUserId() }
    }

    private fun googleAvailable() = LDApi.setConfig(LDConfig.Builder(LDApi.config!!).setServicesAvailable(object : IServicesAvailable {
        override fun isGoogleAvailable(context: Context) = true
    }).build())

    @Test
    fun newDeviceSignsInAtStartAsTheSdkUser() {
        var posted: Boolean? = null
        LiveEventBus.get("LOGIN_SUCCESS", Boolean::class.java).observeForever { posted = it }
        UserManager.getInstance().login(app)
        appUser()
        // The splash waits for this signal.
        assertEquals(true, waitFor { posted })
    }

    @Test
    fun cachedOrderIsRepairedAtStart() {
        googleAvailable()
        val token = UUID.randomUUID().toString()
        SdkPayRoutes.setGooglePurchase(token, "coins_100")
        val unknown = UUID.randomUUID().toString()
        // Two orders a failed notice left behind; the pay centre knows only the first purchase.
        OrderCache.getInstance().insert(LDSaveInfo("u1", ProductType.INAPP_CONSUME.code, "o1", "GPA.1", "coins_100", null, token))
        OrderCache.getInstance().insert(LDSaveInfo("u1", ProductType.SUBS.code, "o2", "GPA.2", "vip_month", null, unknown))

        CoreHelper.getInstance().setCurrentList(listOf(LDEventConfig("order_reissue", listOf("transaction_id"))), false)

        UserManager.getInstance().login(app)
        waitFor { token.takeIf { it in SdkPayRoutes.notifiedTokens() } }
        // The pay tracker reports the reissue through the track SDK to its collector.
        waitFor { CollectorRoutes.events.firstOrNull { it["properties"].asJsonObject["transaction_id"]?.asString == token } }
        // Billing is unavailable here, so the sign-in falls back to the device's SID.
        appUser()
        // A subscription the pay centre doesn't know is not settled and stays cached for the next start.
        assertFalse(unknown in SdkPayRoutes.notifiedTokens())
        assertNotNull(OrderCache.getInstance().query(unknown))
    }

    @Test
    fun restoreWithoutBillingAsksToRetry() {
        googleAvailable()
        UserManager.getInstance().restorePurchase()
        val retry = app.getString(R.string.subscription_restored_retry)
        waitFor { latestToastText()?.takeIf { it == retry } }
    }
}

package com.ld.smile.pay

import androidx.fragment.app.FragmentActivity
import com.ld.smile.Answer
import com.ld.smile.LDApi
import com.ld.smile.LDConfig
import com.ld.smile.await
import com.ld.smile.internal.IServicesAvailable
import com.ld.smile.internal.LDException
import com.ld.smile.pay.cache.OrderCache
import com.ld.smile.startSdk
import localserver.SdkPayRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LDGooglePayTest {

    @Before
    fun setUp() {
        startSdk()
        // The device says Play services are there, so the calls reach the billing client.
        LDApi.setConfig(LDConfig.Builder(LDApi.config!!).setServicesAvailable(object : IServicesAvailable {
            override fun isGoogleAvailable(context: android.content.Context) = true
        }).build())
    }

    @Test
    fun startPayReportsUnavailableBilling() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = LDPayInfo.DefaultBuilder("u1", "o1", "coins_100", ProductType.INAPP_CONSUME).build()
        val error = await<LDException> { done ->
            LDGooglePay.startPay(activity, info, object : LDPayCallback {
                override fun onSuccess(payType: PayType, o: Any?) = throw AssertionError("paid")
                override fun onError(e: LDException) = done(e)
            })
        }
        assertEquals(3, error.code) // BILLING_UNAVAILABLE
    }

    @Test
    fun cachedOrderIsRepairedAtStart() {
        val token = UUID.randomUUID().toString()
        SdkPayRoutes.setGooglePurchase(token, "coins_100")
        val unknown = UUID.randomUUID().toString()
        // Two orders a failed notice left behind; the pay centre knows only the first purchase.
        OrderCache.getInstance().insert(LDSaveInfo("u1", ProductType.INAPP_CONSUME.code, "o1", "GPA.1", "coins_100", null, token))
        OrderCache.getInstance().insert(LDSaveInfo("u1", ProductType.SUBS.code, "o2", "GPA.2", "vip_month", null, unknown))

        val ready = await<Answer<Boolean>> { done -> LDGooglePay.init(org.robolectric.RuntimeEnvironment.getApplication()) { d, e -> done(Answer(d, e)) } }
        assertNotNull(ready.error)
        await<Unit> { done -> Thread { while (token !in SdkPayRoutes.notifiedTokens()) Thread.sleep(10); done(Unit) }.start() }

        // A subscription the pay centre doesn't know is not settled and stays cached for the next start.
        assertFalse(unknown in SdkPayRoutes.notifiedTokens())
        assertNotNull(OrderCache.getInstance().query(unknown))
    }
}

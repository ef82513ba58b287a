/*
 * Checks that starting a Google Play purchase, where Robolectric offers no billing service, ends
 * in onError with code 3. setUp starts the SDK with the usual config and then replaces only the
 * Play services check. The payment call therefore fails in the billing client itself and not in an
 * earlier check.
 */
package com.ld.smile.pay

import androidx.fragment.app.FragmentActivity
import com.ld.smile.LDApi
import com.ld.smile.LDConfig
import com.ld.smile.await
import com.ld.smile.internal.IServicesAvailable
import com.ld.smile.internal.LDException
import com.ld.smile.startSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        // A one-time consumable product for user u1 and order o1, the same product id as in the
        // other pay tests.
        val info = LDPayInfo.DefaultBuilder("u1", "o1", "coins_100", ProductType.INAPP_CONSUME).build()
        val error = await<LDException> { done ->
            LDGooglePay.startPay(activity, info, object : LDPayCallback {
                // Success throws, so a purchase that went through would fail the test instead of
                // hanging in await.
                override fun onSuccess(payType: PayType, o: Any?) = throw AssertionError("paid")
                override fun onError(e: LDException) = done(e)
            })
        }
        assertEquals(3, error.code) // BILLING_UNAVAILABLE
    }
}

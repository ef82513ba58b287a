/*
 * Checks the SDK's sign-in entry points that hand off to another screen or app: the H5 web page,
 * LINE, Google and Facebook, the last one followed by logout. Each test starts the SDK and a plain
 * FragmentActivity to host the calls. LoginConfig ties that activity to a LoginCallback, and await
 * runs the main looper until the callback answers.
 */
package com.ld.smile.login

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.internal.LDException
import com.ld.smile.login.ui.LDWebActivity
import com.ld.smile.startSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInProviderTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        startSdk()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Builds a LoginConfig for flows that must end in an error: success fails the test, and the
     * exception is handed to done.
     */
    private fun failing(done: (Exception) -> Unit) = LoginConfig(activity, object : LoginCallback {
        override fun onSuccess(mode: LoginMode, result: LDLoginResult) = throw AssertionError("signed in")
        override fun onError(exception: Exception) = done(exception)
    })

    @Test
    fun h5LoginOpensTheSdkWebPageWithTheAppsIds() {
        // Only the address, the title and the 7 are checked below; the 7 comes back as the request
        // code of the started web screen.
        val h5 = LDH5Config("https://login.example/h5", "Sign in", 7, "bridge", { Any() })
        LDUser.loginH5(failing { throw AssertionError(it) }, h5)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LDWebActivity::class.java.name, started.intent.component?.className)
        assertEquals(7, started.requestCode)
        val url = started.intent.getStringExtra("key_url")!!
        // The app, channel and sub-channel ids set in startSdk are appended as query parameters,
        // in that order.
        assertTrue(url, url.startsWith("https://login.example/h5?app_id=app1&channel_id=main&sub_channel_id=sub"))
        assertEquals("Sign in", started.intent.getStringExtra("key_title"))
        // Building the web screen from the same intent shows that the title extra reaches its
        // title view.
        val page = Robolectric.buildActivity(LDWebActivity::class.java, started.intent).setup().get()
        assertEquals("Sign in", page.findViewById<TextView>(R.id.ld_login_web_tv_title).text)
    }

    @Test
    fun lineLoginWithoutTheLineAppAnswersACancel() {
        val error = await<Exception> { done ->
            LDUser.loginLine(failing(done))
            // The LINE screen is not started at once, so the loop runs the main looper for up to 5
            // s of wall time until a started-for-result intent shows up.
            val until = System.currentTimeMillis() + 5_000
            var started = shadowOf(activity).nextStartedActivityForResult
            while (started == null && System.currentTimeMillis() < until) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                started = shadowOf(activity).nextStartedActivityForResult
            }
            // The LINE app is not here: its screen comes back with no data.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        }
        assertEquals("Line login cancel", error.message)
    }

    @Test
    fun googleLoginWithoutPlayServicesAnswersAnError() {
        // Without the availability override that LDGooglePayTest applies, the call fails with the
        // SDK's ld_google_service text as its message.
        val error = await<Exception> { done -> LDUser.loginGoogle(failing(done)) }
        assertEquals(activity.getString(com.ld.smile.base.R.string.ld_google_service), error.message)
    }

    @Test
    fun logoutAfterAFacebookSignInSignsOut() {
        // What a device does at start and Robolectric leaves out: the manifest's provider that
        // sets up the Facebook SDK from the manifest's settings.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The Facebook app's answer: a token it keeps, which the next sign-in takes as it is.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user", null, null, null, null, null, null, null))
        // loginFaceBook answers with the token set above, and that token is then used to sign into
        // the SDK account in FACEBOOK mode.
        val signedIn = await<LDLoginResult> { done ->
            LDUser.loginFaceBook(LoginConfig(activity, object : LoginCallback {
                override fun onSuccess(mode: LoginMode, result: LDLoginResult) = done(result)
                override fun onError(exception: Exception) = throw AssertionError(exception)
            }))
        }
        assertNull(await<Answer<LDUser>> { done -> LDUser.loginRegisterByThird(LoginMode.FACEBOOK, signedIn.token!!, { u, e -> done(Answer(u, e)) }) }.error)
        assertEquals(LoginMode.FACEBOOK, LDUser.getCurrentLoginMode())
        // Logout must clear both the SDK's current user and the Facebook token set at the start.
        assertNull(await<LDException?> { done -> LDUser.logout { done(it) } })
        assertNull(LDUser.getCurrentUser())
        assertNull(AccessToken.getCurrentAccessToken())
    }
}

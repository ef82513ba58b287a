/*
 * Checks push handling under Robolectric against the local server, which starts once before the
 * application is created. One test registers for push and waits until the backend has recorded the
 * device token. The other delivers a notification whose link names a material, taps it, and
 * follows the started intent into MainActivity until navigation reaches that material's detail
 * page. waitUntil drives the main looper in 50 ms steps for up to ten seconds.
 */
package app.push

import android.app.NotificationManager
import android.os.Looper
import app.home.repository.startBackend
import com.obroto.main.MainActivity
import com.obroto.main.ui.host
import com.tencent.android.tpush.XGPushManager
import localserver.BackendRoutes
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        /** Before the Application starts, so its start-up finds the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // Advances the looper clock as well as running due tasks, so delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun registrationReportsTheDeviceToken() {
        startBackend()
        PushManager.initPush(app)
        // Registration reports the token asynchronously, so the test polls before asserting.
        waitUntil { XGPushManager.token in BackendRoutes.deviceTokens() }
        assertTrue(XGPushManager.token in BackendRoutes.deviceTokens())
    }

    @Test
    fun tappedNotificationOpensTheRouteItNames() {
        // jumpParam 101 is the material id that the detail route must carry.
        XGPushManager.deliverNotification(app, "New style", "Try it", "picmeai://app/default?jumpType=5&jumpParam=101")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Sending the content intent stands for the user's tap.
        notifications.allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver clears the app's notifications once one is tapped.
        assertTrue(notifications.allNotifications.isEmpty())

        val opened = shadowOf(app).nextStartedActivity
        // The started intent must resolve to MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        val nav = activity.host.navController
        // Navigation to the detail route happens after start-up, so the test polls until the
        // destination changes.
        waitUntil { nav.currentDestination?.route?.startsWith("main_material_detail") == true }
        assertEquals("101", nav.currentBackStackEntry!!.arguments!!.getString("material_id"))
    }
}

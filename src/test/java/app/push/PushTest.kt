package app.push

import android.app.NotificationManager
import android.os.Looper
import app.home.repository.startBackend
import com.tencent.android.tpush.XGPushManager
import localserver.BackendRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun registrationReportsTheDeviceToken() {
        startBackend()
        PushManager.initPush(app)
        val until = System.currentTimeMillis() + 10_000
        while (BackendRoutes.identity("")["deviceToken"] == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(XGPushManager.token, BackendRoutes.identity("")["deviceToken"])
    }

    @Test
    fun tappedNotificationOpensTheRouteItNames() {
        XGPushManager.deliverNotification(app, "New style", "Try it", "picmeai://app/default?jumpType=5&jumpParam=12")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.obroto.main.MainActivity", app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        assertEquals("/default", opened.data!!.path)
        assertEquals("5", opened.data!!.getQueryParameter("jumpType"))
        assertEquals("12", opened.data!!.getQueryParameter("jumpParam"))
        // The receiver clears the app's notifications once one is tapped.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}

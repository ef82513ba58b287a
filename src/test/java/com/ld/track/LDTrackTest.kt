/*
 * Robolectric tests of the tracking module against a local collector server, which records every
 * uploaded event in `CollectorRoutes`. Each test drives one path: the event whitelist when the SDK
 * tracks, the periodic config sync, or the crash handler. It then checks what reached the server.
 * `received` runs the main looper until enough events have arrived, so every assertion waits on
 * real uploads rather than on timing.
 */
package com.ld.track

import android.os.Bundle
import android.os.Looper
import com.google.gson.JsonObject
import com.ld.smile.LDSdk
import com.ld.smile.startSdk
import com.ld.track.crash.CrashReporter
import com.ld.track.event.ConfigRequest
import com.ld.track.event.TrackParams
import com.ld.track.session.ConfigSyncTask
import com.ld.track.task.CoreHelper
import com.ld.track.task.SdkConfig
import com.obroto.main.ui.idleUntil
import localserver.CollectorRoutes
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LDTrackTest {

    @Before
    fun startServer() {
        LocalServer.start()
        // Cleared before each test, so counts and `single()` below only ever see events from the
        // running test.
        CollectorRoutes.events.clear()
    }

    /**
     * Fails through idleUntil after its default 10 s if fewer than `count` events arrive, and
     * returns a copy taken at that moment.
     */
    private fun received(count: Int): List<JsonObject> {
        idleUntil { CollectorRoutes.events.size >= count }
        return CollectorRoutes.events.toList()
    }

    @Test
    fun sdkEventOutsideTheWhitelistIsDroppedAndOneInsideIsUploaded() {
        // The SDK starts its trackers, LDMiddleTrack hands on to module "ld_module_track".
        startSdk()
        assertSame(RuntimeEnvironment.getApplication(), LDTrack.getApp())
        // A whitelist of one event, "home_show", that keeps only the "page" attribute; the `false`
        // argument is passed as it stands.
        CoreHelper.getInstance().setCurrentList(listOf(LDEventConfig("home_show", listOf("page"))), false)
        val params = Bundle().apply {
            putString("page", "home")
            putString("extra", "x")
        }
        LDSdk.trackEvent("not_listed", params)
        LDSdk.trackEvent("home_show", params)

        // `single()` fails if "not_listed" was uploaded too, and the properties check shows that
        // "extra" was dropped: {"page":"home","extra":"x"} becomes {"page":"home"}.
        val event = received(1).single()
        assertEquals("home_show", event["event_name"].asString)
        assertEquals("""{"page":"home"}""", event["properties"].toString())
        assertTrue(event.has("session_id"))
    }

    @Test
    fun configSyncStopsAtTheFirstNonEmptyList() {
        LDTrack.init(RuntimeEnvironment.getApplication())
        val key = "sync-test"
        // Counts requests the server saw for this key, and reads 0 before the first one.
        val requests = { CollectorRoutes.configRequests[key]?.get() ?: 0 }
        val task = ConfigSyncTask(SdkConfig.getInstance(), TrackParams(ConfigRequest(key)))
        ConfigSyncTask.startTimer(task)
        // The first request finds no list for the key, so syncing has to continue.
        idleUntil { requests() == 1 }

        CollectorRoutes.config[key] = listOf(mapOf("eventKey" to "sync_a", "eventAttributes" to listOf("page")))
        // Moving the looper clock 30 s ahead lets the timer fire a second request, which now gets
        // the list with "sync_a".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        idleUntil { CoreHelper.getInstance().isEventNameValid("sync_a") }

        CollectorRoutes.config[key] = listOf(mapOf("eventKey" to "sync_b", "eventAttributes" to listOf("page")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The short real sleep gives any third request time to reach the server before the count
        // is checked. Exactly 2 requests and no "sync_b" show that the sync stopped after the
        // first non-empty list.
        Thread.sleep(300)
        assertEquals(2, requests())
        assertFalse(CoreHelper.getInstance().isEventNameValid("sync_b"))
    }

    @Test
    fun uncaughtExceptionIsStoredAsAppCrashed() {
        LDTrack.init(RuntimeEnvironment.getApplication())
        // The cast only holds if init installed a CrashReporter as the default handler.
        val reporter = Thread.getDefaultUncaughtExceptionHandler() as CrashReporter
        // The handler it hands the crash on to would end the test run.
        CrashReporter::class.java.getDeclaredField("defaultHandler").apply { isAccessible = true }
            .set(reporter, Thread.UncaughtExceptionHandler { _, _ -> })
        // Called directly instead of throwing, so the test thread survives and can wait for the
        // upload.
        reporter.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        val event = received(1).single()
        assertEquals("app_crashed", event["event_name"].asString)
        assertTrue(event["properties"].asJsonObject["app_crashed_reason"].asString.contains("boom"))
    }
}

/*
 * Drives the generating screen against the local backend and follows it from the countdown to the
 * result screen. The test shortens the server's generation time, submits a work for template 101
 * through the repository, and opens the screen with that work serialised as JSON in the route. It
 * then steps the main looper one second at a time, first until the finish tip changes and then
 * until the app navigates to the result route. The @After hook puts the backend's generation time
 * back, because it is a shared static setting that later tests also read.
 */
package com.obroto.main.ui.home

import android.net.Uri
import android.os.Looper
import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import app.net.toJson
import app.home.repository.submitWork
import com.ld.common.R
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.ui.host
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.launchApp
import com.obroto.main.ui.open
import localserver.BackendRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AvatarGeneratingFragmentTest {
    /**
     * Read when the test instance is built, before the test changes it, so restore can put the
     * same value back.
     */
    private val generationMillis = BackendRoutes.generationMillis

    @After
    fun restore() {
        BackendRoutes.generationMillis = generationMillis
    }

    @Test
    fun screenCountsDownFromTheJobsTimeAndMovesToTheResultWhenItFinishes() {
        val app = launchApp()
        // Set before submitWork on the next line runs, so the submitted job is given this
        // five-second duration.
        BackendRoutes.generationMillis = 5_000
        val work = ServiceLocator.get(HomeRepository::class).submitWork(101)

        // Uri.encode keeps the JSON's quotes, braces and slashes from being read as extra path
        // segments or query parts of the route.
        val screen = app.open("main_avatar_generating/${Uri.encode(work.toJson())}") as AvatarGeneratingFragment
        val calculating = screen.getString(R.string.in_the_generation_time_calculation)
        // The app polls its notices every 10 s of the main looper's clock, moved on here a second a step.
        fun polled(done: () -> Boolean) = idleUntil(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); done() }
        polled { screen.binding.tvFinishTips.text != calculating }
        // Under a minute left: the last tip band and a progress within 0..99 %.
        assertEquals(screen.getString(R.string.almost_ready_just_a_little_while), screen.binding.tvFinishTips.text)
        // The expected text is built the way the screen builds it, from the time-left format and
        // the minute unit; a five-second job still reads as 1 minute.
        assertEquals(String.format(screen.getString(R.string.str_time_left), "1" + screen.getString(R.string.min)), screen.binding.tvFinishTime.text)
        assertTrue(screen.binding.tvProgress.text.removeSuffix("%").toString().toInt() in 0..99)

        polled { app.host.navController.currentDestination?.route == "main_share_download/{photo_detail}" }
        // The result screen gets the submitted work's id wrapped in a PhotoDetail argument.
        assertEquals(PhotoDetail(work.workId!!), app.host.navController.currentBackStackEntry!!.arguments!!.get("photo_detail"))
    }
}

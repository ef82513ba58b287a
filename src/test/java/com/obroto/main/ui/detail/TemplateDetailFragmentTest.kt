package com.obroto.main.ui.detail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.toast.latestToastText
import com.ld.lib_base.net.ApiException
import com.obroto.main.MainActivity
import com.obroto.main.R
import com.obroto.main.entity.SubmitInfo
import com.obroto.main.ui.album.AlbumBottomBar
import com.obroto.main.ui.find
import com.obroto.main.ui.host
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.launchApp
import com.obroto.main.ui.open
import com.obroto.main.ui.screen
import com.obroto.main.ui.shown
import com.obroto.main.widget.CustomVideoPlayer
import localserver.BackendRoutes
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TemplateDetailFragmentTest {
    /** Opens template [id]'s detail in the app, once its material has loaded. */
    private fun MainActivity.detail(id: Int): TemplateDetailFragment =
        (open("main_material_detail/$id?from=Home") as TemplateDetailFragment).also { screen ->
            idleUntil { screen.generateViewModel.material.value != null }
        }

    /** Taps Create on template [id]'s detail; the route it leads to, with its arguments as strings. */
    private fun MainActivity.create(id: Int): Pair<String, Map<String, String?>> {
        val detail = detail(id)
        // Taps closer than the debounce window are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.requireView().findViewById<View>(R.id.tv_to_create).performClick()
        val nav = host.navController
        idleUntil { nav.currentDestination?.route?.startsWith("main_material_detail") == false }
        return nav.shown()
    }

    @Test
    fun createGatesByThePayTypeAndAFreeTemplateOpensTheAlbumWithItsCredentials() {
        val app = launchApp()
        // A VIP template for a user without VIP: the subscription page.
        val (vip, vipArgs) = app.create(106)
        assertEquals("main_subscription?from={page_from}&tmplId={material_id}", vip)
        assertEquals("106", vipArgs["material_id"])
        // A template that costs more credits than a new user has: the credits page.
        assertEquals("credit_history?from={page_from}", app.create(201).first)

        assertEquals("photo_album/{submit_info}", app.create(101).first)
        val info = app.host.navController.currentBackStackEntry!!.arguments!!.get("submit_info") as SubmitInfo
        assertEquals(101, info.readMaterialId())
        assertEquals(BackendRoutes.TRAIN_BUCKET, info.readAliYunStsBo().bucket)

        // A refusal's message is a format for the next grant time; one with a stray percent shows as it stands.
        app.detail(101).handleErr(ApiException(1103, "Today's tries are 100% used; more at %s"))
        idleUntil { latestToastText() == "Today's tries are 100% used; more at %s" }
    }

    @Test
    fun twoPhotoTemplateOpensAnAlbumWithTwoSlotsUnderItsCreateWord() {
        val app = launchApp()
        assertEquals("Create with 2 photos", app.detail(303).requireView().findViewById<TextView>(R.id.tv_to_create).text)
        assertEquals("photo_album/{submit_info}", app.create(303).first)
        val bar = app.host.screen.requireView().find<AlbumBottomBar>()
        idleUntil { bar.find<RecyclerView>().adapter!!.itemCount == 2 }
    }

    @Test
    fun videoTemplateShowsItsPlayerWithThePreviewTheServerServes() {
        val player = launchApp().detail(201).requireView().let { view ->
            // The screen retries every 50 ms of the main looper's clock until the player's page is built.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); runCatching { view.find<CustomVideoPlayer>() }.getOrNull()?.url != null }
            view.find<CustomVideoPlayer>()
        }
        assertTrue(player.isShown)
        OkHttpClient().newCall(Request.Builder().url(player.url).build()).execute().use {
            assertTrue(it.isSuccessful)
            assertTrue(it.body!!.bytes().isNotEmpty())
        }
    }
}

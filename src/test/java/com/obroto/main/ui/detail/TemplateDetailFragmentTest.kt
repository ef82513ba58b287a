package com.obroto.main.ui.detail

import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import com.obroto.main.R
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.screen
import com.obroto.main.ui.startScreenBackend
import localserver.BackendRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateDetailFragmentTest {
    @Test
    fun createOpensTheAlbumWithTheStsAnswer() {
        startScreenBackend()
        val host = hostScreen(
            "main_material_detail/{material_id}?from={page_from}", TemplateDetailFragment::class,
            bundleOf("material_id" to "101", "page_from" to "Home"), "photo_album/{submit_info}"
        )
        val create = host.screen.requireView().findViewById<View>(R.id.tv_to_create)
        idleUntil { (host.screen as TemplateDetailFragment).generateViewModel.material.value != null }
        create.performClick()

        idleUntil { host.navController.currentDestination?.route == "photo_album/{submit_info}" }
        val info = JsonParser.parseString(host.navController.currentBackStackEntry!!.arguments!!.getString("submit_info")).asJsonObject
        assertEquals(101, info["materialId"].asInt)
        val sts = info.getAsJsonObject("aliYunStsBo")
        assertEquals(BackendRoutes.TRAIN_BUCKET, sts["bucket"].asString)
        assertTrue(sts["securityToken"].asString.isNotBlank())
    }
}

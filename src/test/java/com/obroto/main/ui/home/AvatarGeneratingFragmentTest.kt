package com.obroto.main.ui.home

import androidx.core.os.bundleOf
import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import com.ld.common.bean.QueryInput
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.startScreenBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.BackendRoutes
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarGeneratingFragmentTest {
    @Test
    fun screenMovesToTheResultOnceTheServersNoticeFinishes() {
        startScreenBackend()
        BackendRoutes.generationMillis = 0
        val repository = ServiceLocator.get(HomeRepository::class, null, null)
        val sts = runBlocking { repository.fetchStsToken("101") }.data!!.aliyunStsBo!!
        val key = "${sts.parentPath}a.jpg"
        OkHttpClient().newCall(
            Request.Builder().url("${System.getProperty("app.server.url")!!.trimEnd('/')}/${sts.bucket}/$key")
                .header("x-oss-security-token", sts.securityToken).put(ByteArray(8).toRequestBody()).build()
        ).execute().use { assertTrue(it.isSuccessful) }
        val work = runBlocking { repository.submitTrain(101, mutableListOf(QueryInput(7, listOf(key))), mutableMapOf("w" to 1, "h" to 1)).first() }.data!!

        val host = hostScreen(
            "main_avatar_generating", AvatarGeneratingFragment::class, bundleOf("upload_complete_work" to work),
            "main_share_download/{photo_detail}"
        )
        idleUntil(20) { host.navController.currentDestination?.route == "main_share_download/{photo_detail}" }
        assertTrue(host.navController.currentBackStackEntry!!.arguments!!.getString("photo_detail")!!.contains(work.workId!!))
    }
}

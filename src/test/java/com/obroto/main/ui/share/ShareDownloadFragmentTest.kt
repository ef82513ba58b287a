package com.obroto.main.ui.share

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.common.FeedbackUploader
import app.common.PreferenceDef
import app.common.PreferenceManager
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import app.net.asResponse
import com.blankj.utilcode.util.TimeUtils
import com.ld.common.UserManager
import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.login.LDUser
import com.ld.smile.startSdk
import com.ld.common.bean.QueryInput
import com.ld.common.bean.UserInfo
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.ui.idleUntil
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.BackendRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShareDownloadFragmentTest {
    private val repository get() = ServiceLocator.get(HomeRepository::class)

    @Before
    fun setUp() {
        PreferenceManager.init(RuntimeEnvironment.getApplication())
        startBackend()
        // Signed in before the page's calls, so the backend sees one user throughout.
        startSdk()
        await<Answer<LDUser>> { done -> LDUser.loginRegisterBySID({ u, e -> done(Answer(u, e)) }) }
        ServiceLocator.register(SingletonInstance(BeanDefinition(LocalMaterialRepository::class, null, { _, _ -> LocalMaterialRepository() }, Kind.SINGLETON)))
        BackendRoutes.generationMillis = 0
        UserManager.getInstance().updateUserInfo(null)
    }

    private fun finishedWork(): String = runBlocking {
        val sts = repository.fetchStsToken("101").data!!.aliyunStsBo!!
        FeedbackUploader.updateToken(sts.accessKeyId, sts.accessKeySecret, sts.securityToken, sts.expiration)
        val key = FeedbackUploader.uploadTrainImage(sts.bucket, sts.parentPath, byteArrayOf(1, 2, 3))
        repository.submitTrain(101, mutableListOf(QueryInput(1, listOf(key))), mutableMapOf("width" to 1))
            .asResponse().first().workId!!
    }

    private fun open(workId: String): ShareDownloadFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ShareDownloadFragment()
        fragment.arguments = bundleOf("photo_detail" to PhotoDetail(workId))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun ShareDownloadFragment.upsellShown() = childFragmentManager.fragments.any { it is DownloadDialogFragment }

    @Test
    fun pageShowsTheServersResult() {
        val workId = finishedWork()
        val fragment = open(workId)
        idleUntil { fragment.shareViewModel.uiState.value.data != null }
        val result = runBlocking { repository.fetchMaterialGen(workId).data!! }
        assertEquals(View.VISIBLE, fragment.binding.resultLayout.visibility)
        assertEquals(result.outputObj.urls, (fragment.binding.imagePager.adapter as share.PhotoAdapter).data)
    }

    @Test
    fun fourthDownloadOfTheDayOpensTheUpsellSheet() {
        PreferenceDef.photoDownloadNum = 0
        PreferenceDef.photoDownloadLast = TimeUtils.getNowMills()
        val fragment = open("")
        val buttons = fragment.binding.bottomButtons
        // Download, then the home config's share channels (WhatsApp, Facebook, Instagram, TikTok), then More.
        idleUntil { fragment.thumbnailAdapter!!.data.map { it.type } == listOf(-1, 4, 2, 3, 1, 999) }
        buttons.measure(0, 0)
        buttons.layout(0, 0, 1080, 300)
        buttons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { fragment.upsellShown() }
    }

    @Test
    fun freeUserWatchesAnAdToRemoveTheWatermarkVipAtOnce() {
        val fragment = open("")
        val viewModel = fragment.shareViewModel
        viewModel.removeWaterMark()
        idleUntil { fragment.upsellShown() }
        assertTrue(viewModel.watermarkEnabled.value)

        UserManager.getInstance().updateUserInfo(UserInfo("u", 1, null, null, 1, 0, 0, null, null, 0, null, null))
        viewModel.removeWaterMark()
        idleUntil { !viewModel.watermarkEnabled.value }
    }

    @Test
    fun deleteRemovesTheWorkOnTheServer() {
        val workId = finishedWork()
        val fragment = open(workId)
        idleUntil { fragment.shareViewModel.uiState.value.data != null }
        fragment.shareViewModel.deleteCurrent()
        idleUntil { runBlocking { repository.fetchMaterialGen(workId) }.data == null }
    }
}

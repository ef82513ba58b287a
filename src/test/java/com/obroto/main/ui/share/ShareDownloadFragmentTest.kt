/*
 * Robolectric tests of the share/download page for a generated work: showing the server's result,
 * sharing to WhatsApp through a file provider, the download upsell, watermark removal and
 * deletion. setUp starts the local backend and SDK and signs in. It registers a
 * LocalMaterialRepository singleton and clears the cached user info. finishedWork submits a work
 * through the repository and returns its id. open hosts the page in a bare activity, with that id
 * in a PhotoDetail argument. Each test waits on the view model's state or on child dialogs before
 * asserting.
 */
package com.obroto.main.ui.share

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.common.PreferenceDef
import app.common.PreferenceManager
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.home.repository.startBackend
import app.inject.ServiceLocator
import app.home.repository.submitWork
import com.blankj.utilcode.util.TimeUtils
import com.ld.common.UserManager
import com.ld.smile.Answer
import com.ld.smile.await
import com.ld.smile.login.LDUser
import com.ld.smile.startSdk
import com.ld.common.bean.UserInfo
import com.obroto.main.entity.PhotoDetail
import com.obroto.main.ui.admax.RewardedAdActivity
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.screen
import com.obroto.main.ui.shown
import com.obroto.main.ui.tap
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ShareDownloadFragmentTest {
    /**
     * This is a getter, so each use looks up the HomeRepository the ServiceLocator holds at that
     * moment.
     */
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
        // Clears any cached user profile, so each test starts without VIP data; the watermark test
        // later supplies one.
        UserManager.getInstance().updateUserInfo(null)
    }

    /**
     * The default photo is three placeholder bytes, and the WhatsApp test passes a real PNG
     * instead. The !! fails the test at once if the backend returns no work id.
     */
    private fun finishedWork(photo: ByteArray = byteArrayOf(1, 2, 3)): String = repository.submitWork(101, photo).workId!!

    private fun open(workId: String): ShareDownloadFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ShareDownloadFragment()
        // The page reads its work from the photo_detail argument. The watermark test passes an
        // empty id.
        fragment.arguments = bundleOf("photo_detail" to PhotoDetail(workId))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * True once any DownloadDialogFragment is among the page's children. upsell() below instead
     * requires exactly one and throws otherwise.
     */
    private fun ShareDownloadFragment.upsellShown() = childFragmentManager.fragments.any { it is DownloadDialogFragment }

    private fun ShareDownloadFragment.upsell() = childFragmentManager.fragments.filterIsInstance<DownloadDialogFragment>().single()

    @Test
    fun pageShowsTheServersResult() {
        val workId = finishedWork()
        val fragment = open(workId)
        // Waits for the view model to publish data, then fetches the same work directly so the
        // pager's URLs can be compared with the server's.
        idleUntil { fragment.shareViewModel.uiState.value.data != null }
        val result = runBlocking { repository.fetchMaterialGen(workId).data!! }
        assertEquals(View.VISIBLE, fragment.binding.resultLayout.visibility)
        assertEquals(result.outputObj.urls, (fragment.binding.imagePager.adapter as share.PhotoAdapter).data)
    }

    @Test
    fun whatsAppGetsTheResultThroughTheAppsFileProvider() {
        // A 40x40 RGB image is encoded as PNG in memory, so the shared file holds real image
        // content.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        val fragment = open(finishedWork(photo.toByteArray()))
        val whatsApp = "com.whatsapp"
        // Registers a package named com.whatsapp with the shadow package manager before the page's
        // share buttons are built.
        shadowOf(fragment.requireContext().packageManager).installPackage(PackageInfo().apply {
            packageName = whatsApp
            applicationInfo = ApplicationInfo().apply { packageName = whatsApp }
        })
        val buttons = fragment.binding.bottomButtons
        // Type 4 is the WhatsApp button, as the channel order in the upsell test below shows.
        idleUntil { fragment.shareViewModel.uiState.value.data != null && fragment.thumbnailAdapter!!.data.any { it.type == 4 } }
        val at = fragment.thumbnailAdapter!!.data.indexOfFirst { it.type == 4 }
        buttons.scrollToPosition(at)
        // The RecyclerView gets no size by itself here, so it is measured and laid out by hand.
        // Otherwise findViewHolderForAdapterPosition could return null for the scrolled-to item.
        buttons.measure(0, 0)
        buttons.layout(0, 0, 1080, 300)
        buttons.findViewHolderForAdapterPosition(at)!!.itemView.performClick()

        val activity = shadowOf(fragment.requireActivity())
        // The share intent starts asynchronously, so the test waits for it before taking it off
        // the shadow activity's queue.
        idleUntil { activity.peekNextStartedActivity() != null }
        val sent = activity.nextStartedActivity
        assertEquals(whatsApp, sent.`package`)
        val stream = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream must come from the app's utilcode file provider, whose authority is the
        // package name plus .utilcode.fileprovider. It must also open to non-empty bytes.
        assertEquals("${fragment.requireContext().packageName}.utilcode.fileprovider", stream.authority)
        assertTrue(fragment.requireContext().contentResolver.openInputStream(stream)!!.use { it.readBytes().isNotEmpty() })
    }

    /** Under native graphics, so the sheet's buttons have the sizes a device gives them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fourthDownloadOfTheDayOpensTheUpsellWhoseButtonsWatchAnAdOrOpenPro() {
        // Resets the stored download count and stamps the last download as now, so the day's count
        // starts from a known value.
        PreferenceDef.photoDownloadNum = 0
        PreferenceDef.photoDownloadLast = TimeUtils.getNowMills()
        // The host's graph also holds the subscription route, so the Pro button has a destination
        // to reach.
        val host = hostScreen("main_share_download", ShareDownloadFragment::class, bundleOf("photo_detail" to PhotoDetail("")),
            "main_subscription?from={page_from}")
        val fragment = host.screen as ShareDownloadFragment
        val buttons = fragment.binding.bottomButtons
        // Download, then the home config's share channels (WhatsApp, Facebook, Instagram, TikTok), then More.
        idleUntil { fragment.thumbnailAdapter!!.data.map { it.type } == listOf(-1, 4, 2, 3, 1, 999) }
        // Taps position 0, the Download button, and waits until the upsell's dialog is actually
        // showing before returning it. It is used twice, because the first upsell closes after the
        // ad choice.
        val upsell = {
            buttons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { fragment.upsellShown() && fragment.upsell().dialog?.isShowing == true }
            fragment.upsell()
        }
        upsell().let { it.dialog!!.tap(it.binding.llWatchAd) }
        // Watch Ad starts RewardedAdActivity, checked by the started intent's component class
        // name.
        assertEquals(RewardedAdActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        idleUntil { !fragment.upsellShown() }
        upsell().let { it.dialog!!.tap(it.binding.llUpPro) }
        idleUntil { host.navController.currentDestination?.route == "main_subscription?from={page_from}" }
        // The subscription destination receives page_from = Download, read from the shown entry's
        // arguments.
        assertEquals("Download", host.navController.shown().second["page_from"])
    }

    @Test
    fun freeUserWatchesAnAdToRemoveTheWatermarkVipAtOnce() {
        // An empty work id is enough here, because only the watermark flow is exercised.
        val fragment = open("")
        val viewModel = fragment.shareViewModel
        // As a free user, removal opens the upsell and leaves the watermark enabled.
        viewModel.removeWaterMark()
        idleUntil { fragment.upsellShown() }
        assertTrue(viewModel.watermarkEnabled.value)

        UserManager.getInstance().updateUserInfo(UserInfo("u", 1, null, null, 1, 0, 0, null, null, 0, null, null))
        // Once the cached profile is replaced, the same call ends with the watermark turned off.
        viewModel.removeWaterMark()
        idleUntil { !viewModel.watermarkEnabled.value }
    }

    @Test
    fun deleteRemovesTheWorkOnTheServer() {
        val workId = finishedWork()
        val fragment = open(workId)
        idleUntil { fragment.shareViewModel.uiState.value.data != null }
        fragment.shareViewModel.deleteCurrent()
        // Deletion is checked on the server: the wait ends once fetching the work returns no data.
        idleUntil { runBlocking { repository.fetchMaterialGen(workId) }.data == null }
    }
}

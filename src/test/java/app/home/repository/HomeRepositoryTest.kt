/*
 * Exercises HomeRepository against the in-process LocalServer over real HTTP. Each test starts the
 * server, points NetWorkClient at it and builds a fresh repository. Generation is set to 1500 ms,
 * so a submitted work shows as processing at first and as finished after the 1600 ms sleeps. Works
 * are submitted through submitWork. Assertions then read the outcome from notices, work pages, the
 * points ledger or the stored result file.
 */
package app.home.repository

import app.common.FeedbackUploader
import app.common.OssClientManager
import app.net.asResponse
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.Utils
import com.ld.common.net.NetWorkClient
import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.NetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.BackendRoutes
import localserver.LocalServer
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {

    private lateinit var repository: HomeRepository

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        LocalServer.start()
        NetWorkClient.setBaseUrlFromSetting()
        // Works stay processing for this long; the 1600 ms sleeps below rely on it being shorter.
        BackendRoutes.generationMillis = 1500
        repository = HomeRepository()
    }

    @Test
    fun homeConfigCarriesAdSwitchesAndShareChannels() = runBlocking {
        val config = repository.getHomeConfig().asResponse().first()
        assertTrue(config.advertSwitch!!.any { it.advertPosition == 1008 && it.advertType == 1003 })
        assertTrue("4" in config.shareChannels!!) // WhatsApp, as the result page numbers its channels
    }

    @Test
    fun templatePagesFollowOneAnother() = runBlocking {
        val first = repository.fetchMaterialPage(current = 1).asResponse().first()
        val second = repository.fetchMaterialPage(current = 2).asResponse().first()
        // Pages hold ten records, and page two is the last. No template appears on both pages.
        assertEquals(10, first.records.size)
        assertEquals(2, second.current)
        assertEquals(second.pages, second.current)
        assertTrue(second.records.none { s -> first.records.any { it.materialId == s.materialId } })
    }

    @Test
    fun uploadedPhotoBecomesAFinishedWork() = runBlocking(Dispatchers.IO) {
        val photo = byteArrayOf(1, 2, 3, 4)
        val workId = repository.submitWork(101, photo).workId!!
        // Status 0 means processing right after submit; after the sleep, the same notice must read
        // 1.
        assertEquals(0, notice(workId).status)

        Thread.sleep(1600)
        assertEquals(1, notice(workId).status)
        // A photo work has exactly one output url; single() fails otherwise.
        val result = repository.fetchMaterialGen(workId).data!!.outputObj.urls.single()
        val bytes = OkHttpClient().newCall(Request.Builder().url(result).build()).execute().body!!.bytes()
        // The local server serves the uploaded bytes back as the result, so equal bytes show the
        // photo reached the work.
        assertArrayEquals(photo, bytes)
    }

    @Test
    fun worksListNewestFirstAsProcessingThenFinishedWithTheVideoTold() = runBlocking(Dispatchers.IO) {
        val photo = repository.submitWork(101, byteArrayOf(5)).workId
        val video = repository.submitWork(202, byteArrayOf(6)).workId
        // With page size 1, page 1 holds the newest work and page 2 the one before, so order is
        // checked one record at a time.
        val newest = repository.fetchMaterialGenPage(1, 1).data!!.records.single()
        val previous = repository.fetchMaterialGenPage(2, 1).data!!.records.single()
        assertEquals(listOf(video, photo), listOf(newest.workId, previous.workId))
        assertEquals(listOf(0, 0), listOf(newest.status, previous.status))

        Thread.sleep(1600)
        // Page size 2 returns both works at once, newest first, so the destructured pair is
        // (video, photo).
        val (finishedVideo, finishedPhoto) = repository.fetchMaterialGenPage(1, 2).data!!.records
        assertEquals(listOf(1, 1), listOf(finishedVideo.status, finishedPhoto.status))
        // Template 202 yields a video work and template 101 a photo work.
        assertEquals(listOf(true, false), listOf(finishedVideo.isVideo(), finishedPhoto.isVideo()))
    }

    @Test
    fun pointsLedgerPagesNewestFirst() = runBlocking(Dispatchers.IO) {
        val workId = repository.submitWork(104, byteArrayOf(9)).workId
        val newest = repository.fetchPointsItems(1, 1).data!!
        val previous = repository.fetchPointsItems(2, 1).data!!.records.single()
        assertEquals(workId, newest.records.single().businessId)
        // Ledger entries chain: the newest entry's before count equals the previous entry's after
        // count.
        assertEquals(previous.afterPointsCount, newest.records.single().beforePointsCount)
        // The submit cost exactly one point.
        assertEquals(newest.records.single().beforePointsCount - 1, newest.records.single().afterPointsCount)
    }

    @Test
    fun feedbackImageIsStoredWithServerIssuedCredentials() = runBlocking(Dispatchers.IO) {
        val image = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(7, 7)) }
        val url = FeedbackUploader.uploadFeedbackImage("42", image)
        // The returned url points at the CDN host. Swapping in the local server's base address,
        // returned by start(), and the user bucket reads the stored object back.
        val stored = url.replace(OssClientManager.CDN_HOST, LocalServer.start() + BackendRoutes.USER_BUCKET)
        val bytes = OkHttpClient().newCall(Request.Builder().url(stored).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(7, 7), bytes)
    }

    @Test
    fun restoreWithoutPurchaseMapsToItsNetworkError() = runBlocking {
        // A token the local server has never seen, so the restore must fail.
        val purchase = Purchase("""{"purchaseToken":"unknown-token"}""", "")
        val error = runCatching { repository.restorePurchases(listOf(purchase)).first() }.exceptionOrNull()
        // The failure surfaces as an ApiException carrying the restore-not-exists code.
        assertEquals(NetworkError.ERROR_RESTORE_PURCHASE_NOT_EXISTS.code, (error as ApiException).code)
    }

    /**
     * Finds the work's notice by id; single() fails if the notice is missing or repeated.
     */
    private suspend fun notice(workId: String) =
        repository.fetchModelNotice().data!!.homeNoticeBos.single { it.noticeId == workId }
}

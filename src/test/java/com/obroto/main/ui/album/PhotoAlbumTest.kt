/*
 * Tests the photo album's view model and screen against a `TestMediaStore` that setUp installs
 * fresh for each test, with real JPEGs written to the cache dir. `album()` builds the view model
 * from a SavedStateHandle holding a `SubmitInfo` and collects its one-shot events into `events`.
 * `loaded()` waits until both the media and folder lists have been filled. Three tests work on the
 * view model alone: folder listing, the size limit and cropping. The last one hosts the fragment
 * against the local backend and follows two picks through upload, submission and the stored
 * result.
 */
package com.obroto.main.ui.album

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.common.PreferenceDef
import app.common.PreferenceManager
import app.home.repository.HomeRepository
import app.inject.ServiceLocator
import com.blankj.utilcode.util.Utils
import com.canhub.cropper.CropImageView
import com.google.gson.JsonParser
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.Input
import com.luck.picture.lib.R as PictureR
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.PictureFileUtils
import com.obroto.main.R
import com.obroto.main.entity.SubmitInfo
import com.obroto.main.ui.hostScreen
import com.obroto.main.ui.idleUntil
import com.obroto.main.ui.screen
import com.obroto.main.ui.startScreenBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.BackendRoutes
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoAlbumTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = app.cacheDir
    private lateinit var store: TestMediaStore
    /**
     * JUnit makes a new instance per test, so this list starts empty each time and holds events in
     * the order they were emitted.
     */
    private val events = mutableListOf<AlbumEvent>()

    @Before
    fun setUp() {
        Utils.init(app)
        PreferenceManager.init(app)
        // Grants both the newer media permissions and the legacy storage one, so access is granted
        // whichever the album checks.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        store = TestMediaStore.install()
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    /**
     * One input slot that takes 1 to 2 pictures; the last test picks exactly 2.
     */
    private fun submitInfo(sts: AliYunStsBo) = SubmitInfo(
        materialId = 101, inputs = listOf(Input(id = 7, faceCheck = 1, maxNum = 2, minNum = 1, type = 1)),
        aliYunStsBo = sts, aiFunction = "Photo"
    )

    private fun album(): PhotoAlbumViewModel {
        // The STS fields are blank because only the last test uploads, and it fetches real ones.
        val info = submitInfo(AliYunStsBo("", "", "", "", "", "", "", ""))
        return PhotoAlbumViewModel(SavedStateHandle(mapOf("submit_info" to info))).also { vm ->
            vm.viewModelScope.launch { vm.events.collect { events += it } }
        }
    }

    private fun PhotoAlbumViewModel.loaded(): List<LocalMedia> {
        idleUntil { mediaListFlow.value.medias.isNotEmpty() && folderStateFlow.value.folders.isNotEmpty() }
        return mediaListFlow.value.medias
    }

    @Test
    fun foldersListTheImagesInMediaStore() {
        store.addImage(dir, "a.jpg", "Camera")
        store.addImage(dir, "b.jpg", "Trips")
        store.addImage(dir, "c.webp", "Camera", mimeType = "image/webp")
        val vm = album()

        // "c.webp" is in the store with mime type image/webp, yet only the two JPEGs are expected
        // in the list.
        assertEquals(setOf("a.jpg", "b.jpg"), vm.loaded().map { it.fileName }.toSet())
        assertTrue(vm.folderStateFlow.value.folders.map { it.folderName }.containsAll(listOf("Camera", "Trips")))
    }

    @Test
    fun tooLargePickIsRefusedWithItsTip() {
        // The recorded size is 16 MiB while the file itself stays small; the album goes by the
        // recorded size.
        store.addImage(dir, "big.jpg", "Camera", size = 16L * 1024 * 1024)
        val vm = album()
        vm.clickCheckAction(false, vm.loaded().single())

        idleUntil { events.isNotEmpty() }
        // The tip names a 15 MiB limit, so a 16 MiB pick is refused and the selection count stays
        // 0.
        val limit = PictureFileUtils.formatFileSize(15L * 1024 * 1024)
        assertEquals(AlbumEvent.ShowDialog(app.getString(PictureR.string.ps_select_max_size, limit)), events.single())
        assertEquals(0, vm.selectFlow.value.selectCount)
    }

    @Test
    fun croppingUpdatesTheSlot() {
        store.addImage(dir, "a.jpg", "Camera")
        val vm = album()
        val media = vm.loaded().single()
        vm.clickCheckAction(false, media)
        idleUntil { vm.selectFlow.value.selectCount == 1 }

        // The crop result holds the original path and the cropped file's URI; the remaining
        // arguments are passed as they stand.
        vm.setCurrentMedia(media)
        val cropped = File(dir, "cropped.jpg").apply { writeBytes(File(dir, "a.jpg").readBytes()) }
        vm.onCropImageComplete(
            CropImageView.CropResult(null, Uri.parse(media.path), null, Uri.fromFile(cropped), null, floatArrayOf(), null, null, 0, 1)
        )

        idleUntil { events.any { it is AlbumEvent.CropSuccess } }
        val slot = vm.selectFlow.value.dataList.first().media!!
        assertTrue(slot.isCut)
        assertTrue(File(slot.cutPath).exists())
        // After the crop, the first slot is marked cut with an existing cut file, and the current
        // media is cleared.
        assertEquals(null, vm.currentMediaFlow.value)
    }

    @Test
    fun picksOnTheAlbumScreenAndNextUploadEachPickAndSubmitTheWork() {
        startScreenBackend()
        BackendRoutes.generationMillis = 0
        val repository = ServiceLocator.get(HomeRepository::class, null, null)
        // A token from the local backend, so the screen's uploads go to that server.
        val sts = runBlocking { repository.fetchStsToken("101") }.data!!.aliyunStsBo!!
        store.addImage(dir, "a.jpg", "Camera")
        store.addImage(dir, "b.jpg", "Camera")
        // The generating route is registered as an empty destination, so reaching it proves that
        // Next navigated.
        val host = hostScreen("photo_album", PhotoAlbumFragment::class, bundleOf("submit_info" to submitInfo(sts)),
            "main_avatar_generating/{upload_complete_work}")
        val grid = host.screen.requireView().findViewById<RecyclerView>(R.id.rv_photos)
        idleUntil { grid.childCount == 2 }
        for (i in 0 until 2) {
            // The grid drops a tap within 600 ms of the last one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            grid.getChildAt(i).performClick()
        }
        // Both cells show as checked only after each tap has been accepted.
        idleUntil { (0 until 2).all { grid.getChildAt(it).findViewById<View>(R.id.tvCheck).isSelected } }

        host.screen.requireView().findViewById<View>(R.id.tv_next).performClick()
        // Up to 20 s, since both picks are uploaded and the work is submitted before navigation.
        idleUntil(20) { host.navController.currentDestination?.route == "main_avatar_generating/{upload_complete_work}" }
        // The work is passed as a JSON string argument carrying its `workId`.
        val work = JsonParser.parseString(host.navController.currentBackStackEntry!!.arguments!!.getString("upload_complete_work")).asJsonObject
        val result = runBlocking(Dispatchers.IO) { repository.fetchMaterialGen(work["workId"].asString) }.data!!.outputObj.urls.single()
        val stored = OkHttpClient().newCall(Request.Builder().url(result).build()).execute().body!!.bytes()
        // The generated result's single URL must download as a picture that decodes.
        assertTrue(BitmapFactory.decodeByteArray(stored, 0, stored.size) != null)
        // Both picks are recorded as recently used.
        assertEquals(2, PreferenceDef.recentUsePicture.size)
    }
}

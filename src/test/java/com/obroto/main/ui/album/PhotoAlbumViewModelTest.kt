package com.obroto.main.ui.album

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.graphics.BitmapFactory
import app.common.PreferenceDef
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.inject.ServiceLocator
import com.ld.common.net.NetWorkClient
import com.obroto.main.ui.idleUntil
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.BackendRoutes
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import app.common.PreferenceManager
import com.blankj.utilcode.util.Utils
import com.canhub.cropper.CropImageView
import com.ld.common.bean.AliYunStsBo
import com.ld.common.bean.Input
import com.luck.picture.lib.R as PictureR
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.PictureFileUtils
import com.obroto.main.entity.SubmitInfo
import kotlinx.coroutines.launch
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoAlbumViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = app.cacheDir
    private lateinit var store: TestMediaStore
    private val events = mutableListOf<AlbumEvent>()

    @Before
    fun setUp() {
        Utils.init(app)
        PreferenceManager.init(app)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        store = TestMediaStore.install()
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    private fun album(sts: AliYunStsBo = AliYunStsBo("", "", "", "", "", "", "", "")): PhotoAlbumViewModel {
        val info = SubmitInfo(
            materialId = 101, inputs = listOf(Input(id = 7, faceCheck = 0, maxNum = 2, minNum = 1, type = 1)),
            aliYunStsBo = sts, aiFunction = "Photo"
        )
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

        assertEquals(setOf("a.jpg", "b.jpg"), vm.loaded().map { it.fileName }.toSet())
        assertTrue(vm.folderStateFlow.value.folders.map { it.folderName }.containsAll(listOf("Camera", "Trips")))
    }

    @Test
    fun tooLargePickIsRefusedWithItsTip() {
        store.addImage(dir, "big.jpg", "Camera", size = 16L * 1024 * 1024)
        val vm = album()
        vm.clickCheckAction(false, vm.loaded().single())

        idleUntil { events.isNotEmpty() }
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

        vm.setCurrentMedia(media)
        val cropped = File(dir, "cropped.jpg").apply { writeBytes(File(dir, "a.jpg").readBytes()) }
        vm.onCropImageComplete(
            CropImageView.CropResult(null, Uri.parse(media.path), null, Uri.fromFile(cropped), null, floatArrayOf(), null, null, 0, 1)
        )

        idleUntil { events.any { it is AlbumEvent.CropSuccess } }
        val slot = vm.selectFlow.value.dataList.first().media!!
        assertTrue(slot.isCut)
        assertTrue(File(slot.cutPath).exists())
        assertEquals(null, vm.currentMediaFlow.value)
    }

    @Test
    fun nextUploadsEachPickAndSubmitsTheWork() {
        LocalServer.start()
        NetWorkClient.setBaseUrlFromSetting()
        BackendRoutes.generationMillis = 0
        val repository = HomeRepository()
        ServiceLocator.register(SingletonInstance(BeanDefinition(HomeRepository::class, null, { _, _ -> repository }, Kind.SINGLETON)))
        ServiceLocator.register(SingletonInstance(BeanDefinition(LocalMaterialRepository::class, null, { _, _ -> LocalMaterialRepository() }, Kind.SINGLETON)))
        val sts = runBlocking { repository.fetchStsToken("101") }.data!!.aliyunStsBo!!
        store.addImage(dir, "a.jpg", "Camera")
        store.addImage(dir, "b.jpg", "Camera")
        val vm = album(sts)
        vm.loaded().forEach { vm.clickCheckAction(false, it) }
        idleUntil { vm.selectFlow.value.selectCount == 2 }

        vm.onNext()
        idleUntil { events.any { it is AlbumEvent.SubmitSuccess } }
        val workId = events.filterIsInstance<AlbumEvent.SubmitSuccess>().single().train.workId!!
        val result = runBlocking(Dispatchers.IO) { repository.fetchMaterialGen(workId) }.data!!.outputObj.urls.single()
        val stored = OkHttpClient().newCall(Request.Builder().url(result).build()).execute().body!!.bytes()
        assertTrue(BitmapFactory.decodeByteArray(stored, 0, stored.size) != null)
        assertEquals(2, PreferenceDef.recentUsePicture.size)
    }
}

package app.home.repository

import android.os.Looper
import app.common.FeedbackUploader
import app.net.asResponse
import com.ld.common.bean.QueryInput
import app.inject.ServiceLocator
import com.blankj.utilcode.util.Utils
import com.ld.common.net.NetWorkClient
import com.ld.smile.login.LDUser
import com.picmeai.app.App
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the local server, points the app's client at it and registers HomeRepository, as the app's start does;
 * where the app itself started, waits for its start-up sign-in, so that the test's calls all go as that one user.
 */
fun startBackend() {
    Utils.init(RuntimeEnvironment.getApplication())
    LocalServer.start()
    NetWorkClient.setBaseUrlFromSetting()
    ServiceLocator.register(SingletonInstance(BeanDefinition(HomeRepository::class, null, { _, _ -> HomeRepository() }, Kind.SINGLETON)))
    val until = System.currentTimeMillis() + 10_000
    while (RuntimeEnvironment.getApplication() is App && LDUser.getUserId().isEmpty() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** A work of template [materialId] from [photo], uploaded and submitted as the album does; its submit answer. */
fun HomeRepository.submitWork(materialId: Int, photo: ByteArray = byteArrayOf(1)) = runBlocking(Dispatchers.IO) {
    val sts = fetchStsToken("$materialId").data!!.aliyunStsBo!!
    FeedbackUploader.updateToken(sts.accessKeyId, sts.accessKeySecret, sts.securityToken, sts.expiration)
    val key = FeedbackUploader.uploadTrainImage(sts.bucket, sts.parentPath, photo)
    submitTrain(materialId, mutableListOf(QueryInput(1, listOf(key))), mutableMapOf("width" to 1)).asResponse().first()
}

package com.obroto.main.ui.album

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.face.Face
import com.ld.common.bean.SubmitTrainBean
import app.ext.inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import com.ld.lib_base.base.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PhotoAlbumViewModel : BaseViewModel() {

    private val repository: HomeRepository by inject()
    private val localMaterialRepository: LocalMaterialRepository by inject()

    /**
     * With no replay or buffer, emit waits until every current collector takes the event. An event
     * emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<AlbumEvent>()
    val events = eventChannel.asSharedFlow()

    private val _urls = MutableStateFlow<List<String>>(emptyList())

    val selectState = localRepository.selectState

    fun setUrls(urls: Array<String>?) = setUrlsHandler(urls)

    fun getUrls() = getUrlsValue()

    fun getSelectFlow() = getSelectFlowValue()

    private fun getUrlsValue() = _urls.asStateFlow()

    private fun getSelectFlowValue() = selectState.state

    private fun setUrlsHandler(urls: Array<String>?) {
        // A null array becomes an empty list.
        _urls.value = urls?.mapNotNull { it }.orEmpty()
    }

    fun clearUploadState() {
        localRepository.clearUploadState()
    }

    private fun invokeSaveRecentSelection() {
        saveRecentSelection()
    }

    private fun saveRecentSelection() {
        localRepository.saveRecentSelection()
    }

    private fun deleteFiles(paths: List<String>) {
        // Deletion runs on the IO dispatcher. An exception ends the loop over the remaining paths
        // and is not reported.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                paths.forEach {
                    FileUtils.delete(it)
                }
            }
        }
    }

    fun onDenied(permission: Array<String>) {
        onDeniedCoroutine(permission)
    }

    private fun onDeniedCoroutine(permission: Array<String>) {
        viewModelScope.launch {
            setUrlsHandler(permission)
            eventChannel.emit(AlbumEvent.GoSetting)
        }
    }

    open inner class UploadCollector : FlowCollector<SubmitTrainBean> {
        override suspend fun emit(value: SubmitTrainBean) {
            clearUploadState()
            invokeSaveRecentSelection()
            // This suspends until the screen's collectors receive the event, so the steps below
            // wait for it.
            eventChannel.emit(AlbumEvent.SubmitSuccess(value))
            cloudRepository.setLoading(true)
            imageRepository.clear()
            uploadBeanHandler()
        }

        // Removes the cropped copies of the selected photos once the upload went through
        private fun uploadBeanHandler() {
            // Only items with media and a non-blank cutPath count. For example, three items, one
            // without media and one with a blank cutPath, yield one path.
            val paths = getSelectFlow().value.dataList.mapNotNull { it.media }.mapNotNull { it.cutPath }.filter { it.isNotBlank() }
            deleteFiles(paths)
        }
    }

    /**
     * Adapts a Kotlin function to the Play services success listener.
     */
    private class SuccessListenerWrapper<T>(private val function: ((T) -> Unit)) :
        OnSuccessListener<T> {
        override fun onSuccess(result: T) {
            function(result)
        }
    }

    private class FaceDetectFailureListener(private val continuation: CancellableContinuation<Int>) :
        OnFailureListener {
        override fun onFailure(err: Exception) {
            // The suspended caller resumes by throwing the detector's exception.
            continuation.resumeWithException(err)
        }
    }

    private class FaceCountListener(private val continuation: CancellableContinuation<Int>) :
        (List<Face>) -> Unit {
        /**
         * Resumes with the number of detected faces, so an empty list gives 0.
         */
        override fun invoke(faces: List<Face>) {
            continuation.resume(faces.size)
        }
    }
}

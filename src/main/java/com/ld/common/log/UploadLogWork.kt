/*
 * Uploads the app's log files from a WorkManager job that runs through the multiprocess
 * RemoteWorkerService. enqueueUpload queues one unique request whose input names that service and
 * carries an optional log id. doRemoteWork then gathers files from the cache log directory plus
 * the SDK log file and hands them to uploadLogs. uploadLogs uploads each regular file, posts the
 * joined results with the log id, and deletes files not stamped with today's date only after a
 * successful response. Every failure path ends in failureResult, which puts the message into the
 * work's output data.
 */
package com.ld.common.log

import android.content.ComponentName
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import androidx.work.multiprocess.RemoteWorkerService
import app.common.FeedbackUploader
import com.blankj.utilcode.util.LogUtils
import com.ld.common.net.NetWorkClient
import com.ld.lib_base.net.ApiResponse
import com.ld.smile.LDSdk
import com.ld.smile.login.LDUser
import com.ld.smile.util.LDLog
import logapi.LogApi
import app.net.toJsonRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class UploadLogWork(
    val context: Context,
    params: WorkerParameters
) : RemoteCoroutineWorker(context, params) {

    companion object {

        // 上传度任务标识
        const val UPLOAD_WORK_NAME = "upload-dino-log"
        /**
         * Input key shared by enqueueUpload, which writes the log id, and doRemoteWork, which
         * reads it back.
         */
        const val KEY_UPLOAD_LOG_ID = "upload_log_id"
        const val KEY_UPLOAD_ERROR_MSG = "key_upload_error_msg"

        /**
         * 上传日志
         * @param uploadLogId 日志ID后台定位用
         */
        @JvmStatic
        fun enqueueUpload(context: Context, uploadLogId: String = ""): UUID {
            // The service's package and class go into the input data under the
            // RemoteListenableWorker argument keys, which is how the multiprocess worker finds the
            // service it binds to and runs doRemoteWork in.
            val componentName = ComponentName(context.packageName, RemoteWorkerService::class.java.name)
            val data = Data.Builder()
                .putString("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME", componentName.packageName)
                .putString("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME", componentName.className)
                .putString(KEY_UPLOAD_LOG_ID, uploadLogId)
                .build()
            val request = OneTimeWorkRequestBuilder<UploadLogWork>()
                .setInputData(data)
                .build()

            // Any exception from getting or using WorkManager is swallowed, so the id below is
            // returned even if nothing was queued. With KEEP, a job of the same name that is still
            // pending or running stays, and this request is dropped.
            runCatching {
                WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                    UPLOAD_WORK_NAME,
                    ExistingWorkPolicy.KEEP, request
                )
            }
            return request.id
        }

        /**
         * 取消所有日志上传任务
         */
        @JvmStatic
        fun cancelUpload(context: Context){
            val applicationContext = context.applicationContext
            // Work request builders tag each request with the worker class name, so this tag
            // matches requests made by enqueueUpload.
            runCatching { WorkManager.getInstance(applicationContext).cancelAllWorkByTag(UploadLogWork::class.java.name) }
        }
    }

    override suspend fun doRemoteWork(): Result {
        val uploadLogId = inputData.getString(KEY_UPLOAD_LOG_ID)
        val logFile = LDSdk.getLogFile()
        val logFiles = context.applicationContext.cacheDir.path + "/log/"
        val file = File(logFiles)
        if (file.exists() && file.isDirectory) {
            val xLogFiles = file.listFiles().toList()
            // The SDK log file may be null; filterNotNull drops it before the upload.
            val allFile = xLogFiles + logFile
            return uploadLogs(allFile.filterNotNull().toTypedArray(), uploadLogId)
        } else {
            LogUtils.e("log dir does not exist : $logFiles")
            // Without the directory, only the SDK log file is uploaded, and if it is also missing
            // the work fails.
            if (logFile != null && logFile.exists()) {
                return uploadLogs(arrayOf(logFile), uploadLogId)
            }
            return failureResult("log file does not exist")
        }
    }

    /**
     * 返回携带错误信息的失败结果
     */
    private fun failureResult(error: String?): Result {
        // The message is stored in output data so an observer of this work can read why it failed.
        LogUtils.e("uploadLogs -> postResultFailure = $error")
        val data = Data.Builder().putString(KEY_UPLOAD_ERROR_MSG, error).build()
        return Result.failure(data)
    }

    /**
     * 只删除非今天文件
     */
    private fun File.deleteIfNotToday(): Boolean {
        // Today's date as yyyyMMdd. A file whose name contains that text is kept and false is
        // returned; any other file is deleted and the result of delete is returned.
        val dateFormat = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        return if (!this.name.contains(dateFormat)) {
            delete()
        } else {
            false
        }
    }

    /**
     * Runs over the whole array passed in, not only the files that were uploaded. An exception
     * stops the loop and is swallowed.
     */
    private fun deleteLogFiles(files: Array<File>) {
        runCatching {
            files.forEach { file ->
                val isDelete = file.deleteIfNotToday()
                LDLog.e("deleteXLogs -> ${file.name} delete $isDelete")
            }
        }
    }

    /**
     * 上传日志
     */
    private suspend fun postLogs(urls: String, uploadLogId: String? = ""): ApiResponse<Any> {
        val uploadLog = mapOf("logParam" to urls, "uploadLogId" to uploadLogId)

        return NetWorkClient.instance.create(LogApi::class.java)
            .uploadLogs(uploadLog.toJsonRequestBody())
    }

    /**
     * 上传当前文件
     */
    private suspend fun uploadLogs(files: Array<File>, uploadLogId: String? = ""): Result {

        return runCatching {
            val uploadFiles = mutableListOf<File>()
            files.forEach {
                // Directories and files that no longer exist are skipped here, though they still
                // reach deleteLogFiles later.
                if (it.isFile && it.exists()) {
                    uploadFiles.add(it)
                }
            }
            //逐个上传日志文件
            val listUrl = uploadFiles.map { file ->
                LogUtils.i("${file.name} start upload...")
                FeedbackUploader.uploadUserLog(LDUser.getUserId(), file)
            }
            // The per-file results are joined with ';', so results a and b give "a;b". With no
            // files, logParam is empty.
            val result = postLogs(listUrl.toList().joinToString(";"), uploadLogId)
            runCatching {
                if (result.isSuccess) {
                    LogUtils.i("uploadLogs -> uploadLogUrls success")
                    // Files are deleted only after the server accepts the post, so after any
                    // failure they stay for the next run.
                    deleteLogFiles(files)
                    Result.success()
                } else {
                    // A server rejection becomes a failure whose message joins msg and code, e.g.
                    // "busy : 500".
                    failureResult("${result.msg} : ${result.code}")
                }
            }.getOrElse { e ->
                e.printStackTrace()
                return failureResult(e.message)
            }
        }.getOrElse { e ->
            e.printStackTrace()
            // Catches errors from the file uploads or the post itself; the return leaves
            // uploadLogs directly with a failure.
            return failureResult(e.message)
        }
    }
}

/*
 * Starts and tracks file downloads through the FileDownloader library, with one task per source
 * URL. download encodes the URL, creates and starts a task, and records it in tasks under the raw
 * URL. A later call for the same URL reuses that task and restarts it if it is idle and not
 * finished. One shared FileDownloadSampleListener receives every task event and forwards it to the
 * DownloadListener registered for that task id. Completion removes both the task and its listener,
 * an error removes only the listener, and stopAll pauses everything.
 */
package com.ld.common.util

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 下载管理类
 */
class DownloadTaskMg {
    /**
     * Keyed by the URL as passed in, before encoding.
     */
    private val tasks = HashMap<String, BaseDownloadTask>()
    /**
     * Keyed by task id, with one listener per task, so a later putListener for the same id
     * replaces the earlier one.
     */
    private val listeners = HashMap<Int, DownloadListener>()
    private val listener: FileDownloadSampleListener = object : FileDownloadSampleListener() {
        override fun completed(task: BaseDownloadTask) {
            if (listeners[task.id] != null) {
                listeners[task.id]!!.onComplete(task.tag.toString(), task.path)
                FileDownloader.getImpl().clear(task.id, "")
                // Removing the entry means a later call with the same URL creates a fresh task.
                tasks.values.remove(task)
                synchronized(lock) { listeners.remove(task.id) }
            }

        }

        // After an error the task stays in tasks, so calling download with the same URL reuses and
        // restarts it.
        override fun error(task: BaseDownloadTask, e: Throwable) {
            if (listeners[task.id] != null) {
                listeners[task.id]!!.onError(task.tag.toString(), e)
                synchronized(lock) { listeners.remove(task.id) }
            }
        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            // Skips reports where the total size is not positive. For example, 50 of 200 bytes
            // gives progress 25.
            if (listeners[task.id] != null && totalBytes > 0) {
                listeners[task.id]!!.onProgress(task.tag.toString(),
                    (soFarBytes.toFloat() / totalBytes * 100).toInt())
            }
        }
    }
    interface DownloadListener {
        fun onProgress(tag: String, progress: Int)
        fun onComplete(tag: String, path: String)
        fun onError(tag: String, throwable: Throwable)
    }

    /**
     * 调用下载
     */
    fun download(
        tag: String,
        url: String,
        name: String,
        path: String,
        downloadTaskMgListener: DownloadListener
    ): BaseDownloadTask? {
        // If encoding throws, the unencoded URL is used as it is.
        var newUrl = url
        var task: BaseDownloadTask
        if (tasks[url] == null) {
            try {
                newUrl = URLEncoder.encode(url, "utf-8")
                // URLEncoder turns spaces into '+', so they become %20. ':', '/', '?', '&', '=' and
                // '%' are restored, e.g. "a b/c" becomes "a%20b/c".
                newUrl = newUrl.replace("\\+".toRegex(), "%20")
                    .replace("%3A".toRegex(), ":")
                    .replace("%2F".toRegex(), "/")
                    .replace("%3F".toRegex(), "?")
                    .replace("%26".toRegex(), "&")
                    .replace("%3D".toRegex(), "=")
                    .replace("%25".toRegex(), "%")
            } catch (e: UnsupportedEncodingException) {
            }
            // Allows up to 200 progress callbacks per download, and a file already at the path is
            // downloaded again.
            task = FileDownloader
                .getImpl().create(newUrl)
                .setPath("$path/$name")
                .setCallbackProgressTimes(200)
                .setListener(listener)
                .setForceReDownload(true)
                .setAutoRetryTimes(5)
                .setWifiRequired(false)
                .setTag(tag)
            task.start()
            synchronized(lock) { tasks[url] = task }
        } else {
            task = tasks[url]!!
            // A task already marked completed is not restarted, and a running task is left alone.
            if (task.status != FileDownloadStatus.completed) {
                try {
                    if (!task.isRunning) {
                        task.reuse()
                        task.start()
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Each call registers its listener under the task id, replacing any earlier listener for
        // the same URL.
        putListener(task.id, downloadTaskMgListener)
        return task
    }

    fun putListener(taskId: Int, downloadTaskMgListener: DownloadListener) {
        synchronized(lock) { listeners.put(taskId, downloadTaskMgListener) }
    }

    /**
     * 停止所以的下载
     */
    fun stopAll() {
        FileDownloader.getImpl().pauseAll()
        FileDownloader.getImpl().unBindService()
        // tasks is not cleared, so later downloads of the same URLs go through the reuse branch.
        listeners.clear()
    }

    companion object {
        var instance = DownloadTaskMg()
        /**
         * A single lock for all instances, held for the inserts into both maps and for the
         * removals from listeners.
         */
        private val lock = Any()
    }
}

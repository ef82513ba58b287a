/*
 * Downloads a URL synchronously with a client that has 10-second connect and read timeouts. The
 * body is streamed into a file under the given directory, named by the URL's MD5 hash plus its
 * extension, and the absolute path is returned. Non-success responses and write failures are
 * thrown as exceptions.
 */
package app.common

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object DownloadManager {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)//设置超时
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    @Throws(IOException::class)
    fun downloadFile(url: String, savePath: String): String {
        LogUtils.i("download url:${url}", "savePath:${savePath}")
        // suffix: .jpg /.avi / ...
        val dotIndex = url.lastIndexOf(".")
        if (dotIndex == -1) {
            throw RuntimeException("downloadFile: url is error")
        }
        val path = url.substringBefore('?').substringBefore('#').substringAfter("://")
        val name = if (path.contains('/')) path.substringAfterLast('/') else ""
        val suffix = if (name.contains('.')) name.substring(name.lastIndexOf('.')) else ""
        val fileName = buildFileName(url, suffix)// 防止文件名重复

        val file = File(savePath, fileName)
        FileUtils.createOrExistsFile(file)
        val request = Request.Builder()
            .url(url)
            .build()
        val response = client.newCall(request).execute()
        try {
            if (!response.isSuccessful) {
                throw RuntimeException("downloadFile: download error")
            }
            val bodySource = response.body!!.source()

            val bufferedSink = file.sink().buffer()
            // use closes the buffered sink after writeAll has drained the source, which flushes
            // the buffered bytes to the file.
            bufferedSink.use {
                it.writeAll(bodySource)
            }

            if (!file.isFile || !file.exists()) {
                throw RuntimeException("downloadFile: download write error")
            }
            LogUtils.d("downloadFile success:${file.absolutePath}")
            return file.absolutePath

        } finally {
            // The response is closed on every path after execute, and a failure while closing is
            // ignored so it cannot replace the exception already in flight.
            try {
                response.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The same URL always maps to the same file name, so repeating a download writes over the
     * earlier file.
     */
    fun buildFileName(url: String, suffix: String): String {
        return EncryptUtils.encryptMD5ToString(url) + suffix
    }
}

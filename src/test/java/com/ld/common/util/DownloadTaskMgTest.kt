/*
 * Checks that DownloadTaskMg writes a file fetched over HTTP into the given folder. A second
 * request for the same tag made while the first is still running must lead to one fetch and one
 * completion, and a query on the address must reach the server as given. A local route serves a
 * fixed 300,000-byte body and counts the fetches. The listener collects finished paths, and
 * awaitDownloads drives the main looper until enough of them have arrived.
 */
package com.ld.common.util

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.liulishuo.filedownloader.services.FileDownloadService
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class DownloadTaskMgTest {

    @Test
    fun aUrlDownloadsToDiskOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric binds no services: hand the downloader's service to its bind call.
        val service = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
        val component = ComponentName(app, FileDownloadService.SeparateProcessService::class.java)
        // The binder comes from onBind of the same service instance that setupService created, so
        // the downloader's calls through the bind reach that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
        val requests = AtomicInteger()
        val signatures = CopyOnWriteArrayList<String?>()
        // Only the length of this body is checked below, against the size of the file on disk.
        val apk = ByteArray(300_000) { it.toByte() }
        // The downloader first asks for one byte to learn the size; only the fetches count.
        LocalServer.route("files/*") { call ->
            if (call.header("Range") != "bytes=0-0") requests.incrementAndGet()
            // Records the decoded sig parameter of every request, size probes included; only the
            // last entry is read, after the signed download.
            signatures += call.query["sig"]
            // The 300 ms delay keeps the first download in flight while the second call for the
            // same tag is made, so the two calls overlap.
            Thread.sleep(300)
            apk
        }
        val url = LocalServer.start() + "files/app update.apk"

        val done = mutableListOf<String>()
        val listener = object : DownloadTaskMg.DownloadListener {
            override fun onProgress(tag: String, progress: Int) {}
            override fun onComplete(tag: String, path: String) { done += path }
            override fun onError(tag: String, throwable: Throwable) { throw AssertionError(throwable) }
        }
        DownloadTaskMg.instance.download("v2", url, "update.apk", app.cacheDir.path, listener)
        // The same tag, address and name a second time; the checks below expect one completed path
        // and one counted fetch.
        DownloadTaskMg.instance.download("v2", url, "update.apk", app.cacheDir.path, listener)
        awaitDownloads(done, 1)

        assertEquals(listOf("${app.cacheDir.path}/update.apk"), done)
        assertEquals(apk.size.toLong(), File(done.single()).length())
        assertEquals(1, requests.get())

        // A signed address keeps its query, its escapes included.
        DownloadTaskMg.instance.download("v3", "$url?sig=a%2Fb&v=3", "signed.apk", app.cacheDir.path, listener)
        awaitDownloads(done, 2)
        assertEquals("a/b", signatures.last())
    }

    /**
     * Each round idles the main looper for 20 ms and sleeps 20 ms, until count paths have arrived
     * or 20 s of wall time pass. On timeout it returns quietly and leaves the checks that follow
     * to report the shortfall.
     */
    private fun awaitDownloads(done: List<String>, count: Int) {
        val until = System.currentTimeMillis() + 20_000
        while (done.size < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}

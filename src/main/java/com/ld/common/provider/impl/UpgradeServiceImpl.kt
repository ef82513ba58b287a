/*
 * Sends the user to the Play listing or downloads and installs the APK, depending on the build
 * channel, and reports download progress through one LiveData that callers read from
 * getUpgradeProgress. On the Play channel the market: link is tried first, with the web listing as
 * fallback. Elsewhere DownloadTaskMg saves the APK to a cache folder, and a FileProvider URI opens
 * it in the installer.
 */
package com.ld.common.provider.impl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DeviceInfo
import com.ld.common.bean.UpdateBean
import com.ld.common.provider.IUpgradeService
import com.ld.common.util.DownloadTaskMg
import java.io.File

/**
 * On the Play channel an update opens the store page; elsewhere the bean's APK is downloaded and
 * handed to the installer.
 */
class UpgradeServiceImpl : IUpgradeService {
    /**
     * One holder shared by every upgrade call; postValue lets download callbacks report from a
     * background thread.
     */
    private val progress = MutableLiveData<Int?>()

    override fun upgrade(context: Context, bean: UpdateBean) {
        if (isGooglePlayChannel()) {
            val pkg = context.packageName
            // NEW_TASK is needed because context may not be an Activity.
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(market)
            } catch (e: ActivityNotFoundException) {
                // Reached when no app handles the market: scheme; the browser then opens the
                // store's web page.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            return
        }
        // Without a download URL nothing happens and progress keeps its old value.
        val url = bean.downloadUrl ?: return
        // externalCacheDir is null when external storage is unavailable, so the internal cache is
        // used instead.
        val dir = (context.externalCacheDir ?: context.cacheDir).absolutePath
        DownloadTaskMg.instance.download(
            bean.versionName, url, "update_${bean.version}.apk", dir,
            object : DownloadTaskMg.DownloadListener {
                override fun onProgress(tag: String, progress: Int) {
                    // The outer this is needed because the parameter named progress hides the
                    // field.
                    this@UpgradeServiceImpl.progress.postValue(progress)
                }

                override fun onComplete(tag: String, path: String) {
                    progress.postValue(100)
                    // The authority must match the FileProvider declared as packageName plus
                    // ".fileprovider", or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path))
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                }

                override fun onError(tag: String, throwable: Throwable) {
                    // Resets the progress to 0 so observers no longer show the failed download as
                    // running.
                    progress.postValue(0)
                }
            })
    }

    override fun isGooglePlayChannel() = DeviceInfo.buildChannelId() == "1002"

    override fun getUpgradeProgress(): LiveData<Int?> = progress
}

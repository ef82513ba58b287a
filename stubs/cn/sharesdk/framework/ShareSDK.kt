// Stand-in for ShareSDK (published only in its maker's own repository): each platform is the
// app of its package; a share sends the file to that app with a plain ACTION_SEND intent.
package cn.sharesdk.framework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

interface PlatformActionListener {
    fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?)
    fun onError(platform: Platform?, action: Int, throwable: Throwable?)
    fun onCancel(platform: Platform?, action: Int)
}

class Platform(val name: String, private val packageName: String) {

    class ShareParams {
        var shareType: Int = 0
        var activity: Activity? = null
        private var text: String? = null
        private var paths: Array<String> = emptyArray()

        fun setText(text: String?) { this.text = text }
        fun setImagePath(path: String) { paths = arrayOf(path) }
        fun setFilePath(path: String) { paths = arrayOf(path) }
        fun setImageArray(paths: Array<String>) { this.paths = paths }
        fun setVideoPathArray(paths: Array<String>) { this.paths = paths }
        fun setHashtags(tags: Array<String>) { text = tags.joinToString(" ") }

        internal fun intent(pkg: String): Intent = Intent(Intent.ACTION_SEND).apply {
            setPackage(pkg)
            type = if (shareType == SHARE_VIDEO) "video/*" else "image/*"
            text?.let { putExtra(Intent.EXTRA_TEXT, it) }
            paths.firstOrNull()?.let { putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(it)) ?: Uri.fromFile(File(it))) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    var platformActionListener: PlatformActionListener? = null

    fun isClientValid(callback: (Boolean) -> Unit) = callback(AppUtils.isAppInstalled(packageName))

    fun share(params: ShareParams) {
        val activity = params.activity ?: ActivityUtils.getTopActivity()
        // onComplete fires as soon as the other app's activity starts, with an empty result map,
        // and onCancel is never called in this stub; in ShareSDK, by contrast, onCancel reports a
        // share the user cancelled.
        runCatching { activity.startActivity(params.intent(packageName)) }
            .onSuccess { platformActionListener?.onComplete(this, ACTION_SHARE, HashMap()) }
            .onFailure { platformActionListener?.onError(this, ACTION_SHARE, it) }
    }

    companion object {
        const val SHARE_IMAGE = 2
        const val SHARE_VIDEO = 6
        const val ACTION_SHARE = 9
    }
}

object ShareSDK {
    private var activity: Activity? = null

    private val packages = mapOf(
        "Facebook" to "com.facebook.katana",
        "Instagram" to "com.instagram.android",
        "Line" to "jp.naver.line.android",
        "Tiktok" to "com.zhiliaoapp.musically",
        "WhatsApp" to "com.whatsapp",
    )

    @JvmStatic
    fun getPlatform(name: String): Platform = Platform(name, packages[name] ?: name)

    @JvmStatic
    fun setActivity(activity: Activity?) { this.activity = activity }
}

/*
 * Gives StateKeyUtils its storage locations from the Context and Environment. Each getter queries
 * again on every access, so nothing is cached.
 */
package app.core

import android.content.Context
import android.os.Environment
import java.io.File

class AppStorage(private val context: Context) : StateKeyUtils {
    override val dataDirectory: String
        get() = context.applicationInfo.dataDir

    override val downloadsDirectory: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    override val filesDirectory: File
        get() = context.applicationContext.filesDir

    /**
     * True only when the state string equals MEDIA_MOUNTED; read-only mounts and other states
     * count as false.
     */
    override val isExternalStorageMounted: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    override val externalStorageDirectory2: File
        get() = Environment.getExternalStorageDirectory()

    override val cacheDirectory: File
        get() = context.applicationContext.cacheDir

    override val packageName: String
        get() = context.packageName
}

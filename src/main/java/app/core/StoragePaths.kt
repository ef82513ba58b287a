/*
 * Derives the app's internal and external file and cache paths from a StateKeyUtils source. The
 * constructor writes these into companion fields, so they stay empty until an instance exists, and
 * a later instance overwrites them. The getters build on those fields and create their folder on
 * each read.
 */
package app.core

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

class StoragePaths(storageInterface: StateKeyUtils) {
    private val packageName: String = storageInterface.packageName

    private val externalStorageDirectory: String = storageInterface.externalStorageDirectory2.path

    /**
     * apk 存放目录
     * 外部缓存目录下的/apk/
     */
    val apkCacheDir: String
        get() = makeDirExists("$externalCacheDir/apk/")

    /**
     * Returns an empty string when the internal cache path is null or the folder can't be made.
     */
    val lubanCacheDir: String
        get() {
            val internalAppCachePath = PathUtils.getInternalAppCachePath()
            if (internalAppCachePath != null) {
                val file = File(internalAppCachePath, "luban_disk_cache")
                // mkdirs also returns false when the folder already exists, so this check
                // separates that case from a real failure.
                if (!file.mkdirs()) {
                    if (!file.exists() || !file.isDirectory) {
                        return ""
                    }
                }
                return file.absolutePath
            }
            LogUtils.e("default disk cache dir is null")
            return ""
        }
    /**
     * 日志文件目录
     *
     * 缓存目录下的/log/
     */
    val logDir: String
        get() = makeDirExists("$cacheDir/log/")

    /**
     * 视频目录
     * 外部存储的缓存目录/video/
     */
    val videoDir: String
        get() = makeDirExists("$externalCacheDir/video/")

    /**
     * 检查目录是否存在，如果不存在就创建
     */
    private fun makeDirExists(path: String): String {
        val f = File(path)
        if (!f.exists()) {
            // A failed mkdirs is only logged; the path is returned either way.
            val result = f.mkdirs()
            LogUtils.v("makeDirExists path = $path result = $result")
        }
        return path
    }

    companion object {
        const val FILES_PATH_FORMAT = "%s/Android/data/%s/files"
        const val CACHE_PATH_FORMAT = "%s/Android/data/%s/cache"

        var filesDir: String = ""
            private set
        var externalFilesDir: String = ""
            private set

        var cacheDir: String = ""
            private set

        /**
         * 外部文件存储的cache目录
         */
        var externalCacheDir: String = ""
            private set
    }

    /**
     * 构造方法
     *
     * @param storageInterface 根据不同的情况定义存储位置.
     */
    init {
        filesDir = storageInterface.filesDirectory.path
        cacheDir = storageInterface.cacheDirectory.path
        // For example, root /storage/emulated/0 and package a.b give
        // /storage/emulated/0/Android/data/a.b/files.
        externalFilesDir = String.format(FILES_PATH_FORMAT, externalStorageDirectory, packageName)
        externalCacheDir = String.format(CACHE_PATH_FORMAT, externalStorageDirectory, packageName)
    }
}

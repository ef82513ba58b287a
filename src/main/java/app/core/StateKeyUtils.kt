package app.core

import java.io.File

/**
 * Where the app keeps its files on a device (AppStorage); StoragePaths builds its folders from it.
 */
interface StateKeyUtils {
    val dataDirectory: String
    val downloadsDirectory: File
    val filesDirectory: File
    val isExternalStorageMounted: Boolean
    val externalStorageDirectory2: File
    val cacheDirectory: File
    val packageName: String
}

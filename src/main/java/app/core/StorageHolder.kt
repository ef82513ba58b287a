/*
 * Holds the app-wide StoragePaths; init must run before fileSpaceConfig is read.
 */
package app.core

import android.content.Context

class StorageHolder {
    companion object {
        lateinit var fileSpaceConfig: StoragePaths
            private set

        fun init(context: Context) {
            fileSpaceConfig = StoragePaths(AppStorage(context))
        }
    }
}

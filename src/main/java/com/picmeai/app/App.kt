package com.picmeai.app

import android.app.Application
import app.common.PreferenceManager
import app.core.StorageHolder
import com.blankj.utilcode.util.Utils
import com.dravevel.router.LRouter
import com.ld.common.net.NetWorkClient

/**
 * Starts the app: the backend's address, the stores, then the router, whose initializers set up the
 * rest (BaseInitializer, then AppInitializer: SDK, push, ads, sign-in).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        NetWorkClient.setBaseUrlFromSetting()
        PreferenceManager.init(this)
        StorageHolder.init(this)
        LRouter.init(this)
    }
}

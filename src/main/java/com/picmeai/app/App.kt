package com.picmeai.app

import android.app.Application
import android.content.Intent
import app.common.PreferenceManager
import app.core.StorageHolder
import com.blankj.utilcode.util.Utils
import com.dravevel.router.LRouter
import com.ld.common.net.NetWorkClient
import com.ld.common.ui.CrashActivity

/**
 * Starts the app: the backend's address, the stores, then the router, whose initializers set up the
 * rest (BaseInitializer, then AppInitializer: SDK, push, ads, sign-in), and the crash screen.
 */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        NetWorkClient.setBaseUrlFromSetting()
        PreferenceManager.init(this)
        StorageHolder.init(this)
        LRouter.init(this)
        // An uncaught exception shows the crash screen with its stack trace, then goes on to the
        // handlers installed before (the track SDK's CrashReporter).
        val next = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            try {
                startActivity(Intent(this, CrashActivity::class.java).putExtra("exceptionOfCrash", e.stackTraceToString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } finally {
                next?.uncaughtException(thread, e)
            }
        }
    }
}

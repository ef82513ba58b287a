package com.picmeai.app

import com.facebook.internal.FacebookInitProvider
import localserver.LocalServer
import org.robolectric.Robolectric

/**
 * The application Robolectric starts in tests (it picks Test + the manifest's class): the local
 * server is up and its setting names it before the app starts, as on a machine that runs the app.
 * The Facebook SDK's provider in the manifest runs first too, as a device runs it (Robolectric
 * starts no provider by itself).
 */
class TestApp : App() {
    override fun onCreate() {
        LocalServer.start()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        super.onCreate()
    }
}

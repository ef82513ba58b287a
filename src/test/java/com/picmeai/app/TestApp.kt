package com.picmeai.app

import localserver.LocalServer

/**
 * The application Robolectric starts in tests (it picks Test + the manifest's class): the local
 * server is up and its setting names it before the app starts, as on a machine that runs the app.
 */
class TestApp : App() {
    override fun onCreate() {
        LocalServer.start()
        super.onCreate()
    }
}

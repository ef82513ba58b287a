package com.ld.smile

import com.ld.smile.internal.LDException
import com.ld.smile.login.delegate.UserSession
import com.obroto.main.ui.idleUntil
import localserver.LocalServer
import org.robolectric.RuntimeEnvironment

/** Starts the local server and the SDK the way an app does: config, then init (sdk/initSdk). */
fun startSdk() {
    LocalServer.start()
    UserSession::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    LDApi.setConfig(LDConfig.Builder().setAppId("app1").setChannelId("main").setSubChannelId("sub")
        .setGoogleClientId("test-client").setLineChannelId("test-channel").build())
    val initialised = await<String?> { done -> LDSdk.init(RuntimeEnvironment.getApplication()) { sid, _ -> done(sid) } }
    check(!initialised.isNullOrEmpty()) { "no sid" }
}

/** Runs [start] and waits, running the main looper, until it answers. */
fun <T> await(start: ((T) -> Unit) -> Unit): T {
    var result: Result<T>? = null
    start { result = Result.success(it) }
    idleUntil { result != null }
    return result!!.getOrThrow()
}

/** An LDCallback's two slots as one answer. */
data class Answer<T>(val data: T?, val error: LDException?)

/*
 * Adds identity, device, app-version, language and emulator headers to every outgoing OkHttp
 * request, then passes it down the chain.
 */
package app.core

import app.common.DeviceInfo
import app.common.LanguageTag
import com.ld.smile.login.LDUser
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    /**
     * Empty means not yet computed; after the first request it holds "1" or "0", so emulator
     * detection runs once per interceptor instance.
     */
    private var isEmulator: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Token and uid are read again on each request, so a login change applies from the next
        // call.
        val token: String = LDUser.getUserToken()
        val uid: String = LDUser.getUserId()

        if (isEmulator.isBlank()) {
            val isEmulatorMachine = DeviceInfo.instance.isEmulator()
            isEmulator = if (isEmulatorMachine) "1" else "0"
        }
        // addHeader appends, so a request that already carries one of these names sends both
        // values.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Token", token)
                .addHeader("Uid", uid)
                .addHeader("Device-Id", DeviceInfo.instance.deviceId)
                .addHeader("Device-Type", DeviceInfo.instance.deviceModel)
                .addHeader("Os-Version", DeviceInfo.instance.sdkVersion)
                .addHeader("Os", "0")
                .addHeader("Client-AppVersion", DeviceInfo.instance.appVersion)
                .addHeader("Channel-Id", DeviceInfo.instance.channel)
                .addHeader("Language-Code", LanguageTag.instance.languageTag)
                .addHeader("Is-Emulator", isEmulator)
                .build()
        )
    }
}

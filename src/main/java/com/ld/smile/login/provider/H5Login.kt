/*
 * Opens a web login page in LDWebActivity and waits for a result. login reads the URL, title,
 * request code and interface name from LDUser.getH5Config(). It stops if context or any of these
 * strings is missing. Otherwise it appends app, channel, device and SDK details to the URL as
 * query parameters and launches the activity with startActivityForResult. Nothing here reads the
 * activity result, and logout does nothing.
 */
package com.ld.smile.login.provider

import android.content.Intent
import com.ld.smile.LDApi
import com.ld.smile.login.LDLogin
import com.ld.smile.login.LDUser
import com.ld.smile.login.LoginConfig
import com.ld.smile.login.ui.LDWebActivity
import com.ld.smile.login.util.LDLoginUtil
import com.ld.smile.util.LDDeviceUtils
import com.ld.smile.util.LDLog
import com.ld.smile.util.runMain

class H5Login : LDLogin {

    override fun login(config: LoginConfig) {
        val context = config.context
        // These values are null when LDUser.getH5Config() is unset. requestCode falls back to 0. The
        // rest are checked below.
        val realUrl = LDUser.getH5Config()?.url()
        val title = LDUser.getH5Config()?.title()
        val requestCode = LDUser.getH5Config()?.requestCode() ?: 0
        val interfaceName = LDUser.getH5Config()?.interfaceName()
        if (!LDLoginUtil.checkNullOrEmpty(context, "context", config.callback)) {
            return
        }
        if (!LDLoginUtil.checkNullOrEmpty(realUrl, "url", config.callback)) {
            return
        }
        if (!LDLoginUtil.checkNullOrEmpty(title, "title", config.callback)) {
            return
        }
        if (!LDLoginUtil.checkNullOrEmpty(interfaceName, "interfaceName", config.callback)) {
            return
        }
        try {
            // The first parameter is joined with '?' and each later one with '&'; every value is
            // appended exactly as its getter returns it.
            val urlBuilder = StringBuilder()
            urlBuilder.append(realUrl)
                .append("?app_id=")
                .append(LDApi.instance.appId)
                .append("&channel_id=")
                .append(LDApi.instance.channelId)
                .append("&sub_channel_id=")
                .append(LDApi.instance.subChannelId)
                .append("&device_id=")
                .append(LDDeviceUtils.getDeviceId())
                .append("&language_code=")
                .append(LDDeviceUtils.currentLocal)
                .append("&phone_brand=")
                .append(LDDeviceUtils.brand)
                .append("&phone_model=")
                .append(LDDeviceUtils.model)
                .append("&sdk_platform=Android&protocol_version=1&sdk_version=1.0.8")
            LDLog.e("H5Login -> realUrl = $urlBuilder , title = $title , requestCode = $requestCode")
            val intent = Intent(context, LDWebActivity::class.java)
            // The activity receives the full URL with parameters, not the bare configured one.
            intent.putExtra("key_url", urlBuilder.toString())
            intent.putExtra("key_title", title)
            context?.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // Any exception while building the URL or starting the activity is reported to the
            // callback on the main thread.
            e.printStackTrace()
            runMain {
                config.callback?.onError(e)
            }
        }
    }

    override fun logout() {
        // 无需处理登出
    }

}

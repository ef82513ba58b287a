package com.picmeai.app

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.dravevel.router.core.LRouterInitializer
import com.dravevel.router.core.RouterInit
import com.ld.smile.LDApi
import com.ld.smile.LDConfig
import com.ld.smile.LDSdk
import com.ld.smile.util.LDLog
import app.common.DeviceInfo
import app.push.PushManager
import com.ld.common.UserManager

/**
 * The app module's start-up: the SDK's config and init (its trackers start the analytics), push,
 * ads, then the silent sign-in once the SDK has its session.
 */
@Keep
@RouterInit
class AppInitializer : LRouterInitializer {
    override fun create(context: Context) {
        val app = context.applicationContext as Application
        LDApi.setConfig(
            LDConfig.Builder().setAppId(APP_ID).setChannelId(DeviceInfo.buildChannelId())
                .setSubChannelId(DeviceInfo.buildChannelId()).build()
        )
        AppLovinSdk.getInstance(app).initialize(
            AppLovinSdkInitializationConfiguration.builder(AD_SDK_KEY, app)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                // Crashes stay with the SDK's crash reporter, which hands them on.
                .setExceptionHandlerEnabled(false).build()
        ) { }
        PushManager.initPush(app)
        LDSdk.init(app) { sid, e ->
            if (e != null) LDLog.e("AppInitializer -> SDK init failed: $e")
            // Sign-in needs the device's session id, this init's or a cached one.
            if (sid != null) UserManager.getInstance().login(app)
        }
    }

    companion object {
        private const val APP_ID = "YOUR_APP_ID"
        private const val AD_SDK_KEY = "YOUR_SDK_KEY"
    }
}

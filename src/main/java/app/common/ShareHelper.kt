/*
 * Shares a local image or video file to a social platform through ShareSDK. Each public method
 * fills Platform.ShareParams in the layout its target expects, logs a Firebase event for the
 * platform, then hands off to shareToPlatform. That method asks the platform whether its client is
 * usable. In the reply callback it either starts the share with a listener that reports the
 * outcome, or shows a toast naming the app that is not installed.
 */
package app.common

import app.toast.ToastHelper
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.instagram.Instagram
import cn.sharesdk.line.Line
import cn.sharesdk.tiktok.Tiktok
import cn.sharesdk.whatsapp.WhatsApp
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.ld.common.R
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import java.util.HashMap

object ShareHelper {

    /**
     * 分享图片
     */
    fun shareImage(shareName: String, text: String, imagePath: String, callback: LDCallback<Boolean>? = null) {
        val sp: Platform.ShareParams = Platform.ShareParams()
        // TikTok takes an array of paths plus hashtags and no text. Every other platform gets a
        // single image path and the caption text.
        if (shareName == Tiktok.NAME) {
            sp.setImageArray(arrayOf(imagePath)) // 这里需要图片的path
            sp.setHashtags(arrayOf("#ObroTo","#AI"))
        } else {
            sp.setImagePath(imagePath)
            sp.setText(text)
        }
        sp.shareType = Platform.SHARE_IMAGE

        // Only the five named platforms log an event; any other name shares without one.
        if (shareName==WhatsApp.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_WhatsApp")
        }else if (shareName==Facebook.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_Facebook")
        }else if (shareName==Line.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_Line")
        }else if (shareName==Instagram.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_INS")
        }else if (shareName==Tiktok.NAME){
            AnalyticsTracker.logFirebaseEvent("ALBUM_TICTOK")
        }
        shareToPlatform(shareName, sp, callback)
    }

    /**
     * 分享视频
     */
    fun shareVideo(shareName: String, text: String, videoPath: String) {
        val sp: Platform.ShareParams = Platform.ShareParams()
        // As with images, TikTok gets a path array and hashtags, while the others get text and a
        // file path.
        if (shareName == Tiktok.NAME) {
            sp.setVideoPathArray(arrayOf(videoPath))
            sp.setHashtags(arrayOf("#ObroTo","#AI"))
        } else {
            sp.setText(text)
            sp.setFilePath(videoPath)
        }
        sp.shareType = Platform.SHARE_VIDEO

        // Unlike shareImage, Line logs no event for video shares.
        if (shareName==WhatsApp.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_WhatsApp")
        }else if (shareName==Facebook.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_Facebook")
        }else if (shareName==Instagram.NAME){
            AnalyticsTracker.logFirebaseEvent("Album_INS")
        }else if (shareName==Tiktok.NAME){
            AnalyticsTracker.logFirebaseEvent("ALBUM_TICTOK")
        }
        // No callback is passed, so a video share's outcome shows only through toasts and logs.
        shareToPlatform(shareName, sp)
    }

    private fun shareToPlatform(platformName: String, shareParams: Platform.ShareParams, callback: LDCallback<Boolean>? = null) {
        val platform = ShareSDK.getPlatform(platformName)

        LogUtils.d("Share Platform is $platformName")
        platform.isClientValid { isClientValid -> onClientValidated(platformName, shareParams, platform, isClientValid, callback) }
    }

    /**
     * 客户端可用时执行分享，否则提示未安装对应应用
     */
    private fun onClientValidated(platformName: String, shareParams: Platform.ShareParams, platform: Platform, isClientValid: Boolean,
                                  callback: LDCallback<Boolean>?) {
        LogUtils.d("Share isClientValid: $isClientValid")
        if (isClientValid) {
            // TikTok shares are bound to the foreground Activity, which is set both on the params
            // and globally on ShareSDK.
            if (platformName == Tiktok.NAME) {
                val topActivity = ActivityUtils.getTopActivity()
                shareParams.activity = topActivity
                ShareSDK.setActivity(topActivity)
            }

            // A new listener replaces any earlier one on the platform object before each share.
            platform.platformActionListener = ShareActionListener(callback)
            // 执行分享
            platform.share(shareParams)
        } else {
            // Picks the app name for the toast. Any name not listed, Facebook included, uses the
            // Facebook string.
            val resId = when(platformName) {
                Instagram.NAME -> R.string.instagram
                WhatsApp.NAME -> R.string.whatsapp
                Line.NAME -> R.string.line
                Tiktok.NAME -> R.string.tiktok
                else -> R.string.facebook
            }
            ToastHelper.showFormattedToast(R.string.no_install_app, StringUtils.getString(resId))
        }
    }

    /** Also tells [callback], when given, whether the share went through. */
    private class ShareActionListener(private val callback: LDCallback<Boolean>?) : PlatformActionListener {

        override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
            LogUtils.d("Share Complete")
            // A completed share reports true with no exception.
            callback?.done(true, null)
        }

        override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
            LogUtils.e("Share Error: ${throwable?.message}")
            ToastHelper.showToast(R.string.string_share_failure)
            // Errors reach the callback as an LDException carrying the throwable's message, or an
            // empty message when there is none.
            callback?.done(false, LDException(throwable?.message ?: ""))
        }

        /**
         * A cancel reports false with a null exception, which tells it apart from an error.
         */
        override fun onCancel(platform: Platform?, i: Int) {
            LogUtils.d("Share Cancel")
            ToastHelper.showToast(R.string.string_share_cancel)
            callback?.done(false, null)
        }
    }

}

/*
 * A startup hook marked @RouterInit. It installs a global network error handler that shows toasts
 * and sets AutoSize to use PT subunits while ignoring font scale. It also records MobSDK privacy
 * consent and sets up FileDownloader with the given context.
 */
package com.ld.common.base

import app.toast.ToastHelper
import app.net.NetErrorHandler
import android.content.Context
import androidx.annotation.Keep
import com.dravevel.router.core.LRouterInitializer
import com.ld.common.R
import com.ld.lib_base.net.ApiException
import com.ld.lib_base.net.NetworkError
import com.ld.smile.util.LDLog
import com.liulishuo.filedownloader.FileDownloader
import com.mob.MobSDK
import com.dravevel.router.core.RouterInit
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

@Keep
@RouterInit
class BaseInitializer : LRouterInitializer {
    override fun create(context: Context) {
        //设置网络错误处理
        NetErrorHandler.instance.setHandler { _, throwable ->
            val error = ApiException.handleException(throwable)
            LDLog.e("BaseInitializer -> setNetErrorHandler <<<< error = $error")
            // A request whose message is exactly "Canceled" is dropped without a toast, so an
            // aborted call stays silent.
            if (error.msg == "Canceled")
                return@setHandler
            // The unsupported-device code shows a localized string resource, and every other error
            // shows its own message text.
            if (error.code == NetworkError.DEVICE_NOT_SUPPORT.code) {
                ToastHelper.instance.showResource(R.string.device_not_support)
            } else {
                ToastHelper.instance.show(error.msg)
            }
        }
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true).unitsManager.setSupportSubunits(
            Subunits.PT)

        //同意MobSDK用户隐私协议
        MobSDK.submitPolicyGrantResult(true)

        // The downloader behind DownloadTaskMg.
        FileDownloader.setup(context)
    }
}

/*
 * Handles the push registration result: on success the returned token is reported with the user
 * data, and on failure the error code and message are logged.
 */
package app.push

import com.blankj.utilcode.util.LogUtils
import com.ld.common.AppStateHolder
import com.ld.common.reportUserDataWithDefaults
import com.ld.smile.util.LDLog
import com.tencent.android.tpush.XGIOperateCallback

internal class RegisterCallback : XGIOperateCallback {
    override fun onSuccess(data: Any, flag: Int) {
        val thirdToken = data as String
        // An empty token is logged as an error and is not reported.
        if (thirdToken.isEmpty()) {
            LDLog.e("UserManager -> reportDeviceToken third token is empty")
            return
        }
        AppStateHolder.getState().reportUserDataWithDefaults(
            thirdToken = thirdToken
        )
        LogUtils.i("registerPush success : $thirdToken")
    }

    override fun onFail(data: Any, errCode: Int, info: String) {
        LDLog.e("TPNSPush -> registerPush failed errCode: $errCode, errMsg: $info")
    }
}

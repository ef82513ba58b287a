/*
 * Result callback for binding push accounts: success is only logged at debug level, and failure
 * logs the error code and message.
 */
package app.push

import com.blankj.utilcode.util.LogUtils
import com.ld.smile.util.LDLog
import com.tencent.android.tpush.XGIOperateCallback

internal class UpsertCallback : XGIOperateCallback {
    override fun onSuccess(data: Any, flag: Int) {
        LogUtils.d("upsertAccounts success")
    }

    override fun onFail(data: Any, errCode: Int, msg: String) {
        LDLog.e("TPNSPush -> upsertAccounts failed errCode: $errCode, errMsg：$msg")
    }
}

/*
 * Result callback for deleting push account bindings: success is only logged at debug level, and
 * failure logs the error code and message.
 */
package app.push

import com.blankj.utilcode.util.LogUtils
import com.ld.smile.util.LDLog
import com.tencent.android.tpush.XGIOperateCallback

internal class DelAccountsCallback : XGIOperateCallback {
    override fun onSuccess(data: Any, flag: Int) {
        LogUtils.d("onSuccess, data:$data, flag:$flag")
    }

    override fun onFail(data: Any, errCode: Int, msg: String) {
        LDLog.e("TPNSPush -> delAccounts failed errCode: $errCode, errMsg：$msg")
    }
}

// Stand-in for the push SDK's operation callback (TPNS, not served).
package com.tencent.android.tpush

interface XGIOperateCallback {
    fun onSuccess(data: Any, flag: Int)

    fun onFail(data: Any, errCode: Int, msg: String)
}

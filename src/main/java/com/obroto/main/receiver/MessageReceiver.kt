/*
 * Handles push callbacks from the Tencent push SDK's base receiver. Only message arrival,
 * notification clicks and text messages do any work, by logging or reporting analytics events. The
 * registration, tag, account and attribute results are left empty.
 */
package com.obroto.main.receiver

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import app.common.AnalyticsTracker

class MessageReceiver : XGPushBaseReceiver() {

    /**
     * 收到消息的回调
     *
     * @param context  上下文
     * @param message 消息
     */
     override  fun onInMsgReceivedResult(context: Context?, message: XGPushTextMessage?) {
         // Each in-app message arrival is counted as a Push_Send analytics event; the message
         // content itself is not read.
         AnalyticsTracker.logFirebaseEvent("Push_Send")
    }

    /**
     * 反注册的回调
     * @param context 上下文
     * @param errorCode 错误码
     */
     override  fun onUnregisterResult(context: Context?, errorCode: Int) {
        
    }

      override  fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {

    }

     override  fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {
        
    }

    /**
     * 查询标签的回调
     * @param context   上下文
     * @param errorCode 错误码
     */
    override fun onQueryTagsResult(context: Context?, errorCode: Int, data: String?, operateName: String?) {

    }

    /**
     * 账号相关的操作回调
     * @param context   上下文
     * @param errorCode 错误码
     */
    override fun onSetAccountResult(context: Context?, errorCode: Int, account: String?) {

    }

    override  fun onDeleteAccountResult(context: Context?, errorCode: Int, account: String?) {

    }

   
    override  fun onSetAttributeResult(context: Context?, errorCode: Int, attributeName: String?) {

    }

    /**
     * 删除属性信息
     * @param context   上下文
     * @param errorCode 错误码
     */
    override  fun onDeleteAttributeResult(context: Context?, errorCode: Int, attributeName: String?) {

    }


    /**
     * 收到通知点击回调
     * @param context 上下文
     * @param message 点击的通知内容
     */
     override fun onNotificationClickedResult(context: Context, message: XGPushClickedResult) {
        // Only results whose action type equals the clicked type are handled; any other action
        // type does nothing here.
        if (message.actionType == NotificationAction.clicked.type) {  //业务逻辑

            // Clears all of the app's shown notifications, not just the clicked one, before
            // Push_Click is reported.
            NotificationUtils.cancelAll()
            AnalyticsTracker.logFirebaseEvent("Push_Click")
            LogUtils.e("onNotificationClickedResult = $message")
        }

    }

    /**
     * 通知被展示的回调
     * @param context   上下文
     * @param message 展示的通知消息
     */
     override fun onNotificationShowedResult(context: Context?, message: XGPushShowedResult?) {

    }

     override  fun onRegisterResult(context: Context?, errorCode: Int, result: XGPushRegisterResult?) {
        
    }

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        // runCatching swallows any exception thrown while formatting or logging the message, so it
        // cannot escape the callback; the result is discarded.
        runCatching {
            LogUtils.e("onTextMessage = $message")
        }
    }

}

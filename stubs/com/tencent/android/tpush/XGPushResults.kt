// Stand-in for the push SDK's message types (TPNS, not served), as the receiver gets them.
package com.tencent.android.tpush

enum class NotificationAction(val type: Int) { clicked(0), delete(2) }

open class XGPushTextMessage(val title: String = "", val content: String = "", val customContent: String = "") {
    override fun toString() = "XGPushTextMessage(title=$title, content=$content, customContent=$customContent)"
}

class XGPushClickedResult(val actionType: Int, val title: String = "", val content: String = "", val activityName: String = "") {
    override fun toString() = "XGPushClickedResult(actionType=$actionType, title=$title, content=$content, activityName=$activityName)"
}

class XGPushShowedResult(val title: String = "", val content: String = "")

class XGPushRegisterResult(val token: String = "")

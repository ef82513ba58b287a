// Stand-in for the push SDK's message types (TPNS, not served); nothing delivers them here.
package com.tencent.android.tpush

enum class NotificationAction(val type: Int) { clicked(0), delete(2) }

open class XGPushTextMessage(val title: String = "", val content: String = "", val customContent: String = "")

class XGPushClickedResult(val actionType: Int, val title: String = "", val content: String = "")

class XGPushShowedResult(val title: String = "", val content: String = "")

class XGPushRegisterResult(val token: String = "")

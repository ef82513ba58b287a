/*
 * Pairs an optional pay token with an optional integer replace mode; either can be null.
 */
package com.ld.common.bean

data class SubscribeSwitchRule(
    val subscribedPayToken:String?,
    val replaceMode:Int?
)

/*
 * Holds a login token and a user id; only userId can be reassigned after construction.
 */
package com.ld.common.bean

data class RestorePurchaseInfo(val loginToken:String, var userId:String)

/*
 * Pairs a currentUser flag with userInfoBo, which is nullable and reassignable after construction.
 */
package com.ld.common.bean

data class UserOrderInfo(
    val currentUser: Boolean,
    var userInfoBo: UserInfo?
)

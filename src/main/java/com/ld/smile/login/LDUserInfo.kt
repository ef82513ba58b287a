/*
 * Nullable user profile fields, defaulting to empty strings and normal status.
 */
package com.ld.smile.login

data class LDUserInfo(
    val uid: String? = "",
    val headPortraitUrl: String? = "",
    val nickname: String? = "",
    val status: Int? = LDUserStatus.NORMAL.code,
    val email: String? = ""
)

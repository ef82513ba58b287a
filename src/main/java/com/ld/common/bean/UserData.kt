/*
 * Parcelable holder pairing a reassignable UserInfo with nullable first-login and points fields.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserData(
    var userInfoBo: UserInfo,
    val isFirstLogin: Int?,
    val userPointsBo: UserPoint?
) : Parcelable

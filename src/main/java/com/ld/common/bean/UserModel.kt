package com.ld.common.bean

import android.os.Parcelable
import mg.d_2

/**
 * 用户模特实体类
 */
@d_2
data class UserModel(
    val id: Int,
    val createTime: String? = "",
    val status: Int? = -1,
    val avatarUrl: String? = "",
    val raceType: String = "",
    val modelTypes: String,
    val upgrade: Int,
    val userId: String
) :Parcelable

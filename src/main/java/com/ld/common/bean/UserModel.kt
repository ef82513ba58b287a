package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户模特实体类
 */
@Parcelize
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

package com.ld.common

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * 应用状态持有者
 *
 * Every accessor delegates to UserManager.getInstance() on each call; this object keeps no state
 * of its own.
 */
object AppStateHolder {
    @JvmStatic
    fun getState(): UserManager = UserManager.getInstance()

    @get:JvmName("state")
    val state: UserManager get() = getState()

    fun get(): UserManager = getState()

    fun getInstance(): UserManager = getState()

    val context: Context? get() = Utils.getApp()
}

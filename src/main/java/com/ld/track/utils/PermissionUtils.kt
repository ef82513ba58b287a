/*
 * True only when checkSelfPermission returns PERMISSION_GRANTED; that method exists from API 23.
 */
package com.ld.track.utils

import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/*
 * A kept router initializer whose create callback is empty, so it performs no setup.
 */
package com.obroto.flavor

import android.content.Context

import androidx.annotation.Keep

import com.dravevel.router.core.RouterInit

import com.dravevel.router.core.LRouterInitializer

@Keep
@RouterInit
class FlavorInitializer : LRouterInitializer {
    override fun create(context: Context) {
    }
}

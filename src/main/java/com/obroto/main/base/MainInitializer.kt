/*
 * Router initializer that the router discovers through @RouterInit; its create hook receives a
 * Context and does nothing.
 */
package com.obroto.main.base

import android.content.Context

import androidx.annotation.Keep

import com.dravevel.router.core.LRouterInitializer

import com.dravevel.router.core.RouterInit

@Keep
@RouterInit
class MainInitializer : LRouterInitializer {

    override fun create(context: Context) {

    }
}

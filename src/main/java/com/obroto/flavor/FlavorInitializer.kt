package com.obroto.flavor

import android.content.Context

import androidx.annotation.Keep

import component.InitializerComponent

import initializer.AppInitializer

@Keep
@InitializerComponent
class FlavorInitializer : AppInitializer {
    /**
     * No setup runs for this flavor; create leaves the context untouched.
     */
    override fun create(context: Context) {
    }
}

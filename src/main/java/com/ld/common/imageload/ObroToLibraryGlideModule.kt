package com.ld.common.imageload

import V.b_2
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry

/**
 * Both overrides are empty, so the Glide instance, registry and builder passed in are left
 * unchanged.
 */
class ObroToLibraryGlideModule : b_2 {
    override fun b(context: Context, glide: Glide, registry: Registry) {
    }

    override fun a(context: Context, builder: GlideBuilder) {
    }
}

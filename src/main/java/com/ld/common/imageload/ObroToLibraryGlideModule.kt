/*
 * Implements Glide's module hooks with both left empty, so registering it adds no components and
 * changes no builder options.
 */
package com.ld.common.imageload

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule

class ObroToLibraryGlideModule : GlideModule {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }
}

/*
 * Stand-in for ML Kit's InputImage (ML Kit face detection is served by no registry here): an
 * image read from a uri, as the face detector stand-in takes it.
 */
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

class InputImage private constructor(val width: Int, val height: Int) {
    companion object {
        /** Reads the image's size; throws IOException when the uri holds no readable image. */
        @JvmStatic
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // A bounds-only decode returns null by design; the sizes it fills tell if it read an image.
            (context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri"))
                .use { BitmapFactory.decodeStream(it, null, options) }
            if (options.outWidth <= 0 || options.outHeight <= 0) throw IOException("not an image: $uri")
            return InputImage(options.outWidth, options.outHeight)
        }
    }
}

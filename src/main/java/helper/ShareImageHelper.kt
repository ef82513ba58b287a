package helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.common.PictureHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Images for sharing: a view drawn to a bitmap, a bitmap written to a file for a share, or saved to
 * the album.
 */
object ShareImageHelper {

    /** Lays the view out at [width] and its own height, then draws it. */
    fun viewToBitmap(view: View, width: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap to a file and hands its path to [onSaved] on the main thread. */
    fun saveToFile(bitmap: Bitmap, onSaved: (String) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { onSaved(PictureHelper.saveBitmapForResult(bitmap)) }
    }

    fun saveToGallery(bitmap: Bitmap) = PictureHelper.saveToAlbum(bitmap)
}

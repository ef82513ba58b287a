package span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * An inline picture in place of a text token ("[*]", "[pointsLogo]"), scaled to the line's text
 * height and centred on it.
 */
class RoundedImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val height = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()
        val d = drawable
        d.setBounds(0, 0, height * d.intrinsicWidth / d.intrinsicHeight.coerceAtLeast(1), height)
        return d.bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}

/*
 * Checks that PreviewImgActivity shows a tall picture in its long-image view and any other picture
 * in its ordinary preview. Each case writes a blank PNG of the wanted size to the cache directory.
 * It asks PreviewImgActivity.launch for the intent from a plain host activity and builds the
 * preview screen from that intent, so the test goes through the launch path an app screen uses.
 */
package com.ld.common.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PreviewImgActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The file name carries the size, so the two cases write separate files. Robolectric records
     * an activity start instead of performing it, so nextStartedActivity gives back the intent to
     * build the preview from.
     */
    private fun preview(width: Int, height: Int): PreviewImgActivity {
        val file = File(app.cacheDir, "p_${width}x$height.png")
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreviewImgActivity.launch(host, file.path, null)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PreviewImgActivity::class.java, intent).setup().get()
    }

    @Test
    fun onlyALongImageGoesToTheZoomableView() {
        // 100 by 400 is four times taller than wide, and 300 by 200 is wider than tall, so the
        // pair falls on either side of the split the activity makes.
        val long = preview(100, 400).binding
        assertEquals(View.VISIBLE, long.checkLongImg.visibility)
        assertEquals(View.GONE, long.checkPreviewImage.visibility)

        val plain = preview(300, 200).binding
        assertEquals(View.GONE, plain.checkLongImg.visibility)
        assertEquals(View.VISIBLE, plain.checkPreviewImage.visibility)
    }
}

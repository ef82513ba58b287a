// Stand-in for AutoSize's density switch (the library is not served here): scales dp so that the
// screen width equals the design width, or puts the system density back.
package me.jessyan.autosize

import android.content.res.Resources
import android.util.DisplayMetrics
import me.jessyan.autosize.unit.Subunits

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val config = AutoSizeConfig.getInstance()
        val designWidth = config.designWidthInDp
        if (!config.unitsManager.isSupportDP() || designWidth <= 0) {
            cancelAdapt(resources)
            return
        }
        val metrics = resources.displayMetrics
        val density = metrics.widthPixels.toFloat() / designWidth
        val fontScale = if (config.isExcludeFontScale()) 1f else resources.configuration.fontScale
        apply(resources, density, density * fontScale)
        if (config.unitsManager.getSupportSubunits() == Subunits.PT) {
            // 1pt is 1/72 inch: the design width in pt spans the screen
            metrics.xdpi = metrics.widthPixels * 72f / designWidth
        }
    }

    @JvmStatic
    fun cancelAdapt(resources: Resources) {
        val system = Resources.getSystem().displayMetrics
        apply(resources, system.density, system.scaledDensity)
        resources.displayMetrics.xdpi = system.xdpi
    }

    @Suppress("DEPRECATION")
    private fun apply(resources: Resources, density: Float, scaledDensity: Float) {
        val metrics = resources.displayMetrics
        metrics.density = density
        metrics.scaledDensity = scaledDensity
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
    }
}

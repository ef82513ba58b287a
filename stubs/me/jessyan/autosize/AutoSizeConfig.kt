// Stand-in for AutoSize's settings (the library is not served here). The design width comes from
// the manifest meta-data design_width_in_dp; without it no density is changed.
package me.jessyan.autosize

import android.app.Application
import android.content.pm.PackageManager
import me.jessyan.autosize.unit.UnitsManager

class AutoSizeConfig private constructor() {
    val unitsManager = UnitsManager()
    private var customFragment = false
    private var excludeFontScale = false

    fun isExcludeFontScale() = excludeFontScale

    /**
     * Read once from the running application's manifest; 0 when absent.
     */
    val designWidthInDp: Int by lazy {
        try {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
            app?.packageManager?.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                ?.metaData?.getInt("design_width_in_dp") ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun setCustomFragment(customFragment: Boolean): AutoSizeConfig {
        this.customFragment = customFragment
        return this
    }

    fun setExcludeFontScale(excludeFontScale: Boolean): AutoSizeConfig {
        this.excludeFontScale = excludeFontScale
        return this
    }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}

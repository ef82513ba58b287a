/*
 * Carries nullable SubmitInfo navigation arguments: they go into and out of a Bundle as
 * Parcelable, and string values such as route arguments are read as JSON through Gson.
 */
package fensaro

import android.os.Bundle
import androidx.navigation.NavType
import com.blankj.utilcode.util.GsonUtils
import com.obroto.main.entity.SubmitInfo

/**
 * 自定义NavType，用于处理SubmitInfo
 */
class SubmitInfoNavType : NavType<SubmitInfo>(true) {
    override fun get(bundle: Bundle, key: String): SubmitInfo? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): SubmitInfo{
        return GsonUtils.fromJson(value, SubmitInfo::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: SubmitInfo) {
        bundle.putParcelable(key, value)
    }
}

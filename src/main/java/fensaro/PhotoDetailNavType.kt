/*
 * Lets navigation arguments carry a PhotoDetail, nullable: it is stored in and read from a Bundle
 * as a Parcelable, while string values are parsed from JSON with Gson.
 */
package fensaro

import android.os.Bundle
import androidx.navigation.NavType
import com.blankj.utilcode.util.GsonUtils
import com.obroto.main.entity.PhotoDetail

class PhotoDetailNavType : NavType<PhotoDetail>(isNullableAllowed = true) {
    /**
     * The type name this NavType reports to the navigation library.
     */
    override val name: String
        get() = "PhotoDetail"

    override fun get(bundle: Bundle, key: String): PhotoDetail? {
        return bundle.getParcelable(key)
    }

    override fun parseValue(value: String): PhotoDetail {
        return GsonUtils.fromJson(value, PhotoDetail::class.java)
    }

    override fun put(bundle: Bundle, key: String, value: PhotoDetail) {
        bundle.putParcelable(key, value)
    }
}

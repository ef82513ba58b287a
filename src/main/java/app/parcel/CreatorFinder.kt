/*
 * Reads a Parcelable class's static CREATOR field through reflection. Fails with
 * IllegalArgumentException when the field is null or not a Creator.
 */
package app.parcel

import android.os.Parcelable

@Suppress("UNCHECKED_CAST", "DiscouragedPrivateApi")
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val fallbackCreator = T::class.java.getDeclaredField("CREATOR")[null] as? Parcelable.Creator<T>
    return requireNotNull(fallbackCreator) {
        "Could not access CREATOR field in class ${T::class.simpleName}"
    }
}

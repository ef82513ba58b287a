/*
 * Holds an optional list of strings and moves it through a Parcel; ProdBo embeds this write and
 * read directly after its own presence flag, so both sides must stay symmetric.
 */
package com.ld.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ProdText(
    val interestContents: List<String>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(this.interestContents)
    }

    companion object CREATOR : Parcelable.Creator<ProdText> {
        override fun createFromParcel(parcel: Parcel): ProdText {
            return ProdText(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ProdText?> {
            return arrayOfNulls(size)
        }

    }
}

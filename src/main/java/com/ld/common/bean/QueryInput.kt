/*
 * Carries an id and a list of URL strings across a Parcel, writing the id before the list and
 * reading them back in that same order.
 */
package com.ld.common.bean

import android.os.Parcel
import android.os.Parcelable

data class QueryInput(val id: Int,val urls:List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeStringList(this.urls)
    }

    companion object CREATOR : Parcelable.Creator<QueryInput> {
        override fun createFromParcel(parcel: Parcel): QueryInput {
            return QueryInput(
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<QueryInput?> {
            return arrayOfNulls(size)
        }

    }
}

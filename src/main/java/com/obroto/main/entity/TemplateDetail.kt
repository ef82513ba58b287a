/*
 * Carries a template's material list, player position, page, subject id and name through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, since each field is read back
 * by its position.
 */
package com.obroto.main.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ld.common.bean.MaterialBean

@Keep
data class TemplateDetail(
    val list: List<MaterialBean> = emptyList(),
    val playerPos: Int = 0,
    val currentPage: Int = 1,
    val subjectId: Int = 0,
    val tmplName: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TemplateDetail> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TemplateDetail {
            // Reads the count written first, then that many MaterialBean entries using this
            // class's class loader, and only then the three ints and the name.
            val size = parcel.readInt()
            val list = ArrayList<MaterialBean?>(size)
            repeat(size) {
                list.add(
                    parcel.readParcelable<MaterialBean>(TemplateDetail::class.java.classLoader)
                )
            }

            return TemplateDetail(
                list as List<MaterialBean>,// 读取列表
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplateDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)        // 1️⃣ 写入列表大小
        list.forEach { out.writeParcelable(it, flags) }
        out.writeInt(playerPos)        // 2️⃣ 写入 `playerPos`
        out.writeInt(currentPage)      // 3️⃣ 写入 `currentPage`
        out.writeInt(subjectId)        // 4️⃣ 写入 `subjectId`
        out.writeString(tmplName)      // 5️⃣ 写入 `tmplName`
    }
}

/*
 * Describes a purchasable product, with its ids, period and trial codes, prices in USD cents and
 * yuan fen, and optional discount text, and flattens it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. currencyCode, localAmount and
 * localPrice can be set after construction. formatAmount and formatLocalPrice use the local values
 * when they are non-zero, and otherwise fall back to the constructor prices.
 */
package com.ld.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ProdBo(
    val id: Int, //商品id
    val otherProductId: String, //商品在平台生成的id
    val otherPlanId: String, //价格在平台生成的id
    val name: String, //标题
    val prodDesc: String, //此处用作简单来标题描述 并非是内容
    val dateType: Int,//1月，2季，3年
    val isSupportTry: Int,//1是有试用 0没有
    val amount: Long, //美分
    val price: Long, //人民币 分为单位
    val markContent: String?, //折扣
    val bottomDesc: String?, //折扣说明
    val buttonDesc: String?,
    val isSubscribed: Int?,
    val tryPointsCount: Int?,
    val subscribePointsCount: Int?,
    val prodTextBo: ProdText?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.otherProductId)
        dest.writeString(this.otherPlanId)
        dest.writeString(this.name)
        dest.writeString(this.prodDesc)
        dest.writeInt(this.dateType)
        dest.writeInt(this.isSupportTry)
        dest.writeLong(this.amount)
        dest.writeLong(this.price)
        dest.writeString(this.markContent)
        dest.writeString(this.bottomDesc)
        dest.writeString(this.buttonDesc)
        // Each nullable Int is written as a 0 flag for null, or as a 1 followed by the value,
        // because writeInt cannot carry null; createFromParcel reads the flag first.
        if (this.isSubscribed == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.isSubscribed);
        }
        if (this.tryPointsCount == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.tryPointsCount);
        }
        if (this.subscribePointsCount == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.subscribePointsCount);
        }
        if (this.prodTextBo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // ProdText writes itself inline into the same parcel, so its layout must match what
            // ProdText.CREATOR reads back below.
            this.prodTextBo.writeToParcel(dest, flags);
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<ProdBo> {
        override fun createFromParcel(parcel: Parcel): ProdBo {
            return ProdBo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProdText.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ProdBo?> {
            return arrayOfNulls(size)
        }

    }

    // Falls back to USD when no currency code is set
    var currencyCode: String? = "USD"
        get() = if (field.isNullOrBlank()) "USD" else field

    /**
     * Uses localAmount divided by 1,000,000 when it is non-zero, otherwise amount in cents divided
     * by 100; for example, localAmount 4990000 and amount 499 both give "4.99", formatted with the
     * default locale.
     */
    val formatAmount: String get() {
        val formatPrice = if (this.localAmount != 0L) String.format("%.2f", this.localAmount.toDouble() / 1000000)
        else String.format("%.2f", this.amount.toDouble() / 100)
        return formatPrice
    }

    /**
     * Uses localPrice as-is when it is non-zero, otherwise price in fen divided by 100, so price
     * 1800 formats as "18.00".
     */
    val formatLocalPrice: String get() {
        val formatPrice = if (this.localPrice != 0.0) String.format("%.2f", this.localPrice)
        else String.format("%.2f", this.price.toDouble() / 100)
        return formatPrice
    }

    /**
     * These and currencyCode are declared outside the constructor, so they are not parcelled and
     * not part of equals, hashCode or copy, and they reset to their defaults after a parcel
     * round-trip.
     */
    var localAmount: Long = 0 //本地化价格
    var localPrice: Double = 0.0 //本地化价格
}

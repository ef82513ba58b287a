/*
 * Parcelable user record whose helper methods classify membership from the integer vipStatus.
 */
package com.ld.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    val userId: String,//用户Id
    val accountId: Int,  //账号Id
    val nickname: String?,//昵称
    var vipExpireTime: String?, //vip到期时间
    var vipStatus: Int, //vip状态 0未开通 1 已开通 2 试用 3已到期
    val isVipTried: Int,
    val isAbTest: Int,  //是否AB测试
    val productId: String?, //订阅产品ID
    val otherProductId: String?,
    val areaId: Int, //用户区域Id
    val subBtnType: Int?, // 1升级类型
    val productName: String? //用户当前订阅产品名称
) : Parcelable {

    /**
     * 游客
     */
    fun isGuest(): Boolean {
        // Only status 0, not subscribed, counts as a guest.
        return vipStatus == 0
    }

    fun isVip(): Boolean {
        // Trial status 2 counts as VIP, so it also satisfies isVipProbation.
        return vipStatus == 1 || vipStatus == 2
    }

    fun isUpgrade(): Boolean {
        // A null subBtnType gives false; only value 1 gives true.
        return if (subBtnType != null) subBtnType == 1 else false
    }

    /**
     * Expired status 3 makes isVip return false.
     */
    fun isVipExpire() = vipStatus == 3

    fun isVipProbation() = vipStatus == 2
}

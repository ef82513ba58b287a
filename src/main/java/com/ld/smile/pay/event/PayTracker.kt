/*
 * Implements BillingCallback by turning each billing stage into a tracking event. Each callback
 * stores the user ids on the base class, builds the matching bundle and passes it to
 * LDSdk.trackEvent under a ReportTrigger key. Setting the ids right before building keeps each
 * bundle tied to the user of that call. Exceptions thrown while building or sending are caught and
 * logged instead of reaching the billing caller.
 */
package com.ld.smile.pay.event

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.ld.smile.LDSdk
import com.ld.smile.internal.LDException
import com.ld.smile.pay.LDNotifyInfo
import com.ld.smile.pay.LDPayInfo
import com.ld.smile.pay.LDSaveInfo
import com.ld.smile.pay.internal.BillingCallback
import com.ld.smile.util.LDLog

class PayTracker : PayTrackBase(), BillingCallback {

    override fun onPayRequest(payInfo: LDPayInfo, error: LDException?) {
        try {
            setUserIds(payInfo.userId, payInfo.platformUserId)
            LDSdk.trackEvent(ReportTrigger.PAY_REQUEST.key, buildRequestBundle(payInfo, error))
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.e("LDPayTrack-> onPayRequest error:$e")
        }
    }

    override fun onPayCallback(payInfo: LDPayInfo?, purchase: Purchase?, exception: LDException?) {
        try {
            // This is the only callback that skips tracking when the user id is null or empty. The
            // other callbacks report an empty app_uid in that case.
            if (TextUtils.isEmpty(payInfo?.userId)) {
                LDLog.e("LDPayTrack-> onPayCallback fail: appUserId is null")
                return
            }
            setUserIds(payInfo?.userId, payInfo?.platformUserId)
            LDSdk.trackEvent(ReportTrigger.PAY_CALLBACK.key, buildCallbackBundle(payInfo,purchase, exception))
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.e("LDPayTrack-> onPayCallback error:$e")
        }
    }

    override fun onPayNotify(
        payInfo: LDPayInfo,
        purchase: Purchase,
        notifyInfo: LDNotifyInfo?,
        exception: LDException?
    ) {
        try {
            setUserIds(payInfo.userId, payInfo.platformUserId)
            LDSdk.trackEvent(ReportTrigger.PAY_NOTIFY.key, buildNotifyBundle(payInfo, purchase, notifyInfo, exception))
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.e("LDPayTrack-> onPayNotify error:$e")
        }
    }

    override fun onRepairOrder(storeInfo: LDSaveInfo) {
        try {
            // Stored records hold no platform user id, so it is cleared here. Otherwise the
            // platform_uid from an earlier callback would be attached to this event.
            setUserIds(storeInfo.uid, null)
            LDSdk.trackEvent(ReportTrigger.ORDER_REISSUE.key, buildReissueBundle(storeInfo))
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.e("LDPayTrack-> onRepairOrder error:$e")
        }
    }

    override fun onRepairNotify(
        storeInfo: LDSaveInfo,
        notifyInfo: LDNotifyInfo?,
        exception: LDException?
    ) {
        try {
            setUserIds(storeInfo.uid, null)
            // Repair uploads are reported under the same PAY_NOTIFY trigger as live verifications.
            // They differ only in lacking app-side ids.
            LDSdk.trackEvent(ReportTrigger.PAY_NOTIFY.key, buildRepairBundle(storeInfo, notifyInfo, exception))
        } catch (e: Exception) {
            e.printStackTrace()
            LDLog.e("LDPayTrack-> onRepairNotify error:$e")
        }
    }
}

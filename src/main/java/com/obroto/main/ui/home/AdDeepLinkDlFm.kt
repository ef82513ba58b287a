/*
 * Shows a centered campaign dialog whose DeeplinkPopup data is stored in the fragment arguments by
 * create. initView reads that data back, logs analytics events, and wires the try button to open
 * material detail and the close icon to dismiss. It also loads the cover image and sets the
 * image's aspect ratio from the popup's cover size code.
 */
package com.obroto.main.ui.home

import app.common.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.ld.common.bean.DeeplinkPopup
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.obroto.main.databinding.MainDlfmAdDeepLinkBinding
import app.ext.loadImageWith
import app.router.RouterManager

class AdDeepLinkDlFm : BaseVbDialogFragment<MainDlfmAdDeepLinkBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.logFirebaseEvent("Campaign_Page")
        // Null when the dialog was not built through create; the try button then neither navigates
        // nor dismisses.
        val deepLinkPopup = arguments?.getParcelable<DeeplinkPopup>(P_DATA_DEEP_LINK)

        binding.tryNowText.setOnClickListener {
            AnalyticsTracker.logFirebaseEvent("Campaign_Try")
            deepLinkPopup?.run {
                // The data type decides how the target is opened
                when (dataType) {
                    0 -> RouterManager.navigateToMaterialDetail(
                        this@AdDeepLinkDlFm,
                        dataId.toString(), "AdUrl"
                    )
                    1 -> RouterManager.navigateToMaterialDetail(
                        this@AdDeepLinkDlFm,
                        dataId.toString(), "AdUrl"
                    )
                }
                // Runs for any data type, including values other than 0 and 1 that open nothing.
                dismissAllowingStateLoss()
            }
        }
        binding.popCloseImage.setOnClickListener {
            AnalyticsTracker.logFirebaseEvent("Campaign_Later")
            dismissAllowingStateLoss()
        }

        // Listeners are set before this return, so the close button works even without data.
        val data = deepLinkPopup ?: return
        loadImageWith(binding.adImage, data.coverUrl)
        // Cover size code mapped to the image's width:height ratio
        val ratio = when (data.coverSize) {
            0 -> 1.0f
            1 -> 0.75
            2 -> 1.34f
            else -> 0.75
        }
        val cl = binding.adImage.layoutParams as ConstraintLayout.LayoutParams
        // The constraint layout reads this string as width:height; for example, code 2 gives
        // "1.34", and unknown codes give "0.75".
        cl.dimensionRatio = ratio.toString()
        binding.adImage.layoutParams = cl
    }

    override fun gravity() = Gravity.CENTER

    companion object {
        private const val P_DATA_DEEP_LINK = "deep_link_popup_data"
        /**
         * Passing the data through arguments keeps it available when the fragment is recreated.
         */
        fun create(popupData: DeeplinkPopup): AdDeepLinkDlFm {
            return AdDeepLinkDlFm().apply {
                arguments = Bundle().apply {
                    putParcelable(P_DATA_DEEP_LINK, popupData)
                }
            }
        }
    }
}

/*
 * Shows a centered dialog that offers two choices for a photo picked in the album. One choice only
 * closes the dialog. The other hands the picked media to the album view model shared with the
 * parent fragment, then closes. The media travels in the arguments bundle, so the dialog should be
 * built through newInstance.
 */
package com.obroto.main.ui.album

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import app.common.AnalyticsTracker
import app.net.setOnDebouncedClickListener
import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.obroto.main.databinding.MainDlfmAlbumBetterEffectBinding

class AlbumBetterEffectDlFm : BaseVbDialogFragment<MainDlfmAlbumBetterEffectBinding>() {
    // Shared with the parent fragment
    private val viewModel by viewModels<PhotoAlbumViewModel>(ownerProducer = { requireParentFragment() })

    override fun gravity(): Int = Gravity.CENTER

    override fun initView(savedInstanceState: Bundle?) {
        // Null when the fragment was built without newInstance; the clip button then only
        // dismisses.
        val media: LocalMedia? = arguments?.getParcelable(SELECT_MEDIA)

        binding.btnOkText.setOnDebouncedClickListener {
            AnalyticsTracker.logFirebaseEvent("ALBUM_HUGTIPS_OK")
            dismissAllowingStateLoss()
        }
        binding.btnClipText.setOnDebouncedClickListener {
            AnalyticsTracker.logFirebaseEvent("ALBUM_HUGTIPS_CLIP")
            // Touching viewModel here needs a parent fragment, since the owner is
            // requireParentFragment.
            media?.let { viewModel.setCurrentMedia(it) }
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val SELECT_MEDIA = "SELECT_MEDIA"

        fun newInstance(media: LocalMedia) = AlbumBetterEffectDlFm().apply {
            arguments = Bundle().apply {
                putParcelable(SELECT_MEDIA, media)
            }
        }
    }
}

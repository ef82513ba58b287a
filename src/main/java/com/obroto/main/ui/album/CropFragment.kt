/*
 * Shows the photo currently chosen in the shared album view model inside a crop view, lets the
 * user choose a free or fixed aspect ratio from a row of presets, and on confirm crops
 * asynchronously. The result goes through the view model's face check before the view model
 * receives it. The view model is shared with the parent fragment. Its current-media flow drives
 * the screen: a non-null item loads into the crop view, and null pops this fragment off the back
 * stack. Back navigation clears that item rather than popping the fragment directly.
 */
package com.obroto.main.ui.album

import b2.CropSizeAdapter
import app.common.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.ld.common.R
import com.ld.lib_base.base.BaseVbFragment
import com.luck.picture.lib.config.PictureMimeType
import com.obroto.main.databinding.MainFragmentCropBinding
import app.net.launchInFragment
import app.net.launchInFragment
import app.net.setOnDebouncedClickListener
import me.jessyan.autosize.internal.CancelAdapt
import app.album.state.CropSize
import app.toast.ToastHelper
import java.io.File

class CropFragment : BaseVbFragment<MainFragmentCropBinding>(),
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener, CancelAdapt {

    companion object {
        fun newInstance(): CropFragment = CropFragment()
    }

    /**
     * Scoped to the parent fragment, so this screen and the parent read and write the same
     * current-media state.
     */
    private val viewModel: PhotoAlbumViewModel by viewModels({ requireParentFragment() })
    private var adapter: CropSizeAdapter? = null
    /**
     * Replaced by copies rather than changed in place, and the crop view does not watch this
     * field, so each change must be followed by applyCropOptions.
     */
    private var cropOptions = CropImageOptions()

    /**
     * The click handler finds the free entry by comparing its label with the same string resource.
     * It reads every other label as "X:Y" integers, so new presets must keep that form. The free
     * entry starts checked.
     */
    fun cropSizes(): List<CropSize> {
        val freeText = getString(R.string.str_free)
        return listOf(
            CropSize(freeText, com.obroto.main.R.drawable.main_svg_crop_original, true),
            CropSize("1:1", com.obroto.main.R.drawable.main_svg_crop_1_1),
            CropSize("3:4", com.obroto.main.R.drawable.main_svg_crop_3_4),
            CropSize("4:3", com.obroto.main.R.drawable.main_svg_crop_4_3),
            CropSize("9:16", com.obroto.main.R.drawable.main_svg_crop_9_16),
            CropSize("16:9", com.obroto.main.R.drawable.main_svg_crop_16_9)
        )
    }

    override fun initObserver() {
        launchInFragment {
            viewModel.currentMediaFlow.collect { media ->
                if (media == null) {
                    parentFragmentManager.popBackStack()
                    return@collect
                }
                val path = media.availablePath
                val uri: Uri = if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
                    Uri.parse(path)
                } else {
                    Uri.fromFile(File(path))
                }
                binding.cropImageView.setImageUriAsync(uri)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(R.string.clipping) {
            setLeftIcon(listener = { requireActivity().onBackPressedDispatcher.onBackPressed() })
        }

        // Bound to the view lifecycle. The toolbar icon and the close button both go through the
        // dispatcher, so they can reach this callback, and closing then happens through the
        // collector above.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.setCurrentMedia(null)
        }
        applyCropOptions()
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.cropImageView.setOnSetImageUriCompleteListener(this)

        // Consume clicks on the root view
        binding.root.setOnClickListener {  }

        adapter = CropSizeAdapter().also { crop ->
            binding.rvCrop.apply {
                // Six spans for six presets keeps them on one row.
                layoutManager = GridLayoutManager(requireContext(), 6)
                adapter = crop
            }
            crop.setList(cropSizes())
            crop.setOnItemClickListener { _, _, position ->
                val item = crop.getItem(position)
                val previous = crop.data.indexOfFirst { it.isChecked }
                // Tapping the already checked preset does nothing, so options are not reapplied.
                if (previous == position) return@setOnItemClickListener
                if (previous >= 0) {
                    crop.getItem(previous).isChecked = false
                    crop.notifyItemChanged(previous)
                }
                item.isChecked = true
                crop.notifyItemChanged(position)

                val freeText = getString(R.string.str_free)
                if (item.nameText == freeText) {
                    // Free mode turns fixing off and resets the ratio to 1:1.
                    cropOptions = cropOptions.copy(
                        fixAspectRatio = false,
                        aspectRatioX = 1,
                        aspectRatioY = 1
                    )
                } else {
                    // For example, "16:9" splits to [16, 9], giving aspectRatioX 16 and
                    // aspectRatioY 9 with the ratio fixed.
                    val parts = item.nameText.split(":").map { it.toInt() }
                    cropOptions = cropOptions.copy(
                        fixAspectRatio = true,
                        aspectRatioX = parts.first(),
                        aspectRatioY = parts.last()
                    )
                }
                applyCropOptions()
            }
        }

        binding.tvCropConfirm.setOnDebouncedClickListener {
            AnalyticsTracker.logFirebaseEvent("clipping_confirm")
            // The crop result arrives later in onCropImageComplete.
            binding.cropImageView.croppedImageAsync()
        }

        binding.ivCropClose.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun applyCropOptions() {
        binding.cropImageView.setImageCropOptions(cropOptions)
    }

    override fun onDestroyView() {
        adapter = null
        // Detaches the listeners so the crop view cannot call back into this fragment after its
        // view is gone.
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
        super.onDestroyView()
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // The cropped content URI and the current media go to checkFace. The view model only
        // receives the result when that check returns true. Any failure shows a toast with the
        // error message, or with nothing after the prefix if no message exists.
        if (result.isSuccessful && result.originalUri != null) {
            launchInFragment {
                val croppedUri = result.uriContent
                val currentMedia = viewModel.currentMediaFlow.value!!
                if (viewModel.checkFace(croppedUri, currentMedia, true)) {
                    viewModel.onCropImageComplete(result)
                }
            }
        } else {
            ToastHelper.show("crop error: ${result.error?.message ?: ""}")
        }
    }
}

/*
 * Shows four share buttons for a poster image URL and share data passed in the fragment arguments.
 * A tap loads the image with Glide, stamps a watermark view along its bottom, writes the result to
 * a file and passes it to ShareHelper for the platform in the button's tag. One LDCallback handles
 * the result: success shows a toast, then saves the plain image to the gallery and closes, while
 * failure closes at once and shows the error.
 */
package com.obroto.main.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ld.common.dialog.ShareBean
import com.ld.lib_base.base.dialog.BaseVbBSDialogFragment
import com.ld.smile.internal.LDCallback
import com.ld.smile.internal.LDException
import com.obroto.main.R
import com.obroto.main.databinding.MainDlfmShareBinding
import app.common.ShareHelper
import helper.ShareImageHelper

class ShareDialogFragment : BaseVbBSDialogFragment<MainDlfmShareBinding>() {

    /**
     * Filled in onAttach; only its content is used, as the share text, with an empty string when
     * either is null.
     */
    private var shareData: ShareBean? = null

    // 用以下载海报图对象
    private var downloadImg: String? = null


    /**
     * Built in initView and handed to every share call, and onDestroy nulls it, so a share whose
     * file is saved after that receives a null callback.
     */
    private var callback: LDCallback<Boolean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        callback = object : LDCallback<Boolean> {
            override fun done(result: Boolean?, exception: LDException?) {
                // A null result is treated as failure, the same as false.
                if (result == true) {
                    ToastUtils.showShort(StringUtils.getString(com.ld.common.R.string.string_share_success))
                    // 下载并保存
                    downloadAndSave(downloadImg)
                } else {
                    dismissAllowingStateLoss()
                    ToastUtils.showShort(exception?.message)
                }

            }
        }

        // One debounced listener serves all four buttons and drops quick repeat taps; each
        // button's tag must be a String naming the target platform.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.tvShareFirst, binding.tvShareSecond, binding.tvShareThird, binding.tvShareFourth)
        ) { view ->
            val platform = view.tag as String
            // 下载原图
            Glide.with(this@ShareDialogFragment)
                .asBitmap()
                .load(downloadImg)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // 添加水印
                        val view =
                            LayoutInflater.from(activity)
                                .inflate(R.layout.main_share_water_mark, null, false)

                        val height = resource.height
                        val width = resource.width

                        val targetBitmap = ShareImageHelper.viewToBitmap(view, width)
                        // Draws the mark at x 0 and y = image height minus mark height, so their
                        // bottom edges meet; a 1920-tall image with a 200-tall mark puts it at y
                        // 1720, fully opaque (255).
                        val logoBitmap = ImageUtils.addImageWatermark(
                            resource,
                            targetBitmap,
                            0,
                            height - targetBitmap.height, 255
                        )

                        ShareImageHelper.saveToFile(logoBitmap) {
                            ShareHelper.shareImage(platform, shareData?.content ?: "", it, callback)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        }
    }

    /**
     * 下载并写入到本地图库
     */
    private fun downloadAndSave(url: String?) {
        // Loads the URL again instead of reusing the watermarked bitmap, so the gallery gets the
        // image without the mark; on this path the dialog closes only after the save.
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ShareImageHelper.saveToGallery(resource)
                    dismissAllowingStateLoss()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        shareData = arguments?.getParcelable(KEY_SHARE_DATA)
        downloadImg = arguments?.getString(KEY_DOWNLOAD_IMG)
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
        shareData = null
        downloadImg = null
    }

    companion object {
        const val KEY_SHARE_DATA = "share_data"
        const val KEY_DOWNLOAD_IMG = "download_img"

    }
}

/*
 * A centered dialog that lets the user take a photo or pick from the album, passes the chosen
 * media to the callback from setSelectResult, then dismisses itself. Set the chained setMaxNum and
 * setSelectResult before the buttons are used, because pickFromAlbum reads maxNum and onResult
 * reads resultCallback.
 */
package com.obroto.main.ui.create

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.ld.lib_base.base.dialog.BaseVbDialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.obroto.main.databinding.MainDlfmSelectImageBinding

import util.EventTracker
import util.PictureSelectorHelper

import java.util.ArrayList

class ImageSelectDlFm(val firstStep: Boolean = false) :
    BaseVbDialogFragment<MainDlfmSelectImageBinding>(),
    OnResultCallbackListener<LocalMedia> {
    private var resultCallback: ((ArrayList<LocalMedia>?) -> Unit)? = null
    /**
     * Limit for album picks only; the camera path does not read it.
     */
    private var maxNum: Int = 1
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().btnPhoto.setOnClickListener {
            takePhoto(it)
        }
        getBinding().btnAlbum.setOnClickListener {
            pickFromAlbum(it)
        }
    }

    fun setMaxNum(num: Int): ImageSelectDlFm {
        this.maxNum = num
        return this
    }

    fun setSelectResult(selectResult: (ArrayList<LocalMedia>?) -> Unit): ImageSelectDlFm {
        this.resultCallback = selectResult
        return this
    }

    private fun takePhoto(view: View) {
        // Only a dialog built with firstStep true tracks which source was chosen.
        if (firstStep) {
            EventTracker.track("Step_Photo")
        }
        PictureSelectorHelper.openCamera(this, this)
    }

    private fun pickFromAlbum(view: View) {
        if (firstStep) {
            EventTracker.track("Step_Album")
        }
        PictureSelectorHelper.openAlbum(this, maxNum, this)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        resultCallback?.invoke(result)
        dismissAllowingStateLoss()
    }

    /**
     * Cancelling neither calls the callback nor dismisses the dialog.
     */
    override fun onCancel() {

    }
}
